/*
 * Holds one protocol entry as three Strings read under JSON keys equal to their names. Being
 * Serializable, an entry can be put in an Intent extra.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;
import java.io.Serializable;

/**
 * 协议：编号、名称、链接
 */
public class PrivacyAgreementModel implements Serializable {
    @JsonInject("ProtocolCode")
    private String ProtocolCode;
    @JsonInject("ProtocolName")
    private String ProtocolName;
    @JsonInject("ProtocolUrl")
    private String ProtocolUrl;

    public String getProtocolCode() {
        return ProtocolCode;
    }
}
