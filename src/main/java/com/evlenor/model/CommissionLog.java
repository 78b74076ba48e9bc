/*
 * Plain holder for one commission log entry, with no logic beyond getters and setters; every field
 * is a String that stays null until it is set.
 */
package com.evlenor.model;

public class CommissionLog {

    private String Id;
    private String RoomId;
    private String CstId;
    private String CstName;
    private String Memo;
    private String CreatedBy;
    private String CreatedDate;
    private String CreatedName;
    private String LogType;
    private String KeyId;

    public String getId() {
        return Id;
    }

    /**
     * Each setter's parameter has exactly the field's name, so the this. prefix is what makes the
     * assignment reach the field; without it the parameter would only be assigned to itself.
     */
    public void setId(String Id) {
        this.Id = Id;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String RoomId) {
        this.RoomId = RoomId;
    }

    public String getCstId() {
        return CstId;
    }

    public void setCstId(String CstId) {
        this.CstId = CstId;
    }

    public String getCstName() {
        return CstName;
    }

    public void setCstName(String CstName) {
        this.CstName = CstName;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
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

    public String getCreatedName() {
        return CreatedName;
    }

    public void setCreatedName(String CreatedName) {
        this.CreatedName = CreatedName;
    }

    public String getLogType() {
        return LogType;
    }

    public void setLogType(String LogType) {
        this.LogType = LogType;
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String KeyId) {
        this.KeyId = KeyId;
    }

}
