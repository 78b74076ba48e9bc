/*
 * Shows one web page in an HWebViewForMillion view, loading the URL that the launching intent
 * supplies through the IntentInject fields, and closes itself with a toast when that URL is empty.
 * The page listener keeps the title text and the close button in step with each page. The toolbar
 * back button, the left click and the hardware back key first step back through web history and
 * only finish once there is none. Several exits post "EVENT_FROM_COOPERATE_PUBLIC_TO_WEB_OVER" on
 * the default EventBus, and a "CLOSE_ACTIVITY" event finishes the activity.
 */
package com.evlenor.frame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.model.Area;
import com.evlenor.model.CooperatePublic;
import com.evlenor.service.HouseService2;
import com.evlenor.tmh.MainTab;
import com.evlenor.tmh.R;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.HWebViewForMillion;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.IntentInject;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.smtt.sdk.WebView;

import de.greenrobot.event.EventBus;

@ContentView(R.layout.activity_webview_million_list)
@SuppressWarnings("deprecation")
public class HWebViewActivityMillonList extends BaseActivityForWhite implements View.OnClickListener {
	public static final String TITLE = "TITLE";
	/**
	 * Read only in onPageFinished, where a non-null area with a usable name makes the page's own
	 * title replace the text shown.
	 */
	@IntentInject(TITLE)
	private Area area;

	public static final String TITLE_HZGS = "TITLE_HZGS";
	@IntentInject(TITLE_HZGS)
	private CooperatePublic cooperatePublic;

	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.close)
	private TextView close;
	private Context ctx = this;
	@ViewInject(R.id.webview)
	private HWebViewForMillion webView;

	public static final String URL = "URL";
	@IntentInject(URL)
	private String url;

	@Override
	protected boolean onViewBefore() {
		return false;
	}
	@Override
	protected void onViewAfter() {
	}
	@Override
	protected void onView() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFormat(PixelFormat.RGBA_8888);
		try {
			// Build.VERSION.SDK is a string, so parseInt can throw NumberFormatException; the
			// catch below then skips hardware acceleration and lets onCreate go on.
			if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
				getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtils.i("zzzzzHWebViewActivityMillonList="+url);
		if (StringUtil.isNotNullOrEmpty(url)) {
			// The session string is set from the same URL before the first load.
			webView.setSessionString(url);
			webView.loadUrl(url);
			webView.getSettings().setAppCacheEnabled(false);
			webView.getSettings().setDatabaseEnabled(false);
			webView.setOnHWebviewListerner(new HWebViewForMillion.OnHWebviewListener() {
				@Override
				public void shouldOverrideUrlLoading(WebView view, String url) {
				}
				@Override
				public void onReceivedTitle(WebView view, String titleString) {
					if (StringUtil.isNotNullOrEmpty(titleString)) {
						title.setText(titleString);
					}
				}
				@Override
				public void onProgressChanged(WebView view, int progress) {
				}
				@Override
				public void onPageFinished(WebView view, String url) {
					// Runs after every page load, so the close button shows only while there is
					// history to go back to.
					AppHelper.setVisibleByBoolean(close, webView.canGoBack());
					// The grouping is area != null && ((showAreaName non-empty && not "null" in
					// any case) || areaname non-empty). For example, showAreaName "NULL" with an
					// empty areaname leaves the title as it was, while areaname "x" alone lets
					// view.getTitle() overwrite it.
					if (area != null && (StringUtil.isNotNullOrEmpty(area.getShowAreaName()) && !("null"
							.equals(area.getShowAreaName().toLowerCase())) || StringUtil.isNotNullOrEmpty(area.getAreaname()))) {
						title.setText(view.getTitle());
					}
				}
			});
		}
		else {
			// With no URL there is nothing to show, so the toast only chooses between the
			// no-network and the failed-request message, and the activity then finishes either
			// way.
			if (!HouseService2.isNetworkConnected(ctx)) {
				UIUtil.showToast(ctx, ctx.getString(R.string.no_network));
			}
			else {
				UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
			}
			finish();
		}
	}
	@Override
	@OnClick(R.id.backBtn)
	@SuppressLint("StringFormatInvalid")
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBtn: 
			if (webView.canGoBack()) {
				webView.goBack();
			}
			else {
				// MainTab is started only when SystemUtils reports that no instance exists; this
				// activity finishes in both cases.
				if (!SystemUtils.isExsitActivity(HWebViewActivityMillonList.this, MainTab.class)) {
					startActivity(new Intent(HWebViewActivityMillonList.this, MainTab.class));
				}
				finish();
			}
			break;
		}

	}
	@Override
	public void onLeftClick() {
		if (webView.canGoBack()) {
			webView.goBack();
		}
		else {
			if (!SystemUtils.isExsitActivity(HWebViewActivityMillonList.this, MainTab.class)) {
				startActivity(new Intent(HWebViewActivityMillonList.this, MainTab.class));
			}
			// Unlike the back button, this path posts the event before finishing.
			EventBus.getDefault().post("EVENT_FROM_COOPERATE_PUBLIC_TO_WEB_OVER");
			finish();
		}
	}

	@Override
	public void onCloseClick() {
		super.onCloseClick();
		EventBus.getDefault().post("EVENT_FROM_COOPERATE_PUBLIC_TO_WEB_OVER");
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The event is posted before the history check, so it goes out even when the key only
		// steps back one page; this path never starts MainTab.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			EventBus.getDefault().post("EVENT_FROM_COOPERATE_PUBLIC_TO_WEB_OVER");
			if (webView.canGoBack()) {
				webView.goBack();
			}
			else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onDestroy() {
		((ViewGroup) (getWindow().getDecorView())).removeAllViews();
		// The decor view's children are removed first, so the web view is detached from the window
		// before destroy releases it.
		if (null != webView) {
			webView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onEventMainThread(String eventCode) {
		String switchEventCode = eventCode;
		// Switching on a String throws NullPointerException if eventCode is null; any code other
		// than "CLOSE_ACTIVITY" is ignored.
		switch (switchEventCode) {
		case "CLOSE_ACTIVITY":
			
			finish();
			break;
		}
	}
}
