/*
 * Holds one image entry with its ids, image URL, title and link values, all as strings read from
 * JSON through JsonInject.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ScreenPictureUrl implements Serializable {
    /**
     * The JSON keys here are capitalised while the fields are not, so the annotation values carry
     * the spelling the payload uses.
     */
    @JsonInject(value = "ActivityId")
    private String activityId;
    @JsonInject(value = "RecordId")
    private String recordId;
    @JsonInject(value = "ImgUrl")
    private String imgUrl;
    /**
     * Link and AndroidLink arrive under separate keys and are stored independently; LinkType is a
     * third, independent string.
     */
    @JsonInject(value = "Link")
    private String link;
    @JsonInject(value = "Title")
    private String title;
    @JsonInject(value = "LinkType")
    private String linkType;
    @JsonInject(value = "AndroidLink")
    private String androidLink;

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getAndroidLink() {
        return androidLink;
    }

    public void setAndroidLink(String androidLink) {
        this.androidLink = androidLink;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
