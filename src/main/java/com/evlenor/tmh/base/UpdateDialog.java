/*
 * Shows an app-update prompt that, once confirmed, binds to DownloadService, downloads the APK
 * through its binder and then offers to install it. A click on ok binds the service, and
 * onServiceConnected switches the layout into progress mode and calls downloadFile with a
 * listener. That listener's callbacks drive the progress bar, the retries and the finished state.
 * isForceUpdate decides whether the dialog can be closed, whether a cancel button exists and where
 * the progress text appears. isBindSuccess is shared by onServiceConnected and unbindService, so
 * the connection is released at most once, whichever of download completion or detaching comes
 * first.
 */
package com.evlenor.tmh.base;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlenor.tmh.R;

import java.io.File;
import java.net.SocketException;

import wg.lcy.http.DownloadService;
import wg.lcy.http.progress.ProgressListener2;

public class UpdateDialog extends Dialog implements ServiceConnection {
    private String downUrl;
    private String version;
    private boolean isForceUpdate;
    private ProgressBar circularProgressBar;
    private TextView content;
    private TextView ok;
    private View cancel;
    /**
     * Set in onServiceConnected and null until then, which is why onDetachedFromWindow checks it.
     */
    private DownloadService.Binder binder;
    /**
     * True from a service connection until the next unbindService call, so only a live connection
     * is ever unbound.
     */
    private boolean isBindSuccess;

    public UpdateDialog(Context context, String downUrl, String version) {
        this(context, downUrl, version, true);
    }

    public UpdateDialog(Context context,  String downUrl, String version, boolean isForceUpdate) {
        super(context);
        this.downUrl = downUrl;
        this.version = version;
        this.isForceUpdate = isForceUpdate;
        // setContentView runs first because initView looks up views from this layout.
        setContentView(R.layout.dialog_update);
        initWindow();
        if(isForceUpdate) {
            // swallow all key events so a forced update cannot be dismissed
            setOnKeyListener((dialog, keyCode, event) -> true);
        }
        // Touches outside never close the dialog, even when the update is optional; in that mode
        // only cancel or back dismisses it.
        setCanceledOnTouchOutside(false);
        initView(context);
    }

    private void initView(Context context) {
        ok = findViewById(R.id.ok);
        ok.setBackground(createOkBackground());
        ok.setOnClickListener(v -> {
            // Disabling the button stops a second bindService while the first is pending; later
            // states such as retry, install or a lost service re-enable it.
            v.setEnabled(false);
            // BIND_AUTO_CREATE creates the service if it is not running; the download itself
            // starts only in onServiceConnected.
            context.bindService(DownloadService.startService(context), this, Context.BIND_AUTO_CREATE);
        });
        if(!isForceUpdate) {
            // cancel is only looked up here, so it stays null in forced mode; updateLayout touches
            // it only in the optional branch.
            cancel = findViewById(R.id.cancel);
            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(v -> dismiss());
        }
    }

    private void initWindow() {
        Window window = getWindow();
        if(null != window) {
            // The dialog is 80% of the screen width, e.g. 1080 px gives 864 px; its height follows
            // the content.
            double width = getContext().getResources().getDisplayMetrics().widthPixels * 0.8D;
            window.setLayout((int)width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(createBackground(getRadius()));
        }
    }

    private Drawable createBackground(float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xffffffff);
        // Radii come as four x/y pairs (top-left, top-right, bottom-right, bottom-left), so all
        // four corners are rounded equally.
        drawable.setCornerRadii(new float[] {
                radius, radius,
                radius, radius,
                radius, radius,
                radius, radius
        });
        return drawable;
    }

