/*
 * Holds one intended client's ids, name and handset number for Android data binding and fastjson,
 * with each getter both @Bindable and mapped to a capitalised JSON key equal to its field name.
 * Setters only store the value and call no notifyPropertyChanged, so a bound view shows a new
 * value only after a later rebind or notification.
 */
package com.evlenor.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;

public class IntentClientTo extends BaseObservable {
    /**
     * Protected, so subclasses and same-package classes can change values directly, bypassing the
     * setters.
     */
    protected String UserId;
    protected String Name;
    protected String CstUserId;
    protected String HandTel;
    protected String ZsRoomRecordId;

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
    @JSONField(name = "ZsRoomRecordId")
    public String getZsRoomRecordId() {
        return ZsRoomRecordId;
    }

    public void setZsRoomRecordId(String zsRoomRecordId) {
        ZsRoomRecordId = zsRoomRecordId;
    }
}
