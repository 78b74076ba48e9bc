/*
 * Lets the user pick one client for the area passed in as "intentArea" and returns it to the
 * caller as the "Client" extra with RESULT_OK. Pages of clients come from getCustomerList, which
 * onView calls once and which the pull-to-refresh, load-more and EventBus handlers call again
 * after setting pageIndex. The last fetched page is kept in listTemp. The two keyword listeners
 * filter listTemp by phone number into list, the collection the adapter shows. The EventBus
 * registration made in onView is paired with the unregistration in onDestroy.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.TextChanger;
import com.android.util.UIUtil;
import com.android.view.PullListView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.ChooseClientAdapter;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.Client;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityChooseClientBinding;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 选择客户
 */
public class ChooseClientActivity extends BaseToolbarActivity {

    private ActivityChooseClientBinding binding;
    private Area intentArea;
    /**
     * Rows shown by the adapter; the keyword filters clear and refill this instance in place
     * rather than replacing it.
     */
    ArrayList<Client> list = new ArrayList<Client>();
    private Context ctx = this;
    private ChooseClientAdapter adapter;
    /**
     * 1-based page number sent as PageIndex; reset to 1 on refresh and on the FHTPROMOTEINFO
     * event, incremented on load-more.
     */
    private int pageIndex = 1;
    private final int pagesize = 20;//每页数量
    /**
     * Last page parsed from a successful response and the source the keyword filters search; null
     * until the first success.
     */
    private List<Client> listTemp;

