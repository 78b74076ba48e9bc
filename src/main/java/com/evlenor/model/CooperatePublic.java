/*
 * A Serializable record in which every value is a String: ids, several area-name fields, dates,
 * location, phone, image and page links, price and range text, a status, a remark and a letter.
 * Each field carries one JsonInject key equal to the field name as written. Every getter and
 * setter only reads or assigns, with no checks, so nulls and raw text pass through unchanged.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

public class CooperatePublic  implements Serializable{
    /**
     * BidId is kept as text, so no numeric parsing happens here and ids with leading zeros or
     * letters survive as given.
     */
    @JsonInject(value =  "BidId" )
    private String BidId;
    /**
     * Areaname, ShowAreaName, AreanameEn and AreanameIn are separate fields, and setting one never
     * updates the others.
     */
    @JsonInject(value =  "Areaname" )
    private String Areaname ;
    /**
     * Areaid is a String, so compare it with equals, not ==.
     */
    @JsonInject(value =  "Areaid" )
    private String Areaid;
    /**
     * CreatedDate and ExpireDate stay as raw strings. Any ordering or expiry check must parse them
     * first, because string order matches date order only for fixed-width patterns such as
     * yyyy-MM-dd.
     */
    @JsonInject(value =  "CreatedDate" )
    private String CreatedDate;
    @JsonInject(value =  "ExpireDate" )
    private String ExpireDate;
    @JsonInject(value =  "ShowAreaName" )
    private String ShowAreaName;
    @JsonInject(value =  "AreanameEn" )
    private String AreanameEn;
    @JsonInject(value =  "AreanameIn" )
    private String AreanameIn;
    /**
     * Province, City and Region are set independently, and nothing here checks that they agree
     * with one another.
     */
    @JsonInject(value =  "Province" )
    private String Province;
    @JsonInject(value =  "City" )
    private String City;
    @JsonInject(value =  "Region" )
    private String Region;
    /**
     * The key's casing, WeiBookURL, differs from the getter name getWeiBookURL only by the get
     * prefix, so the bean property name is WeiBookURL.
     */
    @JsonInject(value =  "WeiBookURL" )
    private String WeiBookURL;
    /**
     * Tel as a String keeps plus signs and leading zeros that a numeric type would drop.
     */
    @JsonInject(value =  "Tel" )
    private String Tel;
    /**
     * logourl, mapurl and detailUrl use lower-case keys, unlike the capitalized keys around them;
     * each key still matches its field name exactly.
     */
    @JsonInject(value =  "logourl" )
    private String logourl;
    @JsonInject(value =  "mapurl" )
    private String mapurl;
    @JsonInject(value =  "detailUrl" )
    private String detailUrl;
    /**
     * Address is one free-text string with no split into parts.
     */
    @JsonInject(value =  "Address" )
    private String Address;
    /**
     * AveragePrice is text, so any arithmetic needs parsing first, and parsing non-numeric text
     * such as a value with a currency sign throws NumberFormatException.
     */
    @JsonInject(value =  "AveragePrice" )
    private String AveragePrice;
    /**
     * AreaInterval and ApartmentInterval keep their range text exactly as received; nothing here
     * splits it into bounds.
     */
    @JsonInject(value =  "AreaInterval" )
    private String AreaInterval;
    @JsonInject(value =  "ApartmentInterval" )
    private String ApartmentInterval;
    /**
     * ResponseStatus is a String, so callers compare its text and get null when it was never set.
     */
    @JsonInject(value =  "ResponseStatus" )
    private String ResponseStatus;
    @JsonInject(value =  "Remark" )
    private String Remark;
    /**
     * Letter is a String, and nothing here limits it to a single character.
     */
    @JsonInject(value =  "Letter" )
    private String Letter;
    /**
     * StrategicCooperation is text rather than a boolean, so callers must compare against the
     * exact value they expect.
     */
    @JsonInject(value =  "StrategicCooperation" )
    private String StrategicCooperation;

    /**
     * Getters return the stored String reference; because Strings are immutable, callers cannot
     * change this record through it.
     */
    public String getBidId() {
        return BidId;
    }

    public void setBidId(String bidId) {
        BidId = bidId;
    }

    public String getAreaname() {
        return Areaname;
    }

    public void setAreaname(String areaname) {
        Areaname = areaname;
    }

    public String getAreaid() {
        return Areaid;
    }

    public void setAreaid(String areaid) {
        Areaid = areaid;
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

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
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

    public String getResponseStatus() {
        return ResponseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        ResponseStatus = responseStatus;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getLetter() {
        return Letter;
    }

    public void setLetter(String letter) {
        Letter = letter;
    }

    public String getStrategicCooperation() {
        return StrategicCooperation;
    }

    public void setStrategicCooperation(String strategicCooperation) {
        StrategicCooperation = strategicCooperation;
    }
}
