package com.evlenor.tmh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evlenor.model.SearchLoctionModel;
import com.tencent.map.geolocation.TencentLocation;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * 企业认证 → 门店位置：定位（设备，由测试给出一次定位结果）后列出周边地点，选中一条确定，认证页填入门店位置与地区。
 * 周边地点来自地图的地点搜索服务（本机不可达），测试按搜索应答的方式把结果放进列表。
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
        MessageCenterActivityFxTest.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        CorporateCertificationActivity cert = Robolectric.buildActivity(CorporateCertificationActivity.class).setup().get();
        cert.findViewById(R.id.ll_loction).performClick();
        Intent toMap = shadowOf(cert).getNextStartedActivityForResult().intent;
        assertEquals(StoreLocationActivity.class.getName(), toMap.getComponent().getClassName());

        StoreLocationActivity map = Robolectric.buildActivity(StoreLocationActivity.class, toMap).setup().get();
        map.onLocationChanged(fix(), TencentLocation.ERROR_OK, "");
        RecyclerView rv = map.findViewById(R.id.rv);
        List<SearchLoctionModel> found = new ArrayList<>();
        found.add(place("P1", "天河城"));
        found.add(place("P2", "正佳广场"));
        ((com.evlenor.adapter.SearchLocationListRVAdapter) rv.getAdapter()).setData(found);
        RecyclerView.ViewHolder row = rv.getAdapter().onCreateViewHolder(rv, 0);
        rv.getAdapter().onBindViewHolder(row, 1);
        ProjectsTest.tap(ProjectsTest.withText(row.itemView, "正佳广场"));
        map.binding.topRe.getChildAt(1).performClick(); // 确定
        assertTrue(map.isFinishing());

        shadowOf(cert).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("正佳广场", ((TextView) cert.findViewById(R.id.et_location)).getText().toString());
        assertEquals("广东省广州市天河区", ((TextView) cert.findViewById(R.id.et_area)).getText().toString());
    }

    private static SearchLoctionModel place(String id, String title) {
        SearchLoctionModel m = new SearchLoctionModel();
        m.setId(id);
        m.setTitle(title);
        m.setAddress("天河路");
        m.setProvince("广东省");
        m.setCity("广州市");
        m.setArea("天河区");
        return m;
    }

    /** 定位 SDK 给出的一次定位 */
    private static TencentLocation fix() {
        return (TencentLocation) Proxy.newProxyInstance(TencentLocation.class.getClassLoader(),
                new Class<?>[]{TencentLocation.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "getProvince": return "广东省";
                        case "getCity": return "广州市";
                        case "getDistrict": return "天河区";
                        case "getAddress": return "广东省广州市天河区天河路";
                        case "getProvider": return "network";
                        case "getLatitude": return 23.13;
                        case "getLongitude": return 113.32;
                        case "getAccuracy": return 10f;
                        default: return null;
                    }
                });
    }
}
