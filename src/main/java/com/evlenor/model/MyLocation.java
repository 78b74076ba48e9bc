/*
 * Keeps two shared locations in static fields. The chosen one is mirrored into SharedPreferences
 * as fastjson text under the key MyLocation; the located one lives only in memory. Instances are
 * plain holders whose seven String fields fastjson writes and reads through the accessors.
 */
package com.evlenor.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.util.SharedPreferenceUtils;
import com.evlenor.frame.MyApplication;

import java.io.Serializable;

/**
 * 位置：getMyLocation 为当前选择的城市（保存在本地），getMyRealLocation 为最近一次定位结果
 */
public class MyLocation implements Serializable {
    /**
     * In-memory cache of the stored value. Once loaded, reads skip SharedPreferences until
     * setMyLocation replaces it.
     */
    private static MyLocation myLocation;
    /**
     * Never written to preferences, so it is null again after the process restarts.
     */
    private static MyLocation myRealLocation;

    private String province;
    private String city;
    private String district;
    private String town;
    private String address;
    private String lat;
    private String log;

    /**
     * 未选择过城市时为空的位置，不为 null
     */
    public static MyLocation getMyLocation() {
        // With nothing stored, the result is a new location whose province and city are "" and
        // whose other fields are null. This fallback is cached but not written back to
        // preferences.
        if (myLocation == null) {
            String json = SharedPreferenceUtils.getPrefString(MyApplication.ctx, "MyLocation");
            myLocation = TextUtils.isEmpty(json) ? null : JSON.parseObject(json, MyLocation.class);
            if (myLocation == null) {
                myLocation = new MyLocation();
                myLocation.setProvince("");
                myLocation.setCity("");
            }
        }
        // Returns the shared instance, so changing it affects later calls, but the change reaches
        // preferences only through setMyLocation.
        return myLocation;
    }

    public static void setMyLocation(MyLocation location) {
        myLocation = location;
        // Passing null clears the stored text to "" and empties the cache, so the next get
        // rebuilds the empty fallback.
        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "MyLocation", location == null ? "" : JSON.toJSONString(location));
    }

    // 未定位成功时为 null
    public static MyLocation getMyRealLocation() {
        return myRealLocation;
    }

    public static void setMyRealLocation(MyLocation location) {
        myRealLocation = location;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }
}
