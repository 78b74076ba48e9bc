/*
 * Data holder for one wallet record in detail: order number, amount, status and dates, the bank
 * account details, a remark and a list of log entries. All fields are strings except Remark, typed
 * Object, and the log list. Only getters and setters are present, so the object carries values as
 * they were set and enforces no rule between them.
 */
package com.evlenor.model;

import java.util.List;

public class WalletDetail {

    /**
     * The amount is a String here too, so any arithmetic needs parsing, and a value that does not
     * parse is left for the caller to handle.
     */
    private String OrderNo;
    private String Amount;
    private String CreateDate;
    private String CreateBy;
    private String Status;
    private String CompanyId;
    private String RecordId;
    private String BankName;
    private String AccountNo;
    private String AccountName;
    /**
     * Typed Object, so it holds whatever value is assigned, text or otherwise; callers need to
     * check its type before treating it as a string.
     */
    private Object Remark;
    /**
     * Null until set; the getter hands back this list reference as stored.
     */
    private List<WithdrawCashLogsBean> WithdrawCashLogs;
    /**
     * The only field in camel case; its setter assigns through this because the parameter has the
     * same name.
     */
    private String wxName;

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getRecordId() {
        return RecordId;
    }

    public void setRecordId(String recordId) {
        RecordId = recordId;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public Object getRemark() {
        return Remark;
    }

    public void setRemark(Object remark) {
        Remark = remark;
    }

    public List<WithdrawCashLogsBean> getWithdrawCashLogs() {
        return WithdrawCashLogs;
    }

    public void setWithdrawCashLogs(List<WithdrawCashLogsBean> withdrawCashLogs) {
        WithdrawCashLogs = withdrawCashLogs;
    }

    /**
     * Static nested type for one log entry, with a name, remark, creation date and creator, all
     * kept as strings; it holds no link back to the WalletDetail that contains it.
     */
    public static class WithdrawCashLogsBean {

        private String LogName;
        private String LogRemark;
        private String CreateDate;
        private String CreateBy;

        public String getLogName() {
            return LogName;
        }

        public void setLogName(String logName) {
            LogName = logName;
        }

        public String getLogRemark() {
            return LogRemark;
        }

        public void setLogRemark(String logRemark) {
            LogRemark = logRemark;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public String getCreateBy() {
            return CreateBy;
        }

        public void setCreateBy(String createBy) {
            CreateBy = createBy;
        }
    }
}
