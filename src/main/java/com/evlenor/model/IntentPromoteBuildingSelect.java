/*
 * Holds the area id, area name and faid of one selected building; accessors use lower-case names
 * such as getAreaid while the fields are spelled AreaId, AreaName and FaId.
 */
package com.evlenor.model;

public class IntentPromoteBuildingSelect {

	private String AreaId;
	private String AreaName;
	private String FaId;
	public String getAreaid() {
		return AreaId;
	}
	public void setAreaid(String areaid) {
		this.AreaId = areaid;
	}
	public String getAreaname() {
		return AreaName;
	}
	public void setAreaname(String areaname) {
		this.AreaName = areaname;
	}
	public String getFaid() {
		return FaId;
	}
	public void setFaid(String faid) {
		this.FaId = faid;
	}
	
	
}
