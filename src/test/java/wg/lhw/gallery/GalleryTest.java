/*
 * Tests the gallery picker and the crop screen against an in-memory media store. Before each test,
 * three 1200×900 solid-colour JPEGs are written, a row for each is inserted through a provider
 * registered under the "media" authority, and each content URI is given an input stream that reads
 * the file. The picking test calls GalleryUtil.startGallery, opens the captured intent as a real
 * GalleryActivity, selects two pictures and hands the result back to the host. The crop test opens
 * GalleryMultiCuttingActivity directly and then calls LCompress on its own. Background results are
 * awaited with idleUntil.
 */
package wg.lhw.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import wg.lhw.gallery.common.GalleryCallback;
import wg.lhw.gallery.common.GalleryConfig;
import wg.lhw.gallery.common.GalleryUtil;
import wg.lhw.gallery.compress.LCompress;
import wg.lhw.gallery.crop.GalleryMultiCuttingActivity;
import wg.lhw.gallery.model.LocalMedia;

/** 从媒体库选两张图；裁剪并压缩一张 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class GalleryTest {

    /** 设备的媒体库：按插入顺序保存图片行，新的在前 */
    public static class MediaProvider extends ContentProvider {
        /**
         * Rows are kept in insertion order. Each row's _ID is its position plus one, so the first
         * insert gets id 1.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override public Uri insert(Uri uri, ContentValues values) {
            // The values are copied, so later changes to the caller's ContentValues do not reach
            // the stored row.
            ContentValues row = new ContentValues(values);
            row.put(MediaStore.MediaColumns._ID, rows.size() + 1);
            rows.add(row);
            // The returned id equals the new row count, matching the _ID just stored.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        /**
         * selection, args and order are ignored; rows always come back newest first. The
         * projection must not be null because its length is read. Columns a row lacks come back as
         * null.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = rows.size() - 1; i >= 0; i--) {
                Object[] v = new Object[projection.length];
                for (int k = 0; k < projection.length; k++) v[k] = rows.get(i).get(projection[k]);
                c.addRow(v);
            }
            return c;
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Nothing is ever deleted or updated; both calls report 0 rows.
         */
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * paths.get(i) is IMG_i, whose media id is i + 1.
     */
    private final List<String> paths = new ArrayList<>();

    @Before
    public void putPicturesInMediaStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // "media" is the MediaStore authority, so EXTERNAL_CONTENT_URI resolves to this provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        File dir = new File(app.getExternalFilesDir(null), "DCIM/Camera");
        dir.mkdirs();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            File file = new File(dir, "IMG_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.WIDTH, 1200);
            values.put(MediaStore.MediaColumns.HEIGHT, 900);
            values.put(MediaStore.MediaColumns.SIZE, file.length());
            Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // 按媒体 id 读图
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(file);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
            paths.add(file.getAbsolutePath());
        }
    }

    /** 主线程空转，直到条件成立（后台线程的结果投递回主线程） */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds, each advancing the main looper by 50 ms and sleeping 20 ms of real
        // time so background threads can post their results. The assert fails the test if the
        // condition never holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        // Focus is given and 300 ms of looper time is run so that work posted at startup or on
        // focus has run before the activity is used.
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return controller.get();
    }

    @Test
    public void picksTwoPicturesFromTheAlbum() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<LocalMedia> result = new ArrayList<>();
        GalleryUtil.startGallery(host, 2, false, false, new GalleryCallback() {
            @Override
            public void callback(List<LocalMedia> selectList) {
                result.addAll(selectList);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The gallery is started for a result, so the test only captures the request; it then
        // opens the activity itself.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), request.intent.getComponent().getClassName());

        GalleryActivity gallery = open(GalleryActivity.class, request.intent);
        RecyclerView recycler = gallery.findViewById(R.id.recycler);
        // Both counts matter: three adapter items plus three laid-out children, so getChildAt
        // below finds real rows.
        idleUntil(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 3 && recycler.getChildCount() == 3);
        // 最新的在前：点选前两张（IMG_2、IMG_1）
        recycler.getChildAt(0).findViewById(R.id.check).performClick();
        recycler.getChildAt(1).findViewById(R.id.check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View completed = gallery.findViewById(R.id.picture_completed);
        assertTrue(completed.isEnabled());
        completed.performClick();
        idleUntil(gallery::isFinishing);

        ShadowActivity shadowGallery = shadowOf(gallery);
        // The test expects this exact result code.
        assertEquals(10160, shadowGallery.getResultCode());
        // Delivers the gallery's result to the host as if the gallery had returned. The test then
        // expects the callback to hold two pictures.
        shadowOf(host).receiveResult(request.intent, shadowGallery.getResultCode(), shadowGallery.getResultIntent());
        assertEquals(2, result.size());
        List<String> picked = new ArrayList<>();
        for (LocalMedia m : result) picked.add(m.getPath());
        assertTrue(picked.contains(paths.get(2)));
        assertTrue(picked.contains(paths.get(1)));
        // Only the first picked item is checked for compression.
        assertTrue(result.get(0).isCompressed());
    }

    @Test
    public void cropsAndCompressesOnePicture() throws Exception {
        LocalMedia media = new LocalMedia(paths.get(0), 0L, 1, "image/jpeg", 1200, 900);
        // Media id 1 is the first inserted row, IMG_0, which matches paths.get(0).
        media.setMediaId(1);
        ArrayList<LocalMedia> data = new ArrayList<>();
        data.add(media);
        GalleryConfig config = new GalleryConfig(1, 1, false, false, null);
        config.setCrop(true);
        config.setAspect_ratio_x(1);
        // A 1:1 aspect ratio, which the square check on the output below relies on.
        config.setAspect_ratio_y(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryMultiCuttingActivity.class)
                .putExtra("GALLERY_CONFIG", config).putExtra("data", data).putExtra("isCompressor", true);
        GalleryMultiCuttingActivity crop = open(GalleryMultiCuttingActivity.class, intent);
        View busy = crop.findViewById(R.id.progressBar);
        // The crop screen is ready once its progress bar is GONE.
        idleUntil(() -> busy.getVisibility() == View.GONE);
        // Choosing the R.id.text menu item is expected to save the crop and finish the activity.
        shadowOf(crop).clickMenuItem(R.id.text);
        idleUntil(crop::isFinishing);

        assertEquals(807, shadowOf(crop).getResultCode());
        ArrayList<LocalMedia> cropped = shadowOf(crop).getResultIntent().getParcelableArrayListExtra("select");
        String croppedPath = cropped.get(0).getPath();
        assertNotEquals(paths.get(0), croppedPath);
        assertTrue(new File(croppedPath).exists());
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(croppedPath, o);
        assertTrue(o.outWidth > 0);
        // The crop must be non-empty and square, as the 1:1 ratio asks.
        assertEquals(o.outWidth, o.outHeight);

        // 压缩：超过 0 KB 即压缩，写到新的文件
        String compressed = LCompress.compress(0, paths.get(0));
        assertNotEquals(paths.get(0), compressed);
        assertNotNull(BitmapFactory.decodeFile(compressed));
        assertTrue(new File(compressed).length() < new File(paths.get(0)).length());
    }
}
