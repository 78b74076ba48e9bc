/*
 * Holds an OpenId and a Name, each tagged with a @JsonInject key of the same spelling; the class
 * extends Node and is Serializable.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

public class WechartInfoModel extends Node implements Serializable {

	@JsonInject("OpenId")
	private String OpenId;

	@JsonInject("Name")
	private String Name;

	public String getOpenId() {
		return OpenId;
	}

	public void setOpenId(String openId) {
		OpenId = openId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	
}
