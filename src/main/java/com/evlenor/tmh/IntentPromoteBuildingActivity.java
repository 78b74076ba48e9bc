/*
 * Screen for picking "intention" projects. It loads the user's candidate projects in one large
 * page and shows them in a pull-to-refresh list. The list can be filtered by keyword and jumped
 * through with a letter bar, and the picks are saved or cleared on the server. getIntentAreaList
 * parses the reply into listTemp and marks rows in list2 with an isSelected flag of "true" or
 * "-1". It then copies the rows that match the keyword into list, which is the only list the
 * adapter shows. Saving builds selectedList from the rows in list2 flagged "true" and sends it
 * through setIntetionProject. A successful save posts an EventBus event after a short delay, and
 * onEventMainThread answers it by reloading the list. removeAll sends an empty selection and then
 * reloads.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.util.AppHelper;
import com.android.util.LogUtil;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.TextChanger;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.view.PullListView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.IntentPromoteBuildingAdapter;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Url;
import com.evlenor.model.IntentPromoteBuilding;
import com.evlenor.model.IntentPromoteBuildingSelect;
import com.evlenor.model.IntentPromoteMap;
import com.evlenor.model.MyLocation;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.view.QuicLocationBar;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提升意向项目
 */
@ContentView(R.layout.activity_intent_promote_building)
public class IntentPromoteBuildingActivity extends BaseActivityForWhite {
    private Context ctx = this;
    @ViewInject(R.id.list)
    private PullListView listview;

