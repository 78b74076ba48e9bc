/*
 * Represents one room in a building: area, building, room number, status, sizes and prices, all
 * held as strings. A nested RoomMsgModelBean carries the same room data for Gson. The outer class
 * extends BaseObservable and is Serializable, but no property is @Bindable and no setter notifies,
 * so bound views do not refresh on set. The nested bean uses @SerializedName to map the keys
 * areaName, roomId, room, bldArea, roomStatus and stair onto its X-suffixed fields, while its
 * other fields match keys by their own names.
 */
package com.evlenor.model;

import android.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the set of fields changes the computed one and
 * older serialized rooms stop loading.
 */
public class House extends BaseObservable implements Serializable {

    /*
     "AreaName":"5号楼",
     "BldArea":0,
     "BldId":"01-02-01--0000000",
     "BldName":"5号楼",
     "CreateDate":null,
     "InArea":"45.00",
     "RewdNum":0,
     "Room":"2302",
     "RoomStatus":"N",
     "UnitPrice":"0.00",
     "ZqTotal":"45.00"
    * */
    protected String areaName;
    /**
     * Fields are a mix of protected and private: subclasses can reach areaName, bldArea, room,
     * roomStatus, roomId and stair directly, but must use the accessors for the rest.
     */
    protected String bldArea;
    protected String room;
    protected String roomStatus;
    private String bldName;
    private String bldId;
    /**
     * Sizes and prices, such as the sample "45.00", are text, so arithmetic needs a parse that
     * handles null and malformed values.
     */
    private String inArea;
    private String unitPrice;
    private String zqTotal;
    protected String roomId;
    protected String stair;
    /**
     * unitNo has no counterpart in the nested bean, and the sample above does not list it.
     */
    private String unitNo;

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public String getStair() {
        return stair;
    }

    public void setStair(String stair) {
        this.stair = stair;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getBldArea() {
        return bldArea;
    }
    public void setBldArea(String bldArea) {
        this.bldArea = bldArea;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getBldId() {
        return bldId;
    }

    public void setBldId(String bldId) {
        this.bldId = bldId;
    }

    public String getBldName() {
        return bldName;
    }

    public void setBldName(String bldName) {
        this.bldName = bldName;
    }

    public String getInArea() {
        return inArea;
    }

    public void setInArea(String inArea) {
        this.inArea = inArea;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getZqTotal() {
        return zqTotal;
    }

    public void setZqTotal(String zqTotal) {
        this.zqTotal = zqTotal;
    }

    /**
     * Not Serializable and not a BaseObservable, unlike the outer class, so it cannot be passed as
     * a Serializable Intent extra.
     */
    public static class RoomMsgModelBean {
        /**
         * The X suffix is only the Java name, and Gson reads and writes the key areaName. Renaming
         * the field leaves the JSON unchanged, but editing the annotation value changes which key
         * is used.
         */
        @SerializedName("areaName")
        private String areaNameX;
        private String bldName;
        private String bldId;
        @SerializedName("roomId")
        private String roomIdX;
        @SerializedName("room")
        private String roomX;
        @SerializedName("bldArea")
        private String bldAreaX;
        /**
         * No annotation, so Gson uses the field name inArea as the key.
         */
        private String inArea;
        @SerializedName("roomStatus")
        private String roomStatusX;
        private String unitPrice;
        private String zqTotal;
        @SerializedName("stair")
        private String stairX;

        public String getStairX() {
            return stairX;
        }

        public void setStairX(String stairX) {
            this.stairX = stairX;
        }

        public String getAreaNameX() {
            return areaNameX;
        }

        public void setAreaNameX(String areaNameX) {
            this.areaNameX = areaNameX;
        }

        public String getBldName() {
            return bldName;
        }

        public void setBldName(String bldName) {
            this.bldName = bldName;
        }

        public String getBldId() {
            return bldId;
        }

        public void setBldId(String bldId) {
            this.bldId = bldId;
        }

        public String getRoomIdX() {
            return roomIdX;
        }

        public void setRoomIdX(String roomIdX) {
            this.roomIdX = roomIdX;
        }

        public String getRoomX() {
            return roomX;
        }

        public void setRoomX(String roomX) {
            this.roomX = roomX;
        }

        public String getBldAreaX() {
            return bldAreaX;
        }

        public void setBldAreaX(String bldAreaX) {
            this.bldAreaX = bldAreaX;
        }

        public String getInArea() {
            return inArea;
        }

        public void setInArea(String inArea) {
            this.inArea = inArea;
        }

        public String getRoomStatusX() {
            return roomStatusX;
        }

        public void setRoomStatusX(String roomStatusX) {
            this.roomStatusX = roomStatusX;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getZqTotal() {
            return zqTotal;
        }

        public void setZqTotal(String zqTotal) {
            this.zqTotal = zqTotal;
        }
    }
}
