/*
 * Sorts area records or plain strings for display in Chinese order. For two area records, each
 * side takes its shown area name, or its raw area name when that is empty or reads "null", and
 * both are turned into pinyin and compared as text. Strings are compared with a Chinese-locale
 * collator instead, and any other type counts as equal.
 */
package com.evlenor.service;

import com.android.util.StringUtil;
import com.evlenor.model.IntentPromoteBuilding;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class ComparatorListForAreaName implements Comparator {
	/**
	 * Default-configured format shared by both pinyin conversions in compare.
	 */
	HanyuPinyinOutputFormat pinyinOutputFormat = new HanyuPinyinOutputFormat();

	@Override
	public int compare(Object o1, Object o2) {

		// Only the first argument's exact class picks the branch; the second is cast to the same
		// type.
		if (o1.getClass().getName().equals("com.evlenor.model.IntentPromoteBuilding")) {
			String str0;
			IntentPromoteBuilding intentPromoteBuilding1 = (IntentPromoteBuilding) o1;
			if (StringUtil.isNotNullOrEmpty(intentPromoteBuilding1.getShowAreaName())
					&& !"null".equals(intentPromoteBuilding1.getShowAreaName().toLowerCase())) {
				str0 = intentPromoteBuilding1.getShowAreaName();
			} else {
				str0 = intentPromoteBuilding1.getAreaname();
			}

			String str1 = null;
			IntentPromoteBuilding intentPromoteBuilding2 = (IntentPromoteBuilding) o2;
			if (StringUtil.isNotNullOrEmpty(intentPromoteBuilding2.getShowAreaName())
					&& !"null".equals(intentPromoteBuilding2.getShowAreaName().toLowerCase())) {
				str1 = intentPromoteBuilding2.getShowAreaName();
			} else {
				str1 = intentPromoteBuilding2.getAreaname();
			}
			try {
				// Pinyin makes compareTo follow pronunciation: 北京 starts with bei and 上海 with
				// shang, so 北京 sorts first. If the format is rejected, the names stay as they
				// were.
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
			// Other types compare equal, so they keep no particular order.
			return 0;
		}
	}
}
