/*
 * Collects app-wide values in static fields: a storage root path built from the external storage
 * directory plus the FHT folder, one URL read from WebViewConfig when the class initializes, and
 * many string keys whose text mostly repeats the field name. Literal static final Strings are
 * compile-time constants, so reading them from other classes does not initialize this class.
 * Reading SDCARDROOT, PROGRAMROOT or DETAIL_URL does initialize it and runs those lookups. Fields
 * without final can be reassigned by any code, and every reader then sees the new value.
 */
package com.evlenor.frame;

import android.os.Environment;

import com.evlenor.model.WebViewConfig;

/**
 * 应用程序的静态变量
 * 
 */
public class Constant {

	/**
	 * 应用程序根目录地址
	 */
	public final static String SDCARDROOT = Environment
			.getExternalStorageDirectory().getPath();
	/**
	 * 应用程序根目录下文件的名称
	 */
	private static final String ACTIONROOT = "FHT";
	/**
	 * 应用程序根目录
	 */
	public static final String PROGRAMROOT = SDCARDROOT + "/" + ACTIONROOT;
	/**
	 * token失效
	 */
	public static final String LOGGOUT = "FHTLOGGOUT";
	
	/**
	 * Distinct from REFRESHLIST, whose text is FHTREFRESHLIST, so these two keys never match each
	 * other.
	 */
	public static final String REFRESH_LIST = "REFRESH_LIST";
	/**
	 * 刷新带看首页推荐房源
	 */
	public static final String TO_APPLY_LOOK_HOUSE_BY_CAR = "TO_APPLY_LOOK_HOUSE_BY_CAR";
	

	public static final String LOGINSUCCESS = "FHTLOGINSUCCESS";
	/**
	 * 刷新我的钱包页面资产
	 */

	public static final String REFRESH_MY_WALLET = "REFRESH_MY_WALLET";
	/**
	 * Not final, so this value and the non-final fields like it can be changed at run time; code
	 * that compares keys must read the field rather than copy its text.
	 */
	public static String REFRESH_COOPERATION_LIST = "REFRESH_COOPERATION_LIST";
	public static String CLOSE_UPLOAD_INVOICE = "CLOSE_UPLOAD_INVOICE";
	public static final String COMMISSION_REFRESH_QY = "COMMISSION_REFRESH_QY";
	/**
	 * Starts as null until some code assigns it.
	 */
	public static String COMMISSION_TO_CLASS;

	/**
	 * Starts at -1 until some code assigns another value.
	 */
	public static int COMMISSION_TO_REFRESH_ITEM = -1;
	/**
	 * 刷新我的页面头像
	 */
	public static final String REFRESH_MY_HEADIMAGE = "REFRESH_MY_HEADIMAGE";

	// 无效点击
	/**
	 * 无效点击
	 */
	public static final String PUT_DIALOG_NULL = "PUT_DIALOG_NULL";
	// 导购
	/**
	 * 导购是第一次进入，此变量为非空字符串，用于选点之后刷新列表
	 */
	public static final String FIRST_FROM_YGGY = "FIRST_FROM_YGGY";

	 public static final String INTENT_AREA = "INTENT_AREA";
	
	// 高德
	/**
	 * 高德定位成功
	 */
	public static final String EVENT_LOCATIONSUCCESS = "EVENT_LOCATIONSUCCESS";
	/**
	 * 未授予定位权限
	 */
	public static final String EVENT_LOCATIONRIGHT = "EVENT_LOCATIONRIGHT";
	/**
	 * 定位失败
	 */
	public static final String EVENT_LOCATIONFAIL = "EVENT_LOCATIONFAIL";

	// 查询保护号是否激活重试次数
	/**
	 * 保护号
	 */
	public final static int COUNTDOWN = 15;
	/**
	 * 手机暗码
	 */

	public final static String CONNECTIONID = "ConnectionId";
	// 聊天关闭页面
	/**
	 * 手机暗码关闭页面
	 */
	public static final String ClOSEMESSAGE = "closeMessage";	// 投诉退出
	/**
	 * 投诉
	 */
	public static final String CLOSE_ACTIVITY = "CLOSE_ACTIVITY";

	public static final String PROMOTEINFO = "FHTPROMOTEINFO";
	/**
	 * 切换城市列表刷新结果所用
	 */
	public static final String REFRESHLIST = "FHTREFRESHLIST";

	/**
	 * Its text carries no FHT prefix, unlike REFRESHLIST just above, so it is a separate key.
	 */
	public static final String REFRESHBUILDINGLIST = "REFRESHBUILDINGLIST";

	public static final String REFRESF_INTENT_PROMOTE_BUILDING = "REFRESF_INTENT_PROMOTE_BUILDING";
	/**
	 * 跳转微信小程序id控制
	 */
	public static String weiChatAPPId = "";
	/**
	 * 跳转微信小程序控制
	 */
	public static String weiChatMiniProgramId = "YOUR_MINI_PROGRAM_ID";
	public static String weChatAppSecret = "";

