/*
 * Models a titled group of projects: a Title string and a list of nested ProjectsBean entries.
 * Each entry is a flat set of strings, doubles and ints with plain accessors. No method computes
 * or checks anything, and nothing is initialised, so strings and the list start null and numbers
 * start at zero. Neither class implements Serializable, unlike the standalone ProjectWithCar,
 * which holds nearly the same fields.
 */
package com.evlenor.model;

import java.util.List;

public class ProjectClass {

    private String Title;
    /**
     * Starts null, unlike the empty list in ProjectViewModel2, so callers must check it before
     * iterating until setProjects has run.
     */
    private List<ProjectsBean> Projects;
    public void setTitle(String Title) {
        this.Title = Title;
    }
    public String getTitle() {
        return Title;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getProjects. Passing null puts back the unset state.
     */
    public void setProjects(List<ProjectsBean> Projects) {
        this.Projects = Projects;
    }
    public List<ProjectsBean> getProjects() {
        return Projects;
    }

    /**
     * Static, so an entry needs no enclosing ProjectClass instance and can be created and filled
     * on its own. Its fields match ProjectWithCar, except that it lacks HotLineTel and adds
     * hidenNumbb.
     */
    public static class ProjectsBean {

        private String areaname;
        private String areaid;
        private String faid;
        private String City;
        /**
         * IsIntetion and hidenNumbb are primitive ints that default to 0; no accessor reads
         * meaning into their values or bounds them.
         */
        private int IsIntetion;
        /**
         * The two date fields and yjd are held as raw text; nothing here parses them or compares
         * them.
         */
        private String yjdenddate;
        private String yjdbgndate;
        private String yjd;
        /**
         * The three doubles start at 0.0 and are stored independently; no method adds them up or
         * checks one against another.
         */
        private double hejiyjd;
        private double tuijieyjd;
        private double weihuyjd;
        private String Address;
        private String ShowAreaName;
        private String AreanameEn;
        private String AreanameIn;
        /**
         * The URL fields are plain strings with no format check, so any text that is set comes
         * back unchanged.
         */
        private String WeiBookURL;
        private String logourl;
        private String mapurl;
        private String detailUrl;
        /**
         * AveragePrice is text, not a number, so it comes back as received, with none of the
         * decimal formatting Progress applies to its amounts.
         */
        private String AveragePrice;
        private String Lables;
        private String AreaInterval;
        private String ApartmentInterval;
        private String Tel;
        private int hidenNumbb;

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

        public double getHejiyjd() {
            return hejiyjd;
        }

        public void setHejiyjd(double hejiyjd) {
            this.hejiyjd = hejiyjd;
        }

        public double getTuijieyjd() {
            return tuijieyjd;
        }

        public void setTuijieyjd(double tuijieyjd) {
            this.tuijieyjd = tuijieyjd;
        }

        public double getWeihuyjd() {
            return weihuyjd;
        }

        public void setWeihuyjd(double weihuyjd) {
            this.weihuyjd = weihuyjd;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getShowAreaName() {
            return ShowAreaName;
        }

        public void setShowAreaName(String ShowAreaName) {
            this.ShowAreaName = ShowAreaName;
        }

        public String getAreanameEn() {
            return AreanameEn;
        }

        public void setAreanameEn(String AreanameEn) {
            this.AreanameEn = AreanameEn;
        }

        public String getAreanameIn() {
            return AreanameIn;
        }

        public void setAreanameIn(String AreanameIn) {
            this.AreanameIn = AreanameIn;
        }

        public String getWeiBookURL() {
            return WeiBookURL;
        }

        public void setWeiBookURL(String WeiBookURL) {
            this.WeiBookURL = WeiBookURL;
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

        public void setAveragePrice(String AveragePrice) {
            this.AveragePrice = AveragePrice;
        }

        public String getLables() {
            return Lables;
        }

        public void setLables(String Lables) {
            this.Lables = Lables;
        }

        public String getAreaInterval() {
            return AreaInterval;
        }

        public void setAreaInterval(String AreaInterval) {
            this.AreaInterval = AreaInterval;
        }

        public String getApartmentInterval() {
            return ApartmentInterval;
        }

        public void setApartmentInterval(String ApartmentInterval) {
            this.ApartmentInterval = ApartmentInterval;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public int getHidenNumbb() {
            return hidenNumbb;
        }

        public void setHidenNumbb(int hidenNumbb) {
            this.hidenNumbb = hidenNumbb;
        }
    }
}
