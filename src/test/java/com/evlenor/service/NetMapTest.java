/*
 * Checks that UtilTools.getNetMap builds the same request fields as DES.encode does for the
 * Retrofit requests: first with no user saved, then with a user saved and isFx set to 1 and to 0.
 * It then wraps the encrypted package in a reply and feeds it to HouseService2.getPackage, showing
 * that the package decodes back to the original parameters. Passing false instead leaves the
 * package as plain JSON.
 */
package com.evlenor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.util.SharedPreferenceUtils;
import com.evlenor.model.User;
import com.evlenor.tmh.net.service.DES;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 请求参数：包外字段与 Retrofit 请求的 DES.encode 一致（未登录、分销、网电），package 是参数 JSON 的 3DES 密文 */
@RunWith(RobolectricTestRunner.class)
public class NetMapTest {

    @Test
    public void netMapIsTheEnvelopeOfTheRetrofitRequestsAndItsPackageDecodes() {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, Object> params = new HashMap<>();
        params.put("PageIndex", 2);
        params.put("Keyword", "佛山 碧桂园");
        String json = JSON.toJSONString(params);

        // true asks for an encrypted package; no user has been written to preferences yet at this
        // point.
        Map<String, String> net = UtilTools.getNetMap(app, params, true);
        assertEquals(envelope(json), net);
        for (String isFx : new String[]{"1", "0"}) {
            SharedPreferenceUtils.setPrefString(app, "user", "{\"UserID\":\"U1\",\"Name\":\"王经纪\"}");
            SharedPreferenceUtils.setPrefString(app, "isFx", isFx);
            // The cached User is cleared so the next call reads the user just written to
            // preferences.
            User.userClear();
            net = UtilTools.getNetMap(app, params, true);
            assertEquals(envelope(json), net);
        }
        // After the loop the last map belongs to the saved user with isFx 0.
        assertEquals("U1", net.get("UserId"));
        assertTrue(net.get("DeviceUnique").endsWith("WDTM"));

        // 应答的解包（HouseService2.getPackage）解得开请求的 package；不加密时为明文
        String plain = HouseService2.getPackage("{\"ret\":\"0\",\"err\":\"\",\"package\":\"" + net.get("package") + "\"}");
        assertEquals(2, JSON.parseObject(plain).getIntValue("PageIndex"));
        assertEquals("佛山 碧桂园", JSON.parseObject(plain).getString("Keyword"));
        assertEquals(json, UtilTools.getNetMap(app, params, false).get("package"));
    }

    /**
     * Parses DES.encode's JSON output into a string map, the fields getNetMap must equal.
     */
    private static Map<String, String> envelope(String json) {
        return JSON.parseObject(new DES().encode(json), new TypeReference<HashMap<String, String>>() {
        });
    }
}
