/*
 * Shows an image from a URL in a dialog and passes taps on it to a caller's listener. The
 * constructor inflates the layout, loads the URL into the image view with Glide, and gives this
 * dialog and the listener to an AmplifyImageClickListener. A static helper separately builds
 * Universal Image Loader options for rounded images.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.evlenor.tmh.R;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class AmplifyImageDialog extends Dialog {

    public AmplifyImageDialog(Context context, String url, final DiaClickListener listener) {
        super(context, R.style.dialog);
        View dialog = LayoutInflater.from(getContext()).inflate(R.layout.dialog_amplify_image, null);
        super.setContentView(dialog);

        ImageView img = (ImageView) dialog.findViewById(R.id.img);

        Glide.with(context).load(url).into(img);
        img.setOnClickListener(new AmplifyImageClickListener(this, listener));

    }

    /**
     * 图片加载配置
     */
    public static DisplayImageOptions getRoundOptions() {
        // Caches on disk and in memory, shows gray while loading, on an empty URI and on failure,
        // rounds corners with radius 20, decodes as RGB_565 and does not scale; a new options
        // object is built on each call.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true)
                .showImageForEmptyUri(R.color.gray).showImageOnFail(R.color.gray).showImageOnLoading(R.color.gray)
                .displayer(new RoundedBitmapDisplayer(20)).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.NONE).build();
        return options;
    }

    /**
     * Callbacks for long and short taps, handed to the image's click listener.
     */
    public interface DiaClickListener {

        void longClick();

        void shortClick();
    }
}
