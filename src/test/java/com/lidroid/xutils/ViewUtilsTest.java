/*
 * Tests ViewUtils.inject on two kinds of target: an activity that injects itself in onCreate, and
 * a plain holder object paired with a root view. Each target carries view, intent-extra, list and
 * click annotations. The tests check that the fields are filled and that clicks reach the
 * annotated methods.
 */
package com.lidroid.xutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.AutoList;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.IntentInject;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** ViewUtils.inject 对各注解的处理：Activity 与 ViewHolder 两种入口 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewUtilsTest {

	/**
	 * The platform layout contains a TextView with id text1, which the annotations below refer to.
	 */
	@ContentView(android.R.layout.simple_list_item_1)
	public static class TestActivity extends Activity {
		@ViewInject(android.R.id.text1)
		private TextView text;
		@IntentInject("TITLE")
		private String title;
		/**
		 * The intent has no "MISSING" extra, so the test expects kept to keep its initial "默认".
		 */
		@IntentInject("MISSING")
		private String kept = "默认";
		/**
		 * The test expects this field to become an empty ArrayList.
		 */
		@AutoList
		private List<String> list;
		private View clicked;

		@Override
		protected void onCreate(android.os.Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			ViewUtils.inject(this);
		}

		/**
		 * The handler is private, so inject has to reach non-public methods.
		 */
		@OnClick(android.R.id.text1)
		private void onClick(View v) {
			clicked = v;
		}
	}

	static class Holder {
		@ViewInject(1)
		TextView name;
		@IntentInject("TITLE")
		String title;
		int clicks;

		/**
		 * One method serves ids 1 and 2. It sums the clicked ids, so clicking both gives 1 + 2 =
		 * 3.
		 */
		@OnClick({1, 2})
		public void click(View v) {
			clicks += v.getId();
		}
	}

	@Test
	public void injectsActivity() {
		Intent intent = new Intent().putExtra("TITLE", "标题");
		TestActivity a = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
		assertNotNull(a.text);
		assertSame(a.text, a.findViewById(android.R.id.text1));
		assertEquals("标题", a.title);
		assertEquals("默认", a.kept);
		assertEquals(new ArrayList<String>(), a.list);
		a.text.performClick();
		assertSame(a.text, a.clicked);
	}

	@Test
	public void injectsHolderFromItsView() {
		// The holder only gets the item view, yet its title is expected to come from this host's
		// intent. The item's context is a ContextThemeWrapper around the host.
		Activity host = Robolectric.buildActivity(Activity.class, new Intent().putExtra("TITLE", "列表"))
				.setup().get();
		ContextThemeWrapper themed = new ContextThemeWrapper(host, android.R.style.Theme_DeviceDefault);
		FrameLayout item = new FrameLayout(themed);
		TextView name = new TextView(themed);
		// These hand-set ids match @ViewInject(1) and @OnClick({1, 2}) on Holder.
		name.setId(1);
		View other = new View(themed);
		other.setId(2);
		item.addView(name);
		item.addView(other);
		Holder holder = new Holder();
		ViewUtils.inject(holder, item);
		assertSame(name, holder.name);
		assertEquals("列表", holder.title);
		name.performClick();
		other.performClick();
		assertEquals(3, holder.clicks);
	}
}
