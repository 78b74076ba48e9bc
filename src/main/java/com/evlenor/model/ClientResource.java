/*
 * Serializable bean for one client record with name, phone, ID card, remark, area and file fields,
 * plus getProject, which picks the area label to return. Setters only assign: although the class
 * extends BaseObservable, no setter sends a change notice.
 */
package com.evlenor.model;

import android.databinding.BaseObservable;

import com.android.util.StringUtil;

import java.io.Serializable;

public class ClientResource extends BaseObservable implements Serializable {


    private String areaid;
    private String YiZhan;
    /**
     * id is a primitive int, so an object never given an id returns 0 rather than null.
     */
    private int id;
    private String IdCard;

    private String csthandtel;
    private String cstname;
    private String remark;


    /**
     * Two area labels are kept side by side, and getProject decides which one is returned.
     */
    private String ShowAreaName;
    private String areaName;


    private String File;
    private String FileID;

    private String ReadStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCstname() {
        return cstname;

    }

    public void setCstname(String cstname) {
        this.cstname = cstname;
    }

    public String getCsthandtel() {
        return csthandtel;
    }

    public void setCsthandtel(String csthandtel) {
        this.csthandtel = csthandtel;
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getShowAreaName() {
        return ShowAreaName;
    }

    public void setShowAreaName(String ShowAreaName) {
        this.ShowAreaName = ShowAreaName;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getYiZhan() {
        return YiZhan;
    }

    public void setYiZhan(String YiZhan) {
        this.YiZhan = YiZhan;
    }


    public String getIdCard() {
        return IdCard;
    }

    public void setIdCard(String IdCard) {
        this.IdCard = IdCard;
    }




    public String getFile() {
        return File;
    }

    public void setFile(String File) {
        this.File = File;
    }

    public String getFileID() {
        return FileID;
    }

    public void setFileID(String FileID) {
        this.FileID = FileID;
    }

    public String getReadStatus() {
        return ReadStatus;
    }

    public void setReadStatus(String ReadStatus) {
        this.ReadStatus = ReadStatus;
    }

    /**
     * Returns ShowAreaName when StringUtil.isNotNullOrEmpty accepts it. Otherwise it falls back to
     * areaName without checking that value at all. For example, if the check accepts "Tower A",
     * the result is "Tower A" whatever areaName holds. Wherever the check fails, the result is
     * areaName as it stands, null included.
     */
    public String getProject(){
        return  StringUtil.isNotNullOrEmpty(getShowAreaName())?getShowAreaName():getAreaName();
    }
}
