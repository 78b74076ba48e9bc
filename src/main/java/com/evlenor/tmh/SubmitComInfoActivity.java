/*
 * Shows a commission settlement summary and submits it. onView parses the invoice from the intent,
 * loads the company bank account and fills amounts, settlement mode, invoice rows and numbered
 * notes; setComMode returns the working-day count that setRemarks repeats. The three bank fields
 * are overwritten by the company lookup or by the PaymentAccActivity result, whichever arrives
 * last. Clicks pass through an aspect before performClick runs, and submitting confirms the bank
 * details, then uploads the invoice, broadcasts a refresh and opens the success screen.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.util.UIUtil;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.InvoiceModel;
import com.evlenor.model.User;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.fragment.PaymentAccActivity;
import com.evlenor.tmh.net.RetrofitRequest;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.view.MailAddrDialog;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Inflater(R.layout.activity_confirm_commission_information)
public class SubmitComInfoActivity extends BaseToolbarActivity {

    @ViewInject(R.id.to_be_settled_commission)
    private TextView to_be_settled_commission;// 待结佣金额
    @ViewInject(R.id.real_settled_commission)
    private TextView real_settled_commission;// 实际结佣金额
    @ViewInject(R.id.bank_number)
    private TextView bank_number;// 银行卡号
    @ViewInject(R.id.commission_mode)
    private TextView commission_mode;// 结佣模式
    @ViewInject(R.id.invoice_tax_rate)
    private TextView invoice_tax_rate;// 发票税率
    @ViewInject(R.id.invoice_kind)
    private TextView invoice_kind;// 发票种类
    @ViewInject(R.id.description)
    private TextView description;// 结佣说明

    /**
     * Parsed from the "InvoiceModel" JSON extra; its bill type drives setComMode, its bill kind
     * drives setRemarks, and it is posted whole as the upload body.
     */
    private InvoiceModel mModel;// 实体
    /**
     * Null until the company lookup or PaymentAccActivity supplies it, and sent as is with the
     * bank confirmation; the same holds for DepositBank.
     */
    private String AccountName;//银行卡户名
    private String DepositBank;//开户行
    /**
     * Compared with "常规结佣" to choose modes and day counts, and forwarded to the success screen.
     */
    private String JyType;//结佣类型

    @Override
    protected void onView() {
        Intent mIntent = getIntent();
        mModel = JSON.parseObject(mIntent.getStringExtra("InvoiceModel"), InvoiceModel.class);
        User user = User.getUser();
        if (user != null) {
            // The id must be on the model before it is uploaded as the request body; without a
            // logged-in user it stays as parsed.
            mModel.setUserId(user.getUserID());
        }
        JyType = mIntent.getStringExtra("JyType");

        //获取银行卡信息
        if (user != null) request(getService(Api.class).getCompanyInfo(user.getCompanyID()), true, null
                , (signing, e) -> {
                    // Groups the number by four characters, e.g. "12345678901" becomes "1234 5678
                    // 901"; submit strips the spaces again.
                    bank_number.setText(signing.getAccountNumber().replaceAll("(.{4})", "$1 "));
                    AccountName = signing.getAccountName();
                    DepositBank = signing.getDepositBank();
                });
        to_be_settled_commission.setText(mIntent.getStringExtra("ToBeCom"));

        String realComStr = mIntent.getStringExtra("RealCom");
        if (!TextUtils.isEmpty(realComStr)) {
            // Text from the bracket on is grayed, e.g. "500(x)" has the bracket at 3, so "(x)" is
            // colored; without a bracket the text is plain, and an empty extra leaves the view
            // untouched.
            int i = realComStr.indexOf("(");
            if (i != -1) {
                SpannableString spanString = new SpannableString(realComStr);
                ForegroundColorSpan span = new ForegroundColorSpan(0xff607176);
                spanString.setSpan(span, i, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                real_settled_commission.setText(spanString);
            } else {
                real_settled_commission.setText(realComStr);
            }
        }
        // setComMode must run first because it returns the day count the notes repeat.
        setRemarks(setComMode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 908, sent by the modify button, with data replaces the
        // bank details; the number is shown as returned, without regrouping.
        if (data != null && requestCode == 908 && resultCode == 908) {
            bank_number.setText(data.getStringExtra("AccountCardNumber"));
            AccountName = data.getStringExtra("AccountName");
            DepositBank = data.getStringExtra("DepositBank");
        }
    }

    /**
     * Built once at class load; each click pairs it with the current activity and view.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SubmitComInfoActivity.java", SubmitComInfoActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.SubmitComInfoActivity", "android.view.View", "v", "", "void"), 105);
    }

    @OnClick({R.id.modify, R.id.submit})
    public void onClick(final View view) {
        AopClickEvent aspectOf = AopClickEvent.aspectOf();
        // The closure holds activity, view and join point; performClick runs only through the
        // closure's run when the aspect proceeds.
        ProceedingJoinPoint linkClosureAndJoinPoint = new SubmitComInfoClickClosure(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648);
        aspectOf.annotationClick(linkClosureAndJoinPoint);
    }

    static final void performClick(SubmitComInfoActivity submitComInfoActivity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.modify:
                Intent inen = new Intent(submitComInfoActivity, PaymentAccActivity.class);
                // The number is passed as displayed, grouping spaces included.
                inen.putExtra("AccountNumber", submitComInfoActivity.bank_number.getText().toString());
                inen.putExtra("AccountName", submitComInfoActivity.AccountName);
                inen.putExtra("DepositBank", submitComInfoActivity.DepositBank);
                submitComInfoActivity.startActivityForResult(inen, 908);
                //修改银行卡
                break;
            case R.id.submit:// 提交开票
                // Bank details are confirmed first, with spaces removed; the callback then chains
                // uploadInvoice, so the invoice is sent only after this request answers.
                RetrofitRequest.post(submitComInfoActivity, "ComfirmBankInfo", true, null, String.class, (String t, Object o) -> {submitComInfoActivity.uploadInvoice(t,o);}
                        , "AccountNumber",submitComInfoActivity.bank_number.getText().toString().replaceAll(" ",""),
                        "AccountName",submitComInfoActivity.AccountName,
                        "DepositBank",submitComInfoActivity.DepositBank,
                        "RecordId",submitComInfoActivity.mModel.getRecordId());
                break;
        }
    }

    /**
     * 上传发票接口
     */
    private void uploadInvoice(String t, Object e) {
        RetrofitRequest.postByBody(this, "ComfirmUploadBill", true, null, String.class, mModel
                , (s, o) -> {
                    EventBus.getDefault().post("Commission_Refresh");
                    UIUtil.showToast(getContext(), "上传发票成功！");
                    Intent intent = new Intent(getContext(), ApplyInvoiceSuccessActivity.class);
                    intent.putExtra("BillType", mModel.getBillType());
                    intent.putExtra("JyType",JyType);
                    startActivity(intent);
                    finish();
                });
    }

    /**
     * 根据发票种类设置结佣模式和发票种类
     */
    private String setComMode() {
        // Returned day count: bill type 0 gives 15 with "常规结佣" and 2 otherwise, type 3 gives 45 or
        // 10, and any other type gives 45.
        String day = "2";
        String comMode = "";

        if (mModel.getBillType() == 0) {
            if ("常规结佣".equals(JyType)) {
                day = "15";
            } else {
                day = "2";
            }
            comMode = "常规结佣".equals(JyType) ? "快速结佣，" : "极速结佣，";
            comMode += "<font color='#ff293c'>" + day + "个</font>工作日";
        } else {
            // Tax rate and invoice kind rows appear only for nonzero bill types.
            invoice_tax_rate.setVisibility(View.VISIBLE);
            invoice_kind.setVisibility(View.VISIBLE);
            if (mModel.getBillType() == 3) {// 电子发票
                invoice_kind.setText(R.string.electronic_invoice2);
                day = "常规结佣".equals(JyType) ? "45" : "10";
                comMode = "常规结佣".equals(JyType) ? "普通结佣（电子发票），<font color='#ff293c'>45个</font>" : "快速结佣，<font color='#ff293c'>10个</font>";
                comMode += "工作日";
                invoice_tax_rate.setText(Html.fromHtml("<font color='#ff293c'>免税</font>增值税<font color='#ff293c'>电子普通</font>发票"));
            } else {// 纸质发票
                day = "45";
                invoice_kind.setText(R.string.paper_invoice);
                // Paper invoices show 3% for bill type 1 and 6% for every other paper type.
                invoice_tax_rate.setText(Html.fromHtml("<font color='#ff293c'>" + (mModel.getBillType() != 1 ? 6 : 3) + "%</font>，增值税<font color='#ff293c'>专用</font>发票"));

                String billType = "普通结佣";// 结佣模式
                billType += "常规结佣".equals(JyType) ? "（纸质发票）" : "";
                billType += "，<font color='#ff293c'>" + day + "个</font>工作日";
                comMode = billType;
            }
        }
        commission_mode.setText(Html.fromHtml(comMode));

        return day;
    }

    /**
     * 设置提交须知
     */
    private void setRemarks(String day) {
        // The link movement method lets the clickable span receive taps; the transparent highlight
        // avoids a colored block on press.
        description.setMovementMethod(LinkMovementMethod.getInstance());
        description.setHighlightColor(Color.TRANSPARENT);
        description.setText("1、");
        // With a bill kind, the mail instruction is item 1 and the payment note item 2, so the
        // contact line becomes 3; otherwise it is 2.
        int num = 2;
        if (!TextUtils.isEmpty(mModel.getBillKind())) {
            description.append("请将纸质版发票发快递给示例企业后，再提交结佣申请，");
            SpannableString sPhoneNumber = new SpannableString("查看发票寄送地址");
            sPhoneNumber.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    new MailAddrDialog(getContext()).show();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.blue2));
                    ds.setUnderlineText(true);
                }
            }, 0, sPhoneNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            description.append(sPhoneNumber);
            description.append(";\n2、");
            ++num;
        }
        description.append("提交结佣申请后，如资料审核无误，佣金将在" + day + "个工作日内到账；\n");
        description.append(num + "、如有任何疑问，可于上班时间联系示例平台运营客服热线（12300000000）进行咨询。");
    }
}