    @Override
    protected void onView() {
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_client);
        binding.listview.setFootTextColor(getResources().getColor(R.color.gray2));
        intentArea = (Area) getIntent().getSerializableExtra("intentArea");
        binding.setClick(new Click());
        // The first page is requested with whatever the keyword field holds at startup; the
        // adapter is attached just below.
        getCustomerList(binding.keyword.getText().toString());
        adapter = new ChooseClientAdapter(ctx, list);
        binding.listview.setAdapter(adapter);
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.i("zzzzzzzzChooseClientActivity_itemclick");
                ((TextView) view.findViewById(R.id.select_state)).setBackgroundDrawable(getResources().getDrawable(R.drawable.select4_m));
                Intent intent = new Intent();
                // The clicked position is shifted down by one before indexing list, so the row at
                // position 1 maps to list index 0.
                intent.putExtra("Client", list.get(position - 1));
                ChooseClientActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
        binding.listview.setonRefreshListener(new PullListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from the first page with the current keyword.
                pageIndex = 1;
                getCustomerList(binding.keyword.getText().toString());
            }
        });
        binding.listview.setOnLoadMoreListener(new PullListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is advanced before the request so that the next page is asked for;
                // the error path does not roll it back.
                pageIndex++;
                getCustomerList(binding.keyword.getText().toString());
            }
        });
        binding.keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                // Only the search key is handled, and filtering is local over listTemp with no
                // request sent. A client matches when its phone number contains the keyword, using
                // RealHandTel when it is non-empty and HandTel otherwise; clients with neither are
                // dropped. Example: keyword "138" keeps a client whose RealHandTel is
                // "13800001111".
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    list.clear();
                    if (listTemp!=null){
                        for (int i = 0; i < listTemp.size(); i++) {
                            String mobile = "";
                            if (StringUtil.isNotNullOrEmpty(listTemp.get(i).getRealHandTel())) {
                                mobile = listTemp.get(i).getRealHandTel();
                            } else {
                                mobile = listTemp.get(i).getHandTel();
                            }
                            if (StringUtil.isNotNullOrEmpty(mobile)) {
                                if (mobile.contains(binding.keyword.getText().toString())) {
                                    list.add(listTemp.get(i));
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();

                    AppHelper.hideBoard(ctx);
                    // Returning true consumes the search action; other actions fall through with
                    // false.
                    return true;
                }
                return false;
            }
        });
        binding.keyword.addTextChangedListener(new TextChanger() {
            @Override
            public void afterEditChanged(Editable s) {
                // Runs only once the field becomes empty. Every string contains the empty string,
                // so the loop then restores every client in listTemp that has a phone number,
                // undoing an earlier search.
                if (!StringUtil.isNotNullOrEmpty(binding.keyword.getText().toString())) {
                    list.clear();
                    if (listTemp != null) {
                        for (int i = 0; i < listTemp.size(); i++) {
                            String mobile = "";
                            if (StringUtil.isNotNullOrEmpty(listTemp.get(i).getRealHandTel())) {
                                mobile = listTemp.get(i).getRealHandTel();
                            } else {
                                mobile = listTemp.get(i).getHandTel();
                            }
                            if (StringUtil.isNotNullOrEmpty(mobile)) {
                                if (mobile.contains(binding.keyword.getText().toString())) {
                                    list.add(listTemp.get(i));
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
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscriber registered at the start of onView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setContentView() {
        // Only injects views here; the layout itself is set through data binding in onView.
        ViewUtils.inject(this);
    }

    /**
     * Sends nothing unless the current user has both a company ID and a user ID. The request
     * carries pageIndex, pagesize and the given keyword. intentArea must already be set, because
     * its area id is read whenever the request is built.
     */
    private void getCustomerList(String keyword) {
        Map<String, String> map = new HashMap<>();

        String userid = null;
        String licenseNo = null;
        String isAdmin = null;
        if (User.getUser() != null) {
            userid = User.getUser().getUserID();
            licenseNo = User.getUser().getCompanyID();
            // The admin flag is sent as the string "1" or "0".
            isAdmin = User.getUser().isAdmin() ? "1" : "0";
        }

        if (StringUtil.isNotNullOrEmpty(licenseNo) && StringUtil.isNotNullOrEmpty(userid)) {
            map.put("UserId", userid);// 用户id
            map.put("AreaId", intentArea.getAreaid());// 楼盘id
            map.put("LicenseNo", licenseNo);// 公司id
            map.put("isAdmin", isAdmin);// 是否管理员
            map.put("rqType", "recommend");//带推荐
            map.put("PageIndex", Integer.toString(pageIndex));
            map.put("PageSize", String.valueOf(pagesize));
            map.put("CstType", "all");//客户类型
            map.put("Keyword", keyword);
            String url = "";
            // The "isFx" preference picks the endpoint: "1" uses saleInterface and adds
            // AgentSalesType when "fx_type" is stored; any other value uses saleInterface_wd.
            if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
                url = Url.saleInterface;
                if (StringUtil.isNotNullOrEmpty(SharedPreferenceUtils.getPrefString(this, "fx_type")))
                    map.put("AgentSalesType", SharedPreferenceUtils.getPrefString(this, "fx_type"));
            } else {
                url = Url.saleInterface_wd;
            }

            LogUtil.i("zzzzzGetCustomerList_map=" + map.toString());

            BGYVolley.startRequest(ctx,
                    url + "/GetCustomerList",
                    UtilTools.getNetMap(ctx, map, true),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String json) {
                            HouseService2.getPackage(json);
                            LogUtil.i("zzzzGetCustomerList=" + json);
                            LogUtil.i("zzzzGetCustomerList=" + HouseService2.getPackage(json));
                            // On success the parsed page replaces listTemp, and the raw package
                            // string is saved under the "client" preference. list is handed to
                            // setFootViewContent together with the new page, and the empty view is
                            // shown exactly when list then has no rows.
                            if (HouseService2.isSuccessForDialog(ctx, json, "")) {
                                listTemp = JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(json), Client.class);
                                SharedPreferenceUtils.setPrefString(ctx, "client", HouseService2.getPackage(json));
                                binding.listview.setFootViewContent(list, listTemp, pagesize, "");
                                if (null == list || list.size() == 0) {
                                    binding.noDate.setVisibility(View.VISIBLE);
                                    binding.listview.setVisibility(View.GONE);
                                } else {
                                    binding.noDate.setVisibility(View.GONE);
                                    binding.listview.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                            }else {
                                // When the response is not a success, only the refresh and
                                // load-more indicators are stopped; list and listTemp keep their
                                // contents.
                                binding.listview.onRefreshComplete();
                                binding.listview.onLoadMoreComplete();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A network error picks its toast by connectivity, then stops both
                            // indicators and shows the empty view in place of the list.
                            if (!HouseService2.isNetworkConnected(ctx)) {
                                UIUtil.showToast(ctx, getString(R.string.no_network));
                            } else {
                                UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                            }
                            binding.listview.onRefreshComplete();
                            binding.listview.onLoadMoreComplete();
                            binding.noDate.setVisibility(View.VISIBLE);
                            binding.listview.setVisibility(View.GONE);
                        }
                    }

            );
        }

    }

    @Override
    protected boolean isInsertToolBar() {
        return false;
    }

    /**
     * Click handlers bound to the layout through binding.setClick.
     */
    public class Click {
        public void back(View view) {
            finish();
        }

        public void promote(View view) {
            // Opens the client pool in promote mode for the same area.
            ClientPoolActivity.Companion.startPromoteWithArea(ctx, intentArea);
        }
    }

    /**
     * EventBus callback for string events: "CLOSE_ACTIVITY" closes this screen, "FHTPROMOTEINFO"
     * reloads the first page with the current keyword, and any other string is ignored.
     */
    public void onEventMainThread(String event) {
        switch (event) {
            case "CLOSE_ACTIVITY":
                finish();
                break;
            case "FHTPROMOTEINFO":
                pageIndex = 1;
                getCustomerList(binding.keyword.getText().toString());
                break;
        }
    }
}
