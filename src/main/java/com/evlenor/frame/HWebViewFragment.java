/*
 * Fragment that shows a page in an HWebView inside the activity_webview layout. It hides that
 * layout's own action bar and pads the top by the height TopBarUtil reports. The context and URL
 * come only through the constructor. onView loads the URL and titles the page from the page
 * itself, or from the intent-supplied fallback when the page reports an empty title. With no URL
 * it only shows a network toast and, unlike the activity, stays open.
 */
package com.evlenor.frame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.service.HouseService2;
import com.evlenor.service.TopBarUtil;
import com.evlenor.tmh.R;
import com.evlenor.view.HWebView;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.IntentInject;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

@SuppressLint("ValidFragment")
@SuppressWarnings("deprecation")
public class HWebViewFragment extends BaseFragment implements View.OnClickListener {
	@ViewInject(R.id.toplayout)
	private LinearLayout toplayout;
	@ViewInject(R.id.actionbar)
	private RelativeLayout actionbar;
	@ViewInject(R.id.backBtn)
	private ImageView backBtn;
	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.close)
	private TextView close;
	/**
	 * At field initialisation the fragment is not yet attached, so getActivity() yields null here;
	 * the constructor then overwrites ctx with the context it is given.
	 */
	private Context ctx = getActivity();
	@ViewInject(R.id.webView)
	private HWebView webView;

	public static final String URL = "URL";
	private String url;

	public static final String FROM = "FROM";
	@IntentInject(FROM)
	private String from;
	/** Fallback title used when the page reports none */
	public static final String TITLE = "TITLE";
	@IntentInject(TITLE)
	private String titleStringFormIntent;

	@Override
	protected void onView() {
		// toplayout and actionbar are read on the next lines, so the layout must be injected
		// before them.
		injectView(R.layout.activity_webview);
		// TopBarUtil receives the constructor's context, which must therefore be non-null by the
		// time onView runs.
		toplayout.setPadding(0, TopBarUtil.getTopBarPXHeight(ctx), 0, 0);
		actionbar.setVisibility(View.GONE);
		getActivity().getWindow().setFormat(PixelFormat.RGBA_8888);
		LogUtils.e("--------------------------------------------");
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				getActivity().getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtils.i("zzzzzzzurl="+url);
		if (StringUtil.isNotNullOrEmpty(url)) {
			webView.setSessionString(url);
			webView.loadUrl(url);
			webView.setOnHWebviewListerner(new HWebView.OnHWebviewListener() {
				@Override
				public void shouldOverrideUrlLoading(WebView view, String url) {
				}

				@Override
				public void onReceivedTitle(WebView view, String titleString) {
					LogUtils.i("zzzztitleString="+titleString);
					// An empty page title falls back to titleStringFormIntent, which may itself be
					// null if the intent carried no TITLE.
					if (StringUtil.isNotNullOrEmpty(titleString)) {
						title.setText(titleString);
					}
					else {
						title.setText(titleStringFormIntent);
					}
				}

				@Override
				public void onProgressChanged(WebView view, int progress) {
				}

				@Override
				public void onPageFinished(WebView view, String url) {

				}

				@Override
				public boolean onShowFileChooser(
						WebView view,
						ValueCallback<Uri[]> callback,
						WebChromeClient.FileChooserParams params) {
					return false;
				}

				@Override
				public void openFileChooser(
						ValueCallback<Uri> callback,
						String acceptType, String capture) {

				}

			});
		} else {

			// The toast depends only on connectivity; the empty URL itself is not mentioned, and
			// nothing is loaded.
			if (!HouseService2.isNetworkConnected(ctx)) {
				UIUtil.showToast(ctx, ctx.getString(R.string.no_network));
			} else {
				UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
			}

		}

	}

	/**
	 * Both arguments are stored for onView, which reads ctx for padding and toasts and url for
	 * loading.
	 */
	public HWebViewFragment(Context ctx, String url) {
		this.ctx = ctx;
		this.url = url;
	}

	@Override
	@OnClick({ R.id.backBtn, R.id.close })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBtn:

			break;
		case R.id.close:

			break;
		}

	}

	@Override
	protected void onViewAfter() {
	}

	@Override
	protected boolean onViewBefore() {
		return false;
	}
}
