/*
 * Shows building news for one area, filtered by five tabs. The area id comes from the launching
 * intent's "AreaId" extra. Each tab click in Click requests the list again with that id and a type
 * name (empty for the first tab), then restyles the tabs with setImage and moves the underline
 * with move. Replies land in getInfo, which refills mList (read by the adapter) and switches
 * between the list and the empty view; apiError also shows the empty view. A "CLOSE_ACTIVITY"
 * string delivered through EventBus finishes the screen.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.android.util.UIUtil;
import com.evlenor.adapter.BuildingDynamicAdapter;
import com.evlenor.model.BuildingDynamic;
import com.evlenor.service.RoundBackgroundColorSpan;
import com.evlenor.service.TopBarUtil;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.BuildingDynamicActivityBinding;
import com.evlenor.tmh.net.service.Api;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import wg.lcy.http.APIException;

public class BuildingDynamicActivity extends BaseToolbarActivity {
    private Context ctx = this;
    private BuildingDynamicActivityBinding binding;
    private String areaId;

    @ViewInject(R.id.v_title)
    private TextView v_title;

    private BuildingDynamicAdapter mAdapter;
    /**
     * Backing list handed to the adapter by reference; getInfo changes its contents in place
     * instead of replacing it, so the adapter keeps reading the same object.
     */
    private List<BuildingDynamic> mList = new ArrayList<>();

    @Override
    protected void setContentView() {
        ViewUtils.inject(this);
    }

    @Override
    protected boolean isInsertToolBar() {
        return false;
    }

    @Override
    protected void onView() {
        TopBarUtil.setBarTextColorDark(this, true);
        TopBarUtil.setStatusBarColor(this, R.color.white);
        // Inflates the layout and sets it as content through data binding; every later view access
        // in this class goes through this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.building_dynamic_activity);
        // Null if the extra is absent; the value is passed unchanged to every list request.
        areaId = getIntent().getStringExtra("AreaId");
        binding.setVclick(new Click());
        binding.vTitle.setText(getResources().getString(R.string.building_dynamic));
        // Opens on the first tab: highlight index 0, then load the unfiltered list by sending an
        // empty type name.
        setImage(0);
        getDynamicList(areaId, "");

        mAdapter = new BuildingDynamicAdapter(ctx, mList);
        binding.listview.setAdapter(mAdapter);
    }


    /**
     * Handlers bound to the layout through setVclick. Each of the five button methods pairs a type
     * name, a tab index and a tab view, and these three must stay in step. For example, button3
     * sends the building_dish_highlight string, highlights index 2 and moves the underline under
     * buildingDishHighlight.
     */
    public class Click {

        public void button1(View v) {
            getDynamicList(areaId, "");
            setImage(0);
            move(binding.all);
        }

        public void button2(View v) {
            getDynamicList(areaId, getString(R.string.handpick));
            setImage(1);
            move(binding.handpick);
        }

        public void button3(View v) {
            getDynamicList(areaId, getString(R.string.building_dish_highlight));
            setImage(2);
            move(binding.buildingDishHighlight);
        }

        public void button4(View v) {
            getDynamicList(areaId, getString(R.string.poster2));
            setImage(3);
            move(binding.poster);
        }

        public void button5(View v) {
            getDynamicList(areaId, getString(R.string.special_optimization));
            setImage(4);
            move(binding.specialOptimization);
        }

        public void back(View v) {
            finish();
        }

        /**
         * Posts the close event before finishing, so any subscriber whose onEventMainThread
         * handles "CLOSE_ACTIVITY" also finishes.
         */
        public void close(View v) {
            EventBus.getDefault().post("CLOSE_ACTIVITY");
            finish();
        }


    }


    private CharSequence getLabels(String tags) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(tags)) {
            SpannableString spannableString = new SpannableString(tags);
            spannableString.setSpan(new RelativeSizeSpan(0.72f), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RoundBackgroundColorSpan(Color.RED, Color.WHITE), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString).append("\t\t");
        } else {
            spannableStringBuilder.append("jhdasjdhakshdjska");
            return "";
        }
        return spannableStringBuilder;
    }

    /**
     * Pins the underline's left and right edges to the given tab's left and right edges, so it
     * spans that tab. The params object is modified and set back so the view is laid out again.
     */
    public void move(TextView v) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.bottomLine.getLayoutParams();
        params.leftToLeft = v.getId();
        params.rightToRight = v.getId();
        binding.bottomLine.setLayoutParams(params);
    }

    public void getDynamicList(String areaId, String riseTypeName) {
        // Runs once per tab change. The success lambda receives the list as r, leaves m unused,
        // and hands r to getInfo.
        request(getService(Api.class).getDynamicList(areaId, riseTypeName), true, null, (r, m) -> {
            getInfo(r);

        });
    }

    public void getInfo(ArrayList<BuildingDynamic> r) {
        // Clears first, so a null or empty reply leaves none of the previous tab's rows in mList.
        mList.clear();
        // For a non-empty reply, copy it into the shared list, notify the adapter and show the
        // list. Otherwise show the noDate view and hide the list.
        if (null != r && r.size() > 0) {
            mList.addAll(r);
            mAdapter.notifyDataSetChanged();
            binding.noDate.setVisibility(View.GONE);
            binding.listview.setVisibility(View.VISIBLE);
        } else {
            binding.noDate.setVisibility(View.VISIBLE);
            binding.listview.setVisibility(View.GONE);
        }
    }

    @Override
    public void apiError(APIException e, Object data) {
        // On a failed request, show the empty view and hide the list whatever the error. The error
        // text is toasted only when it is non-empty.
        String error = e.getErr();
        binding.noDate.setVisibility(View.VISIBLE);
        binding.listview.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(error)) {
            UIUtil.showToast(getContext(), error);
        }

    }

    /**
     * Highlights one tab by index: 0 all, 1 handpick, 2 buildingDishHighlight, 3 poster, 4
     * specialOptimization. The chosen tab gets sc_red and bold, and the other four get gray11 and
     * normal. Any other index leaves the styling unchanged.
     */
    public void setImage(int id) {
        switch (id) {
            case 0:
                binding.all.setTextColor(getResources().getColor(R.color.sc_red));
                binding.all.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.handpick.setTextColor(getResources().getColor(R.color.gray11));
                binding.handpick.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.buildingDishHighlight.setTextColor(getResources().getColor(R.color.gray11));
                binding.buildingDishHighlight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.poster.setTextColor(getResources().getColor(R.color.gray11));
                binding.poster.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.specialOptimization.setTextColor(getResources().getColor(R.color.gray11));
                binding.specialOptimization.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                binding.all.setTextColor(getResources().getColor(R.color.gray11));
                binding.all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.handpick.setTextColor(getResources().getColor(R.color.sc_red));
                binding.handpick.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.buildingDishHighlight.setTextColor(getResources().getColor(R.color.gray11));
                binding.buildingDishHighlight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.poster.setTextColor(getResources().getColor(R.color.gray11));
                binding.poster.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.specialOptimization.setTextColor(getResources().getColor(R.color.gray11));
                binding.specialOptimization.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 2:
                binding.all.setTextColor(getResources().getColor(R.color.gray11));
                binding.all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.handpick.setTextColor(getResources().getColor(R.color.gray11));
                binding.handpick.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.buildingDishHighlight.setTextColor(getResources().getColor(R.color.sc_red));
                binding.buildingDishHighlight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.poster.setTextColor(getResources().getColor(R.color.gray11));
                binding.poster.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.specialOptimization.setTextColor(getResources().getColor(R.color.gray11));
                binding.specialOptimization.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 3:
                binding.all.setTextColor(getResources().getColor(R.color.gray11));
                binding.all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.handpick.setTextColor(getResources().getColor(R.color.gray11));
                binding.handpick.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.buildingDishHighlight.setTextColor(getResources().getColor(R.color.gray11));
                binding.buildingDishHighlight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.poster.setTextColor(getResources().getColor(R.color.sc_red));
                binding.poster.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.specialOptimization.setTextColor(getResources().getColor(R.color.gray11));
                binding.specialOptimization.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 4:
                binding.all.setTextColor(getResources().getColor(R.color.gray11));
                binding.all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.handpick.setTextColor(getResources().getColor(R.color.gray11));
                binding.handpick.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.buildingDishHighlight.setTextColor(getResources().getColor(R.color.gray11));
                binding.buildingDishHighlight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.poster.setTextColor(getResources().getColor(R.color.gray11));
                binding.poster.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.specialOptimization.setTextColor(getResources().getColor(R.color.sc_red));
                binding.specialOptimization.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }

    }

    /**
     * EventBus delivers String events here on the main thread. Only "CLOSE_ACTIVITY" is acted on;
     * any other string is ignored.
     */
    public void onEventMainThread(String event) {
        switch (event) {
            case "CLOSE_ACTIVITY":
                this.finish();
                break;
        }
    }
}
