/*
 * Shows one property project passed in through the Intent as a serializable Area: a header with
 * its name, labels, address, price and picture, and a list of room groups fetched from the server
 * by the project's id. onView reads the extra, builds the adapter and header, then calls initData.
 * initData hands the room groups to the adapter, but first moves the group whose interval contains
 * the allDoors string onto the shared area field. The WeChat share action later reads that room
 * list back from area to fill two poster views and a QR code, so posters only show rooms once the
 * request has returned.
 */
package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.util.SharedPreferenceUtils;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.SRoomDetailRVAdapter;
import com.evlenor.adapter.SRoomPosterRVAdapter;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.CShareLinkEntity;
import com.evlenor.model.RoomDetailList;
import com.evlenor.model.SRoomDeatilList;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.evlenor.tmh.databinding.ActivitySroomdetailBinding;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.CustomPosShareDialog;
import com.evlenor.view.FlowLayout;
import com.evlenor.view.GlideRoundTransform;
import com.evlenor.view.RoundAngleImageView;
import com.evlenor.view.ZXingUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lidroid.xutils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import wg.lcy.http.Util;

public class SRoomDetailActivity extends BaseToolbarActivity {
    /**
     * Activity alias used as the Context for requests, inflaters, Glide and dialogs, including
     * inside the anonymous listeners and the inner Click class.
     */
    Context ctx=SRoomDetailActivity.this;
    private ActivitySroomdetailBinding binding;
    private SRoomDetailRVAdapter adapter;
    /**
     * Replaced wholesale by the parsed response list in initData rather than appended to, so a
     * second response would not merge with the first.
     */
    private List<SRoomDeatilList> mList = new ArrayList<>();
    private static final String DATA_EXTRA = "data";
    /**
     * Stays empty when the Area has no usable id, and onView then skips the network request
     * altogether.
     */
    private String areIdStr="";//楼盘ID

