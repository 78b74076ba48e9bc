package com.android.volley;

/**
 * 请求失败：网络错误、超时或服务器返回非 2xx 状态码
 */
@SuppressWarnings("serial")
public class VolleyError extends Exception {

	/** HTTP 状态码，没有收到应答时为 0 */
	public final int statusCode;

	public VolleyError(String message, int statusCode) {
		super(message);
		this.statusCode = statusCode;
	}

	public VolleyError(Throwable cause) {
		super(cause);
		this.statusCode = 0;
	}
}
