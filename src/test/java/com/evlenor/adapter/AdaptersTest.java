/*
 * Renders rows from several list and grid adapters under Robolectric and checks the texts,
 * visibilities and child counts they produce. Plain adapters are called through getView with the
 * shared ListView as the parent, and recycler adapters through a fresh or reused view holder.
 * Tests whose output depends on the user call login first; it writes a user JSON and an isFx flag
 * to shared preferences and calls User.userClear. The grid and filter tests attach their view to
 * an activity and run layout passes. layout() measures and lays out at 480×4000 and then advances
 * the main looper by one second so add and remove animations finish before the children are
 * counted.
 */
package com.evlenor.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.util.SharedPreferenceUtils;
import com.evlenor.model.BuildingDynamic;
import com.evlenor.model.ChooseListViewModel;
import com.evlenor.model.City;
import com.evlenor.model.Client;
import com.evlenor.model.ComMapList;
import com.evlenor.model.Progress;
import com.evlenor.model.RoomDetailList;
import com.evlenor.model.SRoomDeatilList;
import com.evlenor.model.User;
import com.evlenor.service.ComparatorListForCity;
import com.evlenor.tmh.R;
import com.evlenor.tmh.adapter.DyAdapter;
import com.evlenor.tmh.adapter.InvoiceInfoAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;
import wg.lhw.gallery.model.LocalMedia;

