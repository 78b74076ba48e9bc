/*
 * Shows a list of room groups in a RecyclerView, with an optional header view at position 0 that
 * shifts every data index down by one. Each group row inflates one child view per room into its
 * contentLinear container and colours it by sale status and discount type. Tapping a room posts a
 * room-detail request and opens DetailRoomActivity with a House taken from the response, or built
 * from the room's own fields when the response has none. The checkDoor view opens
 * BuildingDetailActivity with a URL built from mArea.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.Constant;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.ConfessToRaise;
import com.evlenor.model.House;
import com.evlenor.model.RoomDetailList;
import com.evlenor.model.SRoomDeatilList;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.BuildingDetailActivity;
import com.evlenor.tmh.DetailRoomActivity;
import com.evlenor.tmh.R;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.utils.SystemUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SRoomDetailRVAdapter extends RecyclerView.Adapter<SRoomDetailRVAdapter.BLHolder>  implements HttpResult {

    Context mContext;
    /**
     * Stays null until the first setData call; after that it is the caller's own list, which later
     * setData calls append to.
     */
    private List<SRoomDeatilList> mList;

    /**
     * When non-null, this view is position 0; getItemCount adds one for it and getRealPosition
     * subtracts one to get back to list indexes.
     */
    private View mHeaderView;
    public static final int TYPE_HEADER = 0;  //表头
    public static final int TYPE_NORMAL = 1;  //数据项

    /**
     * areName and mArea are set only by the three-argument constructor; detailClick passes them on
     * as extras and checkDoorClick reads mArea's id and file id.
     */
    String areName = "";
    Area mArea;

    public SRoomDetailRVAdapter(Context c) {
        this.mContext = c;
    }

    public SRoomDetailRVAdapter(Context c,String areaName,Area area) {
        this.mContext = c;
        this.areName = areaName;
        this.mArea = area;
    }

    public List<SRoomDeatilList> getList() {
        return mList;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Tells RecyclerView that one row now sits at the top, so the existing data rows move down
        // by one position.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * The first call keeps the passed list by reference, and later calls addAll into it, so pages
     * build up. Once mList exists, the argument must be non-null, because addAll on a null
     * collection throws.
     */
    public void setData(List<SRoomDeatilList> list) {
        if(mList != null){
            mList.addAll(list);
        }else {
            mList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With no header every position is a data row; with a header only position 0 is the
        // header.
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }


    @Override
    public BLHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolder;
        // The header holder wraps the same View instance that setHeaderView received; it is not
        // inflated again.
        if(mHeaderView != null && viewType == TYPE_HEADER) {
            viewHolder = mHeaderView;
        } else {
            viewHolder = LayoutInflater.from(mContext).inflate(
                    R.layout.list_item_sproomdetail, parent, false);
        }

        return new BLHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(final BLHolder holder, int position) {
        // Header rows have no data to bind, so binding stops here.
        if (getItemViewType(position) == TYPE_HEADER)
            return;

        if (mList == null)
            return;

        // Uses the holder's layout position, not the position argument; with a header, layout
        // position 3 maps to list index 2.
        final SRoomDeatilList bBean = mList.get(getRealPosition(holder));
        if (bBean == null)
            return;

        // For example, a roomInterval of "A" and a salesCount of 5 produce "A(在售5套)".
        holder.type.setText(bBean.getRoomInterval() + "(在售" + bBean.getSalesCount() +"套)");

        // Holders are recycled, so room views from the group this holder showed before are cleared
        // first; without this they would pile up.
        holder.contentLinear.removeAllViews();

        if(bBean.getRoomList() == null) {
            return;
        }

        int count = bBean.getRoomList().size();

        for (int i = 0; i < count; i++) {
            final RoomDetailList bean = bBean.getRoomList().get(i);
            // Inflated with a null parent, so layout_* attributes on the root of the room layout
            // are not applied before addView.
            View view = LayoutInflater.from(mContext).inflate(R.layout.sroomdetailitem_layout, null);
            //房号
            TextView roomNum = (TextView)view.findViewById(R.id.roomNum);
            //建筑面积
            TextView builArea = (TextView)view.findViewById(R.id.builArea);
            //套价
            TextView tPrice = (TextView)view.findViewById(R.id.tPrice);
            //原价
            TextView orPrice = (TextView) view.findViewById(R.id.orPrice);
            // ORs in the strike-through flag so the paint's other flags are kept.
            orPrice.getPaint().setFlags(orPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            //优惠价
            TextView yh = (TextView)view.findViewById(R.id.yh);

            //箭头
            ImageView arrow = (ImageView)view.findViewById(R.id.arrow);

            //优惠提示
            TextView discountTips = (TextView)view.findViewById(R.id.discountTips);
            //已售
            ImageView sold = (ImageView)view.findViewById(R.id.sold);

            if(bean != null) {
                tPrice.setText(bean.getMiniAmount());//起售总价
                orPrice.setText(bean.getZqTotal());//原价
                roomNum.setText(bean.getRoomAddress());//房间号
                builArea.setText(bean.getBldArea());//建筑面积


                //优惠价格
                yh.setText(bean.getDiscountPrice());

                // Type "1" shows a price and type "2" shows a discount rate; either one falls back
                // to "-" when its value is null.
                if("1".equals(bean.getDiscountType())) {//优惠价格
                    if(bean.getDiscountPrice() != null) {
                        yh.setText(bean.getDiscountPrice());
                    } else {
                        yh.setText("-");
                    }
                } else if("2".equals(bean.getDiscountType())) {//优惠折扣
                    if(bean.getDiscount() != null) {
                        yh.setText(bean.getDiscount());
                    } else {
                        yh.setText("-");
                    }
                }

                // Any roomStatus other than "1" is drawn grey with the sold marker shown.
                if("1".equals(bean.getRoomStatus())) {//1在售
                    // The down arrow is added only for price-type discounts that actually show a
                    // value; setBounds must run first, because setCompoundDrawables draws with the
                    // bounds the drawable already has.
                    if(!"-".equals(yh.getText().toString().trim()) && "1".equals(bean.getDiscountType())) {
                        Drawable drawable_down = mContext.getResources().getDrawable(R.mipmap.discount_down_arrow_light);
                        drawable_down.setBounds(0, 0, drawable_down.getMinimumWidth(), drawable_down.getMinimumHeight());
                        yh.setCompoundDrawables(drawable_down, null, null, null);
                    }

                    // INVISIBLE rather than GONE, so the marker's space is kept and on-sale and
                    // sold rows line up.
                    sold.setVisibility(View.INVISIBLE);

                    arrow.setBackgroundResource(R.mipmap.discount_right_arrow_light);

                    roomNum.setTextColor(mContext.getResources().getColor(R.color.color_667793));
                    builArea.setTextColor(mContext.getResources().getColor(R.color.color_667793));
                    tPrice.setTextColor(mContext.getResources().getColor(R.color.color_ff5545));

                    yh.setTextColor(mContext.getResources().getColor(R.color.color_ff5545));
                    orPrice.setTextColor(mContext.getResources().getColor(R.color.color_667793));
                } else {
                    if(!"-".equals(yh.getText().toString().trim()) && "1".equals(bean.getDiscountType())) {
                        Drawable drawable_down = mContext.getResources().getDrawable(R.mipmap.discount_down_arrow_grey);
                        drawable_down.setBounds(0, 0, drawable_down.getMinimumWidth(), drawable_down.getMinimumHeight());
                        yh.setCompoundDrawables(drawable_down, null, null, null);
                    }

                    arrow.setBackgroundResource(R.mipmap.discount_right_arrow_grey);

                    sold.setVisibility(View.VISIBLE);
                    roomNum.setTextColor(mContext.getResources().getColor(R.color.color_B5BFCF));
                    builArea.setTextColor(mContext.getResources().getColor(R.color.color_B5BFCF));
                    yh.setTextColor(mContext.getResources().getColor(R.color.color_B5BFCF));
                    tPrice.setTextColor(mContext.getResources().getColor(R.color.color_B5BFCF));
                    orPrice.setTextColor(mContext.getResources().getColor(R.color.color_B5BFCF));
                }

            }

            // Each room view captures its own bean, so a tap requests detail for that room only.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detailClick(bean);
                }

            });

            // The same listener is set again on every pass of the loop; it is attached only when
            // the group has at least one room.
            holder.checkDoor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkDoorClick();
                }
            });

            holder.contentLinear.addView(view);
        }

    }

    @Override
    public int getItemCount() {
        int itemCount;
        // For example, 4 groups plus a header give 5; a header with no list yet gives 1.
        if(mHeaderView == null) {
            itemCount = mList == null ? 0 : mList.size();
        } else {
            itemCount = mList == null ? 1 : mList.size() + 1;
        }
        return itemCount;
    }

    /**
     * Used for header and data rows alike; header rows never touch these fields, because
     * onBindViewHolder returns first.
     */
    public static class BLHolder extends RecyclerView.ViewHolder {
        private TextView type;
        private LinearLayout contentLinear;
        private TextView checkDoor;//切入看房

        public BLHolder(View view) {
            super(view);
            type = (TextView)view.findViewById(R.id.type);
            contentLinear = (LinearLayout)view.findViewById(R.id.contentLinear);
            checkDoor = (TextView)view.findViewById(R.id.checkDoor);
        }
    }

    /**
     * Empties the list in place without notifying the view, so the caller must call a notify
     * method. As the list may be the one passed to setData, the caller's list is emptied too.
     */
    public void clearData () {
        if (mList != null) {
            mList.clear();
        }
    }

    /**
     * Converts the holder's layout position to a list index by taking off the header slot.
     */
    public int getRealPosition(BLHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    /**
     * getFormer, getContext and isDestroyed return fixed values of null, null and false.
     */
    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        return null;
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }

    /**
     * Sends the area, room and building ids with type "1" as a JSON string under BussinessData,
     * routed as WdtmApi/GetRoomList. The whole map goes through UtilTools.getNetMap to the
     * InvokeAsmApi endpoint.
     */
    private void detailClick(RoomDetailList list) {
        final RoomDetailList detailList = list;
        Map<String, String> params = new HashMap<String, String>();
        params.put("areaId", detailList.getAreaId());
        params.put("roomId", detailList.getRoomId());
        params.put("bldId", detailList.getBldId());
        params.put("type", "1");
        Map<String, Object> postMap = new HashMap<String, Object>();
        postMap.put("Route", "WdtmApi/GetRoomList");
        postMap.put("BussinessData", JSON.toJSONString(params));

        BGYVolley.startRequest(mContext, Url.saleInterface_wd + "/InvokeAsmApi", UtilTools.getNetMap(mContext, postMap, true),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String t) {
                        com.android.model.Response response = (com.android.model.Response) JsonUtil.jsonToObject(t,
                                com.android.model.Response.class);
                        // Only a ret of "0" opens the detail screen; any other result or an
                        // unparsable body is ignored without feedback.
                        if (response != null && response.getRet().equals("0")) {
                            HouseService2.getPackage(t);
                            Log.e("ZzzzzGetIntentArea=", HouseService2.getPackage(t));
                            Gson gson = new Gson();
                            // The payload from HouseService2.getPackage is read as a House list,
                            // and only its first element is passed on.
                            List<House> houseList = gson.fromJson(HouseService2.getPackage(t), new TypeToken<List<House>>() {
                            }.getType());
                            Intent intent = new Intent(mContext, DetailRoomActivity.class);
                            intent.putExtra("roomId", detailList.getRoomId());
                            intent.putExtra("areaName", areName);
                            intent.putExtra("intentArea", mArea);

                            // A ConfessToRaise with an empty partUrl is always sent as
                            // subscribeUrl.
                            ConfessToRaise bean = new ConfessToRaise();

                            bean.setPartUrl("");
                            intent.putExtra("subscribeUrl", bean);

                            if (houseList != null && houseList.size() > 0) {
                                intent.putExtra("House", houseList.get(0));
                            } else {
                                // Fallback House built from the tapped room, with stair and inArea
                                // left empty, so DetailRoomActivity always receives a House extra.
                                House temp = new House();
                                temp.setBldName(detailList.getRoomAddress());
                                temp.setRoom(detailList.getRoomInterval());
                                temp.setStair("");
                                temp.setZqTotal(detailList.getZqTotal());
                                temp.setBldArea(detailList.getBldArea());
                                temp.setInArea("");
                                temp.setRoomStatus(detailList.getRoomStatus());
                                intent.putExtra("House", temp);
                            }
                            mContext.startActivity(intent);
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The toast says "no network" when no connection is found, and the generic
                        // network-failure message otherwise.
                        if (!HouseService2.isNetworkConnected(mContext)) {
                            UIUtil.showToast(mContext,
                                    mContext.getResources().getString(R.string.no_network));
                        } else{
                            UIUtil.showToast(mContext,
                                    mContext.getResources().getString(R.string.pub_fail_net));
                        }

                    }
                });
    }

    // 切入看房
    private void checkDoorClick() {
        Intent intent = new Intent(mContext, BuildingDetailActivity.class);
        // NEW_TASK lets the activity start even when mContext is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("areaId",mArea.getAreaid());
        intent.putExtra("imgUrl",mArea.getFileId());

        // Produces DETAIL_URL?areaid=<id>&q=<q params><role
        // string>&IsViewCommission=<flag>&t=0&page=AllHouseTypePage; the role string is joined
        // straight onto the q value with no separator.
        String url = Constant.DETAIL_URL + "?areaid=" + mArea.getAreaid()
                + "&q=" + SystemUtils.getQparames() + SystemUtils.getRoleStr() + "&IsViewCommission=" + SystemUtils.getIsView()
                +"&t=0&page=" +"AllHouseTypePage";
        intent.putExtra("URL", url);
        mContext.startActivity(intent);
    }

}
