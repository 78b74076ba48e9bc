/*
 * Shows and edits one company's signing record. onView fetches the record through the Api service,
 * then fills the payment fields, loads the contract and licence images and sets the status tip and
 * buttons to match the record's status. The `model` field holds that record and every handler
 * shares it: uploads write picture URLs and types into it, the invoice options write its bill
 * type, and submit copies the three text fields into it before sending completeData with submit
 * type -1 (save) or 0 (submit). The online-protocol link opens another activity with request code
 * 1, and its result either re-fetches only the protocol fields or closes this screen.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.util.LogUtil;
import com.android.util.OnDialogListener;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.frame.HWebViewActivity;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.Signing;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.GalleryUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.net.BiConsumer;
import com.evlenor.tmh.net.UploadUtil;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.AutoTextView;
import com.bumptech.glide.Glide;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

import wg.lcy.http.APIException;
import wg.lhw.gallery.common.FileUtils;
import wg.lhw.gallery.common.GalleryCallback;
import wg.lhw.gallery.model.BankModel;
import wg.lhw.gallery.model.LocalMedia;

@ContentView(R.layout.activity_wd_signning)
public class SigningUpActivity extends BaseToolbarActivity {

    @ViewInject(R.id.upload)
    private TextView upload;
    @ViewInject(R.id.save)
    private View save;
    @ViewInject(R.id.ok)
    private TextView ok;
    @ViewInject(R.id.policySelect)
    private View policySelect;
    @ViewInject(R.id.online_signing_tips)
    private TextView online_signing_tips;

    @ViewInject(R.id.scan)
    private ImageView scan;
    @ViewInject(R.id.go_back_to_homepage)
    private TextView go_back_to_homepage;

    @ViewInject(R.id.tax_income_tips)
    private TextView tax_income_tips;

    @ViewInject(R.id.doc_delete)
    private View docDelete;

    @ViewInject(R.id.license_delete)
    private View licenseDelete;

    /**
     * Thumbnail for the signed contract document; its delete button is docDelete and its values
     * live in the model's cooperContract picture fields.
     */
    @ViewInject(R.id.add_signing_document)
    private ImageView data;
    /**
     * Thumbnail for the business licence; paired with licenseDelete and the model's licence
     * picture fields.
     */
    @ViewInject(R.id.photoadd)
    private ImageView license;
    /**
     * Parent of the invoice-type options; billType matches each child's tag against the model's
     * bill type.
     */
    @ViewInject(R.id.settlement_invoice_group)
    private ViewGroup group;
    @ViewInject(R.id.text1)
    private AutoTextView text1;
    @ViewInject(R.id.text3)
    private AutoTextView text3;
    @ViewInject(R.id.text4)
    private AutoTextView text4;
    /**
     * Status line whose text getCompanyInfo picks from the record's status and remarks.
     */
    @ViewInject(R.id.state_tips)
    private TextView tip;

    @ViewInject(R.id.step_cl)
    private ConstraintLayout step_cl;

    /**
     * Account number field; limitInput strips spaces from it and blocks newlines, and
     * getCompanyInfo may fill it with a masked value.
     */
    @ViewInject(R.id.payment_account)
    private EditText account;
    @ViewInject(R.id.payment_name)
    private EditText name;
    @ViewInject(R.id.deposit_bank)
    private EditText bank;

    @Override
    protected void setContentView() {
        ViewUtils.inject(this);
    }

    private String FromRegist;  //1是注册完成后点击绑定签约按钮跳入的页面

    @Override
    protected void onView() {

        // Needed so onEventMainThread receives "CLOSE_ACTIVITY"; onDestroy unregisters to balance
        // this.
        EventBus.getDefault().register(this);

        FromRegist = getIntent().getStringExtra("FromRegist");
        // Only the value "1" shows the step bar and the back-to-home button; a missing extra
        // (null) or any other value hides both.
        if ("1".equals(FromRegist)) {
            step_cl.setVisibility(View.VISIBLE);
            go_back_to_homepage.setVisibility(View.VISIBLE);
        } else {
            step_cl.setVisibility(View.GONE);
            go_back_to_homepage.setVisibility(View.GONE);
        }


        // Each invoice option gets an explanation appended as a clickable span whose onClick is
        // empty, so the span only restyles that tail (12sp, no underline, near_black3); the
        // transparent highlight colour keeps a tap from painting a selection background.
        text4.setText(getString(R.string.provide_3_percent_income_tax_invoice_by_common));
        text4.setHighlightColor(this.getResources().getColor(android.R.color.transparent));
        // The leading space separates the appended note from the base text, and the span covers
        // the whole note from 0 to its length.
        SpannableString spanString = new SpannableString(" " + getString(R.string.electronic_invoice));
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setTextSize(UtilTools.sp2px(ctx, 12));
                ds.setColor(getResources().getColor(R.color.near_black3));
            }

            @Override
            public void onClick(View widget) {

            }
        };
        spanString.setSpan(clickableSpan, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text4.append(spanString);
        // LinkMovementMethod is what routes taps on the text to its ClickableSpan; without it the
        // span receives no clicks.
        text4.setMovementMethod(LinkMovementMethod.getInstance());
        text1.setText(getString(R.string.provide_6_percent_income_tax_invoice_by_self));
        text1.setHighlightColor(this.getResources().getColor(android.R.color.transparent));
        spanString = new SpannableString(" " + getString(R.string.need_to_get_paper_invoice_for_inspection));
        clickableSpan = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setTextSize(UtilTools.sp2px(ctx, 12));
                ds.setColor(getResources().getColor(R.color.near_black3));
            }

            @Override
            public void onClick(View widget) {

            }
        };
        spanString.setSpan(clickableSpan, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text1.append(spanString);
        text1.setMovementMethod(LinkMovementMethod.getInstance());

        //  点击线上签约补充协议
        online_signing_tips.setText(getString(R.string.guarantor_tips5));
        online_signing_tips.setHighlightColor(this.getResources().getColor(android.R.color.transparent));
        // This span is the real link: underlined in sc_red, and a tap opens the online protocol
        // screen with request code 1 and this class's canonical name as "from", so
        // onActivityResult handles its outcome.
        spanString = new SpannableString(" " + getString(R.string.guarantor_tips6));
        clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(ctx, OnlineProtocolSupplementActivity.class);
                intent.putExtra("from", SigningUpActivity.class.getCanonicalName());
                startActivityForResult(intent, 1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.sc_red));
            }
        };
        spanString.setSpan(clickableSpan, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        online_signing_tips.append(spanString);
        online_signing_tips.setMovementMethod(LinkMovementMethod.getInstance());

        // false means a full load: getCompanyInfo replaces the model and refreshes every field,
        // image and button.
        getCompanyInfo2(false);

        //收款账号输入框限制空格
        limitInput(account);
    }

    @Override
    protected boolean isInsertToolBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler for every listed view; the invoice options, image tiles and form buttons all
     * read or change the shared model.
     */
    @OnClick({R.id.backBtn, R.id.scan, R.id.photoadd, R.id.doc_delete, R.id.license_delete, R.id.preview,
            R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.add_signing_document, R.id.policySelect, R.id.upload, R.id.save, R.id.ok, R.id.go_back_to_homepage, R.id.tax_income_tips})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            // Download needs the online protocol finished (first status "1") and a non-empty
            // download URL; either failure shows a message and opens nothing.
            case R.id.upload:
                LogUtil.i("zzzzzzzzplease_complete_online_protocol");
                if (!"1".equals(model.getFirstStatus())) {
                    LogUtil.i("zzzzzzzzplease_complete_online_protocol2");
                    UIUtil.showInfo(ctx, getString(R.string.please_complete_online_protocol));
                    return;
                }

                if (!UtilTools.isNotEmptyString(model.getCooperContractDownloadUrl())) {
                    UIUtil.showToast(ctx, getString(R.string.does_not_have_download_link_yet));
                    return;
                }
                startWebView(model.getCooperContractDownloadUrl());
                break;
            case R.id.preview:
                startWebView(model.getCooperContractViewUrl());
                break;
            // Toggles the agreement box: save follows the new state, and ok also needs a status
            // other than 0. Example: status -1 and unticked, a tap ticks it and enables both; with
            // status 0 ok stays disabled.
            case R.id.policySelect:
                boolean status = policySelect.isSelected();
                policySelect.setSelected(!status);
                save.setEnabled(!status);
                ok.setEnabled(!status && 0 != model.getStatus());
                break;
            // An empty contract tile starts a pick-and-upload whose result goes to signing; a
            // filled one opens a preview.
            case R.id.add_signing_document:
                if (null != model)
                    openOrPreview(true, model.getCooperContractPic(), (s, o) -> signing(s, o));
                break;
            case R.id.doc_delete:
                // deleteImg writes all four picture fields of the model, so deleting the contract
                // passes the current licence values back in to keep them; the licence case mirrors
                // this.
                deleteImg(data, docDelete, null, null, model.getLicensePic(), model.getLicensePicType());
                break;
            case R.id.photoadd:
                if (null != model) {
                    openOrPreview(false, model.getLicensePic(), (s, o) -> license(s, o));
                }
                break;
            case R.id.license_delete:
                deleteImg(license, licenseDelete, model.getCooperContractPic(), model.getCooperContractPicType(), null, null);
                break;

            // The four options act as one radio group: the previous choice is deselected, the
            // tapped view selected and remembered in radio, and its tag string becomes the model's
            // bill type.
            case R.id.text1:
            case R.id.text2:
            case R.id.text3:
            case R.id.text4: {
                if (null != radio) radio.setSelected(false);
                view.setSelected(true);
                radio = view;
                if (null != model) {
                    model.setBillType(view.getTag().toString());
                }
            }
            break;
            case R.id.scan:
                // Picks a bank card photo for recognition; the reply fills the payment fields
                // through bank().
                uploadBank();
                break;
            // Save sends submit type -1 without the online protocol check; ok requires first
            // status "1" before sending type 0.
            case R.id.save:
                isSubmit(-1);
                break;
            case R.id.ok:
                // 首次提交完善线上协议
                if (!"1".equals(model.getFirstStatus())) {
                    UIUtil.showToast(ctx, getString(R.string.please_improve_online_protocol_first));
                    return;
                }
                isSubmit(0);
                break;
            case R.id.go_back_to_homepage:
                // SINGLE_TOP reuses MainTab when it is already on top; this screen is not finished
                // here, and the registration flow also posts the dialog event.
                Intent intent1 = new Intent(this, MainTab.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
                if ("1".equals(FromRegist)) {
                    EventBus.getDefault().post("SHOW_MOON_ACTIVITY_DIALOG");
                }
                break;
            case R.id.tax_income_tips:
                Intent intent = new Intent(ctx, HWebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The guide URL comes from the loaded WebViewConfig, or is an empty string when no
                // config is held.
                intent.putExtra("URL", null != WebViewConfig.getConfig() ? WebViewConfig.getConfig().getBillGuideUrl() : "");
                ctx.startActivity(intent);
                break;
        }
    }

    /**
     * Parses s as JSON and shows its "BankName" in the bank field (ignored when empty through
     * setText); an Integer in o continues to submit with that submit type.
     */
    private void getBankNameFromNo(String s, Object o) {

        JSONObject data = JSON.parseObject(s);
        setText(bank, data.getString("BankName"));

        if (o instanceof Integer) {
            submit((Integer) o);
        }
    }

    /**
     * o is the submit type captured in submit: -1 only reports the save, any other value reports
     * the submit and moves to MainTab.
     */
    private void completeData(String s, Object o) {
        int type = (int) o;
        if (-1 == type) {
            UIUtil.showToast(MyApplication.ctx, getString(R.string.save_success));
        } else {
            //提交
            UIUtil.showToast(MyApplication.ctx, getString(R.string.submit_success));

            // In the registration flow the dialog event is posted at once, and the runnable below
            // runs 500 ms later: if the device language is not Chinese it posts a refresh event
            // and selects "zh", then it posts the login-success event.
            if ("1".equals(FromRegist)) {
                EventBus.getDefault().post("SHOW_MOON_ACTIVITY_DIALOG");

                //界面跳转完成后，启动展示登录业务事件
                handler.postDelayed(new Runnable() {
                    public void run() {
                        MobileDispatcher.CloudwiseThreadStart();
                        if (!UtilTools.isZh(ctx)) {
                            EventBus.getDefault().post("EVENT_REFRESH_LANGUAGE");
                            UtilTools.selectLanguage(ctx,"zh");
                        }
                        EventBus.getDefault().post("FHTLOGINSUCCESS");
                        MobileDispatcher.CloudwiseThreadEnd( "java.lang.Runnable","run");
                    }
                }, 500);
            }

            Intent intent = new Intent(this, MainTab.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    /**
     * Shows the server's error text when it has one; an empty message leaves the failure silent.
     */
    @Override
    public void apiError(APIException e, Object o) {
        String err = e.getErr();
        if (!TextUtils.isEmpty(err)) {
            UIUtil.showToast(getContext(), err);
        }
    }

    /**
     * The selected invoice option, or null until billType or a tap sets one.
     */
    private View radio;

    /**
     * Starts non-null so clicks before the first reply can read it; a full load replaces it and
     * rebuilds it when the server returns null.
     */
    private Signing model = new Signing();
    private Context ctx = this;

    public SigningUpActivity() {
    }

    // 获取服务器的企业信息
    public void getCompanyInfo2(boolean isRequesting) {

        // Fetches by the current user's company ID; the lambda carries isRequesting through, so
        // one request serves both the first load and the refresh after the protocol screen.
        request(getService(Api.class).getCompanyInfo(User.getUser().getCompanyID()), true, "getCompanyID2", (o, o2) -> getCompanyInfo(o, isRequesting));
    }


    /**
     * With isRequesting true none of the fields or the status switch are refreshed from model2;
     * the model already held only takes what the online protocol sets (its status, contract type,
     * remarks and contract links), then the contract image and its delete button are re-evaluated.
     * A null model2 on the first load becomes an empty Signing, so later clicks can read its fields.
     */
    private void getCompanyInfo(Signing model2, boolean isRequesting) {
        if (!isRequesting) {
            model = model2;
            if (null == model) {
                model = new Signing();
            }
            // The account number is masked only when the record exists and is not in the editable
            // -1 state; the bounds passed are 6 and length-4, so a 16-digit number gives 6 and 12.
            if (StringUtil.isNotNullOrEmpty(model.getAccountNumber()) && model.getStatus() != -1) {
                String hideStr = SystemUtils.hideInfo(model.getAccountNumber(), 6, model.getAccountNumber().length() - 4);
                setText(account, hideStr);
            } else {
                setText(account, model.getAccountNumber());
            }
            // Moves the cursor to the end of whatever text was set.
            if (!TextUtils.isEmpty(account.getText())) {
                account.setSelection(account.getText().length());
            }
            // The trimmed name gets bounds 1 and length-1 when longer than two characters (5
            // characters give 1 and 4), otherwise 1 and its length (2 characters give 1 and 2).
            if (StringUtil.isNotNullOrEmpty(model.getAccountName()) && model.getStatus() != -1) {
                String hideStr1 = model.getAccountName().trim();
                if (hideStr1.length() > 2) {
                    setText(name, SystemUtils.hideInfo(hideStr1, 1, hideStr1.length() - 1));
                } else {
                    setText(name, SystemUtils.hideInfo(hideStr1, 1, hideStr1.length()));
                }
            } else {
                setText(name, model.getAccountName());
            }
            // setText skips empty values, so a blank server field leaves the view's current text.
            setText(bank, model.getDepositBank());
            billType(model.getBillType());

            // Only the licence image is loaded here; the contract image is loaded after this
            // branch so it refreshes in both modes.
            loadImage(license, model.getLicensePic(), model.getLicensePicType(), licenseDelete);

            // -1 is an editable draft with save shown; 0 is in audit, so ok is disabled and the
            // form locked; 1 is approved, so ok stops taking clicks and the form is locked. Any
            // other status leaves these views as they are.
            switch (model.getStatus()) {
                case -1:
                    save.setVisibility(View.VISIBLE);
                    // Server remarks replace the default hint only after the online protocol is
                    // finished.
                    if (!TextUtils.isEmpty(model.getRemarks()) && "1".equals(model.getFirstStatus())) {
                        tip.setText(model.getRemarks());
                    } else {
                        tip.setText(getString(R.string.not_submitted_can_be_modified));
                    }
                    break;
                case 0:
                    tip.setText(getString(R.string.submitted_and_cannot_be_modified));
                    ok.setEnabled(false);
                    ok.setText(R.string.in_auditing);
                    focus();
                    break;
                case 1:
                    tip.setText(getString(R.string.reviewed_and_cannot_be_modified));
                    ok.setText(R.string.has_audit);
                    ok.setClickable(false);
                    focus();
                    break;
                default:
                    break;
            }
        } else if (null != model2) {
            model.setFirstStatus(model2.getFirstStatus());
            model.setSignContractType(model2.getSignContractType());
            model.setFirstRemarks(model2.getFirstRemarks());
            model.setCooperContractViewUrl(model2.getCooperContractViewUrl());
            model.setCooperContractDownloadUrl(model2.getCooperContractDownloadUrl());
        }

        if (null == model) {
            model = new Signing();
        }
        // loadImage shows docDelete whenever a contract picture exists; the check below then
        // decides the final visibility, so this order matters.
        loadImage(data, model.getCooperContractPic(), model.getCooperContractPicType(), docDelete);

        model.getCooperContractPic();

        LogUtils.i("zzzzzzzif=" + UtilTools.isNotEmptyString(model.getCooperContractPic()));
        // The contract delete button is hidden when the protocol is done with sign contract type
        // "0", when there is no contract picture, or when the record is approved; otherwise it is
        // shown.
        if (("1".equals(model.getFirstStatus()) && "0".equals(model.getSignContractType())) || !UtilTools.isNotEmptyString(model.getCooperContractPic()) || 1 == model.getStatus()) {
            docDelete.setVisibility(View.GONE);
        } else {
            docDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty URL changes nothing, leaving the placeholder and the delete button as they were.
     * Type "pdf" shows a PDF icon; a URL containing "http" loads as is, any other value gets
     * Url.WDPREVIEW prepended, so "a/b.jpg" becomes WDPREVIEW + "a/b.jpg".
     */
    private void loadImage(ImageView imageView, String cooperContractImgUrl, String type, View delete) {
        if (!TextUtils.isEmpty(cooperContractImgUrl)) {
            if ("pdf".equals(type)) {
                Glide.with(this).load(R.drawable.pdf).into(imageView);
            } else {
                if (cooperContractImgUrl.contains("http")) {
                    Glide.with(this).load(cooperContractImgUrl).into(imageView);
                } else {
                    Glide.with(this).load(Url.WDPREVIEW + cooperContractImgUrl).into(imageView);
                }
            }
            delete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After confirmation it restores the add placeholder, hides the given delete button and writes
     * all four picture fields from the arguments; callers pass null for the cleared pair and
     * current values for the kept pair.
     */
    private void deleteImg(ImageView img, View gone, String cPic, String cPicType, String lPic, String lPicType) {
        UIUtil.showAskDialog(this, getString(R.string.if_delete), new OnDialogListener() {
            @Override
            public void onConfirmClick() {
                Glide.with(SigningUpActivity.this).load(R.drawable.photoadd).into(img);
                gone.setVisibility(View.GONE);
                model.setCooperContractPic(cPic);
                model.setCooperContractPicType(cPicType);
                model.setLicensePic(lPic);
                model.setLicensePicType(lPicType);
            }
        });
    }

    /**
     * Locks the form for a submitted or approved record: both delete buttons hidden, the three
     * text fields made unfocusable, and the scan icon removed and made unclickable.
     */
    private void focus() {
        docDelete.setVisibility(View.GONE);
        licenseDelete.setVisibility(View.GONE);
        focus(account, name, bank);
        scan.setImageDrawable(null);
        scan.setClickable(false);
    }

    /**
     * Both focus flags are cleared so neither a tap nor the keyboard can edit the field.
     */
    private void focus(TextView... v) {
        for (TextView tv : v) {
            tv.setFocusable(false);
            tv.setFocusableInTouchMode(false);
        }
    }

    /**
     * Null and empty text are ignored, so existing view text is never cleared here.
     */
    private void setText(TextView view, CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    /**
     * An empty type returns before the enable state is set. Only text1, text3 and text4 are
     * toggled: disabled for status 1, enabled otherwise. The first child whose tag equals the type
     * becomes radio and is selected; with no match radio stays as it was.
     */
    private void billType(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        int count = group.getChildCount();

        if (1 == model.getStatus()) {
            text1.setEnabled(false);
            text3.setEnabled(false);
            text4.setEnabled(false);
        } else {
            text1.setEnabled(true);
            text3.setEnabled(true);
            text4.setEnabled(true);
        }

        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (type.equals(child.getTag())) {
                radio = child;
                radio.setSelected(true);
                break;
            }
        }
    }

    //0：提交 -1：保存
    private void isSubmit(int i) {
        submit(i);
    }

    /**
     * Both the contract and the licence picture must be set, checked in that order, before
     * anything is sent. The three text fields are then copied into the model, the submit type is
     * sent as a string ("-1" or "0"), and the same value tags the request and reaches
     * completeData.
     */
    private void submit(int i) {
        if (!UtilTools.isNotEmptyString(model.getCooperContractPic())) {
            UIUtil.showToast(ctx, getString(R.string.upload_contract_signing_document) + getString(R.string.can_not_empty2));
            return;
        }
        if (!UtilTools.isNotEmptyString(model.getLicensePic())) {
            UIUtil.showToast(ctx, getString(R.string.upload_copy_of_business_license) + getString(R.string.can_not_empty2));
            return;
        }
        model.set();
        model.setAccountNumber(StringUtil.getEditTextString(account));
        model.setAccountName(StringUtil.getEditTextString(name));
        model.setDepositBank(StringUtil.getEditTextString(bank));
        model.setSubmitType(i + "");

        request(getService(Api.class).completeData(model), true, i, (o, o2) -> completeData(o, i));
    }

    /**
     * Uploads the first picked image to Url.Distinguish with the form field Type=3, and asks for
     * compression when the media is not already compressed.
     */
    private void uploadBank() {
        //进入相册
        GalleryUtil.chooseSing(this, 0, 0, false, new GalleryCallback() {
            @Override
            public void callback(List<LocalMedia> medias) {
                LocalMedia localMedia = medias.get(0);
                UploadUtil.uploadFile(SigningUpActivity.this, Url.Distinguish, new File(localMedia.getPath()), !localMedia.isCompressed(), (s, o) -> bank(s, o), "Type", "3");
            }
        });
    }

    /**
     * Acts only on a non-empty reply with a non-empty "package": that value is parsed as a
     * BankModel, and a missing card number stops there. The card number is stored without spaces
     * with the cursor at its end; holder name and issuer overwrite their fields only when present.
     * A JSON parse failure is printed and the fields stay unchanged.
     */
    private void bank(String s, Object o) {
        if (UtilTools.isNotEmptyString(s)) {
            try {
                org.json.JSONObject object = JSONObjectInjector.JSONObjectInjector(s,"com/evlenor/tmh/SigningUpActivity","bank");
                if (UtilTools.isNotEmptyString(object.optString("package"))) {
                    JSONObject jsonobject = JSON.parseObject(s);
                    BankModel model = JSON.parseObject(jsonobject.getString("package"), BankModel.class);
                    if (TextUtils.isEmpty(model.getCard_number())) {
                        return;
                    }
                    String card_number = model.getCard_number().replace(" ", "");
                    account.setText(card_number);
                    account.setSelection(card_number.length());
                    if (!TextUtils.isEmpty(model.getHolder_name())) {
                        name.setText(model.getHolder_name());
                    }
                    if (!TextUtils.isEmpty(model.getIssuer())) {
                        bank.setText(model.getIssuer());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * s is the upload reply and o the uploaded File; the picture URL is taken from the reply and
     * the type is "jpg" for pictures and "pdf" otherwise, which loadImage uses to choose the
     * thumbnail.
     */
    private void signing(String s, Object o) {
        model.setCooperContractPic(analysis(s));
        if (FileUtils.isPicture((File) o)) {
            model.setCooperContractPicType("jpg");
        } else {
            model.setCooperContractPicType("pdf");
        }
        loadImage(data, model.getCooperContractPic(), model.getCooperContractPicType(), docDelete);
    }

    private void license(String s, Object o) {
        model.setLicensePic(analysis(s));
        if (FileUtils.isPicture((File) o)) {
            model.setLicensePicType("jpg");
        } else {
            model.setLicensePicType("pdf");
        }
        loadImage(license, model.getLicensePic(), model.getLicensePicType(), licenseDelete);
    }

    /**
     * Returns the "info" value inside "package", so {"package":{"info":"x"}} gives "x"; a missing
     * package gives "".
     */
    private String analysis(String data) {
        JSONObject obj = JSON.parseObject(data);
        JSONObject pack = JSON.parseObject(obj.getString("package"));
        if (pack != null) {
            return pack.getString("info");
        }
        return "";
    }

    /**
     * Uses only the first picked media. With checkPDF the path must end in ".pdf" in any case, so
     * "a.PDF" uploads while "a.jpg" or "a" shows a toast and a null path shows another; without
     * checkPDF the file is uploaded unchecked. Both uploads go to Url.UPLOADDOCUMENT and pass the
     * reply to biConsumer.
     */
    private GalleryCallback getCallback(BiConsumer<String> biConsumer, boolean checkPDF) {
        return new GalleryCallback() {
            @Override
            public void callback(List<LocalMedia> medias) {
                LocalMedia localMedia = medias.get(0);
                String fileName = localMedia.getPath();
                if (checkPDF) {
                    if (fileName != null) {
                        int point = fileName.lastIndexOf(".");
                        if (point >= 0) {
                            if (".pdf".equalsIgnoreCase((fileName.substring(point)))) {
                                UploadUtil.uploadFile(SigningUpActivity.this, Url.UPLOADDOCUMENT, new File(fileName), !localMedia.isCompressed(), biConsumer);
                            } else {
                                UIUtil.showToast(ctx, getString(R.string.please_upload_pdf_type_file));
                            }
                        } else {
                            UIUtil.showToast(ctx, getString(R.string.please_upload_pdf_type_file));
                        }
                    } else {
                        UIUtil.showToast(ctx, getString(R.string.path_not_exist));
                    }
                } else {
                    //图片
                    UploadUtil.uploadFile(SigningUpActivity.this, Url.UPLOADDOCUMENT, new File(fileName), !localMedia.isCompressed(), biConsumer);
                }
            }
        };
    }

    /**
     * An empty url starts a pick: for the contract (isD) the online protocol must be done, and
     * sign contract type "0" shows the first remarks instead of a picker. A non-empty url opens a
     * preview, prefixed with Url.WDPREVIEW unless it contains "http".
     */
    private void openOrPreview(boolean isD, String url, BiConsumer<String> biConsumer) {
        if (TextUtils.isEmpty(url)) {
            if (isD && !"1".equals(model.getFirstStatus())) {
                UIUtil.showInfo(ctx, getString(R.string.please_complete_online_protocol));
                return;
            } else if (isD && "1".equals(model.getFirstStatus()) && "0".equals(model.getSignContractType())) {
                UIUtil.showInfo(ctx, model.getFirstRemarks());
                return;
            }
            UIUtil.showChoiceDialog(getContext(), new String[]{getResources().getString(R.string.upload_pdf), getResources().getString(R.string.upload_photo)}, new OnDialogListener() {
                @Override
                public void onSelect(int position) {
                    // Position 0 opens a file picker limited to PDF files and rejects other
                    // extensions; position 1 opens the gallery for a photo.
                    switch (position) {
                        case 0:
                            //进入文件
                            GalleryUtil.openOtherFile(SigningUpActivity.this, "application/pdf", getCallback(biConsumer, true));
                            break;
                        case 1:
                            //进入相册
                            GalleryUtil.chooseSing(SigningUpActivity.this, getCallback(biConsumer, false));
                            break;
                    }
                }
            });
        } else {
            Intent intent = new Intent(this, HWebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (StringUtil.isNotNullOrEmpty(url) && url.contains("http")) {
                intent.putExtra("URL", url);
            } else {
                intent.putExtra("URL", Url.WDPREVIEW + url);
            }
            startActivity(intent);
        }
    }

    /**
     * The URL goes to the web view unchanged, with no WDPREVIEW prefix.
     */
    private void startWebView(String url) {
        Intent intent = new Intent(this, HWebViewActivity.class);
        intent.putExtra("URL", url);
        startActivity(intent);
    }

    /**
     * EventBus delivers string events here on the main thread; only "CLOSE_ACTIVITY" is handled,
     * and any other string is ignored.
     */
    public void onEventMainThread(String event) {
        switch (event) {
            case "CLOSE_ACTIVITY":
                finish();
                break;
        }
    }

    //限制不能输入空格
    public void limitInput(EditText... editTexts) {
        // Each field gets both the space remover and the newline filter.
        for (EditText editText : editTexts) {
            setEditTextInhibitInputSpace(editText);
            setEditTextInhibitInputSpeChat(editText);
        }
    }

    public static void setEditTextInhibitInputSpace(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence newStr, int start, int before, int count) {
                if (newStr.toString().contains(" ")) {
                    String[] str = newStr.toString().split(" ");
                    StringBuffer str1 = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        str1.append(str[i]);
                    }
                    editText.setText(str1.toString());
                    editText.setSelection(start);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            // Drops the whole insertion if it contains a newline, so pasting "12\n34" inserts
            // nothing; returning null keeps any other input unchanged.
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Pattern pattern = Pattern.compile("\n");
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) return "";
                return null;
            }
        };
        // setFilters replaces any filters the view already had with this single one.
        editText.setFilters(new InputFilter[]{filter});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the online protocol screen. Result 0, which also equals RESULT_CANCELED
        // from a plain back press, refreshes the web config and re-fetches only the protocol
        // fields; result 1 closes this screen, and other results are ignored.
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case 0:
                        WebViewConfig.refreshConfig(ctx, true);
                        getCompanyInfo2(true);
                        break;
                    case 1:
                        finish();
                        break;
                }
                break;
        }
    }


}
