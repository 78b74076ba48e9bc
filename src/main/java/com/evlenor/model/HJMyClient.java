/*
 * Holds one client row as seven Strings, each read under a JSON key spelled like its field and
 * returned unchanged. The class is Serializable, so a row can be handed to another screen in an
 * Intent extra.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;
import java.io.Serializable;

/**
 * 推荐过的客户
 */
public class HJMyClient implements Serializable {
    @JsonInject("Cstname")
    private String Cstname;
    @JsonInject("Csthandtel")
    private String Csthandtel;
    /**
     * Both a raw name and a display name are kept; which one a list shows is left to the caller.
     */
    @JsonInject("AreaName")
    private String AreaName;
    @JsonInject("ShowAreaName")
    private String ShowAreaName;
    /**
     * The key is spelled Areaid with a lowercase d, as in Project but unlike AreaId in
     * AreaDetailModel.AreaInfo.
     */
    @JsonInject("Areaid")
    private String Areaid;
    @JsonInject("Remark")
    private String Remark;
    /**
     * Plain String with no fixed set of values in this class.
     */
    @JsonInject("YiZhan")
    private String YiZhan;

    public String getCstname() {
        return Cstname;
    }

    public void setCstname(String Cstname) {
        this.Cstname = Cstname;
    }

    public String getCsthandtel() {
        return Csthandtel;
    }

    public void setCsthandtel(String Csthandtel) {
        this.Csthandtel = Csthandtel;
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

    public String getAreaid() {
        return Areaid;
    }

    public void setAreaid(String Areaid) {
        this.Areaid = Areaid;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getYiZhan() {
        return YiZhan;
    }

    public void setYiZhan(String YiZhan) {
        this.YiZhan = YiZhan;
    }
}
