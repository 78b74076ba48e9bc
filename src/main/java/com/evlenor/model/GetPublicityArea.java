/*
 * Holds one area's descriptive record as plain strings, filled from JSON through @JsonInject key
 * lists and read back through matching getters and setters. Every value stays a String, including
 * dates, intervals, prices and URLs, so any parsing or formatting happens in the code that reads
 * it. Implementing Serializable lets an instance go into an Intent or Bundle. No serialVersionUID
 * is declared, so adding, removing or renaming fields changes the computed one and older
 * serialized copies stop loading.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

public class GetPublicityArea implements Serializable {
    /**
     * Each annotation lists the key strings tied to this field, one capitalized and one
     * lower-camel; most fields below follow the same two-form pattern.
     */
    @JsonInject(value = {"Province", "province"})
    private String Province;
    @JsonInject(value = {"City", "city"})
    private String City;
    @JsonInject(value = {"Region", "region"})
    private String Region;
    /**
     * Both entries are the same string, so this field lists only the capitalized key, while the
     * field itself is the lower-case areaid.
     */
    @JsonInject(value = {"Areaid", "Areaid"})
    private String areaid;
    /**
     * The field is spelled areaName, while the keys are Areaname and areaname.
     */
    @JsonInject(value = {"Areaname", "areaname"})
    private String areaName;

    @JsonInject(value = {"ShowAreaName", "showAreaName"})
    private String ShowAreaName;
    @JsonInject(value = {"AreanameEn", "areanameEn"})
    private String AreanameEn;//盘号
    @JsonInject(value = {"AreanameIn", "areanameIn"})
    private String AreanameIn;//楼盘名
    /**
     * Kept as raw text; nothing in this class checks the format or compares ExpireDate with
     * CreatedDate.
     */
    @JsonInject(value = {"CreatedDate", "createdDate"})
    private String CreatedDate;//创建日期
    @JsonInject(value = {"ExpireDate", "expireDate"})
    private String ExpireDate;//到期日期

    @JsonInject(value = {"AreaInterval", "areaInterval"})
    private String AreaInterval;//面积区间
    @JsonInject(value = {"ApartmentInterval", "apartmentInterval"})
    private String ApartmentInterval;//户型区间

    /**
     * Stored as text, so a caller doing arithmetic must parse it and handle null or a non-numeric
     * value.
     */
    @JsonInject(value = {"Yjd", "yjd"})
    private String Yjd;//佣金点

    /**
     * The field is lower-camel bbTime, while the keys are BbTime and bbTime.
     */
    @JsonInject(value = {"BbTime", "bbTime"})
    private String bbTime;

    @JsonInject(value = {"WeiBookURL", "weiBookURL"})
    private String WeiBookURL;//微楼书

    @JsonInject(value = {"Tel", "tel"})
    private String Tel;//热线

    @JsonInject(value = {"Logourl", "logourl"})
    private String logourl;//封面图

    @JsonInject(value = {"Mapurl", "mapurl"})
    private String mapurl;//地图URL

    /**
     * As with Areaid, both entries are identical, so only one key is listed.
     */
    @JsonInject(value = {"Address", "Address"})
    private String Address;
    /**
     * A display string rather than a number; nothing here converts it.
     */
    @JsonInject(value = {"AveragePrice", "averagePrice"})
    private String AveragePrice;
    /**
     * One string for all labels; nothing here splits it.
     */
    @JsonInject(value = {"Lables", "lables"})
    private String Lables;

    /**
     * The accessors below read and write the fields directly, with no null checks, trimming or
     * copying, so a null left by a missing key reaches callers unchanged.
     */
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

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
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

    public void setShowAreaName(String showAreaName) {
        ShowAreaName = showAreaName;
    }

    public String getAreanameEn() {
        return AreanameEn;
    }

    public void setAreanameEn(String areanameEn) {
        AreanameEn = areanameEn;
    }

    public String getAreanameIn() {
        return AreanameIn;
    }

    public void setAreanameIn(String areanameIn) {
        AreanameIn = areanameIn;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(String expireDate) {
        ExpireDate = expireDate;
    }

    public String getAreaInterval() {
        return AreaInterval;
    }

    public void setAreaInterval(String areaInterval) {
        AreaInterval = areaInterval;
    }

    public String getApartmentInterval() {
        return ApartmentInterval;
    }

    public void setApartmentInterval(String apartmentInterval) {
        ApartmentInterval = apartmentInterval;
    }

    public String getYjd() {
        return Yjd;
    }

    public void setYjd(String yjd) {
        Yjd = yjd;
    }

    public String getBbTime() {
        return bbTime;
    }

    public void setBbTime(String bbTime) {
        this.bbTime = bbTime;
    }

    public String getWeiBookURL() {
        return WeiBookURL;
    }

    public void setWeiBookURL(String weiBookURL) {
        WeiBookURL = weiBookURL;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public String getMapurl() {
        return mapurl;
    }

    public void setMapurl(String mapurl) {
        this.mapurl = mapurl;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getAveragePrice() {
        return AveragePrice;
    }

    public void setAveragePrice(String averagePrice) {
        AveragePrice = averagePrice;
    }

    public String getLables() {
        return Lables;
    }

    public void setLables(String lables) {
        Lables = lables;
    }
}
