/*
 * Holds a user's union ID, head image URL and nickname. Each field is tied by @JsonInject to a
 * lowercase key that differs from the field's own name, for example "nickname" for CstName.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

public class WXperson implements Serializable {
    @JsonInject(value = "unionid")
    private String UnionID; //用户联合ID
    @JsonInject(value = "headimgurl")
    private String headImg; //用户头像
    @JsonInject(value = "nickname")
    private String CstName; //用户昵称

    public String getUnionID() {
        return UnionID;
    }

    public void setUnionID(String unionID) {
        UnionID = unionID;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCstName() {
        return CstName;
    }

    public void setCstName(String cstName) {
        CstName = cstName;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null value prints as 'null'.
        return "WXperson{" +
                "UnionID='" + UnionID + '\'' +
                ", headImg='" + headImg + '\'' +
                ", CstName='" + CstName + '\'' +
                '}';
    }
}
