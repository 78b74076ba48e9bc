/*
 * Describes one invoice request with its bill type and kind, express delivery details and related
 * record, mapped by fastjson to capitalised JSON names. Both constructors stamp UserId from the
 * current User when one exists, so a model built while no user is present keeps UserId null until
 * setUserId is called.
 */
package com.evlenor.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class InvoiceModel {
    /**
     * An int, so it reads 0 until set when the no-argument constructor is used.
     */
    private int BillType;//类型
    private String BillKind;//发票种类
    private ArrayList<String> ExpressCertificate;//快递凭证
    private String ExpressNumber;//单号
    private String ExpressCompany;//快递公司
    private String RecordId;//记录ID
    private String UserId;//用户ID

    public InvoiceModel() {
        User user = User.getUser();
        if (user != null)
            UserId = user.getUserID();
    }

    /**
     * Sets type, kind and record but leaves ExpressCertificate, ExpressNumber and ExpressCompany
     * null until their setters run.
     */
    public InvoiceModel(int BillType, String BillKind, String RecordId) {
        this.BillType = BillType;
        this.BillKind = BillKind;
        this.RecordId = RecordId;
        User user = User.getUser();
        if (user != null)
            UserId = user.getUserID();
    }

    @JSONField(name = "BillType")
    public int getBillType() {
        return BillType;
    }

    public void setBillType(int billType) {
        BillType = billType;
    }

    @JSONField(name = "BillKind")
    public String getBillKind() {
        return BillKind;
    }

    public void setBillKind(String billKind) {
        BillKind = billKind;
    }

    /**
     * Returns the stored list itself, so adding to it changes this model's certificates.
     */
    @JSONField(name = "ExpressCertificate")
    public ArrayList<String> getExpressCertificate() {
        return ExpressCertificate;
    }

    public void setExpressCertificate(ArrayList<String> expressCertificate) {
        ExpressCertificate = expressCertificate;
    }

    @JSONField(name = "ExpressNumber")
    public String getExpressNumber() {
        return ExpressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        ExpressNumber = expressNumber;
    }

    @JSONField(name = "ExpressCompany")
    public String getExpressCompany() {
        return ExpressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        ExpressCompany = expressCompany;
    }

    @JSONField(name = "RecordId")
    public String getRecordId() {
        return RecordId;
    }

    public void setRecordId(String recordId) {
        RecordId = recordId;
    }

    @JSONField(name = "UserId")
    public String getUserId() {
        return UserId;
    }

    /**
     * The setter is mapped to UserId as well as the getter, so parsing JSON that has this key
     * fills the field.
     */
    @JSONField(name = "UserId")
    public void setUserId(String userId) {
        UserId = userId;
    }
}
