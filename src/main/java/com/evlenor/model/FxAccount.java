/*
 * A Serializable account record in which each field's JsonInject lists the key spellings it
 * accepts, mostly a capitalized and a lower-case form. Every value, including isSelected, is a
 * String. Fields and accessors are declared in mixed order, which has no effect.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

public class FxAccount  implements Serializable{
    /**
     * Field names id and name are lower case, while their annotations accept both "Id" and "id",
     * and "Name" and "name".
     */
    @JsonInject({"Id", "id"})
    private String id;
    @JsonInject({"Name", "name"})
    private String name;

    public String getIDCardNo() {
        return IDCardNo;
    }

    public void setIDCardNo(String IDCardNo) {
        this.IDCardNo = IDCardNo;
    }

    /**
     * IDCardNo accepts only this one spelling.
     */
    @JsonInject(value =  "IDCardNo" )
    private String IDCardNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * Returns text, not a boolean, so callers compare the string and get null when it is unset.
     */
    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }
    @JsonInject(value =  {"Role","role"})
    private String Role;
    /**
     * UserId accepts "UserId" and "Userid" but not the camel form "userId".
     */
    @JsonInject(value =  {"UserId","Userid"})
    private String UserId;
    /**
     * isSelected has a single key.
     */
    @JsonInject("isSelected")
    private String isSelected;
    /**
     * CardPic, JoinStatus and HandTel each accept a capitalized and a lower-camel key.
     */
    @JsonInject({"CardPic","cardPic"})
    private String CardPic;
    @JsonInject({"JoinStatus","joinStatus"})
    private String JoinStatus;
    @JsonInject({"HandTel","handTel"})
    private String HandTel;

    public String getCardPic() {
        return CardPic;
    }

    public void setCardPic(String cardPic) {
        CardPic = cardPic;
    }

    public String getJoinStatus() {
        return JoinStatus;
    }

    public void setJoinStatus(String joinStatus) {
        JoinStatus = joinStatus;
    }

    public String getHandTel() {
        return HandTel;
    }

    public void setHandTel(String handTel) {
        HandTel = handTel;
    }
}
