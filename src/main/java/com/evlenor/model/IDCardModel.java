/*
 * Holds the fields read back from an ID card as four Strings. Its JSON keys are lowercase snake
 * case, unlike the capitalised keys in the other models.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;
import java.io.Serializable;

/**
 * 身份证识别结果
 */
public class IDCardModel implements Serializable {
    @JsonInject("name")
    private String name;
    /**
     * Kept as a String, which keeps leading zeros and any letters intact instead of turning them
     * into a number.
     */
    @JsonInject("id_number")
    private String id_number;
    @JsonInject("address")
    private String address;
    @JsonInject("sex")
    private String sex;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
