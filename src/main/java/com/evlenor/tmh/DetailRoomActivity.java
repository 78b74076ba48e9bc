/*
 * Shows one room's details and the intent clients already bound to it, with actions to add a
 * client, open the building sales control, promote the room or subscribe online. onView reads the
 * room, its id, area name, area and subscribe data from the launching intent, fills the text views
 * from the House when there is one, attaches an adapter over the shared list field and loads the
 * clients. getCustomerList refills that list in place, and returning from the add-client screen
 * with request code 0 reloads it.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.evlenor.adapter.DetailClientAdapter;
import com.evlenor.model.Area;
import com.evlenor.model.ConfessToRaise;
import com.evlenor.model.House;
import com.evlenor.model.IntentClient;
import com.evlenor.model.User;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityDetailRoomBinding;
import com.evlenor.tmh.net.service.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间详情：房间信息、已绑定的意向客户；可添加客户、看楼栋销控、一键推荐、在线认购
 */
public class DetailRoomActivity extends BaseToolbarActivity {
    /**
     * Kept so the inner Click class and the request lambdas can pass the activity wherever a
     * Context is needed.
     */
    private Context ctx = this;
    private ActivityDetailRoomBinding binding;
    private House house;
    private String roomId, areaName;
    private Area intentArea;
    private ConfessToRaise subscribeUrl;
    /**
     * The adapter is built over this same list instance, so it must be cleared and refilled, never
     * replaced, or the adapter keeps showing the old list.
     */
    private List<IntentClient> list = new ArrayList<>();
    private DetailClientAdapter adapter;

    @Override
    protected void setContentView() {
    }

    @Override
    protected boolean isInsertToolBar() {
        return false;
    }

    @Override
    protected void onView() {
        house = (House) getIntent().getSerializableExtra("House");
        roomId = getIntent().getStringExtra("roomId");
        areaName = getIntent().getStringExtra("areaName");
        intentArea = (Area) getIntent().getSerializableExtra("intentArea");
        subscribeUrl = (ConfessToRaise) getIntent().getSerializableExtra("subscribeUrl");

        // The binding is created after every extra has been read, so all the values it shows are
        // already at hand.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_room);
        binding.setClick(new Click());
        // Without a House extra the room fields keep their layout defaults; the area name is only
        // shown together with the house fields.
        if (house != null) {
            binding.projectTv.setText(areaName);
            binding.buildingTv.setText(house.getBldName());
            binding.unitTv.setText(house.getUnitNo());
            binding.building2Tv.setText(house.getStair());
            binding.roomTv.setText(house.getRoom());
            binding.buildingAreaTv.setText(house.getBldArea());
            binding.intervalAreaTv.setText(house.getInArea());
            binding.unitPriceBeforeDiscountTv.setText(house.getUnitPrice());
            binding.totalPriceBeforeDiscountTv.setText(house.getZqTotal());
            binding.saleStatusTv.setText(house.getRoomStatus());
        }
        adapter = new DetailClientAdapter(ctx, list);
        binding.list.setAdapter(adapter);
        getCustomerList();
    }

    // 房间已绑定的意向客户
    private void getCustomerList() {
        // An empty user id is sent when no user is logged in; the room is taken from the roomId
        // extra.
        request(getService(Api.class).getBindZsRoomCustomers(User.getUser() != null ? User.getUser().getUserID() : "", roomId), true, null, (lists, o) -> {
            // The list is cleared before adding, so a null result leaves it empty, which shows the
            // no-data view and hides both the list and the "more" control.
            list.clear();
            if (lists != null) {
                list.addAll(lists);
            }
            adapter.notifyDataSetChanged();
            binding.noDate.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            binding.list.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            binding.more.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }

    public class Click {
        // 全部客户：绑定客户列表
        public void more(View view) {
            // "More" does not open a separate screen; it goes through vAdd, so it also returns
            // with request code 0 and reloads the list.
            vAdd(view);
        }

        // 添加客户
        public void vAdd(View view) {
            Intent intent = new Intent(ctx, AddBindClientsActivity.class);
            // Request code 0 is matched in onActivityResult, so the bound-client list reloads
            // after the add screen returns.
            intent.putExtra("RecordId", roomId);
            // A missing area is sent as an empty area id rather than null.
            intent.putExtra("areaId", intentArea != null ? intentArea.getAreaid() : "");
            startActivityForResult(intent, 0);
        }

        // 楼栋销控
        public void salerControl(View view) {
            Intent intent = new Intent(ctx, ExclusiveBuildingActivity.class);
            intent.putExtra("goExclusive", intentArea != null ? intentArea.getAreaid() : "");
            startActivity(intent);
        }

        // 一键推荐
        public void gotoPromote(View view) {
            // Promotion needs both a logged-in user and an area; if either is missing the tap does
            // nothing here.
            if (User.checkLogin(ctx) && intentArea != null) {
                ClientPoolActivity.Companion.startPromoteWithArea(ctx, intentArea, roomId);
            }
        }

        // 在线认购：选客户绑定到此房
        public void gotoScribe(View view) {
            if (User.checkLogin(ctx)) {
                // Unlike promotion, this passes intentArea even when it is null, together with the
                // room id, subscribe data and house.
                SRoomChooseClientActivity.lauchSRCClientActivit(ctx, intentArea, roomId, subscribeUrl, house, 0);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 reloads, and it does so whatever the result code, so a cancelled add
        // screen also refreshes the list.
        if (requestCode == 0) {
            getCustomerList();
        }
    }
}
