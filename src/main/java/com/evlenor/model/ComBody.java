/*
 * Request body carrying a company id, user id, client id, room id and commission state, with a
 * fastjson @JSONField key on each getter.
 */
package com.evlenor.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ComBody {
    public ComBody() {
        // Delegates with a null commission state. Because fastjson leaves out null fields by
        // default, the state key is then absent from the output.
        this(null);
    }

    public ComBody(Integer commissionState) {
        this.CommissionState = commissionState;
        // Fills CompanyId and UserId from the current User when one is returned; with no user both
        // stay null. Cstid and RoomId are always left for the caller's setters.
        User user = User.getUser();
        if (user != null) {
            this.CompanyId = user.getCompanyID();
            this.UserId = user.getUserID();
        }
    }

    private String CompanyId;
    private String UserId;
    private String Cstid;
    private String RoomId;
    private Integer CommissionState;

    @JSONField(name = "CompanyId")
    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    @JSONField(name = "UserId")
    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    @JSONField(name = "Cstid")
    public String getCstid() {
        return Cstid;
    }

    public void setCstid(String cstid) {
        Cstid = cstid;
    }

    @JSONField(name = "RoomId")
    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    @JSONField(name = "CommissionState")
    public Integer getCommissionState() {
        return CommissionState;
    }

    public void setCommissionState(Integer commissionState) {
        CommissionState = commissionState;
    }
}
