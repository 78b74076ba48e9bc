/*
 * A Serializable log entry holding type, message, creator, creation date and a YuYueAdd value, all
 * as Strings. Each field carries one JsonInject key equal to its field name.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

public class FollowLog implements Serializable{
    @JsonInject("LogType")
    private String LogType;
    @JsonInject("Msg")
    private String Msg;
    @JsonInject("CreateBy")
    private String CreateBy;
    /**
     * CreateDate is kept as raw text, so sorting entries by it gives date order only when the text
     * uses a fixed-width pattern.
     */
    @JsonInject("CreateDate")
    private String CreateDate;
    @JsonInject("YuYueAdd")
    private String YuYueAdd;

    public String getLogType() {
        return LogType;
    }

    public void setLogType(String logType) {
        LogType = logType;
    }

    /**
     * The getter returns the stored message as is, or null when none was set.
     */
    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getYuYueAdd() {
        return YuYueAdd;
    }

    public void setYuYueAdd(String yuYueAdd) {
        YuYueAdd = yuYueAdd;
    }
}
