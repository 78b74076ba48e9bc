/*
 * Holds one record read from JSON, where the JsonInject annotation on each field gives the key it
 * maps to. Besides plain getters and setters, two methods turn the money fields into text with two
 * decimals. The static getProgress rebuilds an instance from the JSON string stored under the
 * preference key "progress". The class only reads that key and never writes it. Implementing
 * Serializable lets an instance be passed wherever a Serializable is required.
 */
package com.evlenor.model;

import com.android.util.SharedPreferenceUtils;
import com.evlenor.frame.MyApplication;
import com.lidroid.xutils.JsonUtil;
import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;
import java.text.DecimalFormat;

public class Progress implements Serializable {

	@JsonInject("CstName")
	private String CstName;

	@JsonInject("Cstid")
	private String Cstid;

	@JsonInject("AreaId")
	private String areaId;

	@JsonInject("HandTel")
	private String HandTel;

	@JsonInject("AreaName")
	private String AreaName;

	@JsonInject("Addr")
	private String Addr;

	@JsonInject("tel")
	private String tel;

	@JsonInject("cststate")
	private String cststate;

	@JsonInject("VisitDate")
	private String VisitDate;

	@JsonInject("createddate")
	private String createddate;

	@JsonInject("jsdate")
	private String jsdate;

	@JsonInject("rgdate")
	private String rgdate;

	@JsonInject("qydate")
	private String qydate;

	/**
	 * isHw, IsShowYuYue, isHideNum and isRisk are Strings, not booleans. Nothing here converts
	 * them, so callers compare the text themselves.
	 */
	@JsonInject("isHw")
	private String isHw;

	@JsonInject("IsShowYuYue")
	private String IsShowYuYue;

	@JsonInject("sales")
	private String sales;

	@JsonInject("ShowAreaName")
	private String ShowAreaName;

	@JsonInject("isHideNum")
	private String isHideNum;

	@JsonInject("isRisk")
	private String isRisk;

	/**
	 * Kept apart from HandTel; nothing in this class derives one from the other.
	 */
	@JsonInject("realHandTel")
	private String realHandTel;

	/**
	 * A primitive int, so it stays 0 when the key is absent, and that cannot be told apart from a
	 * received 0.
	 */
	@JsonInject("CommisstionCheckState")
	private int CommisstionCheckState;

	/**
	 * Amount and CheckAmount are primitive doubles that default to 0.0, which the String getters
	 * render as "0.00".
	 */
	@JsonInject("Amount")
	private double Amount;

	@JsonInject("CheckAmount")
	private double CheckAmount;

	@JsonInject("LastConfirmDate")
	private String LastConfirmDate;

	@JsonInject("headImgFileId")
	private String headImgFileId;

	/**
	 * Lists both "RoomId" and "roomid" for this one field, while every other field lists a single
	 * key.
	 */
	@JsonInject({"RoomId","roomid"})
	private String RoomId;

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getCstid() {
		return Cstid;
	}

	public void setCstid(String cstid) {
		Cstid = cstid;
	}

	public String getCstName() {
		return CstName;
	}

	public void setCstName(String CstName) {
		this.CstName = CstName;
	}

	public String getHandTel() {
		return HandTel;
	}

	public void setHandTel(String HandTel) {
		this.HandTel = HandTel;
	}

	public String getAreaName() {
		return AreaName;
	}

	public void setAreaName(String AreaName) {
		this.AreaName = AreaName;
	}

	public String getCreateddate() {
		return createddate;
	}

	public void setCreateddate(String createddate) {
		this.createddate = createddate;
	}

	public String getJsdate() {
		return jsdate;
	}

	public void setJsdate(String jsdate) {
		this.jsdate = jsdate;
	}

	public String getRgdate() {
		return rgdate;
	}

	public void setRgdate(String rgdate) {
		this.rgdate = rgdate;
	}

	public String getQydate() {
		return qydate;
	}

