/*
 * Serializable holder for one room entry. It has nine String fields, each tagged with a single
 * @JsonInject key equal to its own name, and getters and setters that store and return the values
 * unchanged. It extends Node.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

public class BXRoomDetailList extends Node implements Serializable {

    /**
     * Commission, area and price are text, so parse them before comparing or summing; sorted as
     * Strings, "90" comes after "120".
     */
    @JsonInject("commission")
    private String commission;//佣金
    @JsonInject("floorArea")
    private String floorArea;//楼层面积
    @JsonInject("floorPrice")
    private String floorPrice;//楼层总价
    @JsonInject("house")
    private String house;
    /**
     * processId, roomId and sourceId are separate ids; the class never links them or checks one
     * against another.
     */
    @JsonInject("processId")
    private String processId;//记录单号
    @JsonInject("roomAddr")
    private String roomAddr;//房号
    @JsonInject("roomId")
    private String roomId;
    /**
     * Free text; no set of allowed status values is checked here.
     */
    @JsonInject("roomStatus")
    private String roomStatus;//楼层状态
    @JsonInject("sourceId")
    private String sourceId;

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getFloorArea() {
        return floorArea;
    }

    public void setFloorArea(String floorArea) {
        this.floorArea = floorArea;
    }

    public String getFloorPrice() {
        return floorPrice;
    }

    public void setFloorPrice(String floorPrice) {
        this.floorPrice = floorPrice;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getRoomAddr() {
        return roomAddr;
    }

    public void setRoomAddr(String roomAddr) {
        this.roomAddr = roomAddr;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

}
