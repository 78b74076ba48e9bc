/*
 * Runs a foreground service that downloads one file from a URL into the external cache directory,
 * resuming a partial temp file with a Range request, and reports progress both to a listener and
 * to the service's own notification. onCreate posts the foreground notification, and onBind hands
 * its builder, notification and id to a new Binder, whose downloadFile starts an OkHttp call. The
 * network callback writes each chunk and posts progress to a main-thread handler, which calls the
 * listener, and to a background HandlerThread, which redraws the notification. When the download
 * finishes, the temp file is renamed. The main handler then calls complete and forwards to the
 * background handler, which posts the final notification, stops the service and quits its thread.
 */
package wg.lcy.http;

import android.annotation.SuppressLint;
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

import com.cloudwise.agent.app.mobile.g2.BitmapInjector;
import com.cloudwise.agent.app.mobile.okhttp3.Okhttp3Injector;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.math.RoundingMode;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import wg.lcy.http.progress.ProgressListener2;

/**
 * 前台服务下载文件，
 * 使用 RANGE 请求头与 RandomAccessFile 续写做断点下载
 */
public class DownloadService extends Service {

    /**
     * Picked once in onCreate, and the notification channel id is built from it, so the same value
     * identifies both the channel and the notification.
     */
    private int mNotificationId;
    private Notification notification;
    private Notification.Builder builder;

