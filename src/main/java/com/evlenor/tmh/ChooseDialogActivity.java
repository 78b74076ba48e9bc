/*
 * Shows the ConfessToRaise options passed in the "confessList" extra as a full-screen,
 * dialog-styled list for the area in "intentArea", with a cancel button that just closes the
 * screen. setListViewHeight sizes the list to at most six fixed-height rows. getSubscriptionModule
 * can reload the options from the server into the same list.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.evlenor.adapter.ChooseConfessDialogAdapter;
import com.evlenor.model.Area;
import com.evlenor.model.ConfessToRaise;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.DialogChooseBinding;
import com.evlenor.tmh.net.service.Api;
import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 选择订阅模式
 */
public class ChooseDialogActivity extends BaseToolbarActivity {

    private DialogChooseBinding binding;
    private Area intentArea;
    private Context ctx = this;
    private ChooseConfessDialogAdapter adapter;
    private List<ConfessToRaise> confessList;


    @Override
    protected void onView() {

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        intentArea = (Area) getIntent().getSerializableExtra("intentArea");
        // confessList must be present in the intent, because both the adapter and
        // setListViewHeight read it.
        confessList = (List) getIntent().getSerializableExtra("confessList");
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_choose);


        adapter = new ChooseConfessDialogAdapter(this, ctx, confessList, intentArea);
        binding.listview.setAdapter(adapter);
        // Called after setAdapter because the height helper returns early when the list has no
        // adapter.
        setListViewHeight(binding.listview, 1, true);
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Requests the subscription modules for areaId through the route
     * "area/v1/getSubscriptionModule/" followed by the id. The callback's first argument replaces
     * confessList's contents in place, and then the adapter is refreshed.
     */
    public void getSubscriptionModule(String areaId) {

        Map<String, String> map = new HashMap<>();

        map.put("areaId", areaId);

        LogUtils.i("zzzzzzzzzzgetBldNameByAreaIdjson=" + JSON.toJSONString(map));
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("Route", "area/v1/getSubscriptionModule/" + areaId);
        request(
                getService(Api.class).getSubscriptionModule("area/v1/getSubscriptionModule/" + areaId), true,
                null, (l, p) -> {
                    confessList.clear();
                    confessList.addAll(l);
                    adapter.notifyDataSetChanged();
                }
        );
    }

    @Override
    protected boolean isInsertToolBar() {
        return false;
    }

    /**
     * The final height comes from confessList's size, not from the measured items: min(size, 6)
     * rows of 45.5dp converted to pixels. So 9 options give 6 × dip2px(45.5), and 3 options give 3
     * × dip2px(45.5).
     */
    public void setListViewHeight(ListView listView, int ItemCount, boolean isAdd1) {

        //获取listview的适配器
        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {

            return;

        }

      /*item的总高度*/

        int totalHeight = 0;

      /*item的个数*/

        int size = adapter.getCount();

        for (int i = 0; i < size; i++) {

            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);  //测量listview的item的宽高
            totalHeight += listItem.getMeasuredHeight();  //最终拿到ListView的总高
        }


        totalHeight = totalHeight / 2;

      /*设置listview最终的layoutparams参数，最多显示6行*/

        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        if (confessList.size()>6){
            layoutParams.height = UtilTools.dip2px(45.5f) * 6;
        }else {
            layoutParams.height = UtilTools.dip2px(45.5f) * confessList.size();
        }

      /*放回给LIstview */

        listView.setLayoutParams(layoutParams);

    }
}
