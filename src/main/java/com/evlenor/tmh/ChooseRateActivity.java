/*
 * Lets the user pick a bank rate plan from a list fetched from the server and filtered by a
 * keyword box, then hands the choice back to the calling screen. onView sets up the adapter, the
 * row-click handler and a text watcher. getRate runs on start and on every keyword change. Its
 * response refills the shared list and positionList together, so the row-click handler can return
 * both the chosen Rate and its index in the unfiltered server array.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.android.util.SharedPreferenceUtils;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.view.PullListView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.ChooseRateAdapter;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Url;
import com.evlenor.model.Rate;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ContentView(R.layout.activity_rate)
public class ChooseRateActivity extends BaseActivityForWhite {

    private Context ctx = this;
    @ViewInject(R.id.list)
    private PullListView listview;
    private ChooseRateAdapter chooseRateAdapter;
    private List<Rate> listTemp;
    /**
     * Shown rows. positionList runs parallel to it: positionList[k] is the index in the unfiltered
     * server array of list[k].
     */
    List<Rate> list = new ArrayList<Rate>();
    Rate rate;
    List<Integer> positionList = new ArrayList<Integer>();
    @ViewInject(R.id.keyword)
    private HEditText keyword;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected boolean onViewBefore() {
        return false;
    }




    @Override
    protected void onViewAfter() {
    }

    @Override
    protected void onView() {
        listview.setFootTextColor(getResources().getColor(R.color.gray2));
        // Requested before the adapter exists, because the response handler only fills list and
        // then notifies the adapter.
        getRate();
        chooseRateAdapter = new ChooseRateAdapter(ctx, list);
        listview.setAdapter(chooseRateAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row positions from the list view sit one above the data index, so the first data
                // row (i = 1) maps to list[0].
                rate = list.get(i - 1);
                Intent intent = new Intent();
                intent.putExtra("rate", rate);
                // Returns the unfiltered index, not the row index. If the filter keeps server
                // entries 2 and 5, tapping the second row (i = 2) returns 5.
                intent.putExtra("position", (Serializable) positionList.get(i-1));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Every keystroke sends a new request, and filtering uses the keyword text at the
               // time the response is handled.
               getRate();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    @OnClick({R.id.iv_bar_back,R.id.close})
    public void onClick(View view) {
        // Both buttons close without calling setResult, unlike the row-click path.
        switch (view.getId()) {
            case R.id.iv_bar_back:
            case R.id.close:
                finish();
                break;
        }
    }


    private void getRate() {
        Map<String, String> maps = new HashMap<>();
        maps.put("api", "bankrate");
        BGYVolley.startRequest(ctx, false, Url.getCOUNT(), maps, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                com.android.model.Response data = (com.android.model.Response) JsonUtil.jsonToObject(response, com.android.model.Response.class);
                // A response that cannot be parsed leaves the current list and positionList as
                // they were.
                if (data != null) {

                    List<Rate> listTemp =  JsonUtil.jsonArrayToObjectList(data.getPackage(), Rate.class);
                    // Stores the raw, unfiltered package JSON under "rate", whatever the keyword.
                    SharedPreferenceUtils.setPrefString(ctx, "rate", data.getPackage());
                    // Both lists are cleared together so their indices stay paired.
                    list.clear();
                    positionList.clear();
                    for(int i=0;i<listTemp.size();i++) {
                        // The match is case-sensitive, and an empty keyword matches every name, so
                        // the full list is shown.
                        if(listTemp.get(i).getRateplanname().contains(keyword.getText().toString())) {
                            list.add(listTemp.get(i));
                            positionList.add(i);
                        }
                    }
                    chooseRateAdapter.notifyDataSetChanged();

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Picks the toast by whether the device has a network connection.
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                }
            }
        });

    }

    @Override
    public void onEventMainThread(String msg) {
        // Only the "CLOSE_ACTIVITY" message has an effect, and other strings are ignored.
        switch (msg) {
            case "CLOSE_ACTIVITY":
                finish();
                break;
        }
    }

}
