/*
 * Renders a poster layout off screen and saves it as a PNG picture. viewToImage inflates
 * dialog_post and fills its texts and images. It measures and lays the layout out at the screen
 * width with layoutView, draws the root view into a bitmap with loadBitmapFromView, and passes
 * that bitmap to ViewToImageUtils2.saveBitmap. An empty path shows a failure toast. Otherwise the
 * media scanner is asked to index the file and a success toast is shown.
 */
package com.evlenor.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.util.SharedPreferenceUtils;
import com.evlenor.tmh.R;

import java.io.File;
import java.util.Calendar;

/**
 * 把海报（与PostDialog相同的内容）画成图片保存到相册
 */
public class ViewToImageUtils {
    /**
     * Created eagerly. The class has no other fields, so getInstance always returns this one
     * object.
     */
    private static final ViewToImageUtils instance = new ViewToImageUtils();

    public static ViewToImageUtils getInstance() {
        return instance;
    }

    /**
     * 参数与PostDialog一致
     */
    public void viewToImage(Activity activity, Context context, String areaName, String title, String averagePrice, String totalPrice, String mobile, String name, String stationName) {
        // Inflated with a null parent, so the view is never attached to a window and must be
        // measured and laid out by hand before it can be drawn.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_post, null);
        ((TextView) view.findViewById(R.id.area_name)).setText(areaName);
        ((TextView) view.findViewById(R.id.title)).setText(title);
        ((TextView) view.findViewById(R.id.average_price)).setText(totalPrice);
        ((ImageView) view.findViewById(R.id.logo)).setImageResource("1".equals(SharedPreferenceUtils.getPrefString(context, "isFx")) ? R.drawable.banner_fx : R.drawable.banner);
        ((ImageView) view.findViewById(R.id.head_img)).setImageResource(R.drawable.avatar_s_m);
        ((TextView) view.findViewById(R.id.name)).setText(name);
        ((TextView) view.findViewById(R.id.tel)).setText(stationName);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Without this step the detached view has zero size. The width is fixed to the screen
        // width, while the height may grow past the screen.
        layoutView(view, dm.widthPixels, dm.heightPixels);
        // The file name is share_ followed by the current time in milliseconds, so saves made in
        // different milliseconds get distinct names. The bitmap covers the view with id root.
        String path = ViewToImageUtils2.saveBitmap(loadBitmapFromView(view.findViewById(R.id.root)), "share_" + Calendar.getInstance().getTimeInMillis());
        // saveBitmap returns an empty string when writing fails, and that skips the media scan.
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // 通知图库
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 按给定宽度重新测量布局整个控件（高度不受屏幕限制）
     */
    public static void layoutView(View v, int width, int height) {
        // EXACTLY fixes the width. UNSPECIFIED lets the content pick its own height, so the height
        // argument is only a hint.
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED));
        // Laying out at the origin with the measured size gives the view the non-zero getWidth and
        // getHeight that loadBitmapFromView reads.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    public static Bitmap loadBitmapFromView(View v) {
        // Math.max(1, ...) stops createBitmap from receiving zero, which it rejects, for a view
        // that was never laid out; such a view yields a 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        // Drawing into a Canvas backed by the bitmap renders the view and its children at their
        // laid-out positions.
        v.draw(new Canvas(bitmap));
        return bitmap;
    }
}
