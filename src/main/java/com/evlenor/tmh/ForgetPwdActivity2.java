/*
 * Resets a forgotten password with an SMS verification code: the user requests a code, types it
 * with a new password twice, and submits. onView sets the title and reads the "type" extra, which
 * later picks the base URL for both requests. If a logged-in user has a phone number, onView also
 * locks the phone field and shows the number masked. Clicks and onPause pass through AspectJ join
 * points: onClick hands onClickBody to AopClickEvent inside a closure, and onPause runs
 * AopActivityEvent bookkeeping before the real pause and an event log. A successful code request
 * starts a 60-second countdown on a Handler. A successful reset, like a "CLOSE_ACTIVITY" event bus
 * message, finishes the screen.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.LogUtil;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.aop.AopActivityEvent;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Url;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.evlenor.utils.SystemUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.IntentInject;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 忘记密码
 */
@ContentView(R.layout.activity_forget_pwd2)
public class ForgetPwdActivity2 extends BaseActivityForWhite {

    // 切面连接点:onPause 与 onClick
    private static final JoinPoint.StaticPart ON_PAUSE_PART;
    /**
     * Both static parts are built once when the class loads and are reused for every join point
     * created in onClick and onPause.
     */
    private static final JoinPoint.StaticPart ON_CLICK_PART;

