/*
 * Holds one search hit: text fields for the place and its region, a latitude and longitude as
 * doubles, and a boolean flag, all read under JSON keys equal to their names.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;
import java.io.Serializable;

/**
 * 地点搜索结果
 */
public class SearchLoctionModel implements Serializable {
    @JsonInject("Id")
    private String Id;
    @JsonInject("Title")
    private String Title;
    @JsonInject("Address")
    private String Address;
    @JsonInject("Province")
    private String Province;
    @JsonInject("City")
    private String City;
    @JsonInject("Area")
    private String Area;
    /**
     * Primitive doubles read 0.0 when never set, so an unset position looks the same as the point
     * at latitude 0, longitude 0.
     */
    @JsonInject("Lat")
    private double Lat;
    @JsonInject("Lon")
    private double Lon;
    /**
     * A plain flag, false until set. Nothing here clears it on other results, so keeping only one
     * checked entry in a list is the caller's job.
     */
    @JsonInject("Check")
    private boolean Check;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double Lat) {
        this.Lat = Lat;
    }

    public double getLon() {
        return Lon;
    }

    public void setLon(double Lon) {
        this.Lon = Lon;
    }

    public boolean isCheck() {
        return Check;
    }

    public void setCheck(boolean Check) {
        this.Check = Check;
    }
}
