/*
 * Drives the store-location picker end to end under Robolectric, with StubServer started once for
 * the class and stopped after it. pickAStoreLocation opens the certification page as a new agent.
 * search clicks the location row, takes the for-result intent and opens StoreLocationActivity from
 * it with a keyword typed in. confirm clicks the picker's confirm button and hands the picker's
 * result code and intent back to the certification page. A keyword that matches nothing must leave
 * the location empty, while picking one of three hits must fill both location and area.
 */
package com.evlenor.tmh;

import static com.evlenor.tmh.ProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * 企业认证 → 门店位置：在搜索框输入关键词，地点搜索（stubs/tencent-map 的替身，本机没有设备定位）列出地点，
 * 选中一条确定，认证页填入门店位置与地区；搜不到时确定带不回位置。
 */
@RunWith(RobolectricTestRunner.class)
public class StoreLocationActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void pickAStoreLocation() throws Exception {
        CorporateCertificationActivity cert = CertificationTest.openAsNewAgent();
        TextView location = cert.findViewById(R.id.et_location);

        // The picker is opened and searched with a keyword that has no match, so its list should
        // come back empty.
        StoreLocationActivity map = search(cert, "没有这个地方");
        // Idling the main looper lets any posted search result land before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, map.binding.rv.getAdapter().getItemCount());
        confirm(cert, map);
        assertEquals("", location.getText().toString());

        map = search(cert, "天河");
        RecyclerView rv = map.binding.rv;
        // Results arrive asynchronously, so the test polls until the wanted row exists before
        // counting or tapping it.
        waitFor(() -> ProjectsTest.withText(rv, "正佳广场") != null);
        assertEquals(3, rv.getAdapter().getItemCount()); // 天河城、正佳广场、天河体育中心
        ProjectsTest.tap(ProjectsTest.withText(rv, "正佳广场"));
        confirm(cert, map);
        assertEquals("正佳广场", location.getText().toString());
        assertEquals("广东省广州市天河区", ((TextView) cert.findViewById(R.id.et_area)).getText().toString());
    }

    /** 认证页点门店位置，在开出的地图页搜索框输入关键词 */
    private static StoreLocationActivity search(CorporateCertificationActivity cert, String keyword) {
        cert.findViewById(R.id.ll_loction).performClick();
        // Each search call needs its own click because reading the next started activity consumes
        // that intent.
        Intent toMap = shadowOf(cert).getNextStartedActivityForResult().intent;
        assertEquals(StoreLocationActivity.class.getName(), toMap.getComponent().getClassName());
        StoreLocationActivity map = LoginTest.open(StoreLocationActivity.class, toMap);
        ((EditText) map.findViewById(R.id.keyEdit)).setText(keyword);
        return map;
    }

    /** 地图页点确定，结果交回认证页 */
    private static void confirm(CorporateCertificationActivity cert, StoreLocationActivity map) {
        // The button is found by position, as the second child of the top bar.
        map.binding.topRe.getChildAt(1).performClick(); // 确定
        assertTrue(map.isFinishing());
        // The picker's own launching intent lets receiveResult match the original request, so the
        // certification page gets it as a normal activity result.
        shadowOf(cert).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }
}
