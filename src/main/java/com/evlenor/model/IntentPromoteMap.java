/*
 * Pairs a user id with the list of selected buildings; the setter stores and the getter returns
 * the same list object, so changes made through either are shared.
 */
package com.evlenor.model;

import java.util.List;

public class IntentPromoteMap {

	private List<IntentPromoteBuildingSelect> IntetionArea;
	private String UserId;
	public List<IntentPromoteBuildingSelect> getIntetionArea() {
		return IntetionArea;
	}
	public void setIntetionArea(
			List<IntentPromoteBuildingSelect> intetionArea) {
		IntetionArea = intetionArea;
	}
	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	
	
}
