/*
 * Summary of commissions split into four buckets (waiting for check, waiting for confirm, waiting
 * for pay, and paid), each with an amount and a count. It also holds the overall total and the
 * per-record list of ComMapList. Values are stored as given, and nothing here computes them or
 * checks that the buckets add up to the total.
 */
package com.evlenor.model;

import java.util.List;

public class ComMapModel {
    private double TotalAmount;
    /**
     * TotalCount is a String while every bucket count is an int, so comparing a sum of bucket
     * counts with it needs a parse first.
     */
    private String TotalCount;

    private double WaitCheckAmount;
    private int WaitCheckCount;
    /**
     * The amount field is spelled WaitComfirm and the count field WaitConfirm. The accessors
     * follow each spelling, so both must be used exactly as written.
     */
    private double WaitComfirmAmount;
    private int WaitConfirmCount;
    private double WaitPayAmount;
    private int WaitPayCount;
    private double PayedAmount;
    private int PayedCount;

    private List<ComMapList> CommissionMapDetail;

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(String totalCount) {
        TotalCount = totalCount;
    }

    public double getWaitCheckAmount() {
        return WaitCheckAmount;
    }

    public void setWaitCheckAmount(double waitCheckAmount) {
        WaitCheckAmount = waitCheckAmount;
    }

    public int getWaitCheckCount() {
        return WaitCheckCount;
    }

    public void setWaitCheckCount(int waitCheckCount) {
        WaitCheckCount = waitCheckCount;
    }

    public double getWaitComfirmAmount() {
        return WaitComfirmAmount;
    }

    public void setWaitComfirmAmount(double waitComfirmAmount) {
        WaitComfirmAmount = waitComfirmAmount;
    }

    public int getWaitConfirmCount() {
        return WaitConfirmCount;
    }

    public void setWaitConfirmCount(int waitConfirmCount) {
        WaitConfirmCount = waitConfirmCount;
    }

    public double getWaitPayAmount() {
        return WaitPayAmount;
    }

    public void setWaitPayAmount(double waitPayAmount) {
        WaitPayAmount = waitPayAmount;
    }

    public int getWaitPayCount() {
        return WaitPayCount;
    }

    public void setWaitPayCount(int waitPayCount) {
        WaitPayCount = waitPayCount;
    }

    public double getPayedAmount() {
        return PayedAmount;
    }

    public void setPayedAmount(double payedAmount) {
        PayedAmount = payedAmount;
    }

    public int getPayedCount() {
        return PayedCount;
    }

    public void setPayedCount(int payedCount) {
        PayedCount = payedCount;
    }

    /**
     * Returns the stored list reference, which is null until set, so changes made through it alter
     * this model's own list.
     */
    public List<ComMapList> getCommissionMapDetail() {
        return CommissionMapDetail;
    }

    public void setCommissionMapDetail(List<ComMapList> commissionMapDetail) {
        CommissionMapDetail = commissionMapDetail;
    }
}
