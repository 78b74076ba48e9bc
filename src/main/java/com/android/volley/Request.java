/*
 * Holds what a request needs: method, URL, headers, form parameters, retry policy, tag and
 * listeners. RequestQueue runs it and records itself and the running okhttp3 Call on the request.
 * getBody URL-encodes the parameters from getParams as a UTF-8 form body. parseResponse turns
 * response bytes into a result, and deliverResponse or deliverError hand the outcome back.
 * cancel() marks the request as canceled, cancels the active call and asks the queue to deliver
 * the cancel.
 */
package com.android.volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求基类：地址、方法、请求头、表单参数、重试策略和标签，由 RequestQueue 执行
 */
public abstract class Request<T> {

	public interface Method {
		int GET = 0;
		int POST = 1;
	}

	private static final String PARAMS_ENCODING = "UTF-8";

	private final int mMethod;
	private final String mUrl;
	private final Response.ErrorListener mErrorListener;
	private final Response.CancelListener mCancelListener;
	private final Map<String, String> mRequestHeaders = new HashMap<String, String>();
	/**
	 * Default policy: 2500 ms timeout, one retry, and a multiplier of 1 that doubles the timeout
	 * on each retry.
	 */
	private DefaultRetryPolicy mRetryPolicy = new DefaultRetryPolicy(2500, 1, 1f);
	private Object mTag;
	/**
	 * volatile because cancel() and the network thread both read and write this flag.
	 */
	private volatile boolean mCanceled;
	/** 所在队列，取消时由队列通知 CancelListener */
	RequestQueue mRequestQueue;
	/** 正在执行的网络调用，取消时一并中断 */
	volatile okhttp3.Call mCall;

	public Request(int method, String url, Response.ErrorListener errorListener,
			Response.CancelListener cancelListener) {
		mMethod = method;
		mUrl = url;
		mErrorListener = errorListener;
		mCancelListener = cancelListener;
	}

	public int getMethod() {
		return mMethod;
	}

	public String getUrl() {
		return mUrl;
	}

	public void setTag(Object tag) {
		mTag = tag;
	}

	public Object getTag() {
		return mTag;
	}

	/** 发送时带上的请求头，可直接修改 */
	public Map<String, String> getRequestHeaders() {
		return mRequestHeaders;
	}

	public void setRetryPolicy(DefaultRetryPolicy retryPolicy) {
		mRetryPolicy = retryPolicy;
	}

	public DefaultRetryPolicy getRetryPolicy() {
		return mRetryPolicy;
	}

	/** 表单参数，子类覆盖 */
	protected Map<String, String> getParams() {
		return null;
	}

	public String getBodyContentType() {
		return "application/x-www-form-urlencoded; charset=" + PARAMS_ENCODING;
	}

	/** 表单参数编码后的请求体，没有参数时为 null */
	public byte[] getBody() {
		Map<String, String> params = getParams();
		// A missing or empty parameter map means the request has no body.
		if (params == null || params.size() == 0) {
			return null;
		}
		StringBuilder encodedParams = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				// Entries are joined as key=value pairs separated by '&', in the map's iteration
				// order.
				if (encodedParams.length() > 0) {
					encodedParams.append('&');
				}
				encodedParams.append(URLEncoder.encode(entry.getKey(), PARAMS_ENCODING));
				encodedParams.append('=');
				encodedParams.append(URLEncoder.encode(entry.getValue(), PARAMS_ENCODING));
			}
			return encodedParams.toString().getBytes(PARAMS_ENCODING);
		} catch (UnsupportedEncodingException uee) {
			// Java guarantees UTF-8 support, so this path is not expected to run.
			throw new RuntimeException("Encoding not supported: " + PARAMS_ENCODING, uee);
		}
	}

	/**
	 * 取消请求：不再回调结果，改为回调 CancelListener
	 */
	public void cancel() {
		// Repeated calls do nothing, so the call is cancelled and the queue is notified at most
		// once.
		if (mCanceled) {
			return;
		}
		mCanceled = true;
		// The volatile field is copied to a local, so the null check and the cancel act on the
		// same Call.
		okhttp3.Call call = mCall;
		if (call != null) {
			call.cancel();
		}
		if (mRequestQueue != null) {
			mRequestQueue.deliverCancel(this);
		}
	}

	public boolean isCanceled() {
		return mCanceled;
	}

	/** 把应答数据解析成结果，在网络线程执行 */
	protected abstract T parseResponse(byte[] data, String charset) throws Exception;

	protected abstract void deliverResponse(T response);

	public void deliverError(VolleyError error) {
		if (mErrorListener != null) {
			mErrorListener.onErrorResponse(error);
		}
	}

	void deliverCancel() {
		if (mCancelListener != null) {
			mCancelListener.onCancele();
		}
	}
}
