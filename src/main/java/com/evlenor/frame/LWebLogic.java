/*
 * Same hook shape as LSlftWebLogic, but typed on the com.tencent.smtt.sdk WebView. All five
 * methods are empty, so a subclass overrides only the events it needs.
 */
package com.evlenor.frame;

import android.support.v7.widget.Toolbar;

import com.evlenor.tmh.base.BaseToolbarActivity;
import com.tencent.smtt.sdk.WebView;

public class LWebLogic {
	protected void onView(BaseToolbarActivity context, Toolbar toolbar,
			String url) {
	}

	protected void onPageFinished(BaseToolbarActivity context, WebView webView,
			String url) {
	}

	protected void onProgressChanged(BaseToolbarActivity context,
			WebView webView, int progress) {
	}

	protected void onReceivedTitle(BaseToolbarActivity context,
			WebView webView, String url) {
	}

	protected void shouldOverrideUrlLoading(BaseToolbarActivity context,
			WebView webView, String url) {
	};
}
