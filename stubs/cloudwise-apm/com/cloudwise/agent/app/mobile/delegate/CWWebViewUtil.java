package com.cloudwise.agent.app.mobile.delegate;

import android.webkit.WebView;

/**
 * Stand-in for the APM agent's web view helper (com.cloudwise.agent.app.mobile.delegate.CWWebViewUtil).
 * The agent would add its page-monitoring script bridge; the stand-in monitors nothing, so it adds none.
 */
public class CWWebViewUtil {

    public static void addJavascriptInterface(WebView webView, String className) {
    }
}
