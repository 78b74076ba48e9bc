/*
 * Runs MediaStore queries on a background thread and delivers the grouped result to the listener
 * on the main thread. load picks which collections to query from type. query walks each cursor and
 * fills two shared structures: one flat list of every item and a map from parent directory to
 * folder. The final list puts a combined folder built from the flat list first, then the directory
 * folders in the order they were first met.
 */
package wg.lhw.gallery.common;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import wg.lhw.gallery.model.LocalMedia;
import wg.lhw.gallery.model.LocalMediaFolder;

/**
 * 读取媒体库，按所在文件夹分组。第一个为“全部”，其后每个文件夹一项；结果在主线程回调
 */
public class LocalMediaLoader {
    private final Context context;
    private final int type;
    private final boolean isGif;
    /** 视频最长时长（秒） */
    private final long videoMaxS;

    public LocalMediaLoader(Context context, int type, boolean isGif, long videoMaxS) {
        // Stores the application context, so the worker thread does not hold the caller's context.
        this.context = context.getApplicationContext();
        this.type = type;
        this.isGif = isGif;
        this.videoMaxS = videoMaxS;
    }

    public void loadAllMedia(LocalMediaLoadListener listener) {
        // Each call starts a new thread. Calls are not coordinated, and each one posts its own
        // result.
        new Thread(() -> {
            List<LocalMediaFolder> folders = load();
            // The listener is called even when nothing was found, with an empty list.
            new Handler(Looper.getMainLooper()).post(() -> listener.loadComplete(folders));
        }).start();
    }

    private List<LocalMediaFolder> load() {
        List<LocalMedia> all = new ArrayList<>();
        Map<String, LocalMediaFolder> folders = new LinkedHashMap<>();
        // Images are queried unless only video is wanted. Video is queried only for the all or
        // video types, so any other type value gets images alone.
        if (type != Config.TYPE_VIDEO) query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Config.TYPE_IMAGE, all, folders);
        if (type == Config.TYPE_ALL || type == Config.TYPE_VIDEO) query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Config.TYPE_VIDEO, all, folders);
        List<LocalMediaFolder> result = new ArrayList<>();
        if (all.isEmpty()) return result;
        // The combined list holds images, then videos, each newest first. So its cover is the
        // newest image whenever any image exists.
        LocalMediaFolder allFolder = new LocalMediaFolder("全部", all.get(0).getPath());
        allFolder.getImages().addAll(all);
        result.add(allFolder);
        result.addAll(folders.values());
        return result;
    }

    private void query(Uri uri, int mediaType, List<LocalMedia> all, Map<String, LocalMediaFolder> folders) {
        // For images the sixth column repeats _ID only to keep index 5 in place; it is read only
        // for video.
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
                mediaType == Config.TYPE_VIDEO ? MediaStore.Video.Media.DURATION : MediaStore.MediaColumns._ID};
        String selection = MediaStore.MediaColumns.SIZE + ">0";
        String[] args = null;
        if (mediaType == Config.TYPE_VIDEO) {
            selection += " AND " + MediaStore.Video.Media.DURATION + "<=?";
            // DURATION is in milliseconds: videoMaxS of 15 gives the bound 15000.
            args = new String[]{String.valueOf(videoMaxS * 1000)};
        } else if (!isGif) {
            selection += " AND " + MediaStore.MediaColumns.MIME_TYPE + "!=?";
            // When GIFs are excluded, they are filtered by MIME type in the query itself.
            args = new String[]{"image/gif"};
        }
        try (Cursor c = context.getContentResolver().query(uri, columns, selection, args,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(1);
                // Rows without a file path are skipped and join neither list.
                if (path == null) continue;
                LocalMedia media = new LocalMedia(path, mediaType == Config.TYPE_VIDEO ? c.getLong(5) : 0L,
                        mediaType, c.getString(2), c.getInt(3), c.getInt(4));
                media.setMediaId(c.getInt(0));
                all.add(media);
                File dir = new File(path).getParentFile();
                // Items share a folder by parent absolute path, so an image and a video in one
                // directory land in the same folder. A path with no parent goes under the empty
                // key and name.
                String key = dir == null ? "" : dir.getAbsolutePath();
                LocalMediaFolder folder = folders.get(key);
                if (folder == null) {
                    // The first item met, which is the newest in that query, becomes the folder
                    // cover.
                    folder = new LocalMediaFolder(dir == null ? "" : dir.getName(), path);
                    folders.put(key, folder);
                }
                folder.getImages().add(media);
            }
        }
    }

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }
}
