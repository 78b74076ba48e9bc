/*
 * Checked exception the queue delivers for a failed request, built from a message or from a cause.
 */
package com.android.volley;

/**
 * 请求失败：网络错误、超时或服务器返回非 2xx 状态码
 */
@SuppressWarnings("serial")
public class VolleyError extends Exception {

	public VolleyError(String message) {
		super(message);
	}

	public VolleyError(Throwable cause) {
		super(cause);
	}
}
