/*
 * Callback pair for a request: one method receives the response text and the other a VolleyError.
 */
package com.android.volley;

/**
 * BGYVolley 请求的结果监听
 */
public interface OnHttpListener {
	void onResponse(String response);

	void onErrorResponse(VolleyError error);
}
