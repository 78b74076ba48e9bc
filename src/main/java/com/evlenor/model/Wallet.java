/*
 * Plain data holder for a wallet response: a numeric total plus a list of entry beans, each made
 * only of string fields. There are no methods beyond getters and setters, so every value is
 * exactly what a caller last set.
 */
package com.evlenor.model;

import java.util.List;

public class Wallet {

    /**
     * Kept as a double, while each entry's Amount below is a String, so summing entries or
     * comparing them against this total needs parsing first.
     */
    private double TotalAmount;
    /**
     * Null until set; the getter returns this same list reference, not a copy, so changes made
     * through it show up here.
     */
    private List<WalletListBean> WalletList;

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public List<WalletListBean> getWalletList() {
        return WalletList;
    }

    public void setWalletList(List<WalletListBean> walletList) {
        WalletList = walletList;
    }

    /**
     * Static nested, so entries can be created without a Wallet instance; every field, dates and
     * amounts included, is kept as a raw String.
     */
    public static class WalletListBean {

        private String OrderNo;
        private String Amount;
        private String RecordId;
        private String PriceName;
        private String Status;
        private String CreateDate;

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

        public String getRecordId() {
            return RecordId;
        }

        public void setRecordId(String recordId) {
            RecordId = recordId;
        }

        public String getPriceName() {
            return PriceName;
        }

        public void setPriceName(String priceName) {
            PriceName = priceName;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }
    }
}