	public void setQydate(String qydate) {
		this.qydate = qydate;
	}

	public String getAddr() {
		return Addr;
	}

	public void setAddr(String Addr) {
		this.Addr = Addr;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getCststate() {
		return cststate;
	}

	public void setCststate(String cststate) {
		this.cststate = cststate;
	}

	public String getVisitDate() {
		return VisitDate;
	}

	public void setVisitDate(String VisitDate) {
		this.VisitDate = VisitDate;
	}

	public String getIsHw() {
		return isHw;
	}

	public void setIsHw(String isHw) {
		this.isHw = isHw;
	}

	public String getIsShowYuYue() {
		return IsShowYuYue;
	}

	public void setIsShowYuYue(String IsShowYuYue) {
		this.IsShowYuYue = IsShowYuYue;
	}

	public String getSales() {
		return sales;
	}

	public void setSales(String sales) {
		this.sales = sales;
	}

	public String getShowAreaName() {
		return ShowAreaName;
	}

	public void setShowAreaName(String ShowAreaName) {
		this.ShowAreaName = ShowAreaName;
	}

	public String getIsHideNum() {
		return isHideNum;
	}

	public void setIsHideNum(String isHideNum) {
		this.isHideNum = isHideNum;
	}

	public String getIsRisk() {
		return isRisk;
	}

	public void setIsRisk(String isRisk) {
		this.isRisk = isRisk;
	}

	public String getRealHandTel() {
		return realHandTel;
	}

	public void setRealHandTel(String realHandTel) {
		this.realHandTel = realHandTel;
	}

	public void setCommisstionCheckState(int commisstionCheckState) {
		this.CommisstionCheckState = commisstionCheckState;
	}

	public int getCommisstionCheckState() {
		return CommisstionCheckState;
	}

	public double getAmount() {
		return Amount;
	}
	/**
	 * Formats with a grouping separator and exactly two decimals, using DecimalFormat's default
	 * HALF_EVEN rounding. For example, 1234567.5 gives "1,234,567.50", 0.125 gives "0.12" and -5
	 * gives "-5.00". Separator symbols follow the default locale. A new formatter is built on
	 * every call, so no formatter state is shared between callers.
	 */
	public String getAmountString() {
		DecimalFormat g2 = new DecimalFormat("#,##0.00");
		return g2.format(Amount);
	}
	public void setAmount(double Amount) {
		this.Amount = Amount;
	}
	public double getCheckAmount() {
		return CheckAmount;
	}

	/**
	 * Same pattern and rounding as getAmountString, applied to CheckAmount; for example, 99.999
	 * gives "100.00".
	 */
	public String getCheckAmountString() {
		DecimalFormat g2 = new DecimalFormat("#,##0.00");
		return g2.format(CheckAmount);
	}
	public void setCheckAmount(double CheckAmount) {
		this.CheckAmount = CheckAmount;
	}

	public String getLastConfirmDate() {
		return LastConfirmDate;
	}

	public void setLastConfirmDate(String LastConfirmDate) {
		this.LastConfirmDate = LastConfirmDate;
	}
	public String getHeadImgFileId() {
		return headImgFileId;
	}

	public void setHeadImgFileId(String headImgFileId) {
		this.headImgFileId = headImgFileId;
	}
	public String getRoomId() {
		return RoomId;
	}

	public void setRoomId(String roomId) {
		RoomId = roomId;
	}

	/**
	 * Reads the string saved under "progress" through SharedPreferenceUtils with
	 * MyApplication.ctx, then passes it to JsonUtil.jsonToObject to build a Progress. What comes
	 * back for a missing or malformed value depends on those utilities. Each call reads and parses
	 * again, since nothing is cached here.
	 */
	public static Progress getProgress(){
		return JsonUtil.jsonToObject(SharedPreferenceUtils.getPrefString(MyApplication.ctx, "progress"), Progress.class);
	}
	
}
