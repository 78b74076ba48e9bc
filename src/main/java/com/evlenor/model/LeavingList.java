/*
 * Holds one entry of a message list as parsed from JSON: creation date and creator, id, name, user
 * id, ID card number and a selection flag, all kept as Strings.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

/**
 * 
 * 功能  留言列表
 *
 */
public class LeavingList implements Serializable {
	
	@JsonInject(value="CreateDate")
	private String CreateDate;
	/**
	 * Id and name each accept a capitalised and a lower-case key, while userid takes only the
	 * lower-case form.
	 */
	@JsonInject(value= {"Id","id"})
	private String id;
	@JsonInject(value= {"Name","name"})
	private String name;
	@JsonInject(value="userid")
	private String userid;
	@JsonInject(value="IDCardNo")
	private String IDCardNo;
	@JsonInject(value="CreateBy")
	private String CreateBy;
	/**
	 * The selection state is text, not a boolean, so callers compare strings to read it.
	 */
	@JsonInject(value="isSelected")
	private String isSelected;
	
	public String getIDCardNo() {
		return IDCardNo;
	}
	public void setIDCardNo(String iDCardNo) {
		IDCardNo = iDCardNo;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getCreateDate() {
		return CreateDate;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	public String getCreateBy() {
		return CreateBy;
	}
	public void setCreateBy(String createBy) {
		CreateBy = createBy;
	}
	public String getIsSelected() {
		return isSelected;
	}
	public void setIsSelected(String isSelected) {
		this.isSelected = isSelected;
	}
	
	
}
