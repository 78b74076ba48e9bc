/*
 * Sends form POSTs through the app's shared Volley queue and offers file upload and download
 * helpers. The startRequest overloads fill in defaults: a progress dialog, a 20-second timeout and
 * one retry. They all end in one method that builds a StringRequest with session Cookie, device
 * and version headers, tags it with the Context and queues it. When a reply carries ret 101, the
 * static retryCount lets reload log in again through reloadThread, store the new session ID and
 * repeat the original call, at most twice in a row. The uploadFile overloads send multipart forms
 * through AsyncHttpClient or OkHttp and report the outcome to listeners.
 */
package com.android.volley.toolbox;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.download.DownLoadHandler;
import com.android.download.DownloadTask;
import com.android.frame.HApplication;
import com.android.model.ProgressInfo;
import com.android.model.UserInfo;
import com.android.upload.AsyncHttpClient;
import com.android.upload.RequestParams;
import com.android.upload.UploadHandler;
import com.android.upload.UploadListener;
import com.android.util.AppHelper;
import com.android.util.LogUtil;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.OnHttpListener;
import com.android.volley.R;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.cloudwise.agent.app.mobile.okhttp3.Okhttp3Injector;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供 post,upload方法
 * 
 */
public class BGYVolley {

	// 图片加载
	public static ImageLoader imageLoder = ImageLoader.getInstance();

	/**
	 * Counts consecutive session-timeout (ret 101) re-logins, shared by every request. It is reset
	 * to 0 by any response that is passed on to the caller.
	 */
	private static int retryCount = 0;
	/**
	 * Makes sure the "LOGINBYOTHERDEV" event is posted once per episode. It is set on the first
	 * ret 10012 and cleared only by a later ret 0 response.
	 */
	private static boolean isLoginByOther = false;

	/**
	 * 获取请求队列，直接使用应用的全局队列。
	 * 
	 * @param context
	 * @return
	 */
	public static RequestQueue newRequestQueue(Context context) {
		// The queue is the application-wide one, so queue.cancelAll(ctx) in the dialog cancel
		// handlers also drops any other requests tagged with the same Context.
		RequestQueue queue = HApplication.getInstance().getRequestQueue();
		return queue;
	}

	public static void startRequest(final Context ctx, final boolean isShow,
			final String url, final Map<String, String> params,
			final OnHttpListener httpListener) {
		// Defaults to a 20-second timeout, with no Volley listeners, only the OnHttpListener.
		startRequest(ctx, isShow, url, params, null, null, httpListener, 20);
	}

	public static void startRequest(final Context ctx, final String url,
			final Map<String, String> params,
			final OnHttpListener httpListener) {
		// Same as the overload above but always shows the progress dialog.
		startRequest(ctx, true, url, params, null, null, httpListener, 20);
	}

	public static void startRequest(final Context ctx, final boolean isShow,
			final String url, final Map<String, String> params,
			Response.Listener<String> responseListener,
			Response.ErrorListener errorListener) {
		// Volley listeners only; httpListener is null and the timeout is 20 seconds.
		startRequest(ctx, isShow, url, params, responseListener, errorListener,
				null, 20);
	}

	public static void startRequest(final Context ctx, final String url,
			final Map<String, String> params,
			Response.Listener<String> responseListener,
			Response.ErrorListener errorListener) {
		// Always shows the dialog. reload uses this overload to repeat the original call after
		// logging in again.
		startRequest(ctx, true, url, params, responseListener, errorListener,
				null, 20);
	}

	/**
	 * 超时时间由 timeOutSec 指定（秒），失败时重试 1 次
	 * 
	 * @param ctx
	 * @param isShow
	 * @param url
	 * @param params
	 * @param responseListener
	 * @param errorListener
	 * @param httpListener
	 * @param timeOutSec
	 */
	public static void startRequest(final Context ctx, final boolean isShow,
			final String url, final Map<String, String> params,
			Response.Listener<String> responseListener,
			Response.ErrorListener errorListener,
			final OnHttpListener httpListener, final int timeOutSec) {
		// Fixes maxRetries at 1, the single retry promised in the javadoc.
		startRequest(ctx, isShow, url, params, responseListener, errorListener,
				httpListener, timeOutSec, 1);
	}

