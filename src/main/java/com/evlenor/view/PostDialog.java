/*
 * Shows a dialog card built from dialog_post with the area name, title, price text, contact name
 * and station text passed in, a logo chosen by the stored "isFx" preference and a fixed avatar. A
 * tap on the root calls the listener's shortClick and closes the dialog; a long press calls
 * longClick and leaves it open.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.SharedPreferenceUtils;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

public class PostDialog extends Dialog {


    /**
     * The listener is called on every tap and long press, so it must not be null; the view ids
     * must exist in dialog_post or the lookups return null.
     */
    public PostDialog(Context context, String areaName, String title, String averagePrice, String totalPrice, String mobile, String name, String stationName,DiaClickListener listener) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_post, null);
        super.setContentView(view);
        ConstraintLayout root = view.findViewById(R.id.root);
        TextView areaName1 = view.findViewById(R.id.area_name);
        TextView title1 = view.findViewById(R.id.title);
        TextView averagePrice1 = view.findViewById(R.id.average_price);
        TextView totalPrice1 = view.findViewById(R.id.total_price);
        ImageView logo = view.findViewById(R.id.logo);
        ImageView headImg = view.findViewById(R.id.head_img);
        TextView name1 = view.findViewById(R.id.name);
        TextView tel = view.findViewById(R.id.tel);

        areaName1.setText(areaName);
        title1.setText(title);
        averagePrice1.setText(totalPrice);
        // The constant is compared first, so a null preference string selects the default banner
        // without throwing.
        if ("1".equals(SharedPreferenceUtils.getPrefString(context, "isFx"))) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.banner_fx);
            logo.setImageDrawable(drawable);
        }else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.banner);
            logo.setImageDrawable(drawable);
        }
        Drawable drawable = context.getResources().getDrawable(R.drawable.avatar_s_m);
        headImg.setImageDrawable(drawable);
        name1.setText(name);
        tel.setText(stationName);
        root.setOnClickListener(new ShortClickListener(this,listener));
        // Returning true consumes the long press, so the tap handler does not also fire and the
        // dialog stays open.
        root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/evlenor/view/PostDialog$2", "onLongClick",
                        "onLongClick(Landroid/view/View;)Z");
                listener.longClick();
                return true;
            }
        });
    }

    public interface DiaClickListener {
        public void shortClick();
        public void longClick();
    }

    /**
     * Calls shortClick before dismissing, so the listener runs while the dialog is still showing.
     */
    class ShortClickListener implements View.OnClickListener {
        final PostDialog dialog;
        final DiaClickListener listener;

        ShortClickListener(PostDialog dialog, DiaClickListener listener) {
            this.dialog = dialog;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            List<Object> list = new ArrayList<>();
            list.add(v);
            MobileDispatcher.monitorListener(list, "com/evlenor/view/PostDialog$1", "onClick", "onClick(Landroid/view/View;)V");
            listener.shortClick();
            dialog.dismiss();
        }
    }


}
