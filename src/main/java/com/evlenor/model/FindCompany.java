/*
 * A Serializable company record whose JsonInject annotations each list two key spellings,
 * capitalized and lower-camel, apart from viewCommission, which has one. The commission setting is
 * held twice: a boolean IsViewCommission that starts as true, and a separate String
 * viewCommission.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

public class FindCompany implements Serializable{
    @JsonInject(value =  {"CompanyName","companyName"})
    private String CompanyName;


    /**
     * Fields are declared after these accessors; member order has no effect.
     */
    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getCompanyArea() {
        return CompanyArea;
    }

    public void setCompanyArea(String CompanyArea) {
        this.CompanyArea = CompanyArea;
    }

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(String CompanyAddress) {
        this.CompanyAddress = CompanyAddress;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }


    /**
     * isIsViewCommission and isViewCommission both return the same boolean field.
     */
    public boolean isIsViewCommission() {
        return IsViewCommission;
    }

    /**
     * setIsViewCommission and the boolean overload of setViewCommission both write
     * IsViewCommission.
     */
    public void setIsViewCommission(boolean IsViewCommission) {
        this.IsViewCommission = IsViewCommission;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public boolean isViewCommission() {
        return IsViewCommission;
    }

    /**
     * Java picks the overload by argument type: setViewCommission(true) writes the boolean field,
     * while setViewCommission with a String argument writes the separate viewCommission field.
     */
    public void setViewCommission(boolean viewCommission) {
        IsViewCommission = viewCommission;
    }
    @JsonInject(value =  {"CompanyArea","companyArea"})
    private String CompanyArea;
    @JsonInject(value =  {"CompanyAddress","companyAddress"})
    private String CompanyAddress;
    @JsonInject(value =  {"Name","name"})
    private String Name;
    /**
     * Starts as true, so a record built without this value reads as true.
     */
    @JsonInject(value =  {"IsViewCommission","isViewCommission"})
    private boolean IsViewCommission =true;
    @JsonInject(value =  {"CompanyId","companyId"})
    private String CompanyId;

    @JsonInject( value = {"CompanyStatus","companyStatus"})
    private String CompanyStatus;

    public String getCompanyStatus() {
        return CompanyStatus;
    }

    public void setCompanyStatus(String companyStatus) {
        CompanyStatus = companyStatus;
    }

    /**
     * This String field is distinct from the boolean IsViewCommission, and setting one leaves the
     * other unchanged.
     */
    @JsonInject(value =  "viewCommission")
    private String viewCommission;

    public String getViewCommission() {
        return viewCommission;
    }

    public void setViewCommission(String viewCommission) {
        this.viewCommission = viewCommission;
    }
}
