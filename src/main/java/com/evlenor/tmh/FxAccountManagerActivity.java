/*
 * Lists the current company's agents page by page and lets the user act on a checked subset: reset
 * passwords, remove them, move them to the leaving list, or approve or reject a pending store
 * join. Each page request goes through getFxList, which sends the company id, the search keyword
 * and the page number to an endpoint chosen by the stored "isFx" flag. The adapter renders the
 * shared list. Each onClick rebuilds the selection fields (StrId, HandTelStr, selectedList,
 * selectNumber) from the entries flagged "true". The confirm callbacks and resetPwd, removeFx and
 * addBackList then read those fields. After a successful change, refreshList reloads page 1 and
 * clears every selection.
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
import android.widget.Toast;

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
import com.evlenor.adapter.FxAccountAdapter;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Url;
import com.evlenor.model.FxAccount;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.view.BindClientFirstDialog;
import com.evlenor.view.WechatContactDialog;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分销人员列表
 */
@ContentView(R.layout.activity_fx_account_manager)
public class FxAccountManagerActivity extends BaseActivityForWhite {
    /**
     * Context used by every toast, dialog and request; it is this activity, so callbacks can reach
     * the UI while the activity is alive.
     */
    Context ctx = this;
    private FxAccountAdapter fxAccountAdapter;
    /**
     * Backing list shared with fxAccountAdapter. The selection flags are read from its entries, so
     * its contents decide what each action applies to.
     */
    private List<FxAccount> list = new ArrayList<FxAccount>();
    /**
     * Last page parsed from a GetFxList response, handed to setFootViewContent together with list.
     */
    private List<FxAccount> listTemp;
    /**
     * Entries whose isSelected is "true", rebuilt on every click. The audit branch reads element 0
     * only after selectNumber has been checked to be at least 1.
     */
    private List<FxAccount> selectedList = new ArrayList<>();
    /**
     * Comma-joined ids of the selected entries, with a trailing comma (for example "12,34,"). Each
     * request strips the last character before sending.
     */
    private String StrId = "";
    String HandTelStr = "";
    /**
     * Count of selected entries. Zero makes every selection-based action stop with a toast before
     * any substring on the id, tel or name strings runs.
     */
    private int selectNumber = 0;
    @ViewInject(R.id.list)
    private PullListView listview;
    // 分页需要的参数
    private int pageIndex = 1;
    private final int pagesize = 10;
    @ViewInject(R.id.reset_pwd)
    private TextView reset_pwd;
    @ViewInject(R.id.remove)
    private TextView remove;
    @ViewInject(R.id.on_leaving_list)
    private TextView on_leaving_list;
    @ViewInject(R.id.no_date)
    private LinearLayout no_date;
    @ViewInject(R.id.keyword)
    private HEditText keyword;
    @ViewInject(R.id.searchBtn)
    private ImageView searchBtn;
    @ViewInject(R.id.audit_to_join_store)
    private TextView audit_to_join_store;
    @ViewInject(R.id.remove_store)
    private TextView remove_store;
    /**
     * Dismissed in removeFx after a successful removal if it is showing.
     */
    private BindClientFirstDialog removedialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window is marked secure (no screenshots, hidden in recent-apps previews) unless a
        // user is logged in and their HandTel equals this fixed value. A null user therefore also
        // gets the flag.
        if (User.getUser() == null || !"10000000000".equals(User.getUser().getHandTel())){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onView() {
        TopBarUtil.setTopStyle(FxAccountManagerActivity.this, R.color.white, true);

        listview.setFootTextColor(getResources().getColor(R.color.gray2));
        // "1" in the stored isFx preference selects the distributor layout. Any other value,
        // including a missing one, selects the sales layout: the store-join audit and store
        // removal are shown, and remove, reset and leaving-list are hidden.
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            // 分销
            audit_to_join_store.setVisibility(View.GONE);
        } else {
            // 当前为销售
            audit_to_join_store.setVisibility(View.VISIBLE);
            remove_store.setVisibility(View.VISIBLE);
            remove.setVisibility(View.GONE);
            reset_pwd.setVisibility(View.GONE);
            on_leaving_list.setVisibility(View.GONE);
        }

        // The first page is requested before the adapter is created. This relies on the response
        // arriving after fxAccountAdapter is assigned below, since the success callback calls
        // notifyDataSetChanged on it.
        getFxList(true);
        fxAccountAdapter = new FxAccountAdapter(ctx, list);
        listview.setAdapter(fxAccountAdapter);
        listview.setonRefreshListener(new PullListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 with isInitial true, so all selections are
                // cleared when the response lands.
                pageIndex = 1;
                getFxList(true);
            }
        });
        listview.setOnLoadMoreListener(new PullListView.OnLoadMoreListener() {
            public void onLoadMore() {
                // Load-more advances the page before requesting, so after two load-mores pageIndex
                // is 3. isInitial false keeps the existing selections.
                pageIndex += 1;
                getFxList(false);
            }
        });

        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads page 1 with the current keyword.
                // Returning true consumes it, and any other action is left to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    listview.onRefreshStart();
                    listview.onRefreshComplete();
                    pageIndex = 1;
                    getFxList(true);
                    AppHelper.hideBoard(ctx);
                    return true;
                }
                return false;
            }
        });

        keyword.addTextChangedListener(new TextChanger() {
            @Override
            public void afterEditChanged(Editable editable) {
                String searchKey = keyword.getText().toString();
                // Typing does not search. Only when the field becomes empty is the unfiltered list
                // reloaded from page 1.
                if (!StringUtil.isNotNullOrEmpty(searchKey)) {
                    listview.onRefreshStart();
                    listview.onRefreshComplete();
                    pageIndex = 1;
                    getFxList(true);
                }
            }
        });
    }

    @Override
    protected void onViewAfter() {

    }

    @OnClick({R.id.backBtn, R.id.remove, R.id.on_leaving_list, R.id.reset_pwd, R.id.imageView1, R.id.remove_store, R.id.audit_to_join_store})
    @Override
    public void onClick(View view) {
        // The selection fields are reset and rebuilt on every click, so they always match the
        // checkboxes at the moment of this click, even for the back button.
        StrId = "";
        HandTelStr = "";
        selectedList.clear();
        selectNumber = 0;
        String names = "";
        boolean isCus = false;
        // Ids, tels and names are appended in list order, each followed by a comma. For entries
        // Li(12) and Wang(34) this gives StrId "12,34," and names "Li,Wang,".
        for (int i = 0; i < list.size(); i++) {
            if ("true".equals(list.get(i).getIsSelected())) {
                selectedList.add(list.get(i));
                StrId = StrId + list.get(i).getId() + ",";
                HandTelStr = HandTelStr + list.get(i).getHandTel() + ",";
                names = names + list.get(i).getName() + ",";
                // isCus stays true once any selected entry has role "C".
                isCus = isCus || "C".equals(list.get(i).getRole());
                selectNumber++;
            }
        }
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.reset_pwd:
                // The early return guarantees names ends in a comma, so names.length() - 1 cannot
                // be negative in the substring below.
                if (selectNumber == 0) {
                    UIUtil.showToast(ctx, getString(R.string.choose_agent));
                    return;
                }
                // The trailing comma is dropped for display, so "Li,Wang," is shown as "Li,Wang"
                // in the confirmation text.
                UIUtil.showAskDialog(ctx, String.format(getString(R.string.if_reset_pwd), names.substring(0, names.length() - 1)), new OnDialogListener() {

                    @Override
                    public void onConfirmClick() {
                        super.onConfirmClick();
                        resetPwd();
                    }
                });
                break;
            case R.id.remove:
                if (selectNumber == 0) {
                    UIUtil.showToast(ctx, getString(R.string.choose_agent));
                    return;
                }
                UIUtil.showAskDialog(ctx, String.format(getString(R.string.if_remove), names.substring(0, names.length() - 1)), new OnDialogListener() {

                    @Override
                    public void onConfirmClick() {
                        super.onConfirmClick();
                        removeFx();
                    }
                });
                break;
            case R.id.audit_to_join_store:
                // 加入门店审核
                {
                    if (selectNumber == 0) {
                        UIUtil.showToast(ctx, getString(R.string.choose_agent));
                        return;
                    }
                    // With exactly one selection, name has no comma. "Li," becomes "Li", while two
                    // selections leave "Li,Wang" and are rejected next.
                    String name = names.substring(0, names.length() - 1);

                    // A comma left in the trimmed string means two or more entries were selected,
                    // because each one added its own separator.
                    if (StringUtil.isNotNullOrEmpty(name) && name.contains(",")) {
                        // 选中的人员大于1个
                        Toast.makeText(ctx, "最多选择一个经纪人进行加入门店审核", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Only an entry whose join status is exactly the pending-review text can be
                    // approved or rejected. Any other status, including null, is reported as
                    // already reviewed.
                    if (!"门店审核中".equals(selectedList.get(0).getJoinStatus())) {
                        Toast.makeText(ctx, "该经纪人已审核", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The two dialog buttons are wired as agree (wechatContactClick) and reject
                    // (oneKeyCallClick). Each opens a second confirmation before any request is
                    // sent.
                    final WechatContactDialog dialog = new WechatContactDialog(ctx, getString(R.string.agreen_to_join_the_store), getString(R.string.refuse_to_join_the_store), new WechatContactDialog.DiaClickListener() {
                        @Override
                        public void wechatContactClick() {
                            UIUtil.showAskDialog(ctx, String.format(getString(R.string.agree_to_join_to_the_store), name), new OnDialogListener() {
                                @Override
                                public void onConfirmClick() {
                                    super.onConfirmClick();

                                    // 门店审核
                                    Map<String, String> map = new HashMap<>();
                                    // Without a logged-in user, the company id is sent as an empty
                                    // string rather than skipping the request. HandTel is the
                                    // single selected tel without its trailing comma.
                                    map.put("CompanyId", User.getUser() != null ? User.getUser().getCompanyID() : "");
                                    map.put("HandTel", HandTelStr.substring(0, HandTelStr.length() - 1));
                                    // Approval always uses the saleInterface_wd endpoint,
                                    // regardless of the isFx flag. The list is reloaded only when
                                    // the response passes isSuccessForDialog.
                                    BGYVolley.startRequest(ctx, Url.saleInterface_wd + "/PassJoinCompany",
                                            UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    HouseService2.getPackage(response);
                                                    LogUtils.i("ZzzzzGetIntentArea_r=" + HouseService2.getPackage(response));
                                                    if (HouseService2.isSuccessForDialog(ctx, response, null)) {
                                                        refreshList();
                                                    }
                                                }
                                            }, new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError arg0) {
                                                    if (!HouseService2.isNetworkConnected(ctx)) {
                                                        UIUtil.showToast(ctx, getString(R.string.no_network));
                                                    } else {
                                                        UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                                                    }
                                                }
                                            });
                                }
                            });
                        }

                        @Override
                        public void oneKeyCallClick() {
                            // 拒绝门店
                            UIUtil.showAskDialog(ctx, String.format(getString(R.string.refuse_to_join_to_the_store), name), new OnDialogListener() {
                                @Override
                                public void onConfirmClick() {
                                    super.onConfirmClick();

                                    // Rejection goes through the Api service with the same company
                                    // id and tel as approval. The list is refreshed in the result
                                    // callback.
                                    request(getService(Api.class).rejectJoinCompany(User.getUser() != null ? User.getUser().getCompanyID() : "",
                                            HandTelStr.substring(0, HandTelStr.length() - 1)),
                                            false, null, (result, listTemp) -> {
                                                refreshList();
                                            });
                                }
                            });
                        }
                    });
                    // The agree button's text colour is changed before show().
                    TextView dialogBtn = (TextView) dialog.getWindow().findViewById(R.id.wechat_contact);
                    dialogBtn.setTextColor(getResources().getColor(R.color.blue11));
                    dialog.show();
                }
                break;
            // Reloads page 1 with the current keyword, the same way as the search key, and clears
            // selections.
            case R.id.imageView1:
                listview.onRefreshStart();
                listview.onRefreshComplete();
                pageIndex = 1;
                getFxList(true);
                break;
            case R.id.remove_store:
                if (selectNumber == 0) {
                    UIUtil.showToast(ctx, getString(R.string.choose_agent));
                    return;
                }
                // Removal from the store is refused if any selected entry has role "C".
                if (isCus) {
                    UIUtil.showInfo(ctx, getResources().getString(R.string.unremoveTips));
                } else {
                    // Every comma is removed, including the trailing one, so a single selection
                    // "Li," appears as "Li" in the message.
                    names = names.replace(",", "");
                    String message = "是否将【" + names + "】移出门店?";
                    UIUtil.showAskDialog(ctx, message, new OnDialogListener() {
                        @Override
                        public void onConfirmClick() {
                            super.onConfirmClick();
                            removeFx();
                        }
                    });
                }
                break;
            case R.id.on_leaving_list:
                if (selectNumber == 0) {
                    UIUtil.showToast(ctx, getString(R.string.choose_agent));
                    return;
                }
                // Two confirmations are required: the first names the selected agents, the second
                // shows the leaving-list notice. Only confirming both calls addBackList.
                UIUtil.showAskDialog(ctx, String.format(getString(R.string.if_on_leaving_list), names.substring(0, names.length() - 1)), new OnDialogListener() {

                    @Override
                    public void onConfirmClick() {
                        super.onConfirmClick();
                        UIUtil.showAskDialog(ctx, getString(R.string.goto_leaving_list_tips), new OnDialogListener() {
                            @Override
                            public void onConfirmClick() {
                                super.onConfirmClick();
                                addBackList();
                            }
                        });
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Starts the list's refresh state, then reloads page 1 with isInitial true. Callers use it
     * after a successful change so removed or updated entries disappear and the selection is
     * reset.
     */
    public void refreshList() {
        pageIndex = 1;
        listview.onRefreshStart();
        getFxList(true);
    }

    /**
     * 获取分销人员列表
     */
    private void getFxList(final boolean isInitial) {
        // Nothing is sent, and no indicator or empty view is updated, when there is no user or the
        // company id is empty.
        Map<String, String> map = new HashMap<String, String>();
        String licenseNo = null;
        String userId = null;
        if (User.getUser() != null) {
            licenseNo = User.getUser().getCompanyID();
            userId = User.getUser().getUserID();
        }
        // LicenseNo carries the company id. The keyword is read from the field at request time, so
        // paging keeps using whatever text is currently in the box.
        if (StringUtil.isNotNullOrEmpty(licenseNo)) {
            map.put("LicenseNo", licenseNo);
            map.put("Keyword", StringUtil.getEditTextString(keyword));
            map.put("PageIndex", Integer.toString(pageIndex));

            map.put("PageSize", "10");
            map.put("UserId", userId);

            // The same isFx rule as in onView picks the endpoint: "1" means saleInterface,
            // anything else means saleInterface_wd. resetPwd, removeFx and addBackList follow this
            // rule too.
            String url = "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface : Url.saleInterface_wd;

            LogUtils.i("zzzzzGetFxList_map=" + map);

            BGYVolley.startRequest(ctx, url + "/GetFxList",
                    UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            HouseService2.getPackage(response);
                            if (HouseService2.isSuccessForDialog(ctx, response, null)) {
                                // The response package is parsed into FxAccount objects. The shown
                                // code never adds to list directly; the new page is handed to
                                // setFootViewContent together with list, using a page size of 10.
                                listTemp = JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response), FxAccount.class);
                                listview.setFootViewContent(list, listTemp, 10, "");
                                // On a page-1 load, every entry's flag is set to "false" and the
                                // selection count and list are cleared. This keeps stale checks
                                // from carrying over after a refresh, search or completed action.
                                if (isInitial) {
                                    for (int i = 0; i < list.size(); i++) {
                                        list.get(i).setIsSelected("false");
                                    }
                                    selectNumber = 0;
                                    selectedList.clear();
                                }
                                fxAccountAdapter.notifyDataSetChanged();
                                // An empty result shows the no-data view instead of the list.
                                if (list == null || list.size() == 0) {
                                    no_date.setVisibility(View.VISIBLE);
                                    listview.setVisibility(View.GONE);
                                } else {
                                    no_date.setVisibility(View.GONE);
                                    listview.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A response judged unsuccessful only stops both loading
                                // indicators. The list and the empty view are left as they were.
                                listview.onRefreshComplete();
                                listview.onLoadMoreComplete();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError arg0) {
                            if (!HouseService2.isNetworkConnected(ctx)) {
                                UIUtil.showToast(ctx, getString(R.string.no_network));
                            } else {
                                UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                            }
                            // On a network error, both indicators are stopped and the no-data view
                            // replaces the list, even if earlier pages were already shown.
                            listview.onRefreshComplete();
                            listview.onLoadMoreComplete();
                            no_date.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * 重置分销人员密码
     */
    final void resetPwd() {
        Map<String, String> map = new HashMap<>();
        // Sends the selected ids without the trailing comma, for example "12,34". Unlike the other
        // actions, this needs no user id.
        map.put("StrId", StrId.substring(0, StrId.length() - 1));

        String url = "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface : Url.saleInterface_wd;

        LogUtil.i("ZzzzzResetPwd_map=" + map);
        BGYVolley.startRequest(ctx, url + "/ResetPwd",
                UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The result is only reported through isSuccessForDialog. The list is not
                        // reloaded, so selections stay checked.
                        HouseService2.isSuccessForDialog(ctx, response, "");
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        if (!HouseService2.isNetworkConnected(ctx)) {
                            UIUtil.showToast(ctx, getString(R.string.no_network));
                        } else {
                            UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                        }
                    }
                });
    }

    /**
     * 移出分销人员
     */
    final void removeFx() {
        Map<String, String> map = new HashMap<>();
        String userId = "";
        if (User.getUser() != null) {
            userId = User.getUser().getUserID();
        }
        // Without a logged-in user id, the removal is skipped silently after the user has already
        // confirmed.
        if (StringUtil.isNotNullOrEmpty(userId)) {
            map.put("StrId", StrId.substring(0, StrId.length() - 1));
            map.put("UserId", userId);

            String url = "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface : Url.saleInterface_wd;

            BGYVolley.startRequest(ctx, url + "/RemoveFx",
                    UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // On success, the list is reloaded from page 1, which drops the
                            // removed agents and clears the selection.
                            if (HouseService2.isSuccessForDialog(ctx, response, "")) {
                                refreshList();
                                if (removedialog != null && removedialog.isShowing()) {
                                    removedialog.dismiss();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError arg0) {
                            if (!HouseService2.isNetworkConnected(ctx)) {
                                UIUtil.showToast(ctx, getString(R.string.no_network));
                            } else {
                                UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                            }
                        }
                    });
        }
    }

    /**
     * 加入离职名单
     */
    final void addBackList() {
        Map<String, String> map = new HashMap<>();
        String userId = "";
        if (User.getUser() != null) {
            userId = User.getUser().getUserID();
        }
        // Same guard and payload as removeFx: the trimmed StrId plus the current user id, posted
        // to AddBackList on the isFx-selected endpoint.
        if (StringUtil.isNotNullOrEmpty(userId)) {
            map.put("StrId", StrId.substring(0, StrId.length() - 1));
            map.put("UserId", userId);

            String url = "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface : Url.saleInterface_wd;

            BGYVolley.startRequest(ctx, url + "/AddBackList",
                    UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The list is reloaded only on a successful response, so selections
                            // stay in place after a failure.
                            if (HouseService2.isSuccessForDialog(ctx, response, "")) {
                                refreshList();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError arg0) {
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
