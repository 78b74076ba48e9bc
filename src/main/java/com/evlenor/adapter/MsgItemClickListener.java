/*
 * Handles a tap on one message row. It first asks the adapter to mark an unread message as viewed,
 * then opens a screen chosen from the message's fields and the adapter's isYj flag. onClick opens
 * nothing itself. It reports the tap to the monitoring dispatcher, builds a join point from the
 * static part prepared when the class loads, and passes a MsgItemClickListener closure to the
 * click aspect, whose run method calls handleClick.
 */
package com.evlenor.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.util.StringUtil;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.LWebViewActivity;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.Msg;
import com.evlenor.model.User;
import com.evlenor.tmh.DdyActivity;
import com.evlenor.tmh.FxAccountManagerActivity;
import com.evlenor.tmh.MessageDetailActivity;
import com.evlenor.tmh.MyComActivity;
import com.evlenor.utils.SystemUtils;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MsgItemClickListener implements View.OnClickListener {
    final MsgListAdapterWd adapter;
    final Msg msg;
    final int position;

    /**
     * Each instance is tied to one bound row, capturing its adapter, message and list position at
     * bind time.
     */
    MsgItemClickListener(MsgListAdapterWd adapter, Msg msg, int position) {
        this.adapter = adapter;
        this.msg = msg;
        this.position = position;
    }

    /**
     * The branch order decides the target: skipView "1" wins over everything, then the isYj flag,
     * then whether the message has a link. The joinPoint argument is not read here.
     */
    static final void handleClick(MsgItemClickListener msgItemClickListener, View v, JoinPoint joinPoint) {
        // The mark-as-read request is sent only when isView is exactly "0". Calling equals on the
        // literal means a null isView just skips it.
        if ("0".equals(msgItemClickListener.msg.getIsView()))
            msgItemClickListener.adapter.appMsgSetView(msgItemClickListener.msg.getBatchId(), msgItemClickListener.position);
        if ("1".equals(msgItemClickListener.msg.getSkipView())) {
            msgItemClickListener.adapter.ctx.startActivity(new Intent(msgItemClickListener.adapter.ctx, FxAccountManagerActivity.class));
        } else if (msgItemClickListener.adapter.isYj) {
            // When no user is logged in, the isYj branch opens no screen at all.
            if (User.checkLogin(MyApplication.ctx)) {
                // With no record id the MyComActivity screen opens. With one, DdyActivity opens
                // for that record, started from the view's context rather than the adapter's.
                if (TextUtils.isEmpty(msgItemClickListener.msg.getRecordId()))
                    msgItemClickListener.adapter.ctx.startActivity(new Intent(msgItemClickListener.adapter.ctx, MyComActivity.class));
                else {
                    Intent intent = new Intent(v.getContext(), DdyActivity.class);
                    intent.putExtra("isDqy", true);
                    intent.putExtra("RecordId", msgItemClickListener.msg.getRecordId());
                    v.getContext().startActivity(intent);
                }
            }
        } else if (!StringUtil.isNotNullOrEmpty(msgItemClickListener.msg.getLink())) {
            // No link, so the message text is shown natively: title, content and creation time are
            // passed as extras to MessageDetailActivity.
            Intent intent = new Intent(msgItemClickListener.adapter.ctx, MessageDetailActivity.class);
            intent.putExtra("title", msgItemClickListener.msg.getTitle());
            intent.putExtra("content", msgItemClickListener.msg.getContent());
            intent.putExtra("date", msgItemClickListener.msg.getCreateTime());
            msgItemClickListener.adapter.ctx.startActivity(intent);
        } else {
            // For skipView "2", the query parameters from SystemUtils and the user's role are
            // appended. A link L becomes L + params + "&role=" + role. Any other value opens the
            // link unchanged.
            if ("2".equals(msgItemClickListener.msg.getSkipView())) {
                LWebViewActivity.start(
                        msgItemClickListener.adapter.ctx,
                        msgItemClickListener.msg.getLink() + SystemUtils.getQparames() + "&role=" + User.getUser().getRole(),
                        "", true, null);
            } else LWebViewActivity.start(msgItemClickListener.adapter.ctx, msgItemClickListener.msg.getLink(), "", true, null);
        }
    }

    /**
     * Builds, once, the static join point that describes the execution of onClick(View) on this
     * class. Every click reuses it.
     */
    private static void initClickJoinPoint() {
        Factory factory = new Factory("MsgListAdapterWd.java", MsgItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onClick",
                        "com.evlenor.adapter.MsgItemClickListener",
                        "android.view.View",
                        "v",
                        "",
                        "void"
                ),
                86);
    }

    static {
        // Runs at class load, so clickJoinPoint is set before the first onClick needs it.
        initClickJoinPoint();
    }

    // Reports the click to the monitoring agent, then hands it to the click aspect, which runs handleClick.
    public void onClick(View v) {
        MobileDispatcher.monitorListener(new ArrayList<Object>() {{
            add(v);
        }}, "com/evlenor/adapter/MsgItemClickListener", "onClick", "onClick(Landroid/view/View;)V");
        // The listener is both this and target of the join point, and the clicked view is its only
        // argument.
        JoinPoint thisJoinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        AopClickEvent.aspectOf().setClick(new MsgItemClickClosure(new Object[]{this, v, thisJoinPoint}
        ).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}
