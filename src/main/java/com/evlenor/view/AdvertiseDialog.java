/*
 * Shows a store-level dialog with a badge picture chosen from storeYuanTag, plus ok and close
 * buttons. The constructor inflates the layout, maps the tag to a drawable and loads that drawable
 * into the image view through Glide. It then attaches one listener class per button. Both
 * listeners dismiss the dialog and then call okClick or closeClick on the shared DiaClickListener.
 */
package com.evlenor.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.tmh.R;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.util.LogUtils;

public class AdvertiseDialog extends Dialog {
    public ImageView iv;
    public TextView close;
    public TextView ok;

    public AdvertiseDialog(Activity ctx,String storeYuanTag,final DiaClickListener listener) {
        super(ctx, R.style.dialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_advertise, null);
        super.setContentView(contentView);

        LogUtils.i("zzzzzSTORELEVELPOPUP2");
        close = contentView.findViewById(R.id.close);
        ok = contentView.findViewById(R.id.ok);
        iv = contentView.findViewById(R.id.iv);
        // A tag outside "1" to "5" leaves imgId at 0, and no badge image is loaded.
        int imgId = 0;
        // A switch on a String calls its hashCode, so a null storeYuanTag throws a
        // NullPointerException here. A tag such as "3" picks R.drawable.gold_store2.
        switch (storeYuanTag){
            case "1":
                imgId = R.drawable.bronze_store2;
                break;
            case "2":
                imgId = R.drawable.silver_store2;
                break;
            case "3":
                imgId = R.drawable.gold_store2;
                break;
            case "4":
                imgId = R.drawable.crown_store2;
                break;
            case "5":
                imgId = R.drawable.ace_store2;
                break;
        }
        if (imgId != 0) {
            Drawable img = ctx.getResources().getDrawable(imgId);
            // Glide.with(ctx) ties the image load to the activity's lifecycle.
            Glide.with(ctx).load(img).into(iv);
        }
        // Both button listeners receive the same dialog and listener. Each calls the listener
        // without a null check, so the listener must not be null.
        ok.setOnClickListener(new AdvertiseOkClickListener(this, listener));

        close.setOnClickListener(new AdvertiseCloseClickListener(this, listener));

    }

    public interface DiaClickListener {
        void okClick();
        void closeClick();
    }

}
