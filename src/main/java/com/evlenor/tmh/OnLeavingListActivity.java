/*
 * Loads a paged list of agents from the GetBackList endpoint and lets the user tick some and
 * remove them through RemoveBackList. onView binds the adapter to list and wires pull-to-refresh,
 * load-more, the keyboard search action and keyword clearing, each of which sets pageIndex and
 * calls getBackList. onClick rebuilds StrId, name and selectNumber from each row's isSelected flag
 * before acting. Confirming the removal dialog calls removeBackList, which reloads from page 1 on
 * success. list, pageIndex, StrId and selectNumber are shared across these callbacks.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.AppHelper;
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
import com.evlenor.adapter.OnLeavingAdapter;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Url;
import com.evlenor.model.LeavingList;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*在职列表*/
@ContentView(R.layout.activity_on_leaving_list)
public class OnLeavingListActivity extends BaseActivityForWhite {
    /**
     * Kept so the anonymous listeners and Volley callbacks can pass the activity as a Context.
     */
    private Context ctx = this;
    private OnLeavingAdapter onLeavingAdapter;
    @ViewInject(R.id.list)
    private PullListView listview;
    /**
     * This same instance is handed to the adapter in onView, so it must be changed in place rather
     * than reassigned for notifyDataSetChanged to show new rows.
     */
    private List<LeavingList> list = new ArrayList<LeavingList>();
    /**
     * Rows are appended here on each click with something ticked, and the list is cleared only
     * after a successful removal.
     */
    private List<LeavingList> selectedList = new ArrayList<LeavingList>();
    /**
     * Holds the page most recently parsed from a GetBackList response.
     */
    private List<LeavingList> listTemp;
    @ViewInject(R.id.no_date)
    private LinearLayout no_date;
    /**
     * Built by onClick as comma-terminated ids, for example "5,8,9,". removeBackList strips the
     * last character before sending it.
     */
    private String StrId = "";
    private int selectNumber = 0;
    @ViewInject(R.id.searchBtn)
    private ImageView searchBtn;
    @ViewInject(R.id.remove_from_leaving_list)
    private LinearLayout remove_from_leaving_list;
    /**
     * One-based page number. Refresh, search, clearing the keyword and imageView1 reset it to 1,
     * and load-more increments it.
     */
    private int pageIndex = 1;
    private final int pagesize = 10;//个数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE is set before super.onCreate for every case except a logged-in user whose
        // hand phone equals this fixed value. With no user the flag is always set. The flag keeps
        // the window out of screenshots and non-secure displays.
        if (User.getUser()==null || !"13800000000".equals(User.getUser().getHandTel()))
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onView() {
        TopBarUtil.setTopStyle(this, R.color.white, true);
        listview.setFootTextColor(getResources().getColor(R.color.gray2));
        // The request is asynchronous and its response is delivered after onView returns, so
        // onLeavingAdapter is already assigned when onResponse calls notifyDataSetChanged.
        getBackList();
        onLeavingAdapter = new OnLeavingAdapter(ctx, list);
        listview.setAdapter(onLeavingAdapter);
        listview.setonRefreshListener(new PullListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getBackList();
            }
        });
        listview.setOnLoadMoreListener(new PullListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                getBackList();
            }
        });
        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the keyboard's search action reloads page 1 with the current keyword and
                // hides the keyboard. Returning true consumes the event, and any other action
                // falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    listview.onRefreshStart();
                    listview.onRefreshComplete();
                    pageIndex = 1;
                    getBackList();
                    AppHelper.hideBoard(ctx);
                    return true;
                }
                return false;
            }
        });
        keyword.addTextChangedListener(new TextChanger() {
            @Override
            public void afterEditChanged(Editable arg0) {
                // A query is sent only when the field becomes empty, which reloads the unfiltered
                // list. Typing non-empty text waits for the search action.
                if (!StringUtil.isNotNullOrEmpty(keyword.getText().toString())) {
                    listview.onRefreshStart();
                    listview.onRefreshComplete();
                    pageIndex = 1;
                    getBackList();
                }
            }
        });
    }

    @Override
    protected void onViewAfter() {
    }

    @ViewInject(R.id.keyword)
    private HEditText keyword;
    @Override
    @OnClick({R.id.backBtn,  R.id.remove_from_leaving_list, R.id.imageView1})
    public void onClick(View view) {
        // These totals are recomputed from scratch on every click, because selection lives only as
        // the string "true" or "false" on each row.
        StrId = "";
        selectNumber = 0;
        String name = "";
        // The scan runs for every button, the back button included, before the switch decides what
        // to do.
        for (int i = 0; i < list.size(); i++) {
            if ("true".equals(list.get(i).getIsSelected())) {
                selectedList.add(list.get(i));
                StrId += list.get(i).getId() + ",";
                name += list.get(i).getName() + ",";
                selectNumber++;
            }
        }
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.remove_from_leaving_list://取消在职
                if (selectNumber == 0) {
                    UIUtil.showToast(ctx, getString(R.string.choose_agent));
                } else {
                    // selectNumber > 0 guarantees name ends with a comma, so the substring drops
                    // just that comma. For example, "Li,Wang," is shown as "Li,Wang" in the
                    // confirmation text.
                    UIUtil.showAskDialog(ctx, String.format(getString(R.string.remove_on_leaving_list), name.substring(0, name.length() - 1)), new OnDialogListener() {

                        @Override
                        public void onConfirmClick() {

                            super.onConfirmClick();
                            removeBackList();
                        }
                    });
                }
                break;
            // Does the same page-1 reload as the keyboard search, using whatever is in keyword.
            case R.id.imageView1:
                listview.onRefreshStart();
                listview.onRefreshComplete();
                pageIndex = 1;
                getBackList();
                break;
        }
    }

    /**
     * 在职经纪人列表(GetBackList)
     * UserId 经纪人Id，
     * LicenseNo营业执照号，
     * Keyword关键字
     */
    private void getBackList() {
        Map<String, String> params = new HashMap<String, String>();
        String userId = null, licenseNo = null;
        if (User.getUser() != null) {
            userId = User.getUser().getUserID();
            licenseNo = User.getUser().getCompanyID();
        }
        // Without a logged-in user ID no request is made, and the list and its visibility stay as
        // they were.
        if (StringUtil.isNotNullOrEmpty(userId)) {
            params.put("UserId", userId);
            // LicenseNo is filled from the user's company ID and may be null if that field is
            // unset.
            params.put("LicenseNo", licenseNo);
            params.put("Keyword", keyword.getText().toString());
            params.put("PageIndex", Integer.toString(pageIndex));
            params.put("PageSize",  "" + pagesize);
            // The stored preference "isFx" equal to "1" selects saleInterface. Any other value, or
            // none, selects saleInterface_wd. removeBackList uses the same choice.
            String url = "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface : Url.saleInterface_wd;
            BGYVolley.startRequest(ctx, url + "/GetBackList", UtilTools.getNetMap(ctx, params,
                    true), new Response.Listener<String>() {

                @Override
                public void onResponse(String s) {
                    if (HouseService2.isSuccessForDialog(ctx, s, null)) {
                        listTemp = JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(s),
                                LeavingList.class);
                        // Every row of the new page starts unticked, so no selection survives a
                        // reload.
                        for (int i = 0; i < listTemp.size(); i++) {
                            listTemp.get(i).setIsSelected("false");
                        }
                        selectNumber = 0;
                        // The emptiness check below reads list after this call has processed the
                        // new page against it.
                        listview.setFootViewContent(list, listTemp,
                                pagesize, "");
                        // An empty result swaps the list for the no-data view and hides the remove
                        // button, so there is nothing to select.
                        if (null == list || list.size() == 0) {
                            no_date.setVisibility(View.VISIBLE);
                            remove_from_leaving_list.setVisibility(View.GONE);
                            listview.setVisibility(View.GONE);
                        } else {
                            no_date.setVisibility(View.GONE);
                            remove_from_leaving_list.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.VISIBLE);
                        }
                        onLeavingAdapter.notifyDataSetChanged();
                    } else {
                        // A response the server marks as failed only stops the refresh and
                        // load-more indicators. The rows already shown stay visible.
                        listview.onRefreshComplete();
                        listview.onLoadMoreComplete();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError arg0) {
                    // The toast tells a missing connection apart from any other failure. Either
                    // way the empty state replaces the list, even if earlier pages had loaded.
                    if (!HouseService2.isNetworkConnected(ctx)) {
                        UIUtil.showToast(ctx, getString(R.string.no_network));
                    } else {
                        UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                    }
                    listview.onRefreshComplete();
                    listview.onLoadMoreComplete();
                    no_date.setVisibility(View.VISIBLE);
                    remove_from_leaving_list.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                }
            });
        }
    }

    /*取消在职操作*/
    final void removeBackList() {
        Map<String, String> params = new HashMap<String, String>();
        String userId = "";
        if (User.getUser() != null) {
            userId = User.getUser().getUserID();
        }
        if (StringUtil.isNotNullOrEmpty(userId)) {
            // This relies on StrId being non-empty, which holds because the only caller is reached
            // after onClick found at least one ticked row. For example, "5,8," is sent as "5,8".
            params.put("StrId", StrId.substring(0, StrId.length() - 1));
            params.put("UserId", userId);
            String url = "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface : Url.saleInterface_wd;
            BGYVolley.startRequest(ctx, url + "/RemoveBackList", UtilTools.getNetMap(ctx, params,
                    true), new Response.Listener<String>() {

                @Override
                public void onResponse(String s) {
                    // On success the list reloads from page 1 with the refresh indicator shown, so
                    // it matches the server after the removal. Failure is left to
                    // isSuccessForDialog.
                    if (HouseService2.isSuccessForDialog(ctx, s, "")) {
                        selectedList.clear();
                        pageIndex = 1;
                        listview.onRefreshStart();
                        getBackList();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError arg0) {
                    // A network error only shows a toast, leaving the current list and selections
                    // untouched.
                    if (!HouseService2.isNetworkConnected(ctx)) {
                        UIUtil.showToast(ctx, getString(R.string.no_network));
                    } else {
                        UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                    }
                }
            });
        }
    }
}
