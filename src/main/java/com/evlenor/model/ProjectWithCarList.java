/*
 * A serializable flat record that links one project and one customer with boarding details, the
 * staff involved and approval details. All twenty-three fields are Strings with plain getters and
 * setters. Nothing here parses, validates or derives one field from another. It holds a single
 * record rather than a collection.
 */
package com.evlenor.model;

import java.io.Serializable;

public class ProjectWithCarList implements Serializable{

	private String RecordId;
	/**
	 * Status and StatusText are stored side by side with no mapping between them, so changing one
	 * leaves the other as it was.
	 */
	private String Status;
	private String StatusText;
	private String Remark;
	private String ProjectId;
	private String ProjectName;
	private String ProjectAddress;
	/**
	 * CstName, CstId and HandTel are independent strings; nothing here checks that they belong
	 * together.
	 */
	private String CstName;
	private String CstId;
	private String HandTel;
	private String BoardingLocation;
	/**
	 * BoardingNumber is a String, so any leading zeros or letters are kept exactly as set.
	 */
	private String BoardingNumber;
	/**
	 * BoardingTime, CreateTime and ApproveTime are raw strings, so the caller must parse them
	 * before ordering or comparing them.
	 */
	private String BoardingTime;
	/**
	 * QdSales with QdSalesTel, and StoreMaintainer with StoreMaintainerTel, are pairs only by
	 * name; the setters do not keep them in step.
	 */
	private String QdSales;
	private String QdSalesTel;
	private String CompanyName;
	private String CreateBy;
	private String CreateTime;
	/**
	 * Approver and ApproveTime start null until set, and nothing requires one to be present
	 * whenever the other is.
	 */
	private String Approver;
	private String ApproveTime;
	private String StoreMaintainer;
	private String StoreMaintainerTel;
	private String FzsAddr;

	public String getRecordId() {
		return RecordId;
	}

	public void setRecordId(String RecordId) {
		this.RecordId = RecordId;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String Status) {
		this.Status = Status;
	}

	public String getStatusText() {
		return StatusText;
	}

	public void setStatusText(String StatusText) {
		this.StatusText = StatusText;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String Remark) {
		this.Remark = Remark;
	}

	public String getProjectId() {
		return ProjectId;
	}

	public void setProjectId(String ProjectId) {
		this.ProjectId = ProjectId;
	}

	public String getProjectName() {
		return ProjectName;
	}

	public void setProjectName(String ProjectName) {
		this.ProjectName = ProjectName;
	}

	public String getProjectAddress() {
		return ProjectAddress;
	}

	public void setProjectAddress(String ProjectAddress) {
		this.ProjectAddress = ProjectAddress;
	}

	public String getCstName() {
		return CstName;
	}

	public void setCstName(String CstName) {
		this.CstName = CstName;
	}

	public String getCstId() {
		return CstId;
	}

	public void setCstId(String CstId) {
		this.CstId = CstId;
	}

	public String getHandTel() {
		return HandTel;
	}

	public void setHandTel(String HandTel) {
		this.HandTel = HandTel;
	}

	public String getBoardingLocation() {
		return BoardingLocation;
	}

	public void setBoardingLocation(String BoardingLocation) {
		this.BoardingLocation = BoardingLocation;
	}

	public String getBoardingNumber() {
		return BoardingNumber;
	}

	public void setBoardingNumber(String BoardingNumber) {
		this.BoardingNumber = BoardingNumber;
	}

	public String getBoardingTime() {
		return BoardingTime;
	}

	public void setBoardingTime(String BoardingTime) {
		this.BoardingTime = BoardingTime;
	}

	public String getQdSales() {
		return QdSales;
	}

	public void setQdSales(String QdSales) {
		this.QdSales = QdSales;
	}

	public String getQdSalesTel() {
		return QdSalesTel;
	}

	public void setQdSalesTel(String QdSalesTel) {
		this.QdSalesTel = QdSalesTel;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String CompanyName) {
		this.CompanyName = CompanyName;
	}

	public String getCreateBy() {
		return CreateBy;
	}

	public void setCreateBy(String CreateBy) {
		this.CreateBy = CreateBy;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String CreateTime) {
		this.CreateTime = CreateTime;
	}

	public String getApprover() {
		return Approver;
	}

	public void setApprover(String Approver) {
		this.Approver = Approver;
	}

	public String getApproveTime() {
		return ApproveTime;
	}

	public void setApproveTime(String ApproveTime) {
		this.ApproveTime = ApproveTime;
	}

	public String getStoreMaintainer() {
		return StoreMaintainer;
	}

	public void setStoreMaintainer(String StoreMaintainer) {
		this.StoreMaintainer = StoreMaintainer;
	}

	public String getStoreMaintainerTel() {
		return StoreMaintainerTel;
	}

	public void setStoreMaintainerTel(String StoreMaintainerTel) {
		this.StoreMaintainerTel = StoreMaintainerTel;
	}

	public String getFzsAddr() {
		return FzsAddr;
	}

	/**
	 * Assigns the capitalised field directly, because the lowercase parameter does not shadow it.
	 */
	public void setFzsAddr(String fzsAddr) {
		FzsAddr = fzsAddr;
	}
}
