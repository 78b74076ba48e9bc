/*
 * Detail view of one commission, filled from JSON and turned into display text. Gson keys come
 * from @SerializedName and fastjson keys from @JSONField where present, so the JSON keys differ
 * from the field names for the customer name, the room and the total. The invoice helpers all
 * switch on BillType; getInvoiceMode also reads JyType and getInvoiceKind also reads BillKind.
 * They return plain text, text with colour markup, or resource strings, and give an empty string
 * for codes they do not handle.
 */
package com.evlenor.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.evlenor.frame.MyApplication;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommissionDetail {

    /**
     * stages, clientName and transactionHouse start as empty strings, so they stay non-null unless
     * the JSON supplies an explicit null.
     */
    @SerializedName("Stages")
    private String stages = "";

    @SerializedName("CstName")
    @JSONField(name="CstName")
    private String clientName = "";

    @SerializedName("HtRoomName")
    @JSONField(name="HtRoomName")
    private String transactionHouse = "";
    private String tjdate;
    private String qdSales;
    private String RgDate;
    /**
     * Under both libraries the JSON key Total fills transactionAmount; if the key is missing, the
     * primitive stays at 0.0.
     */
    @JSONField(name="Total")
    @SerializedName("Total")
    private double transactionAmount;
    @SerializedName("CommissionAmount")
    private double commissionAmount;
    @SerializedName("AccountName")
    private String AccountName;//户名
    @SerializedName("AccountNumber")
    private String AccountNumber;//账号
    @SerializedName("DepositBank")
    private String DepositBank;//开户行
    @SerializedName("ExpressCertificate")
    private String ExpressCertificate;//快递凭证
    @SerializedName("ExpressCompany")
    private String ExpressCompany;//快递公司
    @SerializedName("ExpressNumber")
    private String ExpressNumber;//快递单号
    @SerializedName("BillKind")
    private String BillKind;//发票开具方式
    @SerializedName("BillType")
    private String BillType;//发票类型
    @SerializedName("JyType")
    private String JyType;//结佣方式
    /**
     * Has no initial value, so it stays null when the JSON lacks this key, and callers must check
     * for null before iterating.
     */
    @SerializedName("ExpressCertificateList")
    private ArrayList<String> ExpressCertificateList;



    /**
     * The fields from here down have no annotations, so Gson matches them by their own field
     * names.
     */
    private String CurState;
    private String CstId;

    private double ActualPayAmount;
    private double ActualReceiveAmount; //实收金额

    private String PayDate; //支付时间
    private String RejectReason; //驳回原因
    private String HandTel; //客户手机号
    private String AreaName; //楼盘名
    private String RoomId;
    private String SignDate;

    public String getStages() {
        return stages;
    }

    public void setStages(String stages) {
        this.stages = stages;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getHandTel() {
        return HandTel;
    }

    public void setHandTel(String handTel) {
        HandTel = handTel;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getTransactionHouse() {
        return transactionHouse;
    }

    public void setTransactionHouse(String transactionHouse) {
        this.transactionHouse = transactionHouse;
    }

    public String getTjdate() {
        return tjdate;
    }

    public void setTjdate(String tjdate) {
        this.tjdate = tjdate;
    }

    public String getQdSales() {
        return qdSales;
    }

    public void setQdSales(String qdSales) {
        this.qdSales = qdSales;
    }

    public String getRgDate() {
        return RgDate;
    }

    public void setRgDate(String rgDate) {
        RgDate = rgDate;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public double getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(double commissionAmount) {
        this.commissionAmount = commissionAmount;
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

    public ArrayList<String> getExpressCertificateList() {
        return ExpressCertificateList;
    }

    public void setExpressCertificateList(ArrayList<String> expressCertificateList) {
        ExpressCertificateList = expressCertificateList;
    }

    public String getCurState() {
        return CurState;
    }

    public void setCurState(String curState) {
        CurState = curState;
    }

    public String getCstId() {
        return CstId;
    }

    public void setCstId(String cstId) {
        CstId = cstId;
    }

    public String getPayDate() {
        return PayDate;
    }

    public void setPayDate(String payDate) {
        PayDate = payDate;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    /**
     * Both amount strings are delegated to UtilTools.format, so their display rules live there and
     * not in this class.
     */
    public String getTransactionAmountString(){
        return UtilTools.format(transactionAmount);
    }

    public String getCommissionAmountString(){
        return UtilTools.format(commissionAmount);
    }

    public double getActualPayAmount() {
        return ActualPayAmount;
    }

    public void setActualPayAmount(double actualPayAmount) {
        ActualPayAmount = actualPayAmount;
    }

    public String getRejectReason() {
        return RejectReason;
    }

    public void setRejectReason(String rejectReason) {
        RejectReason = rejectReason;
    }

    public String getSignDate() {
        return SignDate;
    }

    public void setSignDate(String signDate) {
        SignDate = signDate;
    }

    public double getActualReceiveAmount() {
        return ActualReceiveAmount;
    }

    public void setActualReceiveAmount(double actualReceiveAmount) {
        ActualReceiveAmount = actualReceiveAmount;
    }

    //发票类型说明
    public String getInvoiceType() {
        // BillType must be non-null, because a switch on a null String throws
        // NullPointerException; codes outside "0" to "3" give an empty string.
        switch (BillType) {
            case "0":
                return "其它类型发票或无发票";
            case "1":
                return "提供3%增值税专用发票";
            case "2":
                return "提供6%增值税专用发票";
            case "3":
                return "提供3%增值税电子普通发票";
            default:
                return "";
        }
    }

    //发票税率说明
    public String getInvoiceTaxRate() {
        // Code "0" and unknown codes give an empty string; the known codes wrap the highlighted
        // part in a font tag coloured #ff293c, so the result shows its colour only where it is
        // rendered as HTML. A null BillType throws here too.
        switch (BillType) {
            case "1":
                return "<font color='#ff293c'>免税</font>增值税专用发票";
            case "2":
                return "<font color='#ff293c'>6%</font>，增值税专用发票";
            case "3":
                return "<font color='#ff293c'>免税</font>增值税电子普通发票";
            default:
                return "";
        }
    }


    /**
     * Combines BillType with the settlement type. For example, BillType "0" with JyType equal to
     * the regular-settlement literal gives the 15-working-day text, and any other JyType,
     * including null, gives 2 days. Codes "1" and "2" always give 45 days. Code "3" gives 45 days
     * for the regular literal and 10 days otherwise.
     */
    public String getInvoiceMode(){
        switch (BillType) {
            case "0":
                // Calling equals on the literal keeps a null JyType from throwing and sends it to
                // the else branch.
                if("常规结佣".equals(JyType)) return "快速结佣，<font color='#ff293c'>15</font>个工作日";
                else return "极速结佣，<font color='#ff293c'>2</font>个工作日";
            case "1":
            case "2":
                return "普通结佣，<font color='#ff293c'>45</font>个工作日";
            case "3":
                if("常规结佣".equals(JyType)) return "普通结佣，<font color='#ff293c'>45</font>个工作日";
                else return "快速结佣，<font color='#ff293c'>10</font>个工作日";
            default:
                return "";
        }
    }

    /**
     * BillKind "1" is tested first, so the paper text wins even when BillType is "0". Otherwise
     * BillType "0" gives empty text, and every other BillType, including null, gives the
     * electronic text. Both tests call equals on a literal, so nulls do not throw. The text comes
     * from string resources read through MyApplication.ctx, which must be set before this is
     * called.
     */
    public String getInvoiceKind() {
        if ("1".equals(BillKind)) {
            return MyApplication.ctx.getString(R.string.paper_invoice);
        }
        if ("0".equals(BillType)){
            return "";
        }
        return MyApplication.ctx.getString(R.string.electronic_invoice2);
    }

}
