/*
 * Data-binding model for registration details that fastjson serialises through annotated getters.
 * Each getter's @JSONField fixes its JSON key to the capitalised field name, so renaming a getter
 * leaves the wire format unchanged. Extending BaseObservable lets bound views register for change
 * notifications on this object.
 */
package com.evlenor.model;

import android.databinding.BaseObservable;

import com.alibaba.fastjson.annotation.JSONField;
import com.evlenor.tmh.BR;

public class CompleteInfoRegister extends BaseObservable {
    /**
     * Every field is a String and starts null, so a field the server omits stays null rather than
     * empty.
     */
    private String Handtel;
    private String Name;
    private String UserID;
    private String BusinessScope;
    private String RecommendTel;
    private String Address;
    private String City;

    private String CompanyName;
    private String CurStep;
    private String Role;
    private String CompanyID;

    @JSONField(name = "Handtel")
    public String getHandtel() {
        return Handtel;
    }

    public void setHandtel(String handtel) {
        Handtel = handtel;
    }

    @JSONField(name = "Name")
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @JSONField(name = "UserID")
    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    @JSONField(name = "BusinessScope")
    public String getBusinessScope() {
        return BusinessScope;
    }

    public void setBusinessScope(String businessScope) {
        BusinessScope = businessScope;
    }

    @JSONField(name = "RecommendTel")
    public String getRecommendTel() {
        return RecommendTel;
    }

    public void setRecommendTel(String recommendTel) {
        RecommendTel = recommendTel;
    }

    @JSONField(name = "Address")
    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    @JSONField(name = "City")
    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    @JSONField(name = "CompanyName")
    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    @JSONField(name = "Role")
    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    @JSONField(name = "CurStep")
    public String getCurStep() {
        return CurStep;
    }

    public void setCurStep(String curStep) {
        CurStep = curStep;
    }

    @JSONField(name = "CompanyID")
    public String getCompanyID() {
        return CompanyID;
    }

    /**
     * BR.companyID is the id that data binding generates for this property; raising it makes views
     * bound to it read getCompanyID again.
     */
    public void setCompanyID(String companyID) {
        CompanyID = companyID;
        // Only this setter notifies observers. Changing any other field leaves bound
        // views showing the old value until some notification is raised.
        notifyPropertyChanged(BR.companyID);
    }
}
