/*
 * Bindable holder for one entry tied to an area by AreaId and AreaName. It also carries a type, a
 * title, content, an image value and a created date, all as protected Strings with plain
 * accessors.
 */
package com.evlenor.model;

import android.databinding.BaseObservable;

public class BuildingDynamic extends BaseObservable {

    /**
     * The fields are protected, so subclasses can write them directly, and no setter notifies
     * observers, so bound views are not refreshed on change.
     */
    protected String ID;
    protected String AreaId;
    protected String AreaName;
    /**
     * Type is open text; no set of allowed values is checked.
     */
    protected String Type;
    protected String Title;
    protected String Content;
    protected String Imagin;
    /**
     * CreatedDate is raw text, with no date parsing or format check done here.
     */
    protected String CreatedDate;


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

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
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

    public String getImagin() {
        return Imagin;
    }

    public void setImagin(String imagin) {
        Imagin = imagin;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }


}
