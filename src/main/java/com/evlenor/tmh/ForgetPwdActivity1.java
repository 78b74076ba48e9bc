/*
 * First step of password recovery: reads an id and a company account from two fields, posts them
 * to the GetAgent endpoint, and on success opens ForgetPwdActivity2 with the returned phone
 * fields. Whether the "isFx" preference equals "1" picks both the title prefix and the base URL.
 * Clicks on back and next arrive through xUtils @OnClick, are packed with their JoinPoint into an
 * OnClickClosure and handed to AopClickEvent.annotationClick; the closure's run calls onClickBody,
 * which finishes on back or calls next when AppHelper.valid passes. A "CLOSE_ACTIVITY" EventBus
 * string also closes the screen.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Url;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 忘记密码
 */
@ContentView(R.layout.activity_forget_pwd1)
public class ForgetPwdActivity1 extends BaseActivityForWhite {
    /**
     * Static descriptor of the onClick join point, filled by the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @ViewInject(R.id.actionbar)
    private RelativeLayout actionbar;

    @ViewInject(R.id.backBtn)
    private ImageButton backBtn;

    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.next)
    private TextView next;

    @ViewInject(R.id.company_account)
    private HEditText companyaccount;

    @ViewInject(R.id.id_card)
    private HEditText idcard;

    static {
        ajc$preClinit();
    }

    // 织入 onClick 切面所需的连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("ForgetPwdActivity1.java", ForgetPwdActivity1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.ForgetPwdActivity1", "android.view.View", "view", "",
                        "void"), 86);
    }

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onViewAfter() {

    }

    @Override
    protected void onView() {
        // The prefix follows the same "isFx" flag that next uses to pick the URL, so the title
        // matches the endpoint.
        if (("1").equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            title.setText(getString(R.string.fx) + getResources().getString(R.string.forget_pwd2));
        } else {
            title.setText(getString(R.string.wd) + getResources().getString(R.string.forget_pwd2));
        }

    }

    @Override
    @OnClick({R.id.backBtn, R.id.next})
    public void onClick(View view) {
        // The args order this, view, joinPoint must match the state indexes read in
        // OnClickClosure.run; whether the click body runs is left to annotationClick.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        AopClickEvent aopClickEvent = AopClickEvent.aspectOf();
        Object[] args = {this, view, joinPoint};
        aopClickEvent.annotationClick(new OnClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    private void next() {

        Map<String, Object> map = new HashMap<String, Object>();

        // UserId is taken from the id field and LicenseNo from the company account field, both as
        // their edit text strings.
        map.put("UserId", StringUtil.getEditTextString(idcard));
        map.put("LicenseNo", StringUtil.getEditTextString(companyaccount));

        // A flag of "1" selects saleInterface; any other value, including a missing one, selects
        // saleInterface_wd.
        String url = ("1").equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface : Url.saleInterface_wd;
        BGYVolley.startRequest(ctx, url + "/GetAgent",
                UtilTools.getNetMap(ctx, map, true),
                new Response.Listener<String>() {
                    @SuppressWarnings("static-access")
                    @Override
                    public void onResponse(String response) {
                        // Only replies that pass HouseService2.isSuccess are parsed; anything else
                        // does nothing here.
                        if (HouseService2.isSuccess(ctx, response, null)) {
                            try {
                                // The package part of the reply is parsed into a JSONObject; a
                                // JSONException is printed and the screen stays put.
                                JSONObject jObj = JSONObjectInjector.JSONObjectInjector(HouseService2.getPackage(response), "com/evlenor/tmh/ForgetPwdActivity1$1", "onResponse");
                                String HandTel = jObj.optString("HandTel");
                                String HiddenTel = jObj.optString("HiddenTel");
                                // Moves on only when HandTel is non-empty; HiddenTel travels as
                                // "hidTel", and UserId is read again from the field.
                                if (StringUtil.isNotNullOrEmpty(HandTel)) {
                                    Intent intent = new Intent(ctx, ForgetPwdActivity2.class);
                                    intent.putExtra("HandTel", HandTel);
                                    intent.putExtra("hidTel", HiddenTel);
                                    intent.putExtra("UserId", StringUtil.getEditTextString(idcard));
                                    startActivity(intent);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error toast tells a missing connection apart from any other request
                        // failure.
                        if (!HouseService2.isNetworkConnected(ctx)) {
                            UIUtil.showToast(ctx, getString(R.string.no_network));
                        } else {
                            UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                        }
                    }
                });
    }

    static final void onClickBody(ForgetPwdActivity1 forgetPwdActivity1, View view, JoinPoint joinPoint) {
        // Unknown view ids are ignored, and next runs only when AppHelper.valid passes for this
        // activity.
        switch (view.getId()) {
            case R.id.backBtn:
                forgetPwdActivity1.finish();
                return;
            case R.id.next:
                if (AppHelper.valid(forgetPwdActivity1)) {
                    forgetPwdActivity1.next();
                    break;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onEventMainThread(String message) {
        // Base handling runs first, then "CLOSE_ACTIVITY" finishes this screen.
        super.onEventMainThread(message);
        switch (message) {
            case "CLOSE_ACTIVITY":
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Holds the click arguments in state; run ignores its own parameter and uses that state.
     */
    static class OnClickClosure extends AroundClosure {
       public OnClickClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
           Object[] state = this.state;
           // The casts depend on the order the array was built in onClick.
           ForgetPwdActivity1.onClickBody((ForgetPwdActivity1) state[0], (View) state[1], (JoinPoint) state[2]);
           return null;
        }
    }
}
