/*
 * A Serializable company record covering id, name, area, address, contact name, a commission-view
 * value and a status. Each field has exactly one capitalized JsonInject key. Unlike FindCompany,
 * it accepts no lower-camel spellings and keeps IsViewCommission as a String with no default.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

public class FxSCompanyModel  implements Serializable{
    @JsonInject("CompanyId")
    private String CompanyId;
    @JsonInject("CompanyName")
    private String CompanyName;

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getCompanyArea() {
        return CompanyArea;
    }

    public void setCompanyArea(String companyArea) {
        CompanyArea = companyArea;
    }

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        CompanyAddress = companyAddress;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Returns text, not a boolean, and null when it was never set; FindCompany's boolean
     * counterpart defaults to true instead.
     */
    public String getIsViewCommission() {
        return IsViewCommission;
    }

    public void setIsViewCommission(String isViewCommission) {
        IsViewCommission = isViewCommission;
    }

    /**
     * Fields are declared after their accessors, which changes nothing at runtime.
     */
    @JsonInject("CompanyArea")
    private String CompanyArea;
    @JsonInject("CompanyAddress")
    private String CompanyAddress;
    @JsonInject("Name")
    private String Name;
    @JsonInject("IsViewCommission")
    private String IsViewCommission;
    /**
     * CompanyStatus is raw text, so callers must compare it exactly.
     */
    @JsonInject("CompanyStatus")
    private String CompanyStatus;

    public String getCompanyStatus() {
        return CompanyStatus;
    }

    public void setCompanyStatus(String companyStatus) {
        CompanyStatus = companyStatus;
    }
}
