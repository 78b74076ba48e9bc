package com.evlenor.tmh.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.evlenor.frame.Url;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** 上传一张图片到服务端替身，按返回的文件 id 取回同一文件 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    @Test
    public void uploadsAPictureAndGetsItsAddress() throws Exception {
        // 替身在应用的主机地址（Url.HOST）上；端口已被别的沙箱里的替身占着时用那一个
        try {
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
        HttpResult host = new HttpResult() {
            @Override public Context getContext() { return activity; }
            @Override public boolean isDestroyed() { return false; }
            @Override public <T> LifecycleTransformer<T> getFormer() { return null; }
        };
        AtomicReference<String> answer = new AtomicReference<>();
        UploadUtil.uploadFile(host, Url.UPLOADDOCUMENT, file, true, (json, tag) -> answer.set(json));
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNotNull(answer.get());
        assertEquals(0, JSON.parseObject(answer.get()).getIntValue("ret"));
        String id = JSON.parseObject(answer.get()).getJSONObject("package").getString("info");

        ByteArrayOutputStream got = new ByteArrayOutputStream();
        try (InputStream in = new URL(Url.WDPREVIEW + id).openStream()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) got.write(b, 0, n);
        }
        assertArrayEquals(Files.readAllBytes(file.toPath()), got.toByteArray());
    }
}
