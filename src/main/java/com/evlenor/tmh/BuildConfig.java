package com.evlenor.tmh;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.evlenor.tmh";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 76;
  public static final String VERSION_NAME = "7.5.7";
  public static final String BuriedSource = "ods_pce_stream_mk_fhy_h";
  public static final String BuriedUploadUrl = "http://127.0.0.1:18080/dw/report/action";
  public static final String WDPREVIEW = "http://127.0.0.1:18080/fileservice/file/view?fileId=";
  public static final String WDPREDOWNLOAD = "http://127.0.0.1:18080/fileservice/file/download?fileId=";
  public static final String HOST = "http://127.0.0.1:18080/tmhApi/";
  public static final String Distinguish = "http://127.0.0.1:18080/tmhApi/Handler/OCR.ashx";


  public static final String key_app = "tmhLocalStandInDesKey024";
  public static final String iv_app = "tmhIv008";
  public static final String companyID_app = "YOUR_COMPANY_ID";
  public static final String channelid_app = "FX";

}