    @Override
    public IBinder onBind(Intent intent) {
        // Android runs onCreate before onBind, so builder, notification and id are already set;
        // each bind builds a new Binder with its own handlers and background thread.
        return new Binder(getBaseContext(), builder, notification, mNotificationId);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Math.random() lies in [0, 1), so the id falls between 600 and 1599; for 0.25 it is 600 +
        // 250 = 850.
        mNotificationId = (int) (600 + (Math.random() * 1000));
        builder = new Notification.Builder(this);
        final int importance = NotificationManager.IMPORTANCE_HIGH;
        // Channels exist only from Android 8.0, and the builder is given the same id string that
        // was registered for the channel here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(getPackageName() + "_" + mNotificationId,
                    getString(R.string.app_name), importance);
            mChannel.enableLights(true);//是否开启通知指示灯
            mChannel.setLightColor(Color.RED); //指示灯颜色
            mChannel.setShowBadge(true); //是否在久按桌面图标时显示此渠道的通知
            mChannel.setDescription("");
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(mChannel);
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
        // Called inside onCreate because a service started with startForegroundService must enter
        // the foreground soon after it starts; the same id is later used to update and cancel this
        // notification.
        startForeground(mNotificationId, notification);
    }

    /**
     * 启动服务
     */
    public static Intent startService(Context context) {
        Intent intent = new Intent(context, DownloadService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        return intent;
    }

    /**
     * 关闭服务
     */
    public static void stopService(Context context) {
        Intent intent = new Intent(context, DownloadService.class);
        context.stopService(intent);
    }

    /**
     * Runs one download at a time. call and client carry the transfer, handler delivers listener
     * callbacks on the main thread, and mIoHandler updates the notification and shuts things down
     * on its own thread. Message code 1 means completion, 2 means listener progress and 3 means
     * notification progress.
     */
    public static class Binder extends android.os.Binder {

        /**
         * Set while a transfer runs; the read loop stops between chunks once stop sets it to null.
         */
        private Call call;
        private OkHttpClient client;
        private Handler handler;
        /**
         * Set to null when its thread quits, after which sendMessage drops anything addressed to
         * it.
         */
        private Handler mIoHandler;
        private int mNotificationId;

        Binder(final Context ctx, final Notification.Builder builder, final Notification notification, int notificationId) {
            this.mNotificationId = notificationId;
            final NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            //适配android7.0以下的版本
            final Notification.Builder build = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? null : Notification.Builder.recoverBuilder(ctx, notification);
            // Code 1 calls complete, removes queued code-3 repaints so none run after this point,
            // then passes the same Obj to the background thread; code 2 forwards the progress
            // fields.
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    Obj obj = (Obj) msg.obj;
                    if (msg.what == 1) {
                        obj.listener.complete(obj.file);
                        if (mIoHandler != null) mIoHandler.removeMessages(3);
                        Binder.this.sendMessage(mIoHandler, obj, 1);
                    } else if (msg.what == 2) {
                        obj.listener.progress(obj.curLength, obj.totalLength, obj.progress, obj.percentage);
                    }
                }
            };
            HandlerThread thread = new HandlerThread("mIoHandler");
            thread.start();
            // Uses its own HandlerThread so rebuilding and posting the notification stays off both
            // the network thread and the main thread.
            mIoHandler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    Obj obj = (Obj) msg.obj;
                    // On completion the listener posts the final notification and the service is
                    // stopped; mIoHandler is nulled before the looper quits so later sends return
                    // early.
                    if (msg.what == 1) {
                        obj.listener.notificationComplete(obj.file, manager, builder, mNotificationId);
                        DownloadService.stopService(ctx);
                        mIoHandler = null;
                        getLooper().quit();
                    } else {
                        // Any other code, in practice 3, sets the bar out of 100; below Android
                        // 7.0 recoverBuilder is not used, so the progress bar in the original
                        // notification's content view is changed in place.
                        if (build != null) build.setProgress(100, obj.progress, false);
                        else notification.contentView.setProgressBar(android.R.id.progress, 100, obj.progress, false);
                        manager.notify(mNotificationId, build != null ? build.build() : notification);
                    }
                }
            };
        }

        /**
         * Cancels the transfer, removes queued messages and quits the background thread; nulling
         * each field makes a second call do nothing, and the read loop then leaves without
         * renaming unless the file length already matches the total.
         */
        public void stop() {
            if (call != null) {
                call.cancel();
                // cancelAll also cancels every other call queued or running on this client.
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

        public void cancelNotification(Context context) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) manager.cancel(mNotificationId);
        }

        /**
         * A file under the plain name is returned as it is; otherwise the name with the .$lhwtemp
         * suffix is used and created empty if missing, so its length equals the bytes already
         * saved. A failed createNewFile is only printed.
         */
        private File getFile(String fileName) {
            File file = new File(Util.getApplication().getExternalCacheDir(), fileName);
            if (!file.exists()) {
                file = new File(Util.getApplication().getExternalCacheDir(), fileName + ".$lhwtemp");
                if (!file.exists()) try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return file;
        }

        /**
         * The suffix of the file from getFile chooses the path: a temp file resumes from its
         * current length, while a file already under its final name is reported complete at once.
         */
        public void downloadFile(final String url, final String fileName, final ProgressListener2 listener) {
            final File file = getFile(fileName);
            final Obj obj = new Obj(listener, file);
            if (file.getName().contains(".$lhwtemp")) {
                if (client == null) client = new OkHttpClient().newBuilder().build();
                long curLength = file.length();
                // Requests bytes from the saved length onward; with 4096 bytes saved the header
                // reads bytes=4096-.
                Request request = new Request.Builder()
                        .url(url)
                        .header("RANGE", "bytes=" + curLength + "-")
                        .build();
                // Kept in the field so stop can cancel it and the read loop can see when it is
                // cleared.
                call = Okhttp3Injector.newCall(client, request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // OkHttp runs enqueue callbacks on its own threads, so aberrant is not
                        // called on the main thread here.
                        listener.aberrant(e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        byte[] bytes = new byte[1024];
                        int len;
                        // The resume offset is read again from the file, because writing continues
                        // right after it.
                        long total, curLength = file.length();
                        RandomAccessFile accessFile = null;
                        InputStream is = null;
                        BufferedInputStream bis = null;
                        try {
                            // An error status is closed and turned into an IOException, which the
                            // catch below passes to aberrant.
                            if (!response.isSuccessful()) {
                                response.close();
                                throw new IOException("HTTP " + response.code());
                            }
                            // A reply other than 206 carries the whole file, so writing restarts
                            // from the beginning.
                            if (response.code() != 206) curLength = 0;
                            accessFile = new RandomAccessFile(file, "rw");
                            // setLength cuts the file to the offset, so a restart from 0 leaves no
                            // old bytes beyond the new data.
                            accessFile.setLength(curLength);
                            accessFile.seek(curLength);
                            ResponseBody body = response.body();
                            // With 4096 bytes saved and a 6144-byte body, total is 10240; an
                            // unknown body length of -1 makes it the offset minus one.
                            total = curLength + body.contentLength();
                            String totalLength = getLength(total);
                            is = body.byteStream();
                            bis = new BufferedInputStream(is, bytes.length);
                            while (true) {
                                // Because of short-circuit evaluation, a cleared call stops the
                                // loop before another read is made.
                                if (DownloadService.Binder.this.call != null && (len = bis.read(bytes)) != -1) {
                                    accessFile.write(bytes, 0, len);
                                    curLength += len;
                                    double t = curLength * 1.0;
                                    // The ratio is rounded half up to two places and then
                                    // multiplied by 100, so progress moves in whole percents: 2560
                                    // of 10240 gives 0.25, then 25.00, so progress is 25 and
                                    // percentage is "25.0%".
                                    BigDecimal pro = new BigDecimal(String.valueOf(t)).divide(new BigDecimal(String.valueOf(total)), 2, RoundingMode.HALF_UP).multiply(new BigDecimal("100"));
                                    obj.curLength = getLength(curLength);
                                    obj.totalLength = totalLength;
                                    obj.progress = pro.intValue();
                                    obj.percentage = pro.doubleValue() + "%";
                                    // The same Obj goes to both threads, so each chunk produces
                                    // one listener update and one notification update.
                                    sendMessage(obj, 2);
                                    sendMessage(mIoHandler, obj, 3);
                                } else {
                                    //完成
                                    // Without a declared length, a read that reached the end of
                                    // the body sets the expected total.
                                    if (body.contentLength() < 0 && DownloadService.Binder.this.call != null) total = file.length();
                                    // The file is renamed only when its length equals a positive
                                    // total; otherwise the method returns and the temp file stays
                                    // in place for a later resume.
                                    if (file.length() == total && total > 0) {
                                        String absolutePath = file.getAbsolutePath();
                                        int lastIndex = absolutePath.lastIndexOf(".$lhwtemp");
                                        if (lastIndex != -1) {
                                            String substring = absolutePath.substring(0, lastIndex);
                                            File file1d = new File(substring);
                                            // Dropping the suffix lets the next getFile call for
                                            // this name find the finished file; if renameTo fails,
                                            // no completion is sent.
                                            if (file.renameTo(file1d)) {
                                                obj.file = file1d;
                                                sendMessage(obj, 1);
                                            }
                                        }
                                    }
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.aberrant(e);
                        } finally {
                            // The file and streams are closed on every path, including the return
                            // from the loop.
                            close(accessFile, is, bis);
                        }
                    }
                });
            } else {
                // complete runs on the calling thread, and the background handler still posts the
                // final notification and stops the service.
                listener.complete(file);
                Obj obj2 = new Obj(listener, file);
                sendMessage(mIoHandler, obj2, 1);
            }
        }

        private void sendMessage(Obj obj, int msg) {
            sendMessage(handler, obj, msg);
        }

        /**
         * Returns early when stop or completion has nulled the target, so late posts from the
         * network thread do nothing.
         */
        private void sendMessage(Handler handler, Obj obj, int msg) {
            if (handler == null) return;
            Message message = Message.obtain();
            message.obj = obj;
            message.what = msg;
            handler.sendMessage(message);
        }

        /**
         * Uses the largest unit the value reaches and rounds to two places: 500 gives 500B, 1536
         * gives 1.5KB and 3145728 gives 3.0MB.
         */
        private String getLength(long Length) {
            if (Length < 1024) return Length + "B";
            if (Length < 1024 * 1024)
                return new BigDecimal(Length + "").divide(new BigDecimal("1024.0"), 2, RoundingMode.HALF_UP).doubleValue() + "KB";
            if (Length < 1024 * 1024 * 1024)
                return new BigDecimal(Length + "").divide(new BigDecimal("1048576.0"), 2, RoundingMode.HALF_UP).doubleValue() + "MB";
            return new BigDecimal(Length + "").divide(new BigDecimal("1073741824.0"), 2, RoundingMode.HALF_UP).doubleValue() + "GB";
        }

        /**
         * Closes the arguments in order and skips nulls; if one close throws, the remaining ones
         * are skipped.
         */
        private void close(Closeable... c) throws IOException {
            for (Closeable aC : c) if (aC != null) aC.close();
        }

        /**
         * One instance per download holds the listener, the target file and the latest progress
         * values, which are overwritten for each chunk before being posted.
         */
        private static class Obj {
            ProgressListener2 listener;
            //进度
            int progress;
            //百分比
            String percentage;
            //文件总长度
            String totalLength;
            //当前文件下载长度
            String curLength;
            File file;

            Obj(ProgressListener2 listener, File file) {
                this.listener = listener;
                this.file = file;
            }
        }
    }
}