    /**
     * Rows currently shown; the adapter is built on this instance, so every filter clears and
     * refills it in place rather than replacing the reference.
     */
    private List<IntentPromoteBuilding> list = new ArrayList<>();
    /**
     * Working rows whose isSelected flags decide what gets saved; no line of this class adds to it
     * directly, it is handed to setFootViewContent together with the parsed reply.
     */
    private List<IntentPromoteBuilding> list2 = new ArrayList<>();
    private List<IntentPromoteBuilding> list3 = new ArrayList<>();
    private IntentPromoteBuildingAdapter adapter;
    private IntentPromoteBuildingAdapter adapter2;
    @ViewInject(R.id.searchBtn)
    private ImageView searchBtn;
    @ViewInject(R.id.no_date)
    private LinearLayout no_date;
    @ViewInject(R.id.ll)
    private LinearLayout ll;
    @ViewInject(R.id.abcbar)
    private QuicLocationBar mQuicLocationBar;
    @ViewInject(R.id.city_dialog)
    private TextView overlay;
    @ViewInject(R.id.keyword)
    private HEditText keyword;
    /**
     * Maps each nameSort value to the index in list where its run starts; rebuilt after every load
     * and read by the letter bar.
     */
    private HashMap<String, Integer> alphaIndexer;
    /**
     * Rows parsed from the most recent successful reply; stays null until the first load succeeds,
     * which is why both keyword handlers check it.
     */
    private List<IntentPromoteBuilding> listTemp;
    /**
     * Rebuilt on each save from the rows in list2 flagged "true", and sent as the intention list
     * by setIntetionProject.
     */
    List<IntentPromoteBuildingSelect> selectedList = new ArrayList<>();
    private String StrId = "";
    private int selectNumber = 0;
    String IntetionArea = "";

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
    }

    @Override
    protected void onView() {
        listview.setFootTextColor(getResources().getColor(R.color.gray2));
        // Every call in this class passes true, so each load resets the selection flags from the
        // server's isIntetion values.
        getIntentAreaList(true);
        mQuicLocationBar.setOnTouchLitterChangedListener(new LetterListViewListener());
        mQuicLocationBar.setTextDialog(overlay);
        adapter = new IntentPromoteBuildingAdapter(ctx, list, false);
        listview.setAdapter(adapter);
        listview.setonRefreshListener(new PullListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request always asks for page 1 with a page size of 10000, so a refresh
                // reloads everything in one page rather than appending.
                pageIndex = 1;
                getIntentAreaList(true);
            }
        });
        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions fall through and return false so the default handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Rebuilds list from listTemp. A row matches when its display name plus its
                    // city contains the typed text. The display name is ShowAreaName unless that
                    // is empty or the text "null" in any case, in which case Areaname is used.
                    list.clear();
                    if (listTemp != null) {
                        for (int i = 0; i < listTemp.size(); i++) {
                            // Example: ShowAreaName "NULL", Areaname "Park", city "Foshan" gives
                            // "ParkFoshan", which keyword "kFo" matches; an empty keyword matches
                            // every row because contains("") is true.
                            if (((StringUtil.isNotNullOrEmpty(listTemp.get(i).getShowAreaName())
                                    && !"null".equals(listTemp.get(i).getShowAreaName().toLowerCase())
                                    ? listTemp.get(i).getShowAreaName()
                                    : listTemp.get(i).getAreaname())
                                    + listTemp.get(i).getCity())
                                    .contains(keyword.getText().toString())) {
                                list.add(listTemp.get(i));
                            }
                        }
                        // For each pair of rows with the same non-empty faid, copies the row's
                        // "true" or "false" flag from list into list2, so the saved selection
                        // follows what the filtered rows show; rows flagged "-1" are left as they
                        // are.
                        for (int i = 0; i < list2.size(); i++) {
                            for (int j = 0; j < list.size(); j++) {
                                if ("true".equals(list.get(j).getIsSelected())) {
                                    if (StringUtil.isNotNullOrEmpty(list2.get(i).getFaid()) && list2.get(i).getFaid().equals(list.get(j).getFaid())) {
                                        list2.get(i).setIsSelected("true");
                                    }
                                } else {
                                    if ("false".equals(list.get(j).getIsSelected())) {
                                        if (StringUtil.isNotNullOrEmpty(list2.get(i).getFaid()) && list2.get(i).getFaid().equals(list.get(j).getFaid())) {
                                            list2.get(i).setIsSelected("false");
                                        }
                                    }
                                }
                            }
                        }
                    }

                    adapter.notifyDataSetChanged();
                    // Hides the soft keyboard after the search is applied; returning true marks
                    // the search action as consumed.
                    AppHelper.hideBoard(ctx);
                    return true;
                }
                return false;
            }
        });
        keyword.addTextChangedListener(new TextChanger() {

            @Override
            public void afterEditChanged(Editable arg0) {
                // Acts only when the box has just been emptied: with an empty keyword every row of
                // listTemp matches, so this restores the full list without waiting for the search
                // key.
                if (!StringUtil.isNotNullOrEmpty(keyword.getText().toString()) && listTemp != null) {
                    list.clear();
                    for (int i = 0; i < listTemp.size(); i++) {
                        if (((StringUtil.isNotNullOrEmpty(listTemp.get(i).getShowAreaName())
                                && !"null".equals(listTemp.get(i).getShowAreaName().toLowerCase())
                                ? listTemp.get(i).getShowAreaName()
                                : listTemp.get(i).getAreaname())
                                + listTemp.get(i).getCity())
                                .contains(keyword.getText().toString())) {
                            list.add(listTemp.get(i));
                        }
                    }
                    for (int i = 0; i < list2.size(); i++) {
                        for (int j = 0; j < list.size(); j++) {
                            if ("true".equals(list2.get(j).getIsSelected())) {
                                if (StringUtil.isNotNullOrEmpty(list2.get(i).getFaid()) && list2.get(i).getFaid().equals(list.get(j).getFaid())) {
                                    list.get(i).setIsSelected("true");
                                }
                            } else {
                                if ("false".equals(list2.get(j).getIsSelected())) {
                                    if (StringUtil.isNotNullOrEmpty(list2.get(i).getFaid()) && list2.get(i).getFaid().equals(list.get(j).getFaid())) {
                                        list.get(i).setIsSelected("false");
                                    }
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onViewAfter() {
    }

    @Override
    @OnClick({R.id.backBtn, R.id.clear_all, R.id.save, R.id.imageView1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn: // 返回
                finish();
                break;
            case R.id.clear_all: // 清楚所有
                // Asks for confirmation first; only the confirm button calls removeAll, which
                // clears the selection on the server.
                UIUtil.showAskDialog(ctx, getString(R.string.if_clear_all_select),
                        new OnDialogListener() {

                            @Override
                            public void onConfirmClick() {
                                super.onConfirmClick();
                                removeAll();
                            }
                        });
                break;
            case R.id.imageView1:
                // Starts and at once ends the refresh indicator, then reloads page 1 with the
                // selection flags reset.
                listview.onRefreshStart();
                listview.onRefreshComplete();
                pageIndex=1;
                getIntentAreaList(true);
                break;
            case R.id.save: // 保存
                // Cleared first so pressing save more than once does not send the same project
                // twice.
                selectedList.clear();
                String sel_pro = "";
                for (int i = 0; i < list2.size(); i++) {
                    // Only rows flagged exactly "true" are saved; rows flagged "false" or "-1" are
                    // skipped.
                    if ("true".equals(list2.get(i).getIsSelected())) {
                        IntentPromoteBuildingSelect selectBuilding=new IntentPromoteBuildingSelect();
                        selectBuilding.setAreaid(list2.get(i).getAreaid());
                        selectBuilding.setFaid(list2.get(i).getFaid());
                        selectBuilding.setAreaname(list2.get(i).getAreaname());
                        selectedList.add(selectBuilding);
                        LogUtil.i("Zzzzz"+"selectedList="+selectedList.toString());
                        StrId += list2.get(i).getAreaid() + ",";
                        sel_pro += list2.get(i).getAreaname() + ",";
                        selectNumber = selectNumber + 1;
                    }
                }
                UIUtil.showAskDialog(ctx, getString(R.string.if_save_these),
                        new OnDialogListener() {
                            @Override
                            public void onConfirmClick() {
                                super.onConfirmClick();
                                // Serializes the selection and renames the keys in the JSON text,
                                // so areaid becomes AreaId, faid becomes FaId and areaname becomes
                                // AreaName; the replace calls act on the whole string, values
                                // included.
                                IntetionArea= JSON.toJSONString(selectedList).replace("areaid", "AreaId").replace("faid", "FaId").replace("areaname", "AreaName");
                                setIntetionProject();
                            }
                        });
                break;
        }
    }

    //获取意向项目列表
    private int pageIndex = 1;
    private final int pagesize=10000;
    /**
     * Loads the project list and rebuilds list, list2's flags and the letter index. On success the
     * empty-state panel or the list is shown depending on how many rows pass the keyword filter;
     * on a failed reply only the refresh indicators stop and the rows already shown stay.
     */
    private void getIntentAreaList(final boolean isInitial) {
        Map<String, String> map = new HashMap<String, String>();
        User user = User.getUser();
        // Without a logged-in user the UserId and LicenseNo parameters are simply left out of the
        // request.
        if (user != null) {
            map.put("UserId", user.getUserID());
            map.put("LicenseNo", user.getCompanyID());
        }
        map.put("PageIndex", Integer.toString(pageIndex));
        map.put("PageSize",String.valueOf(pagesize));
        map.put("Province", MyLocation.getMyLocation().getProvince());
        LogUtil.i("zzzzzGetIntentAreaList_map=" + map.toString());

        String url = "";
        String fx_type = "";
        map.put("SearchType", "1");
        // The endpoint is saleInterface only when the isFx preference is exactly "1", and only
        // then is AgentSalesType sent, taken from a non-empty fx_type preference; any other isFx
        // value, missing included, uses saleInterface_wd.
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            url = Url.saleInterface;
            if (StringUtil.isNotNullOrEmpty(SharedPreferenceUtils.getPrefString(ctx, "fx_type"))) {
                fx_type = SharedPreferenceUtils.getPrefString(ctx, "fx_type");
                map.put("AgentSalesType", fx_type);
            }
        } else {
            url = Url.saleInterface_wd;
        }

        BGYVolley.startRequest(ctx, url + "/GetIntentAreaList",
                UtilTools.getNetMap(ctx, map, true),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        HouseService2.getPackage(response);
                        LogUtil.i("ZzzzzGetIntentAreaList=" + HouseService2.getPackage(response));
                        if (HouseService2.isSuccessForDialog(ctx, response, null)) {
                            listTemp = JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response), IntentPromoteBuilding.class);
                            listview.setFootViewContent(list2,listTemp,pagesize,"");

                            // Server-side intention projects (isIntetion "1") start as "true" and
                            // the rest as "-1"; the save counter and selectedList are reset along
                            // with them.
                            if (isInitial) {
                                for (int i = 0; i < list2.size(); i++) {
                                    if("1".equals(list2.get(i).getIsIntetion())){
                                        list2.get(i).setIsSelected("true");
                                    }else{
                                        list2.get(i).setIsSelected("-1");
                                    }
                                }
                                selectNumber=0;
                                selectedList.clear();
                            }
                            list.clear();
                            for (int i = 0; i < list2.size(); i++) {
                                // Applies the current keyword to the fresh data so a reload does
                                // not drop a filter the user has typed.
                                if (((StringUtil.isNotNullOrEmpty(list2.get(i).getShowAreaName())
                                        && !"null".equals(list2.get(i).getShowAreaName().toLowerCase())
                                        ? list2.get(i).getShowAreaName()
                                        : listTemp.get(i).getAreaname())
                                        + listTemp.get(i).getCity())
                                        .contains(keyword.getText().toString())) {
                                    list.add(list2.get(i));
                                }
                            }
                            // Built from the filtered list, so letter jumps point at positions in
                            // what is actually shown.
                            alphaIndexer = getalphaIndexer(list);
                            adapter.notifyDataSetChanged();
                            if (list == null || list.size() == 0) {
                                no_date.setVisibility(View.VISIBLE);
                                ll.setVisibility(View.GONE);
                                listview.setVisibility(View.GONE);
                            } else {
                                no_date.setVisibility(View.GONE);
                                ll.setVisibility(View.VISIBLE);
                                listview.setVisibility(View.VISIBLE);
                            }
                        } else {
                            listview.onRefreshComplete();
                            listview.onLoadMoreComplete();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        if (!HouseService2.isNetworkConnected(ctx)) {
                            UIUtil.showToast(ctx,
                                    getString(R.string.no_network));
                        } else {
                            UIUtil.showToast(ctx,
                                    getString(R.string.pub_fail_net));
                        }
                        listview.onRefreshComplete();
                        listview.onLoadMoreComplete();
                        no_date.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                        ll.setVisibility(View.GONE);
                    }
                });
    }

    //取消所有意向项目
    final void removeAll() {
        Map<String, String> map = new HashMap<String, String>();
        String userId = "";
        // Does nothing unless a user with a non-empty id exists; no request is sent otherwise.
        if (StringUtil.isNotNullOrEmpty(User.getUser() != null ? User.getUser().getUserID() : "")) {
            IntentPromoteMap intentPromoteMap = new IntentPromoteMap();
            if (User.getUser() != null) {
                userId = User.getUser().getUserID();
                // Sends an empty intention list so every intention is cleared.
                intentPromoteMap.setIntetionArea(new ArrayList<IntentPromoteBuildingSelect>());
                intentPromoteMap.setUserId(userId);
            }
            LogUtil.i("zzzzzSetIntetionProject2=" + map.toString());

            String url = "";
            // The endpoint test is the reverse of getIntentAreaList's: only isFx "0" uses
            // saleInterface_wd here, so a missing or other value sends to saleInterface.
            if ("0".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
                url = Url.saleInterface_wd;
            } else {
                url = Url.saleInterface;
            }
            BGYVolley.startRequest(ctx, url + "/SetIntetionProject",
                    UtilTools.getNetMapForObject(ctx, intentPromoteMap, true),
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            LogUtil.i("zzzzzSetIntetionProject_r2=" + response);
                            // On success it notifies other screens with "REFRESHBUILDINGLIST" and
                            // reloads this list at once, which brings back the flags the server
                            // now reports.
                            if (HouseService2.isSuccessForDialog(ctx, response, "")) {
                                UIUtil.showToast(ctx, getString(R.string.save_success));
                                EventBus.getDefault().post("REFRESHBUILDINGLIST");
                                pageIndex = 1;
                                listview.onRefreshStart();
                                getIntentAreaList(true);
                            }
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError arg0) {
                            if (!HouseService2.isNetworkConnected(ctx)) {
                                UIUtil.showToast(ctx,
                                        getString(R.string.no_network));
                            } else {
                                UIUtil.showToast(ctx,
                                        getString(R.string.pub_fail_net));
                            }
                        }
                    });
        }
    }

    //保存意向项目
    final void setIntetionProject() {
        Map<String, String> map = new HashMap<String, String>();

        IntentPromoteMap intentPromoteMap = new IntentPromoteMap();
        String userId = "";
        if (User.getUser() != null) {
            userId = User.getUser().getUserID();
            intentPromoteMap.setIntetionArea(selectedList);
            intentPromoteMap.setUserId(userId);
        }
        LogUtil.i("zzzzzSetIntetionProject_map=" + intentPromoteMap.toString());

        String url = "";
        if ("0".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            url = Url.saleInterface_wd;
        } else {
            url = Url.saleInterface;
        }

        BGYVolley.startRequest(ctx, url + "/SetIntetionProject",
                UtilTools.getNetMapForObject(ctx, intentPromoteMap, true),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        LogUtil.i("ZzzzzSetIntetionProject_r=" + response);
                        if (HouseService2.isSuccessForDialog(ctx, response, "")) {
                            UIUtil.showToast(ctx, getString(R.string.save_success));
                            EventBus.getDefault().post("REFRESHBUILDINGLIST");
                            // Waits 500 ms on a separate thread so the main thread is not blocked,
                            // then posts the event; it is received by onEventMainThread below,
                            // which reloads this screen.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        Thread.sleep(500);
                                        EventBus.getDefault().post("REFRESF_INTENT_PROMOTE_BUILDING");
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        if (!HouseService2.isNetworkConnected(ctx)) {
                            UIUtil.showToast(ctx,
                                    getString(R.string.no_network));
                        } else {
                            UIUtil.showToast(ctx,
                                    getString(R.string.pub_fail_net));
                        }
                    }
                });
    }

    /**
     * Returns the start index of each run of equal nameSort values. Example: "A","A","B" gives
     * {A=0, B=2}. If the same value appears again in a later, separate run, map.put replaces the
     * earlier index with that run's start.
     */
    private HashMap<String, Integer> getalphaIndexer(
            List<IntentPromoteBuilding> list2) {
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        for (int i = 0; i < list2.size(); i++) {
            // 当前数据的首字母
            String currentStr = list2.get(i).getNameSort();
            // 前面数据的首字母
            String previewStr = (i - 1) >= 0 ? list2.get(i - 1).getNameSort()
                    : " ";
            if (!previewStr.equals(currentStr)) {
                String name = list2.get(i).getNameSort();
                map.put(name, i);
            }
        }
        return map;
    }

    private class LetterListViewListener implements
            QuicLocationBar.OnTouchLetterChangedListener {

        @Override
        public void touchLetterChanged(String s) {
            // Letters with no rows are ignored; the index from alphaIndexer is shifted by one
            // before selecting, so list index 0 selects list-view row 1.
            if (alphaIndexer != null && alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                listview.setSelection(position + 1);
            }
        }
    }

    @Override
    public void onEventMainThread(String tag) {
        super.onEventMainThread(tag);
        // Only the delayed event posted after a save is handled here; it reloads page 1 with flags
        // reset, and the refresh indicator is closed right after the request is started.
        switch (tag) {
            case "REFRESF_INTENT_PROMOTE_BUILDING":
                pageIndex = 1;
                getIntentAreaList(true);
                listview.onRefreshComplete();
                break;
        }
    }
}
