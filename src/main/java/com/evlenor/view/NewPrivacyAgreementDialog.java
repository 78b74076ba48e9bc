/*
 * Shows a privacy-agreement dialog whose text names the protocols still to be accepted, links each
 * name to its web page, and records the user's answer. onCreateView inflates the layout and calls
 * setPolicy, which builds the linked text from mPrivacyList and the WebViewConfig codes; it then
 * attaches the cancel and agree listeners. Both listeners route clicks through the AOP click
 * aspect using closures. Agreeing ends in agreePrivacy, which posts a record to the server and, on
 * success, notifies the ConfirmListener and dismisses. Cancelling exits the process.
 */
package com.evlenor.view;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.android.util.StringUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.Url;
import com.evlenor.model.PrivacyAgreementModel;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.LocalWebViewActivity;
import com.evlenor.tmh.R;
import com.evlenor.utils.SystemUtils;
import com.cloudwise.agent.app.mobile.g2.JSONArrayInjector;
import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import java.util.ArrayList;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 新隐私协议弹窗
 */
@SuppressLint("ValidFragment")
public class NewPrivacyAgreementDialog extends DialogFragment {
    /**
     * Comes from the constructor, not the host activity; the network request, the error toast and
     * every link's startActivity use it.
     */
    private Context context;
    /**
     * Assigned in onCreateView before setPolicy runs; setPolicy writes the linked text here and
     * does nothing while it is null.
     */
    private TextView content;
    private String textTips;
    /**
     * Optional; it is read only when a response that the server accepts arrives, and if it is null
     * the dialog just dismisses.
     */
    private NewPrivacyAgreementDialog.ConfirmListener listener;
    // 待合规的协议列表
    private List<PrivacyAgreementModel> mPrivacyList;

    /**
     * Leaves mPrivacyList null, so setPolicy matches neither the one- nor the two-protocol case
     * and the content text is set to empty.
     */
    public NewPrivacyAgreementDialog(Context context, String tips){
        this.context = context;
        this.textTips = tips;
    }

    /**
     * Each entry's protocol code decides, in setPolicy, whether it is shown as the privacy policy
     * or the user policy; only lists of size one or two produce text.
     */
    @SuppressLint("ValidFragment")
    public NewPrivacyAgreementDialog(Context context, List<PrivacyAgreementModel> list) {
        this.context = context;
        this.mPrivacyList = list;
    }

