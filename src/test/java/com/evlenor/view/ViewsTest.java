/*
 * Robolectric tests that drive the app's custom views and dialogs through real input: setText,
 * performClick, touch events and pager callbacks. Each test records callbacks or view state and
 * compares them with an exact expected result. JUnit builds a new test instance for each test
 * method, so every test gets its own freshly set-up activity, and the config preference is written
 * into it before each test runs.
 */
package com.evlenor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.SharedPreferenceUtils;
import com.evlenor.model.SlideList;
import com.evlenor.tmh.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

/** 自定义控件：验证码/密码输入满位才回调，流式布局换行，轮播图首尾循环，对话框按钮回调 */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/** 织入的点击要读启动时保存的配置，按 ClientsTest 的样子存 */
	@Before
	public void config() {
		// The stored value is a JSON object under the "config" key whose LpDetails entry is the
		// stub server's base URL plus a page path.
		SharedPreferenceUtils.setPrefString(activity, "config", "{\"LpDetails\":\"" + StubServer.base() + "AppH5/LpDetails.html\"}");
	}

	@Test
	public void codeAndPasswordInputsCallBackOnlyWithTheWholeCode() {
		List<String> calls = new ArrayList<>();
		VerifyCodeView code = new VerifyCodeView(activity);
		code.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
			@Override
			public void inputComplete() {
				calls.add("complete:" + code.getEditContent());
			}

			@Override
			public void invalidContent() {
				calls.add("invalid");
			}
		});
		// This assumes the EditText is child 1 of VerifyCodeView; a change in the view's child
		// order breaks the cast.
		EditText input = (EditText) code.getChildAt(1);
		input.setText("12345");
		input.setText("1234567");
		// "12345" has five digits, which gives only "invalid". "1234567" has seven digits, and the
		// callback then reads "123456", so the view keeps six digits before it reports completion.
		assertEquals(Arrays.asList("invalid", "complete:123456"), calls);

		// 补全手机号：138****5678缺4位，输入框只收4位，不足4位时确定不回调
		calls.clear();
		// "138" and "5678" are the known head and tail of the number. The expected list shows that
		// the digit box keeps only four characters: "123456" reaches bind_account as "1234".
		CompleteTelDialog2 tel = new CompleteTelDialog2(activity, false, "138", "5678", "", new CompleteTelDialog2.DiaClickListener() {
			public void success() {
			}

			public void not_bind() {
				calls.add("not_bind");
			}

			public void bind_account(String edit) {
				calls.add(edit);
			}
		});
		tel.show();
		MNPasswordEditText digits = tel.findViewById(R.id.verificationCodeInput);
		digits.setText("12");
		// With only "12" entered, the submit click must add nothing to calls.
		tel.findViewById(R.id.submit_the_report).performClick();
		digits.setText("123456");
		tel.findViewById(R.id.submit_the_report).performClick();
		// Cancel is expected to close the dialog and report not_bind.
		tel.findViewById(R.id.cancer_the_report).performClick();
		assertFalse(tel.isShowing());
		assertEquals(Arrays.asList("1234", "not_bind"), calls);

		// 客户回访验证码（织入的点击）：不足4位不回调，取消只关闭
		calls.clear();
		// The method reference adds each code the dialog hands back to the calls list.
		DialogInputCstVerification sms = new DialogInputCstVerification(activity, calls::add);
		sms.show();
		MNPasswordEditText smsInput = sms.findViewById(R.id.verificationCodeInput);
		smsInput.setText("123");
		// "123" is one digit short of four, so this click must not call back. "9876" must come
		// through unchanged, and cancel adds nothing.
		sms.findViewById(R.id.submit_the_report).performClick();
		smsInput.setText("9876");
		sms.findViewById(R.id.submit_the_report).performClick();
		sms.findViewById(R.id.cancer_the_report).performClick();
		assertFalse(sms.isShowing());
		assertEquals(Arrays.asList("9876"), calls);
	}

	@Test
	public void flowLayoutMovesWhatDoesNotFitToTheNextLine() {
		FlowLayout flow = new FlowLayout(activity);
		for (int i = 0; i < 4; i++) {
			View tag = new View(activity);
			// Each tag is 40 wide, and the heights are 20, 21, 22 and 23. Two tags fill 80 of the
			// 100 pixels, and a third would need 120, so it wraps. Row heights are max(20,21)=21
			// and max(22,23)=23.
			tag.setLayoutParams(new ViewGroup.MarginLayoutParams(40, 20 + i));
			flow.addView(tag);
		}
		// The height spec is UNSPECIFIED so that the measured height comes from the rows alone.
		flow.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		// layout is needed before getLeft and getTop return the placed positions.
		flow.layout(0, 0, 100, flow.getMeasuredHeight());
		// 每行放两个，行高取该行最高的子控件
		assertEquals(21 + 23, flow.getMeasuredHeight());
		int[][] at = {{0, 0}, {40, 0}, {0, 21}, {40, 21}};
		for (int i = 0; i < 4; i++) {
			assertEquals(at[i][0], flow.getChildAt(i).getLeft());
			assertEquals(at[i][1], flow.getChildAt(i).getTop());
		}
	}

	@Test
	public void cyclePagerWrapsFromTheCopiesToTheRealPages() {
		List<SlideList> slides = new ArrayList<>();
		for (String url : new String[]{"a", "b", "c"}) {
			SlideList slide = new SlideList();
			slide.setImgUrl("http://127.0.0.1/" + url);
			slides.add(slide);
		}
		List<SlideList> clicked = new ArrayList<>();
		CycleViewPager cycle = new CycleViewPager(activity);
		// The listener receives the slide, its position and the clicked view; only the slide is
		// recorded.
		cycle.setData(slides, (info, position, v) -> clicked.add(info));
		activity.setContentView(cycle);
		// Idling the main looper runs the work the pager posted while it was being attached.
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager pager = cycle.findViewById(R.id.cycle_view_pager);
		// Three slides give five pages: copies at indexes 0 and 4 wrap around the real pages 1 to
		// 3, as the jumps below show (4 goes back to 1, and 0 goes forward to 3).
		assertEquals(5, pager.getAdapter().getCount());
		assertEquals(3, ((LinearLayout) cycle.findViewById(R.id.cycle_indicator)).getChildCount());
		assertEquals(1, pager.getCurrentItem());

		// 向右滑到第一张的副本 → 回到第一张；向左滑到最后一张的副本 → 回到最后一张
		cycle.onPageSelected(4);
		// The wrap happens only once scrolling goes idle, so each selection is followed by
		// SCROLL_STATE_IDLE.
		cycle.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
		assertEquals(1, pager.getCurrentItem());
		cycle.onPageSelected(0);
		cycle.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
		assertEquals(3, pager.getCurrentItem());
		// The assert expects the pager's first child to show the third slide at this point.
		pager.getChildAt(0).performClick();
		assertSame(slides.get(2), clicked.get(0));

		// 第二种轮播：里层的页与指示器铺满控件
		CycleViewPager2 cycle2 = new CycleViewPager2(activity);
		cycle2.setData(slides, (info, position, v) -> clicked.add(info));
		activity.setContentView(cycle2);
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager pager2 = cycle2.findViewById(R.id.cycle_view_pager);
		assertEquals(5, pager2.getAdapter().getCount());
		// A positive width shows that the second pager was really laid out. The width check alone
		// would also pass if both widths were 0.
		assertTrue(pager2.getWidth() > 0);
		assertEquals(cycle2.getWidth(), pager2.getWidth());
		// 点当前这张得第一张；翻到最后一张的副本（第1个子控件）点得最后一张
		clicked.clear();
		pager2.getChildAt(0).performClick();
		pager2.setCurrentItem(0, false);
		pager2.getChildAt(1).performClick();
		assertEquals(Arrays.asList(slides.get(0), slides.get(2)), clicked);
	}

	/** 字母索引条没设弹出的字：按下字母照样回调 */
	@Test
	public void letterBarCallsBackWithoutPopupText() {
		List<String> letters = new ArrayList<>();
		QuicLocationBar2 bar = new QuicLocationBar2(activity);
		bar.setOnTouchLitterChangedListener(letters::add);
		bar.layout(0, 0, 40, 800);
		// 字高 26，字母表从 y=49 起：y=100 是 A
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 100, 0));
		assertEquals(Arrays.asList("A"), letters);
	}

	/** 预约对话框不再用静态字段留住建它的页面：页面关掉后可被回收 */
	@Test
	public void willVisitDialogLetsItsClosedActivityGo() throws Exception {
		ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
		// A weak reference lets the test see whether anything still holds the activity.
		WeakReference<Activity> closed = new WeakReference<>(c.get());
		new WillVisitDialog(c.get(), "", "");
		c.pause().stop().destroy();
		// The local strong reference is dropped; only the dialog's own references could keep the
		// activity alive now.
		c = null;
		// Up to 20 rounds of GC with a 50 ms pause, stopping early once the reference clears. If
		// anything reachable still held the activity, the assert below fails.
		for (int i = 0; i < 20 && closed.get() != null; i++) {
			System.gc();
			Thread.sleep(50);
		}
		assertNull(closed.get());
	}

	@Test
	public void dialogButtonsCloseAndCallBack() {
		List<String> calls = new ArrayList<>();
		TitleContentDialog.DiaClickListener listener = new TitleContentDialog.DiaClickListener() {
			public void cancelButton(TitleContentDialog dialog) {
				// isShowing is read inside the callback, so "false" proves the dialog was
				// dismissed before the listener ran.
				calls.add("cancel" + dialog.isShowing());
			}

			public void okButton(TitleContentDialog dialog) {
				calls.add("ok" + dialog.isShowing());
			}
		};
		TitleContentDialog first = new TitleContentDialog(activity, "", "", "去绑定", "", listener, true, true);
		first.show();
		// For TitleContentDialog, not_need maps to cancelButton and need maps to okButton.
		first.findViewById(R.id.not_need).performClick();
		TitleContentDialog second = new TitleContentDialog(activity, "", "", "去绑定", "", listener, true, true);
		second.show();
		second.findViewById(R.id.need).performClick();
		assertFalse(second.isShowing());
		assertEquals(Arrays.asList("cancelfalse", "okfalse"), calls);

		calls.clear();
		SroomBindClientDialog.DiaClickListener bind = new SroomBindClientDialog.DiaClickListener() {
			public void cancelButton(android.app.Dialog d) {
				calls.add("cancel" + d.isShowing());
			}

			public void okButton(android.app.Dialog d) {
				calls.add("ok" + d.isShowing());
			}
		};
		SroomBindClientDialog sroom = new SroomBindClientDialog(activity, "", "", "", "绑定", "不需要", bind);
		sroom.show();
		// SroomBindClientDialog uses the same ids and mapping: need gives okButton and not_need
		// gives cancelButton.
		sroom.findViewById(R.id.need).performClick();
		SroomBindClientDialog sroom2 = new SroomBindClientDialog(activity, "", "", "", "绑定", "不需要", bind);
		sroom2.show();
		sroom2.findViewById(R.id.not_need).performClick();
		assertEquals(Arrays.asList("okfalse", "cancelfalse"), calls);
	}

	/** 房间信息对话框填内容 */
	@Test
	public void roomInfoDialogShowsItsContent() {
		RoomInfoDialog room = new RoomInfoDialog(activity, null);
		room.setContent("3栋1201");
		assertEquals("3栋1201", ((TextView) room.findViewById(R.id.content)).getText().toString());
	}

	/** 圆角等于半边长的方图，圆角正好占满高度，也按圆角裁切 */
	@Test
	public void halfSideCornersAreClipped() {
		RoundAngleImageView image = new RoundAngleImageView(activity);
		// A radius of 20 on a 40×40 view means the two corners on each side together span the full
		// height.
		image.setRadius(20);
		image.layout(0, 0, 40, 40);
		List<Path> clips = new ArrayList<>();
		// The Canvas subclass counts each clipPath call while still clipping normally. The test
		// expects exactly one clip.
		image.draw(new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)) {
			@Override
			public boolean clipPath(Path path) {
				clips.add(path);
				return super.clipPath(path);
			}
		});
		assertEquals(1, clips.size());
	}
}
