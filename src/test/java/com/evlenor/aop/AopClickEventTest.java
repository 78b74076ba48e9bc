/*
 * Robolectric test that clicks views of an HTopBar and records which listener callback each click
 * reaches, expecting title, title, right in that order. A config string is stored in preferences
 * first because the click tracking reads it, as the test's own note says.
 */
package com.evlenor.aop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.android.util.SharedPreferenceUtils;
import com.android.view.HTopBar;
import com.evlenor.tmh.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 织入的点击经 AopClickEvent.setClick 到处理方法：每次点击到一次，连点两次到两次（切面不设点击间隔） */
@RunWith(RobolectricTestRunner.class)
public class AopClickEventTest {

    @Test
    public void eachWovenClickReachesItsHandlerOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 启动时保存的配置，埋点参数要用
        SharedPreferenceUtils.setPrefString(activity, "config", "{\"LpDetails\":\"http://127.0.0.1/LpDetails.html\"}");
        HTopBar bar = new HTopBar(activity);
        List<String> calls = new ArrayList<>();
        bar.setOnHTopBarClickListener(new HTopBar.OnHTopBarClickListener() {
            public void onLeftClick() {
                calls.add("left");
            }

            public void onRightClick() {
                calls.add("right");
            }

            public void onTitleClick() {
                calls.add("title");
            }

            public void onCloseClick() {
                calls.add("close");
            }
        });
        bar.setRightText("保存");
        View title = bar.findViewById(R.id.title);
        // Two back-to-back clicks on the title must both arrive; if the second were dropped, the
        // list comparison would fail.
        title.performClick();
        title.performClick();
        bar.findViewById(R.id.right_text).performClick();
        // List equality is order-sensitive, so the assertion also checks the sequence of calls.
        assertEquals(List.of("title", "title", "right"), calls);
    }
}
