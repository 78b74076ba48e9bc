/*
 * Lets page JavaScript pass a string to Java through a WebView: both exposed methods forward it to
 * the subclass's javaScriptResult.
 */
package com.evlenor.service;

import android.webkit.JavascriptInterface;

public abstract class JavaScriptinterface {
    /**
     * Called from the WebView's JavaScript bridge thread rather than the UI thread, so
     * implementations must switch threads before touching views.
     */
    protected abstract void javaScriptResult(final String res);

    // webview获得web传递的参数信息
    @JavascriptInterface
    public void callJavaMethod(String res) {
       javaScriptResult(res);
    }

    // webview获得web传递的参数信息
    @JavascriptInterface
    public void app(String res) {
        javaScriptResult(res);
    }

}
