/*
 * Shows the user's wallet: a total amount and a paged list of entries for one chosen year, loaded
 * from the server. onView wires the listeners, builds the year choices and loads page 1 of the
 * current year. Pull-to-refresh, load-more, the year dialog and the "REFRESH_MY_WALLET" EventBus
 * event all reload through getWalletInfo2, which fills the adapter and enables or disables
 * withdrawal. Clicks pass from onClick through the click aspect and MyWalletClickClosure into
 * onClickBody. onDestroy runs a lifecycle advice before super.onDestroy and the EventBus
 * unregister that pairs with the register in onView.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.util.OnDialogListener;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.WalletItemAdapter;
import com.evlenor.aop.AopActivityEvent;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.Url;
import com.evlenor.model.CheckIfCompleteSign;
import com.evlenor.model.User;
import com.evlenor.model.Wallet;
import com.evlenor.model.WalletTotalMoney;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolRedActivity;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.view.BindClientFirstDialog;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wg.lcy.http.APIException;

@Inflater(R.layout.activity_my_wallet)
public class MyWalletActivity extends  BaseToolRedActivity  implements View.OnClickListener{
    // Join point descriptions used by the click and lifecycle aspects
    private static JoinPoint.StaticPart clickPart;
    private static JoinPoint.StaticPart destroyPart;
    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refresh;
    WalletItemAdapter adapter;
    @ViewInject(R.id.tips)
    private TextView tips;
    @ViewInject(R.id.amount)
    private TextView amount;
    WalletTotalMoney walletTotalMoney;
    @ViewInject(R.id.bind_bank_card)
    private TextView bind_bank_card;
    @ViewInject(R.id.withdrawal)
    private TextView withdrawal;
    BindClientFirstDialog dialog;
    @ViewInject(R.id.date)
    TextView date;
    /**
     * Labels for the year dialog, where index i holds the label for year - i.
     */
    String[] yearSelect;
    /**
     * Current year as set in onView; dialog positions are subtracted from it, and the EventBus
     * refresh reloads it.
     */
    int year=2020;
    // The year whose entries are listed at the moment.
    private int shownYear=2020;

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static initializer, so clickPart and destroyPart exist before any onClick
     * or onDestroy builds a join point from them.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MyWalletActivity.java", MyWalletActivity.class);
        clickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.MyWalletActivity", "android.view.View", "v", "",
                        "void"), 174);
        destroyPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.evlenor.tmh.MyWalletActivity", "", "", "", "void"), 264);
    }

    @Override
    protected void onView() {
        // Paired with the unregister in onDestroyBody; while registered, onEventMainThread
        // receives posted String events.
        EventBus.getDefault().register(this);
        adapter=new WalletItemAdapter();
        recyclerView.setAdapter(adapter);
        date.setOnClickListener(this);
        bind_bank_card.setOnClickListener(this);
        withdrawal.setOnClickListener(this);
        String year1 = UtilTools.getCurrentDate("yyyy");


        // An empty or null date string parses as "0", giving year 0, the else branch and a
        // one-entry list; a non-numeric string makes parseInt throw.
        year=Integer.parseInt(StringUtil.isNotNullOrEmpty(year1)?year1:"0");
        // For example, with year 2023 the array has 4 slots and the loop fills slots 1..3 with
        // 2022, 2021 and 2020.
        if(year>2020){
            yearSelect=new String[year-2019];
            for(int i=1;i<(year-2019);i++){
                yearSelect[i]=(year-i)+"年";
            }
        }else{
            yearSelect=new String[1];
        }
        // Slot 0 is always the current year, so dialog position 0 maps to year - 0.
        yearSelect[0]=year+"年";
        date.setText(year+"年");
        shownYear=year;
        getWalletInfo2(year+"",1);
        // Pull-to-refresh and the load-more below use shownYear, the year the dialog last picked.
        refresh.setOnRefreshListener(refreshLayout -> getWalletInfo2(shownYear+"",1));
        refresh.setOnLoadMoreListener(refreshLayout -> {
            LogUtils.i("zzzzzzpageIndex="+adapter.getPageIndex());
            // Load-more asks for the page after the adapter's current page, for the same shown
            // year.
            getWalletInfo2(shownYear+"",adapter.getPageIndex()+1);
        });
    }




    /**
     * Posts Year, PageIndex, a fixed PageSize of 20 and the user id. On an accepted response it
     * parses a Wallet, hands the list, the requested page and the refresh layout to
     * adapter.loadComplete, and shows the total.
     */
    final void getWalletInfo2(String year,int pageIndex){
        final String url = Url.saleInterface_wd+"/GetWalletList";
        Map<String, String> map = new HashMap<String, String>();
        map.put("Year",year+"" );
        map.put("PageIndex",pageIndex+"" );
        map.put("PageSize",20+"" );
        map.put("UserId", String.valueOf(User.getUser().getUserID()));
        BGYVolley.startRequest(this, url,
                UtilTools.getNetMap(this, map , true),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String arg0) {
                        HouseService2.getPackage(arg0);
                        LogUtils.i("ZzzzzGetIntentArea_r="+HouseService2.getPackage(arg0));
                        // Only a response this check accepts is parsed; any other stops both
                        // indicators so the layout does not stay in its loading state.
                        if (HouseService2.isSuccessForDialog(MyWalletActivity.this
                                , arg0, null)) {
                            Wallet wallet = new Gson().fromJson(HouseService2.getPackage(arg0), Wallet.class);
                            if (wallet != null) {
                                adapter.loadComplete(refresh,pageIndex,wallet.getWalletList());
                amount.setText(wallet.getTotalAmount()+"");
                // A zero total disables withdrawal with the bg_blue9 background; any other total,
                // negative included, restores bg_white6 and clicks.
                if(wallet.getTotalAmount()==0){
                    withdrawal.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_blue9));
                    withdrawal.setClickable(false);
                }else{
                    withdrawal.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_white6));
                    withdrawal.setClickable(true);
                }
            }
        } else {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
        }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                // Both indicators are stopped first, then the toast is picked by connectivity: no
                // network versus a general failure.
                refresh.finishRefresh();
                refresh.finishLoadMore();
                if (!HouseService2.isNetworkConnected(MyWalletActivity.this)) {
                    UIUtil.showToast(MyWalletActivity.this, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(MyWalletActivity.this,
                            getString(R.string.pub_fail_net));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Routes destruction through the lifecycle advice rather than calling super directly.
        JoinPoint point = Factory.makeJP(destroyPart, this, this);
        onDestroyAdvice(this, point, AopActivityEvent.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Lifecycle aspect: drops this activity's tracking entries before running the real onDestroy
    private static final void onDestroyAdvice(MyWalletActivity activity, JoinPoint point,
            AopActivityEvent event, ProceedingJoinPoint proceedingPoint) {
        try {
            // Drops the front entry of the lasts list only when it has one, then removes this
            // activity's parameters entry, keyed by its hashCode.
            if (!AopActivityEvent.getLasts().isEmpty()) {
                AopActivityEvent.getLasts().remove(0);
            }
            if (AopActivityEvent.getParameters(event) != null) {
                AopActivityEvent.getParameters(event).remove(Integer.valueOf(proceedingPoint.getTarget().hashCode()));
            }
            onDestroyBody(activity, proceedingPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void onDestroyBody(MyWalletActivity activity, JoinPoint point) {
        activity.superOnDestroy();
        EventBus.getDefault().unregister(activity);
    }

    /**
     * The static advice cannot call super, so this instance method makes that call on its behalf.
     */
    private void superOnDestroy() {
        super.onDestroy();
    }

    @Override
    public void apiError(APIException e, Object tag) {
        // Shows the server's message only when it is non-empty; for the "getWalletInfo" tag it
        // also clears the list through setNewData(null).
        if(!TextUtils.isEmpty(e.getErr())){
            UIUtil.showToast(this,e.getErr());
        }
        if("getWalletInfo".equals(tag)){
            adapter.setNewData(null);
        }
    }

    @Override
    public void onClick(View v) {
        // Records the click and its view with the monitoring dispatcher before the aspect runs.
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/evlenor/tmh/MyWalletActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        JoinPoint point = Factory.makeJP(clickPart, this, this, v);
        AopClickEvent event = AopClickEvent.aspectOf();
        Object[] args = {this, v, point};
        // The click aspect decides whether the body in onClickBody runs
        event.setClick(new MyWalletClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Dispatches on the clicked view's id; ids without a case do nothing.
     */
    static final void onClickBody(MyWalletActivity activity, View v, JoinPoint point) {
        switch (v.getId()){
            case R.id.date:
                UIUtil.showChoiceDialog(activity, activity.yearSelect,new OnDialogListener() {
                    @Override
                    public void onSelect(int position) {
                        super.onSelect(position);
                        // Position p selects year - p; with year 2023 and position 2 that is 2021.
                        // shownYear is set before loading so later refreshes and load-mores stay
                        // on the picked year.
                        activity.shownYear=activity.year-position;
                        activity.date.setText((activity.year-position)+"年");
                        activity.getWalletInfo2((activity.year-position)+"",1);
                    }
                });

                break;
            case R.id.bind_bank_card:
                activity.startActivity(new Intent(activity,BindBankCardActivity.class));
                break;
            case R.id.withdrawal:
                // With no user, an empty id is sent.
                String userId = User.getUser() != null ? User.getUser()
                        .getUserID() : "";
                final String url_t = Url.saleInterface_wd + "/CheckIsCompleteSign";
                Map<String, String> map_t = new HashMap<String, String>();
                map_t.put("UserId", userId);
                BGYVolley.startRequest(activity, true, url_t, UtilTools.getNetMap(activity, map_t, true), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String arg0) {
                        if (HouseService2.isSuccessForDialog(activity, arg0, null)) {
                            CheckIfCompleteSign sign = (CheckIfCompleteSign)
                                    JsonUtil.jsonToObject(HouseService2.getPackage(arg0), CheckIfCompleteSign.class);
                            if (sign != null) {
                                // A null result does nothing. An uncertified user gets a dialog
                                // leading to AlterMyInfoActivity, and a certified one goes
                                // straight to WithdrawalActivity.
                                if (!sign.isCertification()) {
                                    String title = activity.getString(R.string.tips);
                                    String tips = activity.getString(R.string.please_finish_real_name_authentic_first);
                                    String ok = activity.getString(R.string.to_finish);
                                    String cancel = activity.getString(R.string.back);

                                    BindClientFirstDialog.DiaClickListener listener = new BindClientFirstDialog.DiaClickListener() {
                                        @Override public void okButton() {
                                            Intent intent = new Intent(activity, AlterMyInfoActivity.class);
                                            activity.startActivity(intent);
                                            // The dialog is kept in the activity field so this
                                            // listener can dismiss it. Cancel does nothing, and
                                            // setCancelable(false) keeps the back key from closing
                                            // it.
                                            activity.dialog.dismiss();
                                        }

                                        @Override
                                        public void cancelButton() {
                                        }
                                    };

                                    activity.dialog = new BindClientFirstDialog(activity, title, tips, ok, cancel, listener);
                                    activity.dialog.show();
                                    activity.dialog.setCancelable(false);
                                } else {
                                    Intent intent = new Intent(activity,WithdrawalActivity.class);
                                    activity.startActivity(intent);
                                }
                            }

                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        if (!HouseService2.isNetworkConnected(activity)) {
                            UIUtil.showToast(activity, activity.getString(R.string.no_network));
                        } else {
                            UIUtil.showToast(activity, activity.getString(R.string.pub_fail_net));
                        }
                    }
                });
                break;
        }
    }
    /**
     * EventBus calls this on the main thread for posted Strings. Only "REFRESH_MY_WALLET" is
     * handled; it reloads page 1 of year, the current year, not shownYear, and leaves the date
     * label unchanged.
     */
    public void onEventMainThread(String refreshList) {
        switch (refreshList) {
            case "REFRESH_MY_WALLET":
                getWalletInfo2(year+"",1);
                break;

        }
    }

}
