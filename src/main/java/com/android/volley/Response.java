/*
 * Callback interfaces that requests use to report a result, an error or a cancel on the main
 * thread.
 */
package com.android.volley;

/**
 * 请求结果的回调接口
 */
public class Response {

	/** 请求成功的回调，在主线程执行 */
	public interface Listener<T> {
		void onResponse(T response);
	}

	/** 请求失败的回调，在主线程执行 */
	public interface ErrorListener {
		void onErrorResponse(VolleyError error);
	}

	/** 请求被取消的回调，在主线程执行 */
	public interface CancelListener {
		void onCancele();
	}
}
