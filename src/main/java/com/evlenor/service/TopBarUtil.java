/*
 * Adjusts an activity's status bar: its color, whether its icons are dark, and a mode where the
 * window background shows through a transparent bar. In that mode the background is a blue
 * gradient or a flat color, and the content view is pushed down by the bar's height. The color
 * setters add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS so the window paints the bar itself. setTopStyle
 * applies the color first and then the icon shade.
 */
package com.evlenor.service;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：颜色、文字深浅、沉浸
 */
public class TopBarUtil {
	// 蓝色渐变的两端
	private static final int BLUE_START = 0xFF2F6FE4;
	private static final int BLUE_END = 0xFF4EA1F5;

	// 状态栏高度(px)
	public static int getTopBarPXHeight(Context ctx) {
		// The height comes from the platform dimension resource. When that resource isn't found
		// the result is 0, and callers get no top offset.
		int id = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? ctx.getResources().getDimensionPixelSize(id) : 0;
	}

	/**
	 * 状态栏文字设为深色(dark)或浅色，6.0 以下不支持时返回 false
	 */
	public static boolean setBarTextColorDark(Activity activity, boolean dark) {
		if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
		View decor = activity.getWindow().getDecorView();
		// The current flags are read first, so only the light-status-bar bit changes and any other
		// UI flags on the decor view stay. A light status bar is the mode that draws dark icons.
		int flags = decor.getSystemUiVisibility();
		if (dark) {
			flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		} else {
			flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		}
		decor.setSystemUiVisibility(flags);
		return true;
	}

	// 状态栏颜色
	public static void setStatusBarColor(Activity activity, int colorRes) {
		Window window = activity.getWindow();
		// The translucent status flag is cleared because the window only uses the color from
		// setStatusBarColor while that flag is off.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(activity.getResources().getColor(colorRes));
	}

	// 状态栏颜色，colorRes 为 0 时透明；BaseToolRedActivity 传的是颜色值而非资源
	public static void setStatusColor(Activity activity, int colorRes) {
		Window window = activity.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		// Resource ids from the app's own package have 0x7f in the top byte, so those values are
		// looked up as color resources. Any other nonzero value is used as an ARGB color:
		// 0x7f060012 is resolved as a resource, while 0xFF2F6FE4 is used directly.
		window.setStatusBarColor(colorRes == 0 ? Color.TRANSPARENT : colorRes >>> 24 == 0x7f ? activity.getResources().getColor(colorRes) : colorRes);
	}

	// 状态栏颜色和文字深浅
	public static void setTopStyle(Activity activity, int colorRes, boolean dark) {
		setStatusBarColor(activity, colorRes);
		setBarTextColorDark(activity, dark);
	}

	// 蓝色渐变铺到状态栏下，root 让出状态栏高度
	public static void setBlueGradientForWindow(Activity activity, int alpha, View root) {
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
				new int[]{BLUE_START, BLUE_END});
		// The alpha runs from 0 to 255 and applies to the whole gradient.
		drawable.setAlpha(alpha);
		setWindowBackground(activity, drawable, root);
	}

	// 同上，底色为 color
	public static void setBlueGradientForWindow2(Activity activity, int alpha, View root, int color) {
		// This is a GradientDrawable with a single solid color, so the same setWindowBackground
		// serves both variants.
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setAlpha(alpha);
		setWindowBackground(activity, drawable, root);
	}

	private static void setWindowBackground(Activity activity, GradientDrawable drawable, View root) {
		Window window = activity.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);
		window.setBackgroundDrawable(drawable);
		View decor = window.getDecorView();
		// LAYOUT_FULLSCREEN lets the content extend under the status bar, and LAYOUT_STABLE keeps
		// the layout insets steady as system bars show and hide.
		decor.setSystemUiVisibility(decor.getSystemUiVisibility()
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		if (root != null) {
			// The top padding is replaced rather than added to, so calling this twice doesn't push
			// root down twice. The other sides keep their padding.
			root.setPadding(root.getPaddingLeft(), getTopBarPXHeight(activity), root.getPaddingRight(), root.getPaddingBottom());
		}
	}
}
