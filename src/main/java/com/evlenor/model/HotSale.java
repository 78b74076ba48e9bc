/*
 * Models a response with two parts: FastArea, kept as an untyped Object, and HostSaleArea, a list
 * of HostSaleAreaBean entries with one entry per area. Each bean is a flat holder of strings,
 * ints, a boolean and untyped Objects, and its accessors only read and write the field. Nothing
 * here validates, parses or copies. The list getter returns the stored list itself, so changes
 * made through it alter this object, and keys that are absent leave the Java defaults of null, 0
 * or false.
 */
package com.evlenor.model;

import java.util.List;

public class HotSale {

    /**
     * Typed as Object, so a caller must test the runtime type before casting; it may also be null.
     */
    private Object FastArea;
    /**
     * Null until set, so callers iterating it must guard against null as well as an empty list.
     */
    private List<HostSaleAreaBean> HostSaleArea;

    public Object getFastArea() {
        return FastArea;
    }

    public void setFastArea(Object FastArea) {
        this.FastArea = FastArea;
    }

    public List<HostSaleAreaBean> getHostSaleArea() {
        return HostSaleArea;
    }

    public void setHostSaleArea(List<HostSaleAreaBean> HostSaleArea) {
        this.HostSaleArea = HostSaleArea;
    }

    /**
     * Static nested class, so instances exist without a HotSale and can be built directly by a
     * parser or a test.
     */
    public static class HostSaleAreaBean {
        /**
         * areaid : 43432
         * areaname : 保利东River
         * LpPic : null
         * faid :
         * City : 佛山
         * IsIntetion : 0
         * yjdenddate : 新天地大型活动
         * yjdbgndate : 新天地大型活动
         * yjd : 15
         * hejiyjd : 0
         * tuijieyjd : 16
         * weihuyjd : 60
         * Address : null
         * ShowAreaName : null
         * AreanameEn : null
         * AreanameIn : null
         * WeiBookURL : null
         * mapurl : null
         * detailUrl : null
         * AveragePrice : 1.6万
         * Lables : 临山,地铁商圈
         * AreaInterval : null
         * ApartmentInterval : null
         * Tel : null
         * HidenNumbb : 1
         * RealCity : 佛山
         * HotLineTel : null
         * Rank : 67
         * Count : 0
         * IsDy : true
         * IsWenLv : 0
         * YjdNumber : 99
         * productType : 住宅公寓
         * Province : null
         */

        private String areaid;
        private String areaname;
        /**
         * The field is lower-camel lpPic, while the sample key is LpPic; no annotation here links
         * the two spellings.
         */
        private String lpPic;
        private String faid;
        /**
         * City and RealCity are separate fields. The sample shows the same value in both, but
         * nothing here keeps them in step.
         */
        private String City;
        /**
         * Primitive int, so a missing key and a sent 0 both read as 0.
         */
        private int IsIntetion;
        /**
         * Despite the date-like names, the sample holds free text in both, so treat them as
         * display strings rather than parsing them as dates.
         */
        private String yjdenddate;
        private String yjdbgndate;
        /**
         * yjd is a String, while hejiyjd, tuijieyjd and weihuyjd below are ints. Comparing them
         * means parsing yjd first, for example the sample yjd "15" against tuijieyjd 16.
         */
        private String yjd;
        private int hejiyjd;
        private int tuijieyjd;
        private int weihuyjd;
        /**
         * Object-typed fields such as this one are null in the sample, so the declared type says
         * nothing about what a non-null value will be; check it with instanceof before use.
         */
        private Object Address;
        private Object ShowAreaName;
        private Object AreanameEn;
        private Object AreanameIn;
        private Object WeiBookURL;
        /**
         * logourl does not appear in the sample listing above, so it may stay null for responses
         * shaped like that sample.
         */
        private String logourl;
        private Object mapurl;
        private Object detailUrl;
        /**
         * A display string such as the sample 1.6万, not a number; it cannot be parsed directly as
         * one.
         */
        private String AveragePrice;
        /**
         * All labels are in one string, comma-separated in the sample; nothing here splits it.
         */
        private String Lables;
        private Object AreaInterval;
        private Object ApartmentInterval;
        private Object Tel;
        /**
         * The field is hidenNumbb, while the sample key and the accessor names use HidenNumbb.
         */
        private int hidenNumbb;
        private String RealCity;
        private Object HotLineTel;
        /**
         * Rank and Count are ints that default to 0, so an entry without them sorts or counts as
         * 0.
         */
        private int Rank;
        private int Count;
        /**
         * boolean, so an absent key reads as false.
         */
        private boolean IsDy;
        private int IsWenLv;
        private int YjdNumber;
        /**
         * A String; the sample value is free text rather than a code.
         */
        private String productType;
        private Object Province;

