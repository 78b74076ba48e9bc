/*
 * Builds the single end-of-list section under view type 1001. It creates in code a horizontal row
 * with a thin divider on each side of a short centred text, instead of inflating a layout.
 */
package com.evlenor.tmh.main.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.android.util.AppHelper;
import com.evlenor.tmh.R;

public class FooterAdapter extends BaseHomeAdapter {

    public FooterAdapter(RecyclerView.RecycledViewPool pool) {
        // Layout id 0 is never inflated, because onCreateViewHolder is overridden here.
        super(1001, 0, null);
        helper = new SingleLayoutHelper();
        // Only one footer is ever shown, so the shared pool keeps at most one spare view of type
        // 1001; pool must be non-null.
        pool.setMaxRecycledViews(1001, 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LinearLayout linearLayout = new LinearLayout(viewGroup.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        // A new LinearLayout is horizontal by default, so the children sit line, text, line from
        // left to right.
        addLineView(linearLayout);
        addTextView(linearLayout);
        addLineView(linearLayout);
        return new RecyclerView.ViewHolder(linearLayout) {
        };
    }

    private void addLineView(LinearLayout linearLayout) {
        View view = new View(linearLayout.getContext());
        // Width 0 with weight 1 makes both lines share equally the space left after the text; the
        // height is 1dp converted to pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, AppHelper.dip2px(linearLayout.getContext(), 1));
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(linearLayout.getContext().getResources().getColor(R.color.dividing_line));
        linearLayout.addView(view);
    }

    private void addTextView(LinearLayout linearLayout) {
        TextView textView = new TextView(linearLayout.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setText(R.string.i_have_the_bottom_line);
        textView.setTextColor(linearLayout.getContext().getResources().getColor(R.color.gray2));
        // The single-argument setTextSize takes scaled pixels, so this is 10sp.
        textView.setTextSize(10);
        textView.setGravity(Gravity.CENTER);
        int padding = AppHelper.dip2px(linearLayout.getContext(), 25);
        textView.setPadding(padding, padding, padding, padding);
        linearLayout.addView(textView);
    }

}
