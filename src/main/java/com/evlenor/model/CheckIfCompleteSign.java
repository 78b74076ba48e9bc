/*
 * Serializable Node holding four boolean flags, each tagged with one @JsonInject key and read and
 * written through is and set accessors.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

public class CheckIfCompleteSign extends Node implements Serializable {

    /**
     * These are primitive booleans, so a flag that is never set reads false rather than null.
     */
    @JsonInject("IsWXSign")
    private boolean IsWXSign;
    @JsonInject("IsBankSign")
    private boolean IsBankSign;
    @JsonInject("IsBindCard")
    private boolean IsBindCard;
    @JsonInject("IsCertification")
    private boolean IsCertification;

    /**
     * The accessors drop the Is prefix, so the field IsWXSign is read by isWXSign and written by
     * setWXSign, and bean-style property names come out as WXSign.
     */
    public boolean isWXSign() {
        return IsWXSign;
    }

    public void setWXSign(boolean WXSign) {
        IsWXSign = WXSign;
    }

    public boolean isBankSign() {
        return IsBankSign;
    }

    public void setBankSign(boolean bankSign) {
        IsBankSign = bankSign;
    }

    public boolean isBindCard() {
        return IsBindCard;
    }

    public void setBindCard(boolean bindCard) {
        IsBindCard = bindCard;
    }

    public boolean isCertification() {
        return IsCertification;
    }

    public void setCertification(boolean certification) {
        IsCertification = certification;
    }

}
