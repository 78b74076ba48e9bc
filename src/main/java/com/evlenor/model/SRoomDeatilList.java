/*
 * Groups a room listing from JSON: count fields kept as text, a roomInterval value, and roomList,
 * whose elements are RoomDetailList objects. It extends Node like its element type.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class SRoomDeatilList extends Node implements Serializable {
	/**
	 * The three counts are strings, so a caller parses them before adding or comparing.
	 */
	@JsonInject(value = "totalCount")
	private String totalCount;

	@JsonInject(value = "saleOutCount")
	private String saleOutCount;

	@JsonInject(value = "salesCount")
	private String salesCount;
	
	@JsonInject(value = "roomList")
	private List<RoomDetailList> roomList;
	
	@JsonInject(value = "roomInterval")
	private String roomInterval;
	
	

	public String getRoomInterval() {
		return roomInterval;
	}

	public void setRoomInterval(String roomInterval) {
		this.roomInterval = roomInterval;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	public String getSaleOutCount() {
		return saleOutCount;
	}

	public void setSaleOutCount(String saleOutCount) {
		this.saleOutCount = saleOutCount;
	}

	public String getSalesCount() {
		return salesCount;
	}

	public void setSalesCount(String salesCount) {
		this.salesCount = salesCount;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it show up in this object.
	 */
	public List<RoomDetailList> getRoomList() {
		return roomList;
	}

	public void setRoomList(List<RoomDetailList> roomList) {
		this.roomList = roomList;
	}
	
	

}
