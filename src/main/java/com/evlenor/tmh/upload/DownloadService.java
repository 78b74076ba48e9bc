/*
 * Runs an APK download as a foreground service with a progress notification, resuming from a
 * partial temp file when one exists. onCreate builds and posts the notification, and a client then
 * starts the service, binds, and calls downloadFile on the returned Binder. The OkHttp callback
 * writes bytes to the file and posts each progress step and the completion to a main-thread
 * handler, which calls the listener. It also posts them to a background HandlerThread, which
 * updates the notification. The background handler stops the service and quits its thread when
 * completion reaches it, and stop() tears down the call and both handlers.
 */
package com.evlenor.tmh.upload;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.evlenor.frame.MyApplication;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.g2.BitmapInjector;
import com.cloudwise.agent.app.mobile.okhttp3.Okhttp3Injector;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadService extends Service {
    /**
     * Random id from 600 up to 1599, used as the notification id and also inside the channel id,
     * so each service instance gets its own channel.
     */
    private int mNotificationId;
    private Notification notification;
    private Notification.Builder builder;

    @Override
    public IBinder onBind(Intent intent) {
        // Every call to onBind makes a new Binder with its own handlers and background thread,
        // sharing the builder, notification and id made in onCreate.
        return new Binder(getBaseContext(), builder, notification, mNotificationId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotificationId = (int) (Math.random() * 1000 + 600);
        builder = new Notification.Builder(this);
        // From Android O a notification must belong to a channel, so one is created under this id
        // and attached to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getPackageName() + "_" + mNotificationId, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setDescription("");
            // Sound is cleared so the frequent progress reposts on this high-importance channel
            // stay silent.
            channel.setSound(null, null);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(channel);
            builder.setChannelId(getPackageName() + "_" + mNotificationId);
        }
        notification = builder
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在下载...")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(BitmapInjector.decodeResource(getResources(), R.drawable.ic_launcher,
                        "android.graphics.BitmapFactory", "decodeResource"))
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(false)
                .build();
        // startService uses startForegroundService on O and later, which requires the service to
        // call startForeground soon after it starts; doing it here in onCreate meets that.
        startForeground(mNotificationId, notification);
    }

    /**
     * Starts the service in the way the running Android version requires and returns the intent so
     * the caller can bind with the same one, as UpdateDialog does.
     */
    public static Intent startService(Context ctx) {
        Intent intent = new Intent(ctx, DownloadService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ctx.startForegroundService(intent);
        } else {
            ctx.startService(intent);
        }
        return intent;
    }

    public static void stopService(Context ctx) {
        ctx.stopService(new Intent(ctx, DownloadService.class));
    }


    /**
     * Message codes: 1 is completion and goes through both handlers in turn, 2 is progress for the
     * main-thread handler, and 3 is progress for the background notification handler.
     */
    public static class Binder extends android.os.Binder {
        private int mNotificationId;
        private OkHttpClient client;
        private Call call;
        private Handler handler;
        private Handler mIoHandler;

        Binder(Context ctx, Notification.Builder builder, Notification notification, int mNotificationId) {
            this.mNotificationId = mNotificationId;
            NotificationManager manager = (NotificationManager) ctx.getSystemService(NOTIFICATION_SERVICE);
            final Notification.Builder finalBuilder;
            // recoverBuilder exists only from Android N; below that, progress is written straight
            // into the original notification's content view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                finalBuilder = Notification.Builder.recoverBuilder(ctx, notification);
            } else {
                finalBuilder = null;
            }
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    Obj obj = (Obj) msg.obj;
                    // Completion is handled in a fixed order: the listener hears it on the main
                    // thread first, queued notification progress is dropped, and then completion
                    // is forwarded to the background handler.
                    if (msg.what == 1) {
                        obj.listener.complete(obj.file);
                        if (mIoHandler != null) mIoHandler.removeMessages(3);
                        Binder.this.sendMessage(mIoHandler, obj, 1);
                    } else if (msg.what == 2) {
                        obj.listener.progress(obj.curLength, obj.totalLength, obj.progress, obj.percentage);
                    }
                }
            };
            // A separate thread keeps notification rebuilding off both the main thread and
            // OkHttp's callback thread.
            HandlerThread mIoThread = new HandlerThread("mIoHandler");
            mIoThread.start();
            mIoHandler = new Handler(mIoThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    Obj obj = (Obj) msg.obj;
                    if (msg.what == 1) {
                        // After the listener finishes the notification, the service is stopped and
                        // this thread's looper quits, so this handler takes no more work.
                        obj.listener.notificationComplete(obj.file, manager, builder, mNotificationId);
                        stopService(ctx);
                        // A null field makes later sendMessage calls to it return early instead of
                        // posting to a looper that has quit.
                        mIoHandler = null;
                        getLooper().quit();
                    } else {
                        if (finalBuilder != null) {
                            finalBuilder.setProgress(100, obj.progress, false);
                        } else {
                            // Before N there is no recovered builder, so the progress bar in the
                            // existing content view is set in place and the same notification
                            // object is reposted.
                            notification.contentView.setProgressBar(android.R.id.progress, 100, obj.progress, false);
                        }
                        manager.notify(mNotificationId, finalBuilder != null ? finalBuilder.build() : notification);
                    }
                }
            };
        }

        /**
         * Cancels this call and every queued call on the client, then clears pending messages and
         * quits the background looper. Setting call to null also ends the read loop in onResponse,
         * which checks Binder.this.call before each read.
         */
        public void stop() {
            if (call != null) {
                call.cancel();
                client.dispatcher().cancelAll();
                call = null;
            }
            if (handler != null) {
                handler.removeMessages(2);
                handler.removeMessages(1);
                handler = null;
            }
            if (mIoHandler != null) {
                mIoHandler.removeMessages(3);
                mIoHandler.removeMessages(1);
                mIoHandler.getLooper().quit();
                mIoHandler = null;
            }
        }

        public void cancelNotification(Context ctx) {
            NotificationManager manager = (NotificationManager) ctx.getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(mNotificationId);
            }
        }


        /**
         * The parameter is a file name in the external cache dir, not an address. If the finished
         * file exists, it is returned; otherwise the result is the same name plus .$lhwtemp,
         * created empty if it is absent. Example: for tmh_2.apk it returns tmh_2.apk if present,
         * else tmh_2.apk.$lhwtemp.
         */
        private File getFile(String downUrl) {
            File file = new File(MyApplication.ctx.getExternalCacheDir(), downUrl);
            if (!file.exists()) {
                file = new File(MyApplication.ctx.getExternalCacheDir(), downUrl + ".$lhwtemp");
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return file;
        }

        /**
         * A file without the temp suffix is already complete: the listener hears complete at once
         * and the background handler gets a completion message. Otherwise an asynchronous request
         * asks only for the bytes after those the temp file already holds.
         */
        public void downloadFile(final String downUrl, String name, final ProgressListener2 listener) {
            final File file = getFile(name);
            Obj obj = new Obj(listener, file);
            if (!file.getName().contains(".$lhwtemp")) {
                listener.complete(file);
                Obj completeObj = new Obj(listener, file);
                sendMessage(mIoHandler, completeObj, 1);
                return;
            }
            // One client per Binder, reused by retries, so stop() can cancel all of its queued
            // calls through the dispatcher.
            if (client == null) {
                client = new OkHttpClient().newBuilder().build();
            }
            //已下载字节
            long downloadedLength = file.length();
            //请求 断点续传
            Request request = new Request.Builder()
                    .url(downUrl)//下载路径
                    .header("RANGE", "bytes=" + downloadedLength + "-")
                    .build();
            // The call is stored so stop() can cancel it and the read loop can see it cleared.
            call = Okhttp3Injector.newCall(client, request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Failures arrive on OkHttp's background thread, not the main thread.
                    listener.aberrant(e);
                }

                @Override
                public void onResponse(Call call, Response responses) throws IOException {
                    RandomAccessFile savedFile = null;
                    InputStream is = null;
                    BufferedInputStream bufferedInputStream = null;
                    long downloadedLength = file.length();//已下载字节
                    try {
                        savedFile = new RandomAccessFile(file, "rw");
                        // A failed status becomes an IOException, so the catch below reports it to
                        // the listener and the finally block closes the file.
                        if (!responses.isSuccessful()) {
                            throw new IOException("Unexpected code " + responses.code());
                        }
                        // Any reply other than 206 Partial Content means the range was ignored and
                        // the whole file is coming, so the temp file is truncated and writing
                        // restarts at offset 0. Example: 4000 bytes on disk and a 200 reply gives
                        // offset 0, not 4000.
                        if (responses.code() != 206) {
                            downloadedLength = 0;
                            savedFile.setLength(0);
                        }
                        savedFile.seek(downloadedLength);
                        ResponseBody body = responses.body();
                        // Expected total is the bytes still to come plus those already saved. An
                        // unknown body length is -1, so in that case this value is provisional and
                        // is replaced after the loop.
                        long contentLength = body.contentLength() + downloadedLength;
                        String totalLength = getLength(contentLength);
                        byte[] bytes = new byte[1024];
                        int len;
                        is = body.byteStream();
                        bufferedInputStream = new BufferedInputStream(is, 1024);

                        //将网络流里面的数据一直读取出来
                        while ((Binder.this.call != null && (len = bufferedInputStream.read(bytes)) != -1)) {
                            savedFile.write(bytes, 0, len);
                            downloadedLength += len;
                            // The ratio is rounded half up to two decimals and then scaled by 100,
                            // so the percentage moves in whole steps. Example: 512000 of 2048000
                            // bytes gives 0.25, so progress 25 and text 25.0%.
                            double l = downloadedLength * 1.0;
                            BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(l));
                            BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(contentLength));
                            BigDecimal bigDecimal = bigDecimal1.divide(bigDecimal2, 2, BigDecimal.ROUND_HALF_UP);
                            BigDecimal percentage2 = bigDecimal.multiply(new BigDecimal("100"));

                            // Each chunk gets its own Obj because two other threads read it later.
                            Obj progressObj = new Obj(listener, file);
                            progressObj.curLength = getLength(downloadedLength);
                            progressObj.totalLength = totalLength;
                            progressObj.progress = percentage2.intValue();
                            progressObj.percentage = percentage2.doubleValue() + "%";
                            sendMessage(progressObj, 2);
                            sendMessage(mIoHandler, progressObj, 3);
                        }
                        //下载完毕
                        if (body.contentLength() < 0 && Binder.this.call != null) contentLength = file.length();
                        // Only a complete, non-empty file is renamed, by cutting the path at
                        // .$lhwtemp; if the rename fails, no completion is sent.
                        if (file.length() == contentLength && contentLength > 0) {
                            String absolutePath = file.getAbsolutePath();
                            int index = absolutePath.lastIndexOf(".$lhwtemp");
                            if (index != -1) {
                                String name = absolutePath.substring(0, index);
                                File to = new File(name);
                                if (file.renameTo(to)) {
                                    obj.file = to;
                                    // This obj was made before the request; its file now points at
                                    // the renamed file, and it goes to the main-thread handler
                                    // first.
                                    sendMessage(obj, 1);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any error, including a bad status, reaches the listener on this network
                        // thread.
                        e.printStackTrace();
                        listener.aberrant(e);
                    } finally {
                        close(savedFile, is, bufferedInputStream);
                    }
                }
            });
        }

        /**
         * Message payload: the listener and file are always set, and the length and percentage
         * fields only for progress messages.
         */
        private static class Obj {
            //curLength 当前下载好的数据的长度大小。
            //totalLength 文件总大小。
            //progress  数值形式的百分比。
            //percentage  数值+%格式表示的百分比。
            ProgressListener2 listener;
            File file;
            String curLength;
            String totalLength;
            int progress;
            String percentage;

            Obj(ProgressListener2 listener, File file) {
                this.listener = listener;
                this.file = file;
            }
        }

        private void sendMessage(DownloadService.Binder.Obj obj, int what) {
            sendMessage(handler, obj, what);
        }

        private void sendMessage(Handler handler, DownloadService.Binder.Obj obj, int what) {
            // After stop(), or once the background thread has finished, the handler is null and
            // posting does nothing.
            if (handler == null) return;
            Message message = Message.obtain();
            message.obj = obj;
            message.what = what;
            handler.sendMessage(message);
        }

        /**
         * Formats a byte count in binary units with two decimals rounded half up; the conversion
         * to double drops trailing zeros. Example: 500 gives 500B, 1536 gives 1.5KB, 1048576 gives
         * 1.0MB.
         */
        private String getLength(long contentLength) {
            String length;
            BigDecimal one = new BigDecimal(1024.0);
            BigDecimal one2 = new BigDecimal(1024.0 * 1024.0);
            BigDecimal one3 = new BigDecimal(1024.0 * 1024.0 * 1024.0);
            if (contentLength < 1024) {
                length = contentLength + "B";
            } else if (contentLength < 1024 * 1024) {
                double v = new BigDecimal(contentLength + "").divide(one, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                length = v + "KB";
            } else if (contentLength < 1024 * 1024 * 1024) {
                double v = new BigDecimal(contentLength + "").divide(one2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                length = v + "MB";
            } else {
                double v = new BigDecimal(contentLength + "").divide(one3, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                length = v + "GB";
            }
            return length;
        }

        /**
         * Closes the non-null streams in order; an exception from one stops the loop and
         * propagates out of onResponse.
         */
        private void close(Closeable... closeables) throws IOException {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    closeable.close();
                }
            }
        }
    }

}
