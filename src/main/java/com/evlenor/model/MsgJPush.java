/*
 * Holds the payload of one push message as five Strings read under JSON keys equal to their names.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;
import java.io.Serializable;

/**
 * 推送消息：direction 0 打开链接、1 消息中心；msgGroup 2 为佣金消息
 */
public class MsgJPush implements Serializable {
    @JsonInject("Url")
    private String Url;
    /**
     * The codes arrive as text, so a check compares strings such as "0".equals(getDirection()),
     * which also copes with a null value.
     */
    @JsonInject("Direction")
    private String Direction;
    /**
     * Also a String, not a boolean; which text counts as true is decided by the caller.
     */
    @JsonInject("IsNeedLogin")
    private String IsNeedLogin;
    @JsonInject("MsgGroup")
    private String MsgGroup;
    @JsonInject("BatchId")
    private String BatchId;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getDirection() {
        return Direction;
    }

    public void setDirection(String Direction) {
        this.Direction = Direction;
    }

    public String getIsNeedLogin() {
        return IsNeedLogin;
    }

    public void setIsNeedLogin(String IsNeedLogin) {
        this.IsNeedLogin = IsNeedLogin;
    }

    public String getMsgGroup() {
        return MsgGroup;
    }

    public void setMsgGroup(String MsgGroup) {
        this.MsgGroup = MsgGroup;
    }

    public String getBatchId() {
        return BatchId;
    }

    public void setBatchId(String BatchId) {
        this.BatchId = BatchId;
    }
}
