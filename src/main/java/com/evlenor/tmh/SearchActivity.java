/*
 * Runs a keyword search over a remote list endpoint, shows the results as pages in a RecyclerView
 * inside a pull-to-refresh layout, and keeps past keywords as a comma-separated string in shared
 * preferences. A search can start from the keyboard's search key, the search icon or a tapped
 * history chip. All three go through doSearch, which moves the keyword to the front of the history
 * and then calls autoRefresh on the refresh layout. That leads to onRefresh, which resets
 * pageIndex and clears the adapter before requesting the first page, while load-more requests
 * whatever page pageIndex holds. The response handler reads the refresh layout's current state to
 * decide which spinner to finish and whether pageIndex advances.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.BuildingListRVAdapter;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Constant;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.NewProperty;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.evlenor.view.ConfirmInfoDialog;
import com.evlenor.view.FlowLayout;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The layout named here provides every view bound by the ViewInject fields below, and onView uses
 * those fields directly without null checks.
 */
@ContentView(R.layout.activity_search)
public class SearchActivity extends BaseActivityForWhite implements OnRefreshListener,
        OnLoadMoreListener {

    @Override
    protected void onPause() {
        super.onPause();
        // Sends a tracking event each time the screen pauses, passing the page name from resources
        // and this class name, with empty strings for the remaining parameters.
        BuriedPointConstance.buriedEvent(this, "P00227", getResources().getString(R.string
                .sousuo_page), "E00013", false, this.getClass().getName(),
                "","","","","");
    }

    private Context ctx = SearchActivity.this;
    public static final String KEY_WORD = "keyWord";
    /**
     * Starts at 1, goes back to 1 on every refresh, and only increases when a response actually
     * returned rows.
     */
    private int pageIndex = 1;

    @ViewInject(R.id.title) private TextView title;
    @ViewInject(R.id.rv) private RecyclerView rv;
    @ViewInject(R.id.refresh) private SmartRefreshLayout refresh;
    @ViewInject(R.id.cancel) private TextView cancel;
    @ViewInject(R.id.history_fl) private FlowLayout history_fl;
    /**
     * Its trimmed text is read again on each search, history update and request, so the request
     * always uses what is in the box at that moment.
     */
    @ViewInject(R.id.keyword) HEditText keyword;
    @ViewInject(R.id.empty) private TextView empty;
    @ViewInject(R.id.crl) private ConstraintLayout crl;
    @ViewInject(R.id.toolbar) private RelativeLayout toolbar;
    
    /**
     * Created in onView, and onRefresh checks it for null before clearing it.
     */
    private BuildingListRVAdapter adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onView() {
        title.setText(getString(R.string.search));

        // Builds the history chips from preferences before the list and its listeners are set up.
        historySearch();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        adapter = new BuildingListRVAdapter(this);
        adapter.setType(5);
        rv.setAdapter(adapter);
        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action leaves
                // it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        // With the activity as both listeners, a pull gesture, a scroll to the bottom and the
        // autoRefresh in doSearch all reach the same request code.
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);

        TopBarUtil.setTopStyle(this,R.color.white,true);
    }

    @Override
    protected void onViewAfter() {

    }
    @Override
    protected void onStop(){
        super.onStop();
    }
    @Override
    @OnClick({R.id.cancel, R.id.backBtn, R.id.imageView1,R.id.rabbitsh})
    public void onClick(View v) {
        // Cancel and back both close the screen, the icon runs a search, and the remaining id asks
        // for confirmation before wiping the history.
        switch (v.getId()) {
            case R.id.cancel:
            case R.id.backBtn:
                finish();
                break;
            case R.id.imageView1:
                doSearch();
                break;
            case R.id.rabbitsh:
                ConfirmInfoDialog dialog = new ConfirmInfoDialog(ctx, "", getString(R.string
                        .if_delete), () -> {
                    // Storing an empty string makes historySearch's non-empty check skip parsing
                    // next time, and removing the views clears the chips now without reading
                    // preferences again.
                    SharedPreferenceUtils.setPrefString(ctx,Constant.HISTORY_SEARCH,"");
                    history_fl.removeAllViews();
                });
                // The dialog can't be dismissed by back or by an outside tap, so the user has to
                // answer it.
                dialog.setCancelable(false);
                dialog.show();
                
                break;
        }
    }

    private void historySearch() {
        // Clearing first means repeated calls rebuild the chips instead of adding duplicates.
        history_fl.removeAllViews();
        String historySearch = SharedPreferenceUtils.getPrefString(ctx,Constant.HISTORY_SEARCH);
        LogUtils.i("zzzzzhistorySearch1="+historySearch);
        if(StringUtil.isNotNullOrEmpty(historySearch)){
            // Blank pieces are skipped, so "a,,b" gives two chips. A trailing comma such as "a,"
            // yields only "a", because String.split drops trailing empty strings.
            for(String str:historySearch.split(",")){
                if(str!=null&&str.trim().length()>0)
                addHotName(str);
            }
        }
    }

    /**
     * Builds one history chip; tapping it puts its text in the search box and runs doSearch, which
     * moves that term to the front of the history.
     */
    private void addHotName(String str) {
        TextView text = new TextView(ctx);

        text.setBackgroundResource(R.drawable.bg_ececec);
        // Sets 10dp of horizontal and 5dp of vertical padding, converted to pixels for the
        // device's density.
        text.setPadding(AppHelper.dip2px(ctx,10), AppHelper.dip2px(ctx,
                5), AppHelper.dip2px(ctx,10), AppHelper
                .dip2px(ctx,5));

        text.setText(str);
        text.setTextSize(14f);
        text.setTextColor(getResources().getColor(R.color.gray2));
        text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                keyword.setText(str);
                doSearch();
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        text.setLayoutParams(layoutParams);

        history_fl.addView(text);
    }

    /**
     * Hides the keyboard and, for a non-blank keyword, rewrites the history. It then always
     * triggers a refresh, so a blank box still runs a request, just without a Keyword parameter.
     */
    final void doSearch() {
        AppHelper.hideBoard(ctx);
        if(keyword.getText().toString().trim().length()>0) {
            String historySearch = SharedPreferenceUtils.getPrefString(ctx,Constant
                    .HISTORY_SEARCH);
            LogUtils.i("zzzzzhistorySearch2="+historySearch);
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList to allow
            // removal through the iterator.
            List<String> arrayList = Arrays.asList(historySearch.split(","));
            List<String> list = new ArrayList<>(arrayList);
            // Removes every earlier copy of the keyword so it appears only once after being put in
            // front. Example: history "b,a,c" with keyword "a" leaves [b, c].
            for (Iterator<String> it = list.iterator(); it.hasNext();) {
                String next = it.next();
                if (keyword.getText().toString().trim().equals(next)) {
                    it.remove();
                }
            }
            // Joins the remaining entries with commas and no separator after the last one, so [b,
            // c] becomes "b,c".
            StringBuffer sb=new StringBuffer();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                String s=list.get(i);
                if (i != size - 1) {
                    sb.append(s + ",");
                } else {
                    sb.append(s);
                }
            }
            String result = sb.toString();
            // The keyword goes in front. "b,c" with keyword "a" is stored as "a,b,c", and an empty
            // history gives "a," because splitting "" leaves one empty entry; historySearch skips
            // the empty piece.
            SharedPreferenceUtils.setPrefString(ctx,Constant.HISTORY_SEARCH,(keyword.getText()
                    .toString().trim()+","+result));
        }
        // The refresh layout calls back into onRefresh, which reloads from page 1.
        refresh.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Uses the current pageIndex unchanged; only a response that returned rows moves it
        // forward.
        getIntentAreaList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resets paging and clears old results before the request, hiding the crl view and showing
        // the refresh layout.
        pageIndex = 1;
        if (adapter != null) adapter.clearData();
        crl.setVisibility(View.GONE);
        refresh.setVisibility(View.VISIBLE);
        getIntentAreaList();
    }

    /**
     * Builds the request parameters and posts them, wrapped by UtilTools, to the GetIntentAreaList
     * endpoint. With no logged-in user, LicenseNo and UserId are sent as empty strings. City and
     * Province are always empty, and each page asks for 20 rows.
     */
    private void getIntentAreaList() {
        Map<String, String> map = new HashMap<>();
        User user = User.getUser();
        String licensesNo = "";
        String userId = "";
        if (user != null) {
            licensesNo = user.getCompanyID();
            userId = user.getUserID();
        }
        map.put("LicenseNo", licensesNo);
        map.put("UserId", userId);
        map.put("City", "");
        map.put("Province", "");
        if(keyword.getText().toString().trim().length()>0){
            map.put("Keyword", keyword.getText().toString().trim());
        }
        map.put("PageIndex", Integer.toString(pageIndex));
        map.put("PageSize", "20");
        map.put("SearchType", "2");
        String urlAdr = Url.saleInterface_wd + "/GetIntentAreaList";
        BGYVolley.startRequest(ctx, urlAdr, UtilTools.getNetObjectMap(ctx, map, true), new
                Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        String responsePackage = HouseService2.getPackage(response);
                        LogUtils.i("ZzzzzGetIntentAreaList_r2="+response);
                        LogUtils.i("ZzzzzGetIntentAreaList="+responsePackage);
                        // An empty package only stops the spinner and returns, leaving the list
                        // and pageIndex as they were, so the next load-more asks for the same page
                        // again.
                        if (HouseService2.getPackage(response) == null || HouseService2.getPackage
                                (response).trim().length() <= 0) {
                            // The spinner to stop depends on whether a load-more or a refresh is
                            // running; if neither is finished, the indicator stays on screen.
                            if (refresh.getState() == RefreshState.Loading) {
                                refresh.finishLoadMore();

                            } else if (refresh.getState() == RefreshState.Refreshing) {
                                refresh.finishRefresh();

                            }
                            return;
                        }

                        if (HouseService2.isSuccessForDialog(ctx, response, null)) {
                            cancel.setVisibility(View.VISIBLE);
                            // The adapter takes NewProperty objects, so each parsed Area is copied
                            // into one field by field. A null parse result gives an empty list.
                            List<Area> areas = JsonUtil.jsonArrayToObjectList(HouseService2
                                    .getPackage(response), Area.class);
                            List<NewProperty> proList = new ArrayList<>();
                            if (areas != null) {
                                for (int i = 0; i < areas.size(); i++) {
                                    Area area = areas.get(i);
                                    NewProperty newProperty = new NewProperty();
                                    newProperty.setLables(area.getLables());
                                    newProperty.setAreaname(area.getAreaname());
                                    newProperty.setAddress(area.getAddress());
                                    newProperty.setAveragePrice(area.getAveragePrice());
                                    newProperty.setProductType(area.getProductType());
                                    newProperty.setYjd(area.getYjd());
                                    newProperty.setIsDy(area.getIsDy());
                                    newProperty.setCount(area.getCount());
                                    newProperty.setLogourl(area.getLogourl());
                                    newProperty.setLpPic(area.getLpPic());
                                    newProperty.setVrCnt(area.getVrCnt());
                                    newProperty.setVideoCnt(area.getVideoCnt());
                                    newProperty.setAreaid(area.getAreaid());
                                    newProperty.setIsIntetion(area.getIsIntetion());
                                    newProperty.setFaid(area.getFaid());
                                    newProperty.setCity(area.getCity());
                                    newProperty.setRealCity(area.getRealCity());
                                    newProperty.setRegion(area.getRegion());
                                    // Any exception from copying this one value is ignored, so the
                                    // row keeps its other fields and is still added.
                                    try {
                                        newProperty.setYjdNumber(area.getYjdNumber());
                                    } catch (Exception ignored) {
                                    }
                                    newProperty.setShowAreaName(area.getShowAreaName());
                                    proList.add(newProperty);
                                }
                            }
                            // Example: a refresh that returns rows moves pageIndex from 1 to 2, a
                            // load-more that also returns rows moves it to 3, and one that returns
                            // none leaves it at 3.
                            if (refresh.getState() == RefreshState.Loading) {
                                refresh.finishLoadMore();
                                if (proList.size() > 0) {
                                    pageIndex++;
                                }
                            } else if (refresh.getState() == RefreshState.Refreshing) {
                                refresh.finishRefresh();
                                // Only a refresh switches between the empty-state text and the
                                // list; a load-more that returns no rows leaves the current view
                                // as it is.
                                if (proList.size() > 0) {
                                    // The page index moves forward after a refresh or load-more that
                                    // returned rows, so the next load-more asks for the next page.
                                    pageIndex++;
                                    crl.setVisibility(View.GONE);
                                    refresh.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);
                                    rv.setVisibility(View.VISIBLE);

                                } else {
                                    crl.setVisibility(View.GONE);
                                    refresh.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.VISIBLE);
                                    rv.setVisibility(View.GONE);
                                }
                            }
                            // Runs for both load-more and refresh responses, and also when the
                            // layout is in neither state.
                            adapter.setData(proList);
                            adapter.notifyDataSetChanged();
                        } else {
                            // When the response is not a success, only the spinner is stopped; the
                            // shown rows and pageIndex stay as they were.
                            if (refresh.getState() == RefreshState.Loading) {
                                refresh.finishLoadMore();

                            } else if (refresh.getState() == RefreshState.Refreshing) {
                                refresh.finishRefresh();

                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Picks the toast text by checking connectivity, telling a missing
                        // connection apart from other request failures.
                        if (!HouseService2.isNetworkConnected(ctx)) {
                            UIUtil.showToast(ctx, getString(R.string.no_network));
                        } else {
                            UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                        }
                        // Stops whichever spinner is running so the layout can take the next pull
                        // or scroll gesture.
                        if (refresh.getState() == RefreshState.Loading) {
                            refresh.finishLoadMore();

                        } else if (refresh.getState() == RefreshState.Refreshing) {
                            refresh.finishRefresh();

                        }
                    }
                });

    }
}
