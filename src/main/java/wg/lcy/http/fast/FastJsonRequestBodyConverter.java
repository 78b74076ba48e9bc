/*
 * Serialises any request value with fastjson into UTF-8 JSON bytes and wraps them in an OkHttp
 * body typed application/json.
 */
package wg.lcy.http.fast;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/****************************************
 * 功能说明: 请求体转成json
 ****************************************/
public final class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
	/**
	 * Parsed once and shared by every body this converter creates.
	 */
	public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

	@Override
	public RequestBody convert(T value) {
		return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value));
	}
}
