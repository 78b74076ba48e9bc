/*
 * Holds one message as parsed from JSON: id, title, content, link, creation time, view flag, batch
 * and record ids and a skip-view value, all kept as Strings with plain getters and setters.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

public class Msg implements Serializable {

	/**
	 * Each key must match the JSON exactly, including case: link is lower case while every other
	 * key here is capitalised.
	 */
	@JsonInject(value="ID")
	private String ID;
	@JsonInject(value="Title")
	private String Title;
	@JsonInject(value="Content")
	private String Content;
	@JsonInject(value="link")
	private String link;
	@JsonInject(value="CreateTime")
	private String CreateTime;
	/**
	 * IsView and SkipView are text, not booleans, so any check on them compares strings.
	 */
	@JsonInject(value="IsView")
	private String IsView;
	@JsonInject(value="BatchId")
	private String BatchId;
	@JsonInject(value="RecordId")
	private String RecordId;
	@JsonInject(value="SkipView")
	private String SkipView;
	
	
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		Content = content;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public String getIsView() {
		return IsView;
	}
	public void setIsView(String isView) {
		IsView = isView;
	}
	public String getBatchId() {
		return BatchId;
	}
	public void setBatchId(String batchId) {
		BatchId = batchId;
	}
	public String getRecordId() {
		return RecordId;
	}
	public void setRecordId(String recordId) {
		RecordId = recordId;
	}
	public String getSkipView() {
		return SkipView;
	}
	public void setSkipView(String skipView) {
		SkipView = skipView;
	}
	
}
