/*
 * Shows a company ranking list for one area. The area id and name come from the constructor or
 * setters, survive recreation through the saved-state bundle, and are sent to a remote endpoint by
 * getCompanyRanking. onView builds the adapter over list2, wires pull-to-refresh to the same
 * request and issues the first load. Each successful response is parsed into listTemp2 and handed
 * to the list view together with list2, and list2 then decides whether the empty-state layout or
 * the title row and list are shown. Error callbacks and unsuccessful responses show the empty
 * state.
 */
package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.SharedPreferenceUtils;
import com.android.util.UIUtil;
import com.android.view.PullListView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.TopTenAdapter;
import com.evlenor.frame.BaseFragment;
import com.evlenor.frame.Url;
import com.evlenor.model.CompanyRanking;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.lidroid.xutils.JsonUtil;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 业绩排行榜
 */
@ContentView(R.layout.activity_top_10_dealers2)
@SuppressLint("ValidFragment")
public class TopTenDelearsFragment extends BaseFragment {
    @ViewInject(R.id.dealer_name)
    private TextView dealername;
    @ViewInject(R.id.contract_account)
    private TextView contractaccount;
    @ViewInject(R.id.listview)
    private PullListView listview;
    @ViewInject(R.id.no_date1)
    private LinearLayout nodate1;
    @ViewInject(R.id.top_title1)
    private LinearLayout toptitle1;
    @ViewInject(R.id.rank)
    private TextView rank;
    /**
     * Latest page parsed from a response; it is replaced on every successful request.
     */
    private List<CompanyRanking> listTemp2;
    /**
     * Backing list given to the adapter in onView, so the adapter shows whatever this list holds
     * when notifyDataSetChanged runs; the field is never reassigned.
     */
    private List<CompanyRanking> list2 = new ArrayList<>();
    private TopTenAdapter top10Adapter;
    /**
     * Set by the argument constructor, or taken from the hosting activity when still null at
     * onCreate; the adapter, the preference lookup, requests and toasts all use it.
     */
    private Context ctx;
    private String Areaid;
    private String Areaname;
    /**
     * Stores the values only in fields, not in fragment arguments, so onSaveInstanceState is what
     * keeps the area across recreation.
     */
    public  TopTenDelearsFragment(Context ctx,String Areaid,String Areaname){
        this.ctx =ctx;
        this.Areaid =Areaid;
        this.Areaname =Areaname;
    }

    /**
     * Android recreates fragments through the public no-argument constructor, which leaves ctx,
     * Areaid and Areaname null until onCreate fills them.
     */
    public TopTenDelearsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restored values overwrite whatever the constructor or setters stored.
        if (savedInstanceState != null) {
            Areaid = savedInstanceState.getString("Areaid");
            Areaname = savedInstanceState.getString("Areaname");
        }
        if (ctx == null) {
            ctx = getActivity();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("Areaid", Areaid);
        outState.putString("Areaname", Areaname);
    }
    @Override
    protected void onView() {
        injectView(R.layout.activity_top_10_dealers2);
        // The contract-amount header uses 16sp when UtilTools.isZh reports true for ctx, and 14sp
        // otherwise.
        if(UtilTools.isZh(ctx) == true){
            contractaccount.setTextSize(16);
        }else{
            contractaccount.setTextSize(14);
        }
        top10Adapter = new TopTenAdapter(ctx,list2);
        listview.setAdapter(top10Adapter);
        // Pull-to-refresh repeats the request with the current area fields, so a setter call
        // before a pull changes what is fetched.
        listview.setonRefreshListener(new PullListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCompanyRanking(Areaid, Areaname);
                listview.onRefreshComplete();
            }
        });

        getCompanyRanking(Areaid, Areaname);
    }

    /**
     * Setters only change the field; the shown data changes on the next getCompanyRanking call,
     * such as a pull-to-refresh.
     */
    public void setAreaid(String Areaid) {
        this.Areaid = Areaid;
    }


    public void setAreaname(String Areaname) {
        this.Areaname = Areaname;
    }

    @Override
    protected void onViewAfter() {

    }

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * 排行榜接口
     * @param Areaid
     * @param Areaname

     */
    public void getCompanyRanking(String Areaid, String Areaname){
        Map<String,String> Map = new HashMap<>();
        Map.put("AreaId",Areaid);
        Map.put("AreaName",Areaname);

        // When the "isFx" preference equals "1" the base is Url.saleInterface; any other result
        // selects Url.saleInterface_wd.
        String url = "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface:Url.saleInterface_wd;
        // AreaId and AreaName go through UtilTools.getNetMap, and the GetCompanyRanking path is
        // appended to the chosen base URL.
        BGYVolley.startRequest(ctx, true,url+"/GetCompanyRanking", UtilTools.getNetMap(ctx, Map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                HouseService2.getPackage(response);
                // A false result here falls to the else branch, which ends any refresh or
                // load-more indicator and shows the empty state.
                if (HouseService2.isSuccessForDialog(ctx, response, null)) {
                    listTemp2 = (List<CompanyRanking>) JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response), CompanyRanking.class);
                    // list2 is checked right after this call, so its contents at that point decide
                    // which layout is visible.
                    listview.setFootViewContent(list2, listTemp2, 1000, "");

                    // An empty list shows the no-data layout and hides the title row and the list;
                    // a non-empty one does the reverse.
                    if(list2.size()==0 || list2 == null){
                        nodate1.setVisibility(View.VISIBLE);
                        toptitle1.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                    }else{
                        nodate1.setVisibility(View.GONE);
                        toptitle1.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.VISIBLE);
                    }
                    top10Adapter.notifyDataSetChanged();
                } else {
                    listview.onRefreshComplete();
                    listview.onLoadMoreComplete();
                    nodate1.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                    toptitle1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The toast tells a missing connection apart from other network failures; either
                // way the empty state replaces the list.
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, ctx.getString(R.string.no_network));
                }else{
                    UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
                }
                listview.onRefreshComplete();
                listview.onLoadMoreComplete();
                nodate1.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
                toptitle1.setVisibility(View.GONE);
            }
        });
    }

}
