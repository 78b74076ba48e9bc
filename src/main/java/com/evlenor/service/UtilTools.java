/*
 * Helpers shared across the app. The largest group builds the parameter map sent with network
 * requests. Each public getNetMap variant serializes its argument to JSON and passes it to
 * buildNetMap. buildNetMap adds company, channel, version, source and language, can add the device
 * code and user id, and can encrypt the JSON. The rest cover locale switching, unit conversion,
 * text matching and masking, proxy, double-tap and installed-app checks, image loader options,
 * saving a bitmap and drawing a QR code. The class's own state is the time of the last click, and
 * the device code is kept in shared preferences.
 */
package com.evlenor.service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.User;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 公共工具：请求参数、语言、尺寸、号码等
 */
public class UtilTools {
	/**
	 * This value is shared by every caller of isFastClick, so taps on different buttons within one
	 * second count as repeats of each other.
	 */
	private static long lastClickTime;

	/**
	 * 请求参数：公共字段加上 package（业务参数的json，isDes 时3DES加密）
	 */
	public static Map<String, String> getNetMap(Context ctx, Map<String, ?> map, boolean isDes) {
		// The device-code suffix follows the stored role. It is tmh unless the saved isFx value is
		// "0", in which case it is WDTM.
		return getNetMap(ctx, map, isDes, !isWD());
	}

	/**
	 * @param isFx 设备号后缀按分销(tmh)或WD(WDTM)
	 */
	public static Map<String, String> getNetMap(Context ctx, Map<String, ?> map, boolean isDes, boolean isFx) {
		// The device code is sent only while a user is logged in. A null map is sent as an empty
		// JSON object.
		return buildNetMap(ctx, map == null ? "{}" : JSON.toJSONString(map), isDes, User.getUser() != null, isFx);
	}

	// 登录前的请求，设备号总是带上
	public static Map<String, String> getNetMapLogin(Context ctx, Map<String, ?> map, boolean isDes) {
		return getNetMapLogin(ctx, map, isDes, !isWD());
	}

	public static Map<String, String> getNetMapLogin(Context ctx, Map<String, ?> map, boolean isDes, boolean isFx) {
		return buildNetMap(ctx, map == null ? "{}" : JSON.toJSONString(map), isDes, true, isFx);
	}

	// 不带设备号
	public static Map<String, String> getNetMapNoIMEI(Context ctx, Map<String, ?> map, boolean isDes) {
		return buildNetMap(ctx, map == null ? "{}" : JSON.toJSONString(map), isDes, false, !isWD());
	}

	// 参数值可为数字、列表等
	public static Map<String, String> getNetObjectMap(Context ctx, Map<String, ?> map, boolean isDes) {
		return buildNetMap(ctx, map == null ? "{}" : JSON.toJSONString(map), isDes, User.getUser() != null, !isWD());
	}

	// 参数为一个对象
	public static Map<String, String> getNetMapForObject(Context ctx, Object obj, boolean isDes) {
		// This differs from getNetMap only in taking any serializable object, such as a bean,
		// rather than a map.
		return buildNetMap(ctx, obj == null ? "{}" : JSON.toJSONString(obj), isDes, User.getUser() != null, !isWD());
	}

	/**
	 * With isDes false, map {a:1} and no user, the result holds companyid, channelid, appVersion
	 * 14.0, AppSource, Lang and package {"a":1}. It holds no UserId, and DeviceUnique appears only
	 * when withDevice is true.
	 */
	private static Map<String, String> buildNetMap(Context ctx, String json, boolean isDes, boolean withDevice, boolean isFx) {
		Map<String, String> netMap = new HashMap<String, String>();
		netMap.put("companyid", Url.companyId);
		netMap.put("channelid", Url.channelId);
		netMap.put("appVersion", "14.0");
		netMap.put("AppSource", Url.AppSource);
		if (withDevice) {
			netMap.put("DeviceUnique", getOnlyCode(ctx) + (isFx ? "tmh" : "WDTM"));
		}
		User user = User.getUser();
		if (user != null) {
			// UserId follows the current login even in the login variants, which only force the
			// device code.
			netMap.put("UserId", user.getUserID());
		}
		// Any language other than Chinese is reported as EN.
		netMap.put("Lang", isZh(ctx) ? "CHS" : "EN");
		// Only the package value goes through getDESedeEncode; the other fields stay plain text.
		netMap.put("package", isDes ? StringUtil.getDESedeEncode(json, Url.DESkey, Url.DESIV) : json);
		return netMap;
	}

