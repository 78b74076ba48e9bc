/*
 * Form that loads a company's signing record, shows it masked or editable according to its status,
 * and sends edits back. onView reads the intent extras, prefills from the real-name record,
 * installs input filters and calls getCompanyInfo. That reply lands in sModel and is rendered by
 * showInfo. Clicks go through AopClickEvent before onClick_aroundBody2 dispatches them. ID photos
 * go through the gallery and an upload, and the recognised values fill the name, ID and address
 * fields. Save and submit copy the eleven text fields into pModel, ask for confirmation in a
 * dialog, post the model, and handle the reply in completeData.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.util.OnDialogListener;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.aop.AopActivityEvent;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.IDCardModel;
import com.evlenor.model.ProtocolSupplyment;
import com.evlenor.model.RealNameAuthentic;
import com.evlenor.model.Signing;
import com.evlenor.model.User;
import com.evlenor.service.GalleryUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.tmh.net.UploadUtil;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.MyHEditText;
import com.evlenor.view.OnlineProtocolConfirmDialog;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

import wg.lcy.http.APIException;
import wg.lhw.gallery.common.GalleryCallback;
import wg.lhw.gallery.model.LocalMedia;

/**
 * The layout and every ViewInject field are bound by xUtils when setContentView calls
 * ViewUtils.inject, so all view fields are null until then.
 */
@ContentView(R.layout.activity_online_protocol_supplement_manage)
public class OnlineProtocolSupplementActivity extends BaseToolbarActivity implements HttpResult {
    /**
     * Static join-point descriptions, the first for onDestroy and the second for onClick. They are
     * filled once by ajc$preClinit and reused for every JoinPoint those methods build.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    @ViewInject(R.id.close)
    private ImageButton close;
    @ViewInject(R.id.contact_name)
    private MyHEditText contact_name;
    @ViewInject(R.id.contact_tel)
    private MyHEditText contact_tel;
    @ViewInject(R.id.email)
    private MyHEditText email;
    @ViewInject(R.id.go_back_to_homepage)
    private TextView go_back_to_homepage;
    @ViewInject(R.id.guarantor_address)
    private MyHEditText guarantor_address;
    @ViewInject(R.id.guarantor_email)
    private MyHEditText guarantor_email;
    @ViewInject(R.id.guarantor_id)
    private MyHEditText guarantor_id;
    @ViewInject(R.id.guarantor_name)
    private MyHEditText guarantor_name;
    @ViewInject(R.id.guarantor_tel)
    private MyHEditText guarantor_tel;
    @ViewInject(R.id.legal_person_id)
    private MyHEditText legal_person_id;
    @ViewInject(R.id.legal_person_name)
    private MyHEditText legal_person_name;
    @ViewInject(R.id.mailing_address)
    private MyHEditText mailing_address;
    @ViewInject(R.id.ok)
    private TextView ok;
    @ViewInject(R.id.save)
    private View save;
    @ViewInject(R.id.scan)
    private ImageView scan;
    @ViewInject(R.id.scan2)
    private ImageView scan2;
    @ViewInject(R.id.state_tips)
    private TextView tips;
    @ViewInject(R.id.step_cl)
    private ConstraintLayout step_cl;
    @ViewInject(R.id.mode_of_agreement_group)
    private ViewGroup group;

    /**
     * Intent extra. The exact string "1" shows the step bar and home link, makes back navigation
     * post SHOW_MOON_ACTIVITY_DIALOG, and makes a successful submit open SigningUpActivity instead
     * of finishing.
     */
    private String FromRegist;
    /**
     * Optional serializable extra. When present it prefills the legal person's name and ID, and
     * showInfo falls back to its name when the server record has none.
     */
    private RealNameAuthentic realNameAuthentic;
    private Context ctx = this;

    /**
     * Outgoing record. It holds the chosen signing type from the start, and the field texts are
     * added on save or submit.
     */
    private ProtocolSupplyment pModel;
    /**
     * Server record from getCompanyInfo. It is null until that reply arrives, and showInfo
     * dereferences it, so showInfo is only called from that reply.
     */
    private Signing sModel;
    /**
     * Currently selected signing-mode view, kept so that the next choice can deselect it.
     */
    private View radio;

