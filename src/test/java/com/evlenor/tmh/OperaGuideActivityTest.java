/*
 * Walks from a launching activity into the operation guide list, and from the first guide row into
 * its web page, with data from the stub server. Robolectric records started intents instead of
 * starting activities, so each hop reads the intent with getNextStartedActivity and builds the
 * next activity from it by hand. The final checks look only at the target class and at the fixed
 * prefix and suffix of the URL extra. The middle device part of the URL is not compared.
 */
package com.evlenor.tmh;

import static com.evlenor.tmh.MessageCenterActivityFxTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evlenor.adapter.OperateGuideRVAdapter;
import com.evlenor.frame.HWebViewActivityForOperationguid;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** 操作指引：首页入口打开指引列表，点开一条进入它的网页 */
@RunWith(RobolectricTestRunner.class)
public class OperaGuideActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void openAGuide() throws Exception {
        StubServer.reset();
        MessageCenterActivityFxTest.login();
        // A bare Activity is enough as the launching context, because only the intent it records
        // is used.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        OperaGuideActivity.lauchOGActivity(home, -1, Intent.FLAG_ACTIVITY_SINGLE_TOP, "", "", 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The guide activity is built from the recorded intent, so the extras set by
        // lauchOGActivity reach it unchanged.
        OperaGuideActivity guide = Robolectric.buildActivity(OperaGuideActivity.class, intent).setup().get();
        RecyclerView rv = guide.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        RecyclerView.Adapter adapter = rv.getAdapter();
        // When a header sits at position 0, the first real guide is at 1; otherwise it is at 0.
        int pos = adapter.getItemViewType(0) == OperateGuideRVAdapter.TYPE_HEADER ? 1 : 0; // 首页入口的列表以指引分类为头
        // The holder is created and bound through the adapter directly, so the click does not
        // depend on the RecyclerView having laid out its children.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(rv, adapter.getItemViewType(pos));
        adapter.onBindViewHolder(holder, pos);
        holder.itemView.findViewById(R.id.root).performClick();
        Intent web = shadowOf(guide).getNextStartedActivity();
        assertEquals(HWebViewActivityForOperationguid.class.getName(), web.getComponent().getClassName());
        // The URL itself is the assertion message, so a mismatch prints the full address.
        assertTrue(web.getStringExtra("URL"), web.getStringExtra("URL").startsWith(StubServer.base() + "page/guide1.html?hasNav=0&id=G1&deviceId="));
        assertTrue(web.getStringExtra("URL").endsWith("&userId=U1"));
    }
}
