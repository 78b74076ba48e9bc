/*
 * Carries seven string values read from JSON through the xUtils JsonInject annotation, where each
 * field takes the key named in its annotation, and exposes them through plain getters and setters.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

/**
 * The class is Serializable but declares no serialVersionUID; this annotation only hides the
 * compiler warning about that.
 */
@SuppressWarnings("serial")
public class PublicityInfo implements Serializable {

	/**
	 * The annotation value, not the field name, is the JSON key; changing it breaks the mapping
	 * even if the field keeps its name.
	 */
	@JsonInject(value = "Contacts")
	private String Contacts;
	@JsonInject(value = "ContactsTel")
	private String ContactsTel;
	@JsonInject(value = "yjd")
	private String yjd;
	@JsonInject(value = "bbtime")
	private String bbtime;

	/**
	 * Kept as text rather than a boolean, so any check on it has to compare strings.
	 */
	@JsonInject(value = "isResponse")
	private String isResponse;

	@JsonInject(value = "fxContacts")
	private String fxContacts;
	@JsonInject(value = "fxContactsTel")
	private String fxContactsTel;

	public String getContacts() {
		return Contacts;
	}

	public void setContacts(String contacts) {
		Contacts = contacts;
	}

	public String getContactsTel() {
		return ContactsTel;
	}

	public void setContactsTel(String contactsTel) {
		ContactsTel = contactsTel;
	}

	public String getYjd() {
		return yjd;
	}

	public void setYjd(String yjd) {
		this.yjd = yjd;
	}

	public String getBbtime() {
		return bbtime;
	}

	public void setBbtime(String bbtime) {
		this.bbtime = bbtime;
	}

	public String getIsResponse() {
		return isResponse;
	}

	public void setIsResponse(String isResponse) {
		this.isResponse = isResponse;
	}

	public String getFxContacts() {
		return fxContacts;
	}

	public void setFxContacts(String fxContacts) {
		this.fxContacts = fxContacts;
	}

	public String getFxContactsTel() {
		return fxContactsTel;
	}

	public void setFxContactsTel(String fxContactsTel) {
		this.fxContactsTel = fxContactsTel;
	}

}
