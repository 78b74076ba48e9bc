/*
 * Lets the user pick one area for a city passed in the "city" extra, returning it to the caller as
 * the "intentArea" result extra. On view setup, getIntentArea fetches every area for the current
 * user in one large page into listTemp and copies matching entries into list, which the adapter
 * displays. Searching from the keyboard, or clearing the keyword box, rebuilds list from listTemp
 * without a new request. Tapping a row sets RESULT_OK and finishes.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.TextChanger;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.view.PullListView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.ChooseAreaAdapter;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.UtilTools;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ContentView(R.layout.activity_arealist)
public class ChooseAreaListActivity extends BaseActivityForWhite {

    private ChooseAreaAdapter chooseAreaAdapter;
    private Context ctx = this;
    @ViewInject(R.id.list)
    private PullListView listview;
    /**
     * Holds the area last tapped; it is sent back in the result intent.
     */
    Area intentArea;
    /**
     * Backing list shared with chooseAreaAdapter; it is cleared and refilled in place, so the
     * adapter only needs notifyDataSetChanged rather than a new list.
     */
    List<Area> list = new ArrayList<>();
    private List<Area> list2 = new ArrayList<>();
    private int pageIndex = 1;
    private final int pagesize = 20;
    @ViewInject(R.id.no_date)
    private LinearLayout no_date;
    @ViewInject(R.id.keyword)
    private HEditText keyword;
    /**
     * Full unfiltered response from the server; stays null until the request succeeds, which is
     * why both filters check it before looping.
     */
    private List<Area> listTemp;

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
        listview.setFootTextColor(getResources().getColor(R.color.gray2));
        // Starts the asynchronous fetch; results land in list later, after the adapter below is
        // attached to it.
        getIntentArea(getIntent().getStringExtra("city"));


        chooseAreaAdapter = new ChooseAreaAdapter(ctx, list);
        listview.setAdapter(chooseAreaAdapter);


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The clicked row position is shifted down by one before indexing list, so
                // position 1 maps to the first area.
                intentArea = list.get(position - 1);
                Intent intent = new Intent();
                intent.putExtra("intentArea", intentArea);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the search action filters; other editor actions return false so the default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    list.clear();
                    if (listTemp != null) {
                        for (int i = 0; i < listTemp.size(); i++) {
                            // An area's display label is its show name, unless that is empty or
                            // reads "null" in any letter case, in which case the area name is
                            // used.
                            String showAreaName = (StringUtil.isNotNullOrEmpty(listTemp.get(i).getShowAreaName()) && !"null".equals(listTemp.get(i).getShowAreaName().toLowerCase())) ? listTemp.get(i)
                                    .getShowAreaName() : listTemp.get(i).getAreaname();
                            // Plain substring match, case sensitive; an empty keyword matches
                            // every area.
                            if (showAreaName.contains(keyword.getText().toString())) {
                                list.add(listTemp.get(i));
                            }
                        }
                    }
                    chooseAreaAdapter.notifyDataSetChanged();
                    AppHelper.hideBoard(ctx);
                    flag = true;
                }
                return flag;
            }
        });

        keyword.addTextChangedListener(new TextChanger() {
            @Override
            public void afterEditChanged(Editable s) {
                // Refilters only once the box becomes empty, and the empty keyword matches
                // everything, so this restores the full list; typing non-empty text waits for the
                // search action.
                if (!StringUtil.isNotNullOrEmpty(keyword.getText().toString())) {
                    list.clear();
                    if (listTemp != null) {
                        for (int i = 0; i < listTemp.size(); i++) {
                            String showAreaName = (StringUtil.isNotNullOrEmpty(listTemp.get(i).getShowAreaName()) && !"null".equals(listTemp.get(i).getShowAreaName().toLowerCase())) ? listTemp.get(i)
                                    .getShowAreaName() : listTemp.get(i).getAreaname();
                            if (showAreaName.contains(keyword.getText().toString())) {
                                list.add(listTemp.get(i));
                            }
                        }
                    }
                    chooseAreaAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onViewAfter() {
    }

    @Override
    @OnClick({R.id.close, R.id.right})
    public void onClick(final View view) {
        // Only the close button does anything here; other clicks bound to this method fall
        // through.
        if (view.getId() == R.id.close) {
            finish();
        }
    }

    /**
     * 获得意向区域
     */
    private void getIntentArea(String city) {
        Map<String, String> map = new HashMap<>();
        String agentid = null;
        String companyId = null;
        // With no logged-in user both IDs stay null, the check below fails and no request is sent,
        // so the list stays empty.
        if (User.getUser() != null) {
            // The user's company ID is what gates the request and is sent as LicenseNo, while the
            // user ID is sent as UserId.
            agentid = User.getUser().getCompanyID();
            companyId = User.getUser().getUserID();
        }
        if (StringUtil.isNotNullOrEmpty(agentid)) {
            map.put("UserId", companyId);
            map.put("PageIndex", "1");
            // A single page of up to 3000 areas is requested so that all keyword filtering can be
            // done locally on listTemp.
            map.put("PageSize", "3000");
            map.put("LicenseNo", agentid);
            map.put("City", city);
            map.put("SearchType", "1");//1意向区域
            String url;
            // The "isFx" preference picks between the two sale endpoints; only the "1" branch may
            // add AgentSalesType, and only when "fx_type" is set.
            if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
                url = Url.saleInterface;
                if (StringUtil.isNotNullOrEmpty(SharedPreferenceUtils.getPrefString(ctx, "fx_type"))) {
                    map.put("AgentSalesType", SharedPreferenceUtils.getPrefString(ctx, "fx_type"));
                }
            } else {
                url = Url.saleInterface_wd;
            }
            Log.i("zzzzzmap_GetIntentArea=", map.toString());
            BGYVolley.startRequest(ctx, url + "/GetIntentAreaList", UtilTools.getNetMap(ctx, map, true),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Failures reported in the response body are handled by
                            // isSuccessForDialog, and the list is then left untouched.
                            if (HouseService2.isSuccessForDialog(ctx, response, "")) {
                                HouseService2.getPackage(response);
                                Log.e("ZzzzzGetIntentArea=", HouseService2.getPackage(response));
                                // Replaces listTemp with the parsed package, so later keyboard
                                // searches filter this newest response.
                                listTemp = JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response), Area.class);
                                for (int i = 0; i < listTemp.size(); i++) {
                                    // Unlike the keyboard filters, this check compares against
                                    // "null" without lowercasing, so only the exact lowercase text
                                    // falls back to the area name.
                                    String showAreaName = (StringUtil.isNotNullOrEmpty(listTemp.get(i).getShowAreaName()) && !"null".equals(listTemp.get(i).getShowAreaName()) ? listTemp.get(i).getShowAreaName() : listTemp
                                            .get(i).getAreaname());
                                    // Applies whatever keyword is already typed; matches are
                                    // appended to list without clearing it first.
                                    if (showAreaName.contains(keyword.getText().toString())) {
                                        list.add(listTemp.get(i));
                                    }
                                }
                                // The empty-state view is toggled only here; later keyword
                                // filtering that empties list does not switch it back on.
                                if (list == null || list.size() == 0) {
                                    no_date.setVisibility(View.VISIBLE);
                                    listview.setVisibility(View.GONE);
                                } else {
                                    no_date.setVisibility(View.GONE);
                                    listview.setVisibility(View.VISIBLE);
                                }
                                chooseAreaAdapter.notifyDataSetChanged();
                            }
                        }
                    },

                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError arg0) {
                            // Transport errors get one of two toasts: no connectivity versus a
                            // general network failure.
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
