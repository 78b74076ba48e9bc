/*
 * Static helpers for lists. They look up list elements by a named declared field through
 * reflection, join strings with commas, convert between arrays and lists, copy a list by a
 * serialization round trip, and convert between lists or maps of strings and JSON text. Lookups
 * see only fields declared on each element's own class, forced readable with setAccessible, and
 * compare the field's toString with the given text. Joining by field name hands off to
 * ReflectUtil.reflectFieldList and then to the plain string join. The JSON helpers print failures
 * instead of throwing, so callers get partial or empty results.
 */
package com.android.util;

import android.content.Intent;

import com.cloudwise.agent.app.mobile.g2.JSONArrayInjector;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List操作工具类
 */
public class ListUtil {
    /**
     * 判断是否不为空
     *
     * @param list
     * @return
     */
    public static boolean isNotNullOrEmpty(List list) {
        // Null and size zero both count as empty; a list holding only null elements is not empty.
        return (list != null && list.size() > 0);
    }

    /**
     * Wraps the whole list as the single element of an ArrayList passed as a CharSequence list
     * extra; getListExtra reads it back from index 0.
     */
    public static void putListExtra(Intent intent, String key, List<?> list) {
        ArrayList charSequenceList = new ArrayList();
        charSequenceList.add(list);
        intent.putCharSequenceArrayListExtra(key, charSequenceList);
    }

    public static Object getListExtra(Intent data, String key) {
        Object obj = null;
        try {
            // Any failure, such as a missing key giving null or an empty stored list, is caught
            // here and becomes a null result.
            obj = ((ArrayList) data.getCharSequenceArrayListExtra(key)).get(0);
        } catch (Exception e) {
            e.printStackTrace();
            obj = null;
        }
        return obj;
    }


