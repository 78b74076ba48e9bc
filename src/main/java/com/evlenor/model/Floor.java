package com.evlenor.model;

import android.databinding.BaseObservable;

import java.util.ArrayList;

/**
 * A bindable floor entry made of a stair label, a list of House entries and a selection flag that
 * starts as false. Setters only assign and never notify bindings.
 */
public class Floor extends BaseObservable {
    protected String stair;
    protected ArrayList<House> roomMsgModel;

    /**
     * Returns the stored list itself, not a copy, so edits made through the returned list change
     * this Floor.
     */
    public ArrayList<House> getRoomMsgModel() {
        return roomMsgModel;
    }

    /**
     * Keeps the list given, or null, without copying it.
     */
    public void setRoomMsgModel(ArrayList<House> roomMsgModel) {
        this.roomMsgModel = roomMsgModel;
    }

    public String getStair() {
        return stair;
    }

    public void setStair(String stair) {
        this.stair = stair;
    }

    protected boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
