/*
 * Base class of hooks that take the hosting BaseToolbarActivity together with platform
 * android.webkit.WebView events. All five methods are empty, so a subclass overrides only the
 * hooks it needs.
 */
package com.evlenor.frame;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.evlenor.tmh.base.BaseToolbarActivity;

public class LSlftWebLogic {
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
