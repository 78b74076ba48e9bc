package com.evlenor.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** 列表分页：第一页替换、后续页追加；没有数据时只有一行占位 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRecyclerAdapterTest {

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
		SmartRefreshLayout refresh = new SmartRefreshLayout(RuntimeEnvironment.getApplication());

		adapter.loadComplete(refresh, 1, Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"));
		adapter.loadComplete(refresh, 2, Arrays.asList("11", "12", "13"));
		assertEquals(13, adapter.getItemCount());
		assertEquals("11", adapter.getData().get(10));
		assertEquals(2, adapter.getPageIndex());

		adapter.loadComplete(refresh, 1, Arrays.asList("a", "b"));
		assertEquals(Arrays.asList("a", "b"), adapter.getData());
		assertEquals(1, adapter.getPageIndex());
	}

	@Test
	public void emptyListShowsOnePlaceholderRowWithItsText() {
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
		assertEquals(1, adapter.getItemCount());
		assertEquals(1, adapter.getItemViewType(0));
		ViewGroup row = (ViewGroup) adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 1).itemView;
		assertEquals("暂无数据", ((TextView) row.getChildAt(0)).getText().toString());
	}
}
