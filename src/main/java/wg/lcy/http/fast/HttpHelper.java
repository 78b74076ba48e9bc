/*
 * Shared helpers for the Retrofit layer. They keep a reflective instance cache for DES and
 * ResponseAnalysis classes, extract the first non-blank field from a JSON reply, optionally
 * decrypt it with 3DES-CBC, and convert it to the requested Type. getT returns strings as they
 * are, casts primitives and wrappers with TypeUtils, and parses anything else as JSON. When no
 * field has content, primitives get a placeholder and strings an empty string. The same cipher
 * setup encrypts request parameters for DES.
 */
package wg.lcy.http.fast;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.WeakHashMap;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import retrofit2.http.Headers;

import wg.lcy.http.APIException;
import wg.lcy.http.RetrofitUtils;
import wg.lcy.http.iml.DES;

/****************************************
 * 功能说明: 请求辅助方法 解析类缓存 结果解析 3DES加解密
 ****************************************/
public class HttpHelper {
	/**
	 * Passed to fastjson when parsing objects, so no extra parser features are enabled.
	 */
	private final static Feature[] EMPTY_SERIALIZER_FEATURES = new Feature[0];
	// {@link wg.lcy.http.iml.DES DES},{@link wg.lcy.http.iml.ResponseAnalysis
	// ResponseAnalysis}
	private static WeakHashMap<String, WeakReference<Object>> analysis;

