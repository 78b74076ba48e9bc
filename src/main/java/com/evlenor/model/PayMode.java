/*
 * Describes one payment mode with its ids, name and amount, plus a list of discount options held
 * as nested DisCountBean entries.
 */
package com.evlenor.model;

import java.util.List;

public class PayMode {

    private String payModeId;
    private String payFormId;
    /**
     * Field names mix lower-case (payModeId, payFormId) and capitalised (Name, Amount, DisCount)
     * forms, so a mapper matching by field name needs JSON keys spelled the same way.
     */
    private String Name;
    /**
     * Amount is text, so any arithmetic on it needs parsing first.
     */
    private String Amount;
    private List<DisCountBean> DisCount;

    public String getPayModeId() {
        return payModeId;
    }

    public void setPayModeId(String payModeId) {
        this.payModeId = payModeId;
    }

    public String getPayFormId() {
        return payFormId;
    }

    public void setPayFormId(String payFormId) {
        this.payFormId = payFormId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public List<DisCountBean> getDisCount() {
        return DisCount;
    }

    public void setDisCount(List<DisCountBean> DisCount) {
        this.DisCount = DisCount;
    }

    /**
     * Static nested class, so a discount entry can be created without a PayMode instance.
     */
    public static class DisCountBean {

        private String zkId;
        private String zkName;

        public String getZkId() {
            return zkId;
        }

        public void setZkId(String zkId) {
            this.zkId = zkId;
        }

        public String getZkName() {
            return zkName;
        }

        public void setZkName(String zkName) {
            this.zkName = zkName;
        }
    }
}
