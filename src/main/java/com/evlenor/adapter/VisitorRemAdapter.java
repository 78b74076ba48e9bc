/*
 * Binds visitor records into recycled rows. logic resets every view on each bind: images, texts,
 * the unread view shown when getIsRemind is 0, and the phone row. Tapping dial asks for
 * confirmation, then calls tel.
 */
package com.evlenor.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.OnDialogListener;
import com.android.util.UIUtil;
import com.evlenor.model.UnRemindVisitor;
import com.evlenor.tmh.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class VisitorRemAdapter extends BaseRecyclerAdapter2<UnRemindVisitor> {

    /**
     * Cover images: on failure the banner drawable shows; loaded images are center-cropped, then
     * given corners of radius 15.
     */
    private RequestOptions roundOptions
            = new RequestOptions().
            error(R.drawable.banner).
            transform(new CenterCrop(), new RoundedCorners(15));

    private RequestOptions mCircleOptions
            = RequestOptions.bitmapTransform(new CircleCrop()).
            placeholder(R.drawable.avatar_s_m).
            error(R.drawable.avatar_s_m);

    @Override
    protected View mCreateViewHolder(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_visitor_rem, parent, false);
    }

    @Override
    protected void logic(ViewHolder holder, UnRemindVisitor visitor, int position) {
        //头像
        ImageView avatar = (ImageView) holder.getView(R.id.avatar);
        Glide.with(avatar).load(visitor.getHeadImgUrl()).apply(mCircleOptions).into(avatar);
        //名称
        holder.setText(R.id.name,visitor.getNickName());
        //图标
        ImageView icon = (ImageView) holder.getView(R.id.icon);
        // The thumbnail loads the local banner with the same rounding, so it shows while the cover
        // loads.
        Glide.with(icon).load(visitor.getAreanCover()).apply(roundOptions).
                thumbnail(Glide.with(icon).load(R.drawable.banner).apply(roundOptions)).
                into(icon);
        //小区名称
        holder.setText(R.id.area_name,visitor.getAreaName());
        //小区位置
        holder.setText(R.id.location,visitor.getProvince(),visitor.getCity());
        //均价
        holder.setText(R.id.price,visitor.getAveragePrice());
        //浏览时间
        holder.setText(R.id.time,"浏览时间：",visitor.getViewTime());
        //经纪人是否提醒
        holder.setVisibility(visitor.getIsRemind() == 0?View.VISIBLE:View.GONE,R.id.unread);

        //电话
        TextView phone = (TextView) holder.getView(R.id.phone);
        View dial = holder.getView(R.id.dial);

        String tel = visitor.getTel();
        if(!TextUtils.isEmpty(tel)) {

            // Phone and dial change together, so a recycled row that hid both for an empty number
            // shows both again.
            if(phone.getVisibility() == View.GONE) {
                phone.setVisibility(View.VISIBLE);
                dial.setVisibility(View.VISIBLE);
            }

            // The listener is replaced on every bind, so the dialog always uses the number of the
            // record now bound.
            dial.setOnClickListener(v -> {

                UIUtil.showAskDialog(ctx, String.format(v.getResources().getString(R.string.call_s), tel + ""), new OnDialogListener() {
                    @Override
                    public void onConfirmClick() {
                       // The position is read at confirm time rather than taken from the bind, so
                       // it follows later moves; it can be NO_POSITION if the row is gone.
                       VisitorRemAdapter.this.tel(tel, visitor, holder.getAdapterPosition());
                    }
                });
            });

            phone.setText(tel);

        } else {

            if(phone.getVisibility() == View.VISIBLE) {

                phone.setVisibility(View.GONE);
                dial.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called after the dial dialog is confirmed, with the number, the bound record and the row
     * position read at that moment.
     */
    protected void tel(String tel, UnRemindVisitor alCarePersonnelEntity, int pos) {

    }

}
