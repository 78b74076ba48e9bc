/*
 * Reflection helpers that read named fields from each element of a list or from one object, and
 * that find, call, read or set members by name while climbing the class chain. The list and
 * single-object readers look only at fields declared on the runtime class itself and return each
 * value's toString. getDeclaredMethod and getDeclaredField walk from the runtime class up through
 * its superclasses, stopping before Object. invokeMethod, setFieldValue and getFieldValue build on
 * them and force access with setAccessible. Exceptions from reading, setting and invoking are
 * printed and turned into null or empty strings.
 */
package com.android.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ReflectUtil {
    /**
     * 通过反射，生成一个字段的数组
     *
     * @param list
     * @param key
     * @return
     */
    public static String[] reflectFieldArray(List list, String key) {
        // A null list yields an empty array.
        if (null == list) {
            return new String[0];
        }
        int listSize = list.size();
        // The array matches the list index for index; an element with no declared field named key
        // leaves null in its slot.
        String[] valuesArr = new String[listSize];
        if (listSize > 0) {
            Object item = null;
            Field[] fields = null;
            for (int i = 0; i < listSize; i++) {
                item = list.get(i);
                fields = item.getClass().getDeclaredFields();
                int fieldsLength = fields.length;
                for (int j = 0; j < fieldsLength; j++) {
                    fields[j].setAccessible(true);
                    if (key.equals(fields[j].getName())) {
                        try {
                            // A null field value throws on toString and is stored as "".
                            valuesArr[i] = fields[j].get(list.get(i))
                                    .toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                            valuesArr[i] = "";
                        }
                    }
                }
            }
        }
        return valuesArr;
    }

    /**
     * 通过反射，生成一个字段的集合
     *
     * @param list
     * @param key
     * @return
     */
    public static List<String> reflectFieldList(List list, String key) {
        // A null list yields an empty list.
        if (null == list) {
            return new ArrayList<String>();
        }
        int listSize = list.size();
        // Unlike reflectFieldArray, only elements that have the field add an entry, so the result
        // can be shorter than list and no longer line up with it by index.
        List<String> valuesList = new ArrayList<String>();
        if (listSize > 0) {
            Object item = null;
            Field[] fields = null;
            for (int i = 0; i < listSize; i++) {
                item = list.get(i);
                fields = item.getClass().getDeclaredFields();
                int fieldsLength = fields.length;
                for (int j = 0; j < fieldsLength; j++) {
                    fields[j].setAccessible(true);
                    if (key.equals(fields[j].getName())) {
                        try {
                            valuesList
                                    .add(fields[j].get(list.get(i)).toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failed read adds "", so the element still contributes an entry.
                            valuesList.add("");
                        }
                    }
                }
            }
        }
        return valuesList;
    }

    /**
     * 反射指定对象的成员变量的值
     *
     * @param bean
     * @param key
     * @return
     */
    public static String reflectField(Object bean, String key) {
        // Returns "" when no declared field has that name or when reading it fails.
        String value = "";
        Field[] fields = bean.getClass().getDeclaredFields();
        int fieldsLength = fields.length;
        boolean isFind = false;
        for (int j = 0; j < fieldsLength; j++) {
            fields[j].setAccessible(true);
            if (key.equals(fields[j].getName())) {
                try {
                    value = fields[j].get(bean).toString();
                    isFind = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Stops after the first successful read; a failed read keeps scanning, though declared
            // field names are unique within a class.
            if (isFind) {
                break;
            }
        }
        return value;
    }

    /**
     * 循环向上转型, 获取对象的DeclaredMethod
     *
     * @param object         : 子类对象
     * @param methodName     : 父类中的方法名
     * @param parameterTypes : 父类中的方法参数类型
     * @return 父类中的方法对象
     */

    public static Method getDeclaredMethod(Object object, String methodName,
                                           Class<?>... parameterTypes) {
        Method method = null;
        // The climb stops before Object, so methods declared only on Object are not found.
        // Parameter types must match exactly, so int.class and Integer.class differ.
        for (Class<?> clazz = object.getClass(); clazz != Object.class; clazz = clazz
                .getSuperclass()) {
            try {
                method = clazz.getDeclaredMethod(methodName, parameterTypes);
                // The nearest class in the chain wins, so a subclass declaration hides a
                // superclass one with the same signature.
                return method;
            } catch (Exception e) {
                // 这里异常不能抛出去。
                // 忽略异常，继续在父类中查找
            }
        }
        return null;
    }

    /**
     * 直接调用对象方法, 而忽略修饰符(private, protected, default)
     * @param object
     * @param methodName
     * @param parameterTypes
     * @param parameters
     * @return
     */
    public static Object invokeMethod(Object object, String methodName,
                                      Class<?>[] parameterTypes, Object[] parameters) {
        Method method = getDeclaredMethod(object, methodName, parameterTypes);
        if (method != null) {
            method.setAccessible(true);
            try {
                // null is returned alike when the method is missing, when the call fails, and when
                // the method returns null or is void; an InvocationTargetException wraps an
                // exception thrown by the method itself.
                return method.invoke(object, parameters);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 循环向上转型, 获取对象的DeclaredField
     *
     * @param object    : 子类对象
     * @param fieldName : 父类中的属性名
     * @return 父类中的属性对象
     */

    public static Field getDeclaredField(Object object, String fieldName) {
        Field field = null;
        Class<?> clazz = object.getClass();
        // Same climb as getDeclaredMethod: the nearest declaration of the name wins, and null
        // means none exists below Object.
        for (; clazz != Object.class; clazz = clazz.getSuperclass()) {
            try {
                field = clazz.getDeclaredField(fieldName);
                return field;
            } catch (Exception e) {
                // 这里甚么都不要做！并且这里的异常必须这样写，不能抛出去。
                // 忽略异常，继续在父类中查找
            }
        }
        return null;
    }


    /**
     * 直接设置对象属性值, 忽略 private/protected 修饰符, 也不经过 setter
     *
     * @param object
     * @param fieldName
     * @param value
     */
    public static void setFieldValue(Object object, String fieldName,
                                     Object value) {
        // Precondition: fieldName must name a field somewhere in the class chain below Object.
        Field field = getDeclaredField(object, fieldName);
        field.setAccessible(true);
        try {
            // A value of the wrong type raises IllegalArgumentException, which is printed and
            // leaves the field unchanged.
            field.set(object, value);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 直接读取对象的属性值, 忽略 private/protected 修饰符, 也不经过 getter
     *
     * @param object
     * @param fieldName
     * @return
     */
    public static Object getFieldValue(Object object, String fieldName) {
        // Same precondition as setFieldValue; a read failure returns null, which looks the same as
        // a field whose value is null.
        Field field = getDeclaredField(object, fieldName);
        field.setAccessible(true);
        try {
            return field.get(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
