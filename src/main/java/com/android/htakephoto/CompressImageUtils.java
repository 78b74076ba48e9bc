/*
 * Shrinks an image file by power-of-two sampling toward the CropParams size and writes it to the
 * output path as a JPEG at the given quality.
 */
package com.android.htakephoto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 按CropParams的宽高和质量压缩图片文件
 */
public class CompressImageUtils {

    public static void compressImageFile(CropParams params, Uri source, Uri output) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        // 缩小到不超过compressWidth x compressHeight
        int sample = 1;
        // Example: a 4000x3000 source with a 1000x750 target moves sample from 1 to 2 to 4, and
        // stops because 4000/8 = 500 < 1000. The decode comes out at 1000x750, and neither side
        // drops below the target.
        while (options.outWidth / (sample * 2) >= params.compressWidth && options.outHeight / (sample * 2) >= params.compressHeight)
            sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        // decodeFile gives null for unreadable or non-image files, and then nothing is written.
        if (bitmap == null)
            return;
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, params.compressQuality, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Recycled even when writing fails, which frees the pixel memory at once.
            bitmap.recycle();
        }
    }
}
