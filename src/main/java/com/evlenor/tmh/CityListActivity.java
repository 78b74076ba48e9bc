/*
 * City picker screen. It loads the server's city list with a letter index bar, filters it by
 * keyword, and returns a city chosen either from a list row or from the located-city header.
 * getCityList fills listTemp once, cleans and sorts it, copies it into cityList (the adapter's
 * data) and builds alphaIndexer. The keyword listeners rebuild cityList from listTemp and
 * recompute alphaIndexer, which the letter bar uses to scroll. Location results arrive through
 * onEventMainThread and set the header text, and clicks and onDestroy pass through AspectJ aspects
 * before their bodies run.
 */
package com.evlenor.tmh;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.TextChanger;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.CityAdapter;
import com.evlenor.aop.AopActivityEvent;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.City;
import com.evlenor.model.MyLocation;
import com.evlenor.model.User;
import com.evlenor.service.ComparatorListForCity;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.LocationService;
import com.evlenor.service.PermissionUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.view.QuicLocationBar;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.AutoList;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 选择城市
 *
 */
@ContentView(R.layout.activity_citylist)
public class CityListActivity extends BaseActivityForWhite {
    /**
     * Join point descriptions for onClick and onDestroy, set once by ajc$preClinit from the static
     * initialiser.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        ajc$preClinit();
    }

    @ViewInject(R.id.city_list)
    private ListView mCityLitView;

    @ViewInject(R.id.city_loactionbar)
    private QuicLocationBar mQuicLocationBar;
    @ViewInject(R.id.city_dialog)
    private TextView overlay;
    private CityAdapter adapter;

    /**
     * Set to true only when PRE_ISFIRSTOPEN had not yet been stored as PRE_ISFIRSTOPEN_FALSE at
     * the time onView ran.
     */
    private boolean firstTimes = false;
    @ViewInject(R.id.keyword)
    private HEditText keyword;
    TextView city;
    /**
     * Cleaned, sorted server list and the source for every keyword filter; it stays null until a
     * response has been parsed.
     */
    java.util.List<City> listTemp = null;
    /**
     * Adapter data and the list CityItemClickListener indexes; the same instance is cleared and
     * refilled in place, so CityAdapter keeps seeing it after notifyDataSetChanged.
     */
    @AutoList
    java.util.List<City> cityList;
    @AutoList
    private java.util.List<City> cityList1;
    /**
     * Maps each NameSort letter to the index of its first row in the list most recently indexed;
     * null until the first load or filter.
     */
    private HashMap<String, Integer> alphaIndexer;


    String from;

