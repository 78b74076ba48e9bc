/*
 * A plain holder of fourteen string fields, prefixed LM and PM, plus a contract type and a mode,
 * written to JSON by fastjson. Each getter carries a JSONField with the exact capitalised key, so
 * the output keys match the field names instead of whatever fastjson would derive from the getter
 * name. Setters are unannotated and store values as given, with no checks.
 */
package com.evlenor.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 补充协议
 */
public class ProtocolSupplyment {

    /**
     * Every field starts null, and with fastjson's default settings, null values are left out of
     * the serialised output.
     */
    private String CompanyID;
    private String LMName;
    private String LMUserId;
    private String LMContractName;
    private String LMTel;
    private String LMContractEmail;
    private String LMContractAddress;
    private String PMAddress;
    private String PMName;
    private String PMTel;
    private String PMUserId;
    private String PMEmail;
    /**
     * SignContractType and Mode are free text; no method limits them to a fixed set of values.
     */
    private String SignContractType;
    private String Mode;

    /**
     * The getter is named getCompanyId, but the annotation keeps the key as "CompanyID", matching
     * the field and setCompanyID.
     */
    @JSONField(name = "CompanyID")
    public String getCompanyId() {
        return CompanyID;
    }

    public void setCompanyID(String CompanyID) {
        this.CompanyID = CompanyID;
    }

    @JSONField(name = "LMName")
    public String getLMName() {
        return LMName;
    }

    public void setLMName(String LMName) {
        this.LMName = LMName;
    }

    @JSONField(name = "LMUserId")
    public String getLMUserId() {
        return LMUserId;
    }

    public void setLMUserId(String LMUserId) {
        this.LMUserId = LMUserId;
    }

    @JSONField(name = "LMContractName")
    public String getLMContractName() {
        return LMContractName;
    }

    public void setLMContractName(String LMContractName) {
        this.LMContractName = LMContractName;
    }

    @JSONField(name = "LMTel")
    public String getLMTel() {
        return LMTel;
    }

    public void setLMTel(String LMTel) {
        this.LMTel = LMTel;
    }

    @JSONField(name = "LMContractEmail")
    public String getLMContractEmail() {
        return LMContractEmail;
    }

    public void setLMContractEmail(String LMContractEmail) {
        this.LMContractEmail = LMContractEmail;
    }

    @JSONField(name = "LMContractAddress")
    public String getLMContractAddress() {
        return LMContractAddress;
    }

    public void setLMContractAddress(String LMContractAddress) {
        this.LMContractAddress = LMContractAddress;
    }

    @JSONField(name = "PMName")
    public String getPMName() {
        return PMName;
    }

    public void setPMName(String PMName) {
        this.PMName = PMName;
    }

    @JSONField(name = "PMTel")
    public String getPMTel() {
        return PMTel;
    }

    public void setPMTel(String PMTel) {
        this.PMTel = PMTel;
    }

    @JSONField(name = "PMUserId")
    public String getPMUserId() {
        return PMUserId;
    }

    public void setPMUserId(String PMUserId) {
        this.PMUserId = PMUserId;
    }

    @JSONField(name = "PMEmail")
    public String getPMEmail() {
        return PMEmail;
    }

    public void setPMEmail(String PMEmail) {
        this.PMEmail = PMEmail;
    }

    @JSONField(name = "PMAddress")
    public String getPMAddress() {
        return PMAddress;
    }

    public void setPMAddress(String PMAddress) {
        this.PMAddress = PMAddress;
    }

    @JSONField(name = "SignContractType")
    public String getSignContractType() {
        return SignContractType;
    }

    public void setSignContractType(String SignContractType) {
        this.SignContractType = SignContractType;
    }

    @JSONField(name="Mode")
    public String getMode() {
        return Mode;
    }

    /**
     * The parameter name differs in case from the field, so the plain assignment reaches the field
     * without a this prefix.
     */
    public void setMode(String mode) {
        Mode = mode;
    }
}
