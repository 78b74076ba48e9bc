/*
 * Shows a dialog anchored to the bottom of the screen that offers a WeChat contact option, a
 * one-key call option and cancel. It forwards the first two choices to a DiaClickListener. The
 * constructor sets up the window, sets the content view, fills in the optional labels and
 * registers the dialog itself as the click listener of all three views. onClick reports each tap
 * to the monitoring agent and hands an OnClickClosure to the AopClickEvent aspect; when the
 * closure runs, onClickBody chooses the action by view id. The join-point static part is built
 * once, when the class initializes.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class WechatContactDialog extends Dialog implements View.OnClickListener {

    private TextView wechat_contact;
    private TextView one_key_call;
    private TextView cancel;
    private DiaClickListener diaClickListener;


    public WechatContactDialog(Context context, String wechat_contact_name, String one_key_call_name, DiaClickListener listener) {
        super(context, R.style.mdialog);
        // This call comes before setContentView because Android accepts window features only
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.ChoiceAnimBottom);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.dimAmount = 0.1f;//dialog的背景以外部分 亮度控制
            // The window takes the height of its content and sits at the bottom edge, matching the
            // ChoiceAnimBottom animation set above.
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wl.gravity = Gravity.BOTTOM;
            window.setAttributes(wl);
        }
        setContentView(R.layout.dialog_wechat_contact);

        diaClickListener = listener;

        wechat_contact = findViewById(R.id.wechat_contact);
        one_key_call = findViewById(R.id.one_key_call);
        cancel = findViewById(R.id.cancel);

        // Each label is replaced only when its name passes StringUtil.isNotNullOrEmpty; otherwise
        // the text from the layout stays.
        if (StringUtil.isNotNullOrEmpty(wechat_contact_name)) {
            wechat_contact.setText(wechat_contact_name);
        }

        if (StringUtil.isNotNullOrEmpty(one_key_call_name)) {
            one_key_call.setText(one_key_call_name);
        }

        // The call option is hidden only when neither name passes the check. For example, names
        // "A" and "" keep it visible with the text from its layout, while null and "" hide it and
        // leave WeChat contact and cancel.
        if (!StringUtil.isNotNullOrEmpty(wechat_contact_name) && !StringUtil.isNotNullOrEmpty(one_key_call_name)) {
            one_key_call.setVisibility(View.GONE);
        } else {
            one_key_call.setVisibility(View.VISIBLE);
        }

        // All three views share this dialog as their listener, so onClickBody has to tell them
        // apart by view id.
        wechat_contact.setOnClickListener(this);
        one_key_call.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Here the callback runs before dismiss, the reverse of the WechatLoginDialog listeners. A
     * null diaClickListener still dismisses the dialog, cancel only dismisses, and any other id
     * does nothing.
     */
    static final void onClickBody(WechatContactDialog wechatContactDialog, View view, JoinPoint jp) {
        int id = view.getId();
        if (id == R.id.wechat_contact) {
            if (null != wechatContactDialog.diaClickListener) {
                wechatContactDialog.diaClickListener.wechatContactClick();
            }
            wechatContactDialog.dismiss();
        } else if (id == R.id.one_key_call) {
            if (null != wechatContactDialog.diaClickListener) {
                wechatContactDialog.diaClickListener.oneKeyCallClick();
            }
            wechatContactDialog.dismiss();
        } else if (id == R.id.cancel) {
            wechatContactDialog.dismiss();
        }
    }


    // Reports the click to the monitoring agent, then hands the click body to the click aspect.
    @Override
    public void onClick(View view) {
        List<Object> args = new ArrayList<>();
        args.add(view);
        MobileDispatcher.monitorListener(args, "com/evlenor/view/WechatContactDialog", "onClick", "onClick(Landroid/view/View;)V");
        AopClickEvent.aspectOf().setClick(new OnClickClosure(new Object[]{this, view, Factory.makeJP(onClickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    static {
        // Class initialization assigns onClickJoinPoint before any instance can receive a click.
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("WechatContactDialog.java", WechatContactDialog.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.WechatContactDialog", "android.view.View", "v", "", "void"),81);
    }
    /**
     * This field has no initializer. One placed here would run after the static block and
     * overwrite the assigned value.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    public interface DiaClickListener {
        void wechatContactClick();

        void oneKeyCallClick();
    }
    // Runs the click body when the aspect proceeds.
    static class OnClickClosure extends AroundClosure {
        public OnClickClosure(Object[] state) {
            super(state);
        }
        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            // These casts depend on the order this, view, join point from onClick.
            onClickBody((WechatContactDialog) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
