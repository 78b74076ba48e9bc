package com.evlenor.tmh;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.android.util.LogUtil;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.BaseFragment3;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.MyLocation;
import com.evlenor.model.SlideList;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.GlideUtil;
import com.evlenor.service.HouseService2;
import com.evlenor.service.LocationService;
import com.evlenor.service.PermissionUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseConstance;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.MarqueeTextView2;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen fragment. Once location permission is granted it loads the menu, slides, area lists
 * and a rotating notice bar. What it shows depends on whether the "isFx" preference equals "1".
 */
@Inflater(R.layout.activity_main)
@SuppressLint("ValidFragment")
public class HomeFragment extends BaseFragment3 implements HttpResult {
    Context ctx;

    private boolean showAllAp;

    @ViewInject(R.id.cycle_view_default)
    private ImageView cycle_view_default;
    @ViewInject(R.id.qyjm)
    private TextView qyjm;
    @ViewInject(R.id.view_flipper)
    private ViewFlipper view_flipper;
    private StateListDrawable drawable;

    @SuppressLint("StringFormatInvalid")
    public void init() {
        showAllAp = false;
        // Without coarse location, an explanatory dialog comes first. Only confirming it goes on
        // to the system permission request; cancelling leaves the location-driven loading unrun.
        if (!SystemUtils.hasPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            UIUtil.showInfo(ctx, getResources().getString(R.string.locationRightTips)
                    , new OnDialogListener() {

                        @Override
                        public void onConfirmClick() {
                            super.onConfirmClick();
                            SystemUtils.setBooleanSP(ctx, BaseConstance.ISFIRST_LOCATIONRIGHT, BaseConstance.ISFIRST_LOCATIONRIGHT, false);
                            getLocation();
                        }

                        @Override
                        public void onCancel() {
                            super.onCancel();
                        }
                    });
        } else {
            getLocation();
        }


    }

    private void getLocation() {
        PermissionUtil.getInstance().checkAndRequestPermissions((Activity) ctx
                , new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}
                , new PermissionUtil.PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // LocationService is started only while this preference holds no value.
                        String hasPopupLoacation = SharedPreferenceUtils.getPrefString(ctx, "hasPopupLoacation");
                        if ("".equals(hasPopupLoacation)) {
                            ctx.startService(new Intent(MyApplication.ctx, LocationService.class));
                        }

                        LogUtil.i("Zzzzzfirst_from_yggy=");
                        WebViewConfig.refreshConfig(ctx, false);

                        getMenu();
                        GetSlideList(false, true);

                        if (User.isLogin()) {
                            getFaceVerifyCount(true);
                        }
                        // With "isFx" equal to "1", only the banner_fx image is shown. The qyjm
                        // notice, area lists and sale/cultural sections are skipped.
                        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
                            GlideUtil.GlideWithPlaceHolder(ctx, R.drawable.banner_fx, 15, false).into(cycle_view_default);
                        } else {
                            // qyjm is shown only to admin users whose approve status is not "1".
                            if (User.getUser() != null && User.getUser().isAdmin() && !"1".equals(User.getUser().getApproveStatus())) {
                                qyjm.setVisibility(View.VISIBLE);
                            } else {
                                qyjm.setVisibility(View.GONE);
                            }
                            GlideUtil.GlideWithPlaceHolder(ctx, R.drawable.banner, 15, false).into(cycle_view_default);
                            getAreaListByCity();
                            // Without a known location, city and province go out as empty strings.
                            getAreaListByAreaType("4", MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : ""
                                    , MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getProvince() : "");
                            setVisible(View.VISIBLE, background_qgrx, sale_hot_nationally, more, background_wlxm, cultural_tourism_project, more2, recyclerView_sale, recyclerView_cultural);
                        }

