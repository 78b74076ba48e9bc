/*
 * Carries one project detail response as a tree. The top object holds a single AreaInfo and a list
 * of AreaAlbumInfo groups, and each group holds PosterData entries with one image path. Every
 * field carries a JsonInject key spelled exactly like the field. Every class in the tree
 * implements Serializable, which Java requires of each nested object before the whole model can be
 * written into a Bundle or stream. Accessors do no checks and no copies.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;
import java.util.List;

/**
 * 项目详情：项目信息与海报相册（Type 301~305 各一组图片）
 */
public class AreaDetailModel implements Serializable {

    /**
     * Null until set, so code reading the detail page has to allow for a missing AreaInfo object.
     */
    @JsonInject("AreaInfo")
    private AreaInfo AreaInfo;
    /**
     * The setter stores the caller's list itself, so later changes to that list show through
     * getAreaAlbumInfo. The list's own class must also be Serializable for the model to serialize,
     * as ArrayList is.
     */
    @JsonInject("AreaAlbumInfo")
    private List<AreaAlbumInfo> AreaAlbumInfo;

    public AreaInfo getAreaInfo() {
        return AreaInfo;
    }

    public void setAreaInfo(AreaInfo AreaInfo) {
        this.AreaInfo = AreaInfo;
    }

    public List<AreaAlbumInfo> getAreaAlbumInfo() {
        return AreaAlbumInfo;
    }

    public void setAreaAlbumInfo(List<AreaAlbumInfo> AreaAlbumInfo) {
        this.AreaAlbumInfo = AreaAlbumInfo;
    }

    /**
     * Flat record of the project's text fields. All fifteen are Strings, including prices and
     * areas, so no number parsing or formatting happens here.
     */
    public static class AreaInfo implements Serializable {
        @JsonInject("AreaId")
        private String AreaId;
        @JsonInject("AreaName")
        private String AreaName;
        @JsonInject("ShowAreaName")
        private String ShowAreaName;
        @JsonInject("City")
        private String City;
        @JsonInject("Address")
        private String Address;
        @JsonInject("LpPic")
        private String LpPic;
        /**
         * Two price fields are kept side by side, and neither is derived from the other here; each
         * holds whatever text it was given.
         */
        @JsonInject("AveragePrice")
        private String AveragePrice;
        @JsonInject("AveragePriceJoin")
        private String AveragePriceJoin;
        @JsonInject("AreaIntervalJoin")
        private String AreaIntervalJoin;
        @JsonInject("ConsultPrice")
        private String ConsultPrice;
        @JsonInject("HuxingType")
        private String HuxingType;
        @JsonInject("HxArea")
        private String HxArea;
        @JsonInject("Title")
        private String Title;
        @JsonInject("Content")
        private String Content;
        /**
         * Uses the same key name, ShareUrl, as CShareLinkEntity, but nothing here copies one into
         * the other.
         */
        @JsonInject("ShareUrl")
        private String ShareUrl;

        public String getAreaId() {
            return AreaId;
        }

        public void setAreaId(String AreaId) {
            this.AreaId = AreaId;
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

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getLpPic() {
            return LpPic;
        }

        public void setLpPic(String LpPic) {
            this.LpPic = LpPic;
        }

        public String getAveragePrice() {
            return AveragePrice;
        }

        public void setAveragePrice(String AveragePrice) {
            this.AveragePrice = AveragePrice;
        }

        public String getAveragePriceJoin() {
            return AveragePriceJoin;
        }

        public void setAveragePriceJoin(String AveragePriceJoin) {
            this.AveragePriceJoin = AveragePriceJoin;
        }

        public String getAreaIntervalJoin() {
            return AreaIntervalJoin;
        }

        public void setAreaIntervalJoin(String AreaIntervalJoin) {
            this.AreaIntervalJoin = AreaIntervalJoin;
        }

        public String getConsultPrice() {
            return ConsultPrice;
        }

        public void setConsultPrice(String ConsultPrice) {
            this.ConsultPrice = ConsultPrice;
        }

        public String getHuxingType() {
            return HuxingType;
        }

        public void setHuxingType(String HuxingType) {
            this.HuxingType = HuxingType;
        }

        public String getHxArea() {
            return HxArea;
        }

        public void setHxArea(String HxArea) {
            this.HxArea = HxArea;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String ShareUrl) {
            this.ShareUrl = ShareUrl;
        }
    }

    /**
     * One album group: the Type string labels the group and Data lists its images.
     */
    public static class AreaAlbumInfo implements Serializable {
        /**
         * Kept as a String, so matching a group means comparing text such as "301", not numbers.
         */
        @JsonInject("Type")
        private String Type;
        /**
         * Null unless set. The setter keeps the caller's list reference as is.
         */
        @JsonInject("Data")
        private List<PosterData> Data;

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public List<PosterData> getData() {
            return Data;
        }

        public void setData(List<PosterData> Data) {
            this.Data = Data;
        }
    }

    /**
     * Single-field wrapper, so each image entry maps to one JSON object with an ImgRelUrl key.
     */
    public static class PosterData implements Serializable {
        @JsonInject("ImgRelUrl")
        private String ImgRelUrl;

        public String getImgRelUrl() {
            return ImgRelUrl;
        }

        public void setImgRelUrl(String ImgRelUrl) {
            this.ImgRelUrl = ImgRelUrl;
        }
    }
}
