/*
 * Shows ranking pages for a sales area in a ViewPager whose tab labels and arrows follow the
 * selected page. onView picks one of two layouts from the current user: two pages (star broker, my
 * ranking) when there is no user or getIsTwo is "1", otherwise three pages with top ten dealers
 * first. It then fetches the area list, and the first area becomes the title and is handed to the
 * fragments, adapter and page listener built from the response. Tapping the title opens
 * ChooseBuildingActivity, and onActivityResult pushes the chosen area into the already built
 * fragments by position, so both methods must agree on page order.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.ViewPagerAdapter;
import com.evlenor.frame.BaseFragment;
import com.evlenor.frame.BaseFragmentActivity;
import com.evlenor.frame.Url;
import com.evlenor.model.Project;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.lidroid.xutils.JsonUtil;
import com.lidroid.xutils.view.annotation.AutoList;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
    * Function: 球员排名 
    */
@ContentView(R.layout.activity_player_ranking)
public class PlayerRankingActivity extends BaseFragmentActivity {

	@ViewInject(R.id.vPager)
	private ViewPager viewPager;
	@ViewInject(R.id.actionbar)
	private RelativeLayout actionbar;
	@ViewInject(R.id.backBtn)
	private ImageButton backBtn;
	@ViewInject(R.id.title)
	private TextView title;
	/**
	 * Empty-state view, shown when the area list comes back null or empty and hidden when it has
	 * entries.
	 */
	@ViewInject(R.id.no_date2)
	private LinearLayout nodate2;
	/**
	 * Container of the first tab; setImage_isTwo hides it and leaves arrow1 and top_10_dealers
	 * untouched.
	 */
	@ViewInject(R.id.ten_top)
	private LinearLayout ten_top;
	@ViewInject(R.id.top_10_dealers)
	private TextView top_10_dealers;
	@ViewInject(R.id.star_broker)
	private TextView star_broker;
	@ViewInject(R.id.my_ranking)
	private TextView my_ranking;
	@ViewInject(R.id.arrow1)
	private ImageView arrow1;
	@ViewInject(R.id.arrow2)
	private ImageView arrow2;
	@ViewInject(R.id.arrow3)
	private ImageView arrow3;

	/**
	 * Last area picked in ChooseBuildingActivity, read from the result intent.
	 */
	private Project intentBuilding;
	private ViewPagerAdapter mPagerAdapter;
	/**
	 * Pages of the pager in tab order; filled by the area-list response and read by index in
	 * onActivityResult.
	 */
	@AutoList
	private List<BaseFragment> fragments;
	private List<Project> listTemp;
	private Context ctx = this;
	/**
	 * Passed to BGYVolley.startRequest with each area-list request.
	 */
	private boolean needProgress = true;
	final public int GETAREACODE = 0;

	private FragmentManager fm = this.getSupportFragmentManager();

	/**
	 * Current area id and name handed to every fragment; first taken from the first listed area,
	 * then from each choice returned by ChooseBuildingActivity.
	 */
	private String Areaid;
	private String Areaname;
	/**
	 * Page the pager is moved to after each setup; nothing in this class changes it from 0.
	 */
	private int currentItem = 0;
	private int curPostion = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	protected boolean onViewBefore() {
		return false;
	}

	/**
	 * True selects the two-page layout; set in onView and read by clicks, the page listener and
	 * the first area-list response.
	 */
	private boolean isTwo = true;

	@Override
	protected void onView() {
		// Example: a user whose getIsTwo is "1" gets pages [star broker, my ranking], so highlight
		// index 0 marks star broker; any other value gets three pages with index 0 on top ten
		// dealers.
		if (User.getUser() == null || "1".equals(User.getUser().getIsTwo())) {
			isTwo = true;
			setImage_isTwo(0);
		} else {
			isTwo = false;
			setImage(0);
		}

		// firstIn true makes the response adopt the first area and, in three-page mode, add the
		// top-ten page.
		getAreaList(true);

	}

	@Override
	protected void onViewAfter() {

	}

	@Override
	@OnClick({ R.id.backBtn, R.id.title, R.id.top_10_dealers, R.id.star_broker, R.id.my_ranking })
	public void onClick(View view) {
		// Tab clicks map to page indices that depend on the mode: star broker is page 0 with two
		// pages and page 1 with three, my ranking is 1 or 2.
		switch (view.getId()) {
		case R.id.backBtn:
			this.finish();
			break;
		case R.id.top_10_dealers:
			setImage(0);
			viewPager.setCurrentItem(0);
			break;
		case R.id.star_broker:
			if (isTwo) {
				setImage_isTwo(0);
				viewPager.setCurrentItem(0);
			} else {
				setImage(1);
				viewPager.setCurrentItem(1);
			}
			break;
		case R.id.my_ranking:
			if (isTwo) {
				setImage_isTwo(1);
				viewPager.setCurrentItem(1);
			} else {
				setImage(2);
				viewPager.setCurrentItem(2);
			}
			break;
		case R.id.title:
			// Request code 0 is the one onActivityResult handles.
			startActivityForResult(new Intent(ctx, ChooseBuildingActivity.class), 0);
			break;
		default:
			break;
		}
	}

