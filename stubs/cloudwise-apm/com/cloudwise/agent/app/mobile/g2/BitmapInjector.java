package com.cloudwise.agent.app.mobile.g2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Stand-in for the APM agent's BitmapFactory wrapper (com.cloudwise.agent.app.mobile.g2.BitmapInjector).
 * Each call decodes as the wrapped BitmapFactory call does; the trailing class and method names are not recorded.
 */
public class BitmapInjector {

    public static Bitmap decodeResource(Resources res, int id, String className, String methodName) {
        return BitmapFactory.decodeResource(res, id);
    }

    public static Bitmap decodeFile(String path, BitmapFactory.Options options, String className, String methodName) {
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeByteArray(byte[] data, int offset, int length, String className, String methodName) {
        return BitmapFactory.decodeByteArray(data, offset, length);
    }

    public static Bitmap decodeStream(InputStream is, String className, String methodName) {
        return BitmapFactory.decodeStream(is);
    }
}
