/*
 * Shows a paged, searchable list of clients for one stage, given by the intent's state extra
 * (recommend, visit, buy or sign), with three tabs that set the CstType filter sent to the server.
 * onView reads the extras, sets the title and count labels, and wires the refresh, load-more,
 * search and keyword-clearing handlers; each handler resets or advances pageIndex before calling
 * getCustomerList. getCustomerList builds the request from the logged-in user, keyword, state,
 * page and CstType. Its response listener passes the shared list and the parsed page to
 * setFootViewContent, notifies the adapter and toggles the empty view. onDestroy and onClick go
 * through AspectJ around advice (AopActivityEvent, AopClickEvent) before their bodies run, and the
 * onDestroy body unregisters the EventBus subscription made in onCreate.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.TextChanger;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.view.PullListView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.RecommendClientAdapter;
import com.evlenor.aop.AopActivityEvent;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.Url;
import com.evlenor.model.Client;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.evlenor.tmh.base.Inflater;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Inflater(R.layout.activity_recommend_clients)
public class RecommendClientsActivity extends BaseToolbarActivity {

    // AspectJ 织入 onDestroy / onClick 所用的连接点
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.listview)
    private PullListView listview;
    @ViewInject(R.id.promote_number)
    private TextView promote_number;
    @ViewInject(R.id.item)
    private TextView item;
    @ViewInject(R.id.item1)
    private TextView item1;
    @ViewInject(R.id.item2)
    private TextView item2;
    @ViewInject(R.id.top)
    private View top;

    @ViewInject(R.id.show_string)
    private TextView show_string;
    /**
     * Raw Count intent extra, shown unchanged in promote_number and never parsed.
     */
    private String Count;
    @ViewInject(R.id.no_date)
    private LinearLayout no_date;
    @ViewInject(R.id.keyword)
    private HEditText keyword;

    /**
     * Alias for this activity, used as the Context for requests, preferences, toasts and tracking
     * calls.
     */
    private Context ctx = this;
    /**
     * Stage key from the intent: it selects the title, the label and the pause tracking event, and
     * it is sent as rqType; any other value, or null, leaves the labels as the layout has them and
     * sends no tracking event.
     */
    private String state;

    /**
     * Rows shown by the adapter; the response handler clears it only when isChangeList is true and
     * notifies the adapter after each successful page.
     */
    private List<Client> list = new ArrayList<Client>();
    private RecommendClientAdapter recommendClientAdapter;
    /**
     * Last page parsed from the server, handed to setFootViewContent together with list.
     */
    private List<Client> listTemp;
    /**
     * Page number sent as PageIndex, starting at 1; load-more increments it before requesting, and
     * the error handler steps it back when it is above 1, so a failed page 3 is retried as page 3.
     */
    private int pageIndex = 1;
    /**
     * Page size given to setFootViewContent, while the request map sends the literal "20", so
     * changing only one of them makes the two disagree.
     */
    private final int pagesize = 20;
    /**
     * Current tab filter, "all", "fullNum" or "hideNum", set by the item, item1 and item2 clicks
     * and sent as CstType.
     */
    private String CstType = "all";

    static {
        // Fills both join point descriptors when the class loads, before onDestroy or onClick can
        // read them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // ajc$tjp_0 describes onDestroy() and ajc$tjp_1 describes onClick(View view); the modifier
        // strings 4 and 1 are the java.lang.reflect.Modifier values for protected and public,
        // matching the declarations.
        Factory factory = new Factory("RecommendClientsActivity.java", RecommendClientsActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.evlenor.tmh.RecommendClientsActivity", "", "", "", "void"),
                104);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.RecommendClientsActivity", "android.view.View",
                "view", "", "void"), 224);
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy is not called here: the join point is handed to the advice, which does
        // the real teardown through onDestroy_aroundBody0.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        onDestroy_aroundBody1$advice(this, point, AopActivityEvent.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onDestroy_aroundBody0(RecommendClientsActivity activity, JoinPoint point) {
        // Unregisters first, so events posted after teardown has begun are no longer delivered to
        // onEventMainThread; this pairs with register in onCreate.
        EventBus.getDefault().unregister(activity);
        // Goes through super$onDestroy because a static method cannot call super.onDestroy itself.
        activity.super$onDestroy();
    }

    // AopActivityEvent 的环绕通知：移除页面记录后再执行 onDestroy
    private static final void onDestroy_aroundBody1$advice(RecommendClientsActivity activity, JoinPoint point,
            AopActivityEvent event, ProceedingJoinPoint joinPoint) {
        try {
            // Drops the head of the aspect's lasts list only when it has entries, since remove(0)
            // on an empty list throws.
            if (!AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts()
                    .isEmpty()) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts()
                        .remove(0);
            }
            if (AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(event)
                    != null) {
                // Removes this activity's entry from the aspect's parameters, keyed by the
                // target's hashCode boxed as an Integer, and only when that map exists.
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(event)
                        .remove(Integer.valueOf(joinPoint.getTarget().hashCode()));
            }
            // The onDestroy body runs after both records are removed; any Throwable from it or
            // from the cleanup is caught and printed, so none leaves onDestroy.
            onDestroy_aroundBody0(activity, joinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle arg0) {
        // Marks the window secure, so its content cannot be captured in screenshots, unless a
        // logged-in user's phone equals this one fixed value; with no user the flag is also set,
        // and it is set before super.onCreate runs.
        if(null==User.getUser() || !"13900000000".equals(User.getUser().getHandTel())){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onCreate(arg0);
        // Matched by the unregister in onDestroy_aroundBody0; String events arrive through
        // onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause sends one tracking event whose page id, label and event id depend on state;
        // the equals call on the literal keeps a null state safe, and a null or unknown state
        // sends nothing.
        if ("recommend".equals(state)) {
            BuriedPointConstance.buriedEvent(ctx, "P00219", getResources().getString(R.string.tjkh_page), "E00015", false,
                    getClass().getName(), "", "", "", "", "");
        } else if ("visit".equals(state)) {
            BuriedPointConstance.buriedEvent(ctx, "P00220", getResources().getString(R.string.dfkh_page), "E00016", false,
                    getClass().getName(), "", "", "", "", "");
        } else if ("buy".equals(state)) {
            BuriedPointConstance.buriedEvent(ctx, "P00221", getResources().getString(R.string.rgkh_page), "E00017", false,
                    getClass().getName(), "", "", "", "", "");
        } else if ("sign".equals(state)) {
            BuriedPointConstance.buriedEvent(ctx, "P00222", getResources().getString(R.string.qykh_page), "E00018", false,
                    getClass().getName(), "", "", "", "", "");
        }

    }

    @Override
    protected void onView() {
        listview.setFootTextColor(getResources().getColor(R.color.gray2));
        // Either extra may be null: a null state leaves title and show_string unchanged and is
        // still put into the request map as rqType.
        state = getIntent().getStringExtra("state");
        Count = getIntent().getStringExtra("Count");
        // Tab label size is 14 when UtilTools.isZh returns true, else 12.
        if (UtilTools.isZh(ctx)) {
            item.setTextSize(14);
            item1.setTextSize(14);
            item2.setTextSize(14);
        } else {
            item.setTextSize(12);
            item1.setTextSize(12);
            item2.setTextSize(12);
        }
        if ("recommend".equals(state)) {
            title.setText(getString(R.string.promoted_clients));
            show_string.setText(getString(R.string.promoted_number));
        } else if ("visit".equals(state)) {
            title.setText(getString(R.string.visited_clients));
            show_string.setText(getString(R.string.visited_number));
        } else if ("buy".equals(state)) {
            title.setText(getString(R.string.subscribed_clients));
            show_string.setText(getString(R.string.subscribed_number));
        } else if ("sign".equals(state)) {
            title.setText(getString(R.string.signed_clients));
            show_string.setText(getString(R.string.signed_number));
        }
        promote_number.setText(Count);

        // The first load uses page 1 and filter "all" with isChangeList false, so list is not
        // cleared before the first page is applied.
        getCustomerList(CstType,false);
        // The adapter receives list, state and the tab filter; tab clicks later update the filter
        // through setCstType.
        recommendClientAdapter = new RecommendClientAdapter(ctx, list, state,CstType);
        listview.setAdapter(recommendClientAdapter);
        // Pull-to-refresh goes back to page 1 and reloads, without asking the response handler to
        // clear list.
        listview.setonRefreshListener(() -> {
                pageIndex = 1;
                getCustomerList(CstType,false);
        });
        // Load-more asks for the next page by incrementing pageIndex first; a transport error in
        // the request decrements it again.
        listview.setOnLoadMoreListener(() -> {
                pageIndex++;
                getCustomerList(CstType,false);
        });
        keyword.setOnEditorActionListener((v, action, event) -> {
            // On the keyboard's search action the refresh indicator is started and completed at
            // once, the query restarts at page 1 with the current keyword, and the keyboard is
            // hidden; returning true consumes the action, and any other action returns false.
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                listview.onRefreshStart();
                listview.onRefreshComplete();
                pageIndex = 1;
                getCustomerList(CstType,false);
                AppHelper.hideBoard(ctx);
                return true;
            }
            return false;
        });
        keyword.addTextChangedListener(new TextChanger() {
            public void afterEditChanged(Editable s) {
                // When the keyword becomes null or empty, for example after being cleared, the
                // unfiltered list is reloaded from page 1; edits that leave text wait for the
                // search action.
                if(!StringUtil.isNotNullOrEmpty(keyword.getText().toString())){
                    listview.onRefreshStart();
                    listview.onRefreshComplete();
                    pageIndex = 1;
                    getCustomerList(CstType,false);
                }
            }
        });
    }

    @Override
    protected void modifyStatusBar() {
        // Lets the layout draw under the status bar by adding the fullscreen-layout flags to the
        // existing ones; on KitKat and above the top view is padded by the bar height, so each
        // further call would add that height again.
        TopBarUtil.setStatusColor(this, 0);
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            top.setPadding(top.getPaddingLeft(),
                    top.getPaddingTop() + TopBarUtil.getTopBarPXHeight(getApplication()),
                    top.getPaddingRight(), top.getPaddingBottom());
        }
    }

    static final void onClick_aroundBody2(RecommendClientsActivity activity, View v, JoinPoint point) {
        // Dispatches on the clicked view id; ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.backBtn:
                activity.finish();
                break;
            // imageView1 reruns the current query from page 1 without clearing list first.
            case R.id.imageView1:
                activity.listview.onRefreshStart();
                activity.listview.onRefreshComplete();
                activity.pageIndex = 1;
                activity.getCustomerList(activity.CstType,false);
                break;
            case R.id.promote:
                ClientPoolActivity.Companion.startPromote(activity.ctx);
                break;
            // Each tab click sets CstType, highlights its tab, resets to page 1, syncs the
            // adapter's filter and reloads with isChangeList true, so the old tab's rows are
            // cleared once a successful response arrives.
            case R.id.item:
                activity.CstType = "all";
                activity.setImage(0);
                activity.pageIndex = 1;
                activity.recommendClientAdapter.setCstType(activity.CstType);
                activity.getCustomerList(activity.CstType,true);
                break;
            case R.id.item1:
                activity.CstType = "fullNum";
                activity.setImage(1);
                activity.pageIndex = 1;
                activity.recommendClientAdapter.setCstType(activity.CstType);
                activity.getCustomerList(activity.CstType,true);
                break;
            case R.id.item2:
                activity.CstType = "hideNum";
                activity.setImage(2);
                activity.pageIndex = 1;
                activity.recommendClientAdapter.setCstType(activity.CstType);
                activity.getCustomerList(activity.CstType,true);
                break;

        }
    }

    // 点击事件经 AopClickEvent 环绕通知后再执行 onClick_aroundBody2
    @OnClick({R.id.backBtn, R.id.imageView1, R.id.promote, R.id.item, R.id.item1, R.id.item2})
    public void onClick(View v) {
        // Builds the join point from this activity and the view, then packs activity, view and
        // join point in the order the closure's run reads them; the click body runs when the
        // AopClickEvent advice proceeds through that closure.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, v);
        AopClickEvent event = AopClickEvent.aspectOf();
        Object[] args = {this, v, point};
        event.annotationClick(new RecommendClientsActivity$AjcClosure3(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Highlights one tab: position 0, 1 or 2 gives item, item1 or item2 the red rounded background
     * and clears the other two, and any other value changes nothing.
     */
    public void setImage(int position) {
        switch (position) {
            case 0:
                item.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_redstrock_leftoval_red));
                item1.setBackgroundDrawable(null);
                item2.setBackgroundDrawable(null);
                break;
            case 1:
                item.setBackgroundDrawable(null);
                item1.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_redstrock_leftoval_red));
                item2.setBackgroundDrawable(null);
                break;
            case 2:
                item.setBackgroundDrawable(null);
                item1.setBackgroundDrawable(null);
                item2.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_redstrock_leftoval_red));
                break;
        }
    }

    /**
     * Requests one page of clients for the given tab filter; when isChangeList is true, list is
     * cleared before a successful page is applied.
     */
    private void getCustomerList(String type,boolean isChangeList) {
        Map<String, String> map = new HashMap<String, String>();
        String UserID = null;
        String LicenseNo = null;
        String isAdmin = null;
        if (User.getUser() != null) {
            UserID = User.getUser().getUserID();
            LicenseNo = User.getUser().getCompanyID();
            if (User.getUser().isAdmin()) {
                isAdmin = "1";
            } else {
                isAdmin = "0";
            }
        }

        // With no logged-in user both IDs stay null, so this returns before any request is built;
        // it also returns when the user lacks a company ID or user ID.
        if (!StringUtil.isNotNullOrEmpty(LicenseNo) || !StringUtil.isNotNullOrEmpty(UserID)) {
            return;
        }
        map.put("UserId", UserID);
        map.put("LicenseNo", LicenseNo);
        map.put("isAdmin", isAdmin);
        map.put("Keyword", keyword.getText().toString());
        map.put("rqType", state);
        map.put("PageIndex", Integer.toString(pageIndex));
        map.put("PageSize", "20");
        map.put("CstType", type);

        String url = Url.saleInterface_wd;
        // When the isFx preference is "1", the saleInterface base replaces saleInterface_wd, and
        // AgentSalesType is added from fx_type if that preference is set.
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            // 分销接口
            url = Url.saleInterface;
            if (SharedPreferenceUtils.getPrefString(this, "fx_type") != null)
                map.put("AgentSalesType", SharedPreferenceUtils.getPrefString(this, "fx_type"));
        }
        LogUtil.i("zzzzzGetCustomerList_map=" + map);
        // The GetCustomerList path is appended to the chosen base URL, and the parameter map goes
        // through UtilTools.getNetMap before it is sent.
        BGYVolley.startRequest(ctx, url + "/GetCustomerList", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                HouseService2.getPackage(response);
                LogUtil.i("zzzzGetCustomerList=" + response);
                LogUtils.e("zzzzGetCustomerList=" + HouseService2.getPackage(response));
                // isSuccessForDialog judges the response; on failure only the refresh and
                // load-more indicators are closed, and list keeps its rows.
                if (HouseService2.isSuccessForDialog(ctx, response, "")) {
                    if (isChangeList) {
                        list.clear();
                    }
                    // The package payload is parsed into Client objects and also saved under the
                    // client preference, overwriting whatever page was stored there before.
                    listTemp = (List<Client>) JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response), Client.class);
                    LogUtils.e("listTemp = " + listTemp);
                    SharedPreferenceUtils.setPrefString(ctx, "client", HouseService2.getPackage(response));
                    // setFootViewContent receives the current list, the new page and the page
                    // size; the empty check below reads list only after this call.
                    listview.setFootViewContent(list, listTemp, pagesize, "");
                    LogUtils.e("list = " + list.size());
                    // An empty list shows no_date and hides the list view, while any rows do the
                    // reverse.
                    if (list == null || list.size() == 0) {
                        no_date.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    } else {
                        no_date.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                    }
                    recommendClientAdapter.notifyDataSetChanged();
                } else {
                    listview.onRefreshComplete();
                    listview.onLoadMoreComplete();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The toast tells a missing connection apart from other request failures.
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                }
                listview.onRefreshComplete();
                listview.onLoadMoreComplete();
                // A failed load-more page is requested again on the next load-more.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // A transport error shows the empty view only when no rows are loaded.
                if (list.isEmpty()) {
                    no_date.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected boolean isInsertToolBar() {
        // Answers false to the base class's isInsertToolBar; this layout has its own title view
        // and backBtn.
        return false;
    }

    /**
     * EventBus calls this on the main thread for String events; CLOSE_ACTIVITY finishes the page,
     * and other strings are ignored.
     */
    public void onEventMainThread(String event) {
        switch (event) {
            case "CLOSE_ACTIVITY":// 关闭页面
                finish();
                break;
            case "EVENTBUS_REFRESH_CLIENTS": // 刷新客户列表
                // Reloads the first page of the current tab, replacing the list.
                pageIndex = 1;
                // Unlike pull-to-refresh, this passes isChangeList true, so list is cleared when
                // the new first page arrives.
                getCustomerList(CstType,true);
                break;
        }
    }
}
