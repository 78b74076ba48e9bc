/*
 * Request whose reply bytes are decoded into a String and handed to one success listener.
 */
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

/**
 * 应答为字符串的请求
 */
public class StringRequest extends Request<String> {
	private final Response.Listener<String> mListener;

	public StringRequest(int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, Response.CancelListener cancelListener) {
		super(method, url, errorListener, cancelListener);
		mListener = listener;
	}

	@Override
	protected String parseResponse(byte[] data, String charset) throws Exception {
		// The charset name comes from the queue. An unknown name throws here, and the queue
		// reports that as an error.
		return new String(data, charset);
	}

	@Override
	protected void deliverResponse(String response) {
		// With no listener, a successful reply is dropped silently.
		if (mListener != null) {
			mListener.onResponse(response);
		}
	}
}
