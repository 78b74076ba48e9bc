/*
 * Shows and edits a company's payment collection account (account number, holder name and bank) in
 * two modes chosen by isShow. In view mode, ifShowView loads company signing data through
 * getBankInfo and shows it masked in read-only fields. Tapping a pencil icon or a field switches
 * to edit mode, which loads the stored receivables record through getReceivablesList and unlocks
 * the fields unless that record is under review. Both loads end in an overloaded bank method that
 * fills the fields, and submit sends the edited record with status -1 for save or 0 for submit.
 * Clicks pass through the AopClickEvent aspect before the switch in onClick_aroundBody0 runs, and
 * back() steps from edit mode to view mode before it closes the screen.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.util.LogUtil;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.CollectionInfoModel;
import com.evlenor.model.Signing;
import com.evlenor.model.User;
import com.evlenor.service.GalleryUtil;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.net.UploadUtil;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.AppBar;
import com.evlenor.view.MyHEditText;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wg.lcy.http.APIException;
import wg.lhw.gallery.common.GalleryCallback;
import wg.lhw.gallery.model.BankModel;
import wg.lhw.gallery.model.LocalMedia;

//收款信息管理  审核中不可修改，数据填写 保存 提交
@ContentView(R.layout.activity_collect_info_manage)
public class CollectionManagementActivity extends BaseToolbarActivity {
    /**
     * Static description of onClick, filled by ajc$preClinit during class initialisation, so it
     * exists before any click builds a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CollectionManagementActivity.java", CollectionManagementActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.CollectionManagementActivity", "android.view.View",
                        "v", "", "void"), 225);
    }


    @ViewInject(R.id.v_app_bar)
    private AppBar appBar;
    @ViewInject(R.id.payment_account)
    private MyHEditText account;
    @ViewInject(R.id.payment_name)
    private MyHEditText name;
    @ViewInject(R.id.deposit_bank)
    private MyHEditText bankName;


    @ViewInject(R.id.save)
    private TextView save;
    @ViewInject(R.id.ok)
    private TextView ok;
    @ViewInject(R.id.close)
    private ImageButton close;
    @ViewInject(R.id.scan)
    private ImageView scan;
    @ViewInject(R.id.payment_account_iv)
    private ImageView payment_account_iv;
    @ViewInject(R.id.payment_name_iv)
    private ImageView payment_name_iv;
    @ViewInject(R.id.deposit_bank_iv)
    private ImageView deposit_bank_iv;
    @ViewInject(R.id.state_tips)
    private TextView tip;


    private Signing mSigning;
    private CollectionInfoModel mCollectionInfoModel;

    @Override
    protected void setContentView() {
        // xUtils inject sets the layout from @ContentView, fills the @ViewInject fields and binds
        // the @OnClick method, so the view fields are null until this runs.
        ViewUtils.inject(this);
    }

    @Override
    protected boolean isInsertToolBar() {
        return false;
    }

    @Override
    protected void onView() {
        appBar.setTitleColor(0xFF333333);
        appBar.setBackButtonColor(0xFF666666);
        // Starts in view mode because isShow is initially true, and that also sends the first
        // company info request.
        ifShowView(isShow);
        // Only the account field gets the space and newline filters; the name and bank fields
        // accept any input.
        limitInput(account);
        // The toolbar back arrow goes through back(), so it behaves like the system back key.
        appBar.setOnBackClickListener(new Runnable() {
            @Override
            public void run() {
                MobileDispatcher.CloudwiseThreadStart();
                back();
                MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
            }
        });
    }

    //展示界面配置
    boolean isShow = true;

    /**
     * Switches the whole screen between view mode (true) and edit mode (false) and starts the
     * matching request, so each call also refetches data. View mode hides close, save, ok, scan
     * and the tip, shows the pencil icons and locks the three fields. Edit mode does the reverse
     * and clears the tip until the loaded status fills it.
     */
    final void ifShowView(boolean isShow) {

        if (isShow) {
            appBar.setTitle(getString(R.string.collection_management));
            getBankInfo();
            close.setVisibility(View.GONE);
            save.setVisibility(View.GONE);
            ok.setVisibility(View.GONE);
            scan.setVisibility(View.INVISIBLE);
            tip.setVisibility(View.GONE);

            payment_account_iv.setVisibility(View.VISIBLE);
            payment_name_iv.setVisibility(View.VISIBLE);
            deposit_bank_iv.setVisibility(View.VISIBLE);
            focus(false, account, name, bankName);

        } else {
            appBar.setTitle(getString(R.string.modify_collection_information));
            getReceivablesList();
            close.setVisibility(View.VISIBLE);
            save.setVisibility(View.VISIBLE);
            ok.setVisibility(View.VISIBLE);
            scan.setVisibility(View.VISIBLE);
            tip.setVisibility(View.VISIBLE);
            tip.setText("");

            payment_account_iv.setVisibility(View.INVISIBLE);
            payment_name_iv.setVisibility(View.INVISIBLE);
            deposit_bank_iv.setVisibility(View.INVISIBLE);

            // Unlocking leaves the FocusClickListener that locking attached, but that listener
            // acts only while isShow is true, so a tap in edit mode just edits the field.
            focus(true, account, name, bankName);

        }

    }

    /**
     * Adds both filters to each given EditText; with no arguments it does nothing.
     */
    public void limitInput(EditText... editTexts) {
        //禁止输入空格和换行
        for (EditText e : editTexts) {
            CollectionManagementActivity.setEditTextInhibitInputSpace(e);
            CollectionManagementActivity.setEditTextInhibitInputSpeChat(e);
        }
    }

    /**
     * Strips spaces as they are typed or pasted: any change that leaves a space replaces the text
     * with the same text with every space removed, e.g. "12 34" becomes "1234".
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }

                    // Setting the text calls onTextChanged again, but the new text holds no space,
                    // so the check fails and the recursion stops there.
                    editText.setText(str1);
                    // Puts the cursor at the start offset of the change that brought in the space.
                    editText.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Rejects any inserted chunk that contains a newline by dropping the whole chunk, e.g. pasting
     * "12\n34" inserts nothing. Input without a newline passes unchanged, because returning null
     * keeps the source.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                Pattern emoji = Pattern.compile("\n");
                Matcher emojiMatcher = emoji.matcher(source.toString());
                if (emojiMatcher.find()) {

                    return "";
                }
                return null;
            }
        };
        // setFilters replaces the field's filter array rather than adding to it, so a filter set
        // earlier on this EditText is dropped.
        editText.setFilters(new InputFilter[]{filter});
    }


    /**
     * Handles the addOrUpdateReceivables callback by its second value. "0" shows the submit toast
     * and leaves edit mode through back(). Any other value, null included, counts as a save: it
     * shows the save toast and reloads the record, so the status buttons refresh.
     */
    private void completeData(String content, Object result) {

        if ("0".equals(result)) {
            UIUtil.showToast(MyApplication.ctx, getString(R.string.submit_success));
            back();
        } else {
            UIUtil.showToast(MyApplication.ctx, getString(R.string.save_success));
            getReceivablesList();
        }


    }

    /**
     * The request tag arrives as result. The "submit" tag only adds a log line, and in both cases
     * the server's error text is shown when it is not empty.
     */
    @Override
    public void apiError(APIException apie, Object result) {
        String s = apie.getErr();
        if ("submit".equals(result)) {
            LogUtils.i("zzzzzapiError_colle_submit");
        }
        if (!TextUtils.isEmpty(s)) {
            UIUtil.showToast(getContext(), s);
        }
    }

    /**
     * Click handling that runs when the aspect invokes the closure. Save submits with status -1
     * and ok with 0. The code button sends only when time is 60, which means no countdown is
     * running. A pencil icon enters edit mode only from view mode.
     */
    static final void onClick_aroundBody0(CollectionManagementActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.close:
                activity.finish();
                break;
            case R.id.save:
                activity.submit("-1");
                break;
            case R.id.ok:
                activity.submit("0");
                break;
            case R.id.scan:

                activity.uploadBank();
                break;
            case R.id.get_verification_code:
                if (activity.time == 60) {
                    activity.sendCode();
                }
                break;
            case R.id.payment_account_iv:
            case R.id.payment_name_iv:
            case R.id.deposit_bank_iv:
                if (activity.isShow) {
                    activity.isShow = false;
                    activity.ifShowView(activity.isShow);
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.close, R.id.save, R.id.ok, R.id.scan, R.id.get_verification_code,
            R.id.payment_account_iv, R.id.payment_name_iv, R.id.deposit_bank_iv})
    public void onClick(View v) {
        // Wraps this, the view and a join point built from ajc$tjp_0 into a closure and hands it
        // to AopClickEvent.annotationClick. The switch in onClick_aroundBody0 runs only if the
        // aspect calls the closure's run.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        AopClickEvent event = AopClickEvent.aspectOf();
        Object[] os = {this, v, point};
        event.annotationClick(new CollectionManagementActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
    }

    //通过识别银行卡获取信息
    private void uploadBank() {
        // Lets the user pick one image and uploads it to the Distinguish endpoint with the extra
        // pair Type and 3, passing the negation of isCompressed as the flag. The reply text goes
        // to bank3.
        GalleryUtil.chooseSing(this, 0, 0, false, new GalleryCallback() {
            @Override
            public void callback(List<LocalMedia> res) {
                LocalMedia lm = res.get(0);
                UploadUtil.uploadFile(CollectionManagementActivity.this, Url.Distinguish, new File(lm.getPath()), !lm.isCompressed(),
                        (e, f) -> bank3(e, f), "Type", "3");
            }
        });
    }

    //银行卡识别
    private void bank3(String e, Object f) {
        // Ignores an empty reply. Otherwise it reads the "package" string of the JSON reply and
        // parses that string as a BankModel.
        if (StringUtil.isNotNullOrEmpty(e)) {
            BankModel m = JSON.parseObject(JSON.parseObject(e).getString("package"), BankModel.class);
            // The fields are filled only when a card number was recognised, so a failed read
            // leaves the current input untouched.
            if (!TextUtils.isEmpty(m.getCard_number())) {
                //银行卡
                String card_number = m.getCard_number().replace(" ", "");
                account.setText(card_number);
                account.setSelection(card_number.length());
                //银行卡持有人 收款姓名
                name.setText(m.getHolder_name());
                name.setSelection(name.length());
                //银行名称 收款银行
                bankName.setText(m.getIssuer());
                bankName.setSelection(bankName.length());

            }
        }


    }

    //发送验证码
    private void sendCode() {
        // Sends the current user's phone number to RegistSendcode. Only a reply that
        // HouseService2.isSuccess accepts starts the countdown, by posting message 0 to handler.
        Map<String, String> map = new HashMap<>();
        map.put("HandTel", User.getUser().getHandTel());
        BGYVolley.startRequest(ctx, Url.saleInterface_wd + "/RegistSendcode",
                UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {

                    @Override
                    public void onResponse(String s) {

                        LogUtil.i("zzzzzRegistSendcode_r=" + s);
                        LogUtil.i("zzzzzRegistSendcode_p=" + HouseService2.getPackage(s));
                        if (HouseService2.isSuccess(ctx, s, null)) {
                            handler.sendEmptyMessage(0);
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError e) {

                        // A failed request shows no_network when the device is offline and the
                        // generic pub_fail_net message otherwise.
                        if (!HouseService2.isNetworkConnected(ctx)) {
                            UIUtil.showToast(ctx, getString(R.string.no_network));

                        } else {
                            UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                        }

                    }
                });
    }

    //获取收款信息 ，包含审核流程
    private void getReceivablesList() {
        // Loads the stored receivables record for the user's company, or for an empty id when no
        // user is logged in. A null reply is replaced by an empty model, so submit has a model to
        // copy from after this reply, while bank still gets the raw null and takes the Add path.
        request(getService(Api.class).getReceivablesList(User.getUser() != null ? User.getUser().getCompanyID() : ""), true, null, (getReceivables, r0bj) ->
        {
            if (getReceivables == null) {
                mCollectionInfoModel = new CollectionInfoModel();
            } else {
                mCollectionInfoModel = getReceivables;
            }
            bank(getReceivables, r0bj);
        });

    }

    //获取收款信息 ，获取主体信息  银行卡信息
    private void getBankInfo() {
        // The lambda's Signing parameter selects the bank(Signing, Object) overload for the
        // company data.
        request(getService(Api.class).getCompanyInfo(User.getUser().getCompanyID()), true, null, (getSigning, r0bj) ->
                bank(getSigning, r0bj));
    }

    /**
     * Request body reused by each submit; the form values overwrite its fields every time.
     */
    private CollectionInfoModel model;

    //提交修改
    private void submit(String statue) {
        // Copies the three fields and the current user into model, plus action, approver, approve
        // date and id from mCollectionInfoModel, which getReceivablesList must have set first.
        // statue is "-1" for save and "0" for submit.
        if (model == null) {
            model = new CollectionInfoModel();
        }
        model.setAccountNumber(StringUtil.getEditTextString(account));
        model.setAccountName(StringUtil.getEditTextString(name));
        model.setDepositBank(StringUtil.getEditTextString(bankName));
        model.setCompanyId(User.getUser() != null ? User.getUser().getCompanyID() : "");
        model.setCreatedBy(User.getUser() != null ? User.getUser().getName() : "");

        // The action is "Add" or "Update" as set by bank(CollectionInfoModel), and the loaded
        // record's id is sent with it.
        model.setAction(mCollectionInfoModel.getAction());
        model.setApproveMan(mCollectionInfoModel.getApproveMan());
        model.setApproveDate(mCollectionInfoModel.getApproveDate());
        model.setId(mCollectionInfoModel.getId());
        // status:1已审核 0未审核  -1：修改从未提交状态
        model.setStatus(statue);

        request(getService(Api.class).addOrUpdateReceivables(model), true, "submit", (addOrUpdateReceivables, r0bj) ->

                completeData(addOrUpdateReceivables, r0bj));
    }

    //根据银行卡和主体信息 获取信息
    private void bank(Signing signing, Object r0bj) {
        // Fills the fields from company signing data. Scan visibility stands in for the mode: when
        // scan is visible the raw values are shown, and otherwise they are masked.
        mSigning = signing;
        if (StringUtil.isNotNullOrEmpty(signing.getAccountNumber())) {  //如果银行卡号信息，则直接回写到布局上
            if (scan.getVisibility() == View.VISIBLE) {
                account.setText(signing.getAccountNumber());
            } else {
                try {
                    // Masks the number by passing start 6 and end length minus 4, e.g. 6 and 12
                    // for 16 digits. If hideInfo throws, hideIdCardNum masks the number instead.
                    account.setText(SystemUtils.hideInfo(signing.getAccountNumber(), 6, signing.getAccountNumber().length() - 4));
                } catch (Exception e) {
                    account.setText(SystemUtils.hideIdCardNum(signing.getAccountNumber()));
                }

            }

            account.setSelection(signing.getAccountNumber().length());
        }
        if (StringUtil.isNotNullOrEmpty(signing.getAccountName())) { //如果有account，直接放回馈信息
            String _name = signing.getAccountName().trim();
            if (scan.getVisibility() == View.VISIBLE) {
                name.setText(_name);
            } else {
                // Names longer than two characters pass an end of length minus 1, e.g. 1 and 3 for
                // four characters. Shorter names pass the length itself, e.g. 1 and 2 for two
                // characters.
                if (_name.length() > 2) {
                    name.setText(SystemUtils.hideInfo(signing.getAccountName(), 1, _name.length() - 1));
                } else {
                    name.setText(SystemUtils.hideInfo(signing.getAccountName(), 1, _name.length()));
                }

            }
            name.setSelection(name.length());
        }
        if (StringUtil.isNotNullOrEmpty(signing.getDepositBank())) {
            bankName.setText(signing.getDepositBank());
            bankName.setSelection(signing.getDepositBank().length());
        }
        // In edit mode no status record sets the buttons on this path, so ok and save are enabled
        // here.
        if (!isShow) {
            ok.setText(R.string.ok);
            ok.setEnabled(true);
            save.setEnabled(true);
        }
    }

    /**
     * Fills the fields from the stored record. A null record means none exists yet, so company
     * data is loaded to prefill the form and the action becomes "Add"; this relies on the caller
     * having already assigned mCollectionInfoModel. Otherwise the action is "Update" and the
     * record's values are shown unmasked.
     */
    private void bank(CollectionInfoModel collectionInfoModel, Object r0bj) {
        if (collectionInfoModel == null) {
            getBankInfo();
            mCollectionInfoModel.setAction("Add");
        } else {
            mCollectionInfoModel.setAction("Update");
            if (StringUtil.isNotNullOrEmpty(mCollectionInfoModel.getAccountNumber())) {
                account.setText(mCollectionInfoModel.getAccountNumber());
                account.setSelection(mCollectionInfoModel.getAccountNumber().length());
            }
            if (!TextUtils.isEmpty(mCollectionInfoModel.getAccountName())) {
                name.setText(mCollectionInfoModel.getAccountName());
                name.setSelection(mCollectionInfoModel.getAccountName().length());
            }
            if (!TextUtils.isEmpty(mCollectionInfoModel.getDepositBank())) {
                bankName.setText(mCollectionInfoModel.getDepositBank());
                bankName.setSelection(mCollectionInfoModel.getDepositBank().length());
            }
            // status:1已审核 0未审核  -1：修改从未提交状态
            switch (collectionInfoModel.getStatus()) {
                case "1":
                    ok.setText(R.string.has_audit);
                    ok.setEnabled(true);
                    save.setEnabled(true);
                    tip.setText(getString(R.string.reviewed_and_can_be_modified));
                    break;
                case "0":
                    ok.setText(R.string.in_auditing);
                    ok.setEnabled(false);
                    save.setVisibility(View.GONE);
                    tip.setText(getString(R.string.submitted_and_cannot_be_modified));
                    focus(false, account, name, bankName);
                    scan.setVisibility(View.INVISIBLE);
                    break;
                case "-1":
                    ok.setText(R.string.ok);
                    ok.setEnabled(true);
                    save.setEnabled(true);
                    if (!TextUtils.isEmpty(mCollectionInfoModel.getRemarks())) {
                        tip.setText(mCollectionInfoModel.getRemarks());
                    }
                    break;
            }

        }
    }

    //设置可操作或者不可操作
    private void focus(boolean a, TextView... tvs) {
        // Sets both focus flags on each view. When locking, it also adds a FocusClickListener, so
        // a tap on a read-only field can enter edit mode.
        for (TextView tv : tvs) {
            tv.setFocusable(a);
            tv.setFocusableInTouchMode(a);
            if (!a) {
                tv.setOnClickListener(new FocusClickListener(this));

            }
        }
    }

    /**
     * Countdown seconds for the code button. 60 means idle, and onClick sends a code only then.
     */
    private int time = 60;

    private Context ctx = this;
    /**
     * Created with the activity, so it uses the looper of the thread that builds it. Each message
     * 0 lowers time by one, shows it as e.g. "59s" and reposts itself a second later. Once time
     * reaches 1, the next message resets it to 60 and restores the label, so the button stays
     * blocked for about a minute.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (time != 1 && time > 0) {
                    time--;
                    get_verification_code.setText(time + "s");
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    time = 60;
                    get_verification_code.setText(getString(R.string.get_verification_code));
                }

            }
        }
    };

    @ViewInject(R.id.get_verification_code)
    private TextView get_verification_code;
    @ViewInject(R.id.please_enter_the_verification_code)
    private MyHEditText code;
    @ViewInject(R.id.please_enter_the_verification_code)
    private HEditText please_enter_the_verification_code;
    @ViewInject(R.id.please_enter_the_verification_code_layout)
    private TextView please_enter_the_verification_code_layout;

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * View mode closes the screen. Edit mode returns to view mode, which reloads the company data
     * and masks it again.
     */
    public void back() {
        if (isShow) {
            finish();
        } else {
            isShow = true;
            ifShowView(isShow);
        }

    }
}
