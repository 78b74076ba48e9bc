/*
 * Keeps a content label with a start and end price as three strings; objects are built through the
 * single three-argument constructor and adjusted through setters.
 */
package com.evlenor.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ScreenPriceModel implements Serializable {
    private String content;
    private String consultPrice;
    private String consultPriceEnd;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getConsultPrice() {
        return consultPrice;
    }

    public void setConsultPrice(String consultPrice) {
        this.consultPrice = consultPrice;
    }

    public String getConsultPriceEnd() {
        return consultPriceEnd;
    }

    public void setConsultPriceEnd(String consultPriceEnd) {
        this.consultPriceEnd = consultPriceEnd;
    }

    /**
     * No no-argument constructor exists, so code that instantiates through one cannot create this
     * class; arguments are stored as given, null included.
     */
    public ScreenPriceModel(String content, String consultPrice, String consultPriceEnd) {
        super();
        this.content = content;
        this.consultPrice = consultPrice;
        this.consultPriceEnd = consultPriceEnd;
    }
}
