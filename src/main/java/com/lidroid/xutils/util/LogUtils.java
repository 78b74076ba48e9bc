/*
 * Writes to android.util.Log only when the matching allow flag is true. Each line is tagged with
 * the caller's simple class name, method name and line number, for example Foo.bar(L:42).
 */
package com.lidroid.xutils.util;

import android.util.Log;

/**
 * 日志工具，allowX 为 false 时不输出该级别；标签为调用处的类名、方法名和行号
 */
public class LogUtils {
	public static boolean allowD = true;
	public static boolean allowE = true;
	public static boolean allowI = true;
	public static boolean allowV = true;
	public static boolean allowW = true;

	private static String generateTag() {
		// Index 2 skips generateTag and the public logging method to reach their caller. This
		// holds only while generateTag is called directly from d, e or i.
		StackTraceElement caller = new Throwable().getStackTrace()[2];
		String className = caller.getClassName();
		className = className.substring(className.lastIndexOf('.') + 1);
		return className + "." + caller.getMethodName() + "(L:" + caller.getLineNumber() + ")";
	}

	public static void d(String content) {
		if (allowD) {
			Log.d(generateTag(), content);
		}
	}

	public static void e(String content) {
		if (allowE) {
			Log.e(generateTag(), content);
		}
	}

	public static void i(String content) {
		if (allowI) {
			Log.i(generateTag(), content);
		}
	}
}
