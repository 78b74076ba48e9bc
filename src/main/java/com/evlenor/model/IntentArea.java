/*
 * Holds one area entry as strings, filled through @JsonInject key lists and exposed by getters and
 * setters. It is Serializable so it can be written with Java serialization. The field declarations
 * are split, with one group before the accessors and the rest after them, so check both places
 * when adding a key.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

public class IntentArea implements Serializable {
    /**
     * areaName : 金科世界城-云创美域
     * areaid : 22036
     * faid :
     * City : 长沙
     * IsIntetion : 1
     * yjdenddate : 25
     * yjdbgndate : 25
     * yjd : 25
     * Showareaname : null
     * LogoURL : 23:59:00
     * AveragePrice : 1.2万
     * Lables : 近地铁,活动营销,临商圈
     * YiZhan : 0
     * ShowAreaName : 金科世界城-云创美域
     * HidenNumbb : null
     */
	@JsonInject({"ShowAreaName","Showareaname"})
    private String ShowAreaName;
    /**
     * Lists three keys, one more than most fields, so the all-lowercase areaname is covered as
     * well.
     */
    @JsonInject(value = {"AreaName", "areaName", "areaname"})
    private String areaName;

    @JsonInject(value = {"Areaid", "areaid"})
    private String areaid;
    /**
     * A String even though the sample shows 0, so compare it with "0" as text rather than as a
     * number.
     */
    @JsonInject({"YiZhan", "yiZhan"})
    private String YiZhan;
    /**
     * The sample value is null, so getHidenNumbb can return null.
     */
    @JsonInject(value = {"HidenNumbb", "hidenNumbb"})
    private String hidenNumbb;
    /**
     * A single key. The sample shows it empty, so callers should expect an empty string as well as
     * null.
     */
    @JsonInject("faid")
    private String faid;
    @JsonInject(value = {"Province", "province"})
    private String province;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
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

    public void setYiZhan(String yiZhan) {
        YiZhan = yiZhan;
    }

    public String getShowAreaName() {
        return ShowAreaName;
    }

    public void setShowAreaName(String showAreaName) {
        ShowAreaName = showAreaName;
    }

    public String getHidenNumbb() {
        return hidenNumbb;
    }

    public void setHidenNumbb(String hidenNumbb) {
        this.hidenNumbb = hidenNumbb;
    }

    public String getFaid() {
        return faid;
    }

    public void setFaid(String faid) {
        this.faid = faid;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getIsIntetion() {
        return IsIntetion;
    }

    public void setIsIntetion(String isIntetion) {
        IsIntetion = isIntetion;
    }

    public String getYjdenddate() {
        return yjdenddate;
    }

    public void setYjdenddate(String yjdenddate) {
        this.yjdenddate = yjdenddate;
    }

    public String getYjdbgndate() {
        return yjdbgndate;
    }

    public void setYjdbgndate(String yjdbgndate) {
        this.yjdbgndate = yjdbgndate;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getAveragePrice() {
        return AveragePrice;
    }

    public void setAveragePrice(String averagePrice) {
        AveragePrice = averagePrice;
    }

    /**
     * Each of these later fields lists a single key, so only that exact casing is linked; there is
     * no lowercase alternative as on the earlier fields.
     */
    @JsonInject("City")
    private String City;

    /**
     * A String holding 1 in the sample; nothing converts it to a flag.
     */
    @JsonInject("IsIntetion")
    private String IsIntetion;

    @JsonInject("yjdenddate")
    private String yjdenddate;

    @JsonInject("yjdbgndate")
    private String yjdbgndate;
    @JsonInject("Address")
    private String Address;
    /**
     * The listed key is logourl, while the sample above uses the spelling LogoURL.
     */
    @JsonInject("logourl")
    private String logourl;
    @JsonInject("detailUrl")
    private String detailUrl;
    /**
     * Display text such as the sample 1.2万, not a number.
     */
    @JsonInject("AveragePrice")
    private String AveragePrice;
}
