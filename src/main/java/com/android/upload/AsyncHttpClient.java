/*
 * Posts form fields and files as one multipart request with OkHttp. The body is wrapped so each
 * chunk written to the network is counted, and every change in percent is posted to the main
 * thread. onStart is posted before the call is enqueued. The response is read on OkHttp's thread,
 * and its status, headers and bytes are handed to the handler on the main thread, ending with
 * onFinish on every outcome.
 */
package com.android.upload;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 以 multipart 表单上传文件，上传进度和结果在主线程回调给 UploadHandler
 */
public class AsyncHttpClient {
	private final OkHttpClient client = new OkHttpClient();
	/**
	 * All handler callbacks run through this main-looper Handler, so they may touch the UI.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public void post(String url, RequestParams params, final UploadHandler handler) {
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		for (Map.Entry<String, String> entry : params.params.entrySet()) {
			builder.addFormDataPart(entry.getKey(), entry.getValue());
		}
		// Each file part is sent as application/octet-stream under its own file name.
		for (Map.Entry<String, java.io.File> entry : params.files.entrySet()) {
			builder.addFormDataPart(entry.getKey(), entry.getValue().getName(),
					RequestBody.create(MediaType.parse("application/octet-stream"), entry.getValue()));
		}
		final RequestBody body = builder.build();
		// 包一层请求体，写出时统计已发送字节
		RequestBody counting = new RequestBody() {
			@Override
			public MediaType contentType() {
				return body.contentType();
			}

			@Override
			public long contentLength() throws IOException {
				// Delegating keeps the multipart length, which serves as total for the percent.
				return body.contentLength();
			}

			@Override
			public void writeTo(BufferedSink sink) throws IOException {
				final long total = contentLength();
				// The counting sink sits under a buffer, so the count grows by the chunks that
				// reach it rather than by each small write.
				BufferedSink counted = Okio.buffer(new ForwardingSink(sink) {
					long written;
					int lastProgress = -1;

					@Override
					public void write(Buffer source, long byteCount) throws IOException {
						super.write(source, byteCount);
						written += byteCount;
						final int bytesWritten = (int) written;
						// Example: with total 1000000, written 8192 gives 819200 / 1000000 = 0,
						// and progress first reaches 1 at 10000 bytes.
						final int progress = total > 0 ? (int) (written * 100 / total) : 0;
						// 百分比变化时才回调
						if (progress != lastProgress) {
							// A new counting sink is made for each writeTo, so writing the body
							// again restarts the count from zero.
							lastProgress = progress;
							post(new Runnable() {
								@Override
								public void run() {
									handler.onProgress(bytesWritten, (int) total, progress);
								}
							});
						}
					}
				});
				body.writeTo(counted);
				// The flush pushes the last buffered bytes through the counting sink, so the final
				// percent is reported.
				counted.flush();
			}
		};
		// Posted before enqueue, so on the main queue onStart comes before every progress and
		// result callback.
		post(new Runnable() {
			@Override
			public void run() {
				handler.onStart();
			}
		});
		okhttp3.Request request = new okhttp3.Request.Builder().url(url).post(counting).build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onResponse(Call call, okhttp3.Response response) {
				final int code = response.code();
				final byte[] data;
				try {
					// Reads the whole body here on the background thread. A read error goes to
					// onFailure, which reports status 0.
					data = response.body().bytes();
				} catch (IOException e) {
					onFailure(call, e);
					return;
				}
				// Headers are copied into Apache Header objects because UploadHandler's methods
				// take that type.
				final Header[] headers = new Header[response.headers().size()];
				for (int i = 0; i < headers.length; i++) {
					headers[i] = new BasicHeader(response.headers().name(i), response.headers().value(i));
				}
				post(new Runnable() {
					@Override
					public void run() {
						// Only 2xx counts as success; other codes still pass the headers and body
						// to onFailure.
						if (code >= 200 && code < 300) {
							handler.onSuccess(code, headers, data);
						} else {
							handler.onFailure(code, headers, data, new IOException("HTTP " + code));
						}
						handler.onFinish();
					}
				});
			}

			@Override
			public void onFailure(Call call, final IOException e) {
				post(new Runnable() {
					@Override
					public void run() {
						// Status 0 with null headers and body means no response was received.
						handler.onFailure(0, null, null, e);
						handler.onFinish();
					}
				});
			}
		});
	}

	private void post(Runnable r) {
		mainHandler.post(r);
	}
}
