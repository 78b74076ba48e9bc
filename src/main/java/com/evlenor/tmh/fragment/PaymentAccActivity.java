/*
 * Lets the user enter or confirm a payee bank account, prefilled from the launching intent, and
 * saves it for the current user's company. Taps on next and scan go to the AopClickEvent aspect
 * with a closure that calls onClick_aroundBody0, which dispatches to next or uploadBank. next
 * checks the fields, loads the company's receivables record to choose Add or Update, submits it,
 * then returns the values through setResult. uploadBank sends a photo for recognition, and bank
 * fills the fields from the reply.
 */
package com.evlenor.tmh.fragment;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.util.UIUtil;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.Constant;
import com.evlenor.frame.Url;
import com.evlenor.model.CollectionInfoModel;
import com.evlenor.model.Response;
import com.evlenor.model.User;
import com.evlenor.service.GalleryUtil;
import com.evlenor.tmh.R;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.net.UploadUtil;
import com.evlenor.tmh.net.service.Api;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wg.lcy.http.APIException;
import wg.lhw.gallery.common.GalleryCallback;
import wg.lhw.gallery.model.BankModel;
import wg.lhw.gallery.model.LocalMedia;

@Inflater(R.layout.fragment_payment_account)
public class PaymentAccActivity extends BaseToolbarActivity {
    // onClick 的切点信息，供 AopClickEvent 切面使用
    private static JoinPoint.StaticPart onClickStaticPart;

    @ViewInject(R.id.edit_account)
    private EditText edit_account;
    @ViewInject(R.id.edit_name)
    private TextView edit_name;

    @ViewInject(R.id.edit_bank)
    private TextView edit_bank;
    @ViewInject(R.id.description)
    private TextView description;

    static {
        initStaticParts();
    }

    /**
     * Describes onClick as a method-execution join point; it is built once at class load, and
     * onClick reuses it for every tap.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("PaymentAccActivity.java", PaymentAccActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.fragment.PaymentAccActivity", "android.view.View",
                        "v", "", "void"), 92);
    }

    @Override
    public void onView() {
        setTitle(R.string.payment_account);
        Intent intent = getIntent();
        String account = intent.getStringExtra("AccountNumber");
        if (!TextUtils.isEmpty(account)) {
            // Prefilled numbers may be grouped with spaces, so "6222 0212" becomes "62220212" and
            // the field holds only digits.
            String replace = account.replaceAll(" ", "");
            edit_account.setText(replace);
        }
        edit_account.setSelection(edit_account.length());
        edit_name.setText(intent.getStringExtra("AccountName"));
        edit_bank.setText(intent.getStringExtra("DepositBank"));
        // Only the reminder line and its newline are scaled to 1.17 times; the exclusive span does
        // not grow, so the text appended below keeps its normal size.
        SpannableString spanString = new SpannableString(getString(R.string.reminder) + "\n");
        spanString.setSpan(new RelativeSizeSpan(1.17f), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        description.setText(spanString);
        description.append(getString(R.string.reminder_make_collections));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Posts CLOSE_UPLOAD_INVOICE before closing; every menu item is reported as
                // handled, including ones this switch ignores.
                EventBus.getDefault().post(Constant.CLOSE_UPLOAD_INVOICE);
                finish();
                break;
        }
        return true;
    }

    @Override
    public void apiError(APIException ex, Object tag) {
        String err = ex.getErr();
        if (!TextUtils.isEmpty(err))
            UIUtil.showToast(getContext(), err);
    }

    /**
     * Holds the real click handling, which runs only when the closure built in onClick is run.
     */
    static final void onClick_aroundBody0(PaymentAccActivity activity, View view, JoinPoint point) {
        int id = view.getId();
        switch (id) {
            case R.id.next:
                activity.next();
                break;
            case R.id.scan:
                activity.uploadBank();
                break;
        }
    }

