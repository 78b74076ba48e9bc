/*
 * Formats the current date and time with fixed patterns in the default time zone, and parses
 * strings against a list of patterns.
 */
package com.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期时间格式化与解析
 */
public class DateUtil {

    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String getTime() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }

    public static String getDateAndTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * 解析"yyyy-MM-dd HH:mm"、"yyyy-MM-dd"或"HH:mm"格式的字符串，都不符合时返回null
     */
    public static Date getDateByStr(String str) {
        // Also accepts yyyy-MM-dd HH:mm:ss, which is tried first.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "HH:mm"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                // Strict parsing rejects out-of-range fields such as month 13. parse accepts a
                // matching prefix and ignores any trailing text, so the longer patterns come
                // first; otherwise a date-time string would parse as a date only.
                format.setLenient(false);
                // trim drops surrounding spaces; a null str throws NullPointerException.
                return format.parse(str.trim());
            } catch (ParseException e) {
            }
        }
        return null;
    }
}
