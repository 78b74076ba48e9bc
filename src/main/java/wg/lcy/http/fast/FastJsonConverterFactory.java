/*
 * Retrofit converter factory that sends every response type to FastJsonResponseBodyConverter, with
 * its annotations, and every request body type to FastJsonRequestBodyConverter. It never returns
 * null, so Retrofit never passes a type on to a later factory.
 */
package wg.lcy.http.fast;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/****************************************
 * 功能说明: Retrofit 的 fastjson 转换工厂, 请求体转json, 返回结果按 ret/err/package 解析
 ****************************************/
public class FastJsonConverterFactory extends Converter.Factory {

	/**
	 * The only way to get an instance, since the constructor is private. The factory holds no
	 * state.
	 */
	public static FastJsonConverterFactory create() {
		return new FastJsonConverterFactory();
	}

	private FastJsonConverterFactory() {
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		// A new converter is made per call, keeping the target type and method annotations for
		// parsing.
		return new FastJsonResponseBodyConverter<>(type, annotations);
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
			Annotation[] methodAnnotations, Retrofit retrofit) {
		// Type and annotations are ignored: every request body is serialised the same way.
		return new FastJsonRequestBodyConverter<>();
	}
}
