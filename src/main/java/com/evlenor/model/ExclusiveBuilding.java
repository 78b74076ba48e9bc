/*
 * Holds one record of 27 values in fields identical in name, type and accessors to CreditPoint's,
 * so a change to one class's fields has to be made in the other as well to keep them
 * interchangeable. It extends BaseObservable, but its setters only assign and never call
 * notifyPropertyChanged or notifyChange, so bound layouts refresh only when a caller triggers
 * notifyChange.
 */
package com.evlenor.model;

import android.databinding.BaseObservable;

public class ExclusiveBuilding extends BaseObservable {
    private String UseState;
    /**
     * BldArea is a primitive int that defaults to 0, so an unset area and a zero area look the
     * same.
     */
    private int BldArea;
    private String BldName;
    private String Ysxkz;
    private String AreaName;
    /**
     * SetTotal is likewise an int with a default of 0 and no range check.
     */
    private int SetTotal;
    /**
     * ZsTotal, ZsPrice and DiscountExplain are declared Object, so the getters give back the
     * stored object as is and callers must test its type before casting.
     */
    private Object ZsTotal;
    private Object ZsPrice;
    /**
     * All date fields are kept as raw strings and are never parsed or compared here.
     */
    private String HtslDate;
    private String StartDate;
    private String EndDate;
    private String SaleSumary;
    private String Explain;
    private Object DiscountExplain;
    /**
     * The three IsDis fields are Strings, so a check on them means comparing text and handling
     * null when unset.
     */
    private String IsDisCount;
    private String IsDisTotal;
    private String IsDisPrice;
    private String CreatedBy;
    private String CreatedDate;
    private String DetailUrl;
    /**
     * A Chinese-character identifier; its getter and setter prefix get and set to the name
     * unchanged.
     */
    private String 发布状态;
    private String HuXing;
    private String Room;
    private String Stair;
    private String Icon;
    /**
     * Lower-case huXingMap still maps to getHuXingMap and setHuXingMap under bean naming rules.
     */
    private String huXingMap;
    private String HtRoomName;

    /**
     * HtRoomName's accessors appear first while its field is declared last; declaration order does
     * not matter in Java.
     */
    public String getHtRoomName() {
        return HtRoomName;
    }

    public void setHtRoomName(String htRoomName) {
        HtRoomName = htRoomName;
    }

    public String getUseState() {
        return UseState;
    }

    public void setUseState(String UseState) {
        this.UseState = UseState;
    }

    public int getBldArea() {
        return BldArea;
    }

    public void setBldArea(int BldArea) {
        this.BldArea = BldArea;
    }

    public String getYsxkz() {
        return Ysxkz;
    }

    public void setYsxkz(String Ysxkz) {
        this.Ysxkz = Ysxkz;
    }

    public int getSetTotal() {
        return SetTotal;
    }

    public void setSetTotal(int SetTotal) {
        this.SetTotal = SetTotal;
    }

    public Object getZsTotal() {
        return ZsTotal;
    }

    /**
     * The setter takes any object, for example an Integer or a String, and the getter returns that
     * same object.
     */
    public void setZsTotal(Object ZsTotal) {
        this.ZsTotal = ZsTotal;
    }

    public Object getZsPrice() {
        return ZsPrice;
    }

    public void setZsPrice(Object ZsPrice) {
        this.ZsPrice = ZsPrice;
    }

    public String getHtslDate() {
        return HtslDate;
    }

    public void setHtslDate(String HtslDate) {
        this.HtslDate = HtslDate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getSaleSumary() {
        return SaleSumary;
    }

    public void setSaleSumary(String SaleSumary) {
        this.SaleSumary = SaleSumary;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String Explain) {
        this.Explain = Explain;
    }

    public Object getDiscountExplain() {
        return DiscountExplain;
    }

    public void setDiscountExplain(Object DiscountExplain) {
        this.DiscountExplain = DiscountExplain;
    }

    public String getIsDisCount() {
        return IsDisCount;
    }

    public void setIsDisCount(String IsDisCount) {
        this.IsDisCount = IsDisCount;
    }

    public String getIsDisTotal() {
        return IsDisTotal;
    }

    public void setIsDisTotal(String IsDisTotal) {
        this.IsDisTotal = IsDisTotal;
    }

    public String getIsDisPrice() {
        return IsDisPrice;
    }

    public void setIsDisPrice(String IsDisPrice) {
        this.IsDisPrice = IsDisPrice;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public String get发布状态() {
        return 发布状态;
    }

    public void set发布状态(String 发布状态) {
        this.发布状态 = 发布状态;
    }

    public String getHuXing() {
        return HuXing;
    }

    public void setHuXing(String HuXing) {
        this.HuXing = HuXing;
    }

    public String getRoom() {
        return Room;
    }

    public void setRoom(String Room) {
        this.Room = Room;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public String getStair() {
        return Stair;
    }

    public void setStair(String Stair) {
        this.Stair = Stair;
    }

    public String getBldName() {
        return BldName;
    }

    public void setBldName(String BldName) {
        this.BldName = BldName;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getDetailUrl() {
        return DetailUrl;
    }

    public void setDetailUrl(String DetailUrl) {
        this.DetailUrl = DetailUrl;
    }

    public String getHuXingMap() {
        return huXingMap;
    }

    public void setHuXingMap(String huXingMap) {
        this.huXingMap = huXingMap;
    }
}
