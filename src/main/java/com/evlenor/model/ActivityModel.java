/*
 * Plain data holder with three String fields, each tagged with a single @JsonInject key. The
 * getters and setters store and return the values unchanged, with no checks, and the class extends
 * Node and is Serializable.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

public class ActivityModel extends Node implements Serializable {

    @JsonInject("BgImgUrl")
    private String BgImgUrl;
    /**
     * Total is kept as text, so a caller must parse it before doing arithmetic or comparing sizes.
     */
    @JsonInject("Total")
    private String Total;
    @JsonInject("InviteUrl")
    private String InviteUrl;


    public String getBgImgUrl() {
        return BgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        BgImgUrl = bgImgUrl;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public String getInviteUrl() {
        return InviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        InviteUrl = inviteUrl;
    }

}
