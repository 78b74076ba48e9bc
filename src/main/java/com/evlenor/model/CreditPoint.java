/*
 * A bindable holder for one record of 27 values covering building, area, totals, prices, dates,
 * summaries, discount flags, creator, layout, room and icon fields. It extends BaseObservable, but
 * no getter is marked Bindable and no setter calls notifyPropertyChanged or notifyChange, so bound
 * views see a new value only when some caller triggers notifyChange itself. Its fields and
 * accessors match ExclusiveBuilding's one for one.
 */
package com.evlenor.model;

import android.databinding.BaseObservable;

public class CreditPoint extends BaseObservable {
    private String UseState;
    /**
     * BldArea is an int, so it reads 0 when never set and cannot tell a missing value from a real
     * zero.
     */
    private int BldArea;
    private String BldName;
    private String Ysxkz;
    private String AreaName;
    /**
     * SetTotal is also an int that defaults to 0, with no bounds check in its setter.
     */
    private int SetTotal;
    /**
     * ZsTotal, ZsPrice and DiscountExplain are typed Object. Their getters return whatever was
     * stored, so a caller must check the type with instanceof before casting, or risk a
     * ClassCastException.
     */
    private Object ZsTotal;
    private Object ZsPrice;
    /**
     * HtslDate, StartDate, EndDate and CreatedDate are unparsed strings, and nothing here checks
     * that EndDate falls after StartDate.
     */
    private String HtslDate;
    private String StartDate;
    private String EndDate;
    private String SaleSumary;
    private String Explain;
    private Object DiscountExplain;
    /**
     * IsDisCount, IsDisTotal and IsDisPrice are Strings rather than booleans, so callers test
     * their text and get null when unset.
     */
    private String IsDisCount;
    private String IsDisTotal;
    private String IsDisPrice;
    private String CreatedBy;
    private String CreatedDate;
    private String DetailUrl;
    /**
     * A field named with Chinese characters is a legal Java identifier, and its accessors attach
     * get and set directly in front of the name.
     */
    private String 发布状态;
    private String HuXing;
    private String Room;
    private String Stair;
    private String Icon;
    /**
     * huXingMap starts in lower case, unlike the other fields, yet its accessors are getHuXingMap
     * and setHuXingMap, so the bean property name is huXingMap.
     */
    private String huXingMap;
    private String HtRoomName;

    /**
     * HtRoomName's accessors come first even though its field is declared last; member order has
     * no effect on behaviour.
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
     * Accepts a value of any type, for example an Integer or a String, and later reads must handle
     * whichever type was stored.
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
