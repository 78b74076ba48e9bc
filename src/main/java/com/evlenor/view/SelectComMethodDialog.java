/*
 * A bottom dialog offering three commission settlement options, each a TextView whose selected
 * state marks the chosen one, with a details toggle for each. The first option starts selected and
 * gets a small badge label appended. Tapping another option moves the selection, reports it to the
 * listener and dismisses, while tapping the current one only dismisses. Each details toggle
 * inserts or removes an HTML description directly after its option's row in the content container.
 * Window gravity and size are applied once, on the first show.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.content.res.AppCompatResources;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlenor.adapter.BaseRecyclerAdapter2;
import com.evlenor.service.RoundBackgroundColorSpan;
import com.evlenor.tmh.R;

public class SelectComMethodDialog extends Dialog {
    private BaseRecyclerAdapter2.OnItemClickListener<Object> listener;
    private ViewGroup mContent;
    private boolean isInitAttr;
    private View cur;
    /**
     * HTML descriptions indexed 0 to 2, in the order of the three details toggles wired in the
     * constructor.
     */
    private String[] describe = {
            "1、无需提供发票，一步完成结佣申请；<br>2、实际结算佣金为佣金总额的<font color='#ff293c'>90%</font>",
            "1、需提供<font color='#ff293c'>免税</font>增值税普通发票；<br>2、实际结算佣金为佣金总额的<font color='#ff293c'>93%</font>",
            "1、需提供<font color='#ff293c'>6%</font>增值税专用发票；<br>2、实际结算佣金为佣金总额的<font color='#ff293c'>100%</font>"
    };
    /**
     * Settlement type passed by the caller; onJyType compares it with one fixed value.
     */
    private String JyType;

    public SelectComMethodDialog(Context context,String jyType) {
        super(context, R.style.mdialog);
        JyType=jyType;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setContentView(R.layout.dialog_select_com_method);
        mContent = findViewById(R.id.content);
        findViewById(R.id.back).setOnClickListener(view-> dismiss());
        TextView extreme_speed = findViewById(R.id.extreme_speed);
        TextView fast = findViewById(R.id.fast);
        TextView ordinary = findViewById(R.id.ordinary);
        // Texts are replaced before the label is appended, since a later setText would drop the
        // label.
        onJyType(extreme_speed,fast,ordinary);

        extreme_speed.append("  ");
        extreme_speed.append(getLabel());
        extreme_speed.setSelected(true);
        cur=extreme_speed;
        // One listener is shared by the three options; the item listener receives the view with a
        // null item and position -1.
        View.OnClickListener onClickListener=view->{
            if(cur!=view){
                view.setSelected(true);
                cur.setSelected(false);
                cur=view;
                if(listener!=null)listener.onItemClick(view,null,-1);
            }
            dismiss();
        };
        extreme_speed.setOnClickListener(onClickListener);
        fast.setOnClickListener(onClickListener);
        ordinary.setOnClickListener(onClickListener);

       findViewById(R.id.extreme_speed_details).setOnClickListener(view-> dealDetailsClick(view,0));
        findViewById(R.id.fast_details).setOnClickListener(view-> dealDetailsClick(view,1));
        findViewById(R.id.ordinary_details).setOnClickListener(view-> dealDetailsClick(view,2));
    }

    private void onJyType(TextView extreme_speed, TextView fast, TextView ordinary) {
        // Only this exact value changes the option texts; any other value, including null, keeps
        // the texts from the layout.
        if("常规结佣".equals(JyType)){
            extreme_speed.setText("快速结佣(无需发票)，15个工作日");
            fast.setText("普通结佣（电子发票），45个工作日");
            ordinary.setText("普通结佣（纸质发票），45个工作日");
        }
    }

    private void dealDetailsClick(View view,int position) {
        // The slot right after the row holding this toggle; this assumes that row is a direct
        // child of mContent.
        int index = mContent.indexOfChild((View) view.getParent()) + 1;
        // The toggle's selected state records whether its description is shown, so it is flipped
        // at the end.
        boolean selected = view.isSelected();
        if (selected) {
            mContent.removeViewAt(index);
            setText(((TextView) view), R.string.details, R.drawable.arrow_down);
        } else {
            mContent.addView(getDetailsView(position), index);
            setText(((TextView) view), R.string.close, R.drawable.arrow_up3);
        }
        view.setSelected(!selected);
    }

    @Override
    public void show() {
        super.show();
        // Attributes are set after super.show, and only the first time, stretching the window
        // across the bottom.
        if(!isInitAttr){
            isInitAttr=true;
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.gravity= Gravity.BOTTOM;
            attributes.width= WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height=WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(attributes);
        }
    }

    public void setOnItemClickListener(BaseRecyclerAdapter2.OnItemClickListener<Object> onItemClickListener){
            listener=onItemClickListener;
    }

    private SpannableString getLabel(){
        SpannableString spannableString = new SpannableString(getContext().getString(R.string.promote));
        // The promote text is shrunk to 70% and wrapped in a RoundBackgroundColorSpan built from
        // old_red and white.
        spannableString.setSpan(new RelativeSizeSpan(0.7f),0,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RoundBackgroundColorSpan(getContext().getResources().getColor(R.color.old_red), Color.WHITE),0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private View getDetailsView(int position) {
        // Inflated against mContent for its layout params but not attached; dealDetailsClick
        // inserts it.
        TextView textView =(TextView) getLayoutInflater().inflate(R.layout.item_select_com_details, mContent, false);
        textView.setText(Html.fromHtml(describe[position]));
        return textView;
    }

    private void setText(TextView view, @StringRes int text, @DrawableRes int iconId) {
        view.setText(text);
        Drawable drawable = AppCompatResources.getDrawable(getContext(), iconId);
        // setCompoundDrawables draws nothing without bounds, so the drawable gets its intrinsic
        // size and goes at the right end.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }
}
