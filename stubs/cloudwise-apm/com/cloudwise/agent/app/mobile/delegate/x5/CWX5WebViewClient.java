package com.cloudwise.agent.app.mobile.delegate.x5;

import com.tencent.smtt.sdk.WebViewClient;

/**
 * Stand-in for the APM agent's monitored X5 client (com.cloudwise.agent.app.mobile.delegate.x5.CWX5WebViewClient):
 * the X5 WebViewClient, unmonitored.
 */
public class CWX5WebViewClient extends WebViewClient {
}
