/*
 * Plain holder whose fields are read under JSON keys equal to their names. Accessors only store
 * and return, with no defaults filled in. Being Serializable, an instance can be passed between
 * screens in an Intent extra.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;
import java.io.Serializable;

/**
 * 分享链接：好友与朋友圈的标题内容、图片、默认图
 */
public class CShareLinkEntity implements Serializable {
    @JsonInject("ShareUrl")
    private String ShareUrl;
    /**
     * The ShareTitle/ShareContent pair and the CircleShareTitle/CircleShareContent pair are
     * independent; nothing here falls back from one pair to the other when one is null.
     */
    @JsonInject("ShareTitle")
    private String ShareTitle;
    @JsonInject("ShareContent")
    private String ShareContent;
    @JsonInject("CircleShareTitle")
    private String CircleShareTitle;
    @JsonInject("CircleShareContent")
    private String CircleShareContent;
    @JsonInject("ShareImgUrl")
    private String ShareImgUrl;
    /**
     * Primitive int, so it reads 0 when never set, while every String field here reads null.
     */
    @JsonInject("DefoutDrawable")
    private int DefoutDrawable;
    /**
     * Primitive boolean, so it is false unless set.
     */
    @JsonInject("ShowCircle")
    private boolean ShowCircle;
    /**
     * Both ids are Strings and stay null unless set.
     */
    @JsonInject("AreaId")
    private String AreaId;
    @JsonInject("RoomId")
    private String RoomId;

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String ShareUrl) {
        this.ShareUrl = ShareUrl;
    }

    public String getShareTitle() {
        return ShareTitle;
    }

    public void setShareTitle(String ShareTitle) {
        this.ShareTitle = ShareTitle;
    }

    public String getShareContent() {
        return ShareContent;
    }

    public void setShareContent(String ShareContent) {
        this.ShareContent = ShareContent;
    }

    public String getCircleShareTitle() {
        return CircleShareTitle;
    }

    public void setCircleShareTitle(String CircleShareTitle) {
        this.CircleShareTitle = CircleShareTitle;
    }

    public String getCircleShareContent() {
        return CircleShareContent;
    }

    public void setCircleShareContent(String CircleShareContent) {
        this.CircleShareContent = CircleShareContent;
    }

    public String getShareImgUrl() {
        return ShareImgUrl;
    }

    public void setShareImgUrl(String ShareImgUrl) {
        this.ShareImgUrl = ShareImgUrl;
    }

    public int getDefoutDrawable() {
        return DefoutDrawable;
    }

    public void setDefoutDrawable(int DefoutDrawable) {
        this.DefoutDrawable = DefoutDrawable;
    }

    public boolean isShowCircle() {
        return ShowCircle;
    }

    public void setShowCircle(boolean ShowCircle) {
        this.ShowCircle = ShowCircle;
    }

    public String getAreaId() {
        return AreaId;
    }

    public void setAreaId(String AreaId) {
        this.AreaId = AreaId;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String RoomId) {
        this.RoomId = RoomId;
    }
}
