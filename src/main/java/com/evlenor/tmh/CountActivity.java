/*
 * Loan repayment calculator. The user types an amount and a rate plan is selected, and the list
 * shows the monthly payment for 5, 10, 15, 20, 25 and 30 year terms. Rate plans are seeded from
 * Rate.getRateList() and then replaced by the server's bankrate response. The index field is the
 * selected plan; setWay, count, the plan chooser result and the text watcher all read or write it,
 * and getRepayMoney reads list.get(index). onPause and onClick first build AspectJ join points and
 * pass them to the AopActivityEvent and AopClickEvent aspects, which then run the real bodies.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.TextChanger;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.aop.AopActivityEvent;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Url;
import com.evlenor.model.Rate;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.lidroid.xutils.view.annotation.AutoList;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@ContentView(R.layout.activity_tool_count)
public class CountActivity extends BaseActivityForWhite {
    /**
     * Filled once by ajc$preClinit in the static initializer; onPause builds its join point from
     * ajc$tjp_0 and onClick from ajc$tjp_1.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    /**
     * The activity itself, used as the Context for requests, toasts, prefs and intents, including
     * inside anonymous listeners.
     */
    private Context ctx = this;
    /**
     * Request code passed when opening ChooseRateActivity and matched again in onActivityResult.
     */
    public final int GETAREACODE = 0;
    @ViewInject(R.id.close)
    private TextView close;
    @ViewInject(R.id.countButton)
    private Button countButton;
    @ViewInject(R.id.selectbutton)
    private Button selectButton;
    @ViewInject(R.id.repaylistView)
    private ListView listView;
    @ViewInject(R.id.currentway)
    private TextView currentWay;
    private String rateName;
    private String money;
    @ViewInject(R.id.moneyEditText)
    private EditText moneyEditText;
    private Rate rate;
    @AutoList
    private List<Rate> list;
    /**
     * Position of the selected plan in list, 0 by default; it must stay below list.size() or
     * getRepayMoney fails on list.get.
     */
    private int index = 0;

    static {
        // Must run before any instance exists, because onPause and onClick pass these static parts
        // to Factory.makeJP.
        ajc$preClinit();
    }

    // AspectJ join point signatures for onPause and onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("CountActivity.java", CountActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onPause", "com.evlenor.tmh.CountActivity", "", "", "", "void"), 118);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.CountActivity", "android.view.View", "view", "",
                "void"), 176);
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

        // Comparing from the constant avoids a NullPointerException when the "fromWeb" extra is
        // absent, which hides the close button.
        if ("1".equals(getIntent().getStringExtra("fromWeb"))) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }
        // Puts the cursor after any preset text in the amount field.
        moneyEditText.setSelection(moneyEditText.getText().toString().length());
        // Local plans let the table compute before, or without, a successful network reply.
        list.addAll(Rate.getRateList());
        // Every edit recalculates the whole table with the currently selected plan.
        moneyEditText.addTextChangedListener(new TextChanger() {
            @Override
            public void afterEditChanged(Editable s) {
                count(index);
            }

        });
        // Selects the default among the seeded plans first; getRate may later replace the list and
        // select again.
        setWay();
        getRate(false);
    }

    @Override
    protected void onViewAfter() {

    }

    @Override
    protected void onPause() {
        // The aspect's advice records parameters and then proceeds into onPause_aroundBody0, which
        // performs the real pause.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        onPause_aroundBody1$advice(this, point, AopActivityEvent.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onPause_aroundBody1$advice(CountActivity activity, JoinPoint joinPoint,
            AopActivityEvent aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            // Hands the activity's hashCode with "leavetime" and "bouncetime" to the aspect before
            // the pause body runs.
            AopActivityEvent.ajc$inlineAccessMethod$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$getParameters(aspect,
                    proceedingJoinPoint.getTarget().hashCode(), "leavetime", new String[]{"bouncetime"});
            onPause_aroundBody0(activity, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void onPause_aroundBody0(CountActivity activity, JoinPoint joinPoint) {
        // A static method cannot call super directly, so it goes through super$onPause before the
        // page event is recorded.
        activity.super$onPause();
        BuriedPointConstance.buriedEvent(activity, "P00217", activity.getResources().getString(R.string.fdjsq_page),
                "E00026", false, activity.getClass().getName(), "", "", "", "", "");
    }

    /**
     * Posts api=bankrate to Url.getCOUNT(). On a parsable reply it swaps in the server plans,
     * keeps the raw package JSON under the "rate" preference and selects the default again. An
     * unparsable reply changes nothing, and an error only shows a toast.
     */
    private void getRate(final boolean isShowDialog) {
        final Map<String, String> params = new HashMap<>();
        params.put("api", "bankrate");
        BGYVolley.startRequest(ctx, false, Url.getCOUNT(), params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        com.android.model.Response res = (com.android.model.Response) JsonUtil.jsonToObject(response,
                                com.android.model.Response.class);
                        if (res != null) {
                            List rates = JsonUtil.jsonArrayToObjectList(res.getPackage(), Rate.class);
                            SharedPreferenceUtils.setPrefString(ctx, "rate", res.getPackage());
                            // The same list instance is cleared and refilled, and the table is not
                            // rebuilt here, so it shows figures from the previous plans until the
                            // next edit or selection.
                            list.clear();
                            list.addAll(rates);
                            setWay();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!HouseService2.isNetworkConnected(ctx)) {
                            UIUtil.showToast(ctx, getString(R.string.no_network));
                        } else {
                            UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                        }
                    }
                });
    }

    /**
     * Selects the first plan whose is_default is "true", e.g. plans [A false, B true, C true] give
     * label B and index 1. If no plan is default, index keeps its value and only an empty label
     * falls back to the first plan's name.
     */
    private void setWay() {
        if (list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Rate rate = list.get(i);
                if (rate.getIs_default().equals("true")) {
                    currentWay.setText(list.get(i).getRateplanname());
                    index = i;
                    break;
                }
            }
            if (!(StringUtil.isNotNullOrEmpty(currentWay.getText().toString()))) {
                currentWay.setText(list.get(0).getRateplanname());
            }
        }
    }

    /**
     * countButton only hides the keyboard, because the table is already recalculated on every
     * edit. Both the label and the select button open the plan chooser.
     */
    static final void onClick_aroundBody2(CountActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.backBtn:
                activity.finish();
                break;
            case R.id.currentway:
            case R.id.selectbutton:
                activity.startActivityForResult(new Intent(activity.ctx, ChooseRateActivity.class), activity.GETAREACODE);
                break;
            case R.id.close:
                // Posting CLOSE_ACTIVITY also reaches this activity's own onEventMainThread, which
                // finishes it.
                EventBus.getDefault().post("EVENT_FROM_COOPERATE_PUBLIC_TO_WEB_OVER");
                EventBus.getDefault().post("CLOSE_ACTIVITY");
                break;

            case R.id.countButton:
                ((InputMethodManager) activity.ctx.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.countButton.getWindowToken(), 0);
                break;
        }
    }

    @Override
    @OnClick({R.id.backBtn, R.id.currentway, R.id.selectbutton, R.id.countButton, R.id.close})
    public void onClick(View view) {
        // The view is the join point's argument, and the closure carries activity, view and point
        // so the aspect can run onClick_aroundBody2.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, view);
        AopClickEvent event = AopClickEvent.aspectOf();
        Object[] state = {this, view, point};
        event.annotationClick(new CountActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
    }

    private void showWayDialog(View view) {
        if (list.size() > 0) {
            UIUtil.showChoiceDialog(ctx, list, "rateplanname", new OnDialogListener() {
                @Override
                public void onSelect(int result) {
                    super.onSelect(result);
                    if (result == 9) {
                        result = 0;
                    }
                    index = result;
                    count(result);
                    ((InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(countButton.getWindowToken(), 0);
                    currentWay.setText(list.get(result).getRateplanname());
                }
            });
        } else {
            getRate(true);
        }
    }

    /**
     * 列表计算的方法
     */
    private void count(int index) {
        // Recalculates the table for the plan at index. With no plans loaded it fetches them
        // instead. An empty or non-numeric amount counts as 0, which gives 0 for every term.
        money = moneyEditText.getText().toString().trim();
        if (list.isEmpty()) {
            getRate(true);
        } else {
            if (money.equals("") || money == null) {
                money = "0";
            }
            float amount;
            try {
                amount = Float.valueOf(money);
            } catch (NumberFormatException e) {
                amount = 0;
            }
            // A new adapter is built each time; the "year" and "repayMoney" keys map each row to
            // R.id.year and R.id.repayMoney.
            SimpleAdapter listNames = new SimpleAdapter(this, getData(amount, index), R.layout.list_item_count, new String[] { "year", "repayMoney" }, new int[] { R.id.year, R.id.repayMoney });
            listView.setAdapter(listNames);
        }
    }

    /**
     * 获取各还款年限对应的每月还款金额数据
     */
    private List<Map<String, Object>> getData(float money, int index) {
        // Always six rows, in term order. A new map is created per row so that rows do not share
        // values.
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("year", "5年");
        map.put("repayMoney", getRepayMoney(index, money, 5));
        data.add(map);
        map = new HashMap<String, Object>();
        map.put("year", "10年");
        map.put("repayMoney", getRepayMoney(index, money, 10));
        data.add(map);
        map = new HashMap<String, Object>();
        map.put("year", "15年");
        map.put("repayMoney", getRepayMoney(index, money, 15));
        data.add(map);
        map = new HashMap<String, Object>();
        map.put("year", "20年");
        map.put("repayMoney", getRepayMoney(index, money, 20));
        data.add(map);
        map = new HashMap<String, Object>();
        map.put("year", "25年");
        map.put("repayMoney", getRepayMoney(index, money, 25));
        data.add(map);
        map = new HashMap<String, Object>();
        map.put("year", "30年");
        map.put("repayMoney", getRepayMoney(index, money, 30));
        data.add(map);
        return data;
    }

    /**
     * 获取每月还款金额的方法
     */
    public int getRepayMoney(int index, float money, int year) {
        // Plan rates are annual and divided by 12 for the monthly rate r. The 5-year row uses
        // ratefourfive and longer terms use ratefiveup. Payment = P·r·(1+r)^n / ((1+r)^n − 1) with
        // n = year·12. With P = 100000 and a stored rate of 0.06, r = 0.005 and n = 60, giving
        // about 1933.28. A non-numeric rate string throws NumberFormatException.
        float rate = Float.parseFloat(list.get(index).getRatefourfive()) / 12;
        float rateUp = Float.parseFloat(list.get(index).getRatefiveup()) / 12;
        float repayMoney = 0;
        if (year == 5) {
            repayMoney = (float) ((money * rate * Math.pow((1 + rate), year * 12)) / (Math.pow((1 + rate), year * 12) - 1)); // 等额本息法(年)
        } else {
            repayMoney = (float) ((money * rateUp * Math.pow((1 + rateUp), year * 12)) / (Math.pow((1 + rateUp), year * 12) - 1)); // 等额本息法(年)
        }
        // The cast drops the fraction, so 1933.28 becomes 1933. A zero rate yields NaN from 0/0,
        // which casts to 0.
        return (int) repayMoney;
    }

    /**
     * 接收intent数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GETAREACODE:
                    // The chooser returns the plan in "rate" and its position in "position", and a
                    // position of 9 is treated as 0. A null plan leaves label, table and index
                    // untouched.
                    rate = (Rate) data.getSerializableExtra("rate");
                    int position = data.getIntExtra("position", 0);
                    if (position == 9) {
                        position = 0;
                    }
                    if (rate != null) {
                        rateName = rate.getRateplanname();
                        currentWay.setText(rate.getRateplanname());
                        // count takes the new position as an argument, so the table is correct
                        // even though index is updated on the next line for later edits.
                        count(position);
                        index = position;
                    }
                    break;
            }
        }
    }

    @Override
    public void onEventMainThread(String action) {
        String eventType = action;
        // The hash narrows the case, and the equals check confirms the exact string; only
        // "CLOSE_ACTIVITY" finishes the activity.
        switch (eventType.hashCode()) {
            case 990658966:
                if (eventType.equals("CLOSE_ACTIVITY")) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void super$onPause() {
        // Lets the static onPause body invoke the superclass onPause.
        super.onPause();
    }
}