    static {
        // Builds the join-point statics when the class loads, before onClick or onDestroy can use
        // them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OnlineProtocolSupplementActivity.java", OnlineProtocolSupplementActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.evlenor.tmh.OnlineProtocolSupplementActivity", "", "", "",
                "void"), 193);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.OnlineProtocolSupplementActivity",
                "android.view.View", "v", "", "void"), 210);
    }

    @Override
    protected void setContentView() {
        // Binds the layout and every ViewInject field; any view access before this runs sees null.
        ViewUtils.inject(this);
    }

    @Override
    protected boolean isInsertToolBar() {
        // Declines the base toolbar. Navigation uses the layout's own backBtn and close views
        // instead.
        return false;
    }

    @Override
    protected void onView() {
        // Registered so that onEventMainThread receives CLOSE_ACTIVITY; onDestroy_aroundBody0
        // unregisters it.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        String from = intent.getStringExtra("from");
        FromRegist = intent.getStringExtra("FromRegist");
        realNameAuthentic = (RealNameAuthentic) intent.getSerializableExtra("RealNameAuthentic");
        // Only the exact string "1" counts. A null or any other value hides the step bar and the
        // home link.
        if ("1".equals(FromRegist)) {
            step_cl.setVisibility(View.VISIBLE);
            go_back_to_homepage.setVisibility(View.VISIBLE);
        } else {
            step_cl.setVisibility(View.GONE);
            go_back_to_homepage.setVisibility(View.GONE);
        }
        // The close view stays as the layout sets it unless the caller passed SigningUpActivity's
        // class name as "from". Pressing it then returns result code 1.
        if (SigningUpActivity.class.getName().equals(from)) {
            close.setVisibility(View.VISIBLE);
        }

        if(realNameAuthentic!=null){
            if(StringUtil.isNotNullOrEmpty(realNameAuthentic.getCstName())){
                String temp = realNameAuthentic.getCstName().trim();
                // Names longer than two characters are passed to hideInfo with start 1 and end
                // length-1; a 4-character name passes 1 and 3. Shorter names pass length as the
                // end, so a 2-character name passes 1 and 2.
                if(temp.length() > 2){
                    legal_person_name.setText(SystemUtils.hideInfo(temp, 1, temp.length() -1));
                }else{
                    legal_person_name.setText(SystemUtils.hideInfo(temp, 1, temp.length()));
                }
            }else{
                // A null or empty name is passed through unchanged.
                legal_person_name.setText(realNameAuthentic.getCstName());
            }
            // The ID is shown raw here. showInfo later replaces it with the hideIdCardNum form
            // when the status is not "-1".
            legal_person_id.setText(realNameAuthentic.getCardId());
        }

        // setEditTextInhibitInputSpeChat runs after setEditTextInhibitInputSpace, and setFilters
        // replaces the whole filter array. So limitInput puts both filters back on each field.
        limitInput(legal_person_name, legal_person_id, contact_name, contact_tel, email, mailing_address, guarantor_name,
                guarantor_id, guarantor_tel, guarantor_address, guarantor_email);
        // Must be created before getCompanyInfo, because that reply's callback writes the signing
        // type into pModel.
        pModel = new ProtocolSupplyment();


        // Asynchronous: the fields keep the prefill above until the reply reaches showInfo.
        getCompanyInfo();
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first. MainTab is then started with SINGLE_TOP, so an
        // instance already on top is reused instead of a second copy being stacked.
        super.onBackPressed();
        Intent intent = new Intent(this, MainTab.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        if ("1".equals(FromRegist)) {
            // The same event the home link posts, so both exits behave alike after registration.
            EventBus.getDefault().post("SHOW_MOON_ACTIVITY_DIALOG");
        }
    }

    /**
     * xUtils binds these nine ids to this method. The body only wraps the view in a JoinPoint and
     * a closure and hands them to AopClickEvent.annotationClick, which receives the closure that
     * runs onClick_aroundBody2.
     */
    @OnClick({R.id.backBtn, R.id.close, R.id.ok, R.id.scan, R.id.scan2,
            R.id.text1, R.id.text2, R.id.go_back_to_homepage, R.id.save})
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, view);
        AopClickEvent event = AopClickEvent.aspectOf();
        // The order must match what $AjcClosure3.run reads: index 0 is the activity, 1 the view, 2
        // the join point.
        Object[] os = {this, view, point};
        event.annotationClick(new OnlineProtocolSupplementActivity$AjcClosure3(os).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody2(OnlineProtocolSupplementActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.backBtn:
            case R.id.go_back_to_homepage:
                // Unlike onBackPressed, this path does not finish the screen; it only brings up
                // MainTab.
                Intent intent = new Intent(activity, MainTab.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                if ("1".equals(activity.FromRegist)) {
                    EventBus.getDefault().post("SHOW_MOON_ACTIVITY_DIALOG");
                }
                break;
            case R.id.close:
                // Result code 1 with an empty intent tells the caller that the user closed the
                // form.
                activity.setResult(1, new Intent());
                activity.finish();
                break;
            case R.id.ok:
                // Submit goes straight to the confirm dialog. The format checks below apply only
                // to save.
                activity.editPromiseAndLegalManMsg("submit");
                break;
            case R.id.save:
                // Both phones must be nine or more digits and nothing else. "123456789" passes,
                // while "12345678" or "123-456789" shows the phone format toast and stops the
                // save.
                if (!UtilTools.matches("^\\d{9,}$", activity.contact_tel.getText().toString()) ||
                        !UtilTools.matches("^\\d{9,}$", activity.guarantor_tel.getText().toString())) {
                    UIUtil.showToast(MyApplication.ctx, MyApplication.ctx.getString(R.string.wrong_format_of_phone_number));
                    break;
                }
                // Both IDs may hold only ASCII letters, digits, hyphens, and ASCII or full-width
                // parentheses. An empty ID fails because the pattern needs at least one character.
                if (!UtilTools.matches("^[A-Za-z0-9()\uff08\uff09-]+$", activity.legal_person_id.getText().toString())
                        || !UtilTools.matches("^[A-Za-z0-9()\uff08\uff09-]+$", activity.guarantor_id.getText().toString())) {
                    UIUtil.showToast(MyApplication.ctx, MyApplication.ctx.getString(R.string.wrong_format_of_id_card));
                    break;
                }
                activity.editPromiseAndLegalManMsg("save");
                break;
            case R.id.scan:
                // 1 marks the legal person and 2 the guarantor. The number travels through the
                // upload callback into idCardUpload as its extra.
                activity.idCardChoose(1);
                break;
            case R.id.scan2:
                activity.idCardChoose(2);
                break;
            case R.id.text1:
            case R.id.text2:
                // Works as a radio group: the previous choice is deselected before the tapped one
                // is selected and remembered.
                if (activity.radio != null) {
                    activity.radio.setSelected(false);
                }
                view.setSelected(true);
                activity.radio = view;
                if (activity.pModel != null) {
                    // Each option needs a tag. Its string becomes the signing type sent on save or
                    // submit.
                    activity.pModel.setSignContractType(view.getTag().toString());
                }
                if (R.id.text1 == view.getId()) {
                    // Only text1 shows the short-message tip.
                    UIUtil.showInfo(activity.ctx, activity.getString(R.string.be_care_for_short_message_tips));
                }
                break;
            default:
                break;
        }
    }

    /**
     * When the loop ends, each field holds exactly two filters: index 0 drops a typed single space
     * and index 1 rejects input containing a newline. Any filters the field had before are
     * replaced.
     */
    public void limitInput(EditText... editText) {
        for (EditText t: editText) {
            setEditTextInhibitInputSpace(t);
            // Captured before the newline helper overwrites the filter array.
            InputFilter[] spaceFilters = t.getFilters();
            setEditTextInhibitInputSpeChat(t);
            t.setFilters(new InputFilter[]{spaceFilters[0], t.getFilters()[0]});
        }
    }

    /**
     * 禁止EditText输入空格
     * @param editText
     */
    public static void setEditTextInhibitInputSpace(EditText editText){
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only input that is exactly one space is dropped. A pasted "a b" passes unchanged
                // because the source is then not equal to " ". Returning null keeps the input as
                // typed.
                if (source.equals(" ")) return "";
                return null;
            }
        };
        // Replaces the whole filter array, not adds to it.
        editText.setFilters(new InputFilter[]{filter});
    }
    /**
     * 禁止输入回车
     * @param editText
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter=new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speChat = "\n";
                // Any input chunk containing a newline is rejected whole, so pasting "ab\ncd"
                // inserts nothing.
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) return "";
                else return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    @Override
    protected void onDestroy() {
        // Builds the join point and runs the activity-tracking around advice inline; that advice
        // ends by calling the real teardown.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        onDestroy_aroundBody1$advice(this, point, AopActivityEvent.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onDestroy_aroundBody0(OnlineProtocolSupplementActivity activity, JoinPoint point) {
        // super.onDestroy runs before EventBus unregistration. It is reached through
        // super$onDestroy because a static method cannot call super.
        activity.super$onDestroy();
        EventBus.getDefault().unregister(activity);
    }

    private static final void onDestroy_aroundBody1$advice(OnlineProtocolSupplementActivity activity, JoinPoint point,
            AopActivityEvent event, ProceedingJoinPoint proceedingPoint) {
        try {
            // Removes the first entry of the aspect's shared lasts list, if there is one. It then
            // removes this activity's hashCode from the aspect's parameters collection when that
            // collection exists.
            if (!AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts()
                    .isEmpty()) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts()
                        .remove(0);
            }
            if (AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(event)
                    != null) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(event)
                        .remove(Integer.valueOf(proceedingPoint.getTarget().hashCode()));
            }
            // Any Throwable, including one from super.onDestroy or unregister, is printed and
            // swallowed, so teardown errors never leave this method.
            onDestroy_aroundBody0(activity, proceedingPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 显示信息
    public void showInfo() {
        // While FirstStatus is anything but "-1", non-empty values are shown through hideInfo or
        // hideIdCardNum; under "-1" they are shown raw for editing. Every write goes through
        // setText, which skips empty values, so the prefill from onView survives.
        if (StringUtil.isNotNullOrEmpty(sModel.getLMName()) && !sModel.getFirstStatus().equals("-1")) {

            String temp = sModel.getLMName().trim();
            if(temp.length() > 2){
                setText(legal_person_name, SystemUtils.hideInfo(temp, 1, temp.length() -1 ));
            }else{
                setText(legal_person_name, SystemUtils.hideInfo(temp, 1, temp.length()));
            }
        } else if (TextUtils.isEmpty(sModel.getLMName()) && realNameAuthentic != null
                && !"0".equals(sModel.getFirstStatus()) && !"1".equals(sModel.getFirstStatus())) {
            // Reached when the server name is empty and the status is neither "0" nor "1", for
            // example "-1". In that case the real-name record fills the gap.
            setText(legal_person_name, realNameAuthentic.getCstName());
        } else {
            // Also reached for a non-empty name under status "-1", which is then shown raw. An
            // empty name under "0" or "1" leaves the field as it was.
            setText(legal_person_name, sModel.getLMName());
        }

        if (StringUtil.isNotNullOrEmpty(sModel.getLMUserId()) && !sModel.getFirstStatus().equals("-1")) {
            // IDs are masked with hideIdCardNum rather than hideInfo.
            String str = SystemUtils.hideIdCardNum(sModel.getLMUserId());
            setText(legal_person_id, str);
        } else {
            setText(legal_person_id, sModel.getLMUserId());
        }

        if (StringUtil.isNotNullOrEmpty(sModel.getLMContractName()) && !sModel.getFirstStatus().equals("-1")) {

            String temp = sModel.getLMContractName().trim();
            if(temp.length() > 2){
                setText(contact_name, SystemUtils.hideInfo(temp, 1, temp.length() -1 ));
            }else{
                setText(contact_name, SystemUtils.hideInfo(temp, 1, temp.length()));
            }
        } else {
            setText(contact_name, sModel.getLMContractName());
        }

        // Phones longer than four trimmed characters go to hideInfo with start 3 and end trimmed
        // length-4. An 11-digit number passes 3 and 7.
        if(StringUtil.isNotNullOrEmpty(sModel.getLMTel()) && sModel.getLMTel().trim().length()>4 && !sModel.getFirstStatus().equals("-1")){
            String str = SystemUtils.hideInfo(sModel.getLMTel(),3,sModel.getLMTel().trim().length()-4);
            setText(contact_tel,str);
        }else{
            setText(contact_tel,sModel.getLMTel());

        }

        if(StringUtil.isNotNullOrEmpty(sModel.getLMTel()) && sModel.getLMTel().trim().length()>4 && !sModel.getFirstStatus().equals("-1")){
            String str = SystemUtils.hideInfo(sModel.getLMTel(),3,sModel.getLMTel().trim().length()-4);
            setText(contact_tel,str);
        }else{
            setText(contact_tel,sModel.getLMTel());

        }

        if(StringUtil.isNotNullOrEmpty(sModel.getLMContractEmail()) && sModel.getLMContractEmail().trim().length()>0 && sModel.getLMContractEmail().contains("@") &&!sModel.getFirstStatus().equals("-1")){
            String str = SystemUtils.hideInfo(sModel.getLMContractEmail(),1,sModel.getLMContractEmail().indexOf("@"));
            setText(email,str);
        }else{
            setText(email,sModel.getLMContractEmail());

        }

        // Addresses are never masked, whatever the status.
        setText(mailing_address, sModel.getLMContractAddress());

        if (StringUtil.isNotNullOrEmpty(sModel.getPMName()) && !sModel.getFirstStatus().equals("-1")) {

            String temp = sModel.getPMName().trim();
            if(temp.length() > 2){
                setText(guarantor_name, SystemUtils.hideInfo(temp, 1, temp.length() -1 ));
            }else{
                setText(guarantor_name, SystemUtils.hideInfo(temp, 1, temp.length()));
            }

        } else {
            setText(guarantor_name, sModel.getPMName());
        }

        if (StringUtil.isNotNullOrEmpty(sModel.getPMUserId()) && !sModel.getFirstStatus().equals("-1")) {
            String str = SystemUtils.hideIdCardNum(sModel.getPMUserId());
            setText(guarantor_id, str);
        } else {
            setText(guarantor_id, sModel.getPMUserId());
        }

        if(StringUtil.isNotNullOrEmpty(sModel.getPMTel()) && sModel.getPMTel().trim().length()>4 && !sModel.getFirstStatus().equals("-1")){
            String str = SystemUtils.hideInfo(sModel.getPMTel(),3,sModel.getPMTel().trim().length()-4);
            setText(guarantor_tel,str);
        }else{
            setText(guarantor_tel,sModel.getPMTel());

        }

        setText(guarantor_address, sModel.getPMAddress());

        if(StringUtil.isNotNullOrEmpty(sModel.getPMEmail()) && sModel.getPMEmail().trim().length()>0 && sModel.getPMEmail().contains("@") && !sModel.getFirstStatus().equals("-1")){
            String str = SystemUtils.hideInfo(sModel.getPMEmail(),1,sModel.getPMEmail().indexOf("@"));
            setText(guarantor_email,str);
        }else{
            setText(guarantor_email,sModel.getPMEmail());
        }

        // Selects the saved signing-mode option and, for status "0" or "1", disables every option.
        billType(sModel.getSignContractType(), sModel.getFirstStatus());

        // A status other than "-1", "0" or "1" leaves the buttons, tips and fields as the layout
        // set them.
        if (UtilTools.isNotEmptyString(sModel.getFirstStatus())) {
            switch (sModel.getFirstStatus()) {
                case "-1":  // 未提交
                    save.setVisibility(View.VISIBLE);
                    ok.setText(getString(R.string.ok));
                    // Moves the cursor to the end of the name so that editing continues after the
                    // prefilled text.
                    legal_person_name.setSelection(legal_person_name.getText().length());
                    if (!TextUtils.isEmpty(sModel.getFirstRemarks())) {
                        tips.setText(sModel.getFirstRemarks());
                    } else {
                        tips.setText(getString(R.string.not_submitted_can_be_modified));
                    }
                    break;
                case "0":  // 已提交
                    // In review: submit is disabled, the scan icons are cleared, and every text
                    // field is made unfocusable so that it cannot be edited.
                    ok.setEnabled(false);
                    ok.setText(R.string.in_auditing);
                    scan.setImageDrawable(null);
                    scan.setFocusable(false);
                    scan2.setImageDrawable(null);
                    scan2.setFocusable(false);
                    if (!TextUtils.isEmpty(sModel.getFirstRemarks())) {
                        tips.setText(sModel.getFirstRemarks());
                    } else {
                        tips.setText(getString(R.string.submitted_and_cannot_be_modified));
                    }
                    focus(false, legal_person_name, legal_person_id, contact_name, contact_tel, email, mailing_address,
                            guarantor_name, guarantor_id, guarantor_tel, guarantor_address, guarantor_email);
                    break;
                case "1":  // 已审核
                    // Approved: the same lock-down as "0"; only the button label and default tip
                    // differ.
                    ok.setEnabled(false);
                    ok.setText(R.string.has_audit);
                    scan.setImageDrawable(null);
                    scan.setFocusable(false);
                    scan2.setImageDrawable(null);
                    scan2.setFocusable(false);
                    if (!TextUtils.isEmpty(sModel.getFirstRemarks())) {
                        tips.setText(sModel.getFirstRemarks());
                    } else {
                        tips.setText(getString(R.string.reviewed_and_cannot_be_modified));
                    }
                    focus(false, legal_person_name, legal_person_id, contact_name, contact_tel, email, mailing_address,
                            guarantor_name, guarantor_id, guarantor_tel, guarantor_address, guarantor_email);
                    break;
            }
        }

        // Runs last so that it sees the final tip text, which may come from the server remarks.
        call(tips, tips.getText().toString());
    }

    // 把提示中括号内的电话号码变为可点击拨号
    public void call(TextView textView, String text) {
        // Uses the first opening and the last closing bracket after normalising full-width ones.
        // "Call (123456789) now" links 123456789, while "(12)" fails the nine-digit check and
        // stays plain text.
        if (StringUtil.isNotNullOrEmpty(text) && (text.contains("(") || text.contains("（"))) {
            // Full-width and ASCII brackets are one char each, so indexes found in replaced also
            // fit the original text, which is what the span is set on.
            String replaced = text.replace("（", "(").replace("）", ")");
            int start_index = replaced.indexOf("(");
            int end_index = replaced.lastIndexOf(")");
            // A missing ")" (index -1), or one before the "(", means there is nothing to link.
            if (end_index <= start_index) {
                return;
            }
            String num = replaced.substring(start_index + 1, end_index);


            if (UtilTools.matches("^\\d{9,}$", num)) {
                SpannableString ss = new SpannableString(text);

                final String finalText = num;

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(true);
                        ds.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                    }

                    @Override
                    public void onClick(View widget) {
                        // Dialing asks for confirmation first. ACTION_DIAL only opens the dialer
                        // with the number filled in.
                        UIUtil.showAskDialog(ctx, String.format(getString(R.string.call_s), finalText), new OnDialogListener() {
                            @Override
                            public void onConfirmClick() {
                                super.onConfirmClick();
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + finalText));
                                startActivity(intent);
                            }
                        });
                    }
                };

                // The span covers only the digits, between the brackets.
                ss.setSpan(clickableSpan, start_index + 1, end_index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ss);
                // Without LinkMovementMethod the span would draw but would not react to taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    private void idCardChoose(int identifier) {
        // The dialog offers a single choice, so position is always 0 and IdCardType is sent as
        // "1".
        UIUtil.showChoiceDialog(getContext(),
                new String[] {getString(R.string.mainland_resident)},
                new OnDialogListener() {
                    @Override
                    public void onSelect(int position) {
                        GalleryUtil.chooseSing(OnlineProtocolSupplementActivity.this, 0, 0, false, new GalleryCallback() {
                            @Override
                            public void callback(List<LocalMedia> selectList) {
                                // Only the first selected item is uploaded.
                                LocalMedia localMedia = selectList.get(0);
                                // Posts the photo to Url.Distinguish with Type "2". The callback
                                // ignores the upload's own extra and passes identifier instead, so
                                // idCardUpload knows which person to fill.
                                UploadUtil.uploadFile(OnlineProtocolSupplementActivity.this,
                                        Url.Distinguish,
                                        new File(localMedia.getPath()),
                                        !localMedia.isCompressed(),
                                        (state, extra) -> idCardUpload(state, identifier),
                                        "Type", "2",
                                        "IdCardType", String.valueOf(position + 1)
                                );
                            }
                        });
                    }
                });
    }

    private void idCardUpload(String data, Object extra) {
        // An empty reply, an empty or missing "package", or invalid JSON leaves the fields
        // untouched.
        if (UtilTools.isNotEmptyString(data)) {
            try {
                JSONObject response = JSONObjectInjector.JSONObjectInjector(data, "com/evlenor/tmh/OnlineProtocolSupplementActivity", "idCardUpload");
                String result = response.optString("package");
                if (UtilTools.isNotEmptyString(result)) {
                    // The reply is parsed twice: org.json checks that "package" is non-empty, then
                    // fastjson maps the package string to IDCardModel.
                    IDCardModel model = JSON.parseObject(JSON.parseObject(data).getString("package"), IDCardModel.class);
                    // 1 fills the legal person; any other value fills the guarantor.
                    if ((int)extra == 1) {
                        person1(model);
                    } else {
                        person2(model);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // 获取身份证信息1
    private void person1(IDCardModel model) {
        // setText skips empty recognised values, so a field the user already typed is kept when
        // recognition misses it.
        setText(legal_person_name, model.getName());
        setText(legal_person_id, model.getId_number());
    }

    // 获取身份证信息2
    private void person2(IDCardModel model) {
        setText(guarantor_name, model.getName());
        setText(guarantor_id, model.getId_number());
        // Only the guarantor also gets an address from the card.
        setText(guarantor_address, model.getAddress());
    }

    private void setText(TextView textView, String text) {
        // Null or empty text never clears a field; whatever was there stays.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    @Override
    public void apiError(APIException e, Object extra) {
        // Only non-empty server errors are shown; the rest are dropped without notice.
        String err = e.getErr();
        if (!TextUtils.isEmpty(err)) {
            UIUtil.showToast(getContext(), err);
        }
    }

    private void focus(boolean focus, TextView... views) {
        for (TextView view: views) {
            // Clears focus in both key and touch mode, so the fields cannot be edited.
            view.setFocusable(focus);
            view.setFocusableInTouchMode(focus);
        }
    }

    private void setText(TextView textView, CharSequence text) {
        // CharSequence overload with the same empty-skip rule. Calls with a String resolve to the
        // String version, and the SpannableString case uses this one.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    private void billType(String type, String first) {
        // With no saved type, nothing is selected and nothing is disabled, even under status "0"
        // or "1".
        if (TextUtils.isEmpty(type)) return;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i);
            // Matches by view tag, the same tag onClick_aroundBody2 writes into pModel. With no
            // match, radio is left unchanged.
            if (type.equals(view.getTag())) {
                radio = view;
                radio.setSelected(true);
            }
            if ("1".equals(first) || "0".equals(first)) {
                view.setEnabled(false);
                view.setClickable(false);
            }
        }
    }


    public void getCompanyInfo() {
        // Uses the current user's company ID, or "" when no user is stored. A null result leaves
        // the form as onView prefilled it.
        request(getService(Api.class).getCompanyInfo(
                User.getUser() != null ?
                        User.getUser().getCompanyID() : ""), true, null,
                (result, extra) -> {
                    if (result != null) {
                        sModel = result;
                        if (sModel != null) {
                            // Copies the server's signing type, so a save made without touching
                            // the options keeps it.
                            pModel.setSignContractType(sModel.getSignContractType());
                            showInfo();
                        }
                    }
                });

    }


    public void editPromiseAndLegalManMsg(final String mode) {
        // Values are read back from the views as they currently display, including any masking
        // applied by showInfo.
        pModel.setCompanyID(User.getUser() != null ? User.getUser().getCompanyID() : "");
        pModel.setLMName(StringUtil.getEditTextString(legal_person_name));
        pModel.setLMUserId(StringUtil.getEditTextString(legal_person_id));
        pModel.setLMContractName(StringUtil.getEditTextString(contact_name));
        pModel.setLMTel(StringUtil.getEditTextString(contact_tel));
        pModel.setLMContractEmail(StringUtil.getEditTextString(email));
        pModel.setLMContractAddress(StringUtil.getEditTextString(mailing_address));
        pModel.setPMName(StringUtil.getEditTextString(guarantor_name));
        pModel.setPMTel(StringUtil.getEditTextString(guarantor_tel));
        pModel.setPMUserId(StringUtil.getEditTextString(guarantor_id));
        pModel.setPMEmail(StringUtil.getEditTextString(guarantor_email));
        pModel.setPMAddress(StringUtil.getEditTextString(guarantor_address));
        // The mode is "save" or "submit". It is sent inside the model and passed on to
        // completeData.
        pModel.setMode(mode);

        // Nothing is sent until the dialog's positive button is pressed; the negative button does
        // nothing here.
        OnlineProtocolConfirmDialog dialog = new OnlineProtocolConfirmDialog(this, pModel, new OnlineProtocolConfirmDialog.DiaClickListener()
                {
                    @Override
                    public void positiveButton() {
                        request(getService(Api.class).editPromiseAndLegalManMsg(pModel), true, null,
                                (json,extra) -> completeData(json,mode));
                    }
                    @Override
                    public void negativeButton() {
                    }
                });

        dialog.show();
        // Cancelable is turned off after show, so the back key cannot cancel the dialog.
        dialog.setCancelable(false);

    }

    private void completeData(String data,Object mode) {
        // Only "submit" reads the reply; "save" just shows a toast and stays on this screen.
        if("submit".equals(mode)){
            try {
                JSONObject jO = JSONObjectInjector.JSONObjectInjector(data, "com/evlenor/tmh/OnlineProtocolSupplementActivity", "completeData");
                // optString gives "" when FirstStatus is absent, and then no result is set.
                String firstStatus = jO.optString("FirstStatus");

                if (!"1".equals(FromRegist)) {
                    // Only a "1" status sets result code 0 with an empty intent before finishing.
                    if ("1".equals(firstStatus)) {
                        setResult(0, new Intent());
                    }
                    finish();
                } else {
                    // The registration flow continues to SigningUpActivity, and this screen stays
                    // beneath it until CLOSE_ACTIVITY or back.
                    Intent intent = new Intent(OnlineProtocolSupplementActivity.this, SigningUpActivity.class);
                    intent.putExtra("FromRegist", "1");
                    startActivity(intent);
                }
            }catch (JSONException e){
                e.printStackTrace();
            }

            // The toast shows even when the reply failed to parse.
            UIUtil.showToast(MyApplication.ctx, getString(R.string.submit_success));
        }else {
            UIUtil.showToast(MyApplication.ctx, getString(R.string.save_success));
        }

    }

    /**
     * EventBus calls this on the main thread for every posted String. Only CLOSE_ACTIVITY has an
     * effect; other strings are ignored.
     */
    public void onEventMainThread(String str) {
        switch (str) {
            case "CLOSE_ACTIVITY":
                finish();
                break;
        }
    }

    private void super$onDestroy() {
        // Lets the static onDestroy_aroundBody0 reach the superclass onDestroy.
        super.onDestroy();
    }

}
