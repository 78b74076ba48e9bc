/*
 * Shows a ranked list of agents for one area, together with column labels and a no-data panel. The
 * area id and name come in through the constructor or the setters and are kept across recreation
 * by the saved-state bundle. onView sizes the labels, attaches an adapter over list3 and calls
 * getAgentRanking, and a pull-to-refresh calls it again. Each response decides whether the list
 * and its title row or the no-data panel are visible.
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
import com.evlenor.adapter.StarBrokerAdapter;
import com.evlenor.frame.BaseFragment;
import com.evlenor.frame.Url;
import com.evlenor.model.AgentRanking;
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

@ContentView(R.layout.activity_star_broker)
@SuppressLint("ValidFragment")
public class StarBrokerFragment extends BaseFragment {

	@ViewInject(R.id.listview)
	private PullListView listview;

	@ViewInject(R.id.star_broker)
	private TextView starbroker;
	@ViewInject(R.id.top_10_dealers)
	private TextView top10dealers;

	@ViewInject(R.id.promote_number)
	private TextView promotenumber;
	@ViewInject(R.id.deal_number)
	private TextView dealnumber;
	@ViewInject(R.id.deal_amount)
	private TextView dealamount;
	@ViewInject(R.id.sell_rate)
	private TextView sellrate;

	@ViewInject(R.id.promote_number_tv)
	private TextView promotenumbertv;
	@ViewInject(R.id.deal_number_tv)
	private TextView dealnumbertv;
	@ViewInject(R.id.deal_amount_tv)
	private TextView dealamounttv;
	@ViewInject(R.id.sell_rate_tv)
	private TextView sellratetv;

	@ViewInject(R.id.no_date2)
	private LinearLayout nodate2;
	@ViewInject(R.id.top_title2)
	private LinearLayout toptitle2;
	/**
	 * list3 backs the adapter; listTemp3 holds the last parsed response.
	 */
	private StarBrokerAdapter starBrokerAdapter;
	private List<AgentRanking> listTemp3;
	private String Areaid;
	private String Areaname;

	private List<AgentRanking> list3 = new ArrayList<AgentRanking>();

	/**
	 * When the system recreates the fragment it uses the no-argument constructor, so the area
	 * values are read back from the bundle in onCreate.
	 */
	public StarBrokerFragment(Context context, String AreaId, String AreaName) {
		this.ctx = context;
		this.Areaid = AreaId;
		this.Areaname = AreaName;
	}

	public StarBrokerFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The area values are restored before super.onCreate so that they are set before the view
		// is built.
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
		injectView(R.layout.activity_star_broker);

		// When UtilTools.isZh holds, the labels use size 13; otherwise they use size 10 and two
		// lines each.
		if (UtilTools.isZh(ctx)) {
			promotenumbertv.setTextSize(13.0F);
			dealnumbertv.setTextSize(13.0F);
			dealamounttv.setTextSize(13.0F);
			sellratetv.setTextSize(13.0F);
		} else {
			promotenumbertv.setTextSize(10.0F);
			dealnumbertv.setTextSize(10.0F);
			dealamounttv.setTextSize(10.0F);
			sellratetv.setTextSize(10.0F);
			promotenumbertv.setLines(2);
			dealnumbertv.setLines(2);
			dealamounttv.setLines(2);
			sellratetv.setLines(2);
		}

		starBrokerAdapter = new StarBrokerAdapter(ctx, list3);
		listview.setAdapter(starBrokerAdapter);

		// onRefreshComplete is called right after the request starts, so the pull indicator closes
		// before the response arrives.
		listview.setonRefreshListener(new PullListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				getAgentRanking(Areaid, Areaname);
				listview.onRefreshComplete();
			}
		});
		getAgentRanking(Areaid, Areaname);

	}

	/**
	 * The setters only store the value; the list changes on the next getAgentRanking call, such as
	 * a pull-to-refresh.
	 */
	public void setAreaid(String areaid) {
		this.Areaid = areaid;
	}

	public void setAreaname(String areaname) {
		this.Areaname = areaname;
	}

	@Override
	public void onClick(View v) {
		// Reads the id but takes no action for any view.
		v.getId();
	}

	// 星经纪人
	public void getAgentRanking(final String Areaid, final String Areaname) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("AreaId", Areaid);
		map.put("AreaName", Areaname);
		String companyID = null;
		if (User.getUser() != null) {
			companyID = User.getUser().getCompanyID();
		}
		// With no logged-in user or an empty company ID, no request is sent and the views keep
		// their current state.
		if (StringUtil.isNotNullOrEmpty(companyID)) {
			map.put("LicenseNo", companyID);
			String url = null;
			// A stored "isFx" value of "1" selects the saleInterface endpoint; any other value
			// selects saleInterface_wd.
			if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
				url = Url.saleInterface + "/GetAgentRanking";
			} else {
				url = Url.saleInterface_wd + "/GetAgentRanking";
			}
			BGYVolley.startRequest(ctx, true, url, UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					// HouseService2.isSuccessForDialog decides success from the raw response.
					if (HouseService2.isSuccessForDialog(ctx, response, null)) {
						listTemp3 = (List<AgentRanking>) JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response),
								AgentRanking.class);
						// list3 is tested right after this call, so whatever setFootViewContent
						// leaves in list3 decides what is shown.
						listview.setFootViewContent(list3, listTemp3, 1000, "");

						// A non-empty list3 shows the list and its title row; an empty one shows
						// the no-data panel.
						if (list3.size() != 0 && list3 != null) {
							nodate2.setVisibility(View.GONE);
							listview.setVisibility(View.VISIBLE);
							toptitle2.setVisibility(View.VISIBLE);
						} else {
							nodate2.setVisibility(View.VISIBLE);
							listview.setVisibility(View.GONE);
							toptitle2.setVisibility(View.GONE);
						}
						starBrokerAdapter.notifyDataSetChanged();
					} else {
						// On failure both list indicators are closed and the no-data panel
						// replaces the list.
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
					// The toast says no network when there is no connection, and otherwise reports
					// a general network failure.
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

	@Override
	protected void onViewAfter() {
	}
}
