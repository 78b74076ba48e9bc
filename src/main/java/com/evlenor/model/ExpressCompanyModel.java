/*
 * Pairs a company name with its code, both Strings read under the JSON keys Name and Code and
 * returned unchanged by the accessors.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;
import java.io.Serializable;

/**
 * 快递公司
 */
public class ExpressCompanyModel implements Serializable {
    @JsonInject("Name")
    private String Name;
    @JsonInject("Code")
    private String Code;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }
}
