/*
 * Lets a user book a car for a property viewing, or view and then change an existing booking.
 * onView binds the layout and collects the four passenger-count buttons. When a RecordId extra is
 * present it fetches that record, and ListInfo fills the form read-only and shows its review
 * status. In that state the first press of ok switches the form into edit mode. A later press
 * validates the fields and the time, reads the selected count from the button tags and calls
 * addRoom. Project and client come back from picker screens through onActivityResult, and EventBus
 * string events reset the form.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.android.util.OnDialogListener;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.model.Area;
import com.evlenor.model.Client;
import com.evlenor.model.ProjectWithCarList;
import com.evlenor.model.User;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityApplyForCarBinding;
import com.evlenor.tmh.net.service.Api;
import com.bigkoo.pickerview.TimePickerView;
import com.lidroid.xutils.ViewUtils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ApplyForCarActivity extends BaseToolbarActivity {

    /**
     * Set in onView before any other member uses it; every view access goes through it.
     */
    private ActivityApplyForCarBinding binding;
    /**
     * The four passenger buttons, in the order one to four, so index i stands for a count of i +
     * 1. personNumberCheck marks the selected one with tag "1".
     */
    private ArrayList<TextView> rbListView = new ArrayList<>();
    private Context ctx = this;
    /**
     * Set to true only by ListInfo; ok then sends the loaded record's id instead of an empty one.
     */
    private boolean isModify = false;
    /**
     * The record loaded by getSpecialCarRoom; it stays null when the screen opens without a
     * RecordId.
     */
    private ProjectWithCarList model;
    /**
     * Page arguments for getSpecialCarRoom; only the first page is ever requested here.
     */
    private int pageIndex = 1;
    private String pageSize = "20";
    /**
     * Filled in ok from the button tags. If no tag is "1" it keeps its previous value, which is
     * null at first.
     */
    private String boardingNumber;
    /**
     * Comes from the project picker (request code 0), or is rebuilt from model in ok; it is also
     * passed on to the client picker.
     */
    private Area intentArea;
    /**
     * Comes from the client picker (request code 1), or is rebuilt in ok with only the id taken
     * from model.
     */
    private Client client;
    /**
     * Intent extra. When it is non-empty the screen opens in detail mode, and the reset event
     * finishes the activity.
     */
    private String RecordId;

    @Override
    protected boolean isInsertToolBar() {
        return false;
    }

    @Override
    protected void onView() {

        // Paired with the unregister in onDestroy; posted strings reach onEventMainThread.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_for_car);
        // Routes the layout's click handlers to the methods of the Click instance.
        binding.setClick(new Click());
        // The insertion order matters, because ok maps a list index to a passenger count.
        rbListView.add(binding.one);
        rbListView.add(binding.two);
        rbListView.add(binding.three);
        rbListView.add(binding.four);

        // Without a RecordId no request is made and the form stays empty for a new booking.
        RecordId = getIntent().getStringExtra("RecordId");
        if (StringUtil.isNotNullOrEmpty(RecordId))
            getSpecialCarRoom(pageIndex, pageSize, "");

    }

    @Override
    protected void setContentView() {
        // Only injects views for xUtils; the layout itself is set by DataBindingUtil in onView.
        ViewUtils.inject(this);
    }

    public class Click {
        /**
         * 看房专车记录
         */
        public void record(View v) {
            Intent intent = new Intent(ctx, LookHouseListActivity.class);
            startActivity(intent);
        }

        /**
         * 选择项目
         */
        public void chooseBuilding(View v) {
            Intent intent = new Intent(ctx, ChooseAreaWithCarActivity.class);
            // Request code 0; onActivityResult stores the result in intentArea.
            startActivityForResult(intent, 0);
        }

        /**
         * 选择客户
         */
        public void chooseClient(View v) {
            // A project must be chosen first, because the chosen area is handed to the client
            // picker.
            if (!StringUtil.isNotNullOrEmpty(binding.chooseDestinationBuilding.getText().toString())) {
                UIUtil.showToast(ctx, getString(R.string.choose_destination_building_first));
                return;
            }
            Intent intent = new Intent(ctx, ChooseClientActivity.class);
            intent.putExtra("intentArea", intentArea);
            // Request code 1; onActivityResult stores the result in client.
            startActivityForResult(intent, 1);
        }

        /**
         * 预计乘车时间
         */
        public void chooseBoardingTime(View v) {
            // getTime formats the picked date as "yyyy-MM-dd HH:mm:ss". ok later strips the
            // separators from that text to compare it with the current time.
            TimePickerView pvTime = new TimePickerView.Builder(ctx, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (StringUtil.isNotNullOrEmpty(getTime(date)))
                        binding.selectExpectedBoardingTime.setText(getTime(date));
                }

            }).build();
            // The picker opens at the current time.
            pvTime.setDate(Calendar.getInstance());
            pvTime.show();
        }

        /**
         * 消失
         */
        public void disappear(View v) {
            // Hides the tip banner and its close button together.
            binding.lookHouseByCarTips.setVisibility(View.GONE);
            binding.close.setVisibility(View.GONE);
        }

        /**
         * 一人
         */
        public void one(View v) {
            // Each count button goes through personNumberCheck, which sets both the backgrounds
            // and the tags.
            personNumberCheck(1);
        }

        /**
         * 二人
         */
        public void two(View v) {
            personNumberCheck(2);
        }

        /**
         * 三人
         */
        public void three(View v) {
            personNumberCheck(3);
        }

        /**
         * 四人
         */
        public void four(View v) {
            personNumberCheck(4);
        }

        /**
         * 联系电话
         */
        public void call(View v) {
            // Reads model, which only ListInfo sets. With more than one extracted number the user
            // picks one; otherwise a confirm dialog dials the whole stored string.
            final String[] phones = UtilTools.findNumber(model.getStoreMaintainerTel());
            if (phones.length > 1) {
                UIUtil.showChoiceDialog(ctx, phones, new OnDialogListener() {
                    @Override
                    public void onSelect(int position) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones[position]));
                        startActivity(intent);
                    }
                });
            } else {
                UIUtil.showAskDialog(ctx, String.format(getString(R.string.call_s), model.getStoreMaintainerTel()), new OnDialogListener() {
                    @Override
                    public void onConfirmClick() {
                        super.onConfirmClick();
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.getStoreMaintainerTel()));
                        startActivity(intent);
                    }
                });
            }
        }

        /**
         * 预约
         */
        public void ok(View v) {

            //修改预约
            if ((model != null) && !getString(R.string.make_an_appointment_immediately).equals(binding.ok.getText().toString())) {
                //Area
                if (model != null) {
                    // This branch runs while a loaded record's button does not yet read "make an
                    // appointment immediately". It rebuilds intentArea and client from the record
                    // so that a later submit has a project id and a client id without reopening
                    // the pickers.
                    Area area = new Area();
                    area.setAreaid(model.getProjectId());
                    area.setAreaname(model.getProjectName());
                    intentArea = area;

                    Client client = new Client();
                    client.setId(model.getCstId());
                    ApplyForCarActivity.this.client = client;
                }

                // Enters edit mode. It enables the inputs, hides the status and maintainer rows
                // and relabels the button. On the next press the branch test then fails and the
                // code goes on to validate and submit. The return below stops any submit on this
                // press.
                canClick(true);
                binding.status.setVisibility(View.GONE);
                binding.ok.setText(getString(R.string.make_an_appointment_immediately));
                binding.maintainer.setVisibility(View.GONE);
                binding.maintainerTv.setVisibility(View.GONE);
                binding.callMaintainer.setVisibility(View.GONE);

                // Shows the tip banner tinted blue, with the record's remark or the default text.
                binding.close.setVisibility(View.VISIBLE);
                Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.close_blue));
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(getResources().getColor(R.color.main_blue)));
                binding.close.setBackgroundDrawable(drawable);
                binding.lookHouseByCarTips.setVisibility(View.VISIBLE);
                binding.lookHouseByCarTips.setTextColor(getResources().getColor(R.color.main_blue));
                binding.lookHouseByCarTips.setBackgroundColor(getResources().getColor(R.color.blue3));
                binding.lookHouseByCarTips.setText(StringUtil.isNotNullOrEmpty(model.getRemark()) ? model.getRemark() : getString(R.string.look_house_by_car_tips));

                // Reverses the layout that ListInfo set, showing ll and hiding the count label.
                binding.ll.setVisibility(View.VISIBLE);
                binding.personNumber.setVisibility(View.GONE);
                Drawable drawable2 = getResources().getDrawable(R.drawable.arrow_bottom_gray2);
                // setCompoundDrawables draws with the bounds already on the drawable, so the
                // bounds are set to its intrinsic size first. This restores the arrows that
                // ListInfo removed.
                drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
                binding.chooseDestinationBuilding.setCompoundDrawables(null, null, drawable2, null);
                binding.selectExpectedBoardingTime.setCompoundDrawables(null, null, drawable2, null);

                return;
            }

            //获取当前日期
            long currentTIme = System.currentTimeMillis();
            // Gives 14 digits. The first 12 hold the time to the minute.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            String currentTimeStr = sdf.format(currentTIme);

            //获取选择的乘车时间
            String BoardingTime = binding.selectExpectedBoardingTime.getText().toString().replace("-", "").replace(" ", "").replace(":", "");

            // Checks project, client, pickup point and time in that order; only the first empty
            // field is reported by a toast. Next, the picked time text, with '-', ' ' and ':'
            // removed, has the same digit layout as currentTimeStr. Comparing the first 12 digits
            // as longs therefore compares to the minute, and a time in the current minute is
            // accepted.
            if (!StringUtil.isNotNullOrEmpty(binding.chooseDestinationBuilding.getText().toString())) {
                UIUtil.showToast(ctx, getString(R.string.please_fill_in) + getString(R.string.building_project));

            } else if (!StringUtil.isNotNullOrEmpty(binding.chooseClient.getEditableText().toString())) {
                UIUtil.showToast(ctx, getString(R.string.please_fill_in) + getString(R.string.activity_client_pool_title_edit));

            } else if (!StringUtil.isNotNullOrEmpty(binding.enterStartingAddress.getEditableText().toString())) {
                UIUtil.showToast(ctx, getString(R.string.please_fill_in) + getString(R.string.pick_up_point));

            } else if (!StringUtil.isNotNullOrEmpty(binding.selectExpectedBoardingTime.getText().toString())) {
                UIUtil.showToast(ctx, getString(R.string.please_fill_in) + getString(R.string.riding_time));

            } else if (Long.parseLong(currentTimeStr.substring(0, 12)) <= Long.parseLong(BoardingTime.substring(0, 12))) {
                //选择的乘车时间不早于当前时间,进行保存

                //获取乘车人数
                for (int i = 0; i < rbListView.size(); i++) {
                    // The first button with tag "1" sets the count; for example, with three
                    // selected the loop stops at i = 2 and gives "3".
                    if ("1".equals(rbListView.get(i).getTag())) {
                        boardingNumber = "" + (i + 1);
                        break;
                    }
                }

                // A new booking sends an empty id; a loaded record sends its own id.
                String RecordId = isModify ? model.getRecordId() : "";
                // Uses intentArea's id, or the model's project id when that is empty. The time
                // goes out in its displayed form, separators included.
                addRoom(RecordId,
                        StringUtil.isNotNullOrEmpty(intentArea.getAreaid()) ? intentArea.getAreaid() : model.getProjectId(),
                        client.getId(),
                        binding.chooseClient.getEditableText().toString(),
                        binding.enterStartingAddress.getEditableText().toString(),
                        boardingNumber,
                        binding.selectExpectedBoardingTime.getText().toString());
            } else {
                // Shown when the chosen minute is earlier than the current one.
                UIUtil.showToast(ctx, getString(R.string.time_tips));
            }
        }

        /**
         * 返回
         */
        public void back(View v) {
            // Leaves without saving anything.
            finish();
        }
    }

    /**
     * 设置是否可以点击
     */
    public void canClick(boolean flag) {
        // Toggles every input and count button together. false gives the read-only detail view,
        // and true gives edit mode.
        if (flag) {
            binding.chooseDestinationBuilding.setEnabled(true);
            binding.chooseClient.setEnabled(true);
            binding.enterStartingAddress.setEnabled(true);
            binding.selectExpectedBoardingTime.setEnabled(true);
            binding.maintainerTv.setEnabled(true);
            binding.one.setEnabled(true);
            binding.two.setEnabled(true);
            binding.three.setEnabled(true);
            binding.four.setEnabled(true);
        } else {
            binding.chooseDestinationBuilding.setEnabled(false);
            binding.chooseClient.setEnabled(false);
            binding.enterStartingAddress.setEnabled(false);
            binding.selectExpectedBoardingTime.setEnabled(false);
            binding.maintainerTv.setEnabled(false);
            binding.one.setEnabled(false);
            binding.two.setEnabled(false);
            binding.three.setEnabled(false);
            binding.four.setEnabled(false);
        }
    }

    /**
     * 清空记录
     */
    public void clear() {
        // Empties the text fields and selects two passengers by default. It does not reset
        // intentArea, client, model or isModify.
        binding.chooseDestinationBuilding.setText("");
        binding.buildingAddress.setText("");
        binding.chooseClient.setText("");
        binding.enterStartingAddress.setText("");
        binding.selectExpectedBoardingTime.setText("");
        binding.maintainerTv.setText("");
        personNumberCheck(2);
    }

    /**
     * @desc 获取时间
     */
    private String getTime(Date date) {
        // This pattern is what ok expects once it strips '-', ' ' and ':'.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long currentTime = System.currentTimeMillis();

        return sdf.format(date);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideInputKeyboard() {
        // With no focused view there is no window token to pass, so it returns early.
        View focus = getCurrentFocus();
        if (focus == null)
            return;
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the register call in onView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 查询专车看房记录
     */
    public void getSpecialCarRoom(int pageIndex, String pageSize, String name) {
        // Sends the page as text, then the user's company id, user id and admin flag ("1" or "0"),
        // each sent as "" when there is no user. The record is filtered by RecordId.
        request(getService(Api.class).getSpecialCarRoom2(pageIndex + "",
                pageSize,
                "tmh",
                User.getUser() != null ? User.getUser().getCompanyID() : "",
                User.getUser() != null ? User.getUser().getUserID() : "",
                User.getUser() != null ? User.getUser().isAdmin() ? "1" : "0" : "",
                name,
                "",
                RecordId),
                true, null, (list, data) -> {
                    // The loaded record goes to ListInfo, which ignores null.
                    ListInfo(list);
                });
    }

    /**
     * Copies a loaded record into the form, locks the inputs and shows the review status. A null
     * record leaves the screen unchanged.
     */
    public void ListInfo(ProjectWithCarList list) {
        if (null != list) {
            model = list;

            binding.title.setText(getString(R.string.reservation_detail));
            binding.reservationRecord.setVisibility(View.GONE);
            binding.chooseDestinationBuilding.setText(list.getProjectName());
            binding.chooseDestinationBuilding.setCompoundDrawables(null, null, null, null);
            binding.buildingAddress.setText(list.getProjectAddress());
            // Name and phone are separated by three spaces, the same layout onActivityResult uses.
            binding.chooseClient.setText(list.getCstName() + "   " + list.getHandTel());
            binding.enterStartingAddress.setText(list.getBoardingLocation());
            binding.selectExpectedBoardingTime.setText(list.getBoardingTime());
            binding.selectExpectedBoardingTime.setCompoundDrawables(null, null, null, null);
            // Built from the name plus three spaces when a name is present, then the phone when it
            // is not null. The call row is shown only when the result is non-empty.
            String maintainerStr = (StringUtil.isNotNullOrEmpty(list.getStoreMaintainer()) ? list.getStoreMaintainer() + "   " : "") + (list.getStoreMaintainerTel() != null ? list.getStoreMaintainerTel() : "");
            if (StringUtil.isNotNullOrEmpty(maintainerStr))
                binding.callMaintainer.setVisibility(View.VISIBLE);
            else
                binding.callMaintainer.setVisibility(View.GONE);

            binding.maintainerTv.setText(maintainerStr);
            binding.maintainer.setVisibility(View.VISIBLE);
            binding.maintainerTv.setVisibility(View.VISIBLE);
            // The inputs are locked, and the flag makes a later submit carry this record's id.
            canClick(false);
            isModify = true;

            binding.status.setVisibility(View.VISIBLE);
            binding.ok.setText(getString(R.string.modify_the_reservation));
            binding.ll.setVisibility(View.GONE);
            binding.personNumber.setVisibility(View.VISIBLE);
            binding.personNumber.setText(list.getBoardingNumber());

            //乘车人数
            switch (list.getBoardingNumber()) {
                // Only "1" to "4" select a button; any other value leaves the tags as they were.
                case "1":
                    personNumberCheck(1);
                    break;
                case "2":
                    personNumberCheck(2);
                    break;
                case "3":
                    personNumberCheck(3);
                    break;
                case "4":
                    personNumberCheck(4);
                    break;
            }

            //审核状态: -1 驳回  1 审核通过  0 待审核
            switch (list.getStatus()) {
                // Rejected: the status shows in red, and the tip appears only if there is a
                // remark. ok stays visible so the booking can be changed.
                case "-1":
                    binding.status.setText(getString(R.string.not_pass));
                    binding.status.setTextColor(ctx.getResources().getColor(R.color.red6));
                    // The close icon is tinted red here, while ok's edit branch tints it blue.
                    Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.close_blue));
                    DrawableCompat.setTintList(drawable, ColorStateList.valueOf(getResources().getColor(R.color.old_red)));
                    binding.close.setBackgroundDrawable(drawable);

                    if (StringUtil.isNotNullOrEmpty(list.getRemark())) {
                        binding.close.setVisibility(View.VISIBLE);
                        binding.lookHouseByCarTips.setVisibility(View.VISIBLE);
                        binding.lookHouseByCarTips.setTextColor(getResources().getColor(R.color.red6));
                        binding.lookHouseByCarTips.setBackgroundColor(getResources().getColor(R.color.red7));
                        binding.lookHouseByCarTips.setText(list.getRemark());
                    } else {
                        binding.close.setVisibility(View.GONE);
                        binding.lookHouseByCarTips.setVisibility(View.GONE);
                    }

                    binding.ok.setVisibility(View.VISIBLE);
                    break;
                // Approved: ok is hidden, so the record can no longer be edited from this screen.
                case "1":
                    binding.status.setText(getString(R.string.has_audit));
                    binding.status.setTextColor(ctx.getResources().getColor(R.color.green2));

                    binding.close.setVisibility(View.GONE);
                    binding.lookHouseByCarTips.setVisibility(View.GONE);
                    binding.ok.setVisibility(View.GONE);
                    break;
                // Pending: ok stays visible, so the booking can still be changed.
                case "0":
                    binding.status.setText(getString(R.string.to_audit));
                    binding.status.setTextColor(ctx.getResources().getColor(R.color.gray11));

                    binding.close.setVisibility(View.GONE);
                    binding.lookHouseByCarTips.setVisibility(View.GONE);
                    binding.ok.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * The chosen button gets its "_1" background and tag "1", and the others get the plain
     * background and "0". ok reads these tags, not the backgrounds. Numbers outside 1 to 4 change
     * nothing.
     */
    public void personNumberCheck(int number) {
        switch (number) {
            case 1:
                binding.one.setBackground(getResources().getDrawable(R.drawable.number1_1));
                binding.one.setTag("1");
                binding.two.setBackground(getResources().getDrawable(R.drawable.number2));
                binding.two.setTag("0");
                binding.three.setBackground(getResources().getDrawable(R.drawable.number3));
                binding.three.setTag("0");
                binding.four.setBackground(getResources().getDrawable(R.drawable.number4));
                binding.four.setTag("0");
                break;
            case 2:
                binding.one.setBackground(getResources().getDrawable(R.drawable.number1));
                binding.one.setTag("0");
                binding.two.setBackground(getResources().getDrawable(R.drawable.number2_1));
                binding.two.setTag("1");
                binding.three.setBackground(getResources().getDrawable(R.drawable.number3));
                binding.three.setTag("0");
                binding.four.setBackground(getResources().getDrawable(R.drawable.number4));
                binding.four.setTag("0");
                break;
            case 3:
                binding.one.setBackground(getResources().getDrawable(R.drawable.number1));
                binding.one.setTag("0");
                binding.two.setBackground(getResources().getDrawable(R.drawable.number2));
                binding.two.setTag("0");
                binding.three.setBackground(getResources().getDrawable(R.drawable.number3_1));
                binding.three.setTag("1");
                binding.four.setBackground(getResources().getDrawable(R.drawable.number4));
                binding.four.setTag("0");
                break;
            case 4:
                binding.one.setBackground(getResources().getDrawable(R.drawable.number1));
                binding.one.setTag("0");
                binding.two.setBackground(getResources().getDrawable(R.drawable.number2));
                binding.two.setTag("0");
                binding.three.setBackground(getResources().getDrawable(R.drawable.number3));
                binding.three.setTag("0");
                binding.four.setBackground(getResources().getDrawable(R.drawable.number4_1));
                binding.four.setTag("1");
                break;
        }
    }

    /**
     * 预约
     */
    public void addRoom(String rowId,
                        String propertyCode,
                        String customer_code,
                        String customer_name,
                        String starting_point_name,
                        String number_of_people,
                        String departure_time) {
        // Sends the user's company and user ids, or "" for each when there is no user. On success
        // it opens the success screen without finishing this one.
        request(getService(Api.class).addRoom(rowId,
                User.getUser() != null ? User.getUser().getCompanyID() : "",
                User.getUser() != null ? User.getUser().getUserID() : "",
                propertyCode,
                customer_code,
                customer_name,
                starting_point_name,
                number_of_people,
                departure_time),
                true, null, (strings, data) -> {
                    startActivity(new Intent(ctx, ApplyCarSuccessActivity.class));
                });
    }

    /**
     * 设置预约状态
     */
    public void setRoomStatus(String rowId, String status, String remark) {
        // Sends a status and a remark for the given record, then opens the same success screen on
        // success.
        request(getService(Api.class).setRoomStatus(rowId, status, remark),
                true, null, (list, data) -> startActivity(new Intent(ctx, ApplyCarSuccessActivity.class)));
    }

    /**
     * Other strings are ignored, including "CLOSE_ACTIVITY". This activity posts that string
     * itself and also receives it.
     */
    public void onEventMainThread(String str) {
        switch (str) {
            // Re-enables and empties the form for a new booking. When the screen was opened for an
            // existing record it finishes instead.
            case "TO_APPLY_LOOK_HOUSE_BY_CAR":
                EventBus.getDefault().post("CLOSE_ACTIVITY");
                canClick(true);
                clear();
                if (StringUtil.isNotNullOrEmpty(RecordId)) {
                    finish();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous choice in place.
        if(resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 0:
                // The display name prefers showAreaName unless it is empty or the text "null" in
                // any case, and otherwise uses areaname. The client text is cleared because it
                // belonged to the previous project.
                intentArea = (Area) data.getSerializableExtra("intentArea");
                binding.chooseDestinationBuilding.setText(StringUtil.isNotNullOrEmpty(intentArea.getShowAreaName()) && !"null".equals(intentArea.getShowAreaName().toLowerCase()) ? intentArea.getShowAreaName() : intentArea.getAreaname());
                binding.buildingAddress.setText(intentArea.getFzsAddr());
                binding.chooseClient.setText("");
                break;
            case 1:
                // A null result still replaces the field, but the displayed text is left
                // unchanged.
                client = (Client) data.getSerializableExtra("Client");
                if (null != client)
                    binding.chooseClient.setText(client.getCstName() + "   " + client.getHandTel());
                break;
        }
    }
}