    /**
     * The dialog's window exists by onStart, so it can be edited here; the edited attributes take
     * effect only through setAttributes.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 背景不变暗
        attributes.dimAmount = 0;
        // 开启背景变暗标志
        attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(attributes);
    }

    /**
     * setStyle has to be called before the dialog is created, which is why it sits in onCreate
     * rather than onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//        这里设置背景和对话框
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.mdialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press can dismiss the dialog but a tap outside cannot, so the user must answer with
        // a button or back.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(false);
        View root = inflater.inflate(R.layout.new_privacy_agreemeant_dialog, container, false);
        content = root.findViewById(R.id.content);
        // Must come after content is looked up above, because setPolicy returns without setting
        // text while content is null.
        setPolicy();
        final TextView text_cancel = root.findViewById(R.id.cancel);
        final TextView text_agree = root.findViewById(R.id.agree);
        text_cancel.setOnClickListener(new CancelClickListener(this));
        // Each listener holds this dialog; the agree path later calls agreePrivacy on it.
        text_agree.setOnClickListener(new AgreeClickListener(this));
        return root;
    }


    public void setConfirmListener(final ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Called once for each successful agreement record, just before the dialog dismisses itself.
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * 同意隐私
     */
    final void agreePrivacy() {
        // A logged-in user is identified by id, name and mobile with type userId; otherwise the
        // code from UtilTools.getOnlyCode goes under the userId key with type deviceId.
        Map<String, Object> map = new HashMap<>();
        if(StringUtil.isNotNullOrEmpty(SystemUtils.getUserIdStr())) {
            map.put("type","userId");
            map.put("userId",SystemUtils.getUserIdStr());
            map.put("userName",SystemUtils.getUserNameStr());
            map.put("mobile",SystemUtils.getUserPhoneStr());
        } else {
            map.put("type","deviceId");
            map.put("userId", UtilTools.getOnlyCode(context));
        }
        // The two codes sent are fixed and do not depend on how many entries mPrivacyList holds.
        String[] protocolCodes = new String[]{"FHTMH001", "FHTMH002"};
        JSONArray jsonArray = JSONArrayInjector.JSONArrayInjector("com/evlenor/view/NewPrivacyAgreementDialog", "agreePrivacy");
        jsonArray.put("FHTMH001");
        jsonArray.put("FHTMH002");
        map.put("protocolCodeList", protocolCodes);
        // Posts the map, wrapped by getNetObjectMap, to the ProtocolUserRecord endpoint; the
        // dialog stays open until a response arrives.
        BGYVolley.startRequest(context
                , Url.saleInterface_wd+"/ProtocolUserRecord"
                , UtilTools.getNetObjectMap(context, map, true)
                , new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        LogUtils.i("ztemp=" + HouseService2.getPackage(result));
                        LogUtils.i("zzzzzRgScrollList_map=" + (map == null ? "null" : map));
                        // Only a response accepted by HouseService2.isSuccess confirms and closes
                        // the dialog; any other response leaves it open, so agree can be pressed
                        // again.
                        if (HouseService2.isSuccess(context, result, null)) {
                            if (listener != null) {
                                listener.onConfirm();
                            }
                            NewPrivacyAgreementDialog.this.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A request failure only shows the network-failure toast; the dialog is
                        // neither confirmed nor dismissed.
                        Toast.makeText(context, context.getString(R.string.pub_fail_net), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Builds the prompt from string resources and gives each protocol name a ClickableSpan. Span
     * offsets are lengths of the same prefixes used to build strAll, so any change to the
     * concatenation order must be copied into the offsets.
     */
    private void setPolicy() {
        if(content == null){
            return;
        }
        //设置内容可点击
        content.setMovementMethod(LinkMovementMethod.getInstance());

        //去除返回textview点击效果
        content.setHighlightColor(Color.TRANSPARENT);

        //用户协议提示，前面拼接文本
        String protocolStart  = getString(R.string.npa_tips1);
        //用户协议提示，中间分割文本
        String protocolCenter = getString(R.string.npa_tips2);
        //用户协议提示，后面拼接文本
        String protocolEnd  = getString(R.string.npa_tips3);
        //和
        String hf = getResources().getString(R.string.and);
        //隐私政策
        String privacyPolicy = getString(R.string.PrivacyPolicy_tmh);
        //用户协议
        String userPolicy = getString(R.string.UserPolicy);
        String protocolFirst = "", protocolSecond = "";
        //拼接总长文本
        String strAll = "";
        // With a null list, or a size other than one or two, strAll stays empty and no span is
        // added.
        if (mPrivacyList != null) {
            // 需要签署的协议为1个
            if (mPrivacyList.size() == 1) {
                // 查看需要签署协议的名称
                if (WebViewConfig.getConfig() != null && WebViewConfig.getConfig().getPrivacyProtocolCode() != null && WebViewConfig.getConfig().getPrivacyProtocolCode().equals(mPrivacyList.get(0).getProtocolCode())) {
                    // An entry gets the privacy-policy name only when its code equals the
                    // configured privacy code; in every other case, including no config, it gets
                    // the user-policy name.
                    protocolFirst = getString(R.string.PrivacyPolicy_tmh);

                } else {
                    protocolFirst = getString(R.string.UserPolicy);

                }
                // The layout is: start, the entry's name, center, both policy names joined by the
                // 'and' text, end. With start 5 chars, each name 4, center 3 and 'and' 1, the
                // spans below fall at [5,9), [12,16) and [17,21).
                strAll = protocolStart + protocolFirst +  protocolCenter + privacyPolicy + hf + userPolicy + protocolEnd ;

            }
            if (mPrivacyList.size() == 2) {
                // 查看需要签署协议的名称
                if (WebViewConfig.getConfig() != null && WebViewConfig.getConfig().getPrivacyProtocolCode() != null && WebViewConfig.getConfig().getPrivacyProtocolCode().equals(mPrivacyList.get(0).getProtocolCode())) {
                    // Uses the same naming rule as the single case, applied to each entry on its
                    // own, so two entries that don't match the privacy code both read as the user
                    // policy.
                    protocolFirst = getString(R.string.PrivacyPolicy_tmh);
                } else {
                    protocolFirst = getString(R.string.UserPolicy);
                }
                if (WebViewConfig.getConfig() != null && WebViewConfig.getConfig().getPrivacyProtocolCode() != null && WebViewConfig.getConfig().getPrivacyProtocolCode().equals(mPrivacyList.get(1).getProtocolCode())) {
                    protocolSecond = getString(R.string.PrivacyPolicy_tmh);
                } else {
                    protocolSecond = getString(R.string.UserPolicy);
                }
                // The pair appears twice: start, first and second joined by 'and', center, the
                // same pair again, end. With start 5, names 4, 'and' 1 and center 3, the four
                // spans cover [5,9), [10,14), [17,21) and [22,26).
                strAll = protocolStart + protocolFirst + hf  + protocolSecond +  protocolCenter + protocolFirst + hf + protocolSecond + protocolEnd ;
            }


        }
        // setSpan throws for offsets past the text's end, so each branch adds spans only for the
        // layout it built.
        SpannableString spannableString = new SpannableString(strAll);

        // 待合规的协议只有一个
        if (mPrivacyList != null && mPrivacyList.size() == 1) {
            //设置超链接点击事件(前面关键词)
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(content.getResources().getColor(R.color.sc_red));
                    ds.setUnderlineText(false);// 去掉下划线
                }

                @Override
                public void onClick(View widget) {
                    //具体点击事件处理
                    Intent intent = new Intent(context, LocalWebViewActivity.class);
                    // The URL follows the same code comparison that named the entry, so the page
                    // opened matches the name shown; with no config an empty URL is passed.
                    if (WebViewConfig.getConfig() != null && WebViewConfig.getConfig().getPrivacyProtocolCode() != null && WebViewConfig.getConfig().getPrivacyProtocolCode().equals(mPrivacyList.get(0).getProtocolCode())) {
                        intent.putExtra("URL", WebViewConfig.getConfig() != null ? WebViewConfig.getConfig().getPrivacyProtocol() : "");

                    } else {
                        intent.putExtra("URL", WebViewConfig.getConfig() != null ? WebViewConfig.getConfig().getUserProtocol() : "");
                    }

                    context.startActivity(intent);

                }
            },  (protocolStart).length(), (protocolStart + protocolFirst).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(content.getResources().getColor(R.color.sc_red));
                    ds.setUnderlineText(false);// 去掉下划线
                }

                @Override
                public void onClick(View widget) {
                    //具体点击事件处理
                    Intent intent = new Intent(context, LocalWebViewActivity.class);
                    // This span always covers the privacy-policy name, so it opens the privacy URL
                    // without comparing codes; the next span likewise always opens the user URL.
                    intent.putExtra("URL", WebViewConfig.getConfig() != null ? WebViewConfig.getConfig().getPrivacyProtocol() : "");

                    context.startActivity(intent);

                }
            }, (protocolStart + protocolFirst + protocolCenter).length()
                    , (protocolStart + protocolFirst + protocolCenter + privacyPolicy).length()
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(content.getResources().getColor(R.color.sc_red));
                    ds.setUnderlineText(false);// 去掉下划线
                }

                @Override
                public void onClick(View widget) {
                    //具体点击事件处理
                    Intent intent = new Intent(context, LocalWebViewActivity.class);
                    intent.putExtra("URL", WebViewConfig.getConfig() != null ? WebViewConfig.getConfig().getUserProtocol() : "");
                    context.startActivity(intent);

                }
            }, (protocolStart + protocolFirst + protocolCenter + privacyPolicy + hf).length()
                    , (protocolStart + protocolFirst + protocolCenter + privacyPolicy + hf + userPolicy).length()
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        // Each name occurs twice and each occurrence gets its own span: spans one and three
        // resolve entry 0, and spans two and four resolve entry 1, matching protocolFirst and
        // protocolSecond.
        if (mPrivacyList != null && mPrivacyList.size() == 2) {
            //设置超链接点击事件(前面关键词)
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(content.getResources().getColor(R.color.sc_red));
                    ds.setUnderlineText(false);// 去掉下划线
                }

