/*
 * Shows a paged list of the user's app messages. Views are injected through xUtils annotations.
 * onView loads the first page with getAppMsg and wires pull-to-refresh (back to page 1) and
 * load-more (next page). Each successful response goes to PullListView.setFootViewContent together
 * with list, the rows the adapter shows. onClick, onPause and onResume each build an AspectJ join
 * point and go through AopClickEvent or AopActivityEvent, while the real work sits in clickBody,
 * onPauseBody and onResumeBody. The static block at the end builds the static parts those join
 * points need.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.util.LogUtil;
import com.android.util.UIUtil;
import com.android.view.PullListView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.MsgListAdapterFx;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Url;
import com.evlenor.model.Msg;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.UtilTools;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.AroundClosure;

@ContentView(R.layout.activity_msg_list_fx)
public class MessageCenterActivityFx extends BaseActivityForWhite {
    private Context ctx = this;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.actionbar)
    private RelativeLayout actionbar;
    @ViewInject(R.id.listView)
    private PullListView listView;
    @ViewInject(R.id.no_date)
    private LinearLayout no_date;
    @ViewInject(R.id.backBtn)
    private ImageButton backBtn;

    private MsgListAdapterFx msgListAdapter;
    private List<Msg> list = new ArrayList<Msg>();
    /**
     * Last page parsed from a successful response; null until the first one arrives.
     */
    private List<Msg> listTemp ;
    private int pageIndex = 1;
    /**
     * Passed to setFootViewContent, while getAppMsg sends the literal "20", so both must change
     * together.
     */
    private final int pagesize = 20;

    @Override
    protected boolean onViewBefore() {return false;}

    @Override
    protected void onView() {
        listView.setFootTextColor(getResources().getColor(R.color.gray2));
        getAppMsg();
        msgListAdapter = new MsgListAdapterFx(ctx, list);
        listView.setAdapter(msgListAdapter);
        listView.setonRefreshListener(new PullListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getAppMsg();
            }
        });
        listView.setOnLoadMoreListener(new PullListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more moves to the next page. A failed response steps pageIndex back, so a
                // retry asks for the same page.
                pageIndex++;
                getAppMsg();
            }
        });
    }
    @Override
    protected void onViewAfter() {}

    @Override
    @OnClick({R.id.backBtn})
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this,v);
        AopClickEvent aspectOf = AopClickEvent.aspectOf();
        // State order (activity, view, join point) must match the indexes ClickClosure.run reads.
        ProceedingJoinPoint linkClosureAndJoinPoint = new ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
        aspectOf.annotationClick(linkClosureAndJoinPoint);
    }

    /**
     * Blank final assigned in the static block at the end of the class, like the other two static
     * parts.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;
    /**
     * Only backBtn has a case, so clicks from any other id do nothing.
     */
    static void clickBody(MessageCenterActivityFx activity, View v, JoinPoint joinPoint){
        switch (v.getId()) {
            case R.id.backBtn:
                activity.finish();
                break;
        }
    }

    /**
     * Builds the request for page pageIndex. UserId is empty when no user is stored, and PageIndex
     * is sent as text, e.g. "3" on the third page. UtilTools.getNetMap turns the fields into the
     * map given to BGYVolley, which then calls either the response listener or the error listener.
     */
    private void getAppMsg() {
        Map<String,String> map=new HashMap<String,String>() ;
        map.put("UserId",User.getUser()!=null? User.getUser().getUserID():"");
        map.put("PageIndex", Integer.toString(pageIndex));
        map.put("PageSize", "20");
        String url = Url.saleInterface + "/GetAppMsg";
        Map<String, String> netmap = UtilTools.getNetMap(ctx, map, true);
        BGYVolley.startRequest(ctx, url, netmap, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                LogUtil.i("zzzzzGetAppMsg=" + s);
                HouseService2.getPackage(s);
                // isSuccessForDialog decides success. On failure the refresh and load-more
                // indicators stop, a load-more page is stepped back, and the list keeps its rows.
                if (HouseService2.isSuccessForDialog(ctx, s, null)) {
                    // The content is read from the response again and parsed into Msg objects for
                    // this page.
                    String content = HouseService2.getPackage(s);
                    listTemp = JsonUtil.jsonArrayToObjectList(content, Msg.class);
                    listView.setFootViewContent((List) list, (List) listTemp, pagesize, "");
                    // The empty view is chosen after setFootViewContent, so it checks list as that
                    // call leaves it.
                    if (list == null || list.size() == 0) {
                        no_date.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        no_date.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                    msgListAdapter.notifyDataSetChanged();
                } else {
                if (pageIndex > 1) pageIndex--;
                listView.onRefreshComplete();
                listView.onLoadMoreComplete();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The toast depends on connectivity. Any error ends both indicators, steps back a
                // load-more page, and shows the empty view only when no rows are loaded.
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(MessageCenterActivityFx.this.ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(MessageCenterActivityFx.this.ctx, getString(R.string.pub_fail_net));
                }
                if (pageIndex > 1) pageIndex--;
                listView.onRefreshComplete();
                listView.onLoadMoreComplete();
                if (list == null || list.size() == 0) {
                    no_date.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * The base class handles the event first. "CLOSE_ACTIVITY" then finishes this screen, and
     * other strings are ignored here.
     */
    @Override
    public void onEventMainThread(String eventType) {
        super.onEventMainThread(eventType);
        switch (eventType) {
            case "CLOSE_ACTIVITY":
                finish();
                break;
        }
    }

    /**
     * Routes the pause through onPauseAdvice with the AopActivityEvent aspect instead of pausing
     * directly.
     */
    @Override
    protected void onPause() {
        JoinPoint joinPoint = Factory.makeJP(onPauseStaticPart, this, this);
        onPauseAdvice(this, joinPoint, com.evlenor.aop.AopActivityEvent.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    private static final JoinPoint.StaticPart onPauseStaticPart;

    /**
     * The aspect's getParameters first receives this activity's hashCode, "leavetime" and
     * {"bouncetime"}. onPauseBody, and so super.onPause, runs only if that returns normally, and
     * any Throwable is printed rather than rethrown.
     */
    private static final void onPauseAdvice(MessageCenterActivityFx activity, JoinPoint joinPoint, com.evlenor.aop.AopActivityEvent activityEvent, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            com.evlenor.aop.AopActivityEvent.ajc$inlineAccessMethod$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$getParameters(activityEvent, proceedingJoinPoint.getTarget().hashCode(), "leavetime", new String[]{"bouncetime"});
            onPauseBody(activity, proceedingJoinPoint);
        } catch(Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void onPauseBody(MessageCenterActivityFx activity, JoinPoint joinPoint) {
        activity.superOnPause();
    }

    @Override
    protected void onResume() {
        JoinPoint joinPoint = Factory.makeJP(onResumeStaticPart, this, this);
        onResumeAdvice(this, joinPoint, com.evlenor.aop.AopActivityEvent.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    private static final JoinPoint.StaticPart onResumeStaticPart;

    /**
     * Same order as onPauseAdvice, but the aspect receives "entertime" with {"bouncetime",
     * "leavetime"} before super.onResume runs.
     */
    private static final void onResumeAdvice(MessageCenterActivityFx activity, JoinPoint joinPoint, com.evlenor.aop.AopActivityEvent activityEvent, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            com.evlenor.aop.AopActivityEvent.ajc$inlineAccessMethod$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$getParameters(activityEvent, proceedingJoinPoint.getTarget().hashCode(), "entertime", new String[]{"bouncetime", "leavetime"});
            onResumeBody(activity, proceedingJoinPoint);
        } catch(Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void onResumeBody(MessageCenterActivityFx activity, JoinPoint joinPoint) {
        activity.superOnResume();
    }

    /**
     * Static bodies cannot use super, so they reach the superclass lifecycle methods through these
     * instance helpers.
     */
    private void superOnResume() {
        super.onResume();
    }
    private void superOnPause() {
        super.onPause();
    }

    static{
        // Runs once at class load, before any instance method can build a join point, and fills
        // the three blank final static parts. Each one records the method name, declaring class,
        // parameter types and names, and return type.
        Factory factory = new Factory("MessageCenterActivityFx.java", MessageCenterActivityFx.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.MessageCenterActivityFx", "android.view.View", "view", "", "void"), 100);
        onResumeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.evlenor.tmh.MessageCenterActivityFx", "", "", "", "void"), 162);
        onPauseStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.evlenor.tmh.MessageCenterActivityFx", "", "", "", "void"), 169);

    }

    /**
     * Around-closure whose run ignores its argument and calls clickBody with the activity, view
     * and join point from the state array given to the constructor.
     */
    static class ClickClosure extends AroundClosure{

        public ClickClosure (Object[] state)
        {
            super(state);
        }

        public Object run(Object[] state){
            MessageCenterActivityFx.clickBody((MessageCenterActivityFx)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
            return null;
        }

    }
}
