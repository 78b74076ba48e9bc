/*
 * Covers three upload paths. The first writes a 40×30 magenta PNG to the cache, sends it through
 * UploadUtil.uploadFile to StubServer on the app's own port, waits for the reply, and reads the
 * file id from package.info; it then downloads WDPREVIEW plus that id and compares the bytes. The
 * second grants permissions, runs the HTakePhoto camera flow without crop, writes a JPEG where the
 * camera request points, and replays the activity result. The third builds an Api on the app's
 * client, with every request rerouted to StubServer, and posts a hand-built multipart form.
 */
package com.evlenor.tmh.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSON;
import com.android.htakephoto.HTakePhoto;
import com.android.htakephoto.HTakePhotoResultListener;
import com.evlenor.frame.Url;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.tmh.net.service.DES;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.BindException;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import stubs.server.StubServer;
import wg.lcy.http.RetrofitUtils;
import wg.lcy.http.fast.FastJsonConverterFactory;

/** 上传一张图片到服务端替身，按返回的文件 id 取回同一文件；经 Api 上传证件做身份识别 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    @Test
    public void uploadsAPictureAndGetsItsAddress() throws Exception {
        // 替身在应用的主机地址（Url.HOST）上；端口已被别的沙箱里的替身占着时用那一个
        try {
            // The port comes from Url.HOST because uploadFile and WDPREVIEW use the app's fixed
            // addresses, not a port the test picks.
            StubServer.start(new URL(Url.HOST).getPort());
        } catch (BindException e) {
            // 已在运行
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getCacheDir(), "bill.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Minimal HttpResult: its context is the activity, it never reports destroyed, and it
        // gives a null lifecycle transformer.
        HttpResult host = new HttpResult() {
            @Override public Context getContext() { return activity; }
            @Override public boolean isDestroyed() { return false; }
            @Override public <T> LifecycleTransformer<T> getFormer() { return null; }
        };
        AtomicReference<String> answer = new AtomicReference<>();
        // The callback stores the raw JSON reply and ignores the tag.
        UploadUtil.uploadFile(host, Url.UPLOADDOCUMENT, file, true, (json, tag) -> answer.set(json));
        // Up to 200 rounds of 20 ms gives the reply about four seconds; each round sleeps for the
        // network thread, then advances the main looper so a callback posted there can run.
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNotNull(answer.get());
        assertEquals(0, JSON.parseObject(answer.get()).getIntValue("ret"));
        // A ret of 0 marks success, and the stored file's id is under package.info.
        String id = JSON.parseObject(answer.get()).getJSONObject("package").getString("info");

        ByteArrayOutputStream got = new ByteArrayOutputStream();
        try (InputStream in = new URL(Url.WDPREVIEW + id).openStream()) {
            byte[] b = new byte[8192];
            // Copies the download in 8192-byte chunks until read reports the end of the stream.
            for (int n; (n = in.read(b)) > 0; ) got.write(b, 0, n);
        }
        // Byte-for-byte equality shows the server gave back the same file it received.
        assertArrayEquals(Files.readAllBytes(file.toPath()), got.toByteArray());
    }

    /** 不裁切地拍照：相机写进的照片交给回调（图片和它的路径），再拿去上传 */
    @Test
    public void cameraPhotoWithoutCropReachesTheCallback() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        HTakePhoto takePhoto = new HTakePhoto(activity);
        AtomicReference<Bitmap> got = new AtomicReference<>();
        AtomicReference<String> path = new AtomicReference<>();
        // Passing false skips cropping; onFailed writes into path only, so on failure got stays
        // null and assertNotNull below fails.
        takePhoto.takePhoto(HTakePhoto.activity_result_camara_with_data, false, new HTakePhotoResultListener() {
            public void onResult(Bitmap bitmap, String filePath) {
                got.set(bitmap);
                path.set(filePath);
            }

            public void onFailed(String err) {
                path.set(err);
            }
        });
        // 相机把照片写到请求里给的地址（FileProvider 的 external 路径，即外部存储下的文件）
        Uri output = shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Maps the FileProvider "/external/..." path back onto external storage, so
        // /external/a.jpg becomes a.jpg under that directory.
        File shot = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The data intent is null because the photo was written to EXTRA_OUTPUT and not returned
        // inline.
        takePhoto.onActivityResult(HTakePhoto.activity_result_camara_with_data, Activity.RESULT_OK, null);
        assertNotNull(got.get());
        // A width of 40 shows the callback's bitmap was decoded from the photo written above.
        assertEquals(40, got.get().getWidth());
        assertTrue(new File(path.get()).length() > 0);
    }

    /** 身份识别经 Api.upload 发出：调用方建好的 multipart（Type、IdCardType、证件文件）送到替身，答出文件里的字段 */
    @Test
    public void recognitionUploadSendsTheCallersForm() throws Exception {
        try {
            StubServer.start(new URL(Url.HOST).getPort());
        } catch (BindException e) {
            // 已在运行
        }
        // defaultDES is static and shared by other tests, so it is saved here and restored in
        // finally.
        String defaultDES = RetrofitUtils.defaultDES;
        // 与 StartUpActivity 启动时一样
        RetrofitUtils.defaultDES = DES.class.getCanonicalName();
        try {
            // 应用的客户端；接口里写死的识别地址改指替身
            HttpUrl host = HttpUrl.get(Url.HOST);
            // The interceptor keeps each path and query but swaps scheme, host and port for those
            // of Url.HOST, so an absolute address written in Api still reaches StubServer.
            OkHttpClient client = RetrofitUtils.getInstance().getClient().newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build()).build())).build();
            Api api = new Retrofit.Builder().baseUrl(host).client(client).addConverterFactory(FastJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(Api.class);
            // The form carries Type=2, IdCardType=1 and a JSON file part; the reply's name must
            // match the name in that JSON.
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("Type", "2").addFormDataPart("IdCardType", "1")
                    .addFormDataPart("file", "id.json", RequestBody.create(MediaType.parse("multipart/form-data"), "{\"name\":\"张三\",\"id_number\":\"440101199001011234\"}"))
                    .build();
            // blockingFirst waits on the calling thread for the first emitted reply.
            assertEquals("张三", JSON.parseObject(api.upload(body).blockingFirst()).getString("name"));
        } finally {
            RetrofitUtils.defaultDES = defaultDES;
        }
    }
}
