/*
 * Shows a dialog at the bottom of the screen that walks the user through three levels of areas in
 * one list: province, city and district. Each level is fetched from the server by one of three
 * loaders, and each empties and refills the one list the adapter shows. The label above the list
 * shows the path chosen so far and also works as a reset: tapping it clears the city and reloads
 * the provinces. A row tap works out the level from the label text and the models chosen so far,
 * and the third tap passes all three models to the listener.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.UIUtil;
import com.android.view.PullListView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.ChooseProvinceCityAdapter;
import com.evlenor.frame.Url;
import com.evlenor.model.PCAModel;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseAreaDialog extends Dialog {

	Context ctx;

	private ChooseProvinceCityAdapter adapter;
	/**
	 * Holds the rows parsed from the latest response only until they are copied into list.
	 */
	private List<PCAModel> listTemp = new ArrayList<>();
	/**
	 * The adapter is built on this list, so every loader clears and refills this same instance and
	 * then notifies the adapter rather than assigning a new list.
	 */
	List<PCAModel> list = new ArrayList<>();
	private List<PCAModel> listProvince = new ArrayList<>();
	/** 城市列表 */
	private List<String> listCity = new ArrayList<>();

	private String province = "";
	private String city = "";

	/**
	 * Gets cancel when the close icon is tapped and select when a district row is tapped; if it is
	 * null, a district tap neither reports nor dismisses.
	 */
	OnDilogDimissListener listener;

	/**
	 * Province and city chosen so far; once a province is set, a null cityM is what marks the city
	 * level.
	 */
	PCAModel provinceM;
	PCAModel cityM;
	private PCAModel areaM;
	private PullListView listview;
	private ImageView close;
	TextView text;

	public ChooseAreaDialog(Context ctx, OnDilogDimissListener listener) {
		super(ctx, R.style.MyDialogStyleBottom);
			//ctx是上下文，OnDilogDimissListener是回调用的接口
		this.ctx = ctx;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_levelselect);
		text = findViewById(R.id.text);
		TextView title = findViewById(R.id.title);
		close = findViewById(R.id.close);
		listview = findViewById(R.id.listview);

		// The adapter must exist before the province loader below runs, because every loader
		// notifies it at once.
		adapter = new ChooseProvinceCityAdapter(ctx, list);
		listview.setAdapter(adapter);
		 title.setText(ctx.getString(R.string.choose_area));

		// 加载数据
		getProvinceCityList(ctx);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				// The dialog is dismissed whether or not a listener is set.
				if (listener != null) {
					listener.cancel();
				}
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				LogUtil.i("Zzzzzposition=" + position);
				// The label decides the level: while it shows the please_choose text, a tap picks
				// a province. Rows sit one past their list index, so row 1 maps to list.get(0).
				if (ctx.getString(R.string.please_choose).equals(text.getText().toString())) {
					// 选择省
					provinceM = list.get(position - 1);
					getCityList(ctx, provinceM);
					text.setText(provinceM.getName());
					return;
				}
				// With a province set and no city yet, the tap picks a city; the size check skips
				// indexes past the list, e.g. a tap on row 1 while the list is empty between
				// loads, since size 0 is not greater than 0.
				if (cityM == null) {
					// 选择地市
					if (list != null && list.size() > (position - 1) && provinceM != null) {
						cityM = list.get(position - 1);
						getAreList(ctx, cityM);
						text.setText(provinceM.getName() + " " + cityM.getName());
					}
					return;
				}
				// 选择县
				if (listener != null) {
					listener.select(provinceM, cityM, list.get(position - 1));

					dismiss();
				}
			}

		});

		text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing cityM and restoring the please_choose label together send the next tap
				// back to the province level.
				cityM = null;
				getProvinceCityList(ctx);
				text.setText(ctx.getString(R.string.please_choose));

			}
		});
	}

	@Override
	public void show() {
		// Window attributes are set after super.show(); a missing window or missing attributes
		// leaves the default look.
		super.show();
		Window window = getWindow();
		if (window == null) {
			return;
		}
		// 去掉Dialog四周的白边
		View view = window.getDecorView();
		view.setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams params = window.getAttributes();
		if (params == null) {
			return;
		}
		// Full width, content height and bottom gravity place the dialog along the bottom edge.
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.gravity = Gravity.BOTTOM;

		window.setAttributes(params);
	}

	/**
	 * Callbacks for the two ways the dialog ends: closed without a choice, or a full choice. The
	 * third argument of select is the district model from the tapped row.
	 */
	public interface OnDilogDimissListener {
		public void cancel();

		public void select(PCAModel provinceM, PCAModel cityM, PCAModel list);

	}

	/**
	 * Loads the districts under cityM's code; a null city does nothing.
	 */
	final void getAreList(final Context ctx, PCAModel cityM) {
		if (cityM == null) {
			return;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("code", cityM.getCode());
		// The rows of the level left behind go at once, so no tap can take one of them for this
		// level while the request is pending. The same is done in all three loaders.
		list.clear();
		adapter.notifyDataSetChanged();
		String url ;
		// The isFx preference picks the base URL: exactly "1" selects saleInterface, and any other
		// value, null included, selects saleInterface_wd.
		String isFx=SharedPreferenceUtils.getPrefString(ctx,"isFx");
		if ("1".equals(isFx)){
			url=Url.saleInterface;
		}else {
			url=Url.saleInterface_wd;
		}
		BGYVolley.startRequest(ctx, url + "/GetDistrict", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				// Only a response that isSuccess accepts replaces the rows; its package is parsed
				// into PCAModel objects.
				if (HouseService2.isSuccess(ctx, response, null)) {

					HouseService2.getPackage(response);
					// A failure leaves the list empty; tapping the label loads the provinces again.
					list.clear();
					LogUtil.i("zzzzzGetProvinceCityList=" + HouseService2.getPackage(response));
					listTemp = (List<PCAModel>) JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response), PCAModel.class);
					list.addAll(listTemp);
					adapter.notifyDataSetChanged();
				}
			}

		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {
				// A failure only shows a toast, and the message depends on whether the device
				// reports a network connection.
				if (!HouseService2.isNetworkConnected(ctx)) {
					UIUtil.showToast(ctx, ctx.getString(R.string.no_network));
				} else {
					UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
				}

			}

		});
	}

	/**
	 * Loads the cities under the province's code. The guard checks the field, not the parameter;
	 * the province tap sets the field just before this call, so both hold the same model.
	 */
	final void getCityList(final Context ctx, PCAModel provinceM) {
		if (this.provinceM == null) {
			return;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("code", provinceM.getCode());
		list.clear();
		adapter.notifyDataSetChanged();
		String url ;
		String isFx=SharedPreferenceUtils.getPrefString(ctx,"isFx");
		if ("1".equals(isFx)){
			url=Url.saleInterface;
		}else {
			url=Url.saleInterface_wd;
		}
		BGYVolley.startRequest(ctx, url + "/GetCity", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				if (HouseService2.isSuccess(ctx, response, null)) {

					HouseService2.getPackage(response);
					list.clear();
					LogUtil.i("zzzzzGetProvinceCityList=" + HouseService2.getPackage(response));
					listTemp = (List<PCAModel>) JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response), PCAModel.class);
					list.addAll(listTemp);
					adapter.notifyDataSetChanged();
				}
			}

		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {
				if (!HouseService2.isNetworkConnected(ctx)) {
					UIUtil.showToast(ctx, ctx.getString(R.string.no_network));
				} else {
					UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
				}

			}

		});
	}

	/**
	 * Loads the top level and sends an empty parameter map through getNetMap.
	 */
	final void getProvinceCityList(final Context ctx) {
		HashMap<String, Object> map = new HashMap<>();
		list.clear();
		adapter.notifyDataSetChanged();
		String url ;
		String isFx=SharedPreferenceUtils.getPrefString(ctx,"isFx");
		if ("1".equals(isFx)){
			url=Url.saleInterface;
		}else {
			url=Url.saleInterface_wd;
		}
		BGYVolley.startRequest(ctx, url + "/GetProvince", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				if (HouseService2.isSuccess(ctx, response, null)) {

					HouseService2.getPackage(response);
					list.clear();
					LogUtil.i("zzzzzGetProvinceCityList=" + HouseService2.getPackage(response));
					listTemp = (List<PCAModel>) JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response), PCAModel.class);
					list.addAll(listTemp);
					adapter.notifyDataSetChanged();
				}
			}

		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {
				if (!HouseService2.isNetworkConnected(ctx)) {
					UIUtil.showToast(ctx, ctx.getString(R.string.no_network));
				} else {
					UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
				}

			}

		});
	}

}
