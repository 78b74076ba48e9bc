/*
 * Checks that VesselFActivity, started to host NewHousesDetailFragment, shows a project list
 * loaded from StubServer. After a stub reset and a login, a bare Activity calls
 * VesselFActivity.start. The started-for-result intent it captures is used to build the real
 * container. The test then waits until the list holds more than its single empty-hint row and
 * checks two projects and the page title.
 */
package com.evlenor.tmh;

import static com.evlenor.tmh.MessageCenterActivityFxTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evlenor.tmh.main.housesdetail.NewHousesDetailFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** 协作项目菜单（ApplyAdapter）所开的容器页：承载楼盘列表，列表取自服务端 */
@RunWith(RobolectricTestRunner.class)
public class VesselFActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void hostsTheCooperationProjects() throws Exception {
        // Reset runs before login, so the count of two below is measured against fresh stub state.
        StubServer.reset();
        MessageCenterActivityFxTest.login();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VesselFActivity.start(from, NewHousesDetailFragment.class, null);
        // start launches for a result, so its intent is read from the for-result queue rather than
        // plain started activities.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        // Building from the captured intent passes along the extras start put there, including the
        // fragment class.
        VesselFActivity vessel = Robolectric.buildActivity(VesselFActivity.class, intent).setup().get();
        RecyclerView list = vessel.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() > 1); // 空列表时只有一行空白提示
        assertEquals(2, list.getAdapter().getItemCount()); // 每页两个楼盘
        assertEquals(vessel.getString(R.string.cooperate_project), ((TextView) vessel.findViewById(R.id.nav_title)).getText().toString());
    }
}
