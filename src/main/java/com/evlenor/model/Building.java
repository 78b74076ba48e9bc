/*
 * Bindable holder of three private String fields with plain accessors. The setters do not notify
 * observers, so views bound to it do not see later changes.
 */
package com.evlenor.model;

import android.databinding.BaseObservable;

public class Building extends BaseObservable {
    private String bldId;
    private String bldName;
    private String areaId;


    public String getBldName() {
        return bldName;
    }

    public void setBldName(String bldName) {
        this.bldName = bldName;
    }

    public String getBldId() {
        return bldId;
    }

    public void setBldId(String bldId) {
        this.bldId = bldId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