    static {
        // The factory records the source name and class, and each makeSJP call describes one
        // intercepted method (name, declaring type, parameter types and names, return type) so the
        // aspects can read it from the join point.
        Factory factory = new Factory("ForgetPwdActivity2.java", ForgetPwdActivity2.class);
        ON_PAUSE_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onPause", "com.evlenor.tmh.ForgetPwdActivity2", "", "", "", "void"), 163);
        ON_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.ForgetPwdActivity2", "android.view.View", "view", "",
                "void"), 176);
    }

    @ViewInject(R.id.actionbar)
    private RelativeLayout actionbar;
    @ViewInject(R.id.title)
    private TextView title;//标题头
    @ViewInject(R.id.backBtn)
    private ImageButton backBtn;//返回键
    @ViewInject(R.id.tel)
    private HEditText tel;//手机号
    @ViewInject(R.id.code)
    private HEditText code;//验证码
    @ViewInject(R.id.countdown)
    private TextView countdown;//获取验证码倒计时
    @ViewInject(R.id.set_pwd)
    private HEditText setpwd;//重置密码
    @ViewInject(R.id.confirm_pwd)
    private HEditText confirmpwd;//确认密码
    @ViewInject(R.id.ok)
    private TextView ok;//确定按钮
    @ViewInject(R.id.isLook1)
    private ImageView isLook1;//标记是否显示重置密码
    @ViewInject(R.id.isLook2)
    private ImageView isLook2;//标记是否显示确认密码

    @ViewInject(R.id.telTitle)
    private TextView telTitle;



    private Context ctx = this;
    /**
     * FLAG1 and FLAG2 track whether the new and confirm password fields are revealed: 0 means
     * hidden, 1 means shown, and each tap on isLook1 or isLook2 flips the matching flag.
     */
    private int FLAG1=0;//使用int类型数据作标记
    private int FLAG2=0;
    /**
     * 获取验证码
     */
    @ViewInject(R.id.getverificationcode)
    private TextView getverificationcode;
    /**
     * Seconds left in the resend countdown; the handler lowers it once per second and puts it back
     * to 60 when the countdown ends.
     */
    private int time = 60;
    public static final String TYPE_EXTRA = "type";
    public static final String FX_TYPE = "fxType";
    public static final String WD_TYPE = "wdType";
    /**
     * Defaults to WD_TYPE. Only an extra equal to FX_TYPE sends requests to Url.saleInterface and
     * passes true as getNetMap's last argument; any other value uses Url.saleInterface_wd.
     */
    private String type = WD_TYPE;
    /**
     * When present, this extra replaces the default forget_pwd2 title in onView.
     */
    @IntentInject("TITLE_EXTRA")
    private String titleStr;//标题
    @IntentInject("HandTel")
    private String HandTel;//手机号
    @IntentInject("UserId")
    private String UserId;
    @IntentInject("hidTel")
    private String hidTel;
    
    
    
    @Override
    protected boolean onViewBefore() {
        return false;
    }

    /**
     * 点击事件经 AopClickEvent 切面分发到 onClickBody
     */
    @Override
    @OnClick({R.id.backBtn,R.id.ok,R.id.close,R.id.getverificationcode,R.id.isLook1,R.id.isLook2})
    public void onClick(View view) {
        // The join point carries this activity and the clicked view, and the state array keeps
        // them in the order OnClickClosure.run reads them back: activity, view, join point.
        // onClickBody runs only when AopClickEvent's annotationClick advice invokes the closure.
        JoinPoint point = Factory.makeJP(ON_CLICK_PART, this, this, view);
        AopClickEvent event = AopClickEvent.aspectOf();
        Object[] state = {this, view, point};
        event.annotationClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static, so every field and method is reached through the activity argument instead of this.
     */
    static void onClickBody(ForgetPwdActivity2 activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.backBtn:
                activity.finish();
                break;
            case R.id.close:
                // Every subscriber receiving this string in onEventMainThread reacts to it, this
                // screen included, so any other open screen that handles "CLOSE_ACTIVITY" closes
                // along with this one.
                EventBus.getDefault().post("CLOSE_ACTIVITY");
                activity.finish();
                break;
            case R.id.getverificationcode:
                activity.sendCode();
                break;
            case R.id.isLook1:
                // Showing uses plain TYPE_CLASS_TEXT and the pw_s_l icon. Hiding adds
                // TYPE_TEXT_VARIATION_PASSWORD and then resets the typeface, because switching a
                // TextView to a password input type sets a monospace font.
                if(activity.FLAG1==0){
                    activity.isLook1.setImageResource(R.drawable.pw_s_l);
                    activity.setpwd.setInputType(InputType.TYPE_CLASS_TEXT);
                    activity.FLAG1=1;
                }else if(activity.FLAG1==1){
                    activity.isLook1.setImageResource(R.drawable.pw_h_l);
                    activity.setpwd.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    activity.setpwd.setTypeface(Typeface.DEFAULT);
                    activity.FLAG1=0;
                }
                // Changing the input type can move the caret, so it is placed back at the end of
                // the current text.
                activity.setpwd.setSelection(activity.setpwd.getText()
                        .length());
                break;
            case R.id.isLook2:
                if(activity.FLAG2==0){
                    activity.isLook2.setImageResource(R.drawable.pw_s_l);
                    activity.confirmpwd.setInputType(InputType.TYPE_CLASS_TEXT);
                    activity.FLAG2=1;
                }else if(activity.FLAG2==1){
                    activity.isLook2.setImageResource(R.drawable.pw_h_l);
                    activity.confirmpwd.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    activity.confirmpwd.setTypeface(Typeface.DEFAULT);
                    activity.FLAG2=0;
                }
                activity.confirmpwd.setSelection(activity.confirmpwd.getText()
                        .length());
                break;
            case R.id.ok:
                String password1 = activity.setpwd.getText().toString();
                String password2 = activity.confirmpwd.getText().toString();
                // Passwords are compared only when AppHelper.valid accepts this activity. On a
                // mismatch the pwd_different toast shows and nothing is sent; on a match event
                // E00192 is logged before next() posts the reset.
                if (AppHelper.valid(activity)) {
                    if (!StringUtil.getEditTextString(activity.setpwd).equals(StringUtil.getEditTextString(activity.confirmpwd))) {
                        UIUtil.showToast(activity.ctx, activity.getString(R.string.pwd_different));
                    } else {
                    	BuriedPointConstance.buriedEvent(activity.ctx, "P00279", activity.getResources().getString(R.string.wjmm_page), "E00192", true, activity.getClass().getName(), "", "", "", "","");
                        activity.next();
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * 从获取手机验证码开始,倒计时60秒
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Countdown trace: sendCode posts message 0 with time at 60, so the label
                    // shows "59s", and each message reposts itself one second later until the
                    // label shows "1s" with time at 1. The next message takes this branch: time
                    // goes back to 60, the get-code button returns, and no further message is
                    // posted.
                    if (time == 1) {
                        time = 60;
                        countdown.setVisibility(View.GONE);
                        getverificationcode.setVisibility(View.VISIBLE);
                        return;
                    }
                    if (time > 0) {
                        --time;
                        countdown.setVisibility(View.VISIBLE);
                        getverificationcode.setVisibility(View.GONE);
                        countdown.setText(time + "s");
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        time = 60;
                        countdown.setVisibility(View.GONE);
                        getverificationcode.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onView() {
        if(StringUtil.isNotNullOrEmpty(titleStr)){
            title.setText(titleStr);
        }else{
            title.setText(getResources().getString(R.string.forget_pwd2));
        }
        // The type extra is read only when the intent has extras and the value is non-null;
        // otherwise type stays WD_TYPE.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().get(TYPE_EXTRA) != null) {
                type = getIntent().getExtras().getString(TYPE_EXTRA);
            }
        }
        // Outside Chinese locales, as UtilTools.isZh reports, both password fields get the default
        // typeface and an explicit PasswordTransformationMethod so their input is masked.
        if(!UtilTools.isZh(ctx)){
            setpwd.setTypeface(Typeface.DEFAULT);
            setpwd.setTransformationMethod(new PasswordTransformationMethod());
            confirmpwd.setTypeface(Typeface.DEFAULT);
            confirmpwd.setTransformationMethod(new PasswordTransformationMethod());
        }
        
        UtilTools.disableCopyAndPaste(tel);
        UtilTools.disableCopyAndPaste(setpwd);
        UtilTools.disableCopyAndPaste(confirmpwd);
        // A disabled phone field is what sendCode and next check to send the stored number rather
        // than the masked text shown here. Any exception while masking or setting the label is
        // ignored, and the field stays disabled either way.
        if(User.getUser()!=null&&StringUtil.isNotNullOrEmpty(User.getUser().getHandTel())){
            tel.setEnabled(false);
            try{
                tel.setText(SystemUtils.hideID(User.getUser().getHandTel(), 3, 7));
                telTitle.setText(getResources().getString(R.string.currenAccount));
                telTitle.setTextColor(getResources().getColor(R.color.gray2));
            }catch(Exception e){
                
            }
            
        }
        
    }

    /**
     * onPause 经 AopActivityEvent 切面记录离开时间
     */
    @Override
    protected void onPause() {
        // The join point has no arguments. It is cast to ProceedingJoinPoint so the aspect's
        // parameter helper can read the target.
        JoinPoint point = Factory.makeJP(ON_PAUSE_PART, this, this);
        onPauseAdvice(this, point, AopActivityEvent.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static void onPauseAdvice(ForgetPwdActivity2 activity, JoinPoint point,
            AopActivityEvent event, ProceedingJoinPoint joinPoint) {
        try {
            // Passes the target's hashCode with the "leavetime" and "bouncetime" keys to the
            // aspect before the pause body runs. Any Throwable from either step is printed and
            // swallowed.
            AopActivityEvent.ajc$inlineAccessMethod$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$getParameters(event,
                    joinPoint.getTarget().hashCode(), "leavetime", new String[]{"bouncetime"});
            onPauseBody(activity, joinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void onPauseBody(ForgetPwdActivity2 activity, JoinPoint point) {
        // Calls super.onPause through a bridge, as Android requires, then logs event E00191 with
        // false where the OK click logs E00192 with true.
        activity.superOnPause();
        BuriedPointConstance.buriedEvent(activity, "P00279", activity.getResources().getString(R.string.wjmm_page),
                "E00191", false, activity.getClass().getName(), "", "", "", "", "");
    }
    
    /**
     * A static method cannot write super.onPause(), so this instance method gives onPauseBody a
     * way to call it.
     */
    private void superOnPause(){
        super.onPause();
    }
    
    @Override
    protected void onViewAfter() {
        TopBarUtil.setTopStyle(ForgetPwdActivity2.this, R.color.white, true);
    }

    private void sendCode() {
        Map<String, Object> params = new HashMap<>();

        // Uses the stored number only when a user with a phone exists and the field was disabled
        // by onView; otherwise it sends whatever was typed.
        if(User.getUser()!=null&&StringUtil.isNotNullOrEmpty(User.getUser().getHandTel())&&!tel.isEnabled()){
            params.put("HandTel", User.getUser().getHandTel());                
        }else{
            params.put("HandTel", StringUtil.getEditTextString(tel));  
        }

        String saleMap = "";
        if(FX_TYPE.equals(type)){
            saleMap = Url.saleInterface;
        }else{
            saleMap = Url.saleInterface_wd;
        }
        // Sends a POST to SendFindPswCode with parameters wrapped by getNetMap. If
        // HouseService2.isSuccess accepts the reply, the get-code button is swapped for the
        // countdown and message 0 starts it at once. A failure shows no_network when offline and
        // pub_fail_net otherwise.
        BGYVolley.startRequest(ctx, saleMap + "/SendFindPswCode",
                UtilTools.getNetMap(ctx, params, true, FX_TYPE.equals(type)), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if( HouseService2.isSuccess(ctx, response, null)) {
                            getverificationcode.setVisibility(View.GONE);
                            countdown.setVisibility(View.VISIBLE);
                            handler.sendEmptyMessage(0);
                        } 
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    	if(!HouseService2.isNetworkConnected(ctx)){
                    		UIUtil.showToast(ctx, getString(R.string.no_network));
                    	}else{
                    		UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                    	}
                    }
                }
        );
    }

    /**
     * Builds the reset request from the same phone choice as sendCode plus the typed code and the
     * new password; onClickBody has already checked that the confirm field matches.
     */
    private void next() {
        Map<String, Object> params = new HashMap<>();

        if(User.getUser()!=null&&StringUtil.isNotNullOrEmpty(User.getUser().getHandTel())&&!tel.isEnabled()){
            params.put("HandTel", User.getUser().getHandTel());                
        }else{
            params.put("HandTel", StringUtil.getEditTextString(tel));  
        }


        params.put("Code", StringUtil.getEditTextString(code));
        params.put("Psw", StringUtil.getEditTextString(setpwd));
        String saleMap = "";
        if(FX_TYPE.equals(type)){
            saleMap = Url.saleInterface;
        }else{
            saleMap = Url.saleInterface_wd;
        }
        // Only a reply accepted by isSuccess shows the success toast and closes the screen; any
        // other reply leaves the form open for another try.
        BGYVolley.startRequest(ctx,saleMap + "/ResetPswByCode",
                UtilTools.getNetMap(ctx, params, true, FX_TYPE.equals(type)), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (HouseService2.isSuccess(ctx, response, null)) {
                            UIUtil.showToast(ctx, getString(R.string.pub_success_hand));
                            LogUtil.i("zzzzzzResetPswByCode_r="+response);
                            LogUtil.i("zzzzzzResetPswByCode_p="+HouseService2.getPackage(response));
                            ForgetPwdActivity2.this.finish();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    	if(!HouseService2.isNetworkConnected(ctx)){
                    		UIUtil.showToast(ctx, getString(R.string.no_network));
                    	}else{
                    		UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                    	}
                    }
                }
        );
    }
    /**
     * 订阅消息
     *
     * @param event 消息
     */
    @Override
    public void onEventMainThread(String event) {
        // Base-class handling runs first, then "CLOSE_ACTIVITY" finishes this screen and any other
        // string is ignored.
        super.onEventMainThread(event);
        switch (event) {
            case "CLOSE_ACTIVITY"://关闭
                ForgetPwdActivity2.this.finish();
                break;
        }
    }

    /**
     * Holds the state array built in onClick. run ignores its args and unpacks the activity, view
     * and join point by index, returning null because onClick is void.
     */
    static class OnClickClosure extends AroundClosure {
        public OnClickClosure(Object[] state) {
            super(state);
        }
        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            ForgetPwdActivity2.onClickBody((ForgetPwdActivity2)state[0],(View)state[1],(JoinPoint)state[2]);
            return null;
        }
    }
}
