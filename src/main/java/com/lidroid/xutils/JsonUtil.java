/*
 * Converts JSON text into model objects by reflection and checks server replies for success.
 * Replies are first read into a Response envelope. A ret of "0" means success, and the envelope's
 * package string is then mapped to one object or a list. On failure the code may show the err text
 * or a parse-failure string as a toast. Mapping builds each object with its no-argument
 * constructor and fills only fields marked @JsonInject, recursing into nested objects and list
 * elements.
 */
package com.lidroid.xutils;

import android.content.Context;

import com.android.model.Response;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.R;
import com.cloudwise.agent.app.mobile.g2.JSONArrayInjector;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.view.annotation.JsonInject;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

	/**
	 * 返回true表示成功
	 */
	public static boolean isSuccess(Context context, String josnstr) {
		return isSuccess(context, josnstr, null, true, true);
	}

	public static boolean isSuccess(Context context, String josnstr, String suc_msg) {
		return isSuccess(context, josnstr, suc_msg, true, true);
	}

	public static boolean isSuccess(Context context, String josnstr, boolean isShowErrorMsg) {
		// Uses the pub_success_hand string as the success toast.
		return isSuccess(context, josnstr, context.getResources().getString(R.string.pub_success_hand), true, isShowErrorMsg);
	}

	/**
	 * 返回true表示成功,isShowErrorMsg为true失败会提示错误信息
	 * 
	 * @param context
	 * @param josnstr
	 * @param suc_msg
	 *            ,成功后弹出提示【此参数为空【null,或者为""】，不提示，如果不为空提示此信息】
	 * @param isShowSuc
	 *            未使用
	 * @param isShowErrorMsg
	 *            是否提示失败信息
	 */
	public static boolean isSuccess(Context context, String josnstr, String suc_msg, boolean isShowSuc, boolean isShowErrorMsg) {
		try {
			Response response = (Response) jsonToObject(josnstr, Response.class);
			if (response != null) {
				// "0" is the only success value. Any other ret returns false, toasting err only
				// when isShowErrorMsg is set and err is non-empty.
				if (response.getRet().equals("0")) {
					if (StringUtil.isNotNullOrEmpty(suc_msg)) {
						UIUtil.showToast(context, suc_msg);
					}
					return true;
				} else {
					if (isShowErrorMsg) {
						if (StringUtil.isNotNullOrEmpty(response.getErr())) {
							UIUtil.showToast(context, response.getErr());
						}
					}
				}
			} else {
				// A null envelope, from empty input or a failed mapping, toasts the parse-failure
				// text regardless of isShowErrorMsg.
				UIUtil.showToast(context, context.getResources().getString(R.string.pub_fail_parse));
			}
		} catch (Exception e) {
			e.printStackTrace();
			UIUtil.showToast(context, context.getString(R.string.pub_fail_parse));
		}
		return false;
	}

	/**
	 * Returns the package mapped to cls, or null when the envelope is missing or ret is not "0";
	 * no success toast is shown.
	 */
	public static <T> T getObject(Context context, String josnstr, Class cls, boolean isShowErrorMsg) {
		Response response = (Response) jsonToObject(josnstr, Response.class);
		if (response != null) {
			if (response.getRet().equals("0")) {
				return (T) jsonToObject(response.getPackage(), cls);
			} else {
				if (isShowErrorMsg) {
					if (StringUtil.isNotNullOrEmpty(response.getErr())) {
						UIUtil.showToast(context, response.getErr());
					}
				}
				return null;
			}
		} else {
			UIUtil.showToast(context, context.getResources().getString(R.string.pub_fail_parse));
			return null;
		}
	}


	/**
	 * json格式字符串转model
	 * 
	 * @param jsonStr
	 *            josn格式字符串
	 * @param cls
	 *            model类
	 * @return 转后的引用（有泛型）。
	 */
	public static <T> T jsonToObject(String jsonStr, Class cls) {
		// Null or empty input returns null without building a JSONObject; a JSONException is
		// logged and also yields null.
		if (StringUtil.isNotNullOrEmpty(jsonStr)) {
			try {
				return JsonUtil.jsonToObject(JSONObjectInjector.JSONObjectInjector(jsonStr, "com/lidroid/xutils/JsonUtil", "jsonToObject"), cls);
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * json对象转model
	 */
	public static <T> T jsonToObject(JSONObject obj, Class cls) {
		Object newObject;
		try {
			// cls needs a reachable no-argument constructor; otherwise the exception is caught and
			// null is returned.
			newObject = cls.newInstance();
			JsonUtil.getProperty(newObject, cls, obj);
			// Also fills the direct superclass's annotated fields, but only one level up, so a
			// grandparent's fields stay unset.
			if (cls.getGenericSuperclass() != null) {
				JsonUtil.getProperty(newObject, cls.getSuperclass(), obj);
			}
		} catch (Exception e) {
			e.printStackTrace();
			newObject = null;
		}
		return (T) newObject;
	}

	/**
	 * 获取cls里有@JsonInject标识的属性，并从JSONObject jsonObj获取数据。
	 * 
	 * @param obj
	 *            实例
	 * @param cls
	 *            获取属性的类
	 * @param jsonObj
	 *            获取属性数据的json数据
	 */
	public static <T> T getProperty(Object obj, Class cls, JSONObject jsonObj) {
		try {
			Field[] fields = cls.getDeclaredFields();
			// With no declared fields this returns null, though obj is untouched; jsonToObject
			// ignores the return value.
			if (fields != null && fields.length > 0) {
				JsonInject jsonInject;
				for (Field f : fields) {
					jsonInject = f.getAnnotation(JsonInject.class);
					if (jsonInject != null) {
						// The keys in ids are alternatives tried in order, and each branch below
						// stops at the first key that yields a usable value.
						String[] ids = jsonInject.value();
						int length = ids.length;
						if (ids != null && length > 0) {
							f.setAccessible(true);
							if (f.getType().isPrimitive() || f.getType().isAssignableFrom(String.class)) {
								for (int i = 0; i < length; i++) {
									Object sss;
									if (f.getType().isPrimitive()) {
										// opt gives null for a missing key, so a primitive keeps
										// its default until some key is found.
										sss = jsonObj.opt(ids[i]);
									} else {
										// optString gives "" for a missing key, so the field is
										// written on each try. With ids {"name","title"} and only
										// title present, name sets "", then title sets its text
										// and breaks.
										sss = jsonObj.optString(ids[i]);
									}
									if (sss != null)
										f.set(obj, sss);
									if (sss != null && !sss.toString().equals(""))
										break;
								}

							} else if (f.getType().isAssignableFrom(ArrayList.class) || f.getType().isAssignableFrom(List.class)) {
								for (int i = 0; i < length; i++) {
									if (jsonObj.has(ids[i])) {
										JSONArray sss = jsonObj.getJSONArray(ids[i]);
										ArrayList<Object> ll = new ArrayList<Object>();
										Type fc = f.getGenericType(); // 关键的地方，如果是List类型，得到其Generic的类型
										if (fc != null) {
											// The element type comes from the declared generic
											// argument, e.g. List<Item> maps each array entry,
											// which must be a JSON object, to Item.
											ParameterizedType pt = (ParameterizedType) fc;
											Class genericClazz = (Class) pt.getActualTypeArguments()[0]; // 泛型参数的类型
											int num = sss.length();
											for (int ii = 0; ii < num; ii++) {
												ll.add(JsonUtil.jsonToObject(sss.getJSONObject(ii), genericClazz));
											}
											f.set(obj, ll);
											// An empty array is still assigned but does not stop
											// the search, so a later key with elements replaces
											// it.
											if (ll.size() > 0)
												break;
										}
									}
								}
							} else {
								for (int i = 0; i < length; i++) {
									if (jsonObj.has(ids[i])) {
										// Any other field type is read as a nested JSON object and
										// mapped recursively.
										Object sss = JsonUtil.jsonToObject(jsonObj.getJSONObject(ids[i]), f.getType());
										f.set(obj, sss);
										if (sss != null)
											break;

									}
								}

							}
						}

					}
				}
				return (T) obj;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据JSONArray里的对象，转成Model
	 * 
	 * @param fromjsonArray
	 *            JSONArray对象
	 * @param cls
	 *            要转成的对象类
	 * @return 对象集合
	 */
	public static List<?> jsonArrayToObjectList(JSONArray fromjsonArray, Class cls) {
		ArrayList<Object> ts = new ArrayList<Object>();
		try {
			// A failing element ends the loop, so the list holds only entries converted before it;
			// a null array gives an empty list.
			int cSize = fromjsonArray.length();
			for (int i = 0; i < cSize; i++) {
				ts.add(JsonUtil.jsonToObject(fromjsonArray.getJSONObject(i), cls));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ts;
	}

	public static List<?> jsonArrayToObjectList(String fromjsonArray, Class cls) {
		ArrayList<Object> ts = new ArrayList<Object>();
		// Null or empty text gives an empty list, never null.
		if (StringUtil.isNotNullOrEmpty(fromjsonArray)) {
			try {
				JSONArray jsonArray = JSONArrayInjector.JSONArrayInjector(fromjsonArray, "com/lidroid/xutils/JsonUtil", "jsonArrayToObjectList");
				int cSize = jsonArray.length();
				for (int i = 0; i < cSize; i++) {
					ts.add(JsonUtil.jsonToObject(jsonArray.getJSONObject(i), cls));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return ts;
	}

	/**
	 * Unlike getObject, the parse-failure toast here also depends on isShowErrorMsg, and each
	 * failure returns an empty list rather than null.
	 */
	public static <T> T getObjectList(Context context, String json, Class cls, boolean isShowErrorMsg) {
		Response response = (Response) jsonToObject(json, Response.class);
		if (response != null) {
			if (response.getRet().equals("0")) {
				return (T) jsonArrayToObjectList(response.getPackage(), cls);
			} else {
				if (StringUtil.isNotNullOrEmpty(response.getErr())) {
					if (isShowErrorMsg) {
						UIUtil.showToast(context, response.getErr());
					}
				}
			}
		} else {
			if (isShowErrorMsg) {
				UIUtil.showToast(context, context.getResources().getString(R.string.pub_fail_parse));
			}
		}
		return (T) new ArrayList<Object>();
	}
}