	/**
	 * Highlights one of three tabs. The selected label turns white and shows
	 * its arrow, and the others get the pale tint. Any other id leaves the views unchanged.
	 */
	public void setImage(int id) {
		switch (id) {
		case 0:
			ten_top.setVisibility(View.VISIBLE);
			arrow1.setVisibility(View.VISIBLE);
			arrow2.setVisibility(View.INVISIBLE);
			arrow3.setVisibility(View.INVISIBLE);
			top_10_dealers.setTextColor(Color.WHITE);
			star_broker.setTextColor(Color.rgb(255, 221, 203));
			my_ranking.setTextColor(Color.rgb(255, 221, 203));
			break;
		case 1:
			ten_top.setVisibility(View.VISIBLE);
			arrow1.setVisibility(View.INVISIBLE);
			arrow2.setVisibility(View.VISIBLE);
			arrow3.setVisibility(View.INVISIBLE);
			top_10_dealers.setTextColor(Color.rgb(255, 221, 203));
			star_broker.setTextColor(Color.WHITE);
			my_ranking.setTextColor(Color.rgb(255, 221, 203));
			break;
		case 2:
			ten_top.setVisibility(View.VISIBLE);
			arrow1.setVisibility(View.INVISIBLE);
			arrow2.setVisibility(View.INVISIBLE);
			arrow3.setVisibility(View.VISIBLE);
			top_10_dealers.setTextColor(Color.rgb(255, 221, 203));
			star_broker.setTextColor(Color.rgb(255, 221, 203));
			my_ranking.setTextColor(Color.WHITE);
			break;
		default:
			break;
		}
	}

	/**
	 * Two-page version of setImage: index 0 highlights star broker and 1 highlights my ranking,
	 * matching the pager positions in that mode; any other id changes nothing.
	 */
	public void setImage_isTwo(int id) {
		switch (id) {
		case 0:
			ten_top.setVisibility(View.GONE);
			arrow2.setVisibility(View.VISIBLE);
			arrow3.setVisibility(View.INVISIBLE);
			star_broker.setTextColor(Color.WHITE);
			my_ranking.setTextColor(Color.rgb(255, 221, 203));
			break;
		case 1:
			ten_top.setVisibility(View.GONE);
			arrow2.setVisibility(View.INVISIBLE);
			arrow3.setVisibility(View.VISIBLE);
			star_broker.setTextColor(Color.rgb(255, 221, 203));
			my_ranking.setTextColor(Color.WHITE);
			break;
		default:
			break;
		}
	}

