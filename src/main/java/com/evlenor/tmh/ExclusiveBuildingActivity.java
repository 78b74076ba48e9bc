/*
 * Shows the rooms of a partner project, building by building. onView registers with EventBus,
 * starts in whole-building mode and calls getIntentArea, whose response picks intentArea and calls
 * init. init starts two independent requests: getBldNameById, which leads to getBuildingList, then
 * getStairByAreaName, then getFloorList; and getSubscriptionModule. Shared fields (type,
 * buildingList2, floorList2, houseList2, subscribeUrl) connect these callbacks. Because either
 * request may finish first, getSubscriptionModule rebuilds the shown room grid when it ends.
 */
package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.FloorAdapter;
import com.evlenor.adapter.GridAdapter;
import com.evlenor.adapter.GridViewAdapterForRoom2;
import com.evlenor.aop.AopActivityEvent;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.Building;
import com.evlenor.model.ConfessToRaise;
import com.evlenor.model.Floor;
import com.evlenor.model.House;
import com.evlenor.model.MyLocation;
import com.evlenor.model.RealNameAuthentic;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.evlenor.tmh.databinding.ExclusiveBuildingActivityBinding;
import com.evlenor.tmh.net.service.Api;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wg.lcy.http.APIException;

public class ExclusiveBuildingActivity extends BaseToolbarActivity {

   /**
    * Data-binding holder for the layout, set in onView; every view update in this class goes
    * through it, so nothing here may touch views before onView runs.
    */
   ExclusiveBuildingActivityBinding binding;
    /**
     * Context used for requests, adapters and buried-point events; the listener classes also reach
     * it through outer.ctx.
     */
    Context ctx = ExclusiveBuildingActivity.this;
    private String cityStr;
    //驻守楼盘
    private List<String> buildingList = new ArrayList<String>();
    /**
     * Radio buttons built in getBuildingList, kept so the first one can be checked after the loop;
     * cleared together with the radio group on each load.
     */
    private ArrayList<RadioButton> buildingListView = new ArrayList<RadioButton>();
    //楼层
    List<Floor> floorList = new ArrayList<>();
    /**
     * Second list of the same floors, whose room lists are padded to multiples of four; it backs
     * the whole-building grid and houseListtemp.
     */
    private List<Floor> floorList2 = new ArrayList<>();
    //驻守楼盘
    Building buildingList2 = new Building();
    /**
     * Adapter over floorList for the floor index list; getFloorList and FloorItemClickListener
     * call notifyDataSetChanged on it after changing floorList or its selection.
     */
    FloorAdapter floorAdatper;
    //房间
    private List<House> houseList = new ArrayList<>();
    /**
     * Rooms of floorList2 flattened in floor order, blank padding rooms included, so an index here
     * matches a position in roomRv; FloorItemClickListener uses it to find a floor's scroll
     * target.
     */
    List<House> houseListtemp = new ArrayList<>();
    /**
     * Rooms with status "1", shown in the single-room grid; their indexes are the scroll targets
     * in recyclerView.
     */
    List<House> houseList2 = new ArrayList<>();
    LinkedList<DelegateAdapter.Adapter> mAdapters = new LinkedList<>();
    private List<String> roomlist = new ArrayList<>();
    private String goExclusive; //从主界面项目专享进入的项目areaid
    Area intentArea; //合作项目
    /**
     * Set when no project, no buildings or no whole-building floors came back; the next successful
     * building or floor load then switches to single-room mode before it shows data.
     */
    private boolean ifNoRoom = false;//是否没有房间信息
    /**
     * Every entry from the latest subscription-module response, cleared and refilled on each call.
     */
    private ArrayList<ConfessToRaise> confessList = new ArrayList<>();
    private ConfessToRaise subscribeUrl; //认购url
    private String confessUrl;//我要告白url
    /**
     * Registration or VIP-card entries that have a URL and whose date window includes today; they
     * decide whether the confess button is shown and what it does.
     */
    private  ArrayList<ConfessToRaise> confessList2 = new ArrayList<>();

    /**
     * recycleview滚动到指定位置和自动滚动到底部
     */
    private boolean mShouldScroll;
    private int mToPosition;
    /**
     * Also passed as the mode when a building is loaded or clicked; checkBlock keeps it in step
     * with the toggle.
     */
    String type = "0";//0单间-1整个楼栋
    private ExclusiveBuildingActivity activity = ExclusiveBuildingActivity.this;