    /**
     * Read from the Intent in onView and shared by the header, the click handlers and the poster
     * builder; initData also writes the full room list into it.
     */
    Area area;
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Convenience overload that launches with request code 0.
     */
    public static void lauchSPDetailActivity(Context context, Area area){
        lauchSPDetailActivity(context,0,area);
    }
    public static void lauchSPDetailActivity(Context context,int requestCode, Area area){
        // The context is cast to Activity so it can start this screen for a result, so callers
        // must pass an Activity; the Area travels under the "data" key and must be Serializable
        // for the read in onView to work.
        Intent intent =new Intent(context,SRoomDetailActivity.class);
        intent.putExtra(DATA_EXTRA,area);
        ((Activity)context).startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onPause() {
        String title=getResources().getString(R.string.fyxq_page);
        // Tracking event sent each time the screen pauses, with page code P00213 and event E00020;
        // the project id is sent as an empty string when no Area arrived.
        BuriedPointConstance.buriedEvent(this, "P00213",title, "E00020",false,getClass().getName(), "", "",area==null ?"":area.getAreaid(), "", "");
        super.onPause();
    }

    @Override
    protected void onView() {
        super.onView();
        // Data binding inflates the layout and installs it; the Click instance is what the
        // layout's click bindings call into.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sroomdetail);
        binding.setClick(new Click());
        String areaName=getResources().getString(R.string.sproomTitle);
        // Each link of the chain is checked because the screen can be opened without extras; area
        // then stays null and the default title is kept.
        if(getIntent()!=null&&getIntent().getExtras()!=null&&getIntent().getExtras().get(DATA_EXTRA)!=null){
            area = (Area) getIntent().getExtras().getSerializable(DATA_EXTRA);
        }
        if(area!=null){
            // The title falls back to the sproomTitle resource unless the project name is
            // non-blank; only then is the short display name preferred over the full name.
            if(area.getAreaname()!=null&&area.getAreaname().trim().length()>0){
                //优先使用楼盘简称
                if(area.getShowAreaName()!=null&&area.getShowAreaName().trim().length()>0){
                    areaName = area.getShowAreaName();
                }else {
                    areaName = area.getAreaname();
                }
            }
            if(area.getAreaid()!=null&&area.getAreaid().trim().length()>0){
                areIdStr = area.getAreaid();
            }
        }
        binding.title.setText(areaName);
        // The adapter receives the same title and Area as the header so its rows can use them.
        adapter=new SRoomDetailRVAdapter(SRoomDetailActivity.this,areaName,area);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(SRoomDetailActivity.this);
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setAdapter(adapter);
        View headView = LayoutInflater.from(SRoomDetailActivity.this).inflate(R.layout.sroomdetail_headview,null);
        // The header must be attached before initHeadView fills it and before any data arrives
        // from initData.
        adapter.setHeaderView(headView);//添加头布局
        initHeadView(headView);
        // Without a non-blank id no request is made and the list shows only the header.
        if (areIdStr!=null&&areIdStr.trim().length()>0)
            initData(areIdStr);
    }

    /**
     * Fills the header from the Area fields; when area is null every view keeps its layout
     * defaults. Text fields that are null, blank or the literal string "null" are hidden or left
     * out rather than shown.
     */
    private void initHeadView(View headView) {
        TextView areaname = (TextView) headView.findViewById(R.id.areaName);
        TextView buidingTag = (TextView)headView.findViewById( R.id.buidingTag);
        TextView city = (TextView) headView.findViewById( R.id.city);
        FlowLayout tags = (FlowLayout) headView.findViewById( R.id.tags);
        TextView unitPrice = (TextView) headView.findViewById( R.id.unitPrice);
        TextView check = (TextView)headView.findViewById( R.id.check);
        TextView tips = (TextView) headView.findViewById( R.id.tips);
        TextView gyTag = (TextView) headView.findViewById( R.id.gyTag);
        TextView syTag = (TextView) headView.findViewById( R.id.syTag);
        RoundAngleImageView imageView = (RoundAngleImageView) headView.findViewById( R.id.imageView);

        //** 显示楼盘数据******
        if(area!=null){
            // The badge depends on the numeric value of the string: "3" or "4.5" show it, while
            // "2.9" or a blank value hide it.
            if(area.getYjdNumber()!=null&&area.getYjdNumber().trim().length()>0&&Double.parseDouble(area.getYjdNumber())>=3){
                gyTag.setVisibility(View.VISIBLE);
            }else{
                gyTag.setVisibility(View.GONE);
            }
            // Only the exact lowercase string "true" shows this badge.
            if("true".equals(area.getIsDy())){
                syTag.setVisibility(View.VISIBLE);
            }else{
                syTag.setVisibility(View.GONE);
            }
            //楼盘说明
            if(area.getDescription()!=null&&!"null".equals(area.getDescription())&&area.getDescription().trim().length()>0){
                tips.setText(area.getDescription());
            }else{
                tips.setVisibility(View.GONE);
            }
            //查看楼盘详情
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the project detail with its id and picture; the trailing 0 is passed
                    // through as given.
                    SystemUtils.goToBuilDetail(ctx,area.getAreaid(),area.getLpPic(),0);
                }
            });
            unitPrice.setText(area.getAveragePrice());
            // A non-blank file id is loaded as the image URL with the banner drawable as the error
            // fallback; otherwise the banner drawable itself is shown.
            if(area.getFileId()!=null&&area.getFileId().trim().length()>0)
                Glide.with(Util.getApplication()).load(area.getFileId()).error(R.drawable.banner).into(imageView);
            else
                Glide.with(Util.getApplication()).load(R.drawable.banner).into(imageView);
            areaname.setText(area.getAreaname());
            if(area.getProductType()!=null&&area.getProductType().trim().length()>0){
                buidingTag.setText(area.getProductType());
            }else{
                buidingTag.setVisibility(View.GONE);
            }
            //地址
            StringBuffer ad = new StringBuffer();
            // Builds "city region" with a single space between them; for example "CityA" and
            // "RegionB" give "CityA RegionB", a missing region leaves "CityA " with a trailing
            // space, and a missing city leaves just "RegionB".
            if(area.getRealCity()!=null&&!area.getRealCity().equals("null")&&area.getRealCity().trim().length()>0){
                ad.append(area.getRealCity());
                ad.append(" ");
            }
            if(area.getRegion()!=null&&!area.getRegion().equals("null")&&area.getRegion().trim().length()>0){
                ad.append(area.getRegion());
            }
            city.setText(ad.toString());
            //动态添加tag标签
            if(area.getLables()!=null){
                // Labels come as one comma-separated string; blank pieces are skipped, so "a,,b"
                // gives two chips.
                String[] tagArray = area.getLables().split(",");
                if(tagArray!=null){
                    // Existing chips are cleared first so the header never holds duplicates if it
                    // is filled again.
                    tags.removeAllViews();
                    for (String  tag:tagArray) {
                        if(tag!=null&&tag.trim().length()>0){
                            // Each chip is 20dp tall with wrapping width, 10sp text and a rounded
                            // background.
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(R.dimen.dp20));
                            TextView tagItem = new TextView(SRoomDetailActivity.this);
                            tagItem.setText(tag);
                            tagItem.setTextSize(10);
                            tagItem.setPadding(4,0,4,0);
                            tagItem.setGravity(Gravity.CENTER);
                            tagItem.setTextColor(getResources().getColor(R.color.color_667793));
                            tagItem.setBackgroundResource(R.drawable.bg_radius_tags);
                            tagItem.setLayoutParams(lp);
                            tags.addView(tagItem);
                        }
                    }
                }
            }
            // When no chip was added, either because there were no labels or all were blank, the
            // tag row is hidden so it takes no space.
            if(tags.getChildCount()<=0){
                tags.setLeft(getResources().getDimensionPixelOffset(R.dimen.dp15));
                tags.setRight(getResources().getDimensionPixelOffset(R.dimen.dp15));
                tags.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Handlers reached through data binding (binding.setClick in onView); each acts on the outer
     * activity's area field.
     */
    public class Click {

        public void back(View view){
            finish();
        }

        public void oneKeyPush(View v){
            // checkLogin returning false stops the action here, so nothing is tracked or opened
            // for a user who is not logged in.
            if(!User.checkLogin(ctx))
                return;
            if(area!=null){
                String title=getResources().getString(R.string.fyxq_page);
                // Tracking records the jump from this page (P00213) to the client pool page
                // (P00226) before it opens.
                BuriedPointConstance.buriedEvent(SRoomDetailActivity.this, "P00213",title, "E00021",true,SRoomDetailActivity.this.getClass().getName(), "P00226", ClientPoolActivity.class.getName(), area==null ?"":area.getAreaid(), "", "");
                ClientPoolActivity.Companion.startPromoteWithArea(ctx,area);
            }
        }
         //微信一键推荐
        public void wechartShare(View v){
            // Everything below reads area fields, so sharing does nothing until an Area has
            // arrived.
            if(area==null)
                return;
            // Two poster layouts are inflated fresh on each tap; the list gives them to the dialog
            // in the order second layout first, first layout second.
            List<View> botViews = new ArrayList<>();
            View posterView1, posterView2;
            posterView1 = LayoutInflater.from(ctx).inflate(R.layout.special_room_poster1, null);
            posterView2 = LayoutInflater.from(ctx).inflate(R.layout.special_room_poster2, null);
            botViews.add(posterView2);
            botViews.add(posterView1);
            //填充海报数据
            if(area!=null)
                initPosView(posterView1,posterView2,area);
            CShareLinkEntity entity=new CShareLinkEntity();
            entity.setShareTitle(getResources().getString(R.string.sroomShareTitle));
            // The text is built straight from the name and average price, so a null field appears
            // as the text "null".
            entity.setShareContent("楼盘:"+SRoomDetailActivity.this.area.getAreaname()+"\n均价:"+SRoomDetailActivity.this.area.getAveragePrice());
            entity.setCircleShareTitle(getResources().getString(R.string.sroomShareTitle)+"楼盘:"+SRoomDetailActivity.this.area.getAreaname()+",均价:"+SRoomDetailActivity.this.area.getAveragePrice());

            entity.setShareImgUrl(area.getFileId());
            entity.setDefoutDrawable(R.drawable.banner);
            //分享链接
            String url = WebViewConfig.getConfig().getJulyActivitySharePage();
            String str = "q";
            // Adds "q=" only when the URL has no such key yet: "page" becomes "page?q=", "page?"
            // becomes "page?q=", and "page?x=1" becomes "page?x=1&q="; if "?q=" or "&q=" is
            // already there, the extra parameters are appended to the end as-is.
            if(!url.contains("?" + str + "=")&& !url.contains("&" + str + "=")){//不包含参数
                if(!url.contains("?")) {//页面无参数
                    url = url +  "?"+ str + "=";
                }else {//页面有参数
                    if(url.endsWith("?")){
                        url = url + str + "=";
                    }else {
                        url = url + "&" + str + "=";
                    }
                }
            }
            // With Qparames "abc", role "r" and id "7", the tail appended is
            // "abc&role=r&AreaId=7".
            url += SystemUtils.getQparames() +
                    "&role=" + SystemUtils.getRoleStr()+
                    "&AreaId="+SRoomDetailActivity.this.area.getAreaid();
            entity.setShareUrl(url);
            entity.setAreaId(area.getAreaid());
            // Every callback is empty, so all sharing behavior comes from the dialog itself using
            // the entity and poster views passed with index 0.
            CustomPosShareDialog dialog = new CustomPosShareDialog(ctx, new CustomPosShareDialog.DiaClickListener() {
                @Override
                public void wechatClick() {
                }

                @Override
                @SuppressLint("StringFormatInvalid")
                public void circleOfFriendsClick() {
                }

                @Override
                public void pictureClick() {
                }

                @Override
                public void linkClick() {
                }

            }, botViews, 0,entity);
            // The negative right padding is applied to the dialog window's decor view before it is
            // shown.
            dialog.getWindow().getDecorView().setPadding(0,0,-3,0);
            dialog.show();
        }
        public void onLineSubscribe(View v){
               if(area==null)
                   return;
               Intent openMyBooking = new Intent(ctx, ExclusiveBuildingActivity.class);
                // NEW_TASK is added because the start goes through ctx; the project id is passed
                // under the "goExclusive" key.
                openMyBooking.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                openMyBooking.putExtra("goExclusive", SRoomDetailActivity.this.area.getAreaid());
                ctx.startActivity(openMyBooking);


        }
    }

    /**
     * Loads the room groups of one project and splits them between the area field and the list
     * adapter; failures only show a toast, and the list is left unchanged.
     */
    private void initData(String areIdStr) {
        // When the "isFx" preference equals "1" no request is made at all, so the list stays empty
        // and any poster gets no rooms.
        if(!"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))){
        Map<String, String> roleParams = new HashMap<String, String>();
        roleParams.put("areaId", areIdStr);
        // The true flag and the map built by getNetMap are passed to both the request and the
        // parameter builder, with the project id as "areaId".
        BGYVolley.startRequest(ctx, true, Url.saleInterface_wd + "/GetRoomListClassByRoomInterval", UtilTools.getNetMap(ctx, roleParams, true),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        com.android.model.Response response = (com.android.model.Response) JsonUtil.jsonToObject(s, com.android.model.Response.class);
                        // Only a response with ret "0" is parsed; any other code is dropped
                        // silently without a toast.
                        if (response != null && response.getRet().equals("0")) {
                            HouseService2.getPackage(s);
                            Log.e("ZzzzzGetIntentArea=" ,HouseService2.getPackage(s));
                            // getPackage extracts the payload string, which is parsed as a JSON
                            // array of room groups.
                            List<SRoomDeatilList> roa= JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(s), SRoomDeatilList.class);
                            mList=roa;
                            Iterator<SRoomDeatilList> it = mList.iterator();
                            while(it.hasNext()){
                                SRoomDeatilList roomList=it.next();
                                // Removal goes through the iterator so the list can shrink during
                                // the loop; every group whose interval contains allDoors is
                                // removed, and if several match, the last one's rooms are what
                                // area keeps.
                                if(roomList.getRoomInterval().contains(getString(R.string.allDoors))){
                                    if(area!=null){
                                        area.setRoomDetailList(roomList.getRoomList());
                                    }
                                    it.remove();
                                }
                            }
                            // The adapter only ever receives the list after that group has been
                            // removed.
                            adapter.setData(mList);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // The toast tells a server failure apart from having no connection at all.
                        UIUtil.showToast(ctx,HouseService2.isNetworkConnected(ctx) ? getString(R.string.pub_fail_net) : getString(R.string.no_network));
                    }
                });

    }

    }


    @Override
    protected boolean isInsertToolBar() {
        // Always false, so the base class is told not to insert its own toolbar; this layout has
        // its own title view.
        return false;
    }

    @Override
    protected void setContentView() {
        // Only runs the xUtils view injection here; the real content view is set by data binding
        // in onView.
        ViewUtils.inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fills both share posters from the Area: the middle view gets up to six room slots, and the
     * bottom view gets the same rooms in a list. Both get the user's avatar, name and phone, the
     * project name and a QR code of the all-rooms link.
     */
    private void initPosView(View botView, View midView, Area data) {
        /***中图展示********************/
        TextView roomTV=(TextView)midView.findViewById(R.id.room);
        TextView roomTV2=(TextView)midView.findViewById(R.id.room2);
        TextView roomTV3=(TextView)midView.findViewById(R.id.room3);
        TextView roomTV4=(TextView)midView.findViewById(R.id.room4);
        TextView roomTV5=(TextView)midView.findViewById(R.id.room5);
        TextView roomTV6=(TextView)midView.findViewById(R.id.room6);
        // Slots are gathered into parallel lists so that index i addresses the same room slot
        // across the item, room, area, interval, price and discount views.
        List<TextView> roomTVS = new ArrayList<>();
        roomTVS.add(roomTV);
        roomTVS.add(roomTV2);
        roomTVS.add(roomTV3);
        roomTVS.add(roomTV4);
        roomTVS.add(roomTV5);
        roomTVS.add(roomTV6);
        RelativeLayout item1 = (RelativeLayout)midView.findViewById( R.id.item);
        RelativeLayout item2 = (RelativeLayout)midView.findViewById( R.id.item2);
        RelativeLayout item3 = (RelativeLayout)midView.findViewById( R.id.item3);
        RelativeLayout item4 = (RelativeLayout)midView.findViewById( R.id.item4);
        RelativeLayout item5 = (RelativeLayout)midView.findViewById( R.id.item5);
        RelativeLayout item6 = (RelativeLayout)midView.findViewById( R.id.item6);
        List<RelativeLayout> itemList = new ArrayList<>();
        itemList.add(item1);
        itemList.add(item2);
        itemList.add(item3);
        itemList.add(item4);
        itemList.add(item5);
        itemList.add(item6);

        TextView areaContentTV=(TextView)midView.findViewById(R.id.areaContent);
        TextView areaContentTV2=(TextView)midView.findViewById(R.id.areaContent2);
        TextView areaContentTV3=(TextView)midView.findViewById(R.id.areaContent3);
        TextView areaContentTV4=(TextView)midView.findViewById(R.id.areaContent4);
        TextView areaContentTV5=(TextView)midView.findViewById(R.id.areaContent5);
        TextView areaContentTV6=(TextView)midView.findViewById(R.id.areaContent6);
        List<TextView> areaContentTVS = new ArrayList<>();
        areaContentTVS.add(areaContentTV);
        areaContentTVS.add(areaContentTV2);
        areaContentTVS.add(areaContentTV3);
        areaContentTVS.add(areaContentTV4);
        areaContentTVS.add(areaContentTV5);
        areaContentTVS.add(areaContentTV6);
        TextView doorContentTV=(TextView)midView.findViewById(R.id.doorContent);
        TextView doorContentTV2=(TextView)midView.findViewById(R.id.doorContent2);
        TextView doorContentTV3=(TextView)midView.findViewById(R.id.doorContent3);
        TextView doorContentTV4=(TextView)midView.findViewById(R.id.doorContent4);
        TextView doorContentTV5=(TextView)midView.findViewById(R.id.doorContent5);
        TextView doorContentTV6=(TextView)midView.findViewById(R.id.doorContent6);
        List<TextView> doorContentTVS = new ArrayList<>();
        doorContentTVS.add(doorContentTV);
        doorContentTVS.add(doorContentTV2);
        doorContentTVS.add(doorContentTV3);
        doorContentTVS.add(doorContentTV4);
        doorContentTVS.add(doorContentTV5);
        doorContentTVS.add(doorContentTV6);

        TextView priceTV=(TextView)midView.findViewById(R.id.price);
        TextView priceTV2=(TextView)midView.findViewById(R.id.price2);
        TextView priceTV3=(TextView)midView.findViewById(R.id.price3);
        TextView priceTV4=(TextView)midView.findViewById(R.id.price4);
        TextView priceTV5=(TextView)midView.findViewById(R.id.price5);
        TextView priceTV6=(TextView)midView.findViewById(R.id.price6);
        List<TextView> priceTVS = new ArrayList<>();
        priceTVS.add(priceTV);
        priceTVS.add(priceTV2);
        priceTVS.add(priceTV3);
        priceTVS.add(priceTV4);
        priceTVS.add(priceTV5);
        priceTVS.add(priceTV6);

        TextView orPriceTV=(TextView)midView.findViewById(R.id.orPrice);
        TextView orPriceTV2=(TextView)midView.findViewById(R.id.orPrice2);
        TextView orPriceTV3=(TextView)midView.findViewById(R.id.orPrice3);
        TextView orPriceTV4=(TextView)midView.findViewById(R.id.orPrice4);
        TextView orPriceTV5=(TextView)midView.findViewById(R.id.orPrice5);
        TextView orPriceTV6=(TextView)midView.findViewById(R.id.orPrice6);
        List<TextView> orPriceTVS = new ArrayList<>();
        orPriceTVS.add(orPriceTV);
        orPriceTVS.add(orPriceTV2);
        orPriceTVS.add(orPriceTV3);
        orPriceTVS.add(orPriceTV4);
        orPriceTVS.add(orPriceTV5);
        orPriceTVS.add(orPriceTV6);

        TextView discoutPriceTV=(TextView)midView.findViewById(R.id.discoutPrice);
        TextView discoutPriceTV2=(TextView)midView.findViewById(R.id.discoutPrice2);
        TextView discoutPriceTV3=(TextView)midView.findViewById(R.id.discoutPrice3);
        TextView discoutPriceTV4=(TextView)midView.findViewById(R.id.discoutPrice4);
        TextView discoutPriceTV5=(TextView)midView.findViewById(R.id.discoutPrice5);
        TextView discoutPriceTV6=(TextView)midView.findViewById(R.id.discoutPrice6);
        List<TextView> discoutPriceTVS = new ArrayList<>();
        discoutPriceTVS.add(discoutPriceTV);
        discoutPriceTVS.add(discoutPriceTV2);
        discoutPriceTVS.add(discoutPriceTV3);
        discoutPriceTVS.add(discoutPriceTV4);
        discoutPriceTVS.add(discoutPriceTV5);
        discoutPriceTVS.add(discoutPriceTV6);
        List<RoomDetailList> roomList = new ArrayList<>();
        if(data.getRoomDetailList()!=null){
            int roomSize = data.getRoomDetailList().size();
            // 只取组合中的6个数据
            for (int i = 0; i < roomSize; i++) {
                // Only the first six entries are used; a null entry leaves its slot in its layout
                // default and is left out of the bottom list.
                if(i<6){
                    RoomDetailList roomDetailList =data.getRoomDetailList().get(i);
                    if(roomDetailList!=null){
                        itemList.get(i).setVisibility(View.VISIBLE);
                        roomTVS.get(i).setText(roomDetailList.getRoomAddress());//房间号
                        areaContentTVS.get(i).setText(roomDetailList.getBldArea());//面积 平方米
                        doorContentTVS.get(i).setText(roomDetailList.getRoomInterval());
                        priceTVS.get(i).setText(roomDetailList.getMiniAmount());
                        // The original total is prefixed with the label 原价 and struck through,
                        // beside the minimum amount shown as the price.
                        orPriceTVS.get(i).setText("原价:"+roomDetailList.getZqTotal());
                        // Strike-through is added to the flags already set on this text paint.
                        orPriceTVS.get(i).getPaint().setFlags(orPriceTVS.get(i).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // Status "1" gets a red badge showing the discount; every other status
                        // gets a grey badge with the sold text at 8sp.
                        if("1".equals(roomDetailList.getRoomStatus())){
                            discoutPriceTVS.get(i).setBackgroundResource(R.mipmap.red_circle);
                            // Type "1" shows 直降 and the price cut on two lines, type "2" shows the
                            // discount value, a missing value shows "-", and any other type leaves
                            // the badge text as the layout had it.
                            if("1".equals(roomDetailList.getDiscountType())){
                                if(roomDetailList.getDiscountPrice()!=null)
                                    discoutPriceTVS.get(i).setText("直降"+"\n"+roomDetailList.getDiscountPrice());
                                else
                                    discoutPriceTVS.get(i).setText("-");
                            }else if("2".equals(roomDetailList.getDiscountType())){
                                if(roomDetailList.getDiscount()!=null)
                                    discoutPriceTVS.get(i).setText(roomDetailList.getDiscount());
                                else
                                    discoutPriceTVS.get(i).setText("-");
                            }
                            discoutPriceTVS.get(i).setTextSize(6);
                        }else{
                            discoutPriceTVS.get(i).setBackgroundResource(R.mipmap.grey_circle);
                            discoutPriceTVS.get(i).setText(getResources().getString(R.string.sold));
                            discoutPriceTVS.get(i).setTextSize(8);
                        }
                        // Only rooms actually placed in a slot are collected, so the bottom
                        // poster's list matches the middle poster's slots.
                        roomList.add(roomDetailList);
                    }

                }
            }
    }
        //*************头像信息****************
        ImageView head=(ImageView)botView.findViewById(R.id.header);
        // The avatar is center-cropped and rounded with radius 15, with poster_head as the
        // fallback when loading fails.
        Glide.with(ctx.getApplicationContext())
                .load(User.getUser().getHeadImage())
                .error(R.mipmap.poster_head).centerCrop().transform(new CenterCrop(), new GlideRoundTransform(15,false)).into(head);
        TextView myName = (TextView)botView.findViewById(R.id.contract);
        TextView myPhone = (TextView)botView.findViewById(R.id.phone);
        myName.setText(User.getUser().getName());
        myPhone.setText(User.getUser().getHandTel());
        SRoomPosterRVAdapter adapter=new SRoomPosterRVAdapter(ctx);
        RecyclerView recyclerView = (RecyclerView)botView.findViewById( R.id.postRV);
        LinearLayoutManager manager=new LinearLayoutManager(ctx);
        TextView areaName = (TextView)botView.findViewById( R.id.areaName);
        TextView areaName2 = (TextView)midView.findViewById( R.id.areaName);
        // The template's "{AreaId}" placeholder is replaced with the project id, and then the
        // shared query parameters and role are appended.
        String q= WebViewConfig.getConfig().getZsAllRoom().replace("{AreaId}",data.getAreaid())+
                SystemUtils.getQparames()+
                "&role="+SystemUtils.getRoleStr();
        if(data!=null){
            if(data.getShowAreaName()!=null&&data.getShowAreaName().length()>0){
                areaName.setText(data.getShowAreaName());
                areaName2.setText(data.getShowAreaName());
            }else{
                areaName.setText(data.getAreaname());
                areaName2.setText(data.getAreaname());
            }
            // replaceAll then swaps any remaining occurrence of the text AreaId in the assembled
            // string for the id as well.
            q = q.replaceAll("AreaId",data.getAreaid());
        }
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The bottom poster's list receives the rooms collected above; the list is empty when the
        // area has no room detail list.
        adapter.setData(roomList);
        ImageView head2=(ImageView)midView.findViewById(R.id.header);
        Glide.with(ctx.getApplicationContext())
                .load(User.getUser().getHeadImage())
                .error(R.mipmap.poster_head).centerCrop().transform(new CenterCrop(), new GlideRoundTransform(15,false)).into(head2);
        TextView myName2 = (TextView)midView.findViewById(R.id.contract);
        TextView myPhone2 = (TextView)midView.findViewById(R.id.phone);
        myName2.setText(User.getUser().getName());
        myPhone2.setText(User.getUser().getHandTel());
        // The logo drawn into the QR code is the launcher icon when "isFx" is "1", and
        // logo_round_wd otherwise.
        int logoRes = R.drawable.logo_round_wd;
        if("1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))){
            logoRes = R.drawable.ic_launcher;
        }
        ImageView qrCode =(ImageView)botView.findViewById( R.id.qrCode);
        // Both QR codes encode the same string q, and each is sized from its ImageView's current
        // width and height.
        qrCode.setImageBitmap(ZXingUtils.createQRImage(q,
                qrCode.getWidth(),qrCode.getHeight(), BitmapFactory.decodeResource(ctx.getResources(),logoRes)));
        ImageView qrCode2 =(ImageView)midView.findViewById( R.id.qrCode);
        qrCode2.setImageBitmap(ZXingUtils.createQRImage(q,
                qrCode2.getWidth(),qrCode2.getHeight(),BitmapFactory.decodeResource(ctx.getResources(),logoRes)));
    }
}
