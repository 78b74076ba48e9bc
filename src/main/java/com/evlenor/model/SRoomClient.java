/*
 * Holds one client record as string fields filled from JSON through JsonInject, plus a boolean
 * selection flag with no JSON key. Several values come in pairs under separate keys, such as
 * HandTel and realHandTel or CstUserId and HideCstUserId, and each setter changes only its own
 * field.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

/**
 * 
 * @Description: 姓名 客户编号 项目，登记日期 实体类
 * 
 */
@SuppressWarnings("serial")
public class SRoomClient implements Serializable {

	/**
	 * Most keys are capitalised, but realAreaName and realHandTel start lowercase; each key has to
	 * match the payload exactly as written.
	 */
	@JsonInject(value = "CstUserId")
	private String CstUserId;
	@JsonInject(value = "Name")
	private String Name;
	@JsonInject(value = "HideNumws")
	private String HideNumws;
	@JsonInject(value = "CreatedDate")// 注册日期
	private String CreatedDate;
	@JsonInject(value = "UserId")
	private String UserId;
	@JsonInject(value = "realAreaName")
	private String realAreaName;

	@JsonInject(value = "HandTel")
	private String HandTel;
	@JsonInject(value = "realHandTel")
	private String realHandTel;
	
	@JsonInject(value = "IntentCstId")
	private String IntentCstId;
	
	@JsonInject(value = "HideCstUserId")
	private String HideCstUserId;
	
	/**
	 * Stored as text rather than a boolean, so checks on it compare strings.
	 */
	@JsonInject(value = "IsBind")
	private String IsBind;
	
	/**
	 * Has no JsonInject key and defaults to false; it changes through setSelect, and since it is
	 * not transient it is kept when the object is serialized.
	 */
	private boolean isSelect;
	
	

	/**
	 * Getter and setter follow bean naming for a boolean property called select.
	 */
	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public String getRealAreaName() {
		return realAreaName;
	}

	public void setRealAreaName(String realAreaName) {
		this.realAreaName = realAreaName;
	}

	public String getCreatedDate() {
		return CreatedDate;
	}

	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}

	public String getHideNumws() {
		return HideNumws;
	}

	public void setHideNumws(String hideNumws) {
		HideNumws = hideNumws;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getCstUserId() {
		return CstUserId;
	}

	public void setCstUserId(String cstUserId) {
		CstUserId = cstUserId;
	}

	public String getHandTel() {
		return HandTel;
	}

	public void setHandTel(String handTel) {
		HandTel = handTel;
	}

	public String getRealHandTel() {
		return realHandTel;
	}

	public void setRealHandTel(String realHandTel) {
		this.realHandTel = realHandTel;
	}

	public String getIntentCstId() {
		return IntentCstId;
	}

	public void setIntentCstId(String intentCstId) {
		IntentCstId = intentCstId;
	}

	public String getHideCstUserId() {
		return HideCstUserId;
	}

	public void setHideCstUserId(String hideCstUserId) {
		HideCstUserId = hideCstUserId;
	}

	public String getIsBind() {
		return IsBind;
	}

	public void setIsBind(String isBind) {
		IsBind = isBind;
	}

	

	

}
