/*
 * Plain bean for one commission record: customer, area, building and room, commission amount and
 * state, actual paid and received amounts, dates and reject details. It carries no JSON
 * annotations. ComMapModel holds a list of these as CommissionMapDetail.
 */
package com.evlenor.model;

public class ComMapList  {
    private String RecordId;
    private String AreaName;
    private String RejectReason;
    private String ContractMsg;
    private String BldName;
    private String Room;
    /**
     * Money amounts are doubles, so sums over many records can show binary rounding, for example
     * 0.1 + 0.2 giving 0.30000000000000004.
     */
    private double CommissionAmount;
    /**
     * CommissionState is a primitive int, so a record whose state was never set reads 0, which
     * cannot be told apart from a real state of 0.
     */
    private int CommissionState;
    private String CurState;
    /**
     * CurState and JyType are kept as raw strings, and this class gives no meaning to their
     * values.
     */
    private String JyType;
    private String CstName;
    private double ActualPayAmount;
    private double ActualReceiveAmount;
    private String SignDate;

    public String getCstName() {
        return CstName;
    }

    public void setCstName(String cstName) {
        CstName = cstName;
    }

    public String getRecordId() {
        return RecordId;
    }

    public void setRecordId(String recordId) {
        RecordId = recordId;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getBldName() {
        return BldName;
    }

    public void setBldName(String bldName) {
        BldName = bldName;
    }

    public String getRoom() {
        return Room;
    }

    public void setRoom(String room) {
        Room = room;
    }

    public double getCommissionAmount() {
        return CommissionAmount;
    }

    public void setCommissionAmount(double commissionAmount) {
        CommissionAmount = commissionAmount;
    }

    public int getCommissionState() {
        return CommissionState;
    }

    public void setCommissionState(int commissionState) {
        CommissionState = commissionState;
    }

    public String getCurState() {
        return CurState;
    }

    public void setCurState(String curState) {
        CurState = curState;
    }

    public String getJyType() {
        return JyType;
    }

    public void setJyType(String jyType) {
        JyType = jyType;
    }

    public double getActualPayAmount() {
        return ActualPayAmount;
    }

    public void setActualPayAmount(double actualPayAmount) {
        ActualPayAmount = actualPayAmount;
    }

    /**
     * RejectTime is declared below its accessors. The order has no effect in Java, but the field
     * is easy to miss when scanning the field list above.
     */
    public String getRejectTime() {
        return RejectTime;
    }

    public void setRejectTime(String rejectTime) {
        RejectTime = rejectTime;
    }

    private String RejectTime;

    public String getRejectReason() {
        return RejectReason;
    }

    public void setRejectReason(String rejectReason) {
        RejectReason = rejectReason;
    }

    public String getContractMsg() {
        return ContractMsg;
    }

    public void setContractMsg(String contractMsg) {
        ContractMsg = contractMsg;
    }

    public double getActualReceiveAmount() {
        return ActualReceiveAmount;
    }

    public void setActualReceiveAmount(double actualReceiveAmount) {
        ActualReceiveAmount = actualReceiveAmount;
    }

    public String getSignDate() {
        return SignDate;
    }

    public void setSignDate(String signDate) {
        SignDate = signDate;
    }
}
