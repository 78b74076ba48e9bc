/*
 * Turns image Uris into readable file paths and copies files. getSmartFilePath tries getPath
 * first. If that fails, it copies the content into a .jpg named by timestamp in the cache
 * directory. copyFile and that fallback share the private copy loop, which closes both streams.
 */
package com.android.htakephoto;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片文件路径与复制
 */
public class CropFileUtils {

    /**
     * uri对应的文件路径：file类型直接取路径，content类型先查媒体库，查不到时复制到缓存目录
     */
    public static String getSmartFilePath(Context ctx, Uri uri) {
        String path = getPath(ctx, uri);
        // A media-store path may be missing or not readable, so it is used only if the file
        // exists.
        if (path != null && new File(path).exists())
            return path;
        // Named by the current time in milliseconds and always given .jpg, whatever the content
        // type.
        File cache = new File(ctx.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            copy(ctx.getContentResolver().openInputStream(uri), new FileOutputStream(cache));
            return cache.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            // If the copy fails, returns the media-store path, which may be null or point to no
            // file.
            return path;
        }
    }

    public static String getPath(Context ctx, Uri uri) {
        if (uri == null)
            return null;
        // file Uris carry the path directly; every other scheme goes through the content resolver.
        if ("file".equals(uri.getScheme()))
            return uri.getPath();
        Cursor cursor = null;
        try {
            // Asks only for the DATA column, so column 0 of the first row is the path. An empty
            // cursor or any exception gives null.
            cursor = ctx.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst())
                return cursor.getString(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public static boolean copyFile(String src, String dst) {
        try {
            File dstFile = new File(dst);
            // Creates missing parent directories so that copying into a new folder works.
            if (dstFile.getParentFile() != null)
                dstFile.getParentFile().mkdirs();
            copy(new FileInputStream(src), new FileOutputStream(dstFile));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Closes both streams in finally, even when reading or writing throws.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1)
                out.write(buffer, 0, n);
        } finally {
            in.close();
            out.close();
        }
    }
}
