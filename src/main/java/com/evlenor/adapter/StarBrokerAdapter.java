/*
 * Ranks brokers in list order. Each row shows the rank as position+1, with a medal background for
 * the first three, plus the name, tjNum and cjNum counts, nMoney as an amount and a cjNum/tjNum
 * ratio. The four figure texts use a different size depending on whether UtilTools reports a
 * Chinese locale.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.AgentRanking;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;

import java.text.DecimalFormat;
import java.util.List;

public class StarBrokerAdapter extends HAdapter<AgentRanking> {



	private Context ctx;

	public StarBrokerAdapter(Context ctx,
							 List<AgentRanking> list) {
		super(ctx, list, R.layout.list_item_star_broker);
		this.ctx = ctx;
	}


	@Override
	public void setItemView(HViewHolder holder, final AgentRanking bean, int position) {
		TextView top = (TextView) holder.findViewById(R.id.top);
		TextView ranking = (TextView) holder.findViewById(R.id.ranking);
		TextView name = (TextView) holder.findViewById(R.id.name);
		TextView promote_number = (TextView) holder.findViewById(R.id.promote_number);
		TextView deal_amount = (TextView) holder.findViewById(R.id.deal_amount);
		TextView deal_number = (TextView) holder.findViewById(R.id.deal_number);
		TextView sell_rate = (TextView) holder.findViewById(R.id.sell_rate);

		// Rows 0 to 2 get medal drawables and larger rank text. Every other row resets to white
		// and size 15, so a recycled top-three view loses its medal.
		if(position == 0){
			top.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.top1_m));
			ranking.setTextSize(18);
		}else if(1 == position){
			top.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.top2_m));
			ranking.setTextSize(18);
		}else if(2 == position){
			top.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.top3_m));
			ranking.setTextSize(18);
		}else{
			top.setBackgroundColor(ctx.getResources().getColor(R.color.white));
			ranking.setTextSize(15);
		}

		ranking.setText((position+1)+"");

		name.setText(bean.getName());
		promote_number.setText(bean.getTjNum() + ctx.getString(R.string.per_person));
		DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
		// nMoney is parsed as a float and shown with exactly two decimals, so "12.5" gives
		// "12.50". A null or non-numeric value throws here.
		String total_pirce_str = df.format(Float.parseFloat(bean.getnMoney()));
		deal_amount.setText(total_pirce_str + ctx.getString(R.string.ten_million));
		deal_number.setText(bean.getCjNum()  + ctx.getString(R.string.set_of));
		// The ratio is plain text and nothing is divided: cjNum 3 and tjNum 10 give "3/10".
		sell_rate.setText(bean.getCjNum() + "/" + bean.getTjNum());

//		如果是中文 ，设置字体大小
		if (UtilTools.isZh(ctx)){
			promote_number.setTextSize(13);
			deal_amount.setTextSize(13);
			deal_number.setTextSize(13);
			sell_rate.setTextSize(13);
		}else{
			promote_number.setTextSize(11);
			deal_amount.setTextSize(11);
			deal_number.setTextSize(11);
			sell_rate.setTextSize(11);
		}

	}

}
