/*
 * Lists the current user's ranking rows for one area in a pull-to-refresh list. The area comes
 * from the constructor or the setters and survives recreation through onSaveInstanceState and
 * onCreate. onView sizes the header labels by locale, binds MyRankingAdapter to list3 and loads
 * once, and each pull loads again. getMyRanking posts to GetMyRanking on saleInterface or
 * saleInterface_wd depending on the isFx preference. The reply then shows either the list with its
 * header or the empty view.
 */
package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.PullListView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.MyRankingAdapter;
import com.evlenor.frame.BaseFragment;
import com.evlenor.frame.Url;
import com.evlenor.model.MyRanking;
import com.evlenor.model.User;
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
 * 我的排名
 */
@ContentView(R.layout.activity_my_ranking)
@SuppressLint("ValidFragment")
public class MyRankingFragment extends BaseFragment {

	@ViewInject(R.id.listview)
	private PullListView listview;

	@ViewInject(R.id.no_date2)
	private LinearLayout nodate2;

	@ViewInject(R.id.top_title2)
	private LinearLayout toptitle2;

	@ViewInject(R.id.star_broker)
	private TextView starbroker;

	@ViewInject(R.id.promote_number)
	private TextView promotenumber;

	@ViewInject(R.id.deal_number)
	private TextView dealnumber;

	@ViewInject(R.id.deal_amount)
	private TextView dealamount;

	@ViewInject(R.id.sell_rate)
	private TextView sellrate;

	@ViewInject(R.id.top_10_dealers)
	private TextView top10dealers;

	@ViewInject(R.id.promote_number_tv)
	private TextView promotenumbertv;//推广数


	@ViewInject(R.id.deal_number_tv)
	private TextView dealnumbertv; //成交量

	@ViewInject(R.id.deal_amount_tv)
	private TextView dealamounttv;//成交金额

	@ViewInject(R.id.sell_rate_tv)
	private TextView sellratetv; //出售率


	/**
	 * Backing list held by the adapter; the same instance lives as long as the fragment, and the
	 * empty check reads it.
	 */
	private List<MyRanking> list3 = new ArrayList<MyRanking>();
	/**
	 * Last parsed reply, handed to setFootViewContent together with list3.
	 */
	private List<MyRanking> listTemp3;
	private MyRankingAdapter myRankingAdapter;
	
	/**
	 * Area sent as AreaId and AreaName; null until the constructor, a setter or saved state
	 * provides it.
	 */
	private String Areaid;
	private String Areaname;

	/**
	 * ctx and the area come through this constructor, or after a recreation from the saved state.
	 * The setters change the area used by later refreshes.
	 */
	public MyRankingFragment(Context ctx, String Areaid, String Areaname) {
		this.ctx = ctx;
		this.Areaid=Areaid;
		this.Areaname=Areaname;
	}

	/**
	 * Used when the system recreates the fragment; the area then comes from the saved Bundle in
	 * onCreate.
	 */
	public MyRankingFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, so the area is restored whenever a saved state exists.
		if (savedInstanceState != null) {
			Areaid = savedInstanceState.getString("Areaid");
			Areaname = savedInstanceState.getString("Areaname");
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
	protected boolean onViewBefore() {
		return false;
	}

	@Override
	protected void onView() {
		injectView(R.layout.activity_my_ranking);
			// Chinese locales get 13sp labels; others get 10sp labels set to two lines each.
			if (UtilTools.isZh(ctx)) {
				promotenumbertv.setTextSize(13f);
				dealnumbertv.setTextSize(13f);
				dealamounttv.setTextSize(13f);
				sellratetv.setTextSize(13f);
			} else {
				promotenumbertv.setTextSize(10f);
				dealnumbertv.setTextSize(10f);
				dealamounttv.setTextSize(10f);
				sellratetv.setTextSize(10f);

				promotenumbertv.setLines(2);
				dealnumbertv.setLines(2);
				dealamounttv.setLines(2);
				sellratetv.setLines(2);
			}
		myRankingAdapter = new MyRankingAdapter(ctx, list3);
		listview.setAdapter(myRankingAdapter);
		// Each pull reloads with the current area fields, so a setter change applies on the next
		// refresh.
		listview.setonRefreshListener(new PullListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getMyRanking(Areaid,Areaname);
	            listview.onRefreshComplete();
			}
		});
		getMyRanking(Areaid,Areaname);
	}

	/**
	 * Only stores the area; nothing reloads until getMyRanking runs again.
	 */
	public void setAreaid(String Areaid){
		this.Areaid=Areaid;
	}
	public void setAreaname(String Areaname){
		this.Areaname=Areaname;
	}
	@Override
	protected void onViewAfter() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	/**
	 * 查询我的排名数据
	 */
	public void getMyRanking(String Areaid,String Areaname) {
		// Sends nothing when the user, company ID or user ID is missing or empty; the list keeps
		// its current state.
		Map<String, String> map = new HashMap<String, String>();
		String companyId = null;
		String userId = null;
		if (User.getUser() != null) {
			companyId = User.getUser().getCompanyID();
			userId = User.getUser().getUserID();
		}
		if (StringUtil.isNotNullOrEmpty(companyId) && StringUtil.isNotNullOrEmpty(userId)) {
			map.put("AreaId", Areaid);
			map.put("AreaName", Areaname);
			map.put("LicenseNo", companyId);
			map.put("UserId", userId);
		} else {
			return;
		}
		// An isFx value of "1" keeps saleInterface; any other value, including an absent one, uses
		// saleInterface_wd.
		String baseUrl = Url.saleInterface;
		if(!"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))){
			baseUrl = Url.saleInterface_wd;
		}
		BGYVolley.startRequest(ctx, true, baseUrl + "/GetMyRanking", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				if (HouseService2.isSuccessForDialog(ctx, response, null)) {
					listTemp3 = (List<MyRanking>) JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response),
							MyRanking.class);
					// Visibility below is chosen from list3 as it stands after this call, not from
					// listTemp3.
					listview.setFootViewContent(list3, listTemp3, 1000,"");

					if (list3 == null || list3.size() == 0) {
						nodate2.setVisibility(View.VISIBLE);
						listview.setVisibility(View.GONE);
						toptitle2.setVisibility(View.GONE);
					} else {
						nodate2.setVisibility(View.GONE);
						listview.setVisibility(View.VISIBLE);
						toptitle2.setVisibility(View.VISIBLE);
					}
					myRankingAdapter.notifyDataSetChanged();
				} else {
					// A rejected reply ends the refresh and load-more states and shows the empty
					// view, hiding the list and header.
					listview.onRefreshComplete();
                    listview.onLoadMoreComplete();
					nodate2.setVisibility(View.VISIBLE);
					listview.setVisibility(View.GONE);
					toptitle2.setVisibility(View.GONE);
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// The toast depends on connectivity; then the same empty state as a rejected reply
				// is shown.
				if (!HouseService2.isNetworkConnected(ctx)) {
					UIUtil.showToast(ctx, ctx.getString(R.string.no_network));
				} else {
					UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
				}
				listview.onRefreshComplete();
                listview.onLoadMoreComplete();
				nodate2.setVisibility(View.VISIBLE);
				listview.setVisibility(View.GONE);
				toptitle2.setVisibility(View.GONE);
			}
		});
	}

}
