/*
 * Shows a searchable, paged list of Area records loaded from the sales interface's
 * GetIntentAreaList endpoint into a RecyclerView. Keyboard search, non-empty keyword edits, the
 * refresh image, the refresh event-bus messages and pull to refresh each set pageIndex back to 1
 * and empty the list before calling getIntentAreaList, while load more keeps the page index and
 * appends. The mode argument decides whether a response replaces or extends the rows and which
 * refresh indicator is closed. requestSeq lets only the newest request's reply change the list, so
 * an older reply arriving late just stops the spinner. Clicks pass through an AspectJ around
 * closure before reaching handleClick.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.TextChanger;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.HousesDetailAdapter2;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.AutoList;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 合作楼盘列表
 */
@ContentView(R.layout.activity_project)
public class ProjectListActivity extends BaseActivityForWhite implements OnLoadMoreListener, OnRefreshListener {

    private Context ctx = this;

    @ViewInject(R.id.title)
    private TextView title;
    private TextView yjd_tips;

    @ViewInject(R.id.listView)
    private RecyclerView listView;

    /**
     * Shared by reference with the adapter, so clearing or filling it and then calling
     * notifyDataSetChanged is what updates the rows on screen.
     */
    @AutoList
    private List<Area> list = new ArrayList<Area>();
    private HousesDetailAdapter2 adapter;
    /**
     * One-based number of the next page to request; it advances only after a page that returned at
     * least one row.
     */
    private int pageIndex = 1;
    private final int pagesize = 10;
    /**
     * Counts list requests; only the response of the latest one updates the list and pageIndex.
     */
    private int requestSeq = 0;
    @ViewInject(R.id.no_date)
    private LinearLayout no_date;
    @ViewInject(R.id.refresh)
    private SmartRefreshLayout refresh;
    @ViewInject(R.id.keyword)
    private HEditText keyword;
    /**
     * Rows parsed from the latest accepted response, before they are merged into list.
     */
    private List<Area> listTemp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtils.d("合作楼盘");
        TopBarUtil.setTopStyle(this,
                R.color.white, true);
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    protected void onView() {
        title.setText(ctx.getString(R.string.cooperate_project));
        View headView = View.inflate(ctx, R.layout.project_list_header, null);
        yjd_tips = headView.findViewById(R.id.tv);
        yjd_tips.setText(ctx.getString(R.string.yjd_tips));
        // With no stored value the default "3" applies, so the second tip text is shown.
        String fx_type = SharedPreferenceUtils.getPrefString(this, "sys", "fx_type", "3");
        if ("3".equals(fx_type)) {
            yjd_tips.setVisibility(View.VISIBLE);
            yjd_tips.setText(ctx.getString(R.string.yjd_tips2));
        } else {
            yjd_tips.setVisibility(View.GONE);
        }
        // 列表是 RecyclerView，没有 addHeaderView：头放在刷新布局上面
        ViewGroup listParent = (ViewGroup) refresh.getParent();
        // Inserting at the refresh layout's own index pushes it down one slot, placing the header
        // directly above the list area.
        listParent.addView(headView, listParent.indexOfChild(refresh));
        adapter = new HousesDetailAdapter2(ctx, list);
        LinearLayoutManager layout = new LinearLayoutManager(ctx);
        listView.setLayoutManager(layout);
        listView.setAdapter(adapter);

        // Mode 0 is the plain load: the response replaces the rows and ends with finishLoadMore,
        // not finishRefresh.
        getIntentAreaList(0);
        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the IME search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageIndex = 1;
                    if (null != list && null != adapter) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    getIntentAreaList(0);
                    AppHelper.hideBoard(ctx);
                    return true;
                }
                return false;
            }
        });
        keyword.addTextChangedListener(new TextChanger() {

            @Override
            public void afterEditChanged(Editable s) {
                // A reload happens only while the box holds text, so clearing the keyword does not
                // reload the full list.
                if (StringUtil.isNotNullOrEmpty(keyword.getText()
                        .toString())) {
                    pageIndex = 1;
                    if (null != list && null != adapter) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    getIntentAreaList(0);
                }
            }
        });
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
    }

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onViewAfter() {

    }

    @Override
    @OnClick({R.id.backBtn, R.id.imageView1})
    public void onClick(View v) {
        // The click is wrapped with the activity, the view and a join point built from the static
        // part, and the aspect decides whether the closure, and so handleClick, runs.
        AopClickEvent.aspectOf().annotationClick(new ProjectListClickClosure(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Built once when the class loads, then combined with the instance and view on every click to
     * form the dynamic join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ProjectListActivity.java", ProjectListActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.ProjectListActivity", "android.view.View", "view", "", "void"), 190);
    }

    /**
     * The image button reloads from page 1 with the same reset as a search; the back button closes
     * the activity. Other ids fall through and do nothing.
     */
    static final void handleClick(ProjectListActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.imageView1:
                activity.pageIndex = 1;
                if (null != activity.list && null != activity.adapter) {
                    activity.list.clear();
                    activity.adapter.notifyDataSetChanged();
                }
                activity.getIntentAreaList(0);
                break;
            case R.id.backBtn:
                activity.finish();
                break;
        }
    }

    /**
     * RefreshOrLoad is 0 for a plain reload, 1 for pull to refresh and 2 for load more. Without a
     * company ID from the current user no request is sent and neither callback runs.
     */
    private void getIntentAreaList(final int RefreshOrLoad) {
        String CompanyID = "";
        String userId = "";
        Map<String, String> map = new HashMap<String, String>();
        User u = User.getUser();
        if (null != u) {
            CompanyID = u.getCompanyID();
            userId = u.getUserID();
        }
        if (StringUtil.isNotNullOrEmpty(CompanyID)) {
            map.put("LicenseNo", CompanyID);
            map.put("UserId", userId);
            map.put("Keyword", StringUtil.getEditTextString(keyword));
            map.put("PageIndex", Integer.toString(pageIndex));
            map.put("PageSize", pagesize + "");
            // AgentSalesType is sent only when a non-empty value is stored.
            if (StringUtil.isNotNullOrEmpty(SharedPreferenceUtils.getPrefString(ctx, "fx_type"))) {
                map.put("AgentSalesType", SharedPreferenceUtils.getPrefString(ctx, "fx_type"));
            }
            String parts = Url.saleInterface;
            LogUtils.i("zzzzzzGetIntentAreaList_map1="+map);
            final String parts2 = "/GetIntentAreaList";
            // The counter is bumped before sending and captured here, so any request started later
            // makes this one stale.
            final int seq = ++requestSeq;
            map.put("SearchType", "2");
            BGYVolley.startRequest(ctx,
                    parts + parts2,
                    UtilTools.getNetMap(ctx, map, true),
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            // Example: a keyword edit sends request 1, a search sends request 2;
                            // if reply 1 arrives last, seq is 1 but requestSeq is 2, so only the
                            // indicator is closed and the list stays as request 2 left it.
                            if (seq != requestSeq) {
                                if (RefreshOrLoad == 1) {
                                    refresh.finishRefresh(false);
                                } else {
                                    refresh.finishLoadMore();
                                }
                                return;
                            }
                        	
                        	HouseService2.getPackage(response) ;
                        	LogUtils.i("ZzzzzGetIntentAreaList2="+HouseService2.getPackage(response)) ;
                            if (HouseService2.isSuccessForDialog(ctx, response,
                                    null)) {
                                // 根据后台JSON数据,先获取JsonArray
                                listTemp = JsonUtil.jsonArrayToObjectList(
                                        HouseService2.getPackage(response),
                                        Area.class);
                                // Modes 0 and 1 replace the rows; only load more keeps the earlier
                                // pages and appends.
                                if (RefreshOrLoad != 2) {
                                    list.clear();
                                }
                                list.addAll(listTemp);
                                // Example: page 1 brings 10 rows, so pageIndex becomes 2; a load
                                // more that returns no rows leaves it at 2, so the next load more
                                // asks for page 2 again.
                                if (listTemp != null && listTemp.size() > 0) {
                                    pageIndex++;
                                }

                                // The empty view is chosen from the whole list, not the page just
                                // fetched, so an empty load more keeps existing rows visible.
                                if (null == list || list.size() == 0) {
                                    no_date.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                } else {
                                    no_date.setVisibility(View.GONE);
                                    listView.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();

                                if (RefreshOrLoad == 1) {
                                    refresh.finishRefresh(false);
                                } else {
                                    refresh.finishLoadMore();
                                }
                            } else {
                                // A reply judged unsuccessful by isSuccessForDialog leaves the
                                // list and page index unchanged and only closes the indicator.
                                if (RefreshOrLoad == 1) {
                                    refresh.finishRefresh(false);
                                } else {
                                    refresh.finishLoadMore();
                                }
                            }

                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (seq != requestSeq) {
                                if (RefreshOrLoad == 1) {
                                    refresh.finishRefresh(false);
                                } else {
                                    refresh.finishLoadMore();
                                }
                                return;
                            }
                            // The toast tells a missing connection apart from other failures.
                            // Either way the empty view replaces the list, except on a failed
                            // load more, which keeps the rows already loaded.
                            if (!HouseService2.isNetworkConnected(ctx)) {
                                UIUtil.showToast(
                                        ctx,
                                        ctx.getString(R.string.no_network));
                            } else {
                                UIUtil.showToast(
                                        ctx,
                                        ctx.getString(R.string.pub_fail_net));
                            }
                            if (RefreshOrLoad != 2) {
                                no_date.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                            if (RefreshOrLoad == 1) {
                                refresh.finishRefresh(false);
                            } else {
                                refresh.finishLoadMore();
                            }
                        }
                    });

        }
    }

    /**
     * CLOSE_ACTIVITY finishes the screen; either refresh message reloads from page 1 as a search
     * does. Other messages are ignored.
     */
    @Override
    public void onEventMainThread(String msg) {
        switch (msg) {
            case "CLOSE_ACTIVITY":
                finish();
                break;
            case "FHTREFRESHLIST":
            case "REFRESHBUILDINGLIST":
                pageIndex = 1;
                if (null != list && null != adapter) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                getIntentAreaList(0);
                break;
        }
    }

    /**
     * Reports a call to the area's number, choosing the base URL by the stored isFx flag ("0"
     * selects saleInterface_wd), and opens the dialer only after a successful reply; no error
     * listener is passed, so a failure does not open the dialer.
     */
    private void onLogCallMsg(final Area area, final String tel) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("CallDate", "" + System.currentTimeMillis());
        map.put("CallMan", "" + User.getUser().getName());
        map.put("LicenseNo", User.getUser().getCompanyID());
        map.put("PhoneNumber", tel);
        map.put("AreaId", area.getAreaid());
        String parts = "0".equals(SharedPreferenceUtils.getPrefString(ctx,
                "isFx")) ? Url.saleInterface_wd : Url.saleInterface;
        BGYVolley.startRequest(
                ctx,
                parts + "/LogCallMsg",
                UtilTools.getNetMap(ctx, map, true),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + tel));
                        // NEW_TASK makes the dial intent start as its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }, null);
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout layout) {
        // pageIndex is left as the last successful page advanced it, so this fetches the next page
        // and mode 2 appends it.
        getIntentAreaList(2);
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout layout) {
        // Pull to refresh restarts at page 1 and clears rows at once; mode 1 then closes the
        // indicator with finishRefresh.
        pageIndex = 1;
        if (null != list && null != adapter) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        getIntentAreaList(1);
    }


}
