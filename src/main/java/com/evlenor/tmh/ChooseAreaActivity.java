/*
 * Shows a list of areas fetched from the server, lets the user filter it by keyword, and returns
 * the tapped Area to the calling screen. onView builds the adapter over the shared list and starts
 * the request in getIntentArea. When the response arrives, the full result is stored in listTemp
 * and the matching entries are copied into list. The search action and the clear-text listener
 * later rebuild list from listTemp. Each step then refreshes the same adapter.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.TextChanger;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.view.PullListView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.ChooseAreaAdapter;
import com.evlenor.aop.AopActivityAnnotation;
import com.evlenor.aop.AopClickAnnotation;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ContentView(R.layout.activity_arealist)
public class ChooseAreaActivity extends BaseActivityForWhite
{
    Context ctx = this;
    
    @ViewInject(R.id.list)
    private PullListView listview;
    
    @ViewInject(R.id.no_date)
    private LinearLayout no_date;
    
    /**
     * Backs the adapter directly, so the code only ever refills this same instance and then calls
     * notifyDataSetChanged; replacing it would leave the adapter showing the old list.
     */
    List<Area> list = new ArrayList<Area>();
    
    private List<Area> list2 = new ArrayList<Area>();
    
    private int pageIndex = 1;
    
    private final int pagesize = 20;
    
    private ChooseAreaAdapter chooseAreaAdapter;
    
    Area intentArea;
    
    @ViewInject(R.id.keyword)
    private HEditText keyword;
    
    /**
     * Full unfiltered response from the server; it stays null until the first successful response,
     * so both filters check it before looping.
     */
    private List<Area> listTemp;
    
    /**
     * Raw intent extra; only the exact value "1" adds the isZs parameter to the request.
     */
    private String isZs;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
    }
    
    @Override
    protected void onView()
    {
        TopBarUtil.setTopStyle(this, R.color.white, true);
        listview.setFootTextColor(getResources().getColor(R.color.gray2));
        // Read before getIntentArea is called, because the request builder checks this value.
        isZs = getIntent().getStringExtra("isZs");
        
        getIntentArea();
        chooseAreaAdapter = new ChooseAreaAdapter(ctx, list);
        listview.setAdapter(chooseAreaAdapter);
        
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            
            @Override
            public void onItemClick(AdapterView<?> parent,
                    View view,
                    int position,
                    long id)
            {
                // the list has a header row, so positions are shifted by one
                intentArea = list.get(position - 1);
                
                // Records a tracking event, passing the chosen area id, or an empty string if the
                // list entry is null.
                BuriedPointConstance.buriedEvent(ctx,
                        "P00228",
                        getResources().getString(R.string.xsrg_page),
                        "E00171",
                        true,
                        this.getClass().getName(),
                        "",
                        "",
                        intentArea == null ? "" : intentArea.getAreaid(),
                        "",
                        "");
                // The chosen Area goes back to the caller under the key "intentArea".
                Intent intent = new Intent();
                // Area is put as an extra object, so the caller reads it back under the same key
                // after RESULT_OK.
                intent.putExtra("intentArea", intentArea);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        
        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Only the keyboard's search action filters; other editor actions return false so
                // the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    BuriedPointConstance.buriedEvent(ctx,
                            "P00276",
                            getResources().getString(R.string.lpss_page),
                            "E00174",
                            true,
                            this.getClass().getName(),
                            "",
                            "",
                            "",
                            "",
                            "");
                    
                    // Filtering rebuilds list from listTemp. If no response has arrived yet, this
                    // leaves the list empty.
                    list.clear();
                    
                    if (listTemp != null)
                    {
                        
                        // Matching is a case-sensitive substring test on the display name. For
                        // example, with keyword "Bay", an entry whose showAreaName is "North Bay"
                        // matches. An entry whose showAreaName is "null" falls back to its
                        // areaname, so it matches if that is "Bayside".
                        for (int i = 0; i < listTemp.size(); i++)
                        {
                            // showareaname为空取areaname进行匹配
                            if ((StringUtil.isNotNullOrEmpty(listTemp.get(i).getShowAreaName()) && (!"null".equals(listTemp.get(i).getShowAreaName().toLowerCase()))
                                    ? listTemp.get(i).getShowAreaName()
                                    : listTemp.get(i).getAreaname()).contains(keyword.getText().toString()))
                            
                            {
                                list.add(listTemp.get(i));
                            }
                        }
                    }
                    // The no-data view is not toggled here, so an empty search result shows an
                    // empty list rather than the no-data layout.
                    chooseAreaAdapter.notifyDataSetChanged();
                    AppHelper.hideBoard(ctx);
                    return true;
                }
                return false;
            }
            
        });
        
        keyword.addTextChangedListener(new TextChanger()
        {
            
            @Override
            public void afterEditChanged(Editable s)
            {
                // Acts only when the text becomes empty. Any String contains "", so the loop
                // copies every entry of listTemp back into list and restores the full list without
                // pressing search.
                if (!StringUtil.isNotNullOrEmpty(keyword.getText().toString()))
                {
                    list.clear();
                    
                    if (listTemp != null)
                    {
                        for (int i = 0; i < listTemp.size(); i++)
                        {
                            // showareaname为空取areaname进行匹配
                            if ((StringUtil.isNotNullOrEmpty(listTemp.get(i).getShowAreaName()) && (!"null".equals(listTemp.get(i).getShowAreaName().toLowerCase()))
                                    ? listTemp.get(i).getShowAreaName()
                                    : listTemp.get(i).getAreaname()).contains(keyword.getText().toString()))
                            
                            {
                                list.add(listTemp.get(i));
                            }
                        }
                    }
                    // Non-empty typing does not filter; results change only on the search action
                    // above.
                    chooseAreaAdapter.notifyDataSetChanged();
                    
                }
            }
        });
        
    }
    
    @Override
    protected boolean onViewBefore()
    {
        // The base class receives false from this hook.
        return false;
    }
    
    @Override
    protected void onViewAfter()
    {
        
    }
    
    @AopActivityAnnotation
    @Override
    protected void onPause()
    {
        super.onPause();
        // The tracking call runs after super.onPause, once each time the screen pauses, including
        // when finish() closes it.
        BuriedPointConstance.buriedEvent(this,
                "P00276",
                getResources().getString(R.string.lpss_page),
                "E00173",
                false,
                this.getClass().getName(),
                "",
                "",
                "",
                "",
                "");
        
    }
    
    @OnClick({R.id.close, R.id.top_left})
    @AopClickAnnotation
    @Override
    public void onClick(View view)
    {
        // Both ids are bound to this method, but only the close id ends the screen here.
        switch (view.getId())
        {
            case R.id.close:
                finish();
                break;
        }
        
    }
    
    /**
     * 获取意向区域
     */
    private void getIntentArea()
    {
        Map<String, String> map = new HashMap<String, String>();
        String cityID = null;
        String userID = null;
        // Without a logged-in user, cityID stays null and the check below skips the request
        // entirely, leaving the list empty.
        if (User.getUser() != null)
        {
            cityID = User.getUser().getCompanyID();
            userID = User.getUser().getUserID();
        }
        // The company id is sent as LicenseNo and the user id as UserId.
        if (StringUtil.isNotNullOrEmpty(cityID))
        {
            map.put("UserId", userID);
            map.put("LicenseNo", cityID);
            String url;
            // The shared preference flag "isFx" equal to "1" selects the sale interface. In that
            // branch, an AgentSalesType is added only when "fx_type" is set.
            if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")))
            {
                url = Url.saleInterface;
                if (StringUtil.isNotNullOrEmpty(SharedPreferenceUtils.getPrefString(this, "fx_type")))
                {
                    map.put("AgentSalesType", SharedPreferenceUtils.getPrefString(this, "fx_type"));
                    
                }
            }
            else
            {
                // The other interface asks for page 1 with a page size of 3000, so one request
                // loads the whole list in a single page.
                url = Url.saleInterface_wd;
                map.put("PageIndex", "1");
                map.put("PageSize", "3000");
                // Only the exact string "1" from the intent adds the flag; null or any other value
                // omits it.
                if("1".equals(isZs)){
                    map.put("isZs", "1");
                }
                
            }
            Log.i("zzzzzmantArea1=", map.toString());
            // The endpoint is the chosen base URL plus "/GetIntentArea". The parameter map passes
            // through UtilTools.getNetMap before sending.
            BGYVolley.startRequest(ctx,
                    url + "/GetIntentArea",
                    UtilTools.getNetMap(ctx, map, true),
                    new Response.Listener<String>()
                    {
                        @Override
                        public void onResponse(String result)
                        {
                            // The list is only filled when HouseService2.isSuccessForDialog
                            // accepts the result; otherwise nothing on screen changes.
                            if (HouseService2.isSuccessForDialog(ctx, result, ""))
                            {
                                HouseService2.getPackage(result);
                                Log.e("ZzzzzGetIntentArea=", HouseService2.getPackage(result));
                                // The package part of the response is parsed as a JSON array of
                                // Area objects and replaces any earlier listTemp.
                                listTemp = JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(result), Area.class);
                                
                                // Applies the current keyword, so text typed while the request was
                                // pending already filters the first display. Here the showAreaName
                                // check compares with "null" exactly, without lowercasing. Entries
                                // are appended to list without clearing it first.
                                for (int i = 0; i < listTemp.size(); i++)
                                {
                                    // showareaname为空取areaname进行匹配
                                    if ((StringUtil.isNotNullOrEmpty(listTemp.get(i).getShowAreaName()) && (!"null".equals(listTemp.get(i).getShowAreaName()))
                                            ? listTemp.get(i).getShowAreaName()
                                            : listTemp.get(i).getAreaname()).contains(keyword.getText().toString()))
                                    
                                    {
                                        list.add(listTemp.get(i));
                                    }
                                }
                                
                                // The visibility of the no-data layout versus the list is decided
                                // only here, from the first filtered result.
                                if (list == null || list.size() == 0)
                                {
                                    no_date.setVisibility(View.VISIBLE);
                                    listview.setVisibility(View.GONE);
                                }
                                else
                                {
                                    no_date.setVisibility(View.GONE);
                                    listview.setVisibility(View.VISIBLE);
                                }
                                // The adapter shares list, so this refresh is what makes the added
                                // entries visible.
                                chooseAreaAdapter.notifyDataSetChanged();
                            }
                        }
                    },
                    new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError error)
                        {
                            // A failed request shows a no-network toast when the device is
                            // offline, and a generic failure toast otherwise.
                            if (!HouseService2.isNetworkConnected(ctx))
                            {
                                UIUtil.showToast(ctx, getString(R.string.no_network));
                            }
                            else
                            {
                                UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                            }
                        }
                    });
            
        }
        
    }
    
}