/** 列表适配器算出的内容：城市按拼音排序分组，推进进度、对佣和推介客户的状态文字与按钮；发票图格的添加格与删除，一键复制，户型组复用，清除筛选 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

	/**
	 * Robolectric's application, used as the context for every adapter and view.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Parent for getView calls only; it is never laid out.
	 */
	private final ListView list = new ListView(app);

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * isFx "0" and "1" select the two text variants checked in the commission tests.
	 */
	private void login(String isFx) {
		SharedPreferenceUtils.setPrefString(app, "user", "{\"UserID\":\"U1\",\"Role\":\"A\"}");
		SharedPreferenceUtils.setPrefString(app, "isFx", isFx);
		User.userClear();
	}

	@Test
	public void citiesSortByPinyinAndEachLetterHeadsItsGroup() {
		List<City> cities = new ArrayList<>();
		String[][] given = {{"上海", "S"}, {"北京", "B"}, {"广州", "G"}, {"保定", "B"}, {"安庆", "A"}};
		for (String[] c : given) {
			City city = new City();
			city.setCity(c[0]);
			city.setNameSort(c[1]);
			cities.add(city);
		}
		// 与城市列表页相同：先按拼音排序再交给适配器
		Collections.sort(cities, new ComparatorListForCity());
		CityAdapter adapter = new CityAdapter(app, cities);
		String[] names = {"安庆", "保定", "北京", "广州", "上海"};
		// null marks a row whose letter repeats the row above, where the header must be hidden: 北京
		// follows 保定 under B.
		String[] letters = {"A", "B", null, "G", "S"};
		for (int i = 0; i < names.length; i++) {
			View row = adapter.getView(i, null, list);
			assertEquals(names[i], text(row, R.id.cityName));
			TextView alpha = row.findViewById(R.id.alpha);
			assertEquals(letters[i] == null ? View.GONE : View.VISIBLE, alpha.getVisibility());
			if (letters[i] != null) assertEquals(letters[i], alpha.getText().toString());
		}
	}

	@Test
	public void progressMarksReachedStagesAndTheCommissionState() {
		login("0");
		// 与客户详情页相同的六行：每行带本阶段和下一阶段的日期
		int[] stages = {R.string.promotion, R.string.visit, R.string.receive, R.string.subscribe, R.string.sign, R.string.commission};
		// Only the first two dates are filled in, and every row carries both. The visit row shows
		// its date, while the receive row, whose date is empty, hides it.
		String[] dates = {"2026-01-01", "2026-01-05", "", "", "", ""};
		List<Progress> rows = new ArrayList<>();
		for (int i = 0; i < stages.length; i++) {
			Progress p = new Progress();
			p.setCstName(app.getString(stages[i]));
			p.setCreateddate(dates[0]);
			p.setVisitDate(dates[1]);
			p.setLastConfirmDate("2026-02-01");
			// State 1 here is the pending state in which the commission button is shown; the test
			// later switches row 5 to 2 for the approved state.
			p.setCommisstionCheckState(1);
			rows.add(p);
		}
		ProgressAdapter adapter = new ProgressAdapter(app, rows);
		View visit = adapter.getView(1, null, list);
		assertEquals(View.VISIBLE, visit.findViewById(R.id.tv_date).getVisibility());
		assertEquals("2026-01-05", text(visit, R.id.tv_date));
		assertEquals(View.GONE, adapter.getView(2, null, list).findViewById(R.id.tv_date).getVisibility());

		// 审批中：管理员看到“马上对佣”按钮；已审批：显示完成文字和最后确认日期，按钮隐藏
		View commission = adapter.getView(5, null, list);
		assertEquals(View.VISIBLE, commission.findViewById(R.id.ll_commission).getVisibility());
		assertEquals(app.getString(R.string.msdy), text(commission, R.id.btn_commission));
		rows.get(5).setCommisstionCheckState(2);
		// Rebinding into the same view checks that a recycled row switches from the button to the
		// completion text.
		commission = adapter.getView(5, commission, list);
		assertEquals(app.getString(R.string.list_item_client_info_commission_complete), text(commission, R.id.tv_address));
		assertEquals("2026-02-01", text(commission, R.id.tv_date));
		assertEquals(View.GONE, commission.findViewById(R.id.btn_commission).getVisibility());
	}

	@Test
	public void commissionRowsShowTheTextOfTheirState() {
		DyAdapter adapter = new DyAdapter();
		List<ComMapList> rows = new ArrayList<>();
		// Rows with the same state can still expect different texts. Under isFx 0, rows 2 and 3
		// are both state 2, but row 3 also carries curState "7" and expects the reject text.
		int[] states = {1, 1, 2, 2, 3, 4};
		for (int i = 0; i < states.length; i++) {
			ComMapList row = new ComMapList();
			row.setCommissionState(states[i]);
			rows.add(row);
		}
		rows.get(3).setCurState("7");
		adapter.setNewData(rows);
		adapter.setCurState(1);
		FrameLayout parent = new FrameLayout(app);

		// 网电(isFx=0)与分销的文字不同
		int[][] expected = {{R.string.commission_state_wait, R.string.commission_state_appealing, R.string.commission_state_is_sure,
				R.string.commission_state_is_reject, R.string.Waiting_for_money, R.string.commission_state_settled},
				{R.string.commission_state_wait, R.string.commission_state_appealing, R.string.commission_state_complete,
				R.string.commission_state_complete, R.string.Waiting_for_money, R.string.commission_state_complete}};
		for (int k = 0; k < 2; k++) {
			login(k == 0 ? "0" : "1");
			for (int i = 0; i < states.length; i++) {
				// A new holder for every row, so nothing carries over between binds.
				BaseRecyclerAdapter2.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
				adapter.onBindViewHolder(holder, i);
				assertEquals(app.getString(expected[k][i]), text(holder.itemView, R.id.status));
			}
		}
	}

	@Test
	public void recommendedClientShowsCommissionAndNumberBadgesByState() {
		login("1");
		List<Client> clients = new ArrayList<>();
		// Row 0: settled, no risk, 2 referrals. Row 1: in progress, risk flag set, 1 referral. Row
		// 2: state 0 with an empty referral count.
		String[][] given = {{"2", "0", "1", "2"}, {"1", "1", "1", "1"}, {"0", "0", "0", ""}};// 对佣状态、重号预警、隐号、推介次数
		for (String[] g : given) {
			Client c = new Client();
			c.setCommisstionCheckState(g[0]);
			c.setIsRisk(g[1]);
			c.setIsHideNum(g[2]);
			c.setTjTimes(g[3]);
			c.setHandTel("138****5678");
			c.setRealHandTel("138****5678");
			clients.add(c);
		}
		RecommendClientAdapter adapter = new RecommendClientAdapter(app, clients, "sign", "");
		View complete = adapter.getView(0, null, list);
		assertEquals(app.getString(R.string.commission_state_complete), text(complete, R.id.tv_commission));
		assertEquals(View.VISIBLE, complete.findViewById(R.id.completion).getVisibility());
		assertEquals(View.GONE, complete.findViewById(R.id.repeat_risk).getVisibility());
		// A referral count of "2" shows the badge, while the "1" in row 1 hides it.
		assertEquals(View.VISIBLE, complete.findViewById(R.id.tjtime).getVisibility());

		View progressing = adapter.getView(1, null, list);
		assertEquals(app.getString(R.string.commission_state_progressing), text(progressing, R.id.tv_commission));
		assertEquals(View.VISIBLE, progressing.findViewById(R.id.repeat_risk).getVisibility());
		assertEquals(View.GONE, progressing.findViewById(R.id.completion).getVisibility());
		assertEquals(View.GONE, progressing.findViewById(R.id.tjtime).getVisibility());

		View none = adapter.getView(2, null, list);
		assertEquals(View.GONE, none.findViewById(R.id.tv_commission).getVisibility());
		assertEquals(View.GONE, none.findViewById(R.id.completion).getVisibility());
	}

	@Test
	public void oneKeyCopyPutsTheDynamicsTextOnTheClipboard() {
		BuildingDynamic dynamic = new BuildingDynamic();
		dynamic.setType("新闻");
		dynamic.setContent("三期开盘，首付两成");
		BuildingDynamicAdapter adapter = new BuildingDynamicAdapter(app, Collections.singletonList(dynamic));
		// 织入的点击要读启动时保存的配置，按 ViewsTest 的样子存
		SharedPreferenceUtils.setPrefString(app, "config", "{\"LpDetails\":\"" + StubServer.base() + "AppH5/LpDetails.html\"}");
		adapter.getView(0, null, list).findViewById(R.id.one_key_copy).performClick();
		// Read through the old android.text.ClipboardManager, which returns the copied text.
		assertEquals("三期开盘，首付两成", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
	}

	@Test
	public void twelfthInvoiceImageTakesTheAddCellsPlaceAndGivesItBack() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RecyclerView grid = new RecyclerView(activity);
		grid.setLayoutManager(new GridLayoutManager(activity, 4));
		InvoiceInfoAdapter adapter = new InvoiceInfoAdapter();
		List<LocalMedia> images = new ArrayList<>();
		for (int i = 0; i < 11; i++)
			images.add(new LocalMedia("p" + i + ".jpg", 0L, 1, "image/jpeg", 40, 30));
		adapter.setNewData(images);
		grid.setAdapter(adapter);
		activity.setContentView(grid);
		layout(grid);
		// 上传成功第12张：添加格换成这张图
		adapter.addData(new LocalMedia("p11.jpg", 0L, 1, "image/jpeg", 40, 30));
		layout(grid);
		// Twelve children and, below, an image view type in the last slot: once 12 images are
		// present, no add cell is shown.
		assertEquals(12, grid.getChildCount());
		// Type 0 is an image cell and type 1 is the add cell, as the two checks in this test show.
		assertEquals(0, grid.getLayoutManager().getItemViewType(grid.getChildAt(11)));
		// 满12张时删掉一张：剩11张，末尾重新出现添加格
		grid.getChildAt(0).findViewById(R.id.delete).performClick();
		layout(grid);
		assertEquals(12, grid.getChildCount());
		assertEquals(1, grid.getLayoutManager().getItemViewType(grid.getChildAt(11)));
	}

	@Test
	public void secondDeleteTapWhileTheImageIsBeingRemovedIsIgnored() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RecyclerView grid = new RecyclerView(activity);
		grid.setLayoutManager(new GridLayoutManager(activity, 4));
		InvoiceInfoAdapter adapter = new InvoiceInfoAdapter();
		adapter.setNewData(Arrays.asList(new LocalMedia("p0.jpg", 0L, 1, "image/jpeg", 40, 30), new LocalMedia("p1.jpg", 0L, 1, "image/jpeg", 40, 30)));
		grid.setAdapter(adapter);
		activity.setContentView(grid);
		layout(grid);
		View delete = grid.getChildAt(0).findViewById(R.id.delete);
		delete.performClick();
		// 删除动画开始后再点同一个删除按钮：不再删，也不崩
		grid.layout(0, 0, 480, 4000);
		delete.performClick();
		layout(grid);
		// Only one image was removed. The two children are the remaining image and the add cell.
		assertEquals(1, adapter.getDataSize());
		assertEquals(2, grid.getChildCount());
	}

	@Test
	public void clearingTheFilterShowsEveryRowAgain() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ListView names = new ListView(activity);
		ChooseListAdapter adapter = new ChooseListAdapter();
		List<ChooseListViewModel> items = new ArrayList<>();
		for (String name : new String[]{"碧水湾", "万科城", "碧桂园"}) {
			ChooseListViewModel item = new ChooseListViewModel();
			item.setName(name);
			items.add(item);
		}
		adapter.setItems(items);
		names.setAdapter(adapter);
		activity.setContentView(names);
		// 让窗口自己重摆：只有列表收到数据变了的通知才会重摆
		adapter.filter(item -> item.getName().contains("碧"));
		// Runs the relayout that the data-change notification schedules on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, names.getChildCount());
		// 清除筛选：三行都回来
		adapter.filter(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, names.getChildCount());
	}

	@Test
	public void recycledRoomGroupWithoutRoomsDropsThePreviousRooms() {
		SRoomDeatilList withRooms = new SRoomDeatilList();
		List<RoomDetailList> roomList = new ArrayList<>();
		for (int i = 0; i < 2; i++) {
			RoomDetailList room = new RoomDetailList();
			room.setRoomStatus("1");
			roomList.add(room);
		}
		withRooms.setRoomList(roomList);
		// The second group never gets a room list set.
		List<SRoomDeatilList> groups = new ArrayList<>(Arrays.asList(withRooms, new SRoomDeatilList()));
		SRoomDetailRVAdapter adapter = new SRoomDetailRVAdapter(app);
		adapter.setData(groups);
		// One TYPE_NORMAL holder is bound to both groups, as a recycled row would be.
		SRoomDetailRVAdapter.BLHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), SRoomDetailRVAdapter.TYPE_NORMAL);
		adapter.bindViewHolder(holder, 0);
		ViewGroup rooms = holder.itemView.findViewById(R.id.contentLinear);
		assertEquals(2, rooms.getChildCount());
		// 同一行复用给没有房间的户型组：不再留着上一组的房间
		adapter.bindViewHolder(holder, 1);
		// Binding a group without rooms must empty the container the previous bind filled.
		assertEquals(0, rooms.getChildCount());
	}

	/** 摆放列表，再等增删动画走完 */
	private static void layout(View v) {
		// A fixed 480×4000 size, so every cell of the grid tests fits on screen and is counted as
		// a child.
		v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 480, 4000);
		// Moves the main-looper clock forward one second so item animations complete before the
		// assertions run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
