/*
 * Holds one intent customer record as strings, for data binding and fastjson. Every getter except
 * getIsSelected carries @Bindable, which gives it a generated binding id, and @JSONField, which
 * pins its JSON name to the capitalized field name. Setters assign the field without
 * notifyPropertyChanged, so a bound view shows a new value only when the binding is re-evaluated.
 */
package com.evlenor.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;

public class IntentClient extends BaseObservable {

    protected String UserId;
    protected String Name;
    protected String CstUserId;
    protected String HandTel;
    protected String IntentCstId;
    protected String HideCstUserId;
    /**
     * IsBind is a String, so a flag check compares text rather than a boolean.
     */
    protected String IsBind;
    /**
     * IsSelected has neither annotation, so fastjson names it from the getter by its default rule
     * and it gets no binding id.
     */
    protected String IsSelected;

    @Bindable
    @JSONField(name = "UserId")
    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    @Bindable
    @JSONField(name = "Name")
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @Bindable
    @JSONField(name = "CstUserId")
    public String getCstUserId() {
        return CstUserId;
    }

    public void setCstUserId(String cstUserId) {
        CstUserId = cstUserId;
    }

    @Bindable
    @JSONField(name = "HandTel")
    public String getHandTel() {
        return HandTel;
    }

    public void setHandTel(String handTel) {
        HandTel = handTel;
    }

    @Bindable
    @JSONField(name = "IntentCstId")
    public String getIntentCstId() {
        return IntentCstId;
    }

    public void setIntentCstId(String intentCstId) {
        IntentCstId = intentCstId;
    }

    @Bindable
    @JSONField(name = "HideCstUserId")
    public String getHideCstUserId() {
        return HideCstUserId;
    }

    public void setHideCstUserId(String hideCstUserId) {
        HideCstUserId = hideCstUserId;
    }

    @Bindable
    @JSONField(name = "IsBind")
    public String getIsBind() {
        return IsBind;
    }

    public void setIsBind(String isBind) {
        IsBind = isBind;
    }

    public String getIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(String isSelected) {
        IsSelected = isSelected;
    }
}
