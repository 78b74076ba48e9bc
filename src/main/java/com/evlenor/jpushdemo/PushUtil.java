/*
 * Wraps JPush alias and tag calls in one lazily created, process-wide instance whose counter gives
 * every request its own sequence number, starting at 1.
 */
package com.evlenor.jpushdemo;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送别名：登录后设为用户id，退出时清除标签和别名
 */
public class PushUtil {
    private static PushUtil instance;
    private int sequence;

    public static synchronized PushUtil getInstance(Context context) {
        if (instance == null) {
            instance = new PushUtil();
        }
        return instance;
    }

    public void setAlias(Context context, String alias) {
        JPushInterface.setAlias(context, ++sequence, alias);
    }

    public void cleanTagAndAlias(Context context) {
        // Two calls take two numbers, so on a fresh instance this sends 1 and then 2.
        JPushInterface.cleanTags(context, ++sequence);
        JPushInterface.deleteAlias(context, ++sequence);
    }
}
