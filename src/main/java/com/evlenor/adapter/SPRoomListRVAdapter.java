/*
 * Binds a list of Area records to room rows in a RecyclerView, with an optional header view at
 * position 0 that shifts every data row down by one. onBindViewHolder fills each row from its
 * Area, including at most two room summaries, and attaches three click listeners that use this
 * adapter's mContext. The share listener calls back into initPosView, which fills two poster
 * layouts with up to six rooms, the current user's details and a QR code for the area's room link.
 * getItemViewType, getItemCount and getRealPosition must all apply the same header offset.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.Area;
import com.evlenor.model.RoomDetailList;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.tmh.R;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.DrawableCenterTextView;
import com.evlenor.view.FlowLayout;
import com.evlenor.view.GlideRoundTransform;
import com.evlenor.view.RoundAngleImageView;
import com.evlenor.view.ZXingUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cloudwise.agent.app.mobile.g2.BitmapInjector;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

import wg.lcy.http.Util;

public class SPRoomListRVAdapter extends RecyclerView.Adapter<SPRoomListRVAdapter.BLHolder> implements HttpResult {

    private int type = 3;
    /**
     * Package-private so the click listeners can start screens and inflate layouts with it.
     */
    Context mContext;
    /**
     * After the first setData this is the caller's own list object, so later appends and clearData
     * change that same list.
     */
    private List<Area> mList;

    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_NORMAL = 1;
    /**
     * When non-null, position 0 is this view and data index is position minus 1; when null,
     * positions map straight to mList.
     */
    private View mHeaderView;
    public SPRoomListRVAdapter(Context context) {
        this.mContext = context;
    }

    public List<Area> getList() {
        return mList;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Tells the RecyclerView that one item appeared at 0, which matches the extra item
        // getItemCount now returns.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * HttpResult callbacks with fixed answers: no context, no lifecycle transformer, never
     * destroyed.
     */
    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        return null;
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }


    /**
     * Holds one row's views, looked up once per holder so that binding does not search the view
     * tree again.
     */
    public static class BLHolder extends RecyclerView.ViewHolder {
        private TextView lj, name, price, promotionNum;
        private RoundAngleImageView imageView;
        private TextView topNum, city, buidingTag,gyTag;
        private FlowLayout tags;
        private TextView address;
        private TextView yTips;
        private DrawableCenterTextView oneStep, wechart;
        private ConstraintLayout root;
        private LinearLayout roomsLinear;
        public BLHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            topNum = view.findViewById(R.id.topNum);
            city = view.findViewById(R.id.city);
            buidingTag = view.findViewById(R.id.buidingTag);
            gyTag = view.findViewById(R.id.gyTag);
            tags = view.findViewById(R.id.tags);
            address = view.findViewById(R.id.address);
            yTips = view.findViewById(R.id.wd_promote_commission);

            oneStep = view.findViewById(R.id.one_key_promote);
            wechart = view.findViewById(R.id.wechat_share);
            root = view.findViewById(R.id.root);
            roomsLinear = view.findViewById(R.id.roomsLinear);
        }
    }

    /**
     * The first call adopts the given list and later calls append to it. Example: setData with 10
     * areas and then with 5 leaves 15 rows. A null list on a later call makes addAll throw
     * NullPointerException.
     */
    public void setData(List<Area> list) {
        if (mList != null) {
            mList.addAll(list);
        } else {
            this.mList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with a header: position 0 gives TYPE_HEADER, and position 3 gives TYPE_NORMAL
        // and binds mList index 2.
        if(mHeaderView == null ){
            return  TYPE_NORMAL;
        }
        if(position == 0){
            return  TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }


    @Override
    public BLHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The header type reuses the single mHeaderView instance; every other type inflates a
        // fresh list_item_sproom row.
        View view = mHeaderView != null && viewType ==  TYPE_HEADER?mHeaderView:LayoutInflater.from(mContext).inflate(R.layout.list_item_sproom, viewGroup, false);
        return new SPRoomListRVAdapter.BLHolder(view);
    }

    @Override
    public void onBindViewHolder(BLHolder holder, int i) {
        // Header rows carry no Area, so nothing is bound.
        if(getItemViewType(i) ==  TYPE_HEADER){
            return;
        }
        if (null != mList) {
            // The index comes from the holder's layout position with the header offset removed,
            // not from i.
            Area items =
                    mList.get(getRealPosition(holder));
            if (null != items) {
                // gyTag shows only when YjdNumber parses to 3.0 or more: "3.5" shows it and "2"
                // hides it. A non-numeric value makes parseDouble throw NumberFormatException.
                if(items.getYjdNumber() !=null && items.getYjdNumber().trim().length() >0&&Double.parseDouble(items.getYjdNumber())>=3.0){
                    holder.gyTag.setVisibility(View.VISIBLE);
                }else{
                    holder.gyTag.setVisibility(View.GONE);
                }
                // Images load through the application context; a missing file id and a load error
                // both show the banner drawable.
                if (null != items.getFileId()&&items.getFileId().trim().length() > 0) {
                    Glide.with(Util.getApplication()).load(items.getFileId())
                            .error(R.drawable.banner)
                            .into(holder.imageView);
                } else {
                    Glide.with(Util.getApplication()).load(R.drawable.banner)
                            .into(holder.imageView);
                }
                // The literal text "null" counts as no description, just like null or blank.
                if (null != items.getDescription()&&!"null".equals(items.getDescription())&&items.getDescription().trim().length() > 0) {
                    holder.topNum.setVisibility(View.VISIBLE);
                    holder.topNum.setText(items.getDescription());
                } else
                    holder.topNum.setVisibility(View.GONE);
                if (null != items.getProductType() && items.getProductType().trim().length() > 0) {
                    holder.buidingTag.setVisibility(View.VISIBLE);
                    holder.buidingTag.setText(items.getProductType());
                } else {
                    holder.buidingTag.setVisibility(View.GONE);
                }
                // The city line is "city region": city A with region B gives "A B". With only a
                // city it keeps a trailing space; with only a region it is just the region.
                StringBuffer buffer = new StringBuffer();
                if (null != items.getRealCity() && !items.getRealCity().equals("null") && items.getRealCity().trim().length() > 0) {
                    buffer.append(items.getRealCity());
                    buffer.append(" ");
                }
                if (null != items.getRegion() && !items.getRegion().equals("null") && items.getRegion().trim().length() > 0) {
                    buffer.append(items.getRegion());
                }
                holder.city.setText(buffer.toString());
                // Prefers the display name and falls back to areaname when it is null or blank.
                if (null != items.getShowAreaName() && items.getShowAreaName().trim().length() > 0) {
                    holder.address.setText(items.getShowAreaName());
                } else {
                    holder.address.setText(items.getAreaname());
                }
                // Commission text depends on the role. No user, or role C, sees the join-store
                // prompt. Role B sees the ask-manager prompt only when the IsViewCommission
                // preference is "false". Everyone else sees the Yjd value, or zwgb when it is
                // empty.
                if (User.getUser() == null || (User.getUser() != null && "C".equals(User.getUser().getRole()))) {
                    holder.yTips.setText(mContext.getString(R.string.join_store_to_see_commission));
                } else if (User.getUser() != null && "B".equals(User.getUser().getRole()) && "false".equals(SharedPreferenceUtils.getPrefString(MyApplication.ctx, "IsViewCommission"))) {
                    holder.yTips.setText(mContext.getString(R.string.please_ask_store_manager_to_understand));
                } else {
                    if (User.getUser() != null) {
                        if (StringUtil.isNotNullOrEmpty(items.getYjd())) {
                            holder.yTips.setText(items.getYjd());
                        } else {
                            holder.yTips.setText(mContext.getResources().getString(R.string.zwgb));
                        }
                    }
                }
                // Rows are recycled, so the previous Area's tags must be removed before this row's
                // tags are added.
                holder.tags.removeAllViews();
                if (items.getLables()!= null) {
                    // Labels are comma separated; blank items and the text "null" are dropped, so
                    // "a,,null,b" yields the tags a and b.
                    String[] s = items.getLables().split(",");
                    if (null != s && s.length > 0) {
                        RelativeLayout.LayoutParams params;
                        holder.tags.removeAllViews();
                        for (String tagItem : s) {
                            if (null != tagItem && tagItem.trim().length() > 0&&!"null".equals(tagItem)) {
                                // The padding of 8 is in raw pixels, unlike the dp-based height
                                // and margins.
                                params = new RelativeLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                        mContext.getResources().getDimensionPixelOffset(R.dimen.dp20));
                                params.setMargins(mContext.getResources().getDimensionPixelOffset(R.dimen.dp5), 0, mContext.getResources().getDimensionPixelOffset(R.dimen.dp5), 0);
                                TextView textView = new TextView(mContext);
                                textView.setText(tagItem);
                                textView.setTextSize(10f);
                                textView.setPadding(8, 0, 8, 0);
                                textView.setLayoutParams(params);
                                textView.setGravity(Gravity.CENTER);
                                textView.setTextColor(mContext.getResources().getColor(R.color.color_667793));
                                textView.setBackgroundResource(R.drawable.bg_radius_tags);
                                holder.tags.addView(textView);
                            }
                        }
                    }
                }
                // The FlowLayout is hidden when no label survived the filter, including when the
                // labels are null.
                if (holder.tags.getChildCount() <= 0) {
                    holder.tags.setVisibility(View.GONE);
                } else {
                    holder.tags.setVisibility(View.VISIBLE);
                }
                List<RoomDetailList> roomDetailList = items.getRoomDetailList();
                // Cleared first because recycled rows still hold the room views of the previous
                // Area.
                holder.roomsLinear.removeAllViews();
                if(roomDetailList != null){
                    View view;
                    holder.roomsLinear.removeAllViews();
                    int length = roomDetailList.size();
                    for(int j = 0;j < length; j++){
                        // Only the first two rooms are shown; a list of five fills rows 0 and 1.
                        if(j >= 2){
                            break;
                        }
                            RoomDetailList model = roomDetailList.get(j);
                            view = LayoutInflater.from(mContext).inflate(R.layout.detailroom_layout,null);
                            TextView roomTv = view.findViewById(R.id.room);
                            TextView typeTv = view.findViewById(R.id.type);
                            TextView priceTv = view.findViewById(R.id.price);
                            TextView discountTv = view.findViewById(R.id.discount);
                            priceTv.setText(model.getMiniAmount());
                            roomTv.setText(model.getRoomAddress());
                            if(model.getRoomInterval()!= null &&!"无".equals(model.getRoomInterval())&& model.getRoomInterval().trim().length()>0){
                                typeTv.setText(model.getBldArea());
                            }else{
                                typeTv.setText(model.getBldArea());
                            }
                        // Discount type 1 shows the price cut and type 2 shows the discount. A
                        // missing value shows "-", and any other type leaves the view's layout
                        // text.
                        if("1".equals(model.getDiscountType())) {
                            if (model.getDiscountPrice() != null) {
                                discountTv.setText(model.getDiscountPrice());
                            } else {
                                discountTv.setText("-");
                            }
                        }else if("2".equals(model.getDiscountType())){
                            if (model.getDiscount() != null) {
                                discountTv.setText(model.getDiscount());
                            } else{
                                discountTv.setText("-");
                            }
                        }
                        // The arrow icon appears only for type 1 with a real value. Room status 1
                        // uses the light arrow; any other status uses the grey one.
                        if ("1".equals(model.getRoomStatus())) {
                            if (!"-".equals(discountTv.getText().toString().trim())&&"1".equals(model.getDiscountType())) {
                                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.discount_down_arrow_light);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                discountTv.setCompoundDrawables(drawable, null, null, null);
                            }
                        }else{
                            if (!"-".equals(discountTv.getText().toString().trim())&&"1".equals(model.getDiscountType())) {
                                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.discount_down_arrow_grey);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                discountTv.setCompoundDrawables(drawable, null, null, null);
                            }
                        }

                        // Only the first room gets a top margin, so rooms are separated by a
                        // single dp10 bottom margin rather than two margins.
                        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.WRAP_CONTENT);
                            if(j == 0){
                                params.topMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.dp10);
                            }
                            params.bottomMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.dp10);
                            params.leftMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.dp10);
                            params.rightMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.dp10);
                            view.setLayoutParams(params);
                            holder.roomsLinear.addView(view);
                    }
                }


                // New listeners are created on every bind so that each one captures this row's
                // Area. root opens the detail screen, oneStep promotes, and wechart builds the
                // share poster.
                holder.root.setOnClickListener(new RoomDetailClickListener(this, items));
                holder.oneStep.setOnClickListener(new PromoteClickListener(this, items));
                holder.wechart.setOnClickListener(new SharePosterClickListener(this, items));
            }
        }
    }

    /**
     * Fills two freshly inflated poster layouts for one area. postView2 has six fixed room slots,
     * read into parallel lists indexed 0 to 5. postView1 shows the same rooms through an
     * SRoomPosterRVAdapter. Both get the current user's avatar, name and phone, the area name and
     * a QR code for the area's room link, so User.getUser() must be non-null.
     */
    final void initPosView(View postView1,View postView2,Area area) {
        TextView room = postView2.findViewById(R.id.room);
        TextView room2 = postView2.findViewById(R.id.room2);
        TextView room3 = postView2.findViewById(R.id.room3);
        TextView room4 = postView2.findViewById(R.id.room4);
        TextView room5 = postView2.findViewById(R.id.room5);
        TextView room6 = postView2.findViewById(R.id.room6);
        // These are parallel lists: index i in each list belongs to slot i of postView2.
        List<TextView> roomList = new ArrayList<>();
        roomList.add(room);
        roomList.add(room2);
        roomList.add(room3);
        roomList.add(room4);
        roomList.add(room5);
        roomList.add(room6);

        RelativeLayout item = postView2.findViewById(R.id.item);
        RelativeLayout item2 = postView2.findViewById(R.id.item2);
        RelativeLayout item3 = postView2.findViewById(R.id.item3);
        RelativeLayout item4 = postView2.findViewById(R.id.item4);
        RelativeLayout item5 = postView2.findViewById(R.id.item5);
        RelativeLayout item6 = postView2.findViewById(R.id.item6);

        List<RelativeLayout> itemList = new ArrayList<>();
        itemList.add(item);
        itemList.add(item2);
        itemList.add(item3);
        itemList.add(item4);
        itemList.add(item5);
        itemList.add(item6);


        TextView acontent = postView2.findViewById(R.id.areaContent);
        TextView acontent2 = postView2.findViewById(R.id.areaContent2);
        TextView acontent3 = postView2.findViewById(R.id.areaContent3);
        TextView acontent4 = postView2.findViewById(R.id.areaContent4);
        TextView acontent5 = postView2.findViewById(R.id.areaContent5);
        TextView acontent6 = postView2.findViewById(R.id.areaContent6);

        List<TextView> aContentList = new ArrayList<>();
        aContentList.add(acontent);
        aContentList.add(acontent2);
        aContentList.add(acontent3);
        aContentList.add(acontent4);
        aContentList.add(acontent5);
        aContentList.add(acontent6);

        TextView dcontent = postView2.findViewById(R.id.doorContent);
        TextView dcontent2 = postView2.findViewById(R.id.doorContent2);
        TextView dcontent3 = postView2.findViewById(R.id.doorContent3);
        TextView dcontent4 = postView2.findViewById(R.id.doorContent4);
        TextView dcontent5 = postView2.findViewById(R.id.doorContent5);
        TextView dcontent6 = postView2.findViewById(R.id.doorContent6);

        List<TextView> dContentList = new ArrayList<>();
        dContentList.add(dcontent);
        dContentList.add(dcontent2);
        dContentList.add(dcontent3);
        dContentList.add(dcontent4);
        dContentList.add(dcontent5);
        dContentList.add(dcontent6);

        TextView price = postView2.findViewById(R.id.price);
        TextView price2 = postView2.findViewById(R.id.price2);
        TextView price3 = postView2.findViewById(R.id.price3);
        TextView price4 = postView2.findViewById(R.id.price4);
        TextView price5 = postView2.findViewById(R.id.price5);
        TextView price6 = postView2.findViewById(R.id.price6);

        List<TextView> priceList = new ArrayList<>();
        priceList.add(price);
        priceList.add(price2);
        priceList.add(price3);
        priceList.add(price4);
        priceList.add(price5);
        priceList.add(price6);


        TextView orPrice = postView2.findViewById(R.id.orPrice);
        TextView orPrice2 = postView2.findViewById(R.id.orPrice2);
        TextView orPrice3 = postView2.findViewById(R.id.orPrice3);
        TextView orPrice4 = postView2.findViewById(R.id.orPrice4);
        TextView orPrice5 = postView2.findViewById(R.id.orPrice5);
        TextView orPrice6 = postView2.findViewById(R.id.orPrice6);

        List<TextView> orpriceList = new ArrayList<>();
        orpriceList.add(orPrice);
        orpriceList.add(orPrice2);
        orpriceList.add(orPrice3);
        orpriceList.add(orPrice4);
        orpriceList.add(orPrice5);
        orpriceList.add(orPrice6);


        TextView discoutPrice = postView2.findViewById(R.id.discoutPrice);
        TextView discoutPrice2 = postView2.findViewById(R.id.discoutPrice2);
        TextView discoutPrice3 = postView2.findViewById(R.id.discoutPrice3);
        TextView discoutPrice4 = postView2.findViewById(R.id.discoutPrice4);
        TextView discoutPrice5 = postView2.findViewById(R.id.discoutPrice5);
        TextView discoutPrice6 = postView2.findViewById(R.id.discoutPrice6);

        List<TextView> discoutpriceList = new ArrayList<>();
        discoutpriceList.add(discoutPrice);
        discoutpriceList.add(discoutPrice2);
        discoutpriceList.add(discoutPrice3);
        discoutpriceList.add(discoutPrice4);
        discoutpriceList.add(discoutPrice5);
        discoutpriceList.add(discoutPrice6);

        // Collects the rooms actually placed in slots, in order, for the RecyclerView on
        // postView1.
        List<RoomDetailList> shareRoomList = new ArrayList<>();
        if (area.getRoomDetailList() != null) {
            int roomLength = area.getRoomDetailList().size();
            for (int i = 0; i < roomLength; i++) {
                // At most six rooms fit; with eight rooms, indexes 6 and 7 are ignored.
                if (i >= 6) {
                    break;
                }
                RoomDetailList roomDetailList = area.getRoomDetailList().get(i);
                // A null room still uses up its index, so its slot keeps its inflated state and
                // the room is left out of shareRoomList.
                if (roomDetailList != null) {
                    itemList.get(i).setVisibility(android.view.View.VISIBLE);
                    roomList.get(i).setText(roomDetailList.getRoomAddress());
                    aContentList.get(i).setText(roomDetailList.getBldArea());
                    dContentList.get(i).setText(roomDetailList.getRoomInterval());
                    priceList.get(i).setText(roomDetailList.getMiniAmount());
                    orpriceList.get(i).setText("原价:" + roomDetailList.getZqTotal());
                    // ORing in the strike-through flag keeps the paint flags that are already set.
                    orpriceList.get(i).setPaintFlags(orpriceList.get(i).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // Status 1 rooms show their discount on a red circle at text size 6; other
                    // rooms show the sold text on a grey circle at size 8.
                    if("1".equals(roomDetailList.getRoomStatus())){
                        discoutpriceList.get(i).setBackgroundResource(R.mipmap.red_circle);
                        if("1".equals(roomDetailList.getDiscountType())) {
                            if (roomDetailList.getDiscountPrice() != null) {
                                discoutpriceList.get(i).setText("直降\n" + roomDetailList.getDiscountPrice());
                            } else {
                                discoutpriceList.get(i).setText("-");
                            }
                        }else if("2".equals(roomDetailList.getDiscountType())){
                            if (roomDetailList.getDiscount() != null) {
                                discoutpriceList.get(i).setText(roomDetailList.getDiscount());
                            } else{
                                discoutpriceList.get(i).setText("-");
                            }
                        }
                        discoutpriceList.get(i).setTextSize(6);
                    }else{
                        discoutpriceList.get(i).setBackgroundResource(R.mipmap.grey_circle);
                        discoutpriceList.get(i).setText(mContext.getResources().getString(R.string.sold));
                        discoutpriceList.get(i).setTextSize(8);

                    }
                    shareRoomList.add(roomDetailList);
                }

            }
        }



        // Header block of postView1: the avatar, contact name and phone of the current user.
        ImageView header = postView1.findViewById(R.id.header);
        RequestManager biltt = Glide.with(mContext.getApplicationContext());
        // Using the application context ties the image load to the application's lifecycle rather
        // than to an activity's.
        biltt.load(User.getUser().getHeadImage()).error(R.mipmap.poster_head).centerCrop().transform(new CenterCrop(),new GlideRoundTransform(15,false)).into(header);
        TextView contract = postView1.findViewById(R.id.contract);
        TextView phone = postView1.findViewById(R.id.phone);
        contract.setText(User.getUser().getName());
        phone.setText(User.getUser().getHandTel());
        SRoomPosterRVAdapter mAdapter = new SRoomPosterRVAdapter(mContext);
        RecyclerView rv = postView1.findViewById(R.id.postRV);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        TextView areaName = postView1.findViewById(R.id.areaName);
        TextView areaName2 = postView2.findViewById(R.id.areaName);
        // Room link: "{AreaId}" in the configured template is replaced by the area id, and then
        // the query parameters and role are appended. For example, "rooms/{AreaId}" with id 42
        // becomes "rooms/42" followed by the parameters.
        String url = WebViewConfig.getConfig().getZsAllRoom();
        url = url.replace("{AreaId}",area.getAreaid());
        url += SystemUtils.getQparames() + "&role=" + SystemUtils.getRoleStr();
        // The name falls back to areaname when the display name is null or empty, and both poster
        // views get the same name.
        if (area != null) {
            if(area.getShowAreaName() != null && area.getShowAreaName().length() > 0){
                areaName.setText(area.getShowAreaName());
                areaName2.setText(area.getShowAreaName());
            }else {
                areaName.setText(area.getAreaname());
                areaName2.setText(area.getAreaname());
            }
            // This second pass is a regex replaceAll of any remaining literal AreaId text, which
            // now also covers the appended parameters.
            url = url.replaceAll("AreaId", area.getAreaid());
        }
        rv.setLayoutManager(llm);
        rv.setAdapter(mAdapter);
        // shareRoomList holds up to six rooms, the same ones placed in postView2's slots.
        mAdapter.setData(shareRoomList);


        // postView2 gets the same user header as postView1.
        ImageView header2 = postView2.findViewById(R.id.header);
        RequestManager biltt2 = Glide.with(mContext.getApplicationContext());
        biltt2.load(User.getUser().getHeadImage()).error(R.mipmap.poster_head).centerCrop().transform(new CenterCrop(),new GlideRoundTransform(15,false)).into(header2);
        TextView contract2 = postView2.findViewById(R.id.contract);
        TextView phone2 = postView2.findViewById(R.id.phone);
        contract2.setText(User.getUser().getName());
        phone2.setText(User.getUser().getHandTel());
        boolean  isfragement  = false;
        // An isFx preference equal to "1" selects the launcher icon as the logo; anything else,
        // including a missing value, selects logo_round_wd.
        if ("1".equals(SharedPreferenceUtils.getPrefString(mContext, "isFx"))) {
            isfragement = true;
        }
        // Logo drawn in the middle of the QR code
        int logoRes = isfragement ? R.drawable.ic_launcher : R.drawable.logo_round_wd;
        ImageView qrCode = postView1.findViewById(R.id.qrCode);
        // The QR size is taken from the image view's width and height as they stand at this call.
        int width = qrCode.getWidth();
        int height = qrCode.getHeight();
        Bitmap qrBitmap = ZXingUtils.createQRImage(url, width, height,
                BitmapInjector.decodeResource(mContext.getResources(), logoRes, "android.graphics.BitmapFactory", "decodeResource"));
        qrCode.setImageBitmap(qrBitmap);

        // The second QR code uses the same url and decodes the logo again for its own bitmap.
        ImageView qrCode2 = postView2.findViewById(R.id.qrCode);
        qrCode2.setImageBitmap(ZXingUtils.createQRImage(url, qrCode2.getWidth(), qrCode2.getHeight(),
                BitmapInjector.decodeResource(mContext.getResources(), logoRes, "android.graphics.BitmapFactory", "decodeResource")));
    }

    @Override
    public int getItemCount() {
        // Example: 10 areas give 10 items, or 11 with a header; a null list gives 0, or 1 with a
        // header.
        if (mHeaderView == null) {
            return mList == null ? 0 : mList.size();
        } else {
            return 1 + (mList == null ? 0 : mList.size());
        }
    }

    /**
     * Empties the list in place. This is the caller's list object from the first setData, and no
     * change notification is sent.
     */
    public void clearData() {
        if (null != mList) {
            mList.clear();
        }
    }

    public int getRealPosition(BLHolder holder) {
        // Example with a header: layout position 3 gives mList index 2. The header itself would
        // give -1, which onBindViewHolder never asks for.
        final int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }
}
