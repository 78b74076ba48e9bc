/*
 * Shows a paged, searchable list of customers fetched from the sale interface's GetCustomerList
 * endpoint. onView wires pull-to-refresh, load-more, the keyword field and the search icon so that
 * each one ends in getCustomerList. That method builds the request from the current user, the
 * keyword and the shared pageIndex field. Refresh and search reset pageIndex to 1, load-more
 * raises it, and the response callbacks lower it again when a later page fails. The close button
 * and onEventMainThread share the "CLOSE_ACTIVITY" event string to finish the screen.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.android.util.AppHelper;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.TextChanger;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.view.PullListView;
import com.android.view.PullListView.OnLoadMoreListener;
import com.android.view.PullListView.OnRefreshListener;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.RecommendClientAdapter;
import com.evlenor.frame.BaseActivity;
import com.evlenor.frame.Url;
import com.evlenor.model.Client;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ContentView(R.layout.activity_recommend_clients2)
@SuppressWarnings("unchecked")
public class RecommendClientsActivity2 extends BaseActivity {
    private Context ctx = this;
    private List<Client> list = new ArrayList<Client>();
    /**
     * 1-based page number sent as PageIndex. Refresh and search reset it to 1, each load-more
     * raises it by one, and it is lowered again when that page's request fails.
     */
    private int       pageIndex = 1;
    private final int pagesize  = 10;
    /**
     * Rows parsed from the last successful response, handed together with list to the list view's
     * footer helper.
     */
    private List<Client> listTemp;
    @ViewInject(R.id.listview)
    private PullListView listview;
    private String Count;
    private RecommendClientAdapter recommendClientAdapter;
    @ViewInject(R.id.title)
    private TextView title;    @ViewInject(R.id.keyword)
    private HEditText keyword;
    @ViewInject(R.id.no_date)
    private LinearLayout no_date;

    /**
     * Passed to the adapter and sent as rqType on every request.
     */
    private String state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The secure flag keeps the window out of screenshots and non-secure displays. It is
        // skipped only when a user is logged in and that user's hand tel equals the fixed value
        // compared here.
        if (User.getUser() == null || !"13800000000".equals(User.getUser().getHandTel())) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onCreate(savedInstanceState);
        TopBarUtil.setTopStyle(this, R.color.sc_red, false);
    }

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onView() {
        listview.setFootTextColor(getResources().getColor(R.color.gray2));
        // The first page request starts before the adapter exists; its callbacks call
        // notifyDataSetChanged on recommendClientAdapter, which is assigned on the next line.
        getCustomerList();
        // The adapter gets the same list object that the response handling passes to
        // setFootViewContent, so changes left in that list show after notifyDataSetChanged.
        recommendClientAdapter = new RecommendClientAdapter(ctx, list, state, "all");
        listview.setAdapter(recommendClientAdapter);
        listview.setonRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                pageIndex = 1;
                getCustomerList();
            }
        });
        listview.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Raised before the request so getCustomerList sends the next page. If that page
                // fails, the callbacks lower it again: 2 becomes 3, the request fails, and it
                // returns to 2, so the next load-more asks for 3 again.
                pageIndex++;
                getCustomerList();
            }
        });
        keyword.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads; other actions return false so their
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Resets the list view's refresh state, then restarts from page 1 with the
                    // current keyword before hiding the keyboard.
                    listview.onRefreshStart();
                    listview.onRefreshComplete();
                    pageIndex = 1;
                    getCustomerList();
                    AppHelper.hideBoard(ctx);
                    return true;
                }
                return false;
            }
        });

        keyword.addTextChangedListener(new TextChanger() {
            @Override
            public void afterEditChanged(Editable s) {
                String trim = keyword.getText().toString();
                // Reloads only when the field becomes empty, so clearing the keyword brings back
                // the unfiltered first page. Typed text waits for the search action or the search
                // icon.
                if (!StringUtil.isNotNullOrEmpty(trim)) {
                    listview.onRefreshStart();
                    listview.onRefreshComplete();
                    pageIndex = 1;
                    getCustomerList();
                }
            }
        });
    }

    @Override
    @OnClick(value = {
            R.id.backBtn, R.id.imageView1, R.id.close
    })
    public void onClick(View view) {
        switch (view.getId()) {
            // The search icon repeats the keyboard search: page 1 with the current keyword.
            case R.id.imageView1:
                listview.onRefreshStart();
                listview.onRefreshComplete();
                pageIndex = 1;
                getCustomerList();
                break;
            case R.id.close:
                // Broadcasts the close event. onEventMainThread below finishes on this same
                // string, so every subscriber that handles it that way closes too.
                EventBus.getDefault().post("CLOSE_ACTIVITY");
                break;
            case R.id.backBtn:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Builds the request from the logged-in user and the current paging state. With no user, or
     * with an empty company or user id, nothing is sent and no callback runs.
     */
    private void getCustomerList() {
        Map<String, String> map = new HashMap<String, String>();
        String userId = null;
        String cId = null;
        String isAdmin = null;
        if (User.getUser() != null) {
            userId = User.getUser().getUserID();
            cId = User.getUser().getCompanyID();
            // isAdmin is sent as "1" or "0".
            isAdmin = User.getUser().isAdmin() ? "1" : "0";
        }
        if (StringUtil.isNotNullOrEmpty(cId) && StringUtil.isNotNullOrEmpty(userId)) {
            map.put("UserId", userId);
            map.put("LicenseNo", cId);
            map.put("isAdmin", isAdmin);
            // Keyword is the field's raw text, an empty string when nothing was typed.
            map.put("Keyword", keyword.getText().toString());
            map.put("rqType", state);
            // Captures the page this request asks for, so the callbacks can tell whether pageIndex
            // has moved on, for instance after a refresh reset it, before rolling it back.
            final int requestedPage = pageIndex;
            map.put("PageIndex", Integer.toString(pageIndex));
            map.put("PageSize", pagesize + "");
            map.put("CstType", "all");
            String prefString = SharedPreferenceUtils.getPrefString(this, "fx_type");
            // AgentSalesType is sent only when the fx_type preference exists.
            if (prefString != null) {
                map.put("AgentSalesType", SharedPreferenceUtils.getPrefString(this, "fx_type"));
            }
            BGYVolley.startRequest(ctx, Url.saleInterface + "/GetCustomerList", UtilTools.getNetMap(ctx,
                    map, true), new Listener<String>() {

                @Override
                public void onResponse(String arg0) {
                    String aPackage = HouseService2.getPackage(arg0);
                    // On success the package is parsed into Client rows and also saved under the
                    // "client" preference, overwriting the copy from the previous response.
                    if (HouseService2.isSuccessForDialog(ctx, arg0, "")) {
                        listTemp = (List<Client>) JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(
                                arg0), Client.class);
                        SharedPreferenceUtils.setPrefString(ctx, "client", HouseService2.getPackage(arg0));
                        listview.setFootViewContent(list, listTemp, pagesize, "");
                        // The empty view is chosen from list after setFootViewContent has run, so
                        // it reflects what that call left in list.
                        if (list == null || list.size() == 0) {
                            no_date.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        } else {
                            no_date.setVisibility(View.GONE);
                            listview.setVisibility(View.VISIBLE);
                        }
                        recommendClientAdapter.notifyDataSetChanged();
                    } else {
                        // Rolls back a failed load-more. With requestedPage 3 and pageIndex still
                        // 3, pageIndex becomes 2. Page 1 is never lowered, and a page index
                        // already reset by a refresh is left alone.
                        if (requestedPage > 1 && pageIndex == requestedPage) pageIndex--;
                        listview.onRefreshComplete();
                        listview.onLoadMoreComplete();
                    }
                }
            }, new ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError arg0) {
                    // Chooses the toast: the no-network message when the device is offline,
                    // otherwise a generic request failure.
                    if (!HouseService2.isNetworkConnected(ctx)) {
                        UIUtil.showToast(ctx, getString(R.string.no_network));
                    } else {
                        UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                    }
                    listview.onRefreshComplete();
                    listview.onLoadMoreComplete();
                    // Same rollback rule as in the failure branch of onResponse.
                    if (requestedPage > 1 && pageIndex == requestedPage) pageIndex--;
                    // A network error shows the empty view only when no rows are loaded.
                    if (list.isEmpty()) {
                        no_date.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void onEventMainThread(String event) {
        // Finishes on the same string the close button posts; any other string is ignored.
        switch (event) {
            case "CLOSE_ACTIVITY":
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onViewAfter() {}
}
