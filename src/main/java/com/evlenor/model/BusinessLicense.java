/*
 * Plain holder for business license details, kept as String fields, plus an int error_code and a
 * String error_msg, each with a plain getter and setter. Unlike the other models in this package,
 * it has no @JsonInject tags, does not extend Node or BaseObservable, and is not Serializable. The
 * accessor names reuse the snake_case field names, for example getBiz_license_scope.
 */
package com.evlenor.model;

public class BusinessLicense {//营业执照


    /**
     * Open text; the class checks no set of allowed values.
     */
    private String type;
    private String biz_license_company_name;
    private String biz_license_company_type;
    private String biz_license_address;
    /**
     * Stored apart from biz_license_credit_code; nothing here copies one into the other when one
     * of them is missing.
     */
    private String biz_license_registration_code;
    private String biz_license_serial_number;
    private String biz_license_owner_name;
    /**
     * Registered and paid-in capital are both text, so amounts with units or separators arrive
     * unparsed; parse them before comparing.
     */
    private String biz_license_reg_capital;
    private String biz_license_paidin_capital;
    private String biz_license_scope;
    /**
     * The start time and operating period are raw text, with no date parsing or range check done.
     */
    private String biz_license_start_time;
    private String biz_license_composing_form;
    private String biz_license_operating_period;
    private String biz_license_credit_code;
    /**
     * As an int it reads 0 until set and is never null; the class does not treat any value as
     * success or failure.
     */
    private int error_code;
    /**
     * Stays null until set and is not tied to error_code; setting one leaves the other unchanged.
     */
    private String error_msg;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBiz_license_company_name() {
        return biz_license_company_name;
    }

    public void setBiz_license_company_name(String biz_license_company_name) {
        this.biz_license_company_name = biz_license_company_name;
    }

    public String getBiz_license_company_type() {
        return biz_license_company_type;
    }

    public void setBiz_license_company_type(String biz_license_company_type) {
        this.biz_license_company_type = biz_license_company_type;
    }

    public String getBiz_license_address() {
        return biz_license_address;
    }

    public void setBiz_license_address(String biz_license_address) {
        this.biz_license_address = biz_license_address;
    }

    public String getBiz_license_registration_code() {
        return biz_license_registration_code;
    }

    public void setBiz_license_registration_code(String biz_license_registration_code) {
        this.biz_license_registration_code = biz_license_registration_code;
    }

    public String getBiz_license_serial_number() {
        return biz_license_serial_number;
    }

    public void setBiz_license_serial_number(String biz_license_serial_number) {
        this.biz_license_serial_number = biz_license_serial_number;
    }

    public String getBiz_license_owner_name() {
        return biz_license_owner_name;
    }

    public void setBiz_license_owner_name(String biz_license_owner_name) {
        this.biz_license_owner_name = biz_license_owner_name;
    }

    public String getBiz_license_reg_capital() {
        return biz_license_reg_capital;
    }

    public void setBiz_license_reg_capital(String biz_license_reg_capital) {
        this.biz_license_reg_capital = biz_license_reg_capital;
    }

    public String getBiz_license_paidin_capital() {
        return biz_license_paidin_capital;
    }

    public void setBiz_license_paidin_capital(String biz_license_paidin_capital) {
        this.biz_license_paidin_capital = biz_license_paidin_capital;
    }

    public String getBiz_license_scope() {
        return biz_license_scope;
    }

    public void setBiz_license_scope(String biz_license_scope) {
        this.biz_license_scope = biz_license_scope;
    }

    public String getBiz_license_start_time() {
        return biz_license_start_time;
    }

    public void setBiz_license_start_time(String biz_license_start_time) {
        this.biz_license_start_time = biz_license_start_time;
    }

    public String getBiz_license_composing_form() {
        return biz_license_composing_form;
    }

    public void setBiz_license_composing_form(String biz_license_composing_form) {
        this.biz_license_composing_form = biz_license_composing_form;
    }

    public String getBiz_license_operating_period() {
        return biz_license_operating_period;
    }

    public void setBiz_license_operating_period(String biz_license_operating_period) {
        this.biz_license_operating_period = biz_license_operating_period;
    }

    public String getBiz_license_credit_code() {
        return biz_license_credit_code;
    }

    public void setBiz_license_credit_code(String biz_license_credit_code) {
        this.biz_license_credit_code = biz_license_credit_code;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

}
