package com.android.htakephoto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.FileOutputStream;

/**
 * 按 CropParams 的宽高与质量压缩图片
 */
public class CompressImageUtils {

    /**
     * 按 2 的幂缩小，宽高不小于 compressWidth x compressHeight，以 compressQuality 写成 JPEG；失败时返回 false
     */
    public static boolean compressImageFile(CropParams params, Uri sourceUri, Uri outputUri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourceUri.getPath(), options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= params.compressWidth
                && options.outHeight / (options.inSampleSize * 2) >= params.compressHeight) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(sourceUri.getPath(), options);
        if (bitmap == null) return false;
        try (FileOutputStream out = new FileOutputStream(outputUri.getPath())) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, params.compressQuality, out);
        } catch (Exception e) {
            Log.e(CropHelper.TAG, "compressImageFile failed", e);
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}
