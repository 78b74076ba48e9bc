package com.android.htakephoto;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import wg.lhw.gallery.common.UriUtil;

/**
 * 拍照、裁剪用到的文件操作
 */
public class CropFileUtils {

    /**
     * 相册返回的 Uri 对应的文件路径（取不到路径时为缓存中的副本）
     */
    public static String getSmartFilePath(Context context, Uri uri) {
        return UriUtil.getUriPath(context, uri);
    }

    public static String getPath(Context context, Uri uri) {
        return UriUtil.getUriPath(context, uri);
    }

    public static boolean copyFile(String srcPath, String destPath) {
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(destPath)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
