/*
 * Static helpers shared by the gallery code: a lazily found Application, a cache directory created
 * on demand and, for the camera, an output Uri paired with a file path. getGalleryCache and getUri
 * both rely on getApplication, and getUri relies on UriUtil from API 29 on.
 */
package wg.lhw.gallery.common;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 图库公用：当前 Application、图片缓存目录、拍照输出地址
 */
public final class Utils {

    /**
     * Filled on the first getApplication call and reused afterwards. Access is not synchronised.
     */
    private static Application application;

    /**
     * 当前进程的 Application（取自 ActivityThread）
     */
    @SuppressLint("PrivateApi")
    public static Application getApplication() {
        if (application == null) {
            try {
                // Reads the Application by reflection on a hidden platform method. Any failure
                // becomes an IllegalStateException.
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return application;
    }

    /**
     * 图库缓存目录（拍照、裁剪、压缩的文件）
     */
    public static String getGalleryCache() {
        File dir = getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable. In that case a
        // Pictures folder under the internal cache is used instead.
        if (dir == null) dir = new File(getApplication().getCacheDir(), Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 拍照输出地址。10 起登记到媒体库（最后一段为媒体 id），之前为 dir 下的文件；
     * outPath[0] 为对应的文件路径
     */
    public static Uri getUri(Application app, String dir, String[] outPath) {
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // Stored under DCIM in shared storage.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // outPath must have at least one slot. It receives whatever UriUtil resolves, which
            // may be null.
            outPath[0] = UriUtil.getUriPath(app, uri);
            return uri;
        }
        // A null dir falls back to the gallery cache directory.
        File file = new File(dir == null ? getGalleryCache() : dir, name);
        file.getParentFile().mkdirs();
        outPath[0] = file.getAbsolutePath();
        // Below API 24 a plain file Uri is returned. From 24 on a FileProvider Uri is used, whose
        // authority must match the provider declared in the manifest.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return Uri.fromFile(file);
        return FileProvider.getUriForFile(app, app.getPackageName() + ".gallery.fileprovider", file);
    }
}
