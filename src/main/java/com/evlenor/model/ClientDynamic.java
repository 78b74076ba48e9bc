/*
 * Plain Serializable bean of ten String fields with matching getters and setters. It extends
 * BaseObservable, but no setter calls notifyPropertyChanged or notifyChange. Views bound to it
 * therefore see new values only after a rebind or an explicit notify from the caller.
 */
package com.evlenor.model;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class ClientDynamic extends BaseObservable implements Serializable {



    private String NickName;
    private String Tel;

    private String AreaName;

    private String FindDays;
    /**
     * ViewTimes and ViewTime differ by one trailing letter and each has its own accessor pair, so
     * a typo in a binding expression compiles and quietly reads the other field.
     */
    private String ViewTimes;
    private String ViewTime;
    private String HeadImgUrl;

    private String AdviceTimes;


    /**
     * HideTel is stored next to Tel but is never derived from it here, so whoever fills the object
     * must set both.
     */
    private String HideTel;
    private String AreaId;

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;

    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;

    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;

    }

    public String getFindDays() {
        return FindDays;
    }

    public void setFindDays(String findDays) {
        FindDays = findDays;

    }

    public String getViewTimes() {
        return ViewTimes;
    }

    public void setViewTimes(String viewTimes) {
        ViewTimes = viewTimes;

    }

    public String getViewTime() {
        return ViewTime;
    }

    public void setViewTime(String viewTime) {
        ViewTime = viewTime;

    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
    }

    public String getAdviceTimes() {
        return AdviceTimes;
    }

    public void setAdviceTimes(String adviceTimes) {
        AdviceTimes = adviceTimes;

    }

    public String getHideTel() {
        return HideTel;
    }

    public void setHideTel(String hideTel) {
        HideTel = hideTel;
    }

    public String getAreaId() {
        return AreaId;
    }

    public void setAreaId(String areaId) {
        AreaId = areaId;
    }
}
