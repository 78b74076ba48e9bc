/*
 * Shows an update prompt and drives the APK download and install through DownloadService. Pressing
 * ok starts and binds the service, and onServiceConnected then asks the Binder to download
 * tmh_<version>.apk. Its callbacks become button text, a retry on socket errors, or an install
 * button. isBindSuccess makes unbindService unbind at most once per bind, and that method also
 * stops the service. Detaching the dialog stops the download and unbinds, and in forced mode the
 * dialog consumes every key and shows no cancel button.
 */
package com.evlenor.tmh.upload;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlenor.tmh.R;

import java.io.File;
import java.net.SocketException;

public class UpdateDialog extends Dialog implements ServiceConnection {
    private String downUrl;
    private String version;
    private boolean isForceUpdate;
    /**
     * True from onServiceConnected until the next unbindService, so the service is never unbound
     * twice.
     */
    private boolean isBindSuccess;
    private DownloadService.Binder binder;
    private TextView content;
    private View cancel;
    private TextView ok;

    /**
     * Defaults to a forced update.
     */
    public UpdateDialog(Context context, String downUrl, String content, String version) {
        this(context, downUrl, true, content, version);
    }

    public UpdateDialog(Context context, String downUrl, boolean isForceUpdate, String content, String version) {
        super(context);
        this.downUrl = downUrl;
        this.version = version;
        this.isForceUpdate = isForceUpdate;
        setContentView(R.layout.dialog_new_update);
        initWindow();
        if (isForceUpdate) {
            // Returning true consumes every key, back included, so a forced update cannot be
            // dismissed by key.
            setOnKeyListener((dialog, keyCode, event) -> true);
        }
        setCanceledOnTouchOutside(false);
        initView(context);
        this.content = findViewById(R.id.content);
        this.content.setText(content);
    }

    private void initView(Context context) {
        ok = findViewById(R.id.ok);
        // The button stays disabled until the download finishes, fails or the service disconnects,
        // so extra taps start no extra binds.
        ok.setOnClickListener(v -> {
            v.setEnabled(false);
            Intent intent = DownloadService.startService(context);
            context.bindService(intent, UpdateDialog.this, Context.BIND_AUTO_CREATE);
            //点击下载
        });
        if (!isForceUpdate) {
            cancel = findViewById(R.id.cancel);
            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(new DismissClickListener(UpdateDialog.this));
        }
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Width is 70% of the screen width, e.g. 756 px on a 1080 px screen.
        window.setLayout((int) (dm.widthPixels * 0.7), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    private Drawable createBackground(float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(0xffffffff);
        d.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        return d;
    }

    private Drawable createOkBackground() {
        GradientDrawable d = new GradientDrawable();
        d.setColor(0x11000000);
        float radius = getRadius();
        d.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, d);
        return background;
    }

    @Override
    public void onDetachedFromWindow() {
        // Stopping the binder first cancels the request and its threads before the service is
        // unbound and stopped.
        if (binder != null) {
            binder.stop();
        }
        unbindService();
        super.onDetachedFromWindow();
    }

    private float getRadius() {
        Context context = getContext();
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // 5 dp in pixels, e.g. 15 px at density 3.
        return dm.density * 5;
    }

    private void updateLayout() {
        isBindSuccess = true;
        this.content = findViewById(R.id.content);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        updateLayout();
        // The cast holds because DownloadService.onBind returns its own Binder within this
        // process.
        binder = (DownloadService.Binder) service;

        ProgressListener2 listener = new ProgressListener2() {
            // Socket-error retries used so far by this listener, up to three.
            private int count;

            /**
             * @param curLength   当前下载好的数据的长度大小。
             * @param totalLength 文件总大小。
             * @param progress    数值形式的百分比。
             * @param percentage  数值+%格式表示的百分比。
             */
            @Override
            public void progress(String curLength, String totalLength, int progress, String percentage) {
                String s = totalLength + "-" + percentage;
                // Called on the main thread; shows size and percentage on the button, e.g.
                // 12.5MB-40.0%.
                ok.setText(s);
            }

            @Override
            public void complete(File file) {
                UpdateDialog.this.privateDownComplete(file);
            }

            /**
             * 下载完成
             *
             * @param file 已下载完成的文件对象。
             */
            @Override
            public void notificationComplete(File file, NotificationManager manager, Notification.Builder builder, int notificationId) {
                UpdateDialog.this.notificationComplete(file, manager, builder, notificationId);
            }

            @Override
            public void aberrant(Exception e) {
                if (e instanceof SocketException) {
                    // Only a SocketException is retried, at most three times, with the same
                    // listener so count carries across retries; any other error or a fourth
                    // failure falls through.
                    if (count < 3) {
                        count++;
                        binder.downloadFile(downUrl, "tmh_" + version + ".apk", this);
                        return;
                    }
                }
                // aberrant comes on the download thread, so the views change on the UI thread.
                ok.post(() -> {
                    ok.setEnabled(true);
                    ok.setText("下载失败，点击重试");
                    unbindService();
                });
            }
        };
        binder.downloadFile(downUrl, "tmh_" + version + ".apk", listener);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Re-enables the button if the service dies, so the user can press it again.
        if (ok != null) {
            ok.setEnabled(true);
        }
    }

    private void privateDownComplete(File file) {
        ok.setEnabled(true);
        ok.setText("安装");
        // The install listener replaces the download action, and unbinding also stops the service.
        ok.setOnClickListener(new InstallClickListener(UpdateDialog.this, file));
        unbindService();
    }

    protected void downComplete(File file) {
        installApk(file);
    }

    protected void notificationComplete(File file, NotificationManager manager, Notification.Builder builder, int notificationId) {
        // Runs on the service's background thread and turns the progress notification into a
        // tap-to-install one that clears itself when tapped.
        builder.setContentText("下载完成，点击安装")
                .setAutoCancel(true);
        PendingIntent contentIntent = PendingIntent.getActivity(getContext(), 0,
                getIntent(file), 0);
        builder.setContentIntent(contentIntent);
        Notification notification = builder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        manager.notify(notificationId, notification);
    }

    private void installApk(File file) {
        Intent intent = getIntent(file);
        getContext().startActivity(intent);
    }

    private Intent getIntent(File file) {
        Uri uri;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N a file URI cannot be passed to another app, so a content URI from the
            // <package>.fileprovider authority is used with read permission granted.
            uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        return intent;
    }

    private void unbindService() {
        if (isBindSuccess) {
            // Unbinding happens once per bind, while stopping the service happens on every call.
            getContext().unbindService(this);
            isBindSuccess = false;
        }
        DownloadService.stopService(getContext());
    }

}
