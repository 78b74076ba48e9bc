/*
 * Holds a picture URL, a redirect URL, a times value and a type, all as strings filled from JSON
 * through JsonInject.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ScreenOnPictureUrl implements Serializable {
    /**
     * Each annotation lists two spellings of the same key that differ only in the case of the
     * first letter.
     */
    @JsonInject(value = { "PictureUrl", "pictureUrl" })
    private String pictureUrl;
    @JsonInject(value = { "RedirectUrl", "redirectUrl" })
    private String redirectUrl;
    /**
     * times is text, so it needs parsing before any numeric use.
     */
    @JsonInject(value = { "Times", "times" })
    private String times;
    @JsonInject(value = { "Type", "type" })
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

}