    private Drawable createOkBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0x11000000);
        final float radius = getRadius();
        // Top corners stay square and only the bottom two take the dialog radius.
        drawable.setCornerRadii(new float[] {
                0, 0,
                0, 0,
                radius, radius,
                radius, radius
        });
        StateListDrawable drawable1 = new StateListDrawable();
        int []state = {
                android.R.attr.state_pressed,
        };
        // Only the pressed state has a drawable, so the translucent grey shows while pressed and
        // nothing otherwise.
        drawable1.addState(state, drawable);
        return drawable1;
    }

    @Override
    public void onDetachedFromWindow() {
        if(null != binder) {
            binder.stop();
        }
        unbindService();
        super.onDetachedFromWindow();
    }


    private float getRadius() {
        // Converts five density-independent pixels to screen pixels, e.g. density 2.0 gives 10.0.
        final float radius = 5 * getContext().getResources().getDisplayMetrics().density;
        return radius;
    }

    private void updateLayout() {
        // Called only from onServiceConnected, so this marks the connection as live for
        // unbindService.
        isBindSuccess = true;
        // The white rounded background is swapped for a transparent one during download;
        // privateDownComplete restores it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        circularProgressBar = findViewById(R.id.circularProgressBar);
        content = findViewById(R.id.content);
        ok.setTextColor(0xffcdcdcd);
        if(isForceUpdate) {
            content.setText("正在下载...");
        } else {
            cancel.setVisibility(View.GONE);
            ok.setEnabled(true);
            ok.setText(R.string.cancel);
            // In optional mode ok becomes a cancel button; binder is assigned right after
            // updateLayout returns, before any click can reach this listener.
            ok.setOnClickListener(v -> {
                binder.cancelNotification(getContext());
                dismiss();
            });
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)circularProgressBar.getLayoutParams();
            // Height becomes the radius rounded to the nearest pixel, e.g. 10.0 gives 10 px; tying
            // both top and bottom to the bottom of content centres the thin bar on that edge.
            layoutParams.height = (int)(getRadius() + 0.5F);
            layoutParams.bottomToBottom = R.id.content;
            layoutParams.topToBottom = R.id.content;
            circularProgressBar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // updateLayout runs before binder is set, but it only installs listeners that read binder
        // later.
        updateLayout();
        binder = (DownloadService.Binder)service;
        ProgressListener2 listener = new ProgressListener2() {
            private int count;
            @Override
            public void progress(String url, String downLoadedStr, int progress, String newestStr) {
                circularProgressBar.setProgress(progress);
                if(isForceUpdate) {
                    String info = downLoadedStr + "-" + newestStr;
                    ok.setText(info);
                } else {
                    content.setText("正在下载 " + downLoadedStr + "-" + newestStr + "...");
                }
            }

            @Override
            public void complete(File file) {
                privateDownComplete(file);
            }

            @Override
            public void notificationComplete(File file, NotificationManager notificationManager, Notification.Builder builder, int id) {
                UpdateDialog.this.notificationComplete(file, notificationManager, builder, id);
            }


            @Override
            public void aberrant(Exception e) {
                // retry up to three times on network errors
                if(e instanceof SocketException) {
                    // count lives in this listener instance and survives retries because each
                    // retry passes this same listener back.
                    if(count < 3) {
                        count ++;
                        binder.downloadFile(downUrl,
                                getContext().getString(R.string.app_name) + "_" + version + ".apk",
                                this);
                        return;
                    }
                }
                // Non-socket errors, and socket errors after three retries, end here; in optional
                // mode nothing in the dialog changes.
                if(isForceUpdate) {
                    // aberrant comes on the download thread, so the views change on the UI thread.
                    ok.post(() -> {
                        content.setText("下载失败");
                        ok.setEnabled(true);
                        ok.setText("重试");
                        ok.setOnClickListener(v -> {
                            v.setEnabled(false);
                            // A manual retry resets count, so it again gets three automatic
                            // retries on socket errors.
                            count = 0;
                            binder.downloadFile(downUrl,
                                    getContext().getString(R.string.app_name) + "_" + version + ".apk",
                                    this);
                        });
                    });
                }
            }
        };
        // The file is named from the app name, an underscore, the version and .apk, the same name
        // every retry uses.
        binder.downloadFile(downUrl,
                getContext().getString(R.string.app_name) + "_" + version + ".apk",
                listener);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if(null != ok) {
            ok.setEnabled(true);
        }
    }

    private void privateDownComplete(File file) {
        getWindow().setBackgroundDrawable(createBackground(getRadius()));
        content.setText("下载完成！");
        ok.setEnabled(true);
        ok.setText("安装");
        ok.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
        ok.setOnClickListener(v -> downComplete(file));
        // unbindService releases the connection now, so onDetachedFromWindow later finds
        // isBindSuccess false and skips a second unbind.
        circularProgressBar.setProgress(0);
        unbindService();
    }

    /**
     * Protected so a subclass can change what the install button does; by default it launches the
     * installer.
     */
    protected void downComplete(File file) {
        installApk(file);
    }

    protected void notificationComplete(File file, NotificationManager notificationManager, Notification.Builder builder, int id) {
        // The notification wraps the same install intent in a PendingIntent; assigning flags
        // replaces whatever the builder set with auto-cancel alone.
        builder.setContentText("下载完成，点击安装").setAutoCancel(true);
        PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, getIntent(file), 0);
        builder.setContentIntent(pendingIntent);
        Notification notification=builder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(id, notification);
    }

    private void installApk(File file) {
        Intent intent = getIntent(file);
        getContext().startActivity(intent);
    }

    private Intent getIntent(File file) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file);
            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        return install;
    }

    private void unbindService() {
        // A second unbind of the same connection would throw, so the flag lets both
        // privateDownComplete and onDetachedFromWindow call this; stopService still runs every
        // time.
        if(isBindSuccess) {
            getContext().unbindService(this);
            isBindSuccess = false;
        }
        DownloadService.stopService(getContext());
    }

}
