/*
 * Reads the reply envelope and returns its package field without decrypting it.
 */
package com.evlenor.tmh.net.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;

import wg.lcy.http.APIException;
import wg.lcy.http.fast.HttpHelper;
import wg.lcy.http.iml.ResponseAnalysis;

public class ResponseNotDecode implements ResponseAnalysis {
    @Override
    public <T> T convert(Type type, String json) {
        JSONObject jsonObj = JSON.parseObject(json);
        // fastjson's getIntValue gives 0 when ret is missing, so a reply without ret counts as
        // success. Any nonzero ret throws APIException with err and the package's info text.
        int ret = jsonObj.getIntValue("ret");
        if (ret != 0) {
            String err = jsonObj.getString("err");
            String msg = HttpHelper.getResultJson(jsonObj, "package", "info");
            throw new APIException(ret, err, msg);
        }
        String contentJson = jsonObj.getString("package");
        // A String or Object target gets the package text itself. Other targets get it parsed into
        // the requested type, or null when package is absent.
        if (type == String.class || type == Object.class)
            return (T) contentJson;
        if(contentJson == null) return null;
        return JSON.parseObject(contentJson, type);
    }
}
