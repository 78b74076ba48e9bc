/*
 * Plain holder for one bank account used for withdrawal: company id, record id, bank name, account
 * name, account number and card user id, all strings with getters and setters only. Its bank
 * fields share their names with those in WalletDetail.
 */
package com.evlenor.model;

public class WithdrawalCashBank {

    /**
     * No constructor is declared, so every field starts null until a setter is called.
     */
    private String CompanyId;

    private String RecordId;
    private String BankName;
    private String AccountName;

    private String AccountNo;
    private String CardUserId;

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

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getCardUserId() {
        return CardUserId;
    }

    public void setCardUserId(String cardUserId) {
        CardUserId = cardUserId;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }
}