    @SuppressLint("ResourceType")
    @Override
    protected void onView() {
        // Paired with the unregister in onDestroyBody; without this registration onEventMainThread
        // would not receive location changes.
        EventBus.getDefault().register(this);
        Drawable drawable = getResources().getDrawable(R.drawable.bkcolor);
        getWindow().setBackgroundDrawable(drawable);
        // The layout is set through data binding here, so this line must come before any use of
        // binding below.
        binding = DataBindingUtil.setContentView(this, R.layout.exclusive_building_activity);
        TopBarUtil.setTopStyle(this, R.color.white, true);
        binding.setVclick(new Click());
        binding.setIntent(getIntent());
        binding.setRealNameAuth(new RealNameAuthentic());
        binding.vTitle.setText(getResources().getString(R.string.exclusive_houses));
        // Starts in whole-building mode, which sets type to "1" before any floor request goes out.
        checkBlock(true);
        cityStr = MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "";
        goExclusive = getIntent().getStringExtra("goExclusive");
        // The city argument is not read by getIntentArea; that request depends only on the
        // logged-in user.
        getIntentArea("");
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // getFloorList refills floorList and then calls notifyDataSetChanged on this adapter.
        floorAdatper = new FloorAdapter(ctx, floorList);
        binding.listFloor.setAdapter(floorAdatper);
    }


