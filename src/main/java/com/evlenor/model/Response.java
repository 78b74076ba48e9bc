/*
 * Holds the outer envelope of a reply as three Strings. The data part stays raw text for the
 * caller to parse into its own model.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;
import java.io.Serializable;

/**
 * 接口应答：ret 为 "0" 表示成功，err 为错误信息，package 为数据
 */
public class Response implements Serializable {
    @JsonInject("ret")
    private String ret;
    @JsonInject("err")
    private String err;
    /**
     * The JSON key is package, a Java keyword that cannot be a field name, so the field is called
     * pack.
     */
    @JsonInject("package")
    private String pack;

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

    public String getPackage() {
        return pack;
    }

    public void setPackage(String pack) {
        this.pack = pack;
    }
}
