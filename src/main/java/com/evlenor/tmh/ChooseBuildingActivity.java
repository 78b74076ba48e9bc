/*
 * Shows a searchable list of areas fetched from the server and returns the one the user taps to
 * the calling screen. onView starts the request in getAreaList and binds the adapter to list. On a
 * successful response the full result is stored in listTemp and list is refilled with the entries
 * that match the keyword box. The search action, or clearing the keyword, rebuilds list from
 * listTemp. Tapping a row ends the screen with RESULT_OK and the chosen Project under the extra
 * "intentBuilding".
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.TextChanger;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.view.PullListView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.ChooseBuildingAdapter;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Url;
import com.evlenor.model.Project;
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
public class ChooseBuildingActivity extends BaseActivityForWhite {

	@ViewInject(R.id.list)
	private PullListView listview;

	@ViewInject(R.id.no_date)
	private LinearLayout no_date;

	@ViewInject(R.id.keyword)
	private HEditText keyword;
	
	Project intentBuilding;
	private Context ctx = this;
	/**
	 * This is the list handed to the adapter; the code only ever clears and refills it, then calls
	 * notifyDataSetChanged, and never assigns a new list to it.
	 */
	List<Project> list = new ArrayList<>();
	private List<Project> list2 = new ArrayList<>();
	/**
	 * Holds the complete server result; it stays null until a response succeeds, which is why both
	 * keyword handlers check it for null.
	 */
	private List<Project> listTemp;
	private ChooseBuildingAdapter chooseBuildingAdapter;

	@Override
	protected boolean onViewBefore() {
		return false;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	protected void onView() {
		listview.setFootTextColor(getResources().getColor(R.color.gray2));
		
		getAreaList();

		chooseBuildingAdapter = new ChooseBuildingAdapter(ctx, list);
		listview.setAdapter(chooseBuildingAdapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row position is reduced by one, so position 1 maps to index 0 of list.
				intentBuilding = list.get(position-1);
				Intent intent = new Intent();
				// putExtra with a Project compiles only because Project is Serializable or
				// Parcelable; the caller reads it back under the same key.
				intent.putExtra("intentBuilding", intentBuilding);
				setResult(RESULT_OK, intent);
				finish();
				
			}
		});

		keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					list.clear();
					if (listTemp != null)
					for (int i = 0; i < listTemp.size(); i++) {
						// The display name is showAreaName unless it is empty or the text "null"
						// in any case, in which case areaName is used; for example, "NULL" falls
						// back to areaName. The match is a case-sensitive contains, so an empty
						// keyword keeps every entry.
						String areaName = (StringUtil.isNotNullOrEmpty(listTemp.get(i).getShowAreaName()) && !"null".equals(listTemp.get(i).getShowAreaName().toLowerCase()) ? listTemp.get(i).getShowAreaName() : listTemp.get(i).getAreaName());

						if (areaName.contains(keyword.getText().toString())) {
							list.add(listTemp.get(i));
						}
					}
					chooseBuildingAdapter.notifyDataSetChanged();
					AppHelper.hideBoard(ctx);

					return true;
				}
				return false;
			}
		});
		
		keyword.addTextChangedListener( new TextChanger() {
			@Override
			public void afterEditChanged(Editable s) {
				// Only refilters once the box becomes empty, which brings back the full list;
				// typing non-empty text waits for the search key.
				if(!StringUtil.isNotNullOrEmpty(keyword.getText().toString())){
					list.clear();
					if(listTemp!=null)
					for (int i=0;i<listTemp.size();++i) {
						String areaName = (StringUtil.isNotNullOrEmpty(listTemp.get(i).getShowAreaName()) && !"null".equals(listTemp.get(i).getShowAreaName().toLowerCase()) ? listTemp.get(i).getShowAreaName() : listTemp.get(i).getAreaName());

						if (areaName.contains(keyword.getText().toString())) {
							list.add(listTemp.get(i));
						}
					}
					chooseBuildingAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	protected void onViewAfter() {
	}
	
	@OnClick({ R.id.close, R.id.search })
	@Override 
	public void onClick(View view) {
		// R.id.close finishes without calling setResult, so the caller receives RESULT_CANCELED
		// and no extra.
		switch (view.getId()) {
		case R.id.close:
			finish();
			break;
		}
	}
	
	private void getAreaList(){
		Map<String, String> map = new HashMap<String, String>();
		String licenseNo = null;
		String userId = null;
		if(User.getUser()!=null){
			 licenseNo = User.getUser().getCompanyID();
			 userId = User.getUser().getUserID();
		}
		// With no company ID no request is sent, so list stays empty and the no_date view is never
		// shown.
		if(StringUtil.isNotNullOrEmpty(licenseNo)){
			map.put("LicenseNo", licenseNo);
			map.put("UserId", userId);
			// The base URL is Url.saleInterface_wd only when the "isFx" preference is exactly "0";
			// otherwise it is Url.saleInterface.
			String saleInterface = "0".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface_wd : Url.saleInterface;
			BGYVolley.startRequest(ctx, saleInterface+"/GetAreaList",
					UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {

						@Override
						public void onResponse(String response) {

							if (HouseService2.isSuccessForDialog(ctx, response, "")) {
								LogUtil.i("ZzzzzGetAreaList="+HouseService2.getPackage(response));

								list.clear();
								listTemp = (List<Project>) JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response), Project.class);
								for (int i = 0; i < listTemp.size(); i++) {
									
									String areaName = (StringUtil.isNotNullOrEmpty(listTemp.get(i).getShowAreaName()) && !"null".equals(listTemp.get(i).getShowAreaName().toLowerCase()) ? listTemp.get(i).getShowAreaName() : listTemp.get(i).getAreaName());

									// Applies the keyword already typed, so a response that
									// arrives after the user has typed still shows a filtered
									// list.
									if (areaName.contains(keyword.getText().toString())) {
										list.add(listTemp.get(i));
									}
								}
								// The empty-state view is switched only here, after a load; later
								// keyword filtering leaves it as it is.
								if (list == null || list.size() == 0) {
									no_date.setVisibility(View.VISIBLE);
									listview.setVisibility(View.GONE);
								} else {
									no_date.setVisibility(View.GONE);
									listview.setVisibility(View.VISIBLE);
								}
								chooseBuildingAdapter.notifyDataSetChanged();
								
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							// A failed request shows a no-network message when there is no
							// connection, and a general failure message otherwise.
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