	/***
	 * 显示楼盘项目列表
	 */
	private void getAreaList(final boolean firstIn) {
		// Nothing is requested when there is no user or the company id is null or empty, so the
		// pager gets no adapter.
		String companyID = null;
		String userID = null;
		Map<String, String> map = new HashMap<String, String>();
		if (User.getUser() != null) {
			companyID = User.getUser().getCompanyID();
			userID = User.getUser().getUserID();
		}
		if (StringUtil.isNotNullOrEmpty(companyID)) {
			String temp = "";
			// The base URL depends on the stored "isFx" preference: "0" selects saleInterface_wd,
			// any other value selects saleInterface.
			if ("0".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
				temp = Url.saleInterface_wd;
			} else {
				temp = Url.saleInterface;
			}
			String url = temp + "/GetAreaList";
			// The company id is sent as LicenseNo; the map goes through UtilTools.getNetMap before
			// sending.
			map.put("LicenseNo", companyID);
			map.put("UserId", userID);
			Response.Listener<String> success = new Response.Listener<String>() {
				@Override
				public void onResponse(String getresponse) {
					// Only a response that isSuccessForDialog accepts is parsed; otherwise the
					// callback does nothing more.
					if (HouseService2.isSuccessForDialog(ctx, getresponse, "")) {
						LogUtil.i("ZzzzzGetAreaList=" + HouseService2.getPackage(getresponse));
						HouseService2.getPackage(getresponse);
						// The payload from getPackage becomes a list of Project, one per area.
						listTemp = (List<Project>) JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(getresponse), Project.class);
						if (listTemp != null && listTemp.size() > 0) {
							nodate2.setVisibility(View.GONE);
							// Only the first load adopts listTemp.get(0) as the current area and
							// sets the title.
							if (firstIn) {
								Areaid = listTemp.get(0).getAreaid();
								Areaname = listTemp.get(0).getAreaName();
								// The display name wins unless it is empty or the text "null" in
								// any case; for example "NULL" falls back to getAreaName.
								if (StringUtil.isNotNullOrEmpty(listTemp.get(0).getShowAreaName())
										&& !("null".equals(listTemp.get(0).getShowAreaName().toLowerCase()))) {
									title.setText(listTemp.get(0).getShowAreaName());
								} else {
									title.setText(listTemp.get(0).getAreaName());
								}

								if (isTwo) {
									setImage_isTwo(0);
									/*******首页经纪人排行******/
									ten_top.setVisibility(View.GONE);
								} else {

									// Added first so the top-ten page sits at index 0 in
									// three-page mode.
									fragments.add(new TopTenDelearsFragment(ctx, Areaid, Areaname));
									setImage(0);
									ten_top.setVisibility(View.VISIBLE);

								}
							}

							// Appended after the optional top-ten page, so these are pages 0 and 1
							// with two pages or 1 and 2 with three; onActivityResult casts by
							// these positions.
							fragments.add(new StarBrokerFragment(ctx, Areaid, Areaname));
							fragments.add(new MyRankingFragment(ctx, Areaid, Areaname));
							mPagerAdapter = new ViewPagerAdapter(ctx, fm, fragments);
							viewPager.setAdapter(mPagerAdapter);
							viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

								@Override
								public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {

								}

								@Override
								public void onPageSelected(int arg0) {
									// The selected page index is used directly as the tab index,
									// which holds because page order equals tab order in both
									// modes.
									if (isTwo) {
										setImage_isTwo(arg0);
									} else {
										setImage(arg0);
									}
								}

								@Override
								public void onPageScrollStateChanged(int arg0) {
								}
							});
							viewPager.setCurrentItem(currentItem);
						} else {
							// A null or empty list shows the empty view and hides the pager.
							nodate2.setVisibility(View.VISIBLE);
							viewPager.setVisibility(View.GONE);
						}
					}
				}
			};
			Response.ErrorListener fail = new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {

					// Failures only show a toast: the no-network text when the device is offline,
					// a generic network failure text otherwise.
					if (!HouseService2.isNetworkConnected(ctx)) {
						UIUtil.showToast(ctx, getString(R.string.no_network));
					} else {
						UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
					}
				}
			};
			BGYVolley.startRequest(ctx, needProgress, url, UtilTools.getNetMap(ctx, map, true), success, fail);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			case 0:

				// The chosen area arrives as a serialized Project under "intentBuilding"; a null
				// extra leaves the title and pages unchanged.
				intentBuilding = (Project) data.getSerializableExtra("intentBuilding");
				if (intentBuilding != null) {
					Areaid = intentBuilding.getAreaid();
					Areaname = intentBuilding.getAreaName();
					if (StringUtil.isNotNullOrEmpty(intentBuilding.getShowAreaName())
							&& !("null".equals(intentBuilding.getShowAreaName().toLowerCase()))) {
						title.setText(intentBuilding.getShowAreaName());
					} else {
						title.setText(intentBuilding.getAreaName());
					}

					// With no pages built, because the area list was empty or never arrived, only
					// the title changes.
					if (fragments.isEmpty()) {
						break;
					}
					// The mode is re-read from the user here rather than from isTwo, and the casts
					// assume the order built in getAreaList: star broker then my ranking with two
					// pages, else top ten, star broker, my ranking; each page reloads for the new
					// area and stores it.
					if (User.getUser() == null || "1".equals(User.getUser().getIsTwo())) {
						((StarBrokerFragment) fragments.get(0)).getAgentRanking(Areaid, Areaname);
						((MyRankingFragment) fragments.get(1)).getMyRanking(Areaid, Areaname);
						((StarBrokerFragment) fragments.get(0)).setAreaid(Areaid);
						((StarBrokerFragment) fragments.get(0)).setAreaname(Areaname);
						((MyRankingFragment) fragments.get(1)).setAreaid(Areaid);
						((MyRankingFragment) fragments.get(1)).setAreaname(Areaname);
						// The listener is replaced by one fixed to the two-page highlight, then
						// the pager returns to currentItem.
						viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

							@Override
							public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {

							}

							@Override
							public void onPageSelected(int arg0) {
								setImage_isTwo(arg0);
							}

							@Override
							public void onPageScrollStateChanged(int arg0) {
							}
						});
						viewPager.setCurrentItem(currentItem);
					} else {
						((TopTenDelearsFragment) fragments.get(0)).getCompanyRanking(Areaid, Areaname);
						((StarBrokerFragment) fragments.get(1)).getAgentRanking(Areaid, Areaname);
						((TopTenDelearsFragment) fragments.get(0)).setAreaid(Areaid);
						((TopTenDelearsFragment) fragments.get(0)).setAreaname(Areaname);
						((StarBrokerFragment) fragments.get(1)).setAreaid(Areaid);
						((StarBrokerFragment) fragments.get(1)).setAreaname(Areaname);
						// A page the pager has not built yet loads the new area when its view is made.
						if (fragments.get(2).getView() != null) {
							((MyRankingFragment) fragments.get(2)).getMyRanking(Areaid, Areaname);
						}
						((MyRankingFragment) fragments.get(2)).setAreaid(Areaid);
						((MyRankingFragment) fragments.get(2)).setAreaname(Areaname);
						// Same as the two-page branch but with the three-tab highlight.
						viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

							@Override
							public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {

							}

							@Override
							public void onPageSelected(int arg0) {
								setImage(arg0);
							}

							@Override
							public void onPageScrollStateChanged(int arg0) {
							}
						});
						viewPager.setCurrentItem(currentItem);
					}

				}
				break;
			default:
				break;
			}
		}
	}

}
