/*
 * Holds a province, a city and a sort key, each a String read under the JSON key of the same name.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;
import java.io.Serializable;

/**
 * 城市，NameSort 为拼音首字母
 */
public class City implements Serializable {
    @JsonInject("Province")
    private String Province;
    @JsonInject("City")
    private String City;
    /**
     * Stored as given. Nothing in this class fills it from City, so any list sorted by it depends
     * on whoever sets it.
     */
    @JsonInject("NameSort")
    private String NameSort;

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

    public String getNameSort() {
        return NameSort;
    }

    public void setNameSort(String NameSort) {
        this.NameSort = NameSort;
    }
}
