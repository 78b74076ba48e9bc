/*
 * Holds constants and a few mutable static flags shared across the app. They include a product
 * number, a URL version tag, entrance-type values checked by the EntranceType annotation, a WeChat
 * login key with its two values, share-type codes, and string keys for first-install and
 * first-permission checks. The non-final fields can be reassigned at runtime by any class.
 */
package com.evlenor.tmh.base;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BaseConstance {
    public static final String BURRID_PRODUCT_NUM = "BU00234";//灵活赠送利润分产品编号
    public static final String APP_URL_VERSION = "14.0";//网络URL地址版本标识


    /** 账号安全辅助登录页面进入方式 ***/
    @IntDef({MAIN_PAGE_ENTRANCE,HZLP_PAGE_ENTRANCE,LPXQ_PAGE_ENTRANCE,FYXQ_PAGE_ENTRANCE,UNKNOW_PAGE_ENTRANCE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EntranceType {}
    /**
     * These are the values that EntranceType permits. With SOURCE retention the annotation only
     * guides compile-time lint checks, so any int still passes at runtime. -1 stands for an
     * unknown entrance.
     */
    public static final int MAIN_PAGE_ENTRANCE = 0;
    public static final int HZLP_PAGE_ENTRANCE = 1;
    public static final int LPXQ_PAGE_ENTRANCE = 2;
    public static final int FYXQ_PAGE_ENTRANCE = 3;
    public static final int UNKNOW_PAGE_ENTRANCE = -1;



    /** 微信登录 ***/
    public static final String WECHART_LOGIN_ENTRANCE = "wechartLoginEntrance";
    public static final String WECHART_LOGIN_WD_ENTRANCE = "0";
    public static final String WECHART_LOGIN_FX_ENTRANCE = "1";



    public static final String COURSEBANNER_TYPE_CODE = "courseBanner";//课程分类

    public static final String ALL_EXPEND = "allExpend";// 全部展开



    /** 分享 ***/
    public static final String WDFX = "1";//网点分享
    public static final String IECFX = "3";//INEC分享
    public static final String FX_TYPEF = "fx_type";


    /**
     * isShowTP and IS_ACTIVITY are process-wide mutable flags, and both start as false.
     */
    public static boolean isShowTP;
    public static boolean IS_ACTIVITY = false;
    public static String FILE_DEFAULT_ID = "00000000-2021-0880-1202-000000000000";//默认的文件id


    /**是否首次安装标识*/
    public static String ISFIRST_INSTAL = "isFirstInstall";
    /**是否首次使用校验联系人权限标识*/
    public static String ISFIRST_CONTACTRIGHT = "isFirstContact";
    /**是否首次使用校验相机权限标识*/
    public static String ISFIRST_CAMERARIGHT = "isFirstCamera";
    /**是否首次使用校验定位权限标识*/
    public static String ISFIRST_LOCATIONRIGHT = "isFirstLocation";

    /**
     * 5 * 1000 gives 5000 milliseconds. The field is not final, and IS_COUNTDOWN below is likewise
     * mutable shared state.
     */
    public static int MILLISECONDS = 5 * 1000;
    public static boolean IS_COUNTDOWN = false;

}
