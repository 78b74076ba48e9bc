/*
 * Maps server JSON replies onto objects and checks their status field. isSuccess reads "ret" and
 * treats "0" as success, showing a toast for success, for a server "err" text, or for a parse
 * failure. jsonToObject builds an instance of a class by reflection and fills each JsonInject
 * field from the first of its listed keys that yields a value. It recurses into nested objects and
 * into lists whose element type comes from the field's generic type. The jsonArrayToObjectList
 * overloads apply that mapping to each element of an array, and no state is kept between calls.
 */
package com.evlenor.service;

import android.content.Context;

import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.tmh.R;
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
    public static boolean isSuccess(Context mContext, String json, boolean message) {
        // Success toasts the success string; the boolean decides whether a failure shows the
        // server's err text.
        return isSuccess(mContext, json, mContext.getResources().getString(R.string.pub_success_hand), true, message);
    }

    /**
     * Returns true only when "ret" reads as "0"; every other outcome, a parse exception included,
     * returns false. Example: {"ret":"1","err":"bad"} with need_message true toasts "bad" and
     * returns false.
     */
    public static boolean isSuccess(Context mContext, String json, String message,
                                    boolean need_error, boolean need_message) {
        JSONObject jsonObject;
        try {
            jsonObject = JSONObjectInjector.JSONObjectInjector(json, "com/evlenor/service/JsonUtil", "isSuccess");
            // optString gives "" for a missing key and turns a number into its text, so {"ret":0}
            // and {"ret":"0"} both count as success.
            if (jsonObject.optString("ret").equals("0")) {
                // An empty or null message keeps success silent.
                if (StringUtil.isNotNullOrEmpty(message)) {
                    UIUtil.showToast(mContext, message);
                }
                return true;
            } else {
                if (need_message) {
                    String err = jsonObject.optString("err");
                    if (StringUtil.isNotNullOrEmpty(err)) {
                        UIUtil.showToast(mContext, jsonObject.optString("err"));
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // Any failure to read the text, such as input that is not JSON, toasts the
            // parse-failure string and falls through to false.
            UIUtil.showToast(mContext, mContext.getString(R.string.pub_fail_parse));
        }
        return false;
    }

    /**
     * Gives null when the text cannot be read as a JSONObject; otherwise defers to the JSONObject
     * overload. The cast to T is unchecked, so the caller's expected type must match classz.
     */
    public static <T> T jsonToObject(String json, Class<?> classz) {
        JSONObject jsonObject;
        try {
            jsonObject = JSONObjectInjector.JSONObjectInjector(json, "com/evlenor/service/JsonUtil", "jsonToObject");
            return (T) jsonToObject(jsonObject, classz);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * classz needs a no-argument constructor usable by newInstance. Only fields declared on classz
     * itself are seen, not inherited ones, and a class with no declared fields gives null. Any
     * Throwable during mapping is printed and gives null, not a partly filled object, whether it
     * comes from the constructor, a getJSON* call, a cast or field.set.
     */
    public static <T> T jsonToObject(JSONObject jsonObject, Class<?> classz) {
        try {
            Object zuo = classz.newInstance();
            Field[] fields = classz.getDeclaredFields();
            if (fields != null && fields.length > 0) {
                for (Field field : fields) {
                    JsonInject fileJsonInject = field.getAnnotation(JsonInject.class);
                    if (fileJsonInject != null) {
                        // each annotated key is tried in turn until one yields a value
                        String[] jsonString = fileJsonInject.value();
                        int size = jsonString.length;
                        Object object = null;
                        if (jsonString != null && (size > 0)) {
                            field.setAccessible(true);
                            // Three cases by field type: primitives and types that String can be
                            // assigned to, list types, and anything else, which is mapped as a
                            // nested object.
                            if (field.getType().isPrimitive()
                                    || field.getType().isAssignableFrom(String.class)) {
                                for (int j = 0; j < size; j++) {
                                    if (field.getType().isPrimitive()) {
                                        // The raw value is set as is. A missing key gives null
                                        // and leaves the field alone; a value whose boxed type
                                        // cannot widen to the field type makes field.set throw
                                        // and ends the whole mapping with null.
                                        object = jsonObject.opt(jsonString[j]);
                                    } else {
                                        // optString never gives null, so a missing key writes ""
                                        // and the loop tries the next key, whose text then
                                        // overwrites it. Example: keys {"name","title"} with only
                                        // "title" present set the field to "" and then to the
                                        // title.
                                        object = jsonObject.optString(jsonString[j]);
                                    }
                                    if (object != null)
                                        field.set(zuo, object);
                                    // Stops at the first non-empty value. If every key is missing
                                    // or empty, the field keeps the last value written, or stays
                                    // untouched for a primitive.
                                    if (object != null && !object.equals("")) {
                                        break;
                                    }
                                }
                            } else if (field.getType().isAssignableFrom(ArrayList.class)
                                    || field.getType().isAssignableFrom(List.class)) {
                                for (int j = 0; j < size; j++) {
                                    if (jsonObject.has(jsonString[j])) {
                                        // getJSONArray throws when the key holds something other
                                        // than an array, which ends the whole mapping with null.
                                        JSONArray jsonArray = jsonObject.getJSONArray(jsonString[j]);
                                        List<Object> list = new ArrayList<Object>();
                                        Type fc = field.getGenericType();
                                        if (fc == null) {
                                            continue;
                                        }
                                        // The field must be declared with a type argument, such as
                                        // List<Item>; a raw List makes this cast throw and the
                                        // mapping return null.
                                        ParameterizedType pt = (ParameterizedType) fc;
                                        Class genericClazz = (Class) pt.getActualTypeArguments()[0];
                                        int length = jsonArray.length();
                                        for (int i = 0; i < length; i++) {
                                            // Each element is mapped recursively. An element the
                                            // recursion cannot map is added as null rather than
                                            // skipped, and an element that is not an object throws
                                            // and ends the mapping.
                                            list.add(jsonToObject(
                                                    jsonArray.getJSONObject(i),
                                                    genericClazz));
                                        }
                                        field.set(zuo, list);
                                        // An empty array is still set, but the next key is tried
                                        // and a later non-empty array replaces it.
                                        if (list.size() > 0) {
                                            break;
                                        }
                                    }
                                }
                            } else {
                                for (int j = 0; j < size; j++) {
                                    if (jsonObject.has(jsonString[j])) {
                                        // The key's value must be a JSONObject; the nested class
                                        // is mapped by the same rules.
                                        object = jsonToObject(jsonObject.getJSONObject(jsonString[j]),
                                                field.getType());
                                        field.set(zuo, object);
                                        // The recursion gives null when the nested class cannot be
                                        // built or has no declared fields, so null is written and
                                        // the next key is tried.
                                        if (object != null) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return (T) zuo;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Elements are mapped in order. The first element that is not an object throws and stops the
     * loop, so the list built so far is returned; a null array gives an empty list.
     */
    public static List jsonArrayToObjectList(JSONArray jsonArray, Class<?> classz) {
        List<Object> list = new ArrayList<Object>();
        try {
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                list.add(jsonToObject(jsonArray.getJSONObject(i), classz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Text that cannot be read gives an empty list. A non-object element gives null from
     * optJSONObject, so the loop goes on, and the recursion adds null for it once an annotated
     * field is read.
     */
    public static List jsonArrayToObjectList(String jsonarray,Class<?> classz) {
        List<Object> list = new ArrayList<Object>();
        try {
            JSONArray jsonArray=JSONArrayInjector.JSONArrayInjector(jsonarray , "com/evlenor/service/JsonUtil", "jsonArrayToObjectList");
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                list.add(jsonToObject(jsonArray.optJSONObject(i), classz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