	/**
	 * @param ctx
	 * @param isShow
	 * @param url
	 * @param params
	 * @param responseListener
	 * @param errorListener
	 * @param httpListener
	 * @param timeOutSec
	 *            超时时间（秒）
	 * @param maxRetries
	 *            最大重试次数
	 */
	public static void startRequest(final Context ctx, final boolean isShow,
			final String url, final Map<String, String> params,
			Response.Listener<String> responseListener,
			Response.ErrorListener errorListener,
			final OnHttpListener httpListener, final int timeOutSec,
			final int maxRetries) {
		// Only logs when a Wi-Fi proxy is detected; the request goes ahead either way.
		if (AppHelper.isWifiProxy(ctx)) {
			Log.d("kratos", "代理网络");
		}
		// Start time, used only for the elapsed-time log once the response arrives.
		final long time = System.currentTimeMillis();
		final RequestQueue queue = newRequestQueue(ctx);
		// 提交等待进度对话框
		if (isShow) {
			try {
				// Cancelling the dialog cancels all queued requests tagged with ctx, which matches
				// setTag(ctx) below. Any exception from showing the dialog is swallowed so the
				// request is still sent.
				UIUtil.showProgressDialog(ctx, new OnDialogListener() {
					@Override
					public void onCancel() {
						super.onCancel();
						queue.cancelAll(ctx);
					}
				});

			} catch (Exception e) {
			}
		}

		StringRequest queuedRequest = new StringRequest(com.android.volley.Request.Method.POST, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						UIUtil.dismissProgressDialog();
						try {
							// Parses the body into a JSONObject. If parsing throws JSONException,
							// the checks are skipped and the raw response is still logged and
							// delivered below.
							JSONObject jo = JSONObjectInjector.JSONObjectInjector(response, "com/android/volley/toolbox/BGYVolley$2", "onResponse");
							// 会话超时时重新登录后再请求，最多两次
							if (jo.optString("ret").equals("101")
									& retryCount < 2) {
								// Example: the first 101 raises retryCount to 1 and the second to
								// 2. A third consecutive 101 fails the < 2 test and is delivered
								// to the caller as is.
								LogUtil.i("超时了" + retryCount);
								retryCount++;
								reload(ctx, url, params, responseListener,
										errorListener, httpListener);
								// Returning here means the caller's listeners get nothing from
								// this response; reload is now responsible for calling them.
								return;
							}
							if (jo.optString("ret").equals("10012")) {
								if (isLoginByOther == false) {
									isLoginByOther = true;
									LogUtil.i("该账号已在其他设备登陆");
									// Other parts of the app can subscribe to this string event on
									// the default EventBus.
									EventBus.getDefault().post("LOGINBYOTHERDEV");
								}
							} else if (jo.optString("ret").equals("0")) {
								isLoginByOther = false;
							}
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						LogUtil.w("耗时：" + (System.currentTimeMillis()-time) + "mm，访问返回的数据:" + response);
						// Any response that reaches this point ends the re-login chain, so the
						// next 101 again gets up to two attempts.
						BGYVolley.retryCount = 0;
						// Both listener styles may be set; each non-null one receives the same
						// response string.
						if (null != responseListener) {
							responseListener.onResponse(response);
						}
						if (null != httpListener) {
							httpListener.onResponse(response);
						}
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// The dialog is dismissed even when error is null. Listeners are called
						// only for a non-null error, errorListener after httpListener.
						UIUtil.dismissProgressDialog();
						if (null != httpListener && error != null) {
							UIUtil.dismissProgressDialog();
							error.printStackTrace();
							httpListener.onErrorResponse(error);
						}
						if (null != errorListener && error != null) {
							UIUtil.dismissProgressDialog();
							error.printStackTrace();
							errorListener.onErrorResponse(error);
						}
					}
				}, new Response.CancelListener() {

					@Override
					public void onCancele() {
						// Keeps the dialog from staying on screen after queue.cancelAll removes
						// this request.
						UIUtil.dismissProgressDialog();
					}

				}) {
			@Override
			protected Map<String, String> getParams() {
				// These caller-supplied pairs become the POST form body, which getBody() below
				// also encodes for the log line.
				return params;
			}
		};
		// Empties the request's header map before the session Cookie, device and version entries
		// are put into it.
		queuedRequest.getRequestHeaders().clear();
		UserInfo userInfo = (UserInfo) (UserInfo.getUserInfo(UserInfo.class));
		// The Cookie header carries the stored session ID as is; reload updates that value after a
		// successful login.
		queuedRequest.getRequestHeaders().put("Cookie",
				userInfo.getSessionID());
		queuedRequest.getRequestHeaders().put("device", "android");
		queuedRequest.getRequestHeaders().put("version",
				"" + AppHelper.getVersionName(ctx));
		// The timeout in milliseconds is the seconds times 1000, so the default of 20 gives 20000
		// ms. With a backoff multiplier of 1.0, each of the maxRetries retries uses the same
		// timeout.
		queuedRequest.setRetryPolicy(new DefaultRetryPolicy(timeOutSec * 1000,
				maxRetries, 1.0f));
		// The tag ties this request to the Context so that the dialog's cancelAll(ctx) can find
		// it.
		queuedRequest.setTag(ctx);
		try {
			// Logs the URL with the decoded form body. A failure while building the body is caught
			// so that logging cannot stop the request from being queued.
			LogUtil.w("开始访问:" + queuedRequest.getUrl() + "?"
					+ StringUtil.getUtf8Decode(new String(queuedRequest.getBody())));
		} catch (Exception e) {
			e.printStackTrace();
		}

