/*
 * A Serializable description of one module entry: three name fields, a URL, an icon and a login
 * flag, all held as Strings. Each field carries a single JsonInject key equal to its field name,
 * including the lower-case isNeedLogin.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

public class ExModule implements Serializable{
    @JsonInject("ModuleName")
    private String ModuleName;
    @JsonInject("ModuleNameEn")
    private String ModuleNameEn;
    @JsonInject("ModuleNameIn")
    private String ModuleNameIn;
    @JsonInject("ModuleUrl")
    private String ModuleUrl;
    @JsonInject("ModuleIcon")
    private String ModuleIcon;
    /**
     * isNeedLogin is text, not a boolean, so callers compare its value and get null when it was
     * never set.
     */
    @JsonInject("isNeedLogin")
    private String isNeedLogin;

    public String getModuleName() {
        return ModuleName;
    }

    public void setModuleName(String moduleName) {
        ModuleName = moduleName;
    }

    public String getModuleNameEn() {
        return ModuleNameEn;
    }

    public void setModuleNameEn(String moduleNameEn) {
        ModuleNameEn = moduleNameEn;
    }

    public String getModuleNameIn() {
        return ModuleNameIn;
    }

    public void setModuleNameIn(String moduleNameIn) {
        ModuleNameIn = moduleNameIn;
    }

    public String getModuleUrl() {
        return ModuleUrl;
    }

    public void setModuleUrl(String moduleUrl) {
        ModuleUrl = moduleUrl;
    }

    public String getModuleIcon() {
        return ModuleIcon;
    }

    public void setModuleIcon(String moduleIcon) {
        ModuleIcon = moduleIcon;
    }

    /**
     * For a String property the accessors are named getIsNeedLogin and setIsNeedLogin rather than
     * the boolean-style isNeedLogin, so the bean property is isNeedLogin.
     */
    public String getIsNeedLogin() {
        return isNeedLogin;
    }

    public void setIsNeedLogin(String isNeedLogin) {
        this.isNeedLogin = isNeedLogin;
    }
}
