/*
 * Gives the HTTP layer the application context and BuildConfig values through reflection.
 * getApplication finds the running Application through ActivityThread and caches it. getHost,
 * VERSION_NAME and DEBUG read static fields of the BuildConfig class under the app's package name
 * and fall back to null, null and false when the lookup fails. getCache places the OkHttp response
 * cache in an httpCache folder inside the cache directory.
 */
package wg.lcy.http;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import okhttp3.Cache;

public class Util {

    /**
     * Stays null while the lookup fails, so each later call tries again.
     */
    @SuppressLint("StaticFieldLeak")
    private static Application ctx;

    /**
     * 这是在平时用的获取ApplicationContext的,当做工具类，封装
     *
     * @return Context
     */
    public static Context getApplication() {
        if (ctx == null)
            synchronized (Util.class) {
                // Checked again under the lock so that only one thread does the reflective lookup.
                if (ctx == null) {
                    try {
                        // 获取ActivityThread对象
                        Class<?> ActivityThreadCls = Class.forName("android.app.ActivityThread");
                        // currentActivityThread is static, hence the null receiver passed to
                        // invoke below.
                        Method currentActivityThread = ActivityThreadCls.getMethod("currentActivityThread");
                        Object ActivityThreadObj = currentActivityThread.invoke((Object) null);
                        // 系统调用ActivityThread的getApplication方法获取Application对象
                        Method getApplication = ActivityThreadCls.getMethod("getApplication");
                        ctx = (Application) getApplication.invoke(ActivityThreadObj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        return ctx;
    }

    /**
     * 利用反射获取BuildConfig.HOST
     */
    static String getHost() {
        String host = null;
        try {
            // BuildConfig is looked up under the application package name. Any failure is printed
            // and null is returned, unless the tmh.host setting is given, which wins.
            Class clazz = Class.forName(getApplication().getPackageName() + ".BuildConfig");
            Field field = clazz.getDeclaredField("HOST");
            host = (String) field.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return System.getProperty("tmh.host", host);
    }

    /**
     * 利用反射获取BuildConfig.VERSION_NAME
     */
    static String VERSION_NAME() {
        String versionName = null;
        try {
            Class clazz = Class.forName(getApplication().getPackageName() + ".BuildConfig");
            Field field = clazz.getDeclaredField("VERSION_NAME");
            versionName = (String) field.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 是否是debug版本
     *
     * @return true false
     */
    static boolean DEBUG() {
        boolean debug = false;
        try {
            Class clazz = Class.forName(getApplication().getPackageName() + ".BuildConfig");
            Field field = clazz.getDeclaredField("DEBUG");
            // A missing class or field leaves the result false.
            debug = (boolean) field.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return debug;
    }

    /**
     * 默认创建OkHttp的时候存在的缓存目录
     *
     * @return 缓存
     */
    static Cache getCache() {
        Context application = getApplication();
        File diskCacheDir = application.getExternalCacheDir();
        // Uses the internal cache directory when the external one is missing.
        if (diskCacheDir == null || !diskCacheDir.exists()) {
            diskCacheDir = application.getCacheDir();
        }
        diskCacheDir = new File(diskCacheDir, "httpCache");
        if (!diskCacheDir.exists()) {
            diskCacheDir.mkdir();
        }
        //最大内存的1/4
        long maxCache = Runtime.getRuntime().maxMemory() / 4;
        return new Cache(diskCacheDir, maxCache);
    }

}
