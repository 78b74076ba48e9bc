/*
 * Runs HTTP requests through OkHttp on a fixed pool of four worker threads, and posts each result,
 * error or cancel callback to the main thread through one Handler. add links the request to this
 * queue, records it in mCurrentRequests, starts the pool if needed and queues perform. perform
 * makes one OkHttp call per attempt, using the retry policy's current timeout, and takes the
 * request out of the set when it ends. cancelAll and deliverCancel work on the same set under its
 * lock.
 */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * 请求队列：在调度线程上用 OkHttp 执行请求，超时按重试策略重发，结果、错误和取消都回到主线程
 */
public class RequestQueue {
	private static final int THREAD_POOL_SIZE = 4;

	private final OkHttpClient mClient = new OkHttpClient();
	private final Handler mDelivery = new Handler(Looper.getMainLooper());
	/** 已加入、尚未结束的请求 */
	private final Set<Request<?>> mCurrentRequests = new HashSet<Request<?>>();
	/**
	 * Created lazily by start and null until then.
	 */
	private ExecutorService mDispatchers;

	/** 启动调度线程，重复调用无影响 */
	public synchronized void start() {
		if (mDispatchers == null) {
			mDispatchers = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
		}
	}

	public <T> Request<T> add(final Request<T> request) {
		request.mRequestQueue = this;
		synchronized (mCurrentRequests) {
			mCurrentRequests.add(request);
		}
		// Calling start before execute means mDispatchers is set here even if the caller never
		// called start.
		start();
		mDispatchers.execute(new Runnable() {
			@Override
			public void run() {
				perform(request);
			}
		});
		return request;
	}

	/** 取消所有标签为 tag 的请求 */
	public void cancelAll(Object tag) {
		List<Request<?>> requests;
		synchronized (mCurrentRequests) {
			// Copying under the lock lets cancel run without holding it while workers remove
			// finished requests.
			requests = new ArrayList<Request<?>>(mCurrentRequests);
		}
		for (Request<?> request : requests) {
			// Tags are compared by identity, and a null tag matches nothing, so requests without a
			// tag are never cancelled here.
			if (tag != null && request.getTag() == tag) {
				request.cancel();
			}
		}
	}

	private <T> void perform(final Request<T> request) {
		try {
			while (!request.isCanceled()) {
				DefaultRetryPolicy policy = request.getRetryPolicy();
				long timeout = policy.getCurrentTimeout();
				// Each attempt builds a new client so the current timeout applies to connect, read
				// and write.
				OkHttpClient client = mClient.newBuilder()
						.connectTimeout(timeout, TimeUnit.MILLISECONDS)
						.readTimeout(timeout, TimeUnit.MILLISECONDS)
						.writeTimeout(timeout, TimeUnit.MILLISECONDS).build();
				okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
				for (java.util.Map.Entry<String, String> header : request.getRequestHeaders().entrySet()) {
					// 值为空的请求头不发送
					if (header.getKey() != null && header.getValue() != null) {
						builder.header(header.getKey(), header.getValue());
					}
				}
				if (request.getMethod() == Request.Method.POST) {
					byte[] body = request.getBody();
					builder.post(RequestBody.create(MediaType.parse(request.getBodyContentType()),
							body == null ? new byte[0] : body));
				}
				request.mCall = client.newCall(builder.build());
				// Checked again after mCall is set, so a cancel that came while the call was being
				// built stops before execute and no callback is posted.
				if (request.isCanceled()) {
					return;
				}
				try (okhttp3.Response response = request.mCall.execute()) {
					// The body is read before the status check, so a non-2xx reply ends as
					// VolleyError with its code, for example "HTTP 404".
					byte[] data = response.body().bytes();
					if (!response.isSuccessful()) {
						throw new VolleyError("HTTP " + response.code());
					}
					MediaType type = response.body().contentType();
					// Uses UTF-8 when the reply has no content type or the type has no charset.
					String charset = type != null && type.charset() != null ? type.charset().name() : "UTF-8";
					final T result = request.parseResponse(data, charset);
					mDelivery.post(new Runnable() {
						@Override
						public void run() {
							// Checked again on the main thread, so a request cancelled after
							// parsing gets no response callback.
							if (!request.isCanceled()) {
								request.deliverResponse(result);
							}
						}
					});
					return;
				} catch (SocketTimeoutException e) {
					// 超时按策略重试，次数用完时抛出
					policy.retry(new VolleyError(e));
				}
			}
		} catch (Exception e) {
			// Retry exhaustion, non-2xx codes, parse failures and other IO errors all end here,
			// and any exception that is not a VolleyError is wrapped in one.
			final VolleyError error = e instanceof VolleyError ? (VolleyError) e : new VolleyError(e);
			mDelivery.post(new Runnable() {
				@Override
				public void run() {
					if (!request.isCanceled()) {
						request.deliverError(error);
					}
				}
			});
		} finally {
			// Runs on every exit, including the early returns for success and cancel.
			synchronized (mCurrentRequests) {
				mCurrentRequests.remove(request);
			}
		}
	}

	void deliverCancel(final Request<?> request) {
		synchronized (mCurrentRequests) {
			mCurrentRequests.remove(request);
		}
		mDelivery.post(new Runnable() {
			@Override
			public void run() {
				request.deliverCancel();
			}
		});
	}
}