		queue.add(queuedRequest);
	}

	private static void reload(final Context ctx, final String url,
			final Map<String, String> params,
			final Response.Listener<String> responseListener,
			final Response.ErrorListener errorListener,
			final OnHttpListener httpListener) {
		// Builds the login form from the stored UserInfo. Login type "sale" uses the login api
		// with userid/pwd; any other type uses loginbybip with bip/bpwd.
		Map<String, String> requestBody = new HashMap<String, String>();
		UserInfo userInfo = (UserInfo) (UserInfo.getUserInfo(UserInfo.class));
		if ("sale".equals(userInfo.getLoginType())) {
			requestBody.put("api", "login");
			requestBody.put("userid", userInfo.getUserId());
			requestBody.put("pwd", userInfo.getPwd());
		} else {
			requestBody.put("api", "loginbybip");
			requestBody.put("bip", userInfo.getUserId());
			requestBody.put("bpwd", userInfo.getPwd());
		}
		// The login endpoint is the "urlRoot" preference. If it is null or empty, reload returns
		// without sending anything and without calling any of the caller's listeners.
		String xmrRoot = SharedPreferenceUtils.getPrefString(ctx, "urlRoot");
		if (!StringUtil.isNotNullOrEmpty(xmrRoot)) {
			return;
		}
		reloadThread(ctx, true, xmrRoot, requestBody,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						UIUtil.dismissProgressDialog();
						JSONObject reponseArray;
						try {
							// Uses getString, so a reply without "ret" throws JSONException and is
							// reported through notifyError in the catch below.
							reponseArray = JSONObjectInjector.JSONObjectInjector(response,
									"com/android/volley/toolbox/BGYVolley$6",
									"onResponse");
							String ret = reponseArray.getString("ret");
							if (ret.equals("0")) {
								JSONObject info = (JSONObject) reponseArray
										.get("info");
								UserInfo userInfo = (UserInfo) (UserInfo
										.getUserInfo(UserInfo.class));
								// A missing SessionID gives an empty string from optString, and
								// that empty value is still stored and used as the next Cookie.
								String sessionID = info
										.optString("SessionID");
								userInfo.setSessionID(sessionID);
								// Repeats the original call through the four-listener overload:
								// dialog shown, 20 s timeout, one retry. Its Cookie is read again
								// from UserInfo.getUserInfo, so it depends on the setSessionID
								// above being visible there.
								BGYVolley.startRequest(ctx, url, params,
										new Response.Listener<String>() {

											@Override
											public void onResponse(
													String response) {
												UIUtil.dismissProgressDialog();
												// Forwards the retried response to the original
												// listeners. If this reply is again a 101, the inner
												// startRequest runs another reload while retryCount
												// is still below 2.
												if (null != responseListener) {
													responseListener
															.onResponse(response);
												}
												if (null != httpListener) {
													httpListener
															.onResponse(response);
												}
											}

										}, new Response.ErrorListener() {

											@Override
											public void onErrorResponse(
													VolleyError error) {
												// errorListener is notified before httpListener
												// here, the reverse of the order in startRequest's
												// own error handler.
												if (null != errorListener
														&& error != null) {
													UIUtil.dismissProgressDialog();
													error.printStackTrace();
													errorListener
															.onErrorResponse(error);
												}
												if (null != httpListener
														&& error != null) {
													UIUtil.dismissProgressDialog();
													error.printStackTrace();
													httpListener
															.onErrorResponse(error);
												}
											}
										});
							} else {
								// A login reply whose ret is not "0" is passed to the original
								// listeners as a VolleyError built from the raw response text.
								notifyError(errorListener, httpListener, new VolleyError(response));
							}
						} catch (JSONException e) {
							e.printStackTrace();
							notifyError(errorListener, httpListener, new VolleyError(e));
						}
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// A null error is ignored, leaving the dialog and the original listeners
						// untouched.
						if (null != error) {
							UIUtil.dismissProgressDialog();
							notifyError(errorListener, httpListener, error);
						}
					}

				});
	}

	/**
	 * Sends one error to whichever of the two original listeners is non-null, errorListener first.
	 */
	private static void notifyError(Response.ErrorListener errorListener,
			OnHttpListener httpListener, VolleyError error) {
		if (null != errorListener) {
			errorListener.onErrorResponse(error);
		}
		if (null != httpListener) {
			httpListener.onErrorResponse(error);
		}
	}

	/**
	 * Sends the login POST for reload. Its only caller always passes non-null listeners, which is
	 * why they are called here without null checks.
	 */
	private static void reloadThread(Context ctx, boolean isShow,
			String utlStr, final Map<String, String> params,
			Response.Listener<String> responseListener,
			Response.ErrorListener errorListener) {
		final RequestQueue queue = newRequestQueue(ctx);
		if (isShow) {
			try {
				UIUtil.showProgressDialog(ctx, new OnDialogListener() {

					@Override
					public void onCancel() {
						super.onCancel();
						// The cancel handler cancels every request tagged with this Context,
						// including the pending original call if it shares the tag.
						queue.cancelAll(ctx);
					}
				});

			} catch (Exception e) {
			}

		}
		StringRequest queuedRequest = new StringRequest(com.android.volley.Request.Method.POST, utlStr,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						UIUtil.dismissProgressDialog();
						LogUtil.w("访问返回的数据:" + response);
						// Called before any parsing; the ret check and the session update happen
						// in reload's listener.
						responseListener.onResponse(response);
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if (null != error) {
							UIUtil.dismissProgressDialog();
							error.printStackTrace();
							errorListener.onErrorResponse(error);
						}

					}
				}, new Response.CancelListener() {

					@Override
					public void onCancele() {
						UIUtil.dismissProgressDialog();
					}

				}) {
			@Override
			protected Map<String, String> getParams() {
				return params;
			}
		};
		UserInfo userInfo = (UserInfo) (UserInfo.getUserInfo(UserInfo.class));
		queuedRequest.getRequestHeaders().clear();
		// Only the Cookie header is set, with the current, possibly expired, session ID; the
		// device and version headers are not added to the login request.
		queuedRequest.getRequestHeaders().put("Cookie",
				userInfo.getSessionID());

		// 200000 ms is a 200-second timeout with zero retries, so a failed login is reported once.
		queuedRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 0, 1.0f));
		queuedRequest.setTag(ctx);
		// 请求体含登录密码，只记录地址
		try {
			LogUtil.w("开始访问:" + queuedRequest.getUrl());
		} catch (Exception e) {
			e.printStackTrace();
		}
		queue.add(queuedRequest);
		// start() is called on the shared queue after the request is added.
		queue.start();
	}

	/**
	 * 上传头像
	 * 
	 * @param ctx
	 * @param path
	 *            文件路径
	 * @param url
	 *            上传服务器地址
	 * @param handler
	 *            上传监听
	 */
	public static void uploadFile(Context ctx, String path, final String url,
			UploadHandler handler) {
		// Passes no extra form parameters.
		uploadFile(ctx, path, url, null, handler);
	}

	public static void uploadFile(Context ctx, final String path,
			final String url, Map<String, String> params, UploadHandler handler) {
		// The file is sent under the form field "profile_picture".
		uploadFile(ctx, path, url, params, "profile_picture", handler);

	}

	/**
	 * 上传文件
	 * 
	 * @param ctx
	 * @param path
	 *            文件路径
	 * @param url
	 *            上传服务器地址
	 * @param params
	 *            请求参数集
	 * @param handler
	 *            上传监听，进度事件 flag: 0上传中进度 1上传完成 2上传失败
	 */
	public static void uploadFile(Context ctx, final String path,
			final String url, Map<String, String> params, String fileType,
			final UploadHandler handler) {
		// A null or empty path shows a toast and returns; the handler gets no callback in that
		// case.
		if (path == null || TextUtils.isEmpty(path)) {
			Toast.makeText(ctx, "路径为空,上传失败", Toast.LENGTH_LONG).show();
			return;
		}

		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams requestParams = new RequestParams();
		File imgFile = new File(path);
		try {
			// The file goes in the fileType field and its bare name in "filename". Appending ""
			// turns each extra value into a string, so a null value is sent as the text "null".
			requestParams.put(fileType, imgFile);
			requestParams.put("filename", imgFile.getName());
			if (null != params) {
				Iterator<Entry<String, String>> iter = params.entrySet()
						.iterator();
				while (iter.hasNext()) {
					Map.Entry<String, String> entry = iter.next();
					requestParams.put(entry.getKey(), entry.getValue() + "");
				}
			}

		} catch (Exception e) {
			// Any exception while filling the parameters is reported as a missing file, and no
			// request is sent.
			Toast.makeText(ctx, "文件不存在,上传失败", Toast.LENGTH_LONG).show();
			return;
		}
		UploadHandler handler2 = new UploadHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// Only a 2xx status reaches the caller's handler and posts a completed event (flag
				// 1, progress 100). Other statuses are only logged, so the handler's onSuccess is
				// not called for them.
				if (statusCode >= 200 && statusCode < 300) {
					if (null != handler) {
						handler.onSuccess(statusCode, headers, responseBody);
					}
					ProgressInfo proInfo = new ProgressInfo();
					proInfo.setPath(path);
					proInfo.setProgress(100);
					proInfo.setUrl(url);
					proInfo.setFlag(1);
					EventBus.getDefault().post(proInfo);
				} else {
					LogUtil.i("statusCode:" + statusCode);
				}
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				if (null != handler) {
					handler.onFailure(statusCode, headers, responseBody, error);
				}
				// A failure always posts a flag-2 event with progress 0, whether or not a handler
				// was given.
				ProgressInfo proInfo = new ProgressInfo();
				proInfo.setPath(path);
				proInfo.setProgress(0);
				proInfo.setUrl(url);
				proInfo.setFlag(2);
				EventBus.getDefault().post(proInfo);
			}

			@Override
			public void onCancel() {
				super.onCancel();
				if (null != handler) {
					handler.onCancel();
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				if (null != handler) {
					handler.onFinish();
				}
			}

			@Override
			public void onRetry(int retryNo) {
				super.onRetry(retryNo);
				if (null != handler) {
					handler.onRetry(retryNo);
				}
			}

			@Override
			public void onStart() {
				super.onStart();
				if (null != handler) {
					handler.onStart();
				}
			}

			@Override
			public void onProgress(int bytesWritte, int totalSize,
					int progress) {
				super.onProgress(bytesWritte, totalSize, progress);
				if (null != handler) {
					handler.onProgress(bytesWritte, totalSize, progress);
				}
				// Each progress callback posts a flag-0 event. Subscribers can match these events
				// to an upload by path and url.
				ProgressInfo proInfo = new ProgressInfo();
				proInfo.setPath(path);
				proInfo.setProgress(progress);
				proInfo.setUrl(url);
				proInfo.setFlag(0);
				EventBus.getDefault().post(proInfo);
			}

		};
		// handler2 replaces the caller's handler. It forwards each callback and adds the EventBus
		// progress events.
		client.post(url, requestParams, handler2);
	}

	/**
	 * 上传一个或多个文件(多选)
	 * 
	 * @param ctx
	 * @param paths
	 * @param url
	 * @param params
	 * @param uploadListener
	 */
	public static void uploadFile(Context ctx, List<String> paths,
			String url,
			Map<String, String> params,
			UploadListener uploadListener) {
		try {
			// The dialog is always shown, and its cancel handler does not stop the OkHttp call.
			UIUtil.showProgressDialog(ctx, new OnDialogListener() {
				@Override
				public void onCancel() {
					super.onCancel();

				}
			});
		} catch (Exception e) {
		}
		MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
				.setType(MultipartBody.FORM);
		try {
			for (int i = 0; i < paths.size(); i++) {
				String path = paths.get(i);
				File file = new File(path);
				// Every file goes under the same field name "file" with its own file name.
				// RequestBody.create with a null media type sends no Content-Type for the part.
				requestBodyBuilder.addFormDataPart("file", file.getName(),
						RequestBody.create(null, file));
			}
		} catch (Exception e) {
			e.printStackTrace();
			UIUtil.dismissProgressDialog();
			if (null != uploadListener) {
				uploadListener.onFailure("文件路径为空,请重试");
			}
			return;
		}

		if (null != params) {
			// Parameters are added after the file parts. Calling toString on each key and value
			// means a null key or value throws an exception.
			for (Map.Entry<String, String> entry : params.entrySet()) {
				requestBodyBuilder.addFormDataPart(entry.getKey().toString(),
						entry.getValue().toString());
			}
		}

		MultipartBody requestBody = requestBodyBuilder.build();
		List<MultipartBody.Part> parts = requestBody.parts();

		Request request = new Request.Builder().url(url).post(requestBody)
				.build();
		// Only the write timeout is raised, to 50 s; the connect and read timeouts keep
		// OkHttpClient's defaults.
		Okhttp3Injector.newCall(new OkHttpClient().newBuilder()
				.writeTimeout(50, TimeUnit.SECONDS).build(), request).enqueue(new Callback() {

			@Override
			public void onResponse(okhttp3.Call call2, okhttp3.Response response)
					throws IOException {
				// OkHttp runs this callback on its own background thread, not the Android main
				// thread.
				UIUtil.dismissProgressDialog();
				if (null != response) {
					// The body can be read only once, so it is kept in a local and used for both
					// the log and the listener.
					String body = response.body().string();
					LogUtil.w(body);
					// isSuccessful means a 2xx code. Any other code is reported as a failure text
					// such as "HTTP 500".
					if (response.isSuccessful()) {
						uploadListener.onSuccess(body);
					} else {
						uploadListener.onFailure("HTTP " + response.code());
					}
				}
			}

			@Override
			public void onFailure(okhttp3.Call call, IOException ex) {
				UIUtil.dismissProgressDialog();
				if (null != ex) {
					String msg = ex.getLocalizedMessage();
					LogUtil.w(msg);
					if (null != uploadListener) {
						// A failure message of null is replaced with a generic "unknown error"
						// text.
						uploadListener.onFailure(msg==null?"未知错误":msg);
					}
				}
			}
		});
	}

	// 多选上传
	public static void uploadFile(Context ctx,
			Map<String, String> filePaths,
			String url,
			Map<String, String> params,
			UploadListener uploadListener) {
		// Shows the progress dialog by default.
		uploadFile(ctx, true, filePaths, url, params, uploadListener);
	}

	/**
	 * @param ctx
	 * @param isShowDialog
	 * @param filePaths
	 *            上传文件的路径，键为表单字段名
	 * @param url
	 * @param params
	 * @param uploadListener
	 */
	public static void uploadFile(final Context ctx, boolean isShowDialog,
			Map<String, String> filePaths,
			String url,
			Map<String, String> params,
			final UploadListener uploadListener) {
		if (isShowDialog) {
			try {
				UIUtil.showProgressDialog(ctx, new OnDialogListener() {
					@Override
					public void onCancel() {
						super.onCancel();
					}
				});
			} catch (Exception e) {
			}
		}
		MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
				.setType(MultipartBody.FORM);

		// Each key is both the form field name and the uploaded file's base name. For example, key
		// "avatar" with path "/sdcard/b.jpg" is sent as field "avatar" with file name
		// "avatar.jpg".
		Iterator<Entry<String, String>> filePathsIterator = filePaths
				.entrySet().iterator();
		while (filePathsIterator.hasNext()) {
			Map.Entry<String, String> entry = filePathsIterator.next();
			LogUtil.i(entry.getKey().toString());
			LogUtil.i(entry.getValue().toString());
			File file = new File(entry.getValue().toString());
			String name = entry.getKey().toString() + "."
					+ getSuffix(file.getPath());
			LogUtil.w("正在上传的文件：" + name);
			requestBodyBuilder.addFormDataPart(entry.getKey().toString(), name,
					RequestBody.create(null, file));
		}
		if (null != params) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				requestBodyBuilder.addFormDataPart(entry.getKey().toString(),
						entry.getValue().toString());
			}
		}

		MultipartBody requestBody = requestBodyBuilder.build();
		List<MultipartBody.Part> parts = requestBody.parts();

		Request request = new Request.Builder().url(url).post(requestBody)
				.build();
		// Connect, read and write timeouts are all 180 seconds, longer than the list-based upload,
		// because several named files may be sent.
		Okhttp3Injector.newCall(new OkHttpClient().newBuilder()
				.connectTimeout(180, TimeUnit.SECONDS)
				.readTimeout(180, TimeUnit.SECONDS)
				.writeTimeout(180, TimeUnit.SECONDS).build(), request).enqueue(new Callback() {

			@Override
			public void onResponse(okhttp3.Call call2, okhttp3.Response response)
					throws IOException {
				UIUtil.dismissProgressDialog();
				if (null != response) {
					String body = response.body().string();
					LogUtil.w(body);
					if (response.isSuccessful()) {
						uploadListener.onSuccess(body);
					} else {
						uploadListener.onFailure("HTTP " + response.code());
					}
				}
			}

			@Override
			public void onFailure(okhttp3.Call call, IOException ex) {
				UIUtil.dismissProgressDialog();
				if (null != ex) {
					String msg = ex.getMessage();
					LogUtil.w(msg);
					if (null != uploadListener) {
						// Here the fallback text for a null message comes from the app's string
						// resources rather than a literal.
						uploadListener.onFailure(msg==null?ctx.getString(R.string.pub_fail_unknow):msg);
					}
				}

			}
		});
	}

	public static void downFile(String url, String fileName, DownLoadHandler handler) {
		// The handler goes to DownloadTask and the URL and file name are passed as its two execute
		// arguments, in that order.
		new DownloadTask(handler).execute(new String[]{url,fileName});
	}

	/**
	 * The extension is the text after the last dot, but only when that dot comes after the last
	 * '/'. "/a/b.jpg" gives "jpg" and "x.tar.gz" gives "gz". "/a.d/file" and "file" both give
	 * "unknow", and a name ending in "." gives an empty string.
	 */
	public static String getSuffix(String fileName) {
		// 从文件名获取扩展名
		String prefix = fileName.lastIndexOf(".") <= fileName.lastIndexOf("/") ? "unknow"
				: fileName.substring(fileName.lastIndexOf(".") + 1);
		return prefix;
	}

}
