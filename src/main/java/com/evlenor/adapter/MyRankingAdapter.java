/*
 * Fills each row of the my-ranking list with one MyRanking entry. It shows the rank, the name, the
 * promotion, deal-amount and deal-count figures with localized unit suffixes, and a count pair. It
 * then picks a smaller text size for the four figure fields unless the context is reported as
 * Chinese.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.MyRanking;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;

import java.text.DecimalFormat;
import java.util.List;

public class MyRankingAdapter  extends HAdapter<MyRanking> {
    private Context ctx;

    public MyRankingAdapter(Context ctx, List<MyRanking> data) {
        super(ctx, data, R.layout.list_item_my_ranking);
        // Kept so setItemView can read the unit suffix strings and pass the context to
        // UtilTools.isZh.
        this.ctx = ctx;
    }

    @Override
    public void setItemView(HViewHolder holder, MyRanking data, int position) {
        TextView top = (TextView) holder.findViewById(R.id.top);
        TextView ranking = (TextView) holder.findViewById(R.id.ranking);
        TextView name = (TextView) holder.findViewById(R.id.name);
        TextView promteNumber = (TextView) holder.findViewById(R.id.promote_number);
        TextView dealAmount = (TextView) holder.findViewById(R.id.deal_amount);
        TextView dealNumber = (TextView) holder.findViewById(R.id.deal_number);
        TextView sellRate = (TextView) holder.findViewById(R.id.sell_rate);

        // Built on every bind. The "0.00" pattern always gives exactly two decimals, so "12.5" is
        // shown as "12.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数
        ranking.setText(data.getRankNum());
        ranking.setTextSize(18f);
        name.setText(data.getName());
        promteNumber.setText(data.getTjNum()+ctx.getString(R.string.per_person));
        // nMoney arrives as a String and is parsed before formatting. A null or non-numeric value
        // makes Float.parseFloat throw, which aborts binding this row.
        String nMoney = decimalFormat.format(Float.parseFloat(data.getnMoney()));//返回的是String类型的
        dealAmount.setText(nMoney+ctx.getString(R.string.ten_million));
        dealNumber.setText(data.getCjNum()+ctx.getString(R.string.set_of));
        // This is plain text joining the two counts, not a computed ratio. With cjNum 3 and tjNum
        // 10 it shows "3/10".
        sellRate.setText(data.getCjNum()+"/"+data.getTjNum());
        // setTextSize(float) uses sp units, so the four value fields are 13sp when isZh is true
        // and 11sp otherwise.
        if(UtilTools.isZh(ctx)) {
            promteNumber.setTextSize(13f);
            dealAmount.setTextSize(13f);
            dealNumber.setTextSize(13f);
            sellRate.setTextSize(13f);
        }else {
            promteNumber.setTextSize(11f);
            dealAmount.setTextSize(11f);
            dealNumber.setTextSize(11f);
            sellRate.setTextSize(11f);
        }
    }
}