	/**
	 * 设备唯一码，首次生成后保存
	 */
	public static String getOnlyCode(Context ctx) {
		String code = SharedPreferenceUtils.getPrefString(ctx, "OnlyCode");
		// An empty or missing value leads to a new UUID written as 32 hex digits without dashes.
		// It is saved so that later calls and later launches reuse it, and clearing the app's data
		// produces a new one.
		if (TextUtils.isEmpty(code)) {
			code = UUID.randomUUID().toString().replace("-", "");
			SharedPreferenceUtils.setPrefString(ctx, "OnlyCode", code);
		}
		return code;
	}

	// WD 身份（isFx 为 "0"）
	public static boolean isWD() {
		// Reading through the application context means no Context argument is needed. Any stored
		// value other than "0", including none, means not WD.
		return "0".equals(SharedPreferenceUtils.getPrefString(MyApplication.ctx, "isFx"));
	}

	// 当前界面语言是否中文
	public static boolean isZh(Context ctx) {
		Locale locale = ctx.getResources().getConfiguration().locale;
		// Only the language code is compared, so every Chinese variant matches, Taiwan as well as
		// mainland.
		return locale != null && "zh".equals(locale.getLanguage());
	}

	public static void selectLanguage(Context ctx, String language) {
		Resources res = ctx.getResources();
		Configuration config = res.getConfiguration();
		DisplayMetrics dm = res.getDisplayMetrics();
		if ("en".equals(language)) {
			//英语
			config.locale = Locale.ENGLISH;
		} else if ("zh".equals(language)) {
			//简体中文
			config.locale = Locale.SIMPLIFIED_CHINESE;
		} else {
			// 根据手机默认语言
			config.locale = Locale.getDefault();
		}
		// Changes the configuration of this context's resources in place. Views that are already
		// inflated keep their current text.
		res.updateConfiguration(config, dm);
	}

	// 按保存的 language 设置语言
	public static void changeAppLanguage(Context ctx) {
		String resLanguage = SharedPreferenceUtils.getPrefString(ctx, "language");
		Resources res = ctx.getResources();
		Configuration conf = res.getConfiguration();
		// The saved string is used directly as a language code with no country part. Unlike
		// selectLanguage, "zh" here does not pin simplified Chinese.
		conf.locale = new Locale(resLanguage);
		res.updateConfiguration(conf, res.getDisplayMetrics());
	}

	public static int dip2px(float dpValue) {
		// The system display metrics are used, so no Context is needed, and adding 0.5 before
		// truncating rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 +
		// 0.5, which becomes 28.
		return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	public static int sp2px(Context ctx, float spValue) {
		return (int) (spValue * ctx.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}

	public static float px2sp(float pxValue) {
		// There is no rounding here, so the result can be a fractional sp value.
		return pxValue / Resources.getSystem().getDisplayMetrics().scaledDensity;
	}

	public static boolean isNotEmptyString(String str) {
		// A string made only of whitespace counts as empty.
		return str != null && str.trim().length() > 0;
	}

	// 文本中的电话号码
	public static String[] findNumber(String str) {
		List<String> list = new ArrayList<String>();
		if (str != null) {
			// A match is a digit, then at least five digits or dashes, then a digit, so it is at
			// least seven characters long. "010-1234567" matches and "12345" does not.
			Matcher m = Pattern.compile("\\d[\\d-]{5,}\\d").matcher(str);
			while (m.find()) {
				list.add(m.group());
			}
		}
		return list.toArray(new String[0]);
	}

	public static boolean matches(String regex, CharSequence str) {
		// The regex must match the whole input, not only a part of it. A null input gives false.
		return str != null && Pattern.matches(regex, str);
	}

	// 禁止长按复制粘贴
	public static void disableCopyAndPaste(EditText editText) {
		editText.setLongClickable(false);
		editText.setTextIsSelectable(false);
		ActionMode.Callback callback = new ActionMode.Callback() {
			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				// Returning false here cancels the action mode. As a result, neither the selection
				// menu nor the paste menu appears.
				return false;
			}

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				return false;
			}

			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				return false;
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {
			}
		};
		editText.setCustomSelectionActionModeCallback(callback);
		editText.setCustomInsertionActionModeCallback(callback);
	}

	// 3DES 结果放进链接：转义 + / =
	public static String getDESReplaceString(String str) {
		if (str == null) return null;
		// Only these three characters are escaped. For example, "ab+c/d==" becomes
		// "ab%2Bc%2Fd%3D%3D".
		return str.replace("+", "%2B").replace("/", "%2F").replace("=", "%3D");
	}

	public static String getDESReplaceString(String str, String key, String iv) {
		return getDESReplaceString(StringUtil.getDESedeEncode(str, key, iv));
	}

