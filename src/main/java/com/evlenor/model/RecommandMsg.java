/*
 * Holds three string values in package-private fields with plain getters and setters; unlike its
 * neighbours it is neither Serializable nor annotated for JSON.
 */
package com.evlenor.model;

public class RecommandMsg {
	String AreaId;
	String AreaName;
	String UserName;

	public String getAreaId() {
		return AreaId;
	}

	public void setAreaId(String areaId) {
		AreaId = areaId;
	}

	public String getAreaName() {
		return AreaName;
	}

	public void setAreaName(String areaName) {
		AreaName = areaName;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

}
