/*
 * Shows the current user's four customer counts (RecommendCount, Visit, BuyCount, SignCount) in a
 * pull-to-refresh list, fetched from a sales endpoint. onView binds the views, picks the avatar
 * background from the "isFx" preference, puts the adapter over the shared `list` and triggers the
 * first getCustomerCount. Pulling to refresh, showing the fragment again, and the EventBus strings
 * "FHTPROMOTEINFO" or "FHTREFRESHLIST" trigger it again. getCustomerCount either sends a request
 * whose success handler stores the counts in fields, or sets all of them to "0". Both paths end in
 * refreshData, which copies the counts into `list` in a fixed order and switches between the list
 * and the empty view.
 */
package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.PullListView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.MyClientAdapter2;
import com.evlenor.frame.BaseFragment3;
import com.evlenor.frame.Url;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.RoundCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的客户Fragment
 **/

@Inflater(R.layout.activity_my_clients)
@SuppressLint("ValidFragment")
public class MyClientsFragment extends BaseFragment3 {

    @ViewInject(R.id.gifIcon)
    private ImageView gifIcon;
    @ViewInject(R.id.actionbar)
    private RelativeLayout actionbar;
    @ViewInject(R.id.relativeLayout1)
    private RelativeLayout relativeLayout1;
    @ViewInject(R.id.no_date)
    private LinearLayout no_date;
    /**
     * Backing list given to the adapter once in onView. refreshData clears and refills this same
     * instance, so the adapter keeps seeing it without being re-created.
     */
    private List<String> list = new ArrayList<>();
    @ViewInject(R.id.listview)
    private PullListView listview;
    @ViewInject(R.id.signed_success_number)
    private TextView signedsuccessnumber;
    @ViewInject(R.id.icon)
    private RoundCircleImageView icon;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.name)
    private TextView name;
    private MyClientAdapter2 myClientAdapter;
    private Context ctx;
    private Intent intent;
    /**
     * The count fields hold the raw strings from the response. Only the exact string "0" counts as
     * empty in refreshData.
     */
    private String Visit;
    private String RecommendCount;
    private String BuyCount;
    private String SignCount;
    private boolean isChangeSkin;


    /**
     * The stored context is replaced by getActivity() in onView, so the hosting activity is what
     * later calls actually use.
     */
    public MyClientsFragment(Context context) {
        ctx = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering is what routes String events to onEventMainThread. It is paired with
        // unregister in onDestroy so the bus drops its reference to this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onView(View root) {
        // Must run before any @ViewInject field is read, since those fields stay null until
        // injection.
        ViewUtils.inject(this, root);
        ctx = getActivity();
        listview.setFootTextColor(getResources().getColor(R.color.gray2));
        // A preference value of exactly "1" selects the fx logo; any other value selects the wd
        // logo. getCustomerCount makes the same test to choose its endpoint.
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")))
            icon.setBackground(getResources().getDrawable(R.drawable.logo_circle_fx));
        else {
            icon.setBackground(getResources().getDrawable(R.drawable.logo_circle_wd));
        }

        myClientAdapter = new MyClientAdapter2(ctx, list);
        listview.setAdapter(myClientAdapter);
        getCustomerCount();

        // The refresh callback re-reads the user's name and starts a new count request.
        // onRefreshComplete is called at once rather than when the asynchronous response arrives.
        listview.setonRefreshListener(() -> {
            if (User.getUser() != null) {
                name.setText(User.getUser().getName());
            }
            getCustomerCount();
            listview.onRefreshComplete();
        });
        // When the skin flag is true, the avatar background set above is overridden. The animated
        // image is loaded without a disk cache.
        isChangeSkin = SystemUtils.isChangeSkin(getActivity());
        if (isChangeSkin) {
            gifIcon.setVisibility(View.VISIBLE);
            icon.setBackgroundResource(R.drawable.logo_circle_wd_xinchun);
            Glide.with(getActivity())
                    .load(R.mipmap.yuan_dan)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(gifIcon);
            relativeLayout1.setBackgroundResource(R.drawable.my_clients_bg_m_xinchun);
        } else {
            gifIcon.setVisibility(View.GONE);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The getView() check keeps a hidden/shown change that happens before onView has injected
        // the views from touching null fields.
        if (!hidden && getView() != null)
            getCustomerCount();
    }

    /**
     * Builds the request parameters. UserId and LicenseNo are left null when there is no current
     * user. "isFx" equal to "1" selects saleInterface and adds AgentSalesType when "fx_type" is
     * non-empty; otherwise saleInterface_wd is used. The network call is made only for a user with
     * non-empty IDs whose role is not "C". Every other case sets all counts to "0" locally.
     */
    private void getCustomerCount() {

        String userId = null;
        String comId = null;
        String name;

        Map<String, String> m = new HashMap();
        if (User.getUser() != null) {
            userId = User.getUser().getUserID();
            comId = User.getUser().getCompanyID();
            name = User.getUser().getName();
            // The field is qualified with `this.` because the local `name` shadows it.
            this.name.setText(name);
        }

        m.put("UserId", userId);
        m.put("LicenseNo", comId);
        String url;
        if (!"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            url = Url.saleInterface_wd;
        } else {
            url = Url.saleInterface;
            if (StringUtil.isNotNullOrEmpty(SharedPreferenceUtils.getPrefString(getActivity(), "fx_type")))
                m.put("AgentSalesType", SharedPreferenceUtils.getPrefString(getActivity(), "fx_type"));
        }
        if (StringUtil.isNotNullOrEmpty(comId) && StringUtil.isNotNullOrEmpty(userId) &&
                User.getUser() != null && !"C".equals(User.getUser().getRole())) {
            BGYVolley.startRequest(ctx, url + "/GetCustomerCount"
                    , UtilTools.getNetMap(ctx, m, true)
                    , new Response.Listener<String>() {
                        @Override
                        public void onResponse(String obj) {
                            LogUtil.i("zzzzzGetCustomerCount_r=" + obj);
                            // If isSuccessForDialog rejects the response, nothing is updated and
                            // the previous counts stay on screen.
                            if (HouseService2.isSuccessForDialog(ctx, obj, "")) {
                                JSONObject json = null;
                                try {
                                    // optString returns "" for an absent key. In that case the
                                    // value is not "0", so refreshData keeps the list visible. If
                                    // the payload fails to parse, the catch below leaves every
                                    // field unchanged and skips refreshData.
                                    json = JSONObjectInjector.JSONObjectInjector(HouseService2.getPackage(obj),"com/evlenor/tmh/MyClientsFragment$1","onResponse");
                                    RecommendCount = json.optString("RecommendCount");
                                    BuyCount = json.optString("BuyCount");
                                    SignCount = json.optString("SignCount");
                                    Visit = json.optString("Visit");
                                    refreshData();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError arg0) {
                            // getString needs the fragment attached, and the request may fail
                            // after the user has left the screen.
                            if (!isAdded()) return;
                            // Picks the message from the connectivity state: no network versus a
                            // failed request on a working network.
                            if (!HouseService2.isNetworkConnected(ctx)) {
                                UIUtil.showToast(ctx, getString(R.string.no_network));
                            } else {
                                UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                            }
                            // A failed request always shows the empty view and hides the list,
                            // even if earlier counts were displayed.
                            no_date.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        }
                    });
        } else {
            // Users without IDs, and role "C", get all zeros. refreshData then shows the empty
            // view with no network call.
            RecommendCount = "0";
            BuyCount = "0";
            SignCount = "0";
            Visit = "0";
            refreshData();
        }

    }

    /**
     * Fills `list` in the order Recommend, Visit, Buy, Sign, so each adapter position depends on
     * this order. The header number shows RecommendCount. Example: "0","0","0","0" shows the empty
     * view, while "3","0","0","0" shows the list.
     */
    public void refreshData() {
        list.clear();
        list.add(RecommendCount);
        list.add(Visit);
        list.add(BuyCount);
        list.add(SignCount);
        signedsuccessnumber.setText(RecommendCount);
        if ("0".equals(RecommendCount)
                && "0".equals(BuyCount)
                && "0".equals(SignCount)
                && "0".equals(Visit)) {
            no_date.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        } else {
            no_date.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        }
        myClientAdapter.notifyDataSetChanged();
    }


    /**
     * 收到刷新事件时更新头像背景并重新加载客户数量
     */
    public void onEventMainThread(String event) {
        // Both events redo the avatar background and the counts. Unlike onView, the wd case here
        // picks the skin variant directly in one expression.
        if (event.equals("FHTPROMOTEINFO") || event.equals("FHTREFRESHLIST")) {
            LogUtils.i("Zzzzzzhash_myclient=" + hashCode());
            if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")))
                icon.setBackground(getResources().getDrawable(R.drawable.logo_circle_fx));
            else {
                icon.setBackground(getResources().getDrawable(SystemUtils.isChangeSkin(getActivity()) ? R.drawable.logo_circle_wd_xinchun : R.drawable.logo_circle_wd));
            }
            getCustomerCount();
        } else if (event.equals("MY_CLIENT_LIST_CLICK")) {
        }
    }
}
