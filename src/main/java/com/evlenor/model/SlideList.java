/*
 * Holds one slide entry: an image URL, a link, its link type, an Android-specific link and a
 * record id, each field tied by @JsonInject to the key named in its annotation.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

public class SlideList implements Serializable{
	@JsonInject(value = "AndroidLink")
	private String AndroidLink;
	@JsonInject(value = "LinkType")
	private String LinkType;//链接类型
	/**
	 * The field is recordId, but its key is "RecordId".
	 */
	@JsonInject(value = "RecordId")
	private String recordId;
	/**
	 * Lists both "Link" and "link" as key names for this one field.
	 */
	@JsonInject(value = {"Link", "link"})
	private String Link;//链接地址
	@JsonInject(value = "ImgUrl")
	private String ImgUrl;//图片地址

	public String getAndroidLink() {
		return AndroidLink;
	}

	public void setAndroidLink(String androidLink) {
		this.AndroidLink = androidLink;
	}

	public String getLinkType() {
		return LinkType;
	}

	public void setLinkType(String linkType) {
		LinkType = linkType;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getLink() {
		return Link;
	}

	public void setLink(String link) {
		this.Link = link;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.ImgUrl = imgUrl;
	}
}
