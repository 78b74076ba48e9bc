/*
 * Binds each building-update item into a list row: title, creation time, a styled content line and
 * an image loaded with Glide. The content line joins the item's type and content text, and a
 * rounded-background span marks only the type prefix. Each bind attaches a new copy listener and a
 * new image listener, each holding this adapter and the row's item.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.frame.Url;
import com.evlenor.model.BuildingDynamic;
import com.evlenor.service.RadiusBgSpan;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;
import com.evlenor.view.RoundRectImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class BuildingDynamicAdapter extends HAdapter<BuildingDynamic> {

	/**
	 * Kept package-visible because the click listeners read it through the adapter to reach the
	 * clipboard and to show the image dialog.
	 */
	Context ctx;
	private List<BuildingDynamic> mList;

	public BuildingDynamicAdapter(Context context, List<BuildingDynamic> alllsit) {
		super(context, alllsit, R.layout.list_item_building_dynamic);
		mList = alllsit;
		this.ctx = context;
	}

	@Override
	public void setItemView(HViewHolder hViewHolder, final BuildingDynamic o,
							int position) {
		LinearLayout root = (LinearLayout) hViewHolder.findViewById(R.id.root);
		RoundRectImageView dynamic_img = (RoundRectImageView) hViewHolder.findViewById(R.id.building_dynamic_img);
		TextView title = (TextView) hViewHolder.findViewById(R.id.title);
		TextView content = (TextView) hViewHolder.findViewById(R.id.building_dynamic_tv);
		TextView time = (TextView) hViewHolder.findViewById(R.id.building_dynamic_time);
		TextView copy = (TextView) hViewHolder.findViewById(R.id.one_key_copy);
		title.setText(o.getTitle());
		time.setText(o.getCreatedDate());

		// Example: type "Sale" and content "Opens today" give "SaleOpens today", and the span
		// below covers indexes 0 to 4, which is the type only.
		SpannableString sp = new SpannableString(o.getType()+o.getContent());

		RadiusBgSpan bgSpan = new RadiusBgSpan(ctx, ctx.getResources()
				.getColor(R.color.red5),ctx.getResources().getColor(R.color.red4),5,12,0);
		bgSpan.setRightMarginDpValue(UtilTools.dip2px(5.0F));
		sp.setSpan(bgSpan, 0,o.getType().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		Glide.with(ctx).load(Url.WDPREVIEW + o.getImagin())
				.into(dynamic_img);


		content.setText(sp);
		copy.setOnClickListener(new DynamicCopyClickListener(this, o));
		dynamic_img.setOnClickListener(new DynamicImageClickListener(this, o));
	}

}
