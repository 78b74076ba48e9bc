/*
 * Collects filter values: list fields for multi-value picks and pairs of start and end strings for
 * ranges, with getters and setters only. It is neither Serializable nor annotated for JSON.
 */
package com.evlenor.model;

import java.util.List;

public class ScreenWindowModel {
    /**
     * List fields hold several selected values; getters return the stored list itself, so edits by
     * a caller change this object.
     */
    private List<String> apartmentInterval;
    /**
     * consultPrice and consultPriceEnd share names with the pair in ScreenPriceModel but are
     * separate fields; nothing here keeps the two in step.
     */
    private String consultPrice;
    private String consultPriceEnd;
    /**
     * Each range is a start string and an End string; nothing checks that the start is below the
     * end or that either parses as a number.
     */
    private String averagePrice;
    private String averagePriceEnd;
    private String areaInterval;
    private String areaIntervalEnd;
    private List<String> productType;
    private List<String> region;
    /**
     * vrCnt is a string like the range bounds, so numeric use needs parsing.
     */
    private String vrCnt;
    


    public List<String> getRegion() {
        return region;
    }

    public void setRegion(List<String> region) {
        this.region = region;
    }

    public String getVrCnt() {
        return vrCnt;
    }

    public void setVrCnt(String vrCnt) {
        this.vrCnt = vrCnt;
    }

    public List<String> getProductType() {
        return productType;
    }

    public void setProductType(List<String> productType) {
        this.productType = productType;
    }

    public List<String> getApartmentInterval() {
        return apartmentInterval;
    }

    public void setApartmentInterval(List<String> apartmentInterval) {
        this.apartmentInterval = apartmentInterval;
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

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public String getAveragePriceEnd() {
        return averagePriceEnd;
    }

    public void setAveragePriceEnd(String averagePriceEnd) {
        this.averagePriceEnd = averagePriceEnd;
    }

    public String getAreaInterval() {
        return areaInterval;
    }

    public void setAreaInterval(String areaInterval) {
        this.areaInterval = areaInterval;
    }

    public String getAreaIntervalEnd() {
        return areaIntervalEnd;
    }

    public void setAreaIntervalEnd(String areaIntervalEnd) {
        this.areaIntervalEnd = areaIntervalEnd;
    }

}
