/*
 * Holds one project record, mostly as String fields tagged with @JsonInject. Many tags list
 * several spellings of one key, for example Areaid, areaid and AreaId, so differently cased inputs
 * land in the same field. One List<RoomDetailList> holds nested entries, and viewType is an
 * untagged int written only through setViewType. Every getter and setter reads or writes its field
 * directly, with no validation, parsing or copying, and none depends on another, so calls can come
 * in any order. The class extends Node and is Serializable.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;
import java.util.List;

public class Area extends Node implements Serializable {//项目


    @JsonInject("Sign")
    private String Sign;
    /**
     * AreanameIn and AreanameEn are separate fields from Areaname; no accessor fills one from
     * another.
     */
    @JsonInject("AreanameIn")
    private String AreanameIn;
    /**
     * Three spellings are listed, so any of the three casings sets this identifier.
     */
    @JsonInject({"Areaid", "areaid", "AreaId"})
    private String Areaid;
    @JsonInject({"faid", "FaId"})
    private String faid;
    /**
     * Four casings are accepted here, the most of any field in this class.
     */
    @JsonInject({"Areaname", "areaname", "areaName", "AreaName"})
    private String Areaname;
    @JsonInject("Description")
    private String Description;
    @JsonInject("Address")
    private String Address;
    /**
     * getShowAreaName returns only this field; it does not fall back to Areaname when this one is
     * null or empty.
     */
    @JsonInject({"ShowAreaName", "Showareaname"})
    private String ShowAreaName;
    @JsonInject("Tel")
    private String Tel;
    @JsonInject("Count")
    private String Count;//跟进数量
    @JsonInject({"Province", "province"})
    private String Province;
    @JsonInject("AreanameEn")
    private String AreanameEn;
    /**
     * Interval-style values such as AreaInterval and ApartmentInterval are stored as single
     * Strings; nothing here splits them into lower and upper bounds.
     */
    @JsonInject("AreaInterval")
    private String AreaInterval;
    @JsonInject({"Region", "region"})
    private String Region;
    /**
     * The begin and end values are raw Strings; no date parsing is done and no order check is made
     * against yjdenddate, so an end before the begin is stored as given.
     */
    @JsonInject({"yjdbgndate", "YjdBgnDate"})
    private String yjdbgndate;
    @JsonInject("IsIntetion")
    private String IsIntetion;
    @JsonInject("WeiBookURL")
    private String WeiBookURL;
    @JsonInject("Lables")
    private String Lables;
    @JsonInject({"detailUrl", "DetailUrl"})
    private String detailUrl;
    /**
     * Commission, price and count values in this class are all text; parse them before sorting,
     * because "90" and "120" compared as Strings put "120" first.
     */
    @JsonInject("Commissionpoints2")
    private String Commissionpoints2;
    @JsonInject("ApartmentInterval")
    private String ApartmentInterval;
    @JsonInject("City")
    private String City;
    @JsonInject("HotLineTel")
    private String HotLineTel;
    @JsonInject("AveragePrice")
    private String AveragePrice;
    @JsonInject("RealCity")
    private String RealCity;
    @JsonInject("logourl")
    private String logourl;
    @JsonInject("mapurl")
    private String mapurl;
    /**
     * The field is lowercase but the key is accepted as either HidenNumbb or hidenNumbb, and the
     * accessors are getHidenNumbb and setHidenNumbb.
     */
    @JsonInject({"HidenNumbb", "hidenNumbb"})
    private String hidenNumbb;
    private int viewType;// BaseData.PROJECT_TYPE, BaseData.LOUPAN_TYPE
    @JsonInject("productType")
    private String productType;
    @JsonInject("FzsAddr")
    private String FzsAddr;
    @JsonInject("lpPic")
    private String lpPic;
    @JsonInject("ishw")
    private String ishw;
    /**
     * A days value held as text, so a caller adding it to a date must parse it first.
     */
    @JsonInject({"protectiondays", "ProtectionDays"})
    private String protectiondays;
    @JsonInject({"yjdenddate", "YjdEndDate"})
    private String yjdenddate;
    @JsonInject("FileId")
    private String FileId;
    /**
     * Null until something sets it, so callers must check it before iterating.
     */
    @JsonInject("roomDetailList")
    private List<RoomDetailList> roomDetailList;
    @JsonInject("roominrerval")
    private String roominrerval;
    @JsonInject("consultPrice")
    private String consultPrice;
    @JsonInject({"yjd", "Yjd"})
    private String yjd;
    /**
     * IsDy, YiZhan and IsIntetion are Strings rather than booleans, so a true or false test must
     * compare text.
     */
    @JsonInject({"IsDy", "isDy"})
    private String IsDy;
    @JsonInject({"YiZhan", "yiZhan"})
    private String YiZhan;
    /**
     * Kept as a String, not a boolean, so a selection check compares text, and null is possible
     * when nothing set it.
     */
    @JsonInject("isSelected")
    private String isSelected;
    @JsonInject({"bbtime", "BbTime"})
    private String bbtime;
    @JsonInject("ImgUrl")//项目图片链接
    private String ImgUrl;
    /**
     * videoCnt and vrCnt are counts held as text; "0" and null are different values here.
     */
    @JsonInject("videoCnt")
    private String videoCnt;
    @JsonInject("vrCnt")
    private String vrCnt;

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object's list too.
     */
    public List<RoomDetailList> getRoomDetailList() {
        return roomDetailList;
    }

    /**
     * Keeps the caller's list reference as is; later changes the caller makes to that list show up
     * through getRoomDetailList.
     */
    public void setRoomDetailList(List<RoomDetailList> roomDetailList) {
        this.roomDetailList = roomDetailList;
    }

    public String getRoominrerval() {
        return roominrerval;
    }

    public void setRoominrerval(String roominrerval) {
        this.roominrerval = roominrerval;
    }

    public String getConsultPrice() {
        return consultPrice;
    }

    public void setConsultPrice(String consultPrice) {
        this.consultPrice = consultPrice;
    }

    public String getLpPic() {
        return lpPic;
    }

    public void setLpPic(String lpPic) {
        this.lpPic = lpPic;
    }

    /**
     * Returns 0 if setViewType was never called.
     */
    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Declared among the methods, but it is an ordinary tagged field like the others and is bound
     * the same way.
     */
    @JsonInject("YjdNumber")
    private String YjdNumber;//已带数量

    public String getYjdNumber() {
        return YjdNumber;
    }

    public void setYjdNumber(String yjdNumber) {
        YjdNumber = yjdNumber;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getVideoCnt() {
        return videoCnt;
    }

    public void setVideoCnt(String videoCnt) {
        this.videoCnt = videoCnt;
    }

    public String getVrCnt() {
        return vrCnt;
    }

    public void setVrCnt(String vrCnt) {
        this.vrCnt = vrCnt;
    }

    /**
     * Returns the raw text, for example "12", or null; no conversion to a number happens here.
     */
    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getIsDy() {
        return IsDy;
    }

    public void setIsDy(String isDy) {
        IsDy = isDy;
    }

    public String getRealCity() {
        return RealCity;
    }

    public void setRealCity(String realCity) {
        RealCity = realCity;
    }

    public String getAreaid() {
        return Areaid;
    }

    public void setAreaid(String areaid) {
        Areaid = areaid;
    }

    public String getAreaname() {
        return Areaname;
    }

    public void setAreaname(String areaname) {
        Areaname = areaname;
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

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLables() {
        return Lables;
    }

    public void setLables(String lables) {
        Lables = lables;
    }

    public String getYiZhan() {
        return YiZhan;
    }

    public void setYiZhan(String yiZhan) {
        YiZhan = yiZhan;
    }

    public String getBbtime() {
        return bbtime;
    }

    public void setBbtime(String bbtime) {
        this.bbtime = bbtime;
    }

    public String getProtectiondays() {
        return protectiondays;
    }

    public void setProtectiondays(String protectiondays) {
        this.protectiondays = protectiondays;
    }

    public String getFaid() {
        return faid;
    }

    public void setFaid(String faid) {
        this.faid = faid;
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

    /**
     * The getter capitalizes the H even though the field starts lowercase.
     */
    public String getHidenNumbb() {
        return hidenNumbb;
    }

    public void setHidenNumbb(String hidenNumbb) {
        this.hidenNumbb = hidenNumbb;
    }

    public String getCommissionpoints2() {
        return Commissionpoints2;
    }

    public void setCommissionpoints2(String commissionpoints2) {
        Commissionpoints2 = commissionpoints2;
    }

    public String getIshw() {
        return ishw;
    }

    public void setIshw(String ishw) {
        this.ishw = ishw;
    }

    public String getYjd() {
        return yjd;
    }

    public void setYjd(String yjd) {
        this.yjd = yjd;
    }

    public String getHotLineTel() {
        return HotLineTel;
    }

    public void setHotLineTel(String hotLineTel) {
        HotLineTel = hotLineTel;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public String getFzsAddr() {
        return FzsAddr;
    }

    public void setFzsAddr(String fzsAddr) {
        FzsAddr = fzsAddr;
    }

}
