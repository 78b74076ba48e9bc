/*
 * Plain holder for a single wallet line: a prize name, an RMB amount and a creation date, all
 * stored as strings with getters and setters only.
 */
package com.evlenor.model;

public class WalletItem {
    private String PrizeName;
    private String RMB;
    private String CreateDate;

    public String getPrizeName() {
        return PrizeName;
    }

    public void setPrizeName(String prizeName) {
        PrizeName = prizeName;
    }

    public String getRMB() {
        return RMB;
    }

    public void setRMB(String RMB) {
        this.RMB = RMB;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }
}
