/*
 * Holds one commission record as text fields, mostly plain getters and setters, plus three
 * behaviours: formatting the amount for display, choosing a button status code, and copying the
 * record. getBtnStatus reads UtilTools.isWD() together with CurState, AccountNumber and BillType,
 * so those fields must already be filled for its answer to mean anything. The amount is stored as
 * a string and is parsed to a number only when getCommissionAmountString runs.
 */
package com.evlenor.model;

import android.text.TextUtils;

import com.evlenor.service.UtilTools;

import java.text.DecimalFormat;

/**
 * Cloneable lets clone() rely on Object.clone for a field-by-field copy; every field is a String
 * or a boolean, so the copy and the original share only immutable values and can be changed
 * independently.
 */
public class Commission implements Cloneable{

    private String RecordId;
    private String CurState;
    /**
     * Kept as text so it can hold whatever the server sends; it is parsed only for display, in
     * getCommissionAmountString.
     */
    private String CommissionAmount;//佣金
    private boolean IsDel;
    private String AppealDate;//申诉日期，用作申诉时间
    private String ConfirmDate;//审核通过日期
    private String GiveDate;//发放佣金的日期
    private String PushDate;//消息推送时间
    private String CreateDate;
    private String CreateBy;
    private String CstId;
    private String RoomId;
    private String HtRoomName;
    private String SaleFaId;//签约唯一ID
    private String AreaId;
    private String AreaName;
    private String CstName;
    private String CompanyId;
    private String CompanyName;
    private String Stages;
    private String Type;
    private String AnswerMeno;//接单说明
    private String Total;//交易金额
    private String AccountName;
    private String AccountNumber;
    private String DepositBank;//开户行
    private String TjKind;
    private String AppealReason;
    private String ExpressCertificate;//快递凭证
    private String ExpressCompany;
    private String ExpressNumber;
    private String BillKind;//发票开具方式
    private String BillType;//发票类型
    private String JyType;//结佣类型
    private String RejectTime;//驳回的时间
    private String RejectReason;//驳回的原因
    private String ContractMsg;//签约信息

    public String getAnswerMeno() {
        return AnswerMeno;
    }

    public void setAnswerMeno(String answerMeno) {
        AnswerMeno = answerMeno;
    }

    public String getAppealDate() {
        return AppealDate;
    }

    public void setAppealDate(String appealDate) {
        AppealDate = appealDate;
    }

    public String getAppealReason() {
        return AppealReason;
    }

    public void setAppealReason(String appealReason) {
        AppealReason = appealReason;
    }

    public String getAreaId() {
        return AreaId;
    }

    public void setAreaId(String areaId) {
        AreaId = areaId;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getCommissionAmount() {
        return CommissionAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        CommissionAmount = commissionAmount;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getConfirmDate() {
        return ConfirmDate;
    }

    public void setConfirmDate(String confirmDate) {
        ConfirmDate = confirmDate;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCstId() {
        return CstId;
    }

    public void setCstId(String cstId) {
        CstId = cstId;
    }

    public String getCstName() {
        return CstName;
    }

    public void setCstName(String cstName) {
        CstName = cstName;
    }

    public String getCurState() {
        return CurState;
    }

    public void setCurState(String curState) {
        CurState = curState;
    }

    public String getGiveDate() {
        return GiveDate;
    }

    public void setGiveDate(String giveDate) {
        GiveDate = giveDate;
    }

    public String getHtRoomName() {
        return HtRoomName;
    }

    public void setHtRoomName(String htRoomName) {
        HtRoomName = htRoomName;
    }

    /**
     * The accessors are named isDel and setDel rather than after the field, which matters to any
     * tool that maps properties by accessor name.
     */
    public boolean isDel() {
        return IsDel;
    }

    public void setDel(boolean del) {
        IsDel = del;
    }

    public String getPushDate() {
        return PushDate;
    }

    public void setPushDate(String pushDate) {
        PushDate = pushDate;
    }

    public String getRecordId() {
        return RecordId;
    }

    public void setRecordId(String recordId) {
        RecordId = recordId;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public String getSaleFaId() {
        return SaleFaId;
    }

    public void setSaleFaId(String saleFaId) {
        SaleFaId = saleFaId;
    }

    public String getTjKind() {
        return TjKind;
    }

    public void setTjKind(String tjKind) {
        TjKind = tjKind;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getStages() {
        return Stages;
    }

    public void setStages(String stages) {
        Stages = stages;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public String getDepositBank() {
        return DepositBank;
    }

    public void setDepositBank(String depositBank) {
        DepositBank = depositBank;
    }

    public String getExpressCertificate() {
        return ExpressCertificate;
    }

    public void setExpressCertificate(String expressCertificate) {
        ExpressCertificate = expressCertificate;
    }

    public String getExpressCompany() {
        return ExpressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        ExpressCompany = expressCompany;
    }

    public String getExpressNumber() {
        return ExpressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        ExpressNumber = expressNumber;
    }

    public String getBillKind() {
        return BillKind;
    }

    public void setBillKind(String billKind) {
        BillKind = billKind;
    }

    public String getBillType() {
        return BillType;
    }

    public void setBillType(String billType) {
        BillType = billType;
    }

    public String getJyType() {
        return JyType;
    }

    public void setJyType(String jyType) {
        JyType = jyType;
    }

    public String getRejectTime() {
        return RejectTime;
    }

    public void setRejectTime(String rejectTime) {
        RejectTime = rejectTime;
    }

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

    public String getCommissionAmountString() {
        // The pattern groups thousands and always shows two decimals, for example "1234.5" gives
        // "1,234.50" and "0" gives "0.00"; a null or non-numeric CommissionAmount makes
        // Double.valueOf throw, so call this only once the amount is present.
        DecimalFormat df =   new   java.text.DecimalFormat("#,##0.00");
        return df.format( Double.valueOf(CommissionAmount));
    }

    /**
     * Returns 0 when UtilTools.isWD() is false or CurState is neither "7" nor "2", returns 3 for
     * state "7", and for state "2" returns a value chosen from the payout details below.
     */
    public int getBtnStatus(){
        if (!UtilTools.isWD()) return 0; else{
            if ("7".equals(CurState)) return 3;
            if (!"2".equals(CurState)) return 0;

            // Only state "2" reaches this point. For example, an empty account number gives 2
            // whatever BillType holds, an account number with a null or empty BillType gives 1,
            // and both fields filled gives 0.
            if (TextUtils.isEmpty(AccountNumber)||TextUtils.isEmpty(BillType)){
                // A non-empty account number here means the outer test was passed because BillType
                // is empty, so the record has bank details but no invoice type and returns 1.
                if (AccountNumber !=null && AccountNumber.length()>0){
                    if (TextUtils.isEmpty(BillType)) return 1;
                }
                // Reached whenever AccountNumber is null or empty, regardless of BillType.
                return 2;
            }else{
                return 0;
            }

        }
    }

    @Override
    public Commission clone() {
        // Object.clone does not throw for a class that implements Cloneable, so the catch only
        // satisfies the checked exception; its fallback would be a blank record rather than a
        // copy.
        try {
            return (Commission)super.clone();
        } catch (CloneNotSupportedException e) {
            return new Commission();
        }
    }
}