    /**
     * 自动滚动
     * @param mRecyclerView
     * @param position 定位到指定位置
     */
    final void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {

        // firstItem and lastItem are the adapter positions of the first and last attached
        // children; the three branches handle a target above, inside or below that range.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // Below the range: scroll toward position+1 and record the target in mToPosition with
            // mShouldScroll set.
            mRecyclerView.smoothScrollToPosition(position+1);
            mToPosition = position;
            mShouldScroll = true;
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        }
    }

    @Override
    protected boolean isInsertToolBar() {
        return false;
    }

    @Override
    protected void setContentView() {
        // Only injects xUtils views; the layout itself is set by data binding in onView.
        ViewUtils.inject(this);
    }

    /**
     * 打点
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Leave-page event E00022 passes false, where the building click passes true; the area id
        // falls back to an empty string while no project is chosen.
        BuriedPointConstance.buriedEvent(this, "P00228", getResources().getString(R.string.xsrg_page), "E00022", false, getClass().getName(), "", "", intentArea == null ? "" : intentArea.getAreaid(), "", "");
    }

    /**
     * Handlers bound to the layout through setVclick in onView; each one takes the tapped view.
     */
    public class Click {

        //1.返回
        public void vBack(View v) {
            finish();
        }

        public void city(View view) {
            // Opens the city picker with request code 0, and only when User.checkLogin passes.
            if (User.checkLogin(ctx)) {
                Intent intent = new Intent(ctx, CityListActivity.class);
                intent.putExtra("from", ExclusiveBuildingActivity.class.getCanonicalName());
                startActivityForResult(intent, 0);
            }
        }

        //打我要告白
        public void confessToRaise (View view) {
            // With more than one eligible entry the user picks one in ChooseDialogActivity.
            // Otherwise entry 0 is shared through WeiXinService.shareAction, which relies on the
            // button being hidden whenever confessList2 is empty (see getSubscriptionModule).
            if (confessList2.size() >1) {
                Intent intent2 = new Intent(ctx,ChooseDialogActivity.class);
                intent2.putExtra("confessList", confessList2);
                intent2.putExtra("intentArea",intentArea);
                startActivity(intent2);

            } else {
                // Uses the show name when it is present, otherwise the plain area name; the shared
                // text is that name, a newline, then the entry's part name.
                String areaName =!StringUtil.isNotNullOrEmpty(intentArea.getShowAreaName())? intentArea.getAreaname():intentArea.getShowAreaName();
                String partName = confessList2.get(0) != null ? confessList2.get(0).getPartName() :"";
                WeiXinService.shareAction(activity, ctx, intentArea.getLogourl(),confessList2.get(0).getPartUrl(), areaName +"\n" + partName, "0");
            }
        }

        //选择合作项目
        public void chooseArea(View view) {
            // Request code 1 with isZs=1; onActivityResult reads the chosen Area from the
            // "intentArea" extra and reloads through init.
            Intent intent = new Intent(ctx, ChooseAreaActivity.class);
            intent.putExtra("isZs", "1");
            startActivityForResult(intent, 1);
        }

        /**
         * 点击楼栋和单房间切换刷新显示的列表
         */
        public void block(View view) {
            LogUtils.i("zzzzzbinding.block.isChecked()=" + binding.block.isChecked());
            // The toggle's state after the tap picks the mode: checked reloads the current
            // building whole ("1"), unchecked as single rooms ("0"). checkBlock switches the views
            // and type at once, while the floor data arrives later.
            if (binding.block.isChecked()) {
                getStairByAreaName(buildingList2.getAreaId(),buildingList2.getBldId(),"1");
                checkBlock(true);

            } else {
                getStairByAreaName(buildingList2.getAreaId(),buildingList2.getBldId(),"0");
                checkBlock(false);
            }

        }
    }


    /**
     * type=0时单间，1时整栋。同时更改显示样式
     */
    public void checkBlock(boolean ischecked) {
        // Checked shows roomRv plus the sold and available legends and hides recyclerView;
        // unchecked does the reverse. Both branches also write type, so later building clicks
        // request in this mode.
        if (ischecked) {
            binding.roomRv.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.haveSaled.setVisibility(View.VISIBLE);
            binding.canChoose.setVisibility(View.VISIBLE);
            binding.haveSaledIv.setVisibility(View.VISIBLE);
            binding.canChooseIv.setVisibility(View.VISIBLE);
            binding.block.setChecked(true);
            type = "1";
        } else {
            binding.roomRv.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.haveSaled.setVisibility(View.GONE);
            binding.canChoose.setVisibility(View.GONE);
            binding.haveSaledIv.setVisibility(View.GONE);
            binding.canChooseIv.setVisibility(View.GONE);
            binding.block.setChecked(false);
            type = "0";
        }

    }

    /**
     * Static join point for onDestroy, built once by the static initializer below and passed to
     * AopActivityEvent's around advice.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static void ajc$preClinit() {
        Factory factory = new Factory("ExclusiveBuildingActivity.java", ExclusiveBuildingActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.evlenor.tmh.ExclusiveBuildingActivity", "", "", "", "void"), 177);
    }

    static {
        ajc$preClinit();
    }
    @Override
    protected void onDestroy() {
        // onDestroy only enters the advice; super.onDestroy and the EventBus unregister happen
        // inside onDestroyBody, which the advice calls last.
        JoinPoint makeJP = Factory.makeJP( ajc$tjp_0, this, this);
        onDestroy_aroundBody1$advice(this, makeJP, AopActivityEvent.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    private void onDestroyBody(JoinPoint joinPoint) {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private static final void onDestroy_aroundBody1$advice(ExclusiveBuildingActivity activityObject, JoinPoint thisJoinPoint, AopActivityEvent aopActivityEvent, ProceedingJoinPoint joinPoint) {
        try {
            // Before the real destroy runs, this drops the first entry of the aspect's lasts list,
            // if it has one. It also removes the Integer of the target's hashCode from the
            // aspect's parameters collection.
            if (!AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts().isEmpty()) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts().remove(0);
            }
            if (AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(aopActivityEvent) != null) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(aopActivityEvent).remove(Integer.valueOf(joinPoint.getTarget().hashCode()));
            }
            activityObject.onDestroyBody(joinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void apiError(APIException err, Object aVoid) {
        // Only logs the error text; no view state changes here.
        LogUtils.i("err = " + err.getErr());

    }

    @Override
    public void otherError(Throwable t, Object aVoid) {
        LogUtils.i("otherError = " + t.getMessage());
    }


    /**
     * 获取楼栋列表
     *
     * @param areaId
     */
    public void getBldNameById(String areaId) {
        // Wraps the area id as JSON under BussinessData, together with the route name, and posts
        // it to InvokeAsmApi through UtilTools.getNetMap.
        Map<String, String> pa = new HashMap<>();
        pa.put("areaId", areaId);

        String json = JSON.toJSONString(pa);
        LogUtils.i("zzzzzzzzzzgetBldNameByAreaIdjson=" + json);
        Map<String, String> NetMap = new HashMap<>();
        NetMap.put("Route", "WdtmApi/GetBldNameByAreaId");
        NetMap.put("BussinessData", json);
        BGYVolley.startRequest(ctx, Url.saleInterface_wd + "/InvokeAsmApi", UtilTools.getNetMap(ctx, NetMap, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String r) {
                LogUtils.i("zzzzzGetBldNameByAreaId_r=" + r);
                LogUtils.i("zzzzzGetBldNameByAreaId_p=" + HouseService2.getPackage(r));
                Gson gson = new Gson();
                TypeToken<ArrayList<Building>> token = new TypeToken<ArrayList<Building>>() {
                };
                // The unwrapped package is parsed as a Building array; a null or empty result goes
                // to getBuildingList's no-data branch.
                ArrayList<Building> buildingList = gson.fromJson(HouseService2.getPackage(r), token.getType());
                getBuildingList(buildingList,null);

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure, shows a no-network toast when offline and a generic failure toast
                // otherwise; the screen keeps its previous content.
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                }
            }
        });
    }

    /**
     * With data, the first building becomes the current one and its floors are requested in the
     * current mode before the radio buttons are built. Without data, the no-data panel replaces
     * every list and ifNoRoom is set.
     */
    @SuppressLint("ResourceType")
    public void getBuildingList(ArrayList<Building> buildingList, Object aVoid) {
        if (buildingList != null && buildingList.size() > 0) {
            buildingList2 = buildingList.get(0);
            binding.noDate.setVisibility(View.GONE);
            binding.building.setVisibility(View.VISIBLE);
            binding.buildingList.setVisibility(View.VISIBLE);
            // After an earlier empty result, drop back to single-room mode before loading again.
            if(ifNoRoom) {
                checkBlock(false);
            }
            binding.listFloor.setVisibility(View.VISIBLE);
            binding.block.setVisibility(View.VISIBLE);

            // Clearing the names, the buttons and the group first keeps repeated loads, such as
            // after choosing another project, from stacking duplicate buttons.
            this.buildingList.clear();
            binding.rg.removeAllViews();
            buildingListView.clear();
            getStairByAreaName(buildingList.get(0).getAreaId(),buildingList.get(0).getBldId(),type);
            for (int i = 0; i < buildingList.size(); i++) {

                this.buildingList.add(buildingList.get(i).getBldName());
                RadioButton view = new RadioButton(ctx);
                view.setText(this.buildingList.get(i));
                view.setGravity(Gravity.CENTER);
                //设置rb布局属性
                RadioGroup.LayoutParams rp = new RadioGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                //设置边距
                rp.setMarginEnd(12);
                view.setLayoutParams(rp);
                // Padding is converted from dp with UtilTools.dip2px; the margin and text size are
                // passed as plain numbers.
                view.setPadding(UtilTools.dip2px(15), UtilTools.dip2px(8), UtilTools.dip2px(15), UtilTools.dip2px(8));
                view.setBackground(getResources().getDrawable(R.drawable.hradiogroupbg));
                view.setButtonDrawable(null);
                view.setTextColor(getResources().getColorStateList(R.drawable.color_selec_white_black));
                view.setTextSize(12);
                view.setTag("0");
                // Each button gets its own listener holding the full list and its index i.
                view.setOnClickListener(new BuildingClickListener(this, buildingList, i));
                binding.rg.addView(view);
                buildingListView.add(view);
            }
            // Checks the first button to match the building requested above; setChecked does not
            // fire the button's click listener.
            buildingListView.get(0).setChecked(true);
        } else {
            binding.noDate.setVisibility(View.VISIBLE);
            binding.building.setVisibility(View.GONE);
            binding.buildingList.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.roomRv.setVisibility(View.GONE);
            binding.listFloor.setVisibility(View.GONE);
            binding.block.setVisibility(View.GONE);
            ifNoRoom = true;
        }
    }


    //根据楼盘id和是否整组(0-单间,1-整组)返回楼层列表
    public void getStairByAreaName(String areaId,String bldId, String type) {
        // Requests the floors and rooms of one building: type "0" asks for single rooms and "1"
        // for the whole building.
        Map<String, String> pa = new HashMap<>();
        pa.put("areaId", areaId);
        pa.put("bldId", bldId);
        pa.put("type", type);

        String json = JSON.toJSONString(pa);
        LogUtils.i("zzzzzzzzzzgetBldNameByAreaIdjson=" + json);
        Map<String, String> NetMap = new HashMap<>();
        NetMap.put("Route", "WdtmApi/GetRoomByAreaBldId");
        NetMap.put("BussinessData", json);
        LogUtils.i("zzzzGetRoomByAreaBldId_map="+JSON.toJSONString(NetMap));
        BGYVolley.startRequest(ctx, Url.saleInterface_wd + "/InvokeAsmApi", UtilTools.getNetMap(ctx, NetMap, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String r) {
                LogUtils.i("zzzzzGetRoomByAreaBldId_r=" + r);
                LogUtils.i("zzzzzGetRoomByAreaBldId_p=" + HouseService2.getPackage(r));
                HouseService2.getPackage(r);
                Gson gson = new Gson();
                TypeToken<ArrayList<Floor>> token = new TypeToken<ArrayList<Floor>>() {
                };
                ArrayList<Floor> floorList = gson.fromJson(HouseService2.getPackage(r), token.getType());
                // type here is this method's parameter, not the field, so a mode switch while the
                // request is pending does not change how this response is shown.
                getFloorList(floorList,areaId,type);

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                }
            }
        });
    }

    /**
     * 获取认购Url，我要告白Url
     * @param areaId
     */
    public void getSubscriptionModule(String areaId) {
        Map<String, String> pa = new HashMap<>();
        pa.put("areaId", areaId);

        String json = JSON.toJSONString(pa);
        LogUtils.i("zzzzzzzzzzgetBldNameByAreaIdjson=" + json);
        Map<String, String> NetMap = new HashMap<>();
        NetMap.put("Route", "area/v1/getSubscriptionModule/" + areaId);

        // The lambda receives the response list and clears both lists before refilling them, so
        // each call replaces the previous entries.
        request(getService(Api.class).getSubscriptionModule("area/v1/getSubscriptionModule/" + areaId), true, null, (list, extra) -> {
            confessList.clear();
            confessList2.clear();
            confessList.addAll(list);
            if(confessList != null && confessList.size() > 0) {

                // Start and end dates are stripped of '-', ' ' and ':' and their first 8 digits
                // are compared with today's yyyyMMdd as longs. The time of day is ignored, both
                // ends are inclusive, and an empty start or end leaves that side open.
                long curTime = System.currentTimeMillis();
                String day = new SimpleDateFormat("yyyyMMdd").format(curTime);
                // Takes the first online-subscription entry that has a URL and whose window covers
                // today; a non-matching subscription entry resets subscribeUrl to null. If no
                // entry has that type, subscribeUrl keeps its value, which init resets to null
                // before each call.
                for (int i = 0; i < confessList.size(); i++) {
                    if (StringUtil.isNotNullOrEmpty(day) && ("线上认购").equals(confessList.get(i).getPartType())) {
                        String entTime = confessList.get(i).getEndDate() == null ? "" : confessList.get(i).getEndDate().replace("-", "").replace(" ", "").replace(":", "");
                        String startTime = confessList.get(i).getStartDate() == null ? "" : confessList.get(i).getStartDate().replace("-", "").replace(" ", "").replace(":", "");
                        if (StringUtil.isNotNullOrEmpty(confessList.get(i).getPartUrl()) && (!StringUtil.isNotNullOrEmpty(entTime) || Long.parseLong(day.substring(0, 8)) <= Long.parseLong(entTime.substring(0, 8))) && (!StringUtil.isNotNullOrEmpty(startTime) || Long.parseLong(day.substring(0, 8)) >= Long.parseLong(startTime.substring(0, 8)))) {
                            subscribeUrl = confessList.get(i);
                            break;
                        } else {
                            subscribeUrl = null;
                            continue;
                        }
                    }
                }

                // Collects, in list order, every online-registration or VIP-card entry that has a
                // URL and an open window into confessList2.
                for (int i = 0; i < confessList.size(); i++) {
                    if ((confessList.get(i) != null && StringUtil.isNotNullOrEmpty(day) && ("线上登记").equals(confessList.get(i).getPartType())) || ("VIP卡申请").equals(confessList.get(i).getPartType())) {
                        String entTime = "";
                        if (StringUtil.isNotNullOrEmpty(confessList.get(i).getEndDate())) {
                            entTime = confessList.get(i).getEndDate().replace("-", "").replace(" ", "").replace(":", "");
                        }
                        String startTime = "";
                        if (StringUtil.isNotNullOrEmpty(confessList.get(i).getStartDate())) {
                            startTime = confessList.get(i).getStartDate().replace("-", "").replace(" ", "").replace(":", "");
                        }
                        if (StringUtil.isNotNullOrEmpty(confessList.get(i).getPartUrl()) && (!StringUtil.isNotNullOrEmpty(entTime) || Long.parseLong(day.substring(0, 8)) <= Long.parseLong(entTime.substring(0, 8))) && (!StringUtil.isNotNullOrEmpty(startTime) ||  Long.parseLong(day.substring(0, 8)) >= Long.parseLong(startTime.substring(0, 8)))) {
                            confessList2.add(confessList.get(i));

                        }
                    }
                }
                // The confess button is visible only when at least one entry qualified;
                // confessToRaise depends on this before it reads entry 0.
                if (confessList2 != null && confessList2.size() != 0) {
                    binding.confessToRaise.setVisibility(View.VISIBLE);
                } else {
                    binding.confessToRaise.setVisibility(View.GONE);
                }
                LogUtils.i("zzzzzconfessUrl=" + confessUrl );
                LogUtils.i("zzzzzsubscribeUrl="+subscribeUrl);
            } else {
                // addAll ran above, so an empty response ends here: no subscription URL and the
                // button hidden.
                subscribeUrl = null;

                confessUrl = "";
                binding.confessToRaise.setVisibility(View.GONE);

            }
            // Rebuilds the shown room list so its adapters get the current subscribeUrl.
            if ("1".equals(type) && floorList2.size() > 0) {
                addRadioButton(binding.roomRv, floorList2, intentArea);
            } else if ("0".equals(type) && houseList2.size() > 0) {
                initRecycler(binding.recyclerView, houseList2, intentArea);
            }
        });
    }

    /**
     * 获取楼层列表信息
     * @param floorList1
     * @param areaId
     * @param type
     */
    public void getFloorList(ArrayList<Floor> floorList1,String areaId, String type) {
        // Takes floor data for the mode in type. It fills floorList and floorList2 with the same
        // floors, collects available rooms into houseList2 and padded rooms into houseListtemp,
        // then shows one grid. On null or empty data it shows the no-room panel; in whole-building
        // mode it also hides the toggle and sets ifNoRoom.
        if (floorList1 != null && floorList1.size() > 0) {
            binding.noDate.setVisibility(View.GONE);
            if(ifNoRoom) {
                checkBlock(false);
            }
            binding.listFloor.setVisibility(View.VISIBLE);
            binding.block.setVisibility(View.VISIBLE);
            ifNoRoom = false;

            floorList.clear();
            floorList2.clear();
            //房间头部楼层
            floorList.addAll(floorList1);
            floorList2.addAll(floorList1);
            // The first floor is selected by default; floor taps move the selection later.
            floorList.get(0).setSelected(true);
            floorAdatper.notifyDataSetChanged();


            houseList.clear();
            roomlist.clear();
            houseList2.clear();
            // Collected before the padding loop below, so the blank padding rooms never enter
            // houseList or houseList2.
            for (int i = 0; i < floorList.size(); i++) {
                if (floorList.get(i).getRoomMsgModel() != null) {
                    houseList.addAll(floorList.get(i).getRoomMsgModel());
                }
            }
            for (int i = 0; i < houseList.size(); i++){
                if ("1".equals(houseList.get(i).getRoomStatus())) {
                    houseList2.add(houseList.get(i));
                }
            }

            //如果单独不是4的倍数，强制变为4的倍数
            for (int i = 0; i < floorList2.size(); i++) {
                if (floorList2.get(i) != null && floorList2.get(i).getRoomMsgModel() != null) {
                    if (floorList2.get(i).getRoomMsgModel().size() % 4 != 0) {
                        LogUtils.i("zzzzzzgetStair=" + floorList2.get(i).getStair());
                        LogUtils.i("zzzzzzgetRoomMsgModel%4=" + floorList2.get(i).getRoomMsgModel().size() % 4);
                        // Pads the floor with blank House objects up to the next multiple of four:
                        // 6 rooms gives 6 % 4 = 2, so 2 blanks are added, making 8. A floor with 0
                        // rooms stays empty.
                        int temp = floorList2.get(i).getRoomMsgModel().size() % 4;
                        for (int j = 0; j < 4 - temp; j++) {
                            House floor1 = new House();
                            floorList2.get(i).getRoomMsgModel().add(floor1);
                        }
                    }

                }

            }

            // Rebuilt from the padded lists, so indexes here count blank rooms too.
            houseListtemp.clear();
            for (int i = 0; i < floorList2.size(); i++) {
                if (floorList2.get(i).getRoomMsgModel() != null) {
                    houseListtemp.addAll(floorList2.get(i).getRoomMsgModel());
                }
            }
            // Single-room mode needs at least one status-"1" room; otherwise the panel shows the
            // not-selling text even though floors came back.
            if ("0".equals(type)) {
                if (houseList2 != null && houseList2.size() > 0) {
                    checkBlock(false);
                    initRecycler(binding.recyclerView, houseList2, intentArea);
                    binding.noDate.setVisibility(View.GONE);
                    binding.listFloor.setVisibility(View.VISIBLE);
                    binding.noDataTv.setText(getString(R.string.pub_nodata));
                } else {
                    binding.noDate.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.listFloor.setVisibility(View.GONE);
                    binding.noDataTv.setText(getString(R.string.not_saling_room));
                }
            } else if ("1".equals(type)) {
                if (floorList != null && floorList.size() > 0) {
                    checkBlock(true);
                    // The whole-building grid is built from the padded floorList2, so each floor
                    // fills complete rows of four.
                    addRadioButton(binding.roomRv, floorList2, intentArea);
                    binding.noDate.setVisibility(View.GONE);
                    binding.listFloor.setVisibility(View.VISIBLE);
                    binding.noDataTv.setText(getString(R.string.pub_nodata));
                } else {
                    binding.noDate.setVisibility(View.VISIBLE);
                    binding.roomRv.setVisibility(View.GONE);
                    binding.listFloor.setVisibility(View.GONE);
                    binding.noDataTv.setText(getString(R.string.not_saling_room));
                }
            }
            LogUtils.i("zzzzzzhouseList.size=" + houseList.size());

            //添加完 必须要刷新
            if (mAdapters.size() > 0) {
                mAdapters.get(0).notifyDataSetChanged();
            }
            if (mAdapters.size() > 1) {
                mAdapters.get(1).notifyDataSetChanged();
            }

            // A new FloorItemClickListener is set on each load; it reads floorList, houseList2 and
            // houseListtemp when tapped, so it sees the most recent lists.
            binding.listFloor.setOnItemClickListener(new FloorItemClickListener(this));


        } else {
            binding.noDataTv.setText(getString(R.string.not_saling_room));
            binding.noDate.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.roomRv.setVisibility(View.GONE);
            binding.listFloor.setVisibility(View.GONE);
            // Only a whole-building miss hides the toggle and sets ifNoRoom; after a single-room
            // miss the toggle stays so the user can switch.
            if("1".equals(type)) {
                binding.block.setVisibility(View.GONE);
                ifNoRoom = true;
            }

        }
    }

    /**
     * Builds the whole-building grid: one GridViewAdapterForRoom2 per floor with a room list, in
     * floor order, each given the floor's rooms, the project and subscribeUrl.
     */
    private void addRadioButton(RecyclerView recycleView, List<Floor> floorList, Area intentArea) {
        VirtualLayoutManager layoutManager1 = new VirtualLayoutManager(this);
        recycleView.setLayoutManager(layoutManager1);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager1);
        for (int i = 0; i < floorList.size(); i++) {
            // Floors without a room list are skipped here, as they are in houseListtemp, which
            // keeps the two in the same order.
            if (floorList.get(i).getRoomMsgModel() == null) {
                continue;
            }
            GridViewAdapterForRoom2 adapter =  new GridViewAdapterForRoom2(ctx, floorList.get(i).getRoomMsgModel(), intentArea, subscribeUrl);
            delegateAdapter.addAdapter(adapter);
        }
        // A new layout manager and DelegateAdapter replace the previous ones on every call.
        recycleView.setAdapter(delegateAdapter);
    }

    /**
     * Single-room grid: one GridAdapter over the given rooms, with the project and the
     * subscribeUrl known at call time; getSubscriptionModule calls this again once that URL is
     * loaded.
     */
    private void initRecycler(RecyclerView rv, List<House> houseList, Area intentArea) {

        //创建VirtualLayoutManager对象
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        //设置布局管理器
        rv.setLayoutManager(layoutManager);

        GridAdapter adapter = new GridAdapter(houseList, intentArea, subscribeUrl);
        //设置适配器
        rv.setAdapter(adapter);
    }

    //获取合作项目
    private void getIntentArea(String cityStr) {

        Map<String, String> pa = new HashMap<>();
        String user_id = null;
        String licenseNo = null;
        if (User.getUser() != null) {
            licenseNo = User.getUser().getCompanyID();
            user_id = User.getUser().getUserID();
        }
        // Without a company id the method returns before any request, leaving the screen in its
        // initial state.
        if (!StringUtil.isNotNullOrEmpty(licenseNo)) {
            return;
        }
        pa.put("UserId", user_id);
        pa.put("LicenseNo", licenseNo);
        String url = Url.saleInterface_wd + "/GetIntentArea";
        pa.put("PageIndex", "1");
        // PageIndex 1 with PageSize 3000 requests one large page instead of paging.
        pa.put("PageSize", "3000");
        pa.put("isZs", "1");
        Log.i("zzzzzGentArea2=", pa.toString());

        BGYVolley.startRequest(ctx, url, UtilTools.getNetMap(ctx, pa, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                // On success, the area whose id equals goExclusive from the launching intent is
                // chosen; if none matches, or no goExclusive was passed, the first area is used.
                // init then loads it.
                if (HouseService2.isSuccess(ctx, s, "")) {
                    HouseService2.getPackage(s);
                    Log.e("ZzzzzGetIntentArea=", HouseService2.getPackage(s));
                    List<Area> areaList = JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(s), Area.class);
                    boolean flag = false;
                    if (StringUtil.isNotNullOrEmpty(goExclusive)) {
                        for (int i = 0; i < areaList.size(); i++) {
                            Area area = areaList.get(i);
                            if (goExclusive.equals(area.getAreaid())) {
                                intentArea = areaList.get(i);
                                flag = true;
                                break;
                            }
                        }
                        if (!flag && areaList != null && areaList.size() > 0) {
                            intentArea = areaList.get(0);
                        }
                    } else if (areaList != null && areaList.size() > 0) {
                        intentArea = areaList.get(0);
                    }
                    init();
                } else {
                    // A failed response shows the no-cooperation text and hides every list;
                    // ifNoRoom makes the next successful load start in single-room mode.
                    binding.keywordTv.setText(getString(R.string.no_cooperate_project));
                    binding.noDate.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.roomRv.setVisibility(View.GONE);
                    binding.listFloor.setVisibility(View.GONE);
                    binding.buildingList.setVisibility(View.GONE);
                    binding.building.setVisibility(View.GONE);
                    binding.block.setVisibility(View.GONE);
                    ifNoRoom = true;
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                }

            }
        });


    }

    /**
     * Shows the project's display name, or its plain name, and resets subscribeUrl and confessUrl.
     * It then starts the building and subscription requests, which answer in either order and
     * share those fields. Nothing happens while intentArea is null.
     */
    public void init() {

        if (intentArea != null) {
            binding.keywordTv.setText(UtilTools.isNotEmptyString(intentArea.getShowAreaName()) ? intentArea.getShowAreaName() : intentArea.getAreaname());
            subscribeUrl = null;
            confessUrl = "";
            getBldNameById(intentArea.getAreaid());
            getSubscriptionModule(intentArea.getAreaid());

        }

    }

    //监听定位地址修改
    public void onEventMainThread(String event) {
        // The hash selects a candidate case and equals confirms the exact string; any other string
        // ends at -1 and does nothing.
        int i = event.hashCode();
        switch (i) {
            case -1787466474:
                if (event.equals("EVENT_SELECTLOCATION")) {
                    i = 0;
                    break;
                }
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                // For a location change, the city label is refreshed and the project list is
                // requested again.
                cityStr = MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "";
                binding.city.setText(cityStr);
                getIntentArea(cityStr);
                break;
        }
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Only the project picker (request 1) returning RESULT_OK is handled; the chosen Area
        // replaces intentArea and init reloads buildings and subscription entries.
        if ((resultCode == RESULT_OK) && (reqCode == 1)) {
            intentArea = (Area) data.getSerializableExtra("intentArea");
            init();
        }
    }
}
