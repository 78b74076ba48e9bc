/*
 * OkHttp interceptor that adds device, version and session cookie headers and encrypts request
 * parameters with a DES implementation. A DES header names the implementation class, EMPTY
 * disables encryption, and a missing header falls back to RetrofitUtils.defaultDES. An UPLOAD
 * header skips encryption. GET and DELETE get their query encrypted into the URL, while other
 * methods have their body replaced by the encrypted JSON envelope.
 */
package wg.lcy.http.interceptor;

import android.text.TextUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import wg.lcy.http.RetrofitUtils;
import wg.lcy.http.fast.FastJsonRequestBodyConverter;
import wg.lcy.http.fast.HttpHelper;
import wg.lcy.http.iml.DES;

/****************************************
 * 功能说明: 请求拦截器 加密请求参数
 ****************************************/
public class VerifyInterceptor implements Interceptor {
	/**
	 * Sent as the Cookie header when non-empty, and it can be swapped at runtime through
	 * setSessionId.
	 */
	private String sessionId;
	private String VERSION_NAME;

	public VerifyInterceptor(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setSessionId(String session) {
		sessionId = session;
	}

	public void setVERSION_NAME(String vERSION_NAME) {
		VERSION_NAME = vERSION_NAME;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		// setVERSION_NAME must be called before the first request, because OkHttp rejects a null
		// header value.
		Request.Builder build = request.newBuilder().addHeader("device", "android").addHeader("version", VERSION_NAME);
		if (!TextUtils.isEmpty(sessionId)) {
			build.addHeader("Cookie", sessionId);
		}
		// Uploads keep their original body and URL, and only the UPLOAD marker is stripped.
		if ("UPLOAD".equals(request.header("UPLOAD"))) {
			build.removeHeader("UPLOAD");
			return chain.proceed(build.build());
		}
		String header = request.header("DES");
		build.url(request.url());
		if ("EMPTY".equals(header)) {
			build.removeHeader("DES");
		} else {
			if (header == null) {
				header = RetrofitUtils.defaultDES;
			} else {
				build.removeHeader("DES");
			}
			DES analysis = HttpHelper.getAnalysis(header);
			// An unresolvable class yields null from getAnalysis, and the request then goes out
			// unencrypted.
			if (analysis != null) {
				// 参数加密
				encodeParam(request, build, analysis);
			}
		}
		return chain.proceed(build.build());
	}

	private void encodeParam(Request oldRequest, Request.Builder build, DES analysis) {
		String method = oldRequest.method().trim();
		// Method names are compared case-insensitively, so PUT and PATCH go through desBody.
		if ("get".equalsIgnoreCase(method) || "delete".equalsIgnoreCase(method)) {
			desUrl(oldRequest, build, analysis);
		} else {
			desBody(oldRequest, build, analysis, method);
		}
	}

	/**
	 * params加密
	 */
	private void desUrl(Request oldRequest, Request.Builder build, DES analysis) {
		// encode params
		HttpUrl httpUrl = oldRequest.url();
		Set<String> params = httpUrl.queryParameterNames();
		// A URL without query parameters is left untouched.
		if (params != null && !params.isEmpty()) {
			build.url(analysis.encodeUrl(httpUrl, params));
		}
	}

	/**
	 * 请求体加密, FormBody 按字段转成json, 其他请求体直接读取内容
	 */
	private void desBody(Request oldRequest, Request.Builder build, DES analysis, String method) {
		RequestBody requestBody = oldRequest.body();
		String oldJson;
		String newJson;
		if (requestBody != null) {
			if (requestBody instanceof FormBody) {
				oldJson = jsonField((FormBody) requestBody);
			} else {
				oldJson = jsonBody(requestBody);
			}
			newJson = analysis.encodeParam(oldJson);
			if (method.equalsIgnoreCase("post")) {
				// Form a=1 becomes {"a":"1"} before encryption, and the envelope is sent with the
				// converter's media type.
				build.post(RequestBody.create(FastJsonRequestBodyConverter.MEDIA_TYPE, newJson));
			} else {
				build.method(method, RequestBody.create(FastJsonRequestBodyConverter.MEDIA_TYPE, newJson));
			}
		}
	}

	private String jsonBody(RequestBody request) {
		String method = null;
		try {
			Buffer buffer = new Buffer();
			request.writeTo(buffer);
			method = buffer.readString(Charset.forName("UTF-8")).trim();
			// Escaping percent and plus first makes URLDecoder restore them literally instead of
			// treating % as an escape and + as a space, so a+b%20 comes back as a+b%20.
			method = method.replaceAll("%", "%25");
			method = method.replace("+", "%2B");
			method = URLDecoder.decode(method, "utf-8");
			buffer.close();
		} catch (IOException e) {
			// If writing the body fails before the text is read, null is returned and the envelope
			// then carries no package field.
			e.printStackTrace();
		}
		return method;
	}

	private String jsonField(FormBody formBody) {
		int size = formBody.size();
		// An empty form yields null, so the envelope carries no package field.
		if (size == 0) {
			return null;
		}
		StringBuilder paramBuilder = new StringBuilder("{");

		for (int i = 0; i < size; i++) {
			paramBuilder.append("\"");
			paramBuilder.append(DES.escapeJson(formBody.name(i)));
			paramBuilder.append("\":\"");
			paramBuilder.append(DES.escapeJson(formBody.value(i)));
			paramBuilder.append("\"");
			if (i < size - 1) {
				paramBuilder.append(",");
			}
		}
		paramBuilder.append("}");
		return paramBuilder.toString();
	}
}
