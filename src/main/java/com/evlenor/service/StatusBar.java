/*
 * Returns the status bar height in pixels, computed once and cached in a static field. The
 * resource id is read by reflection from the framework's internal dimen class.
 * status_bar_height_large is preferred on certain boards or Flyme builds, and status_bar_height is
 * used otherwise. A value of -1 means the height is not yet known, and any failure leaves it at -1
 * so the next call tries again.
 */
package com.evlenor.service;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

public class StatusBar {
    private static int mStatusbarHeight = -1;

    /**
     * The static synchronized modifier already locks StatusBar.class, so the inner block takes the
     * same lock again and the check runs once per thread at a time.
     */
    public static synchronized int getStatusBarHeight(Context context) {
        if (mStatusbarHeight == -1) {
            synchronized (StatusBar.class) {
                if (mStatusbarHeight == -1) {
                    initStatusBarHeight(context);
                }
            }
        }
        return mStatusbarHeight;
    }

    private static void initStatusBarHeight(Context context) {
        try {
            Class<?> localClass = Class.forName("com.android.internal.R$dimen");
            Object localObject = localClass.newInstance();
            Field localField = null;
            // If the large field is absent, the error is printed and the standard field below is
            // used instead.
            if (isPhone(new String[]{"m9", "M9", "mx", "MX"}) || isFlyme()) {
                try {
                    localField = localClass.getField("status_bar_height_large");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (localField == null) {
                localField = localClass.getField("status_bar_height");
            }
            if ((localField != null) && (localObject != null)) {
                // The field holds an int resource id, and getDimensionPixelSize turns it into
                // pixels for the given context.
                int i = Integer.parseInt(localField.get(localObject).toString());
                mStatusbarHeight = context.getResources().getDimensionPixelSize(i);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Build.BOARD must equal an entry exactly and case-sensitively, which is why both letter cases
     * are listed.
     */
    private static boolean isPhone(String[] models) {
        String localString = Build.BOARD;
        if (localString == null) {
            return false;
        }
        for (String model : models) {
            if (localString.equals(model)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isFlyme() {
        boolean bool;
        try {
            // If build.prop cannot be opened or read, the exception returns false before the
            // SystemProperties fallback is reached.
            FileInputStream localFileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
            Properties localProperties = new Properties();
            try {
                localProperties.load(localFileInputStream);
            } finally {
                localFileInputStream.close();
            }
            Class localClass = Class.forName("android.os.SystemProperties");
            Method localMethod = localClass.getDeclaredMethod("get", new Class[]{String.class});
            String str = getLowerCaseName(localProperties, localMethod, "ro.build.display.id");
            if (!TextUtils.isEmpty(str)) {
                // The display id has been lowercased, so any capitalisation of "flyme" matches.
                if (str.contains("flyme")) {
                    bool = true;
                    return bool;
                }
            }
            bool = false;
        } catch (Exception localException) {
            return false;
        }
        return bool;
    }

    /**
     * Reads the key from build.prop first and asks SystemProperties.get only when it is absent. It
     * returns null when both are missing.
     */
    private static String getLowerCaseName(Properties p, Method get, String key) {
        String name = p.getProperty(key);
        if (name == null) {
            try {
                name = (String) get.invoke(null, new Object[]{key});
            } catch (Exception localException) {
            }
        }
        if (name != null) {
            name = name.toLowerCase();
        }
        return name;
    }
}