                @Override
                public void onClick(View widget) {
                    //具体点击事件处理
                    Intent intent = new Intent(context, LocalWebViewActivity.class);
                    if (WebViewConfig.getConfig() != null && WebViewConfig.getConfig().getPrivacyProtocolCode() != null && WebViewConfig.getConfig().getPrivacyProtocolCode().equals(mPrivacyList.get(0).getProtocolCode())) {
                        intent.putExtra("URL", WebViewConfig.getConfig() != null ? WebViewConfig.getConfig().getPrivacyProtocol() : "");

                    } else {
                        intent.putExtra("URL", WebViewConfig.getConfig() != null ? WebViewConfig.getConfig().getUserProtocol() : "");
                    }

                    context.startActivity(intent);

                }
            },  (protocolStart).length(), (protocolStart + protocolFirst).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(content.getResources().getColor(R.color.sc_red));
                    ds.setUnderlineText(false);// 去掉下划线
                }

                @Override
                public void onClick(View widget) {
                    //具体点击事件处理
                    Intent intent = new Intent(context, LocalWebViewActivity.class);
                    if (WebViewConfig.getConfig() != null && WebViewConfig.getConfig().getPrivacyProtocolCode() != null && WebViewConfig.getConfig().getPrivacyProtocolCode().equals(mPrivacyList.get(1).getProtocolCode())) {
                        intent.putExtra("URL", WebViewConfig.getConfig() != null ? WebViewConfig.getConfig().getPrivacyProtocol() : "");

                    } else {
                        intent.putExtra("URL", WebViewConfig.getConfig() != null ? WebViewConfig.getConfig().getUserProtocol() : "");
                    }

                    context.startActivity(intent);

                }
            }, (protocolStart + protocolFirst + hf).length()
                    , (protocolStart + protocolFirst + hf + protocolSecond).length()
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(content.getResources().getColor(R.color.sc_red));
                    ds.setUnderlineText(false);// 去掉下划线
                }

                @Override
                public void onClick(View widget) {
                    //具体点击事件处理
                    Intent intent = new Intent(context, LocalWebViewActivity.class);
                    if (WebViewConfig.getConfig() != null && WebViewConfig.getConfig().getPrivacyProtocolCode() != null && WebViewConfig.getConfig().getPrivacyProtocolCode().equals(mPrivacyList.get(0).getProtocolCode())) {
                        intent.putExtra("URL", WebViewConfig.getConfig() != null ? WebViewConfig.getConfig().getPrivacyProtocol() : "");

                    } else {
                        intent.putExtra("URL", WebViewConfig.getConfig() != null ? WebViewConfig.getConfig().getUserProtocol() : "");
                    }

                    context.startActivity(intent);

                }
            }, (protocolStart + protocolFirst + hf + protocolSecond + protocolCenter).length()
                    , (protocolStart + protocolFirst + hf + protocolSecond + protocolCenter + protocolFirst).length()
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(content.getResources().getColor(R.color.sc_red));
                    ds.setUnderlineText(false);// 去掉下划线
                }

                @Override
                public void onClick(View widget) {
                    //具体点击事件处理
                    Intent intent = new Intent(context, LocalWebViewActivity.class);
                    if (WebViewConfig.getConfig() != null && WebViewConfig.getConfig().getPrivacyProtocolCode() != null && WebViewConfig.getConfig().getPrivacyProtocolCode().equals(mPrivacyList.get(1).getProtocolCode())) {
                        intent.putExtra("URL", WebViewConfig.getConfig() != null ? WebViewConfig.getConfig().getPrivacyProtocol() : "");

                    } else {
                        intent.putExtra("URL", WebViewConfig.getConfig() != null ? WebViewConfig.getConfig().getUserProtocol() : "");
                    }

                    context.startActivity(intent);

                }
            },
                    (protocolStart + protocolFirst + hf + protocolSecond + protocolCenter + protocolFirst + hf).length()
                    , (protocolStart + protocolFirst + hf + protocolSecond + protocolCenter + protocolFirst + hf + protocolSecond).length()
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //将文本内容设置到textview并启动可点击效果
        content.setText(spannableString);
    }

    /**
     * Works like AgreeClickListener for the cancel button. onClick reports the view to
     * MobileDispatcher.monitorListener, builds a join point from the static part set in the class
     * initializer, and passes a CancelClickClosure to the click aspect instead of acting directly.
     */
    static class CancelClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart clickJoinPoint = null;
        final NewPrivacyAgreementDialog dialog;

        CancelClickListener(NewPrivacyAgreementDialog newPrivacyAgreementDialog) {
            this.dialog = newPrivacyAgreementDialog;
        }

        final static void handleCancelClick(CancelClickListener listener, View v, JoinPoint joinPoint) {
            // When the closure runs, declining ends the whole process with exit status 0 rather
            // than only dismissing the dialog.
            System.exit(0);
        }

        @Override
        public void onClick(View view) {
            List<Object> argsList = new ArrayList<>();
            argsList.add(view);
            MobileDispatcher.monitorListener(argsList, "com/evlenor/view/NewPrivacyAgreementDialog$1", "onClick", "onClick(Landroid/view/View;)V");
            JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
            AopClickEvent aspectOf = AopClickEvent.aspectOf();
            Object[] objArr = {this, view, makeJP};
            aspectOf.setClick(new CancelClickClosure(objArr).linkClosureAndJoinPoint(69648));
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("NewPrivacyAgreementDialog.java", CancelClickListener.class);
            // Prepared once, in the static initializer, so makeJP in onClick always receives it
            // set.
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.NewPrivacyAgreementDialog$1", "android.view.View", "v", "", "void"), 111);
        }

        static {
            initJoinPoints();
        }
    }

    /**
     * run unpacks listener, view and join point in the order onClick stored them, then calls
     * handleCancelClick; it returns null because the handler returns nothing.
     */
    static class CancelClickClosure extends AroundClosure {
        public CancelClickClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            CancelClickListener.handleCancelClick((CancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
