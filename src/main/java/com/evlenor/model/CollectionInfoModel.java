/*
 * Bean for a company's collection account record, holding the account number and name, deposit
 * bank, status, remarks, approval details and an action string, each read and written as is. Every
 * getter carries a fastjson @JSONField that names its key, so the JSON spelling stays fixed even
 * where the Java field name differs.
 */
package com.evlenor.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CollectionInfoModel {
    private String CompanyId;
    private String AccountNumber;
    /**
     * AccountName and DepositBank are typed CharSequence rather than String, so callers may pass
     * any CharSequence, such as an Editable, without converting. Code that needs a String must
     * call toString after checking for null.
     */
    private CharSequence AccountName;
    private CharSequence DepositBank;
    private String status;
    private String Remarks;
    private String ApproveMan;
    private String Id;
    private String ApproveDate;
    private String CreatedBy;
    private String Action;

    /**
     * Declared explicitly so that a no-argument constructor stays available for JSON mapping even
     * if other constructors are added later.
     */
    public CollectionInfoModel() {
    }

    @JSONField(name = "CompanyId")
    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }
    @JSONField(name = "AccountNumber")
    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    @JSONField(name = "AccountName")
    public CharSequence getAccountName() {
        return AccountName;
    }

    public void setAccountName(CharSequence accountName) {
        AccountName = accountName;
    }
    @JSONField(name = "DepositBank")
    public CharSequence getDepositBank() {
        return DepositBank;
    }

    public void setDepositBank(CharSequence depositBank) {
        DepositBank = depositBank;
    }
    /**
     * The field is lower-case status but the key is "Status", so match JSON against this
     * annotation, not against the field name.
     */
    @JSONField(name = "Status")
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    @JSONField(name = "Remarks")
    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }
    @JSONField(name = "ApproveMan")
    public String getApproveMan() {
        return ApproveMan;
    }

    public void setApproveMan(String approveMan) {
        ApproveMan = approveMan;
    }
    @JSONField(name = "Id")
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
    @JSONField(name = "ApproveDate")
    public String getApproveDate() {
        return ApproveDate;
    }

    public void setApproveDate(String approveDate) {
        ApproveDate = approveDate;
    }
    @JSONField(name = "CreatedBy")
    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }
    @JSONField(name = "Action")
    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }
}
