/*
 * Serializable holder for one ranking entry whose String fields carry @JsonInject keys, read and
 * written through plain accessors; unlike ActivityModel it does not extend Node.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

public class AgentRanking implements Serializable {

    /**
     * Two key spellings are listed, so either the capitalized or the lowercase name fills this one
     * field.
     */
    @JsonInject({"Name", "name"})
    private String Name;
    @JsonInject("nMoney")
    private String nMoney;
    @JsonInject("cjNum")
    private String cjNum;
    @JsonInject("tjNum")
    private String tjNum;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * The accessors keep the field's lowercase n prefix, so the names are getnMoney and setnMoney,
     * not getNMoney.
     */
    public String getnMoney() {
        return nMoney;
    }

    public void setnMoney(String nMoney) {
        this.nMoney = nMoney;
    }

    public String getCjNum() {
        return cjNum;
    }

    public void setCjNum(String cjNum) {
        this.cjNum = cjNum;
    }

    public String getTjNum() {
        return tjNum;
    }

    public void setTjNum(String tjNum) {
        this.tjNum = tjNum;
    }

}
