/*
 * Builds endpoint strings once, at class load, from HOST and from BuildConfig values.
 */
package com.evlenor.frame;

import com.evlenor.service.UtilTools;
import com.evlenor.tmh.BuildConfig;

/**
 * 接口地址与加密参数。主机取系统属性 tmh.host（以 / 结尾），未设置时用 BuildConfig.HOST
 */
public class Url {
	/**
	 * The property is read only once, during static initialization, so setting tmh.host later has
	 * no effect.
	 */
	public static final String HOST = System.getProperty("tmh.host", BuildConfig.HOST);
	// 分销接口
	public static final String saleInterface = HOST + "tmh";
	// 渠道（WD）接口
	public static final String saleInterface_wd = HOST + "WDTM";
	// 文件预览，后接文件id（主机同样随 tmh.host）
	public static final String WDPREVIEW = BuildConfig.WDPREVIEW.replace(BuildConfig.HOST.replace("tmhApi/", ""), HOST.replace("tmhApi/", ""));
	// 证件、银行卡识别上传
	public static final String Distinguish = HOST + "Handler/OCR.ashx";
	// 文件上传
	public static final String UPLOADDOCUMENT = HOST + "Handler/UploadDocument.ashx";
	// 客户身份证上传
	public static final String UPLOADIDCARD = HOST + "Handler/UploadIdCard.ashx";
	// 发票图片上传
	public static final String upLoadBillPic = HOST + "Handler/UploadBillPic.ashx";
	/**
	 * These values come from BuildConfig.
	 */
	public static final String DESkey = BuildConfig.key_app;
	public static final String DESIV = BuildConfig.iv_app;
	public static final String companyId = BuildConfig.companyID_app;
	public static final String channelId = BuildConfig.channelid_app;
	public static final String AppSource = "Android";

	// 房贷计算器利率
	public static String getCOUNT() {
		// This builds a new string on every call, from the same HOST as the constants.
		return HOST + "Handler/Count.ashx";
	}

	// 按当前身份取接口路径：WD 为 WDTM，分销为 tmh
	public static String getTypePath() {
		// This returns only the path segment. saleInterface and saleInterface_wd are the forms
		// that include HOST.
		return UtilTools.isWD() ? "WDTM" : "tmh";
	}
}
