/*
 * A fixed pair set once in the constructor. It has no setters and, unlike most models here, is not
 * Serializable.
 */
package com.evlenor.model;

/**
 * 户型筛选项：显示名与取值
 */
public class ScreenDoorModel {
    private String name;
    private String value;

    public ScreenDoorModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
