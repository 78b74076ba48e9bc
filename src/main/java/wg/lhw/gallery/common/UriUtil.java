/*
 * Resolves a Uri to a readable file path in three stages, stopping at the first that works: the
 * file scheme, the media _data column, then a copy into the app cache.
 */
package wg.lhw.gallery.common;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uri 转文件路径
 */
public final class UriUtil {

    /**
     * file 取其路径；content 取媒体库的 _data，取不到时复制到缓存目录再返回副本路径
     */
    public static String getUriPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // A null column, an empty cursor or a failed query falls through to copying rather
            // than failing.
            if (c != null && c.moveToFirst() && c.getString(0) != null) return c.getString(0);
        } catch (Exception ignored) {
        }
        // For example, a Uri ending in image.jpg gives <millis>_image.jpg. Each call makes a new
        // copy.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (Exception e) {
            // Any open, read or write error returns null, so callers must handle a null path.
            return null;
        }
        return file.getAbsolutePath();
    }
}
