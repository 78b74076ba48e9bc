/*
 * Pairs a company name with a company code.
 */
package com.evlenor.model;

public class ExpressBean {

    private String CompanyName;
    private String CompanyCode;

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String CompanyCode) {
        this.CompanyCode = CompanyCode;
    }

    /**
     * Returns only the name, so widgets that show items through toString show the name; it returns
     * null when no name was set.
     */
    @Override
    public String toString() {
        return CompanyName;
    }
}
