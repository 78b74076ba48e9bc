/*
 * Shows PermissionDialog twice with one listener that records each callback into a list. The first
 * dialog checks the content text, then clicks confirm and must close. The second clicks cancel and
 * must close. The shared list proves each button called only its own method, in the order positive
 * then negative.
 */
package com.evlenor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.evlenor.tmh.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 权限提示框：显示传入的内容，点确定先关闭再回调positiveButton，点取消回调negativeButton */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionDialogTest {

	@Test
	public void eachButtonClosesTheDialogAndCallsBackItsOwnMethod() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<String> calls = new ArrayList<>();
		PermissionDialog.DiaClickListener listener = new PermissionDialog.DiaClickListener() {
			@Override
			public void negativeButton() {
				calls.add("negative");
			}

			@Override
			public void positiveButton() {
				calls.add("positive");
			}
		};

		// The other two text arguments are empty, and only the content text is checked.
		PermissionDialog dialog = new PermissionDialog(activity, "请先加入门店", "", "", listener);
		dialog.show();
		assertEquals("请先加入门店", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
		dialog.findViewById(R.id.confrim).performClick();
		// isShowing is false right after the click, so dismissal happens inside the click handler.
		assertFalse(dialog.isShowing());

		// A fresh dialog is used because the first one is dismissed; it shares the listener, so
		// calls keeps both entries.
		PermissionDialog second = new PermissionDialog(activity, "", "", "", listener);
		second.show();
		second.findViewById(R.id.cancel).performClick();
		assertFalse(second.isShowing());
		assertEquals(List.of("positive", "negative"), calls);
	}
}
