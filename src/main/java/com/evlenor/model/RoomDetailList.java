/*
 * Holds one room's details as fifteen string fields filled through JsonInject from keys spelled
 * like the fields; it extends Node and is the element type of the roomList carried by
 * SRoomDeatilList. Numeric-looking values such as the index, areas and amounts arrive as text and
 * stay text until a caller parses them.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID; the annotation only silences that warning.
 */
@SuppressWarnings("serial")
public class RoomDetailList extends Node implements Serializable {
	@JsonInject(value = "areaId")
	private String areaId;
 
	
	@JsonInject(value = "bldId")
	private String bldId;// 楼栋编号 

	@JsonInject(value = "roomId")
	private String roomId;

	/**
	 * Kept as text, so checks on it compare strings rather than test a boolean.
	 */
	@JsonInject(value = "isShow")
	private String isShow;

	@JsonInject(value = "discount")
	private String discount;

	@JsonInject(value = "roomType")
	private String roomType;

	/**
	 * The index is a string, so sorting on it without parsing is textual: "10" sorts before "9"
	 * because '1' is less than '9'.
	 */
	@JsonInject(value = "index")
	private String index;

	@JsonInject(value = "discountType")
	private String discountType;
	
	/**
	 * Uses the same key as the roomInterval on SRoomDeatilList, but the two fields are filled and
	 * set independently.
	 */
	@JsonInject(value = "roomInterval")
	private String roomInterval;
	
	@JsonInject(value = "roomStatus")
	private String roomStatus;
	
	/**
	 * discount, discountType and discountPrice are separate keys; setting one never updates the
	 * others.
	 */
	@JsonInject(value = "discountPrice")
	private String discountPrice;
	
	/**
	 * Kept as text; parse before comparing amounts, since as strings "500" compares greater than
	 * "1000".
	 */
	@JsonInject(value = "miniAmount")
	private String miniAmount;
	
	@JsonInject(value = "zqTotal")
	private String zqTotal;
	
	@JsonInject(value = "bldArea")
	private String bldArea;
	
	@JsonInject(value = "roomAddress")
	private String roomAddress;

	
	

	public String getRoomAddress() {
		return roomAddress;
	}

	public void setRoomAddress(String roomAddress) {
		this.roomAddress = roomAddress;
	}

	public String getBldArea() {
		return bldArea;
	}

	public void setBldArea(String bldArea) {
		this.bldArea = bldArea;
	}

	public String getZqTotal() {
		return zqTotal;
	}

	public void setZqTotal(String zqTotal) {
		this.zqTotal = zqTotal;
	}

	public String getMiniAmount() {
		return miniAmount;
	}

	public void setMiniAmount(String miniAmount) {
		this.miniAmount = miniAmount;
	}

	public String getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(String discountPrice) {
		this.discountPrice = discountPrice;
	}

	public String getRoomStatus() {
		return roomStatus;
	}

	public void setRoomStatus(String roomStatus) {
		this.roomStatus = roomStatus;
	}

	public String getRoomInterval() {
		return roomInterval;
	}

	public void setRoomInterval(String roomInterval) {
		this.roomInterval = roomInterval;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	
	
	public String getBldId() {
		return bldId;
	}

	public void setBldId(String bldId) {
		this.bldId = bldId;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getIsShow() {
		return isShow;
	}

	public void setIsShow(String isShow) {
		this.isShow = isShow;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getRoomType() {
		return roomType;
	}

	public void setRoomType(String roomType) {
		this.roomType = roomType;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getDiscountType() {
		return discountType;
	}

	public void setDiscountType(String discountType) {
		this.discountType = discountType;
	}

}