                        resetWdYj();


                    }

                    @Override
                    public void onPermissionDenied() {
                        LogUtil.i("位置权限拒绝");
                    }
                }
                , String.format(ctx.getString(R.string.please_allow_location_permission), ctx.getString(R.string.app_name))
                , ctx.getString(R.string.ok4)
                , ctx.getString(R.string.no)
                , String.format(ctx.getString(R.string.request_location_permission), ctx.getString(R.string.app_name))
                , ctx.getString(R.string.ok3)
                , ctx.getString(R.string.no));
    }

    /**
     * Index of the next title the notice bar will show. It is only advanced or reset inside
     * moveNext.
     */
    private int mCurrPos;

    /**
     * The timer calls this with the current index as "next" and the current index plus one as
     * "mCurrPos". The parameter shadows the field, which receives the new value only at the end.
     * With 3 titles the field goes 0→1, 1→2, then at 2 the local value 3 is past the end. It
     * resets to 0 after showing item 2, so titles cycle 0,1,2,0…
     */
    private void moveNext(int next, int mCurrPos, List<String> list) {
        // The timer can fire after the fragment is detached, and inflating needs the activity.
        if (getActivity() == null) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.marquee_item, null);
        final MarqueeTextView2 item_bg = (MarqueeTextView2) view.findViewById(R.id.item_bg);
        item_bg.setPadding(0, UtilTools.dip2px(3), 0, UtilTools.dip2px(3));
        item_bg.setSpeed(1.6f);
        if (next < mCurrPos) {
            if (mCurrPos > list.size() - 1) {
                // Each wrap-around re-requests the titles, but only for logged-in users outside
                // the "isFx" mode. The timer task reads the titleList field, so a new list is
                // picked up without a new timer.
                if (!"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
                    if (User.isLogin()) {
                        rgScrollList(false);
                    }
                }
                mCurrPos = 0;
            }
        } else if (next > mCurrPos && mCurrPos < 0) {
            mCurrPos = list.size() - 1;
        }
        if (list.size() > next) {
            getLineMaxNumber(list.get(next), item_bg.getPaint(), item_bg.getMaxWidth());
            item_bg.setText(list.get(next));
            item_bg.setTextSize(UtilTools.dip2px(13));
            item_bg.setTextColor(getResources().getColor(R.color.gray30));
            // The oldest child is dropped before adding, so the flipper holds at most two views.
            // showNext then animates from the old one to the new one.
            if (view_flipper.getChildCount() > 1) {
                view_flipper.removeViewAt(0);
            }
            view_flipper.setFlipInterval(200);
            view_flipper.addView(view,
                    view_flipper.getChildCount());
            this.mCurrPos = mCurrPos;
            view_flipper.setInAnimation(ctx, R.anim.in_bottomtop);
            view_flipper
                    .setOutAnimation(ctx, R.anim.out_topbottom);
            view_flipper.showNext();
        } else {
            // An index beyond the list, for example after a shorter list arrives, restarts from
            // the first title.
            this.mCurrPos = 0;
        }
    }

    private List<SlideList> list;
    private Timer timer;

    /**
     * 滚动公告消息
     */
    private List<String> titleList;

    /**
     * Returns the character index where the first line ends when the text is laid out at the given
     * width. For null or empty text it returns 0.
     */
    private int getLineMaxNumber(String string, TextPaint paint, int width) {
        int numb = 0;
        if (string == null || "".equals(string))
            return numb;

        StaticLayout layout = new StaticLayout(string, paint, width,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        numb = layout.getLineEnd(0);
        return numb;
    }

    @ViewInject(R.id.advertising_fl)
    private FrameLayout advertising_fl;
    @ViewInject(R.id.background_qgrx)
    private TextView background_qgrx;
    @ViewInject(R.id.sale_hot_nationally)
    private TextView sale_hot_nationally;
    @ViewInject(R.id.more)
    private TextView more;
    @ViewInject(R.id.more2)
    private TextView more2;
    @ViewInject(R.id.recyclerView_sale)
    private RecyclerView recyclerView_sale;
    @ViewInject(R.id.background_wlxm)
    private TextView background_wlxm;
    @ViewInject(R.id.cultural_tourism_project)
    private TextView cultural_tourism_project;
    @ViewInject(R.id.recyclerView_cultural)
    private RecyclerView recyclerView_cultural;

    /**
     * RgScrollList
     */
    private void rgScrollList(boolean isNeedProgressDialog) {
        Map map = new HashMap();
        // City and province are sent only when a location is known.
        if (MyLocation.getMyLocation() != null) {
            map.put("city", MyLocation.getMyLocation().getCity());
            map.put("province", MyLocation.getMyLocation().getProvince());
        }
        BGYVolley.startRequest(ctx, isNeedProgressDialog, Url.saleInterface_wd + "/RgScrollList", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {

            @Override
            public void onResponse(String r) {
                LogUtils.i("zzzzzRgScrollList_map=" + map);
                LogUtils.i("zzzzzRgScrollList_r=" + r);
                LogUtils.i("zzzzzRgScrollList_p=" + HouseService2.getPackage(r));
                HouseService2.getPackage(r);

                if (HouseService2.isSuccessForDialog(ctx, r, null)) {

                    Gson gson = new Gson();
                    TypeToken<List<String>> type = new TypeToken<List<String>>() {
                    };

                    titleList.clear();
                    titleList = gson.fromJson(HouseService2.getPackage(r), type.getType());

                    // An empty list or a failed response hides the notice bar.
                    if (titleList.size() > 0) {
                        advertising_fl.setVisibility(View.VISIBLE);
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                // TimerTask runs on the Timer's own thread, so view work is posted
                                // to the UI thread. It stops once the fragment has no activity.
                                if (getActivity() == null) {
                                    return;
                                }
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        MobileDispatcher.CloudwiseThreadStart();
                                        moveNext(mCurrPos, mCurrPos + 1, titleList);
                                        MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                                    }
                                });
                            }
                        };
                        // Only the first successful response creates the timer. Later refreshes
                        // reuse it instead of stacking schedules. The first tick runs at once,
                        // then every BaseConstance.MILLISECONDS.
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(task, 0, BaseConstance.MILLISECONDS);
                        }
                    } else {
                        advertising_fl.setVisibility(View.GONE);
                    }
                } else {
                    advertising_fl.setVisibility(View.GONE);
                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // getString needs the fragment attached, and the request may finish after it is
                // removed.
                if (!isAdded()) return;
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                }
            }
        });

    }

    private int count;

    private void getFaceVerifyCount(boolean isNeedProgressDialog) {
        String saleInterface;
        Map params = new HashMap();
        // With no user, an empty UserId is sent.
        params.put("UserId", User.getUser() != null ? User.getUser().getUserID() : "");
        // The endpoint base depends on the "isFx" mode, like the home content.
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            saleInterface = Url.saleInterface;
        } else {
            saleInterface = Url.saleInterface_wd;
        }
        BGYVolley.startRequest(ctx, isNeedProgressDialog, saleInterface + "/GetFaceVerifyCount", UtilTools.getNetMap(ctx, params, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String r) {
                LogUtil.i("zzzzzGetFaceVerifyCount_r=" + r);
                LogUtil.i("zzzzzGetFaceVerifyCount_p=" + HouseService2.getPackage(r));
                if (HouseService2.isSuccessForDialog(ctx, r, null)) {
                    try {
                        JSONObject job = JSONObjectInjector.JSONObjectInjector(HouseService2.getPackage(r),
                                "com/evlenor/tmh/HomeFragment$13", "onResponse");
                        // count keeps its previous value when the response is not successful or
                        // fails to parse.
                        count = job.optInt("count");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) return;
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                }
            }
        });
    }
}
