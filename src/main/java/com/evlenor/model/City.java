package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;
import java.io.Serializable;

/**
 * 城市
 */
public class City implements Serializable {
    @JsonInject("Province")
    private String Province;
    @JsonInject("City")
    private String City;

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
}
