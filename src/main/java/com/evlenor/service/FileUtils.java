/*
 * Downloads a bitmap from a URL and can save it as a JPEG in the public Pictures folder. It also
 * opens a local file in another app through a FileProvider content URI.
 */
package com.evlenor.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.evlenor.tmh.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 图片下载保存到相册、打开本地文件
 */
public class FileUtils {

    /**
     * 下载图片，isSave 时存到相册并提示。主线程调用时在后台下载并返回 null
     */
    public static Bitmap url2Bitmap(final Context ctx, final String url, final boolean isSave) {
        // On the main thread, it reruns itself on a new thread, where this check fails, and
        // returns null at once. The bitmap from that run is dropped, so main-thread callers get
        // only the save and the toast.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    url2Bitmap(ctx, url, isSave);
                }
            }).start();
            return null;
        }
        Bitmap bitmap = null;
        try (InputStream in = new URL(url).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed download and a failed save both show download_fail. The toast is posted to the
        // main looper because this code runs on a worker thread.
        if (isSave) {
            final boolean saved = bitmap != null && saveImageToGallery(ctx, bitmap);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ctx, saved ? R.string.save_success : R.string.download_fail, Toast.LENGTH_SHORT).show();
                }
            });
        }
        return bitmap;
    }

    // 存到相册目录并通知媒体库
    public static boolean saveImageToGallery(Context ctx, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Named by the current time in milliseconds. If the folder cannot be created, opening the
        // stream fails and the method returns false.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    // 用系统应用打开文件
    public static void openFile(Context ctx, String path) {
        File file = new File(path);
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority has to match the provider declared in the manifest. The read grant lets
        // the chosen app open the URI, and NEW_TASK allows a context that is not an activity.
        intent.setDataAndType(FileProvider.getUriForFile(ctx, "com.evlenor.tmh.fileprovider", file), type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
