package com.cloudwise.agent.app.mobile.delegate;

import android.webkit.WebViewClient;

/**
 * Stand-in for the APM agent's monitored client (com.cloudwise.agent.app.mobile.delegate.CWWebViewClient):
 * the system WebViewClient, unmonitored.
 */
public class CWWebViewClient extends WebViewClient {
}
