/*
 * Loads a list of areas for the user's current city and shows it under a header row that displays
 * the city and opens a city picker. onView builds the data-bound layout, the adapter and the
 * header, then calls autoRefresh, which reaches onRefresh and then getIntentArea. The network
 * callbacks read the refresh layout's state to decide which indicator to close and whether to show
 * the list or the empty view. Returning from the city picker with data triggers the same refresh
 * path again, so every reload goes through onRefresh.
 */
package com.evlenor.tmh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.SharedPreferenceUtils;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.SPRoomListRVAdapter;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.MyLocation;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.evlenor.tmh.databinding.ActivitySpecialroomBinding;
import com.evlenor.utils.SystemUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialRoomActivity extends BaseToolbarActivity implements OnRefreshListener, OnLoadMoreListener {

	private ActivitySpecialroomBinding binding;

	private SPRoomListRVAdapter adapter;

	Context ctx = this;

	/**
	 * Starts at 1 and is reset to 1 on each refresh; it is raised only after a refresh returns a
	 * non-empty list.
	 */
	private int pageIndex = 1;
	private final int pageSize = 15;

	/**
	 * Request code for the city picker; onActivityResult matches on it to know when to reload.
	 */
	private static final int CITY_CHANGE_RESULTCODE = 1001;
	//城市名
	private TextView cityTv;

	//城市和列表的背景
	private View bgView;


	public static void lauchBLActivity(Context ctx) {
		lauchBLActivity(ctx, 0);
	}

	/**
	 * Casts ctx to Activity, so callers must pass an Activity or the cast throws
	 * ClassCastException.
	 */
	public static void lauchBLActivity(Context ctx, int requestCode) {
		final Intent localIntent = new Intent(ctx, SpecialRoomActivity.class);
		((Activity) ctx).startActivityForResult(localIntent, requestCode);
	}

	/**
	 * Returning false keeps the base class from adding its toolbar; this layout has its own title,
	 * and Click provides the back action.
	 */
	protected boolean isInsertToolBar() {
		return false;
	}

	protected void onView() {
		super.onView();
		binding = DataBindingUtil.setContentView(this, R.layout.activity_specialroom);
		binding.setClick(new Click());
		binding.title.setText(getResources().getString(R.string.sproomTitle));
		adapter = new SPRoomListRVAdapter(this);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		binding.listView.setLayoutManager(manager);
		binding.listView.setAdapter(adapter);
		binding.refresh.setEnableRefresh(true);
		// Load more is off, so only pull-down or autoRefresh starts a load, and the Loading
		// branches in the callbacks are reached only if it is turned on.
		binding.refresh.setEnableLoadMore(false);
		binding.refresh.setOnRefreshListener(this);
		binding.refresh.setOnLoadMoreListener(this);

		// The header is given to the adapter as its header row, so the city bar scrolls with the
		// list rather than staying fixed.
		View head = LayoutInflater.from(this).inflate(R.layout.specialroom_headview, null);
		bgView = head.findViewById(R.id.bgView);
		cityTv = head.findViewById(R.id.cityName);
		if (cityTv != null) {
			// Falls back to an empty label when no location is known yet.
			cityTv.setText(MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "");
		}
		//选择城市
		LinearLayout cityLinear = head.findViewById(R.id.cityLinear);
		cityLinear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The picker opens only when User.checkLogin passes.
				if (User.checkLogin(ctx)) {
					Intent intent = new Intent(ctx, CityListActivity.class);
					intent.putExtra("from", ProjectListFragmentWD.class.getCanonicalName());
					startActivityForResult(intent, CITY_CHANGE_RESULTCODE);
				}
			}
		});
		// Must run after the adapter is attached, which happened above.
		adapter.setHeaderView(head);

		// Puts the layout into the Refreshing state and fires onRefresh, so the first load takes
		// the same path as a manual pull.
		binding.refresh.autoRefresh();

	}

	/**
	 * Bound through binding.setClick, so the layout's back control calls back and closes the
	 * screen.
	 */
	public class Click {
		public void back(View v) {
			finish();
		}
	}

	@Override
	protected void setContentView() {
		ViewUtils.inject(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtils.i("执行了onPause" + this);
		// Sends a page analytics event each time the screen leaves the foreground.
		BuriedPointConstance.buriedEvent(this, "P00212",
				this.getResources().getString(R.string.tjhf_page), "E00019",
				false, this.getClass().getName(), "", "", "", "", "");
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtils.i("执行了onResume" + this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		LogUtils.i("执行了onstop" + this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtils.i("执行了onDestroy" + this);
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		getIntentArea();
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// Paging is reset and old rows are dropped before the fetch, so a reload starts from an
		// empty adapter.
		pageIndex = 1;
		adapter.clearData();
		getIntentArea();
	}

	private void getIntentArea() {
		// When the stored "isFx" flag equals "1", no request is made; the final else branch closes
		// the refresh and shows the empty view.
		if (!"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("CompanyId", (SystemUtils.getCompanyIdStr()));
			// City and province come from MyLocation and become empty strings when no location is
			// available.
			map.put("City", MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "");
			map.put("Province", MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getProvince() : "");

			Log.i("zzzzzGentArea2=", map.toString());
			BGYVolley.startRequest(ctx, Url.saleInterface_wd + "/GetZsRoomIndex", UtilTools.getNetMap(ctx, map, true),

					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							// A null result means the body could not be parsed into the response
							// envelope, which leads to the outer else branches.
							com.android.model.Response result = (com.android.model.Response) JsonUtil.jsonToObject(response,
									com.android.model.Response.class);
							if (result != null) {
								// Only a ret value of "0" counts as success.
								if (result.getRet().equals("0")) {
									HouseService2.getPackage(response);
									Log.e("ZzzzzGetIntentArea=",HouseService2.getPackage(response));
									List<Area> listTemp3 = (List<Area>) JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response),
											Area.class);
									// One listener serves both refresh and load more, so the
									// current state picks which indicator to close.
									if (binding.refresh.getState() == RefreshState.Loading) {
										binding.refresh.finishLoadMore();
									} else if (binding.refresh.getState() == RefreshState.Refreshing) {
										// With three areas, pageIndex goes from 1 to 2 and the
										// list is shown on the peach background; with a null or
										// empty list, the empty view and white backgrounds are
										// shown instead.
										if (listTemp3 != null && listTemp3.size() > 0) {
											pageIndex++;
											binding.empty.setVisibility(View.GONE);
											binding.listView.setVisibility(View.VISIBLE);
                                                            binding.listFrame.setBackgroundColor(getResources().getColor(R.color.color_FFE3CC));
											bgView.setBackgroundResource(R.drawable.activity_special_room_list_bg);
										} else {
											binding.empty.setVisibility(View.VISIBLE);
											binding.empty.setBackgroundColor(getResources().getColor(R.color.white));
                                                            binding.listView.setVisibility(View.GONE);
                                                            binding.listFrame.setBackgroundColor(getResources().getColor(R.color.white));
											bgView.setBackgroundResource(R.drawable.activity_special_room_empty_list_bg);


										}
										binding.refresh.finishRefresh();
									}
									// Runs after any ret of "0" whatever the state, so the adapter
									// also receives a null or empty list.
									adapter.setData(listTemp3);
								} else if (binding.refresh.getState() == RefreshState.Loading) {
									binding.refresh.finishLoadMore();
								} else if (binding.refresh.getState() == RefreshState.Refreshing) {
									binding.refresh.finishRefresh();
									bgView.setBackgroundResource(R.drawable.activity_special_room_empty_list_bg);
									binding.listFrame.setBackgroundColor(getResources().getColor(R.color.white));
									binding.empty.setVisibility(View.VISIBLE);

								}
							} else if (binding.refresh.getState() == RefreshState.Loading) {
								binding.refresh.finishLoadMore();
							} else if (binding.refresh.getState() == RefreshState.Refreshing) {
								binding.refresh.finishRefresh();
								bgView.setBackgroundResource(R.drawable.activity_special_room_empty_list_bg);
								binding.empty.setBackgroundColor(getResources().getColor(R.color.white));
								binding.empty.setVisibility(View.VISIBLE);


							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							// The toast text depends on whether the device has a connection at
							// all.
							if (!HouseService2.isNetworkConnected(ctx)) {
								UIUtil.showToast(ctx, getString(R.string.no_network));
							} else {
								UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
							}
							if (binding.refresh.getState() == RefreshState.Loading) {
								binding.refresh.finishLoadMore();
							} else if (binding.refresh.getState() == RefreshState.Refreshing) {
								binding.refresh.finishRefresh();
								bgView.setBackgroundResource(R.drawable.activity_special_room_empty_list_bg);
								binding.empty.setBackgroundColor(getResources().getColor(R.color.white));
								binding.empty.setVisibility(View.VISIBLE);

							}

						}
					});

		} else {
			binding.refresh.finishRefresh();
			binding.empty.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//选择城市成功刷新列表
		if (requestCode == CITY_CHANGE_RESULTCODE && data != null) {
			//刷新城市
			if (cityTv != null) {
				cityTv.setText(MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "");
			}
			//刷新列表
			binding.refresh.autoRefresh();
		}
	}
}
