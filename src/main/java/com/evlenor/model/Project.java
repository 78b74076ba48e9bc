/*
 * Identifies a project by id, raw name and display name, all Strings read under JSON keys equal to
 * their field names.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;
import java.io.Serializable;

/**
 * 项目
 */
public class Project implements Serializable {
    /**
     * The key is Areaid with a lowercase d, matching HJMyClient rather than AreaDetailModel.
     */
    @JsonInject("Areaid")
    private String Areaid;
    @JsonInject("AreaName")
    private String AreaName;
    @JsonInject("ShowAreaName")
    private String ShowAreaName;

    public String getAreaid() {
        return Areaid;
    }

    public void setAreaid(String Areaid) {
        this.Areaid = Areaid;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getShowAreaName() {
        return ShowAreaName;
    }

    public void setShowAreaName(String ShowAreaName) {
        this.ShowAreaName = ShowAreaName;
    }
}