	/**
	 * Returns a cached instance of className, creating one with its no-argument constructor on a
	 * miss. Values are weak references, so an instance no longer held elsewhere may be collected
	 * and rebuilt on the next call. A failed lookup or construction is printed and yields null,
	 * and a caller expecting the wrong type gets a ClassCastException at its assignment.
	 */
	public static <T> T getAnalysis(String className) {
		if (analysis == null) {
			analysis = new WeakHashMap<String, WeakReference<Object>>(1);
		}
		WeakReference<Object> tem = analysis.get(className);
		Object instance = tem == null ? null : tem.get();
		if (instance == null) {
			try {
				instance = Class.forName(className).newInstance();
				analysis.put(className, new WeakReference<Object>(instance));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return (T) instance;
	}

	/**
	 * 解密结果字段
	 */
	public static <T> T getT(Type mType, JSONObject jsonObject, DES des, String... names) {
		// A null DES yields a null key and IV, which later skips decryption.
		String key = des == null ? null : des.desKey();
		String id = des == null ? null : des.desId();
		return getT(mType, key, id, jsonObject, names);
	}

	/**
	 * 解密结果字段
	 */
	public static <T> T getT(Type mType, String key, String id, JSONObject jsonObject, String... names) {
		String result = getResultJson(jsonObject, names);
		if (result != null) {
			// Both key and IV must be present, otherwise the field is used as plain text.
			if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(id)) {
				result = HttpHelper.getDESedeDecode(result, key, id);
			}
			if (RetrofitUtils.debug) {
				Log.e("BGYLOG_HttpHelper", "result = " + result);
			}
			// Object and String targets get the raw text, while a Boolean target with text true
			// goes through TypeUtils.cast.
			if (isStringDataType(mType)) {
				// String result
				return (T) result;
			} else if (isBasicDataType(mType)) {
				return (T) TypeUtils.cast(result, mType, ParserConfig.getGlobalInstance());
			} else {
				return (T) JSON.parseObject(result, mType, EMPTY_SERIALIZER_FEATURES);
			}
		}
		// Reached when every named field is missing or blank.
		return (T) getBasicNullDataType(mType);
	}

	/**
	 * 解析接口请求header的东西
	 */
	public static String analysisHeaders(Headers headers, String value) {
		String[] headerString = headers.value();
		// Matches an entry that begins with value, drops that prefix and splits on colons; with
		// value DES, the entry "DES: a.b.C" gives "a.b.C" after trimming. No match returns null.
		for (String temI : headerString) {
			if (temI.indexOf(value) == 0) {
				for (String temII : temI.substring(value.length()).split(":")) {
					if (temII.length() > 0) {
						return temII.trim();
					}
				}
			}
		}
		return null;
	}

	/**
	 * 获取返回结果中第一个不为空的字段内容
	 */
	public static String getResultJson(JSONObject jsonObject, String... names) {
		for (String name : names) {
			String content = jsonObject.getString(name);
			// Whitespace-only values count as empty, so a package of "  " falls through to info.
			if (content != null && content.trim().length() != 0) {
				return content;
			}
		}
		return null;
	}

	/**
	 * 当接口返回"package":"" 时候使用默认值
	 */
	private static Object getBasicNullDataType(Type mType) {
		if (isBasicDataType(mType)) {
			// Integer and int get -8888 rather than 0, and char types get the null character.
			if (isBasicDataType(mType, Integer.class) || isBasicDataType(mType, int.class)) {
				return -8888;
			} else if (isBasicDataType(mType, Character.class) || isBasicDataType(mType, char.class)) {
				return '\0';
			}
			// 其他类型取各自的0值(Boolean为false)，Integer不能强转成Long、Double等
			return TypeUtils.cast(0, mType, ParserConfig.getGlobalInstance());
		} else if (isStringDataType(mType)) {
			return "";
		} else {
			// Any other type with no content is treated as a parse failure.
			throw new APIException(true, mType);
		}
	}

	/**
	 * 是否是基本数据类型
	 */
	private static boolean isBasicDataType(Type mType) {
		return isBasicDataType(mType, Integer.class) || isBasicDataType(mType, int.class) || isBasicDataType(mType, Short.class)
				|| isBasicDataType(mType, short.class) || isBasicDataType(mType, Byte.class) || isBasicDataType(mType, byte.class)
				|| isBasicDataType(mType, Long.class) || isBasicDataType(mType, long.class) || isBasicDataType(mType, Float.class)
				|| isBasicDataType(mType, float.class) || isBasicDataType(mType, Double.class) || isBasicDataType(mType, double.class)
				|| isBasicDataType(mType, Character.class) || isBasicDataType(mType, char.class) || isBasicDataType(mType, Boolean.class)
				|| isBasicDataType(mType, boolean.class);
	}

	private static boolean isBasicDataType(Type mType, Class<?> pClazz) {
		// This is an identity comparison, so a parameterized Type never matches a Class here.
		return mType == pClazz;
	}

	/**
	 * 是否是String Object 数据类型
	 */
	private static boolean isStringDataType(Type mType) {
		return isBasicDataType(mType, Object.class) || isBasicDataType(mType, String.class);
	}

	/**
	 * 加密
	 * 
	 * @param param
	 *            加密参数
	 * @param key
	 *            3DES加密key
	 * @param id
	 *            3DES开发id
	 */
	public static String getDESedeEncode(String param, String key, String id) {
		try {
			// Encrypts the UTF-8 bytes and returns Base64 with no line wrapping. Any failure is
			// rethrown unchecked.
			return Base64.encodeToString(getCipher(key, id, Cipher.ENCRYPT_MODE).doFinal(param.getBytes("utf-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static String getDESedeDecode(String param, String key, String id) {
		try {
			// This reverses getDESedeEncode: it Base64-decodes, decrypts, then reads the result as
			// UTF-8. A wrong key, IV or padding surfaces as a RuntimeException.
			return new String(getCipher(key, id, Cipher.DECRYPT_MODE).doFinal(Base64.decode(param.getBytes("utf-8"), Base64.NO_WRAP)), "UTF-8");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 获取3DES的加解密
	 * 
	 * @param opmode
	 *            Cipher.ENCRYPT_MODE, Cipher.DECRYPT_MODE
	 */
	private static Cipher getCipher(String code, String id, int opmode) throws InvalidKeyException, UnsupportedEncodingException,
			NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, InvalidAlgorithmParameterException {
		// DESedeKeySpec needs at least 24 key bytes, and the CBC IV must be exactly 8 bytes, or
		// construction or init throws.
		DESedeKeySpec desedeKeySpec = new DESedeKeySpec(code.getBytes("UTF-8"));
		IvParameterSpec iv = new IvParameterSpec(id.getBytes("UTF-8"));

		SecretKeyFactory secretFactory = SecretKeyFactory.getInstance("desede");
		SecretKey secretKey = secretFactory.generateSecret(desedeKeySpec);
		Cipher ecipher = Cipher.getInstance("desede/cbc/PKCS5Padding");

		ecipher.init(opmode, secretKey, iv);
		return ecipher;
	}
}
