/*
 * Plain data holder for three strings, each null until its setter is called. The underscored field
 * names carry through to the getter and setter names.
 */
package wg.lhw.gallery.model;

/**
 * 银行卡识别结果
 */
public class BankModel {
    /** 卡号 */
    private String card_number;
    /** 发卡行 */
    private String issuer;
    /** 持卡人 */
    private String holder_name;

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getHolder_name() {
        return holder_name;
    }

    public void setHolder_name(String holder_name) {
        this.holder_name = holder_name;
    }
}