	/**
	 * 历史搜索字段---缓存
	 */
	public static String HISTORY_SEARCH = "HISTORY_SEARCH";
	public static String XY_HISTORY_SEARCH = "XY_HISTORY_SEARCH";
	/**
	 * 绑定成功跳转字段
	 */
	public static String BIND_SUCCESS = "BIND_SUCCESS";

	/**
	 * Evaluated once, when this class is first initialized. Later changes to the WebViewConfig
	 * object do not change this field, because it keeps the String returned at that moment.
	 */
	public static final String DETAIL_URL = WebViewConfig.getConfig()
			.getLpDetails();

	public static final String ADPOPUP = "adPopup";

	public static String AREAID = "AREAID";
	public static String AREANAME = "AREANAME";

	/**定位失败 主页刷新*/
	public static final String HOME_FRAGMENT_CLICK="HOME_FRAGMENT_CLICK";
	/**项目列表刷新*/
	public static final String PROJECT_LIST_CLICK="PROJECT_LIST_CLICK";
	/**客户列表刷新*/
	public static final String MY_CLIENT_LIST_CLICK = "MY_CLIENT_LIST_CLICK" ;
	/**我的刷新*/
	public static final String ME_CLICK="ME_CLICK";
	/**收到了IM未读消息*/
	public static final String RECEIVE_REFRESF_UNREAD_MSG = "RECEIVE_REFRESF_UNREAD_MSG";

	/**切换语言*/
	public static final String EVENT_REFRESH_LANGUAGE = "EVENT_REFRESH_LANGUAGE";

	/**从后台切换到前台*/
	public static final String FROM_BACKGROUND_TO_FRONT="FROM_BACKGROUND_TO_FRONT";
	/**从前台切换到后台*/
	public static final String FROM_FRONT_TO_BACKGROUND="FROM_FRONT_TO_BACKGROUND";
	/**
	 * The field name and its text differ in spelling; comparisons depend only on the text
	 * personalCenter.
	 */
	public static final String PERSONNALCENTER="personalCenter";
	/**更新配置项*/
	public static final String EVENT_REFRESHCONFIG = "EVENT_REFRESHCONFIG";
	public static final String FROM_COMPLETE_INFO_BACK ="FROM_COMPLETE_INFO_BACK";


	public static final String CLOSE_APPLY_SUCCESS_ACTIVITY = "CLOSE_APPLY_SUCCESS_ACTIVITY";


	public static final String EVENT_FROM_COOPERATE_PUBLIC_TO_WEB="EVENT_FROM_COOPERATE_PUBLIC_TO_WEB";
	public static final String EVENT_FROM_COOPERATE_PUBLIC_TO_WEB_OVER= "EVENT_FROM_COOPERATE_PUBLIC_TO_WEB_OVER";

	public static final String STORELEVELPOPUP = "STORELEVELPOPUP";

	/**
	 * The text wx_tixian differs from the field name, and the field is reassignable.
	 */
	public static String TIXIAN_WEIXIN = "wx_tixian";

	/**用于计算打开页面和关闭页面的停留时间*/
	public static String WdUsage_SessionID;

	public static final String SHOW_MOON_ACTIVITY_DIALOG = "SHOW_MOON_ACTIVITY_DIALOG";
	public static final String MsgCount = "MsgCount";

	/**
	 * 切换城市跳转主页刷新项目数据
	 */

	public static final String TOMYPROMOTE = "TOMYPROMOTE";
	/**
	 * 当前城市跳转主页刷新项目数据
	 */

	public static final String TOPROJECTLIST = "TOPROJECTLIST";


	public static final String EVENT_REFRESHSTATISTIC="EVENT_REFRESHSTATISTIC";

	public static final String EVENT_SELECTLOCATION="EVENT_SELECTLOCATION";

	public static final String EVENT_SHOW_GUANGGAO="EVENT_SHOW_GUANGGAO";


	// Spkey
	/** 用于判断是是否是第一次登陆 */
	public static final String PRE_ISFIRSTOPEN = "PRE_ISFIRSTOPEN";
	/**
	 * A separate key from PRE_ISFIRSTOPEN rather than its false value; each names its own entry.
	 */
	public static final String PRE_ISFIRSTOPEN_FALSE = "PRE_ISFIRSTOPEN_FALSE";
	/**
	 * 客户端上传成功，通知新客列表刷新
	 */
	public static final String EVENTBUS_REFRESH_CLIENT_UPLOAD_NOTIFY = "EVENTBUS_REFRESH_CLIENT_UPLOAD_NOTIFY";
	/**
	 * This key, the two below it and the one above differ only in their suffixes, so each stays
	 * distinct.
	 */
	public static final String EVENTBUS_REFRESH_MYCLIENTS = "EVENTBUS_REFRESH_MYCLIENTS";

	public static final String EVENTBUS_REFRESH_CLIENT_INFO = "EVENTBUS_REFRESH_CLIENT_INFO";

	public static final String EVENTBUS_REFRESH_CLIENTS = "EVENTBUS_REFRESH_CLIENTS";

	/**
	 * Matching depends on this exact text with three E's; editing the literal would stop it
	 * matching anything written with the old text.
	 */
	public static final String AGREEE_PRIVACY = "AGREEE_PRIVACY";

}
