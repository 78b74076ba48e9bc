/*
 * Holds one module entry as five Strings read under JSON keys equal to the field names. Accessors
 * store and return values with no checks.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;
import java.io.Serializable;

/**
 * 认购/认筹模块：名称、链接、类型、起止时间
 */
public class ConfessToRaise implements Serializable {
    @JsonInject("PartName")
    private String PartName;
    @JsonInject("PartUrl")
    private String PartUrl;
    /**
     * Kept as text, so branching on the type means comparing strings.
     */
    @JsonInject("PartType")
    private String PartType;
    /**
     * Dates stay as unparsed Strings. This class neither validates their format nor checks that
     * the start comes before the end, so any time-window logic has to parse them itself.
     */
    @JsonInject("StartDate")
    private String StartDate;
    @JsonInject("EndDate")
    private String EndDate;

    public String getPartName() {
        return PartName;
    }

    public void setPartName(String PartName) {
        this.PartName = PartName;
    }

    public String getPartUrl() {
        return PartUrl;
    }

    public void setPartUrl(String PartUrl) {
        this.PartUrl = PartUrl;
    }

    public String getPartType() {
        return PartType;
    }

    public void setPartType(String PartType) {
        this.PartType = PartType;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }
}
