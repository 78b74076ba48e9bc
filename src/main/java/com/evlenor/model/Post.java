/*
 * Holds one entry as three Strings, AreaName, Ghsjs and Text, each read under a JSON key equal to
 * its name and returned unchanged.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;
import java.io.Serializable;

/**
 * 岗位/驿站
 */
public class Post implements Serializable {
    @JsonInject("AreaName")
    private String AreaName;
    @JsonInject("Ghsjs")
    private String Ghsjs;
    /**
     * Free text, with no length or format rule applied here.
     */
    @JsonInject("Text")
    private String Text;

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getGhsjs() {
        return Ghsjs;
    }

    public void setGhsjs(String Ghsjs) {
        this.Ghsjs = Ghsjs;
    }

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }
}
