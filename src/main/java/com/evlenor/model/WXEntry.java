/*
 * Holds the six fields of a WeChat OAuth token reply, each a String read under the snake case key
 * the reply uses.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;
import java.io.Serializable;

/**
 * 微信授权结果
 */
public class WXEntry implements Serializable {
    @JsonInject("access_token")
    private String access_token;
    /**
     * Even expires_in is a String, so any expiry check has to parse it first. Nothing here records
     * when the token was received.
     */
    @JsonInject("expires_in")
    private String expires_in;
    @JsonInject("refresh_token")
    private String refresh_token;
    @JsonInject("openid")
    private String openid;
    @JsonInject("scope")
    private String scope;
    /**
     * Null unless set, like every field here.
     */
    @JsonInject("unionid")
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
