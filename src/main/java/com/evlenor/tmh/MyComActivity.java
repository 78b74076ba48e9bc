/*
 * Shows the current user's commission totals in one of two layouts chosen by UtilTools.isWD().
 * When false, a DyFragment added into R.id.temp receives the detail list. When true, four
 * clickable tiles (ddy, dqy, dfk, yjy) inflated into `content` each show an amount and count, with
 * an unread-message banner below. Both layouts load through post, which calls
 * YJApi.getCommissionMap with a type string and the user's company and user IDs. EventBus refresh
 * strings reload whichever layout is active. onClick and onDestroy go through AspectJ join points:
 * clicks are wrapped in a MyComActivityClickClosure handed to AopClickEvent, and onDestroy clears
 * AopActivityEvent bookkeeping before unregistering and calling super.onDestroy.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.support.annotation.StringRes;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenor.aop.AopActivityEvent;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.ComMapModel;
import com.evlenor.model.User;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolRedActivity;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.fragment.DyFragment;
import com.evlenor.tmh.net.BiConsumer;
import com.evlenor.tmh.net.service.YJApi;
import com.evlenor.utils.SystemUtils;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Inflater(R.layout.activity_my_com)
public class MyComActivity extends BaseToolRedActivity implements View.OnClickListener {

    /**
     * Built once in the static initializer. onClick and onDestroy use them to create a join point
     * per call, so they must exist before either method runs.
     */
    private static JoinPoint.StaticPart onClickJoinPointPart;
    private static JoinPoint.StaticPart onDestroyJoinPointPart;

    @ViewInject(R.id.com)
    private TextView mTotalAount;
    @ViewInject(R.id.signed)
    private TextView mTotalCount;
    @ViewInject(R.id.content)
    private ViewGroup content;
    /**
     * The tiles and unread banner are set only in initWd, so they stay null unless isWD() is true.
     * refresh and onView choose by the same test before reaching refreshWd.
     */
    private View ddy,dqy,dfk,yjy;
    private TextView unread;

    /**
     * Created only when isWD() is false; refreshTmh's callback is what feeds it data.
     */
    private DyFragment dyFragment;

    static {
        initJoinPointParts();
    }

    // 切面所需的 onClick / onDestroy 连接点描述
    private static void initJoinPointParts() {
        Factory factory = new Factory("MyComActivity.java", MyComActivity.class);
        onClickJoinPointPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.MyComActivity", "android.view.View", "v", "", "void"),
                68);
        onDestroyJoinPointPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.evlenor.tmh.MyComActivity", "", "", "", "void"), 90);
    }

    @Override
    protected void onView() {
        EventBus.getDefault().register(this);
        // setTextTip turns each label into "label（unit）", for example the total-amount text
        // followed by the yuan unit in full-width parentheses.
        setTextTip((TextView) findViewById(R.id.com_tv), R.string.total_amount, R.string.yuan);
        setTextTip((TextView) findViewById(R.id.signed_tv), R.string.signed, R.string.set_of);

        boolean isTm = !UtilTools.isWD();
        if (isTm) {
            dyFragment = new DyFragment();
            dyFragment.setAdapter(0,
                    R.string.commission_state_wait,
                    R.string.commission_state_complete, 0, false);
            // The fragment is created and added before refreshTmh runs, so dyFragment is non-null
            // when the response callback calls setData.
            getSupportFragmentManager().beginTransaction().add(R.id.temp, dyFragment).commit();
            refreshTmh();
        } else {
            // With attachToRoot true, inflate returns `content` itself, so initWd looks up the
            // tiles inside `content`.
            initWd(getLayoutInflater().inflate(R.layout.item_wd_my_com, content, true));
        }
    }

    // 销毁流程交给 AopActivityEvent 切面处理
    @Override
    protected void onDestroy() {
        // The activity is both `this` and the target of the join point. destroyWithAdvice reads
        // the target's hashCode as the key to remove.
        JoinPoint point = Factory.makeJP(onDestroyJoinPointPart, this, this);
        destroyWithAdvice(this, point, AopActivityEvent.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void doDestroy(MyComActivity activity, JoinPoint point) {
        EventBus.getDefault().unregister(activity);
        activity.superOnDestroy();
    }

    /**
     * Removes the first entry of the aspect's `lasts` list when it is non-empty, and this
     * activity's hashCode entry from the aspect's `parameters` when that is non-null. It then runs
     * doDestroy. Any Throwable, including one from super.onDestroy, is only printed.
     */
    private static final void destroyWithAdvice(MyComActivity activity, JoinPoint point,
            AopActivityEvent event, ProceedingJoinPoint joinPoint) {
        try {
            if (!AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts()
                    .isEmpty()) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts()
                        .remove(0);
            }
            if (AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(event)
                    != null) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(event)
                        .remove(Integer.valueOf(joinPoint.getTarget().hashCode()));
            }
            doDestroy(activity, joinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the static doDestroy reach the superclass onDestroy, which a static method cannot call
     * directly.
     */
    private void superOnDestroy() {
        super.onDestroy();
    }

    /**
     * 收到刷新事件时重新加载佣金数据
     *
     * @param event
     */
    public void onEventMainThread(String event) {
        // A string containing "REFRESH_LIST" is split on commas. The third field must be an
        // integer, and any value other than 1 triggers a reload. Example: "X_REFRESH_LIST,a,2"
        // reloads, "…,a,1" does not, and a two-field string does not.
        if (event != null) {
            if (event.contains("REFRESH_LIST")) {
                String[] msg = event.split(",");
                if (msg.length > 2 && Integer.parseInt(msg[2]) != 1) {
                    refresh();
                }
            } else if ("COMMISSION_REFRESH_QY".equals(event)) {
                refresh();
            }
        }
    }

    private void refresh() {
        // Uses the same isWD() switch as onView, so only the loader matching the inflated layout
        // runs.
        if (UtilTools.isWD()) {
            refreshWd();
        } else {
            refreshTmh();
        }
    }

    private void setTip(View root, @StringRes int res) {
        setTextTip(root.findViewById(R.id.com_tip), res, R.string.yuan);
    }

    private void setTextTip(TextView textView, @StringRes int res1, @StringRes int res2) {
        textView.setText(res1);
        textView.append("（" + getResources().getString(res2) + "）");
    }

    /**
     * Binds the four tiles, labels each with its state text plus the yuan unit, colours the yjy
     * amount red and routes all four clicks to onClick. It then performs the first load.
     */
    private void initWd(View root) {
        ddy = root.findViewById(R.id.ddy);
        setTip(ddy, R.string.commission_state_wait);
        dqy = root.findViewById(R.id.dqy);
        setTip(dqy, R.string.commission_state_is_sure);
        dfk = root.findViewById(R.id.dfk);
        setTip(dfk, R.string.Waiting_for_money);
        yjy = root.findViewById(R.id.yjy);
        setTip(yjy, R.string.commission_state_settled);
        TextView am = yjy.findViewById(R.id.item_com_tv);

        am.setTextColor(getResources().getColor(R.color.red4));
        unread = root.findViewById(R.id.unread);
        ddy.setOnClickListener(this);
        dqy.setOnClickListener(this);
        dfk.setOnClickListener(this);
        yjy.setOnClickListener(this);

        refreshWd();
    }

    /**
     * Without a current user it returns silently and the callback never runs. Otherwise it sends
     * the request with the given type and the true flag, and the callback receives the decoded
     * model.
     */
    private void post(String tp,BiConsumer<ComMapModel> onThen) {
        User user=User.getUser();
        if(user==null)return;
        LogUtils.i("userinfou:"+user.getCompanyID()+";"+user.getUserID());
        request( getService(YJApi.class).getCommissionMap(tp,user.getCompanyID(),
                user.getUserID()),true,null,onThen);
    }

    /**
     * Sends two independent requests: the "wdtm" commission map for the totals and tiles, and the
     * "WDTM" message count for the banner. timea is captured only to be logged when the map
     * response arrives.
     */
    private void refreshWd() {
        SimpleDateFormat formatter = new SimpleDateFormat ("HH:mm:ss");
        Date timea=new Date(System.currentTimeMillis());

        String totime=formatter.format(timea);
        post("wdtm",(t, msg) -> {
            if(t!=null){
                mTotalAount.setText(UtilTools.format(t.getTotalAmount()));
                mTotalCount.setText(t.getTotalCount());
                // Each tile takes one amount/count pair: ddy the wait-check values, dqy the
                // wait-confirm values, dfk the wait-pay values and yjy the paid values.
                setWdItemAttr(ddy,t.getWaitCheckAmount(),t.getWaitCheckCount());
                setWdItemAttr(dqy,t.getWaitComfirmAmount(),t.getWaitConfirmCount());
                setWdItemAttr(dfk,t.getWaitPayAmount(),t.getWaitPayCount());
                setWdItemAttr(yjy,t.getPayedAmount(),t.getPayedCount());
                Date timeb=new Date(System.currentTimeMillis());
                long l1 =timeb.getTime();
                long l2 =timea.getTime();
                LogUtils.i("开始时间:"+timea+";结束时间:"+formatter.format(timeb));
            }

        });

        User user=User.getUser();
        if(user!=null){
            request(getService(YJApi.class).getCommissionMsgCount("WDTM",user.getCompanyID(),
                    user.getUserID()),false,"getCommissionMsgCount",(t, msg) -> {
                // A MsgCount above zero shows the banner with the count in red through
                // Html.fromHtml, for example 3 renders the number 3 highlighted. Zero or less
                // hides it; visibility only changes when it differs.
                int count=t.getIntValue("MsgCount");

                if (count>0){
                    String msg2 = "您有<font color='#ff293c'>"+count+"</font>条新的对佣信息待处理，完成对佣后才能结算佣金";
                    unread.setText(Html.fromHtml(msg2));
                    if(unread.getVisibility()==View.GONE)unread.setVisibility(View.VISIBLE);
                }else {
                    if(unread.getVisibility()==View.VISIBLE)unread.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Sends type "tmh" and passes the detail list of the result to dyFragment.
     */
    private void refreshTmh(){
        post("tmh",(t, msg) -> {

            mTotalAount.setText(UtilTools.format(t.getTotalAmount()));
            mTotalCount.setText(t.getTotalCount());
            dyFragment.setData(t.getCommissionMapDetail());
        });
    }

    /**
     * Writes the formatted amount into the tile's item_com_tv and the count followed by the unit
     * string into its count view, for example 2 becomes "2" plus the set_of text.
     */
    private void setWdItemAttr(View root, double value, int count) {
        ((TextView) root.findViewById(R.id.item_com_tv)).setText(UtilTools.format(value));
        ((TextView) root.findViewById(R.id.count)).setText(count+getString(R.string.set_of));
    }

    /**
     * ddy and dqy both open DdyActivity, with dqy adding isDqy=true. dfk and yjy both open
     * FkJyActivity, with yjy adding isYjy=true. Any other id does nothing.
     */
    static final void handleClick(MyComActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.ddy:
                activity.startActivity(new Intent(activity.getContext(), DdyActivity.class));
                break;
            case R.id.dqy:
                Intent intent = new Intent(activity.getContext(), DdyActivity.class);
                intent.putExtra("isDqy",true);
                activity.startActivity(intent);
                break;
            case R.id.dfk:
                activity.startActivity(new Intent(activity.getContext(), FkJyActivity.class));
                break;
            case R.id.yjy:
                Intent intent2 = new Intent(activity.getContext(), FkJyActivity.class);
                intent2.putExtra("isYjy",true);
                activity.startActivity(intent2);
                break;
        }
    }

    // 点击事件先上报监控，再交给 AopClickEvent 切面执行
    @Override
    public void onClick(View v) {
        // The clicked view is reported to MobileDispatcher before the click is wrapped for the
        // aspect.
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/evlenor/tmh/MyComActivity", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint point = Factory.makeJP(onClickJoinPointPart, this, this, v);
        AopClickEvent event = AopClickEvent.aspectOf();
        // The order is fixed: MyComActivityClickClosure.run casts index 0 to the activity, 1 to
        // the View and 2 to the JoinPoint.
        Object[] state = {this, v, point};
        event.setClick(new MyComActivityClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    protected void onHomeBack() {
        super.onHomeBack();
        // Starts MainTab when isExsitActivity reports it absent, so leaving this screen does not
        // leave the task without it; the same applies in onBackPressed.
        if(!SystemUtils.isExsitActivity(this,MainTab.class)){
            startActivity(new Intent(this,MainTab.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(!SystemUtils.isExsitActivity(this,MainTab.class)){
            startActivity(new Intent(this,MainTab.class));
        }
        finish();
    }


}
