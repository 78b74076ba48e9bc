/*
 * Turns a Retrofit response body into the declared return type. The constructor reads the method's
 * annotations once. A ResponseConverter value selects an external ResponseAnalysis. A Headers
 * entry starting with DES names the DES class whose key and IV decrypt the payload, and "EMPTY"
 * there means no decryption. convert reads the body as a string, then either hands it to the
 * external parser or checks the ret code and extracts the package or info field through
 * HttpHelper.
 */
package wg.lcy.http.fast;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.http.Headers;

import wg.lcy.http.APIException;
import wg.lcy.http.RetrofitUtils;
import wg.lcy.http.annotation.ResponseConverter;
import wg.lcy.http.iml.DES;
import wg.lcy.http.iml.ResponseAnalysis;

/****************************************
 * 功能说明: 返回结果解析方法
 ****************************************/
final class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
	private Type mType;
	private DES des;
	private String converter;

	FastJsonResponseBodyConverter(Type type, Annotation[] annotations) {
		mType = type;
		boolean isEmpty = false;
		String analysisClass;
		for (Annotation annotation : annotations) {
			if (annotation instanceof ResponseConverter) {
				converter = ((ResponseConverter) annotation).value();
			}
			if (annotation instanceof Headers) {
				if ("EMPTY".equals(analysisClass = HttpHelper.analysisHeaders((Headers) annotation, "DES"))) {
					isEmpty = true;
				} else {
					des = HttpHelper.getAnalysis(analysisClass);
				}
			}
		}
		// Falls back to RetrofitUtils.defaultDES whenever no DES instance was obtained above,
		// unless a header said EMPTY.
		if (!isEmpty && (des == null || "".equals(des))) {
			des = HttpHelper.getAnalysis(RetrofitUtils.defaultDES);
		}
	}

	@Override
	public T convert(ResponseBody value) throws IOException {
		try {
			String s = value.string();
			if (converter != null) {
				return external(s);
			} else {
				return convert(s);
			}
		} finally {
			// Closing in finally releases the body even when parsing throws.
			value.close();
		}
	}

	private T external(String result) {
		return HttpHelper.<ResponseAnalysis> getAnalysis(converter).convert(mType, result);
	}

	private T convert(String result) {
		 JSONObject jsonObject = JSONObject.parseObject(result);
		 int code = jsonObject.getIntValue("ret");
		 // A non-zero ret is a server error, and its err message plus the first non-blank of
		 // package or info travel in the APIException.
		 if (code != 0) {
			 String msg = jsonObject.getString("err");
			 throw new APIException(code, msg, HttpHelper.getResultJson(jsonObject, "package", "info"));
		 } else {
        // Any decryption or parsing failure, including a blank payload for a non-basic type, is
        // reported as APIException(true, mType).
        try{
            return HttpHelper.getT(mType, jsonObject, des, "package", "info");
        }
        catch (Exception e){
            throw new APIException(true, mType);
        }

		}
	 }

}
