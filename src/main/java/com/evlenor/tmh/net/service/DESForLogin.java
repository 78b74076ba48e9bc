/*
 * Builds the same encrypted JSON envelope as DES, but does not log it and writes DeviceUnique even
 * before login.
 */
package com.evlenor.tmh.net.service;

import com.android.util.SharedPreferenceUtils;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.User;
import com.evlenor.service.UtilTools;

import wg.lcy.http.fast.HttpHelper;

public class DESForLogin extends wg.lcy.http.iml.DES {
    @Override
    public String desKey() {
        return Url.DESkey;
    }

    @Override
    public String desId() {
        return Url.DESIV;
    }

    @Override
    public String companyId() {
        return Url.companyId;
    }

    @Override
    public String channelId() {
        return Url.channelId;
    }

    @Override
    public String encode(String original) {
        StringBuilder sb = new StringBuilder();
        sb.append("{")
                .append("\"companyid\":\"").append(companyId()).append("\",")
                .append("\"channelid\":\"").append(channelId()).append("\"");
        sb.append(",\"appVersion\":\"14.0\"")
                .append(",\"AppSource\":\"").append(Url.AppSource).append("\"");

        User user = User.getUser();
        String scheme = "";

        // With no user, scheme stays empty and no UserId key is written, so DeviceUnique below is
        // the bare device code.
        if (user != null) {
            scheme = "0".equals(SharedPreferenceUtils.getPrefString(MyApplication.ctx, "isFx")) ? "WDTM" : "tmh";
            sb.append(",\"UserId\":\"").append(user.getUserID()).append("\"");
        }

        // Unlike in DES, this sits outside the user check, so calls made before login still carry
        // the device code.
        sb.append(",\"DeviceUnique\":\"").append(UtilTools.getOnlyCode(MyApplication.ctx))
                .append(scheme).append("\"");


        sb.append(",\"Lang\":\"").append(UtilTools.isZh(MyApplication.ctx) ? "CHS" : "EN").append("\"");

        // Null request text becomes "{}" before encryption, so package is never missing.
        String realRequestParameter = original == null ? "{}" : original;

        sb.append(",\"package\":\"").append(HttpHelper.getDESedeEncode(realRequestParameter, desKey(), desId())).append
                ("\"");

        sb.append("}");

        return sb.toString();
    }
}
