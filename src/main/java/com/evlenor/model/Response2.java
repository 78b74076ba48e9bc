/*
 * Same envelope as Response, but with the data already typed as T, and its fields carry no
 * JsonInject keys. Serializing an instance also requires T to be Serializable.
 */
package com.evlenor.model;

import java.io.Serializable;

/**
 * 接口应答，package 为解析好的数据
 */
public class Response2<T> implements Serializable {
    private String ret;
    private String err;
    private T pack;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public T getPackage() {
        return pack;
    }

    public void setPackage(T pack) {
        this.pack = pack;
    }
}
