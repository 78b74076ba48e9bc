/*
 * Opens a content or file URI through the context's ContentResolver and decodes it into a Bitmap
 * with BitmapInjector.decodeStream.
 */
package com.android.htakephoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.InputStream;

import com.cloudwise.agent.app.mobile.g2.BitmapInjector;

public class BitmapUtil {
    /**
     * 从URI中生成Bitmap对象
     * @param context
     * @param uri
     * @return Bitmap对象
     */
    public static Bitmap decodeUriAsBitmap(Context context, Uri uri){
        Bitmap bitmap = null;
        if (context == null || uri == null) {
            return null;
        }
        // The stream is closed by try-with-resources, and any failure, including a missing file,
        // yields null rather than an exception.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapInjector.decodeStream(in, "android.graphics.BitmapFactory", "decodeStream");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }
}
