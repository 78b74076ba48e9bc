/*
 * A key and value pair set once in the constructor; with no setters, neither changes afterwards.
 */
package com.evlenor.model;

/**
 * 一行信息：名称与内容
 */
public class Info {
    private String key;
    private String value;

    public Info(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
