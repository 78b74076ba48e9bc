package com.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * 用于键值对缓存
 */
public class SharedPreferenceUtils {

    /**
     * 获取配置文件数据
     *
     * @param ctx
     * @param key
     * @return
     */
    public static String getPrefString(Context ctx, String key) {
        // The default file is "sys", the same file the three-argument setPrefString writes to.
        return getPrefString(ctx, "sys", key);
    }

    /**
     * 获取配置文件数据
     *
     * @param ctx
     * @param context
     * @param key
     * @return
     */
    public static String getPrefString(Context ctx, String context, String key) {
        return getPrefString(ctx, context, key, "");
    }


    /**
     * 获取配置文件数据
     *
     * @param ctx
     * @param context
     * @param key
     * @param defaultVal 默认值
     * @return
     */
    public static String getPrefString(Context ctx, String context, String key,
                                       String defaultVal) {
        try {
            SharedPreferences mPrefs = ctx.getSharedPreferences(context,
                    Context.MODE_PRIVATE);
            // A missing key returns the default as passed, without going through getDESedeDecode.
            String value = mPrefs.getString(key, null);
            if (value == null) {
                return defaultVal;
            }
            value = StringUtil.getDESedeDecode(value, DESUtil.key_app, DESUtil.iv_app);
            return value;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Only a NullPointerException is caught, for example from a null context, and it yields ""
        // whatever the default is.
        return "";
    }

    /**
     * 设置配置文件字符串
     *
     * @param ctx
     * @param key
     * @param val
     */
    public static void setPrefString(Context ctx, String key, String val) {
        try {
            SharedPreferences mPref = ctx.getSharedPreferences("sys", Context.MODE_PRIVATE);
            // Strings are stored encoded with the DESUtil key and IV, and getPrefString decodes
            // them. Integers and booleans are stored as plain values.
            String encodeVal = StringUtil.getDESedeEncode(val, DESUtil.key_app, DESUtil.iv_app);
            // commit writes to disk synchronously on the calling thread; its success result is
            // ignored.
            mPref.edit().putString(key, encodeVal).commit();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置配置文件字符串
     *
     * @param ctx
     * @param context
     * @param key
     * @param val
     */
    public static void setPrefString(Context ctx, String context, String key, String val) {
        try {
            SharedPreferences mPref = ctx.getSharedPreferences(context, Context.MODE_PRIVATE);
            String encodeVal = StringUtil.getDESedeEncode(val, DESUtil.key_app, DESUtil.iv_app);
            mPref.edit().putString(key, encodeVal).commit();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取配置文件数据
     *
     * @param ctx
     * @param context
     * @param key
     * @return
     */
    public static int getPrefInteger(Context ctx, String context, String key) {
        return getPrefInteger(ctx, context, key, 0);
    }

    /**
     * 获取配置文件数据
     *
     * @param ctx
     * @param context
     * @param key
     * @param defaultVal
     * @return
     */
    public static int getPrefInteger(Context ctx, String context, String key,
                                     int defaultVal) {
        try {
            SharedPreferences mPrefs = ctx.getSharedPreferences(context,
                    Context.MODE_PRIVATE);
            return mPrefs.getInt(key, defaultVal);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // On a NullPointerException this returns -1, not defaultVal.
        return -1;
    }

    /**
     * 设置配置文件整数
     *
     * @param ctx
     * @param context
     * @param key
     * @param val
     */
    public static void setPrefInteger(Context ctx, String context, String key,
                                      int val) {
        try {
            SharedPreferences mPref = ctx.getSharedPreferences(context,
                    Context.MODE_PRIVATE);
            mPref.edit().putInt(key, val).commit();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取配置文件数据
     *
     * @param ctx
     * @param context
     * @param key
     * @return
     */
    public static boolean getPrefBoolean(Context ctx, String context, String key) {
        return getPrefBoolean(ctx, context, key, false);
    }

    /**
     * 获取配置文件数据
     *
     * @param ctx
     * @param context
     * @param key
     * @param defaultVal
     * @return
     */
    public static boolean getPrefBoolean(Context ctx, String context,
                                         String key, boolean defaultVal) {
        // Unlike the string and integer getters, this one catches no exception.
        SharedPreferences mPrefs = ctx.getSharedPreferences(context,
                Context.MODE_PRIVATE);
        return mPrefs.getBoolean(key, defaultVal);
    }

    /**
     * 清除缓存数据
     *
     * @param context
     */
    public static void cleanSharedPreference(Context context) {
        // Deletes every file in the app's shared_prefs directory by path. SharedPreferences
        // objects already loaded in this process keep their in-memory values; deleting the files
        // does not clear them.
        File dir = new File("/data/data/" + context.getPackageName()
                + "/shared_prefs");
        if (dir.exists() && dir.isDirectory())// 判断文件目录是否存在
        {
            File[] files = dir.listFiles();
            for (File file : files) {
                file.delete();
            }
        }
    }
}