        public String getLpPic() {
            return lpPic;
        }

        public void setLpPic(String lpPic) {
            this.lpPic = lpPic;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public String getAreaid() {
            return areaid;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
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

        public void setCity(String City) {
            this.City = City;
        }

        public int getIsIntetion() {
            return IsIntetion;
        }

        public void setIsIntetion(int IsIntetion) {
            this.IsIntetion = IsIntetion;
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

        public String getYjd() {
            return yjd;
        }

        public void setYjd(String yjd) {
            this.yjd = yjd;
        }

        public int getHejiyjd() {
            return hejiyjd;
        }

        public void setHejiyjd(int hejiyjd) {
            this.hejiyjd = hejiyjd;
        }

        public int getTuijieyjd() {
            return tuijieyjd;
        }

        public void setTuijieyjd(int tuijieyjd) {
            this.tuijieyjd = tuijieyjd;
        }

        public int getWeihuyjd() {
            return weihuyjd;
        }

        public void setWeihuyjd(int weihuyjd) {
            this.weihuyjd = weihuyjd;
        }

        public Object getAddress() {
            return Address;
        }

        public void setAddress(Object Address) {
            this.Address = Address;
        }

        public Object getShowAreaName() {
            return ShowAreaName;
        }

        public void setShowAreaName(Object ShowAreaName) {
            this.ShowAreaName = ShowAreaName;
        }

        public Object getAreanameEn() {
            return AreanameEn;
        }

        public void setAreanameEn(Object AreanameEn) {
            this.AreanameEn = AreanameEn;
        }

        public Object getAreanameIn() {
            return AreanameIn;
        }

        public void setAreanameIn(Object AreanameIn) {
            this.AreanameIn = AreanameIn;
        }

        public Object getWeiBookURL() {
            return WeiBookURL;
        }

        public void setWeiBookURL(Object WeiBookURL) {
            this.WeiBookURL = WeiBookURL;
        }

        public String getLogourl() {
            return logourl;
        }

        public void setLogourl(String logourl) {
            this.logourl = logourl;
        }

        public Object getMapurl() {
            return mapurl;
        }

        public void setMapurl(Object mapurl) {
            this.mapurl = mapurl;
        }

        public Object getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(Object detailUrl) {
            this.detailUrl = detailUrl;
        }

        public String getAveragePrice() {
            return AveragePrice;
        }

        public void setAveragePrice(String AveragePrice) {
            this.AveragePrice = AveragePrice;
        }

        public String getLables() {
            return Lables;
        }

        public void setLables(String Lables) {
            this.Lables = Lables;
        }

        public Object getAreaInterval() {
            return AreaInterval;
        }

        public void setAreaInterval(Object AreaInterval) {
            this.AreaInterval = AreaInterval;
        }

        public Object getApartmentInterval() {
            return ApartmentInterval;
        }

        public void setApartmentInterval(Object ApartmentInterval) {
            this.ApartmentInterval = ApartmentInterval;
        }

        public Object getTel() {
            return Tel;
        }

        public void setTel(Object Tel) {
            this.Tel = Tel;
        }

        public int getHidenNumbb() {
            return hidenNumbb;
        }

        public void setHidenNumbb(int hidenNumbb) {
            this.hidenNumbb = hidenNumbb;
        }

        public String getRealCity() {
            return RealCity;
        }

        public void setRealCity(String RealCity) {
            this.RealCity = RealCity;
        }

        public Object getHotLineTel() {
            return HotLineTel;
        }

        public void setHotLineTel(Object HotLineTel) {
            this.HotLineTel = HotLineTel;
        }

        public int getRank() {
            return Rank;
        }

        public void setRank(int Rank) {
            this.Rank = Rank;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        /**
         * Boolean getter with the is prefix, so bean-style tools see the property as isDy, not
         * IsDy.
         */
        public boolean isIsDy() {
            return IsDy;
        }

        public void setIsDy(boolean IsDy) {
            this.IsDy = IsDy;
        }

        public int getIsWenLv() {
            return IsWenLv;
        }

        public void setIsWenLv(int IsWenLv) {
            this.IsWenLv = IsWenLv;
        }

        public int getYjdNumber() {
            return YjdNumber;
        }

        public void setYjdNumber(int YjdNumber) {
            this.YjdNumber = YjdNumber;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public Object getProvince() {
            return Province;
        }

        public void setProvince(Object Province) {
            this.Province = Province;
        }
    }
}
