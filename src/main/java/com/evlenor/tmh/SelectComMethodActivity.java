/*
 * Lets the user pick how a commission is settled and previews the amount that will be paid before
 * moving on. onView reads the commission amount and settlement kind from the launching intent,
 * decorates the method label, and applies the no-invoice default through defaultComMethod.
 * Choosing an item in the method dialog rewrites the invoice rows, the computed real amount and
 * the numbered description, and records BillType and BillKind. Clicks pass through the
 * AopClickEvent aspect before onClick_aroundBody0 handles them. The complete button forwards the
 * amounts and an InvoiceModel to a next screen chosen by BillType.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.InvoiceModel;
import com.evlenor.service.RoundBackgroundColorSpan;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.view.SelectComMethodDialog;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Inflater(R.layout.activity_select_commission_method)
public class SelectComMethodActivity extends BaseToolbarActivity {
    /**
     * Static join point describing execution of onClick(View). It is built once in the static
     * initializer and reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Shared "#,##0.00" formatter created in onView, which both the header amount and calRealCom
     * use, so neither may run before onView. For example, 12345.6 formats as 12,345.60.
     */
    private DecimalFormat format;
    /**
     * Raw amount string from the intent, defaulting to "0" when empty. It must parse as a decimal,
     * because both Double.valueOf and BigDecimal read it.
     */
    private String commissionAmount;
    /**
     * Settlement kind from the intent. "常规结佣" changes the label text and the promised number of
     * working days.
     */
    private String JyType;

    @ViewInject(R.id.stay_com)
    private TextView stay_com;
    @ViewInject(R.id.select_com_method)
    private TextView mSelectComMethod;
    @ViewInject(R.id.invoice_type)
    private TextView invoice_type;
    @ViewInject(R.id.invoice_tax_rate)
    private TextView invoice_tax_rate;
    @ViewInject(R.id.real_com)
    private TextView real_com;
    @ViewInject(R.id.description)
    private TextView description;

    /**
     * Created lazily on the first tap and reused afterwards, so its JyType is the value it had at
     * creation.
     */
    private SelectComMethodDialog mSelectComMethodDialog;
    // 发票类型
    private int BillType = 0;
    // 发票种类
    private String BillKind = null;

    static {
        ajc$preClinit();
    }

    /**
     * Fills ajc$tjp_0 with a method-execution descriptor for a public onClick that takes a View
     * named v and returns void.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("SelectComMethodActivity.java", SelectComMethodActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.SelectComMethodActivity", "android.view.View", "v",
                        "", "void"), 77);
    }

    // 点击事件经由 AOP 切面分发
    @OnClick({
            R.id.select_com_method,
            R.id.complete
    })
    public void onClick(View v) {
        // Packs the activity, view and join point into the closure state.
        // SelectComMethodClickClosure.run later calls onClick_aroundBody0 with them, and the
        // closure is handed to the aspect's annotationClick.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        AopClickEvent event = AopClickEvent.aspectOf();
        Object[] state = {this, v, point};
        event.annotationClick(new SelectComMethodClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Click handling reached through the closure rather than called directly. BillType 0 means no
     * invoice, the default, so complete goes straight to SubmitComInfoActivity. Types 2 and 3, set
     * by setAttr, go to InvoiceInfoActivity.
     */
    static final void onClick_aroundBody0(SelectComMethodActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.select_com_method:
                activity.showSelectComDialog(v);
                break;

            case R.id.complete:
                if (activity.BillType == 0) {// 无需发票
                    activity.jump(SubmitComInfoActivity.class);
                } else {
                    activity.jump(InvoiceInfoActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onView() {
        commissionAmount = getIntent().getStringExtra("CommissionAmountString");
        JyType = getIntent().getStringExtra("JyType");
        // An absent or empty extra becomes "0", so the formatting and BigDecimal math below
        // produce ￥0.00 instead of failing on null.
        if (TextUtils.isEmpty(commissionAmount)) {
            commissionAmount = "0";
        }
        format = new DecimalFormat("#,##0.00");
        // Regular settlement replaces the label with the fast no-invoice text. Otherwise the
        // layout's own text is kept and only a spacer is appended before the badge.
        if ("常规结佣".equals(JyType)) {
            mSelectComMethod.setText("快速结佣(无需发票)，15个工作日  ");
        } else {
            mSelectComMethod.append("  ");
        }
        // The promo badge is appended after the label, shrunk to 70% size and drawn in white on a
        // red rounded background across its full length.
        SpannableString promoteText = new SpannableString(getString(R.string.promote));
        promoteText.setSpan(new RelativeSizeSpan(0.7f), 0, promoteText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        promoteText.setSpan(new RoundBackgroundColorSpan(getResources().getColor(R.color.old_red), Color.WHITE), 0, promoteText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSelectComMethod.append(promoteText);
        // For example, "1234.5" displays as ￥1,234.50. This text is later forwarded as ToBeCom and
        // copied into real_com for the special-invoice option.
        stay_com.setText("￥" + format.format(Double.valueOf(commissionAmount)));
        // Applies the 90% no-invoice preset so the screen is consistent before any dialog choice.
        defaultComMethod();
    }

    private void showSelectComDialog(View v) {
        if (mSelectComMethodDialog == null) {
            mSelectComMethodDialog = new SelectComMethodDialog(v.getContext(), JyType);
            // The tapped item's own label replaces the method text, then the item's id picks the
            // settlement preset.
            mSelectComMethodDialog.setOnItemClickListener((view, item1, position) -> {
                mSelectComMethod.setText(((TextView) view).getText());
                switch (view.getId()) {
                    case R.id.fast:
                        // Electronic tax-exempt invoice: kind "0", BillType 3, pays 93%, and
                        // promises 45 working days for regular settlement or 10 otherwise.
                        setAttr("电子普通", "免税", "0", 3);
                        calRealCom("93");
                        setDescription("需要提供免税增值税普通发票；根据《关于小规模纳税人免征增值税等征收管理事项的公告》要求，增值税小规模纳税人适用3%征收率应税销售收入免征增值税的，应按规定开具免税普通发票【即电子普票税率填写为免税或 0%】。该公告自2022年4月1日起施行，纳税义务发生时间在2022年4月1日至12月31日的，可适用免税政策；合同履约过程中，以履约期限内的最新税收政策为准。", "93", "电子发票需要<font color='#ff293c'>截图上传</font>，不支持上传PDF；", "常规结佣".equals(JyType) ? "45" : "10");
                        break;

                    case R.id.ordinary:
                        // The special invoice pays 100%, so the displayed total is copied as-is
                        // instead of being computed by calRealCom. It uses kind "1", BillType 2
                        // and 45 days.
                        real_com.setText(stay_com.getText());
                        setAttr("专用", "6%", "1", 2);
                        setDescription("需提供6%增值税专用发票；", "100", "提供纸质发票，需要<font color='#ff293c'>拍照上传</font>并<font color='#ff293c'>快递</font>给示例地产，发票邮寄方式仅限<font color='#ff293c'>顺丰或EMS</font>；", "45");
                        break;

                    case R.id.extreme_speed:
                        // Picking no invoice returns to the same state as on entering the screen.
                        defaultComMethod();
                        break;
                }
            });
        }
        mSelectComMethodDialog.show();
    }

    // 默认快速结佣
    private void defaultComMethod() {
        if (invoice_type.getVisibility() == View.VISIBLE) {
            invoice_type.setVisibility(View.GONE);
            invoice_tax_rate.setVisibility(View.GONE);
        }
        // Clearing BillKind and setting BillType to 0 makes jump send no invoice and makes
        // complete go to SubmitComInfoActivity. The promised time is 15 days for regular
        // settlement and 2 otherwise.
        BillKind = null;
        BillType = 0;
        calRealCom("90");
        setDescription("无需提供发票，一步完成结佣申请；", "90", null, "常规结佣".equals(JyType) ? "15" : "2");
    }

    // 设置发票相关属性
    private void setAttr(String type, String taxRate, String kind, int businessType) {
        // The invoice rows are shown again whenever an invoice option follows the no-invoice
        // default. The type text is marked red inside "增值税…发票".
        if (invoice_type.getVisibility() == View.GONE) {
            invoice_type.setVisibility(View.VISIBLE);
            invoice_tax_rate.setVisibility(View.VISIBLE);
        }
        invoice_tax_rate.setText(taxRate);
        String htmlStr = "增值税" + "<font color='#ff293c'>" + type + "</font>" + "发票";
        invoice_type.setText(Html.fromHtml(htmlStr));
        BillKind = kind;
        BillType = businessType;
    }

    // 实际结佣计算
    private void calRealCom(String showPercent) {
        // BigDecimal keeps amount × 0.01 × percent exact before converting to double for display.
        // For example, "1000" with "93" gives 930, shown as ￥930.00.
        double realComDouble = new BigDecimal(commissionAmount).multiply(new BigDecimal("0.01")).multiply(new BigDecimal(showPercent)).doubleValue();
        real_com.setText("￥" + format.format(realComDouble));
        // The suffix uses discount notation, so 90 is shown as 9 while other values stay
        // unchanged, e.g. "(佣金总额9折扣)".
        if ("90".equals(showPercent)) {
            showPercent = "9";
        }
        real_com.append(Html.fromHtml("<font color='#607176'>" + "(佣金总额" + showPercent + "折扣)" + "</font>"));
    }

    // 流程描述
    private void setDescription(String BillMode, String percent, String sendBill, String endTime) {
        // setText clears the old steps before the rest is appended. With sendBill present the
        // arrival step is numbered 4; without it, 3. The HTML fragments only add red highlighting.
        description.setText("1、");
        description.append(BillMode + "\n");
        String htmlStr = "2、实际结算佣金为佣金总额的" + "<font color='#ff293c'>" + percent + "%" + "</font>" + "；";
        description.append(Html.fromHtml(htmlStr));
        description.append("\n");
        int index = 3;
        if (!TextUtils.isEmpty(sendBill)) {
            description.append("3、");
            description.append(Html.fromHtml(sendBill));
            index = 4;
            description.append("\n");
        }
        description.append(String.valueOf(index));
        htmlStr = "、提交申请后，佣金预计" + "<font color='#ff293c'>" + endTime + "个</font>工作日内到账；";
        description.append(Html.fromHtml(htmlStr));
        description.append("\n");
    }

    // 跳转
    private void jump(Class targetActivity) {
        // Forwards the raw amount, the invoice choice as a JSON InvoiceModel carrying this
        // screen's RecordId extra, and both displayed amount texts. onClick_aroundBody0 picks the
        // target.
        Intent intent = new Intent(SelectComMethodActivity.this, targetActivity);
        intent.putExtra("CommissionAmountString", commissionAmount);
        intent.putExtra("InvoiceModel", JSON.toJSONString(new InvoiceModel(BillType, BillKind, getIntent().getStringExtra("RecordId"))));
        intent.putExtra("ToBeCom", stay_com.getText());
        intent.putExtra("RealCom", real_com.getText().toString());
        intent.putExtra("JyType", JyType);
        startActivity(intent);
    }
}
