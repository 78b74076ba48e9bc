/*
 * Holds two strings, uploadUrl and source, and is Serializable so the whole object can be passed
 * around.
 */
package com.evlenor.model;

import java.io.Serializable;

public class ConfigOfMaidian implements Serializable{
    String uploadUrl;
    String source;

    public String getUploadUrl() {
        return uploadUrl;
    }

    /**
     * Each setter returns this instance, so a config can be built in one expression with chained
     * setUploadUrl and setSource calls.
     */
    public ConfigOfMaidian setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
        return this;
    }

    public String getSource() {
        return source;
    }

    public ConfigOfMaidian setSource(String source) {
        this.source = source;
        return this;
    }
}