    /**
     * 根据属性名和属性值，在集合中查找第一个匹配的对象
     *
     * @param list
     * @param fieldName
     * @param fieldValue
     * @param <T>
     * @return
     */
    public static <T> T findBean(List list, String fieldName, String fieldValue) {
        // Scans elements in order and returns the first whose declared field named fieldName has a
        // toString equal to fieldValue; inherited fields are not seen, and null comes back when
        // nothing matches or the list is empty.
        Object bItem = null;
        Field[] fields = null;
        int listSize = list.size();
        boolean findBean = false;
        for (int i = 0; i < listSize; i++) {
            bItem = list.get(i);
            fields = bItem.getClass().getDeclaredFields();
            int fieldsLength = fields.length;
            for (int j = 0; j < fieldsLength; j++) {
                // setAccessible lets private fields be read; it runs on every declared field, not
                // only the matching one.
                fields[j].setAccessible(true);
                if (fieldName.equals(fields[j].getName())) {
                    try {
                        // A null field value throws here on toString; the exception is printed and
                        // that element simply does not match.
                        if (fields[j].get(list.get(i)).toString().equals(fieldValue)) {
                            findBean = true;
                            // The break leaves only the field loop; the check below then returns
                            // the current element.
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (findBean) {
                return (T) list.get(i);
            }
        }
        return null;
    }

    /**
     * 通过属性取集合的String拼接
     *
     * @param list
     * @param key
     * @return
     */
    public static String listToString(List<?> list, String key) {
        List<String> tidList = null;
        // Collects the field's toString for each element through ReflectUtil, skipping elements
        // that lack the field, then joins them with commas; for example, items with id 3 and 7 and
        // key "id" give "3,7".
        tidList = ReflectUtil.reflectFieldList(list, key);
        return listToString(tidList);
    }

    /**
     * list转化为arrary
     *
     * @param list
     * @return
     */
    public static String[] listToArray(List<String> list) {
        // Passing a correctly sized array lets toArray fill it instead of allocating another.
        String[] strings = new String[list.size()];
        strings = list.toArray(strings);
        return strings;
    }

    /**
     * 数组转化为集合
     *
     * @param array
     * @return
     */
    public static List<String> arrayToList(String[] array) {
        List<String> strList = new ArrayList<String>();
        // A null array throws here; null entries are copied as null.
        for (String item : array) {
            strList.add(item);
        }
        return strList;
    }

    /**
     * List<String> 转拼接逗号（,）的String
     *
     * @param list
     * @return
     */
    public static String listToString(List<String> list) {
        // Null or empty input returns "".
        String str = "";
        if (ListUtil.isNotNullOrEmpty(list)) {
            for (String item : list) {
                // A comma is added only when text is already built and does not already end in a
                // comma. ["a","b"] gives "a" then "a,b". ["a,","b"] already ends in a comma, so it
                // also gives "a,b". An empty first item leaves str empty, so ["","b"] gives "b".
                if (StringUtil.isNotNullOrEmpty(str) && !str.substring(str.length() - 1).equals(",")) {
                    str = str + ",";
                }
                str = str + item;
            }
        }
        return str;
    }

    /**
     * 根据多个属性名和属性值，判断集合中第一个对象是否全部匹配
     *
     * @param list
     * @param fieldName  (-分割)
     * @param fieldValue （-分割)
     * @param <T>
     * @return
     */
    public static <T> T find(List list, String fieldName, String fieldValue) {
        // Only element 0 is ever tested, since index stays 0. After splitting on "-", names and
        // values are paired by position.
        Object bItem = null;
        Field[] fields = null;
        int listSize = list.size();
        int index = 0;
        String[] fieldNames = fieldName.split("-");
        String[] fieldValues = fieldValue.split("-");
        if (listSize > 0) {
            bItem = list.get(0);
            fields = bItem.getClass().getDeclaredFields();
            int fieldsLength = fields.length;
            for (int j = 0; j < fieldsLength; j++) {
                fields[j].setAccessible(true);
                int fieldNamesLength = fieldNames.length;
                for (int k = 0; k < fieldNamesLength; k++) {
                    // Requested names with no declared field of that name are skipped, so element
                    // 0 comes back unchecked if none match. Example: names "id-type" with values
                    // "5-A" return element 0 only when its id prints "5" and its type prints "A".
                    if (fieldNames[k].equals(fields[j].getName())) {
                        try {
                            // A null field value, or fewer values than names after the split,
                            // throws inside the try and yields null.
                            if (!fields[j].get(list.get(index)).toString().equals(fieldValues[k])) {
                                return null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                }
            }

            // Reached when every requested name found on the first element matched.
            return (T) list.get(index);
        }
        // An empty list returns null.
        return null;
    }

    /**
     * 获取深拷贝对象
     *
     * @param src
     * @return
     */
    public static List copy(List src) {
        // Starts as an empty list so that any serialization failure returns empty rather than
        // null.
        List<?> dest = new ArrayList();
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            // Writing and reading back in memory builds new objects throughout, so the copy shares
            // no element with src. Every element must be Serializable, or the write fails and the
            // empty list is returned.
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            dest = (List) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dest;
    }

    /**
     * list<Map<String,String>>转换成json串
     *
     * @param listMap
     * @return
     */
    public static String mapListToString(List<Map<String, String>> listMap) {
        // The JSON array comes from JSONArrayInjector, given this class path and method name,
        // rather than from a plain constructor.
        JSONArray jsonArray = JSONArrayInjector.JSONArrayInjector("com/android/util/ListUtil", "mapListToString");
        for (int i = 0; i < listMap.size(); i++) {
            Map<String, String> map = listMap.get(i);
            Iterator<Map.Entry<String, String>> set = map.entrySet().iterator();
            JSONObject json = JSONObjectInjector.JSONObjectInjector("com/android/util/ListUtil", "mapListToString");
            while (set.hasNext()) {
                Map.Entry<String, String> entry = set.next();
                try {
                    // Each map becomes one JSON object in list order; a put that fails drops only
                    // that entry.
                    json.put(entry.getKey(), entry.getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Maps are added even when empty, so the output array holds one object per map.
            jsonArray.put(json);
        }
        return jsonArray.toString();
    }

    /**
     * 自定义map转换string
     *
     * @param values
     * @return
     */
    public static String mapToString(String item, Map<String, String> values) {
        // Builds one flat JSON object from the entries; a failing put drops only that entry.
        Iterator<Map.Entry<String, String>> set = values.entrySet().iterator();
        JSONObject json = JSONObjectInjector.JSONObjectInjector("com/android/util/ListUtil", "mapToString");
        while (set.hasNext()) {
            Map.Entry<String, String> entry = set.next();
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }

    /**
     * string转换成list<Map<String, String>>
     *
     * @param jsonStr
     * @return
     */
    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> stringToMapList(String jsonStr) {
        List<Map<String, String>> listMap = new ArrayList<Map<String, String>>();
        try {
            // A parse failure, or an element that is not an object, ends the loop; maps built
            // before that point are still returned.
            JSONArray jsonArray = JSONArrayInjector.JSONArrayInjector(jsonStr, "com/android/util/ListUtil", "stringToMapList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                Map<String, String> map = new HashMap<String, String>();
                // names() is null for an empty object, which then adds an empty map.
                JSONArray jsonKeys = json.names();
                if (jsonKeys != null) {
                    for (int j = 0; j < jsonKeys.length(); j++) {
                        String key = jsonKeys.getString(j);
                        String value = json.getString(key);
                        map.put(key, value);
                    }
                }
                listMap.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listMap;
    }

    /**
     * string转换map
     *
     * @param jsonStr
     * @return
     */
    @SuppressWarnings("unchecked")
    public static Map<String, String> stringToMap(String jsonStr) {
        Map<String, String> map = new HashMap<String, String>();
        try {
            // Malformed input is caught and yields an empty map; values are read back as strings
            // through getString.
            JSONObject json = JSONObjectInjector.JSONObjectInjector(jsonStr, "com/android/util/ListUtil", "stringToMap");
            // names() is null for "{}", so that case also gives an empty map.
            JSONArray jsonKeys = json.names();
            if (jsonKeys != null) {
                for (int j = 0; j < jsonKeys.length(); j++) {
                    String key = jsonKeys.getString(j);
                    String value = json.getString(key);
                    map.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
