/*
 * Static helpers for strings and text widgets: blank checks and defaults, two-decimal number
 * formatting, URL encoding, MD5 hex digests, DES and triple-DES CBC encryption with hex or Base64
 * output, and text styling through spans, HTML underline and paint flags. The cipher methods share
 * parseByte2HexStr and parseHexStr2Bytes, so hex written by the encoder can be read back by the
 * decoder. Several helpers catch exceptions and return a fallback such as "" or "0.00" instead of
 * throwing.
 */
package com.android.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.android.view.EditTextWithValidator;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class StringUtil {
	/**
	 * Only the locale's language code is tested, so the region is ignored; a language of "zh"
	 * returns true.
	 */
	public static boolean isZh(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		String language = locale.getLanguage();
		if (language.endsWith("zh"))
			return true;
		else
			return false;
	}

	public static boolean isNotNullOrEmpty(String str) {
		// Trims before comparing, so a string of only spaces counts as empty; null also gives
		// false.
		return str != null && !str.trim().equals("");
	}

	public static String emptyToValue(String str, String newStr) {
		// Null, empty or whitespace-only input falls back to newStr, e.g. "  " returns newStr.
		if (!isNotNullOrEmpty(str)) {
			return newStr;
		}
		return str;
	}

	/**
	 * Always gives exactly two decimals. A String is parsed first, e.g. "3" gives "3.00" and "0.5"
	 * gives "0.50"; Double, Integer and Float are formatted directly. Any other type such as Long,
	 * a null, a blank string or an unparsable string yields "0.00".
	 */
	public static String ObjectToDoubleDecimal(Object price) {
		try {
			if (price instanceof String) {
				if (!isNotNullOrEmpty(price.toString())) {
					return "0.00";
				}
				double doubleNumber = Double.parseDouble(price.toString());
				DecimalFormat decimalFormat = new DecimalFormat("######0.00");
				return decimalFormat.format(doubleNumber);
			} else if (price instanceof Double
					|| price instanceof Integer || price instanceof Float) {
				DecimalFormat decimalFormat = new DecimalFormat("######0.00");
				return decimalFormat.format(price);
			} else {
				return "0.00";
			}
		} catch (Exception e) {
			return "0.00";
		}
	}

	public static boolean isNotNullOrEmpty(EditText edit) {
		// Delegates to the String overload, so whitespace-only text counts as empty.
		String str = edit.getText().toString();
		if (StringUtil.isNotNullOrEmpty(str)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 获取文本框中的字符串
	 */
	public static String getEditTextString(EditText editText) {
		// Returns "" when the widget holds no Editable, so callers never get null.
		if (editText.getText() != null) {
			return editText.getText().toString();
		}
		return "";
	}
	
	/**
	 * 获取文本框中的字符串
	 */
	public static String getEditTextString(EditTextWithValidator editText) {
		if (editText.getText() != null) {
			return editText.getText().toString();
		}
		return "";
	}

	/**
	 * 获取文本框中字符串的长度
	 */
	public static int getEditTextStringLength(EditText editText) {
		if (editText.getText() != null) {
			return editText.getText().toString().length();
		}
		return 0;
	}

	/**
	 * 获取utf8编码的字符串
	 * 
	 * @param str
	 * @return
	 */
	public static String getUtf8Encode(String str) {
		// Null or blank input is returned unchanged. URLEncoder form-encodes, so a space becomes
		// "+" and non-ASCII characters become %XX escapes of their UTF-8 bytes, e.g. "a b" gives
		// "a+b".
		if (StringUtil.isNotNullOrEmpty(str)) {
			try {
				str = URLEncoder.encode(str, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// On failure the original string is returned as-is.
				e.printStackTrace();
			}
		}
		return str;
	}

	/**
	 * 获取utf8解码的字符串
	 * 
	 * @param str
	 * @return
	 */
	public static String getUtf8Decode(String str) {
		// Inverse of getUtf8Encode, so "+" decodes back to a space; blank input or a failure
		// returns the input unchanged.
		if (StringUtil.isNotNullOrEmpty(str)) {
			try {
				str = URLDecoder.decode(str, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return str;
	}

	/** 32位的md5加密（16进制） **/
	public static String getMd5String_32(String s) {
		byte[] digest;
		// Both checked exceptions are rethrown unchecked instead of being swallowed as in the
		// cipher helpers.
		try {
			digest = MessageDigest.getInstance("MD5")
					.digest(s.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("Huh, MD5 should be supported?", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Huh, UTF-8 should be supported?", e);
		}
		StringBuilder hexString = new StringBuilder(2 * digest.length);
		for (byte b : digest) {
			// Masking turns the signed byte into 0..255, e.g. byte -1 becomes 255 and prints "ff";
			// values below 16 get a leading zero so each byte is two lowercase hex digits, 32
			// characters for the 16-byte digest.
			int i = b & 0xff;
			if (i < 0x10) {
				hexString.append('0');
			}
			hexString.append(Integer.toHexString(i));
		}
		return hexString.toString();
	}

	/**
	 * DES加密算法
	 */
	public static String getDESEncode(String xmlstr, String key, String iv) {
		// Returns "" if anything fails, for instance a key under 8 UTF-8 bytes (DESKeySpec reads
		// only the first 8) or an IV that is not 8 bytes, which CBC init rejects.
		String secretString = "";
		try {
			DESKeySpec dks = new DESKeySpec(key.getBytes("UTF-8"));
			IvParameterSpec zeroIv = new IvParameterSpec(iv.getBytes("UTF-8"));
			SecretKeyFactory keyFactory = SecretKeyFactory
					.getInstance("DES");
			SecretKey secretKey = keyFactory.generateSecret(dks);
			Cipher cipher = Cipher
					.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, zeroIv);
			byte[] encryptedData = cipher.doFinal(xmlstr.getBytes("utf-8"));
			// Output is uppercase hex, two characters per ciphertext byte.
			secretString = parseByte2HexStr(encryptedData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return secretString;
	}

	/**
	 * 3DES加密
	 */
	public static String getDESedeEncode(String xmlstr, String key, String iv) {
		// Defaults to Base64 output.
		return getDESedeEncode(xmlstr, key, iv, false);
	}

	/**
	 * 3DES加密
	 */
	public static String getDESedeEncode(String xmlstr, String key, String iv,
			boolean isHex) {
		// The key must give at least 24 UTF-8 bytes, of which the first 24 are used, and the IV
		// exactly 8; otherwise the exception is printed and "" is returned. PKCS5 padding means
		// even empty input encrypts to one 8-byte block.
		String secretString = "";
		try {
			DESedeKeySpec ks = new DESedeKeySpec(key.getBytes("UTF-8"));
			IvParameterSpec zeroIv = new IvParameterSpec(iv.getBytes("UTF-8"));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
			SecretKey secretKey = keyFactory.generateSecret(ks);
			Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, zeroIv);
			byte[] encryptedData = cipher.doFinal(xmlstr.getBytes("utf-8"));
			// isHex picks uppercase hex; otherwise Base64 with NO_WRAP, so the result has no line
			// breaks.
			if (isHex) {
				secretString = parseByte2HexStr(encryptedData);
			} else {
				secretString = Base64.encodeToString(encryptedData,
						Base64.NO_WRAP);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return secretString;
	}

	/**
	 * 3DES解密
	 */
	public static String getDESedeDecode(String xmlstr, String key, String iv) {
		// Expects Base64 input, matching the default of getDESedeEncode.
		return getDESedeDecode(xmlstr, key, iv, false);
	}

	/**
	 * 3DES解密
	 */
	public static String getDESedeDecode(String xmlstr, String key, String iv,
			boolean isHex) {
		// Needs the same key, IV and isHex choice as the encoding call. Any failure, such as bad
		// Base64, a wrong key or bad padding, returns "", which cannot be told apart from a
		// decrypted empty string.
		String pathName = "";
		try {
			DESedeKeySpec ks = new DESedeKeySpec(key.getBytes("UTF-8"));
			IvParameterSpec zeroIv = new IvParameterSpec(iv.getBytes("UTF-8"));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
			SecretKey secretKey = keyFactory.generateSecret(ks);
			Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, secretKey, zeroIv);
			byte[] decodeResult;
			if (isHex) {
				// Hex goes through parseHexStr2Bytes, which accepts either letter case.
				decodeResult = cipher.doFinal(parseHexStr2Bytes(xmlstr));
			} else {
				byte[] data = xmlstr.getBytes("utf-8");
				byte[] decodeData = Base64.decode(data, Base64.NO_WRAP);
				decodeResult = cipher.doFinal(decodeData);
			}
			pathName = new String(decodeResult, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pathName;
	}

	/**
	 * 将16进制转换为二进制
	 */
	public static byte[] parseHexStr2Bytes(String hexStr) {
		// An odd-length string drops its last character. Each pair is parsed as 0..255 and
		// narrowed to a signed byte, e.g. "FF" gives 255 then -1; a non-hex pair throws
		// NumberFormatException to the caller.
		byte[] result = new byte[hexStr.length() / 2];
		for (int i = 0; i < result.length; i++) {
			String byteStr = hexStr.substring(i * 2, i * 2 + 2);
			Integer integer = Integer.valueOf(byteStr, 16);
			result[i] = integer.byteValue();
		}
		return result;
	}

	/**
	 * 将二进制转换成16进制
	 */
	public static String parseByte2HexStr(byte buf[]) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < buf.length; i++) {
			// Masks to 0..255, pads to two digits and uppercases, e.g. byte 10 becomes "0A",
			// unlike the lowercase output of getMd5String_32.
			String hex = Integer.toHexString(buf[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			sb.append(hex.toUpperCase());
		}
		return sb.toString();
	}

	/** 16位的md5加密 */
	public static String getMd5String_16(String str) {
		// Keeps the middle 16 hex characters, indices 8 through 23, of the 32-character digest.
		return getMd5String_32(str).substring(8, 24);
	}

	/**
	 * 设置带下划线的文字
	 * 
	 * @param content
	 * @return
	 */
	public static Spanned getHtmlText(String content) {
		// Content is not escaped, so HTML tags inside it are parsed rather than shown; blank input
		// gives an empty underlined span.
		if (isNotNullOrEmpty(content)) {
			return Html.fromHtml("<u>" + content + "</u>");
		} else {
			return Html.fromHtml("<u>" + "" + "</u>");
		}
	}

	/***
	 * 给文字加横线或者下划线
	 * 
	 * @param textView
	 * @param type
	 *            0表示横线，1表示下划线
	 */
	public static void addTextViewLine(TextView textView, int type) {
		addTextViewLine(textView, type, Color.BLACK);
	}

	/***
	 * 给文字加横线或者下划线
	 * 
	 * @param textView
	 * @param type
	 *            0表示横线，1表示下划线
	 * @param color
	 */
	public static void addTextViewLine(TextView textView, int type, int color) {
		// setFlags replaces the paint's whole flag set with this single flag, clearing flags set
		// earlier; any type other than 0 gives underline.
		textView.getPaint().setFlags(
				type == 0 ? Paint.STRIKE_THRU_TEXT_FLAG
						: Paint.UNDERLINE_TEXT_FLAG);
		textView.getPaint().setColor(color);
	}

	/***
	 * 给获取到的字符设置颜色
	 * 
	 * @param text
	 * @param searhText
	 * @param searhColor
	 * @return
	 */
	public static SpannableStringBuilder setTextSpanna(String text,
			String searhText, int searhColor) {
		// Colors only the first occurrence of searhText. If it is absent, start is -1 and setSpan
		// throws; the exception is caught and the uncolored builder is returned.
		SpannableStringBuilder builder = new SpannableStringBuilder(text);

		try {
			ForegroundColorSpan redSpan = new ForegroundColorSpan(searhColor);
			int start = text.indexOf(searhText);
			int end = start + searhText.length();
			builder.setSpan(redSpan, start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return builder;
	}

	/***
	 * 给获取到的字符设置颜色
	 * 
	 * @param text
	 * @param searhColor
	 * @param searhTexts
	 * @return
	 */
	public static SpannableStringBuilder setTextSpanna(String text,
			int searhColor, String... searhTexts) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		// A new span is made per text because setting the same span object again would move it
		// instead of adding a second one. Only each text's first occurrence is colored, missing
		// texts are skipped, and an exception ends the loop but keeps spans already set.
		try {
			if (searhTexts != null) {
				for (String searhText : searhTexts) {
					ForegroundColorSpan span = new ForegroundColorSpan(
							searhColor);
					int start = text.indexOf(searhText);
					if (start < 0) {
						continue;
					}
					int end = start + searhText.length();
					builder.setSpan(span, start, end,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return builder;
	}

	/**
	 * 从2012.05.03 10:53中截取
	 * 
	 * @param str
	 * @return
	 */
	public static String getDateString(String str) {
		// Keeps the first 10 characters, the date part of a date-time string; shorter strings pass
		// through unchanged and null throws.
		if (str.length() > 10) {
			return str.substring(0, 10);
		} else {
			return str;
		}
	}

	/**
	 * 正则表达式验证数字格式
	 * 
	 * @param key
	 * @return
	 */
	public static boolean isNum(String key) {
		// The * quantifier also matches the empty string, so "" returns true; signs, points or
		// spaces make it false, e.g. "-1" or "1.5".
		Pattern pattern = Pattern.compile("[0-9]*"); // 正则表达式
		Matcher isNum = pattern.matcher(key); // matcher是全匹配
		if (isNum.matches()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * null转空字符串
	 * @param str
	 * @return
	 */
	public static String nullToWhitespace(String str) {
		// Null becomes the empty string; any other value, blank or not, is returned unchanged.
		if(str==null) str= "";
		return str;
	}
}
