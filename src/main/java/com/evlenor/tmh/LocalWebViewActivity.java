/*
 * Shows one web page whose address comes from the launching intent. onCreate uses the annotated
 * webView, actionbar and url fields after super.onCreate, so they must be injected by then.
 * onCreate sets up the window and WebView, and a chrome client copies each page title into the top
 * bar. The back key and the top bar's left button step back through the WebView history and close
 * the screen only when no history is left. The right button reloads the page. Teardown detaches
 * all views and destroys the WebView before the base class's onDestroy runs.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.HTopBar;
import com.evlenor.frame.BaseActivityForWhite;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.IntentInject;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_localwebview)
public class LocalWebViewActivity extends BaseActivityForWhite implements View.OnClickListener {
	/**
	 * Intent extra key for the page address; the url field below is injected from the extra stored
	 * under this same key.
	 */
	public static final String URL = "URL";
	/**
	 * The base-class view hooks are left empty and onViewBefore returns false; all setup happens
	 * in onCreate instead.
	 */
	protected void onView() {
	}

	protected boolean onViewBefore() {
		return false;
	}

	protected void onViewAfter() {
	}

	@ViewInject(R.id.title)
	private TextView title;

	@ViewInject(R.id.actionbar)
	private HTopBar actionbar;

	@ViewInject(R.id.wb1)
	private WebView webView;

	@IntentInject(URL)
	private String url; // 网页地址

	private Context ctx = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        try {
            // Build.VERSION.SDK is a string, so it is parsed first; if parsing throws, the catch
            // below leaves the window without the hardware-acceleration flag.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        WebChromeClient chromeClient = new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Runs each time the loaded document reports a title, so the top bar follows
                // in-page navigation.
                actionbar.setTitleText(title);
            }

        };
        webView.setWebChromeClient(chromeClient);
        webView.getSettings().setJavaScriptEnabled(true); /* 设置支持Javascript */
        webView.getSettings().setAppCacheEnabled(false); /* 消除缓存 */
        webView.getSettings().setDatabaseEnabled(false); /* 消除数据库 */

        // A null or empty address closes the screen at once with a toast, so a blank WebView is
        // never left open.
        if (StringUtil.isNotNullOrEmpty(url)) {
            webView.loadUrl(url);
        } else {
            UIUtil.showToast(ctx, getString(R.string.pub_fail_intent));
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<Object>();
        list.add( v );

        // Passes the clicked view, with this class and method signature, to the monitoring
        // dispatcher; clicks get no other handling here.
        MobileDispatcher.monitorListener(list, "com/evlenor/tmh/LocalWebViewActivity", "onClick","onClick(Landroid/view/View;)V");

    }


    @Override
    public void onLeftClick() {
        // Same history-first rule as the back key in onKeyDown, so both controls behave alike.
        if (webView.canGoBack()) {
            webView.goBack(); // 后退
        }else{
            finish();
        }
    }


    @Override
    public void onCloseClick() {
        super.onCloseClick();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) { // 表示按返回键
                webView.goBack(); // 后退
            }else{
                finish();
            }

            // Returning true consumes the back key, so the base class cannot also close the
            // activity after goBack.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        this.onDestroyBody();
    };


    /**
     * Removes the views from the window before destroying the WebView, and calls super.onDestroy
     * last.
     */
    private void onDestroyBody() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        if (webView != null) { // 销毁WebView
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Reloads whatever page the WebView currently shows, not necessarily the starting url.
        webView.reload();
    }
}
