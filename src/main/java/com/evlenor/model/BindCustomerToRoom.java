/*
 * Bindable holder that pairs a list of String ids with one room record id and one user id, using
 * plain accessors that do not notify observers of changes.
 */
package com.evlenor.model;

import android.databinding.BaseObservable;

import java.util.ArrayList;

public class BindCustomerToRoom extends BaseObservable {

    protected ArrayList<String> IntentCstIdLsit;
    protected String ZsRoomRecordId;
    protected String UserId;

    /**
     * Returns the stored ArrayList itself, not a copy, so a caller's edits change this object's
     * list.
     */
    public ArrayList<String> getIntentCstIdLsit() {
        return IntentCstIdLsit;
    }

    public void setIntentCstIdLsit(ArrayList<String> intentCstIdLsit) {
        IntentCstIdLsit = intentCstIdLsit;
    }

    public String getZsRoomRecordId() {
        return ZsRoomRecordId;
    }

    public void setZsRoomRecordId(String zsRoomRecordId) {
        ZsRoomRecordId = zsRoomRecordId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

}
