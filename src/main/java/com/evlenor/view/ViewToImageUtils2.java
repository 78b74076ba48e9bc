/*
 * Writes bitmaps as PNG files into the shared Pictures directory and returns their absolute paths,
 * or an empty string when the write throws an IOException. viewSaveToImage first draws a view at
 * its current size.
 */
package com.evlenor.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把控件画成图片并保存到相册目录
 */
public class ViewToImageUtils2 {

    /**
     * @return 保存的文件路径，失败时为""
     */
    public static String viewSaveToImage(View view, String name) {
        // The view must already be laid out. createBitmap does not accept a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return saveBitmap(bitmap, name);
    }

    static String saveBitmap(Bitmap bitmap, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is not checked. If the directory still does not exist, opening the
        // stream throws, and the catch block returns "".
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }
}
