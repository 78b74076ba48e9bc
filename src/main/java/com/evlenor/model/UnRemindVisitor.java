/*
 * Carries one visitor record for display. It holds the visitor's nickname, head image and first
 * view time, location and phone, and the property area viewed with its price and cover. An int
 * flag records whether a reminder has been sent. It extends BaseObservable so it can be bound in
 * data-binding layouts, but no setter calls notifyChange or notifyPropertyChanged, so changing a
 * value through a setter does not itself notify bound views.
 */
package com.evlenor.model;

import android.databinding.BaseObservable;

public class UnRemindVisitor extends BaseObservable{
    private String RecordId; //推广记录ID
    private String ACRecordId; //客户首次进入ID
    private String NickName; //客户昵称
    private String HeadImgUrl; //微信头像地址
    private String ViewTime; //首次访问时间
    private String Province; //省份
    private String City; //城市
    private String Tel; //电话
    private String AveragePrice; //均价
    private String AreaId; //楼盘ID
    private String AreaName; //楼盘名
    private String AreanCover; //楼盘封面
    /**
     * An int rather than a boolean: it is 0 when never set, and the getter returns the raw number,
     * leaving callers to decide which values mean a reminder went out.
     */
    private int IsRemind; //是否已经推送过提醒信息
    public String getRecordId() {
        return RecordId;
    }

    public void setRecordId(String recordId) {
        RecordId = recordId;
    }

    public String getACRecordId() {
        return ACRecordId;
    }

    public void setACRecordId(String ACRecordId) {
        this.ACRecordId = ACRecordId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
    }

    public String getViewTime() {
        return ViewTime;
    }

    public void setViewTime(String viewTime) {
        ViewTime = viewTime;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }
    public String getAveragePrice() {
        return AveragePrice;
    }

    public void setAveragePrice(String averagePrice) {
        AveragePrice = averagePrice;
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

    public String getAreanCover() {
        return AreanCover;
    }

    public void setAreanCover(String areanCover) {
        AreanCover = areanCover;
    }

    public int getIsRemind() {
        return IsRemind;
    }

    public void setIsRemind(int isRemind) {
        IsRemind = isRemind;
    }
}
