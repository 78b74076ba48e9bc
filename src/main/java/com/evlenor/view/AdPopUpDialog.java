/*
 * Shows an advertising pop-up whose image is downloaded from a URL and sized to the screen. The
 * constructor inflates the layout, starts a worker thread and wires the two click listeners at
 * once, so the dialog can be shown before the image arrives. The worker downloads and decodes the
 * bitmap, then sends a message to a MyHandler running on a new HandlerThread. The handler measures
 * the display and posts a runnable to the activity's UI thread, which sets the image view's size
 * and bitmap. The bitmap field is shared across these three threads.
 */
package com.evlenor.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.cloudwise.agent.app.mobile.g2.BitmapInjector;
import com.cloudwise.agent.app.mobile.g2.HttpInjector;
import com.lidroid.xutils.util.LogUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class AdPopUpDialog extends Dialog {
    private String adUrl;
    public ImageView iv;
    public TextView close;
    /**
     * Kept so that MyHandler can read the display metrics and run view updates on the activity's
     * UI thread.
     */
    private Activity ctx;
    /**
     * Written by the download thread and read by the UI runnable. It is assigned before the
     * message that leads to that runnable is sent.
     */
    private Bitmap bitmap;
    private int width;
    private int height;

    public AdPopUpDialog(Activity ctx,String adUrl,AdListener listener) {
        super(ctx, R.style.dialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ad_popup, null);
        super.setContentView(contentView);
        this.ctx = ctx;
        this.adUrl = adUrl;

        close = contentView.findViewById(R.id.close);
        iv = contentView.findViewById(R.id.iv);

        // Load the ad image off the main thread, then size it on a looper thread
        new Thread(() -> {
            try {
                // A null or malformed adUrl throws here and, like any later failure, ends in the
                // catch below, so the image view stays empty.
                final URL route = new URL(adUrl);
                URLConnection connection = HttpInjector.
                        openConnection(route);
                InputStream inputStream = null;
                try {
                    connection.setDoInput(true);
                    connection.connect();
                    inputStream = connection.
                            getInputStream();
                    bitmap = BitmapInjector.
                            decodeStream(inputStream, "android.graphics.BitmapFactory", "decodeStream");
                } finally {
                    // The stream is closed and an HTTP connection disconnected whether decoding
                    // succeeded or threw.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (connection instanceof HttpURLConnection) {
                        ((HttpURLConnection) connection).disconnect();
                    }
                }

                // If decoding gave a null bitmap, this throws and the catch prints the trace, so
                // no sizing message is ever sent.
                height = bitmap.getHeight();
                width = bitmap.getWidth();
                // A new looper thread is started for each dialog, and handleMessage runs on it
                // rather than on the download thread or the UI thread.
                HandlerThread handlerThread =
                        new HandlerThread("looper");
                handlerThread.start();
                MyHandler myHandler = new MyHandler(handlerThread.getLooper());
                Message message = myHandler.obtainMessage();
                Bundle bundle = new Bundle();
                // The bundle carries the fixed values 750 and 960. handleMessage only logs them
                // and sizes the view from the window instead.
                bundle.putInt("width", 750);
                bundle.putInt("height", 960);
                message.setData(bundle);
                message.sendToTarget();
                // The quit runnable is posted after the message, so the looper handles the sizing
                // message first and then quits, which ends the thread.
                myHandler.post(handlerThread::quit);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

        iv.setOnClickListener(new AdPopUpIvClickListener(this, listener));

        close.setOnClickListener(new AdPopUpCloseClickListener(this, listener));

    }

    /**
     * Computes the image size from the display and hands the view update to the UI thread, because
     * Android views may only be changed on that thread.
     */
    public class MyHandler extends Handler {
        public MyHandler() {
            super();
        }
        public MyHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            final int w = bundle.getInt("width");
            final int h = bundle.getInt("height");
            // Reads the full display size through the activity's window manager, which is why the
            // dialog keeps the Activity and not just a Context.
            DisplayMetrics outMetrics = new DisplayMetrics();
            ctx.getWindowManager().getDefaultDisplay().
                    getMetrics(outMetrics);
            int windowWidth = outMetrics.widthPixels;
            int windowHeight = outMetrics.heightPixels;
            LogUtils.i("zzzzzzAdPopUpDialog_h="+h);
            LogUtils.i("zzzzzzAdPopUpDialog_w="+w);
            LogUtils.i("zzzzzzAdPopUpDialog_h2="+UtilTools.dip2px(h)
            );
            LogUtils.i("zzzzzzAdPopUpDialog_w2="+UtilTools.dip2px(w)
            );
            LogUtils.i("zzzzzzAdPopUpDialog_windowWidth="+windowWidth );
            LogUtils.i("zzzzzzAdPopUpDialog_windowHeight="+windowHeight );
            LogUtils.i("zzzzzzAdPopUpDialog_h3="+h);
            LogUtils.i("zzzzzzAdPopUpDialog_w3="+w);
            // Width is 80% of the window width and height is 1.3 times that width. For example, a
            // window 1080 pixels wide gives 864 by 1123 after truncation (864 × 1.3 = 1123.2).
            // These locals shadow the dialog's width and height fields.
            final int width = (int) (windowWidth*0.8);
            final int height = (int) (width*1.3);
            ctx.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MobileDispatcher.CloudwiseThreadStart();
                    // A fresh LayoutParams sets the view's size in pixels and carries no
                    // constraints, so it replaces whatever constraints the view had from the
                    // layout.
                    ConstraintLayout.LayoutParams lp
                            = new ConstraintLayout.LayoutParams(width, height);
                    iv.setLayoutParams(lp);
                    iv.setImageBitmap(bitmap);
                    MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                }
            });
        }
    }

    /**
     * Callbacks for a tap on the image and a tap on close. Each click listener dismisses the
     * dialog before calling its method and skips the call when the listener is null.
     */
    public interface AdListener {
        void ivClick();
        void closeClick();
    }
}