	// 积分商城的用户标识：公司&用户&秒数 加密
	public static String getJFSCToken() {
		User user = User.getUser();
		// With no user logged in, the string concatenation writes the literal text null for both
		// fields, giving null&null&<seconds>.
		String q = (user == null ? null : user.getCompanyID()) + "&" + (user == null ? null : user.getUserID())
				+ "&" + System.currentTimeMillis() / 1000;
		return getDESReplaceString(StringUtil.getDESedeEncode(q, Url.DESkey, Url.DESIV));
	}

	// 两个地址是否同一主机：积分商城令牌只随当前网页自己主机的地址发出
	public static boolean isSameHost(String url, String pageUrl) {
		String host = Uri.parse(url).getHost();
		// The url's host must exist and equal the page's host, ignoring case. A subdomain counts
		// as a different host.
		return host != null && pageUrl != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
	}

	// 金额，两位小数
	public static String format(double money) {
		// The format groups thousands and rounds to two decimals using HALF_EVEN, DecimalFormat's
		// default, so 1234.5 gives 1,234.50. The separators follow the default locale.
		return new DecimalFormat("#,##0.00").format(money);
	}

	public static String getCurrentDate(String pattern) {
		// The default locale and time zone are used. An invalid pattern throws
		// IllegalArgumentException.
		return new SimpleDateFormat(pattern).format(new Date());
	}

	// 是否设置了代理
	public static boolean isWifiProxy(Context ctx) {
		String host = System.getProperty("http.proxyHost");
		String port = System.getProperty("http.proxyPort");
		// Only JVM proxy properties are read. A port that isn't a number throws
		// NumberFormatException.
		return !TextUtils.isEmpty(host) && !TextUtils.isEmpty(port) && Integer.parseInt(port) != -1;
	}

	// 一秒内的重复点击
	public static boolean isFastClick() {
		long time = System.currentTimeMillis();
		// The first call compares against 0, so it is never fast. Every call, fast or not, moves
		// the reference time, so taps repeated every 0.9 s all stay blocked.
		boolean fast = time - lastClickTime < 1000;
		lastClickTime = time;
		return fast;
	}

	public static DisplayImageOptions getOptions(boolean cache) {
		return new DisplayImageOptions.Builder().cacheInMemory(cache).cacheOnDisk(cache)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public static DisplayImageOptions getOptions(boolean cacheInMemory, boolean cacheOnDisk, int resId) {
		// The same drawable is shown while loading, for an empty URI, and on failure.
		return new DisplayImageOptions.Builder().showImageOnLoading(resId).showImageForEmptyUri(resId)
				.showImageOnFail(resId).cacheInMemory(cacheInMemory).cacheOnDisk(cacheOnDisk)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public static boolean isWechatInstalled(Context ctx) {
		try {
			// Looking up an absent package throws NameNotFoundException, and that exception is
			// what decides the result.
			ctx.getPackageManager().getPackageInfo("com.tencent.mm", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	// 手机号中间四位打星
	public static String getStarTel(String tel) {
		// Only strings of at least 11 characters are masked, and characters 4 to 7 are replaced,
		// so 13812345678 becomes 138****5678. In longer strings everything after the seventh
		// character is kept.
		if (tel == null || tel.length() < 11) return tel;
		return tel.substring(0, 3) + "****" + tel.substring(7);
	}

	// 保留前三后四，中间打星
	public static String getStarTel2(String str) {
		// Every character between the first three and the last four is masked, so the number of
		// stars grows with length: a 12-character string gets 5 stars. Strings of seven characters
		// or fewer are returned as they are.
		if (str == null || str.length() <= 7) return str;
		StringBuilder sb = new StringBuilder(str.substring(0, 3));
		for (int i = 3; i < str.length() - 4; i++) sb.append('*');
		return sb.append(str.substring(str.length() - 4)).toString();
	}

	// 图片存到相册目录
	public static void saveSignImage(String fileName, Bitmap bitmap) {
		if (bitmap == null) return;
		// An existing file with the same name in the Pictures directory is overwritten.
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
			// The image is saved as JPEG at quality 100. Errors are only printed, so the caller
			// cannot tell whether the save worked.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 二维码
	public static Bitmap createImage(String content, int width, int height) {
		try {
			Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			// A margin of 1 keeps a quiet zone one module wide instead of the default of four,
			// leaving more of the given size for the code.
			hints.put(EncodeHintType.MARGIN, 1);
			BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// Pixels are filled row by row at index y * width + x. Set cells become black
					// and all others white.
					pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
		} catch (WriterException e) {
			e.printStackTrace();
			// If encoding fails the method returns null, so callers must check the result before
			// use.
			return null;
		}
	}
}
