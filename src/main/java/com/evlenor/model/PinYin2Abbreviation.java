/*
 * Walks the string one char at a time and uses the first letter of the first pinyin4j reading when
 * there is one; for example "北京A1" becomes "bjA1".
 */
package com.evlenor.model;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 汉字转拼音首字母，其他字符照原样
 */
public class PinYin2Abbreviation {

    public static String cn2py(String str) {
        StringBuilder sb = new StringBuilder();
        for (char c : str.toCharArray()) {
            String[] py = PinyinHelper.toHanyuPinyinStringArray(c);
            sb.append(py != null && py.length > 0 ? py[0].charAt(0) : c);
        }
        return sb.toString();
    }
}
