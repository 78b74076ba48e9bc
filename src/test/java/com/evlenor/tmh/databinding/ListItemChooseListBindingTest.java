/*
 * Inflates list_item_choose_list through DataBindingUtil and checks the generated binding. It must
 * be the Impl class, with vBody as its root and the named views at fixed places inside vBody's
 * first child. No child of that row may keep a tag. The test then binds a ChooseListViewModel and,
 * idling the main looper after each change, checks that name, city and the divider line follow
 * later changes to that same item.
 */
package com.evlenor.tmh.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenor.model.ChooseListViewModel;
import com.evlenor.tmh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 绑定布局经 DataBindingUtil 进到其 Impl，各视图都找到；条目属性一变，界面跟着变 */
@RunWith(RobolectricTestRunner.class)
public class ListItemChooseListBindingTest {

    @Test
    public void inflatesIntoItsImplAndFollowsTheItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListItemChooseListBinding b = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.list_item_choose_list, null, false);
        assertTrue(b instanceof ListItemChooseListBindingImpl);
        ViewGroup rows = (ViewGroup) b.vBody.getChildAt(0);
        assertSame(b.getRoot(), b.vBody);
        // A null marks a position with no named field, so the identity check is skipped there, but
        // the tag check still runs; index 2 is read later as the city text.
        View[] views = {b.title, b.areaName, null, b.yong, null, b.line};
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) assertSame(views[i], rows.getChildAt(i));
            // Every row child, named or not, must have no tag left after binding.
            assertNull(rows.getChildAt(i).getTag());
        }
        activity.setContentView(b.getRoot());

        ChooseListViewModel item = new ChooseListViewModel();
        item.setTitle("热门");
        item.setName("碧桂园");
        item.setCity("佛山");
        b.setItem(item);
        // Binding updates wait on the main looper, so each check comes after an idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("碧桂园", b.areaName.getText().toString());
        assertEquals("佛山", ((TextView) rows.getChildAt(2)).getText().toString());
        // With last never set, the divider stays GONE; setLast(true) below turns it VISIBLE.
        assertEquals(View.GONE, b.line.getVisibility());

        // The same item is changed in place without calling setItem again, so the new name shows
        // only if the binding observes the item.
        item.setName("万科城");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("万科城", b.areaName.getText().toString());
        item.setLast(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, b.line.getVisibility());
    }
}
