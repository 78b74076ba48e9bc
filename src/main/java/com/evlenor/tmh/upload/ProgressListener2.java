package com.evlenor.tmh.upload;

import android.app.Notification;
import android.app.NotificationManager;

import java.io.File;

public interface ProgressListener2 {
    /**
     * 下载进度。
     *
     * @param curLength   当前下载好的数据的长度大小。
     * @param totalLength 文件总大小。
     * @param progress    数值形式的百分比。
     * @param percentage  数值+%格式表示的百分比。
     */
    void progress(String curLength, String totalLength, int progress, String percentage);

    /**
     * 下载完成
     *
     * @param file 已下载完成的文件对象。
     */
    void complete(File file);

    /**
     * 下载完成
     */
    void notificationComplete(File file, NotificationManager manager, Notification.Builder builder, int notificationId);

    /**
     * 下载异常
     */
    void aberrant(Exception e);
}
