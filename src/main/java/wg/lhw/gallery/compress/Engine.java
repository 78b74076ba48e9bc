/*
 * One-shot compressor with a source path and target file fixed at construction. compress runs
 * decode, downsample, rotate and write, in that order.
 */
package wg.lhw.gallery.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 压缩一张图片：按 2 的幂缩小到长边不超过 1280，按 Exif 转正，以 60 的质量写到目标文件（png 仍为 png）
 */
class Engine {
    private static final int MAX_SIDE = 1280;
    private final String srcPath;
    private final File tagFile;

    Engine(String srcPath, File tagFile) {
        this.srcPath = srcPath;
        this.tagFile = tagFile;
    }

    File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (side / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        // An unreadable source leaves the bounds at -1, skips the loop and fails here.
        if (bitmap == null) throw new IOException("decode failed: " + srcPath);
        int orientation = new ExifInterface(srcPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        // The output format follows the target file name, not the source.
        boolean png = Checker.checkSuffix(tagFile.getName()).equals(".png");
        try (FileOutputStream out = new FileOutputStream(tagFile)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, out);
        }
        bitmap.recycle();
        return tagFile;
    }
}
