/*
 * Passes each constructor's arguments straight to the matching WebView constructor and adds
 * nothing else.
 */
package com.cloudwise.agent.app.mobile.delegate;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for the APM agent's monitored web view (com.cloudwise.agent.app.mobile.delegate.CWWebView):
 * the system WebView, unmonitored.
 */
public class CWWebView extends WebView {

    public CWWebView(Context context) {
        super(context);
    }

    public CWWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CWWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CWWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
    }
}
