/*
 * Robolectric tests for two list adapters: paging through loadComplete, where page 1 replaces the
 * data and any later page appends to it, and the single placeholder row shown while the data is
 * empty. The helper placeholderGivesWayToTwoRows lays a RecyclerView out at a fixed 480x800 size
 * and expects one child. It then runs the given add, lays out again and expects two rows, the
 * second of view type 0. The two placeholder tests differ only in which adapter base they feed it.
 */
package com.evlenor.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** 列表分页：第一页替换、后续页追加；没有数据时只有一行占位 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRecyclerAdapterTest {

	/**
	 * Minimal concrete adapter: binding does nothing and every row is a bare TextView, so the
	 * tests observe only counts and data, not rendered content.
	 */
	static class Rows extends BaseRecyclerAdapter<String> {
		@Override
		protected void logic(@NonNull ViewHolder holder, String item, int position) {
		}

		@Override
		protected View mCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return new TextView(parent.getContext());
		}
	}

	@Test
	public void laterPagesAppendAndFirstPageReplaces() {
		Rows adapter = new Rows();
		// The refresh layout is only handed to loadComplete; the test never inspects it.
		SmartRefreshLayout refresh = new SmartRefreshLayout(RuntimeEnvironment.getApplication());

		adapter.loadComplete(refresh, 1, Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"));
		adapter.loadComplete(refresh, 2, Arrays.asList("11", "12", "13"));
		// Page 1 with ten items then page 2 with three gives 10 + 3 = 13 rows, and the first item
		// of page 2 lands at index 10, right after page 1's last.
		assertEquals(13, adapter.getItemCount());
		assertEquals("11", adapter.getData().get(10));
		assertEquals(2, adapter.getPageIndex());

		// Loading page 1 again drops all 13 rows rather than appending, and the page index goes
		// back to 1.
		adapter.loadComplete(refresh, 1, Arrays.asList("a", "b"));
		assertEquals(Arrays.asList("a", "b"), adapter.getData());
		assertEquals(1, adapter.getPageIndex());
	}

	@Test
	public void emptyListShowsOnePlaceholderRowWithItsText() {
		// The instance initializer sets the placeholder text before the holder is created, so the
		// row's TextView can carry it.
		BaseRecyclerAdapter2<String> adapter = new BaseRecyclerAdapter2<String>() {
			{
				mEmptyContent = "暂无数据";
			}

			@Override
			protected void logic(@NonNull ViewHolder holder, String item, int position) {
			}

			@Override
			protected View mCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
				return new TextView(parent.getContext());
			}
		};
		// With no data the count is 1, not 0, and position 0 reports view type 1, distinct from
		// the type 0 that data rows report in the helper below.
		assertEquals(1, adapter.getItemCount());
		assertEquals(1, adapter.getItemViewType(0));
		// Creating a holder for type 1 yields a ViewGroup whose first child is the TextView
		// showing mEmptyContent.
		ViewGroup row = (ViewGroup) adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 1).itemView;
		assertEquals("暂无数据", ((TextView) row.getChildAt(0)).getText().toString());
	}

	@Test
	public void addDataOnPlaceholderListLaysOutTheNewRows() {
		// A started Activity gives the RecyclerView a real window and context to lay out in.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RecyclerView list = new RecyclerView(activity);
		list.setLayoutManager(new LinearLayoutManager(activity));
		BaseRecyclerAdapter2<String> adapter = new BaseRecyclerAdapter2<String>() {
			@Override
			protected void logic(@NonNull ViewHolder holder, String item, int position) {
			}

			@Override
			protected View mCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
				return new TextView(parent.getContext());
			}
		};
		list.setAdapter(adapter);
		activity.setContentView(list);
		// 先摆出占位行，再追加两条数据，重新摆放后只剩两行数据
		placeholderGivesWayToTwoRows(list, () -> adapter.addData(Arrays.asList("a", "b")));
	}

	@Test
	public void addCollectionOnBaseRecyclerAdapterPlaceholderListLaysOutTheNewRows() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RecyclerView list = new RecyclerView(activity);
		list.setLayoutManager(new LinearLayoutManager(activity));
		Rows adapter = new Rows();
		list.setAdapter(adapter);
		activity.setContentView(list);
		// 同上，换成 BaseRecyclerAdapter：占位行换成两行数据
		placeholderGivesWayToTwoRows(list, () -> adapter.addData(Arrays.asList("a", "b")));
	}

	private static void placeholderGivesWayToTwoRows(RecyclerView list, Runnable addTwo) {
		// First layout: only the placeholder row exists, so there is one child.
		layout(list);
		assertEquals(1, list.getChildCount());
		addTwo.run();
		layout(list);
		assertEquals(2, list.getChildCount());
		// The second child must be a data row of type 0, showing the placeholder was replaced
		// rather than kept beside the new rows.
		assertEquals(0, list.getLayoutManager().getItemViewType(list.getChildAt(1)));
	}

	private static void layout(View v) {
		// Exact 480x800 specs make the layout deterministic, independent of the test window's
		// size.
		v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 480, 800);
	}
}
