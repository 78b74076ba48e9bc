/*
 * Builds a dialog that shows a picture for a credit level from "1" to "5" and routes its two
 * buttons to a caller's listener. The constructor inflates the layout, picks the drawable for the
 * level, loads it with Glide, and hands this dialog and the listener to separate click listener
 * classes for the ok and close buttons.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.tmh.R;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.util.LogUtils;

/**
 * 信誉等级弹窗
 */
public class AdvertiseDialog2 extends Dialog {
    private TextView close;
    private TextView ok;
    private ImageView iv;

    /**
     * creditLevelValue must not be null, since a switch on a null String throws
     * NullPointerException.
     */
    public AdvertiseDialog2(Context context, String creditLevelValue, final DiaClickListener listener) {
        super(context, R.style.dialog);
        View dialog = LayoutInflater.from(getContext()).inflate(R.layout.dialog_advertise, null);
        super.setContentView(dialog);
        int drawableId = 0;
        LogUtils.i("zzzzzdialogCreditLevelValue=" + creditLevelValue);
        close = (TextView) dialog.findViewById(R.id.close);
        ok = (TextView) dialog.findViewById(R.id.ok);
        iv = (ImageView) dialog.findViewById(R.id.iv);
        //根据信誉认证等级展示相应的弹窗图片
        switch (creditLevelValue) {
            case "1":
                drawableId = R.drawable.bronze_store2;
                break;
            case "2":
                drawableId = R.drawable.silver_store2;
                break;
            case "3":
                drawableId = R.drawable.gold_store2;
                break;
            case "4":
                drawableId = R.drawable.crown_store2;
                break;
            case "5":
                drawableId = R.drawable.ace_store2;
                break;
            default:
                break;
        }
        // Any value outside "1" to "5" leaves drawableId at 0, so nothing is loaded and the image
        // view keeps whatever the layout gives it.
        if (drawableId != 0) {
            Glide.with(context).load(context.getResources().getDrawable(drawableId)).into(iv);
        }
        //确定按钮的点击监听
        ok.setOnClickListener(new CreditLevelOkClickListener(this, listener));
        //关闭按钮的点击监听
        close.setOnClickListener(new CreditLevelCloseClickListener(this, listener));
    }

    /**
     * Caller-supplied callbacks that are passed on to the ok and close click listeners.
     */
    public interface DiaClickListener {
        void okClick();

        void closeClick();
    }
}
