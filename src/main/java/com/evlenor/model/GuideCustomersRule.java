/*
 * Holds the rule texts for one area, keyed by ID and AreaId, as String fields with getters and
 * setters. It extends BaseObservable but declares no @Bindable property, and its setters send no
 * change notification, so bound views do not refresh on set.
 */
package com.evlenor.model;

import android.databinding.BaseObservable;

public class GuideCustomersRule extends BaseObservable {

    /*
          "ID":26,
            "AreaId":4261,
            "AreaName":"南雅大道",
            "GuideRules":null,
            "RecordRules":null,
            "CustomerRules":null,
            "CommissionRules":null

    */
    protected String ID;
    /**
     * Field names keep the capitalization of the keys in the sample above, and values that are
     * numbers there, such as ID and AreaId, are held here as strings.
     */
    protected String AreaId;
    protected String AreaName;
    /**
     * The sample shows null for every rule, so readers must allow null.
     */
    protected String GuideRules;
    protected String RecordRules;
    protected String CustomerRules;
    protected String CommissionRules;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getAreaId() {
        return AreaId;
    }

    public void setAreaId(String areaId) {
        AreaId = areaId;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getGuideRules() {
        return GuideRules;
    }

    public void setGuideRules(String guideRules) {
        GuideRules = guideRules;
    }

    public String getRecordRules() {
        return RecordRules;
    }

    public void setRecordRules(String recordRules) {
        RecordRules = recordRules;
    }

    public String getCustomerRules() {
        return CustomerRules;
    }

    public void setCustomerRules(String customerRules) {
        CustomerRules = customerRules;
    }

    public String getCommissionRules() {
        return CommissionRules;
    }

    public void setCommissionRules(String commissionRules) {
        CommissionRules = commissionRules;
    }
}