    // 切面连接点：onClick 与 onDestroy
    private static void ajc$preClinit() {
        Factory factory = new Factory("CityListActivity.java", CityListActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.CityListActivity", "android.view.View", "v", "",
                "void"), 236);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.evlenor.tmh.CityListActivity", "", "", "", "void"), 249);
    }

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onView() {
        View headView = View.inflate(ctx, R.layout.city_list_header, null);
        city=(TextView)(headView.findViewById(R.id.city));

        // The location service is started right away; its outcome comes back as
        // EVENT_LOCATIONSUCCESS or EVENT_LOCATIONFAIL in onEventMainThread.
        startService(new Intent(ctx, LocationService.class));
        from=getIntent().getStringExtra("from");
        // The header takes ListView position 0, which is why row taps and letter jumps are shifted
        // by one.
        mCityLitView.addHeaderView(headView);
        mQuicLocationBar.setOnTouchLitterChangedListener(new LetterListViewListener());
        mQuicLocationBar.setTextDialog(overlay);
        adapter = new CityAdapter(ctx, cityList);
        mCityLitView.setAdapter(adapter);
        mCityLitView.setOnItemClickListener(new CityItemClickListener(this));

        city.setOnClickListener(new LocatedCityClickListener(this));


        //第一次进应用的时候
        if (SharedPreferenceUtils.getPrefString(getApplicationContext(), "PRE_ISFIRSTOPEN").equals("PRE_ISFIRSTOPEN_FALSE")) {
            firstTimes = false;
        } else {
            firstTimes = true;

            SharedPreferenceUtils.setPrefString(MyApplication.ctx,"PRE_ISFIRSTOPEN","PRE_ISFIRSTOPEN_FALSE");

        }
        //获取城市列表
        getCityList();

        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The search action keeps every city whose name contains the keyword, in
                // listTemp's sorted order, so rows with the same letter stay together and the
                // rebuilt alphaIndexer fits the filtered list. If listTemp is still null, the list
                // is only cleared and the empty-result toast shows.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    cityList.clear();
                    if (listTemp != null) {
                        for (int i = 0; i < listTemp.size(); i++) {
                            if ((listTemp.get(i).getCity()).contains(keyword.getText().toString())) {
                                cityList.add(listTemp.get(i));
                            }
                        }
                        alphaIndexer = getalphaIndexer(cityList);
                    }
                    if (cityList == null || cityList.size() == 0) {
                        UIUtil.showToast(CityListActivity.this.ctx, getString(R.string.nocitybuildingdata));
                    }
                    adapter.notifyDataSetChanged();
                    // Returning true marks the search action as consumed once the keyboard is
                    // hidden.
                    AppHelper.hideBoard(ctx);
                    handled = true;
                }
                return handled;
            }
        });

        keyword.addTextChangedListener(new TextChanger() {

            @Override
            public void afterEditChanged(Editable s) {
                String keyword1 = keyword.getText().toString();
                // Filtering here runs only when the text becomes empty, and then String.contains
                // is true for every name, so the full list comes back; typing non-empty text
                // changes nothing until the search action fires.
                if (!StringUtil.isNotNullOrEmpty(keyword1)) {
                    cityList.clear();
                    if (listTemp != null) {
                        for (int i = 0; i < listTemp.size(); i++) {
                            if ((listTemp.get(i).getCity()).contains(keyword.getText().toString())) {
                                cityList.add(listTemp.get(i));
                            }
                        }
                        alphaIndexer = getalphaIndexer(cityList);
                    }
                    if (cityList == null || cityList.size() == 0) {
                        UIUtil.showToast(CityListActivity.this.ctx, getString(R.string.nocitybuildingdata));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onViewAfter() {

    }

    // 点击事件交由切面处理
    @Override
    @OnClick({R.id.backBtn})
    public void onClick(View v) {
        // The activity, view and join point go into the closure in the order
        // CityListActivity$AjcClosure1.run reads them by index, and the aspect's annotationClick
        // receives the linked closure.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        AopClickEvent clickEvent = AopClickEvent.aspectOf();
        Object[] state = {this, v, joinPoint};
        clickEvent.annotationClick(new CityListActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(CityListActivity activity, View v, JoinPoint joinPoint) {
        // Only backBtn finishes the screen; any other id is ignored.
        switch (v.getId()) {
            case R.id.backBtn:
                activity.finish();
                break;
            default:
                break;
        }
    }

    //字母滑动切换选择
    private class LetterListViewListener implements QuicLocationBar.OnTouchLetterChangedListener {
        @Override
        public void touchLetterChanged(String s) {
            // After filtering, a letter may have no rows, and touching it then leaves the list
            // where it is.
            if (alphaIndexer != null && alphaIndexer.get(s) != null) {
                // The stored index refers to the list currently shown, and the +1 skips the header
                // row.
                int position = alphaIndexer.get(s);
                mCityLitView.setSelection(position + 1);
            }
        }
    }

    /**
     * 获取城市列表
     */
    private void getCityList() {
        Map<String, String> params = new HashMap<String, String>();
        User user = User.getUser();
        if (user != null) {
            params.put("UserId", user.getUserID());
        }
        // An isFx preference equal to "1" selects saleInterface; anything else, including a
        // missing value, selects saleInterface_wd.
        String url = "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface : Url.saleInterface_wd;
        BGYVolley.startRequest(ctx, url + "/GetProvinceCityList", UtilTools.getNetMap(ctx, params, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                HouseService2.getPackage(response);
                LogUtils.i("zzzzzGetProvinceCityList_r=" + HouseService2.getPackage(response));
                try {
                    listTemp = (List<City>) (JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response), City.class));
                    // The list is sorted first, and blank-NameSort rows are then removed walking
                    // from the end, so each removal shifts only indices that have already been
                    // checked.
                    Collections.sort(listTemp, new ComparatorListForCity());
                    for (int i = listTemp.size() - 1; i >= 0; i--) {
                        if (listTemp.get(i).getNameSort().trim().equals("")) {
                            listTemp.remove(i);
                        }
                    }
                    // This second pass drops names made only of digits and names starting with an
                    // ASCII letter or a comma. After each remove, i-- makes the element that slid
                    // into the removed slot the next one checked: removing index 3 means the old
                    // index 4 is examined as 3. The digit test decides on the inner loop's first
                    // pass, and a zero-length name skips it.
                    outer:
                    for (int i = 0; i < listTemp.size(); i++) {
                        for (int j = 0; j < listTemp.get(i).getCity().length(); j++) {
                            Pattern p = Pattern.compile("[0-9]*");
                            if (p.matcher(listTemp.get(i).getCity()).matches()) {
                                listTemp.remove(i--);
                                continue outer;
                            }
                        }
                        boolean s = listTemp.get(i).getCity().matches("^[a-z,A-Z].*$");
                        if (s == true) {
                            listTemp.remove(i--);
                            continue;
                        }
                    }
                } catch (Exception e1) {

                }
                if (listTemp != null) {
                    // addAll keeps the list instance the adapter holds; indices in the
                    // alphaIndexer built from listTemp line up with cityList when cityList held
                    // nothing before the copy.
                    cityList.addAll(listTemp);
                    adapter.notifyDataSetChanged();
                    alphaIndexer = getalphaIndexer(listTemp);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError VolleyError) {
                // A failed request shows the no-network toast when there is no connectivity,
                // otherwise the generic network-failure toast.
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                }
            }
        });
    }

    /**
     * 找每个首字母第一次出现的位置
     */
    private HashMap<String, Integer> getalphaIndexer(java.util.List<City> listTemp) {
        // Each letter's rows must be contiguous, which the earlier sort provides. Example:
        // NameSort values A, A, B, C, C give {A=0, B=2, C=3}. The space used as the previous
        // letter for index 0 makes the first row always recorded, unless its own NameSort is a
        // single space.
        HashMap<String, Integer> alphaIndexer = new HashMap<String, Integer>();
        for (int i = 0; i < listTemp.size(); i++) {
            String s = listTemp.get(i).getNameSort();
            // 当前汉语拼音首字母
            // 上个汉语拼音首字母，如果不存在为“ ”
            String pre = (i - 1) >= 0 ? listTemp.get(i - 1).getNameSort() : " ";
            if (!pre.equals(s)) {
                alphaIndexer.put(listTemp.get(i).getNameSort(), i);
            }
        }
        return alphaIndexer;
    }


    /**
     * 请求位置权限
     */
    public void requestPermission() {
        // Once the permission is granted, the location service is started again; denial does
        // nothing. The dialog texts are formatted with the app name.
        PermissionUtil.getInstance().checkAndRequestPermission((Activity) ctx, Manifest.permission.ACCESS_COARSE_LOCATION, new PermissionUtil.PermissionListener() {
            @Override
            public void onPermissionGranted() {
                LogUtil.i("Zzzzzfirst_from_yggy2=");
                ctx.startService(new Intent(MyApplication.ctx, LocationService.class));
            }

            @Override
            public void onPermissionDenied() {
            }
        }, String.format(ctx.getString(R.string.please_allow_location_permission), ctx.getString(R.string.app_name)), ctx.getString(R.string.ok4), ctx.getString(R.string.no), String.format(ctx.getString(R.string.request_location_permission), ctx.getString(R.string.app_name)), ctx.getString(R.string.ok3), ctx.getString(R.string.no));
    }
    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        // The header text shows the located city, or the failure text, which also makes the header
        // unclickable through LocatedCityClickListener.
        if ("EVENT_LOCATIONSUCCESS".equals(event)) {
            MyLocation myLocation = MyLocation.getMyRealLocation();
            if (myLocation != null) {
                city.setText( myLocation.getCity());
            } else {
                city.setText(getString(R.string.seek_failed));
            }
        }else  if ("EVENT_LOCATIONFAIL".equals(event)) {
                city.setText(getString(R.string.seek_failed));
                // Besides the failure text, a failed location asks for coarse location permission,
                // which restarts the service if granted.
                requestPermission();
            }

        // The adapter is refreshed after every event this screen receives, including unrelated
        // ones.
        adapter.notifyDataSetChanged();
    }

    // 销毁流程交由切面处理
    @Override
    protected void onDestroy() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        // The activity aspect's around advice runs inline, with the same join point passed both as
        // a JoinPoint and as a ProceedingJoinPoint.
        onDestroy_aroundBody3$advice(this, joinPoint, AopActivityEvent.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onDestroy_aroundBody3$advice(CityListActivity activity, JoinPoint joinPoint,
            AopActivityEvent activityEvent, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            // The advice drops the first entry of the aspect's lasts list when it is non-empty,
            // removes the entry keyed by this activity's hashCode from the aspect's parameters,
            // and only then proceeds to the base onDestroy. A Throwable from any of these steps is
            // printed and not rethrown.
            if (!AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts()
                    .isEmpty()) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts()
                        .remove(0);
            }
            if (AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(activityEvent)
                    != null) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(activityEvent)
                        .remove(Integer.valueOf(proceedingJoinPoint.getTarget().hashCode()));
            }
            onDestroy_aroundBody2(activity, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void onDestroy_aroundBody2(CityListActivity activity, JoinPoint joinPoint) {
        // A static method cannot use super, so the call goes through super$onDestroy to reach
        // BaseActivityForWhite.onDestroy.
        activity.super$onDestroy();
    }

    private void super$onDestroy() {
        super.onDestroy();
    }
}
