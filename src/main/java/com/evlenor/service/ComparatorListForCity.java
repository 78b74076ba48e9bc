/*
 * Sorts city records by the pinyin of their city name, or plain strings with a Chinese-locale
 * collator. Any other type compares as equal.
 */
package com.evlenor.service;

import com.evlenor.model.City;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class ComparatorListForCity implements Comparator {
	HanyuPinyinOutputFormat pinyinOutputFormat = new HanyuPinyinOutputFormat();

	@Override
	public int compare(Object o1, Object o2) {

		// The branch follows the exact class of the first argument, and o2 is cast to match.
		if (o1.getClass().getName().equals("com.evlenor.model.City")) {
			City city1 = (City) o1;
			String str0 = city1.getCity();

			City city2 = (City) o2;
			String str1 = city2.getCity();
			try {
				// Turning both names into pinyin lets plain string order follow pronunciation
				// rather than character codes.
				str0 = PinyinHelper.toHanyuPinyinString(str0, pinyinOutputFormat, " ");
				str1 = PinyinHelper.toHanyuPinyinString(str1, pinyinOutputFormat, " ");
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
			return str0.compareTo(str1);
		} else if (o1.getClass().getName().equals("java.lang.String")) {
			String str0 = o1.toString();
			String str1 = o2.toString();
			// 利用中文和英文的排序算法
			return Collator.getInstance(Locale.CHINA).compare(str0, str1);
		} else {
			// Unknown types count as equal.
			return 0;
		}
	}
}
