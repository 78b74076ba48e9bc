package com.cloudwise.agent.app.mobile.delegate.x5;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * Stand-in for the APM agent's monitored X5 web view (com.cloudwise.agent.app.mobile.delegate.x5.CWX5WebView):
 * the X5 WebView, unmonitored.
 */
public class CWX5WebView extends WebView {

    public CWX5WebView(Context context) {
        super(context);
    }

    public CWX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CWX5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CWX5WebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
    }
}
