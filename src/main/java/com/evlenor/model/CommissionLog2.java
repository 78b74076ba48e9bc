/*
 * Wraps a commission's log list together with its invoice shipment and the tracking response, and
 * builds the short texts a screen shows for that shipment. ExpressCompany and ExpressNumber feed
 * expressInfo and lExpress, while time, lInfo and lState read the nested ExpressMessage, whose
 * data list holds tracking entries. Those three return an empty string when the message, or the
 * list they need, is missing, instead of throwing.
 */
package com.evlenor.model;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.evlenor.frame.MyApplication;
import com.evlenor.tmh.R;

import java.util.List;

public class CommissionLog2 {

    private List<CommissionLog> CommissionLog;
    private ExpressMessage expressMessage;

    private String ExpressNumber;
    private String ExpressCompany;

    public List<CommissionLog> getCommissionLog() {
        return CommissionLog;
    }

    public void setCommissionLog(List<CommissionLog> CommissionLog) {
        this.CommissionLog = CommissionLog;
    }

    public ExpressMessage getExpressMessage() {
        return expressMessage;
    }

    public void setExpressMessage(ExpressMessage ExpressMessage) {
        this.expressMessage = ExpressMessage;
    }

    public String getExpressNumber() {
        return ExpressNumber;
    }

    public void setExpressNumber(String ExpressNumber) {
        this.ExpressNumber = ExpressNumber;
    }

    public String getExpressCompany() {
        return ExpressCompany;
    }

    public void setExpressCompany(String ExpressCompany) {
        this.ExpressCompany = ExpressCompany;
    }

    /**
     * Builds two lines: the company and the number joined by a full-width colon, then a fixed note
     * saying there is no invoice tracking information yet, shrunk to 0.857 of the text size and
     * coloured with R.color.gray2. Both spans cover only the note, so the first line keeps the
     * default styling. A null company or number prints as the text "null".
     */
    public CharSequence expressInfo(){
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(ExpressCompany + "：" + ExpressNumber).append("\n") ;

        SpannableString span = new SpannableString("目前暂无发票物流信息");
        span.setSpan(new RelativeSizeSpan(0.857f),0,span.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        span.setSpan(new ForegroundColorSpan(MyApplication.ctx.getResources().getColor(R.color.gray2)), 0,span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(span);
        return ssb;
    }

    public String time(){
        // The checks run left to right, so get(0) is reached only on a non-null, non-empty list;
        // only the first entry is ever read.
        if (expressMessage == null || expressMessage.getData()==null || expressMessage.getData().isEmpty() ) return "";
        return expressMessage.getData().get(0).getTime();
    }

    /**
     * Uses the same guard as time() and returns the first entry's context text.
     */
    public String lInfo(){
        if (expressMessage == null || expressMessage.getData()==null || expressMessage.getData().isEmpty() ) return "";
        return expressMessage.getData().get(0).getContext();
    }

    public String lExpress(){
        return ExpressCompany + "："+ExpressNumber;
    }

    /**
     * Only state "3" gives the signed-for label; any other state, including null, gives the
     * in-transit label, and a missing message gives an empty string.
     */
    public String lState(){
        if (expressMessage == null ) return "";
        return "3".equals(expressMessage.getState()) ? "已签收" : "发票发送中";
    }


    /**
     * Shape of the tracking response; the outer class reads only state and data from it.
     */
    public static class ExpressMessage {

        private String message;
        private String state;
        private String status;
        private String condition;
        private String ischeck;
        private String nu;
        private List<ExpressMessageHandler> data;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getIscheck() {
            return ischeck;
        }

        public void setIscheck(String ischeck) {
            this.ischeck = ischeck;
        }

        public String getNu() {
            return nu;
        }

        public void setNu(String nu) {
            this.nu = nu;
        }

        public List<ExpressMessageHandler> getData() {
            return data;
        }

        public void setData(List<ExpressMessageHandler> data) {
            this.data = data;
        }

    }

    /**
     * One tracking entry; the outer class reads time and context but never ftime.
     */
    public static class ExpressMessageHandler {

        private String context;
        private String time;
        private String ftime;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getFtime() {
            return ftime;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }
    }

}