    // 点击经 AopClickEvent 切面处理后再执行 onClick_aroundBody0
    @OnClick({R.id.next, R.id.scan})
    public void onClick(View view) {
        // The closure reads the activity, view and join point from this array in exactly this
        // order.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
        AopClickEvent event = AopClickEvent.aspectOf();
        Object[] args = {this, view, point};
        event.annotationClick(new PaymentAccClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    private void next() {
        // Checks the fields in screen order and shows the hint of the first empty one as the
        // message, so one problem is reported per tap.
        if (TextUtils.isEmpty(edit_account.getText()))
            UIUtil.showToast(this, edit_account.getHint().toString());
        else if (TextUtils.isEmpty(edit_name.getText()))
            UIUtil.showToast(this, edit_name.getHint().toString());
        else if (TextUtils.isEmpty(edit_bank.getText()))
            UIUtil.showToast(this, edit_bank.getHint().toString());
        else {
            User user = User.getUser();
            Api service = getService(Api.class);
            // A null result means no record exists, so a new model is marked Add; otherwise the
            // fetched model is reused as Update with its fields overwritten.
            request(service.getReceivablesList(user.getCompanyID()), true, null, (data, tag) -> {
                CollectionInfoModel model = data;
                if (data == null) {//进行添加新数据
                    model = new CollectionInfoModel();
                    model.setAction("Add");
                } else {
                    model.setAction("Update");
                }
                model.setCreatedBy(user.getName());
                model.setCompanyId(user.getCompanyID());
                model.setAccountNumber(edit_account.getText().toString().replaceAll(" ", ""));
                model.setAccountName(edit_name.getText());
                model.setDepositBank(edit_bank.getText());
                model.setStatus("0");
                Api service2 = getService(Api.class);
                // The save is sent only from inside the first callback, once Add or Update is
                // known; its result is ignored and any success closes the screen.
                request(service2.addOrUpdateReceivables(model), true, "submit", (result, tag2) -> {
                    modifySuccess();
                });
            });
        }
    }

    private void modifySuccess() {
        Intent intent = new Intent();
        // Regroups the digits by four for display: "1234567890" becomes "1234 5678 90", and a
        // length that is a multiple of four ends with a space.
        intent.putExtra("AccountCardNumber", edit_account.getText().toString().replaceAll("(.{4})", "$1 "));
        intent.putExtra("AccountName", edit_name.getText().toString());
        intent.putExtra("DepositBank", edit_bank.getText().toString());
        // The caller receives result code 908 together with these three extras.
        setResult(908, intent);
        finish();
    }

    /**
     * 上传银行卡
     */
    private void uploadBank() {
        GalleryUtil.chooseSing(this, 0, 0, false, new GalleryCallback() {
            @Override
            public void callback(List<LocalMedia> selectList) {
                LocalMedia media = selectList.get(0);
                File file = new File(media.getPath());
                Object[] params = {"Type", "3"};
                // Uses only the first selected image and passes whether it is not already
                // compressed; the reply text goes to bank.
                UploadUtil.uploadFile(PaymentAccActivity.this, Url.Distinguish, file, !media.isCompressed(), (result, tag2) -> {
                    bank(result);
                }, params);
            }
        });
    }

    /**
     * 识别银行卡信息
     */
    private void bank(String result) {
        // An empty reply shows nothing; a reply with no card number, or one that fails to parse,
        // shows the failure toast.
        if (!TextUtils.isEmpty(result)) {
            try {
                Response allf = JSON.parseObject(result, Response.class);
                boolean isOK = false;
                if (!TextUtils.isEmpty(allf.getPackage())) {//银行卡
                    BankModel model = JSON.parseObject(allf.getPackage(), BankModel.class);
                    // The card number is required, while holder name and issuer replace the
                    // current text only when present.
                    if (!TextUtils.isEmpty(model.getCard_number())) {
                        String number = model.getCard_number();
                        edit_account.setText(number);
                        edit_account.setSelection(number.length());
                        if (!TextUtils.isEmpty(model.getHolder_name())) {
                            edit_name.setText(model.getHolder_name());
                        }
                        if (!TextUtils.isEmpty(model.getIssuer())) {
                            edit_bank.setText(model.getIssuer());
                        }
                        isOK = true;
                    }
                }
                if (!isOK)
                    UIUtil.showToast(getApplicationContext(), "银行卡识别失败！");
            } catch (Exception ex) {
                UIUtil.showToast(getApplicationContext(), "银行卡识别失败！");
            }
        }
    }
}
