/*
 * A serializable flat record for one project. It holds names in several forms, identifiers, city,
 * address, date text, three doubles, URLs, price and interval text, and two phone fields. Every
 * method is a plain getter or setter with no conversion or checks, so values come back exactly as
 * set. It carries the same fields as ProjectClass.ProjectsBean, plus HotLineTel and minus
 * hidenNumbb. Unlike ProjectsBean, it supports Java serialization.
 */
package com.evlenor.model;

import java.io.Serializable;

public class ProjectWithCar implements Serializable{

	private String areaname;
	private String areaid;
	private String faid;
	private String City;
	/**
	 * A primitive int, so it reads 0 when never set; no range is enforced on it.
	 */
	private int IsIntetion;
	/**
	 * yjdenddate, yjdbgndate and yjd are kept as unparsed strings; nothing here parses them or
	 * compares them.
	 */
	private String yjdenddate;
	private String yjdbgndate;
	private String yjd;
	/**
	 * A second phone field, separate from Tel; neither is ever filled from the other here.
	 */
	private String HotLineTel;
	/**
	 * These three doubles default to 0.0 and are independent; no total is computed from them here.
	 */
	private double hejiyjd;
	private double tuijieyjd;
	private double weihuyjd;
	private String Address;
	private String ShowAreaName;
	private String AreanameEn;
	private String AreanameIn;
	/**
	 * The URL strings come back unchanged, with no format check.
	 */
	private String WeiBookURL;
	private String logourl;
	private String mapurl;
	private String detailUrl;
	/**
	 * AveragePrice, AreaInterval and ApartmentInterval are text, so any ranges or units inside
	 * them are not parsed.
	 */
	private String AveragePrice;
	private String Lables;
	private String AreaInterval;
	private String ApartmentInterval;
	private String Tel;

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

	public String getAddress() {
		return Address;
	}

	public void setAddress(String Address) {
		this.Address = Address;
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

	public String getHotLineTel() {
		return HotLineTel;
	}

	/**
	 * The field name is capitalised and the parameter name is not, so the plain assignment reaches
	 * the field without a this prefix.
	 */
	public void setHotLineTel(String hotLineTel) {
		HotLineTel = hotLineTel;
	}
}
