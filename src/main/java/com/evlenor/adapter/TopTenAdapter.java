/*
 * Ranks companies in list order with a medal background for the top three, showing each company's
 * name and nMoney with two decimals.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.CompanyRanking;
import com.evlenor.tmh.R;

import java.text.DecimalFormat;
import java.util.List;

public class TopTenAdapter extends HAdapter<CompanyRanking> {



	private Context ctx;

	public TopTenAdapter(Context ctx,
			List<CompanyRanking> list) {
		super(ctx, list, R.layout.list_item_top10);
		this.ctx = ctx;
	}


	@Override
	public void setItemView(HViewHolder holder, final CompanyRanking bean, int position) {
		TextView top = (TextView) holder.findViewById(R.id.top);
		TextView ranking = (TextView) holder.findViewById(R.id.ranking);
		TextView company = (TextView) holder.findViewById(R.id.company);
		TextView money = (TextView) holder.findViewById(R.id.money);

		// Rows 0 to 2 get medal drawables and larger rank text. The else branch resets the
		// background and size, so a recycled top-three view loses its medal.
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

		company.setText(bean.getName());
		DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
		// Parsing throws for null or non-numeric nMoney; for example, "7" shows "7.00".
		String total_pirce_str = df.format(Float.parseFloat(bean.getnMoney()));
		money.setText(total_pirce_str+"");
	}

}
