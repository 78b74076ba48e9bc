/*
 * Holds one client record as a plain Serializable bean whose string fields are filled from the
 * JSON keys named in their @JsonInject annotations. It can also rebuild the stored current client
 * from shared preferences. Every value, flags and dates included, is kept as a String and passes
 * through its getter and setter unchanged, so any parsing or formatting happens in the callers.
 * getClient is the only method that does more than copy a field: it reads saved JSON text and
 * hands it to JsonUtil for conversion.
 */
package com.evlenor.model;

import com.android.util.SharedPreferenceUtils;
import com.evlenor.frame.MyApplication;
import com.lidroid.xutils.JsonUtil;
import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

/**
 * Every field is a String, so an instance can be written with Java serialization as it stands, for
 * example as an Intent extra.
 */
public class Client implements Serializable{


    @JsonInject("AreaId")
    private String areaId;

    @JsonInject("isLeave")
    private String isLeave;

    @JsonInject("isSelected")
    private String isSelected;

    @JsonInject("roomid")
    private String roomid;

    @JsonInject("id")
    private String id;

    @JsonInject("qdSales")
    private String qdSales;

    @JsonInject("createddate")
    private String createddate;

    /**
     * isHideNum, isRisk and the other flag fields are strings, not booleans, so any test on them
     * must compare against the exact text the JSON carries.
     */
    @JsonInject("isHideNum")
    private String isHideNum;

    @JsonInject("isRisk")
    private String isRisk;

    /**
     * HandTel and realHandTel are separate fields with separate keys, and nothing in this class
     * copies or derives one from the other.
     */
    @JsonInject("HandTel")
    private String HandTel;

    @JsonInject("realAreaName")
    private String realAreaName;

    @JsonInject("areaname")
    private String areaname;

    @JsonInject("CstName")
    private String CstName;

    /**
     * Two key spellings are listed here, differing only in the case of the first letter, while
     * every other field names a single key.
     */
    @JsonInject({"ShowAreaName", "showAreaName"})
    private String ShowAreaName;

    @JsonInject("realHandTel")
    private String realHandTel;

    @JsonInject("TjTimes")
    private String TjTimes;

    @JsonInject("CommisstionCheckState")
    private String CommisstionCheckState;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getIsLeave() {
        return isLeave;
    }

    public void setIsLeave(String isLeave) {
        this.isLeave = isLeave;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getCstName() {
        return CstName;
    }

    public void setCstName(String cstName) {
        CstName = cstName;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getQdSales() {
        return qdSales;
    }

    public void setQdSales(String qdSales) {
        this.qdSales = qdSales;
    }

    public String getCreateddate() {
        return createddate;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public String getHandTel() {
        return HandTel;
    }

    public void setHandTel(String handTel) {
        HandTel = handTel;
    }

    public String getIsHideNum() {
        return isHideNum;
    }

    public void setIsHideNum(String isHideNum) {
        this.isHideNum = isHideNum;
    }

    public String getRealAreaName() {
        return realAreaName;
    }

    public void setRealAreaName(String realAreaName) {
        this.realAreaName = realAreaName;
    }

    public String getIsRisk() {
        return isRisk;
    }

    public void setIsRisk(String isRisk) {
        this.isRisk = isRisk;
    }

    public String getShowAreaName() {
        return ShowAreaName;
    }

    public void setShowAreaName(String showAreaName) {
        ShowAreaName = showAreaName;
    }

    public String getRealHandTel() {
        return realHandTel;
    }

    public void setRealHandTel(String realHandTel) {
        this.realHandTel = realHandTel;
    }

    public String getTjTimes() {
        return TjTimes;
    }

    public void setTjTimes(String TjTimes) {
        this.TjTimes = TjTimes;
    }

    /**
     * Reads the string stored under the preference key "client" through MyApplication.ctx,
     * converts it with JsonUtil.jsonToObject and casts the result to Client. Each call parses the
     * stored text again rather than caching a result.
     */
    public static Client getClient() {
        return (Client) JsonUtil.jsonToObject(SharedPreferenceUtils.getPrefString(MyApplication.ctx,"client"),Client.class);
    }

    public void setCommisstionCheckState(String commisstionCheckState) {
        CommisstionCheckState = commisstionCheckState;
    }

    public String getCommisstionCheckState() {
        return CommisstionCheckState;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public String toString() {
        // Lists thirteen fields and leaves out areaId, isLeave, isSelected and TjTimes, so two
        // clients that differ only in those four print the same.
        return "Client{" +
                "id='" + id + '\'' +
                ", ShowAreaName='" + ShowAreaName + '\'' +
                ", areaname='" + areaname + '\'' +
                ", realAreaName='" + realAreaName + '\'' +
                ", CstName='" + CstName + '\'' +
                ", HandTel='" + HandTel + '\'' +
                ", realHandTel='" + realHandTel + '\'' +
                ", roomid='" + roomid + '\'' +
                ", qdSales='" + qdSales + '\'' +
                ", createddate='" + createddate + '\'' +
                ", isHideNum='" + isHideNum + '\'' +
                ", isRisk='" + isRisk + '\'' +
                ", CommisstionCheckState='" + CommisstionCheckState + '\'' +
                '}';
    }
}
