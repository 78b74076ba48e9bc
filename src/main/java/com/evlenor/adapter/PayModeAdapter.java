/*
 * Binds each PayMode in the list to a row of the list_pay_mode layout, showing the mode's name,
 * one generated text line per discount entry, and the amount string. HAdapter inflates the layout
 * and calls setItemView for each position. setItemView looks up the row's views, clears the
 * discount container and refills it, so a recycled row never keeps lines from an earlier item.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.PayMode;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;

import java.util.List;

public class PayModeAdapter extends HAdapter<PayMode> {
    private List<PayMode> payList;
    private String areaId;
    private String city;
    private String averaPrice;
    private String subscribeUrl;
    private Context ctx;
    /**
     * These view fields are reassigned on every setItemView call, so between calls they point only
     * at the row bound most recently and hold no per-row state.
     */
    TextView  pay_way ;
    TextView  total_price_after_discount;
    TextView  total_price_after_discount_tv ;
    LinearLayout   ll ;

    ConstraintLayout root;
    TextView  pay_way1 ;
    TextView   pay_way2 ;
    TextView pay_way3 ;

    /**
     * Hands the layout id to HAdapter and keeps the same list reference, so setItemView reads
     * items by position from the list given here.
     */
    public PayModeAdapter(Context context, List<PayMode> list) {
        super(context, list, R.layout.list_pay_mode);
        this.payList = list;
        this.areaId = areaId;
        this.city = city;
        this.averaPrice = averaPrice;
        this.subscribeUrl = subscribeUrl;
        this.ctx = context;
    }

    @Override
    public void setItemView(HViewHolder holder, final PayMode item, final int position) {
        root = (ConstraintLayout)holder.findViewById(R.id.root);
         ll = (LinearLayout)holder.findViewById(R.id.ll);
         ll.removeAllViews();
         pay_way = (TextView)holder.findViewById(R.id.pay_way);
         total_price_after_discount = (TextView)holder.findViewById(R.id.total_price_after_discount);
         total_price_after_discount_tv = (TextView)holder.findViewById(R.id.total_price_after_discount_tv);
        pay_way.setText(payList.get(position).getName());
        // A null or empty discount list leaves ll with no children, since it was already emptied
        // above.
        if (payList.get(position).getDisCount() != null && payList.get(position).getDisCount().size() > 0) {
            TextView tv;
            for (int i = 0; i < payList.get(position).getDisCount().size(); i++) {
                // Both branches build the same styled line. Only the view id differs, taken from
                // the loop index, so three discounts get ids 0, 1 and 2.
                if (i==0){
                     tv = new TextView(ctx);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each line gets a 14 dp top margin, converted to pixels by UtilTools.dip2px,
                    // which spaces it from the line above.
                    params.setMargins(0, UtilTools.dip2px(14f), 0, 0);
                    tv.setLayoutParams(params);
                    tv.setGravity(Gravity.LEFT);
                    tv.setText(payList.get(position).getDisCount().get(0).getZkName());
                    tv.setTextSize(14f);
                    tv.setTextColor(ctx.getResources().getColor(R.color.gray21));
                    tv.setId(0);
                }else {
                     tv = new TextView(ctx);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, UtilTools.dip2px(14f), 0, 0);
                    tv.setLayoutParams(params);
                    tv.setText(payList.get(position).getDisCount().get(i).getZkName());
                    tv.setGravity(Gravity.LEFT);
                    tv.setTextSize(14f);
                    tv.setTextColor(ctx.getResources().getColor(R.color.gray21));
                    tv.setId(i);
                }

                 // Lines are appended here after ll was cleared at the start of this method.
                 ll.addView(tv);
            }

        }
        // The amount is shown exactly as getAmount returns it, with no formatting.
        total_price_after_discount_tv.setText(payList.get(position).getAmount());

    }

    /**
     * Holds nothing beyond the row view it passes to RecyclerView.ViewHolder.
     */
    static class MyStaggeredRecyclerHolder extends RecyclerView.ViewHolder {

        public MyStaggeredRecyclerHolder(View itemView) {
            super(itemView);
        }
    }
}
