/*
 * Collects a company's details for certification, fills them in from a scanned business licence or
 * a lookup by credit code, and submits them in one form request. The credit-code field's tag holds
 * the last code looked up. Leaving that field, scanning a licence, or submitting with a changed
 * code starts a company lookup, and its string tag (CompanyInfo, CompanyInfo1, CompanyInfo2)
 * decides how getCompanyInfo or the error callbacks update the form. A found company sets role to
 * ROLE_AGENT and locks the company fields, while a missing one sets ROLE_ADMINISTRATOR and shows
 * the licence upload. On submit, agents post at once and other roles get a confirm dialog first;
 * an Integer 3 arriving on the event bus also triggers the submission.
 */
package com.evlenor.tmh;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.util.AppHelper;
import com.android.util.LogUtil;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.HWebViewActivity;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.PCAModel;
import com.evlenor.model.RealNameAuthentic;
import com.evlenor.model.RecommandMsg;
import com.evlenor.model.SearchLoctionModel;
import com.evlenor.model.Signing;
import com.evlenor.model.User;
import com.evlenor.service.GalleryUtil;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.PermissionUtil;
import com.evlenor.service.SoftKeyboardListener;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.net.BiConsumer;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.tmh.net.UploadUtil;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.ChooseAreaDialog;
import com.evlenor.view.ConfirmAgainDialogFragment;
import com.evlenor.view.ExitConfirmDialogFragment;
import com.evlenor.view.KeyBoardEditText;
import com.bumptech.glide.Glide;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;

import wg.lcy.http.APIException;
import wg.lhw.gallery.common.FileUtils;
import wg.lhw.gallery.common.GalleryCallback;
import wg.lhw.gallery.model.LocalMedia;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Implements HttpResult, so lookups made through request report failures to apiError and
 * otherError together with the tag string passed in.
 */
public class CorporateCertificationActivity extends AppCompatActivity implements View.OnClickListener, HttpResult {

    /**
     * Dialog kinds passed to showCustomDialog; each maps to its own fragment tag, dialog_exit or
     * dialog_again, so asking for the same kind again replaces the earlier dialog.
     */
    private final int DIALOG_TYPE_EXIT_CONFIRM = 1;
    private final int DIALOG_TYPE_CONFIRM_AGAIN = 2;
    /**
     * Request code used when allowPermisssion launches the store-location picker; onActivityResult
     * reads the picked location only for this code.
     */
    private static final int STORELOCATION_CODE = 101;
    //默认状态
    private static final int ROLE_DEFAULT = 0;
    //管理员
    private static final int ROLE_ADMINISTRATOR = 1;
    //非管理员
    private static final int ROLE_AGENT = 2;
    /**
     * Static description of onClick, built once in the static initializer and paired with each
     * click to form the join point handed to the aspect.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    /**
     * Starts at ROLE_DEFAULT and is changed only by company lookups: ROLE_AGENT when the company
     * already exists, ROLE_ADMINISTRATOR when it does not or the lookup fails. It decides whether
     * submit skips the confirm dialog, whether business scope is required, and which screen
     * follows a successful submission.
     */
    private int role = ROLE_DEFAULT;
    @Override
    public Context getContext () {
        return this;
    }
    private View own_project_line;
    private View promoter_name_line;
    private EditText et_business_no;
    private EditText et_store_name;
    private TextView et_area;
    private TextView et_location;
    private EditText et_address;
    private KeyBoardEditText et_promoter_tel;
    private EditText et_business_scope;
    private TextView et_own_project;
    private TextView et_promoter_name;
    private LinearLayout promoter_name_ll;
    private LinearLayout own_project_ll;
    private TextView tv_submit;
    private ImageView iv_scan;
    private ImageView iv_licensing;
    private TextView tv_confirm;
    /**
     * Sent as Tel on submission and passed on to the next screen; read once in initData.
     */
    private String phone;
    /**
     * jpg or pdf for a licence uploaded here, the type returned by a company lookup, or empty
     * after a delete; sent as LicensePicType.
     */
    private String LicensePicType;
    /**
     * Server-side path of the licence file, sent as LicensePic. Set by an upload or by a lookup of
     * an existing company, and cleared whenever the upload area is shown again or the image is
     * deleted.
     */
    private String info;
    /**
     * Local path of the last scanned licence picture, used only to preview the scan in
     * iv_licensing.
     */
    private String path;
    private RelativeLayout photoadd_rl;
    private TextView upload_copy_of_business_license;
    private ImageView photoadd;
    private TextView licenseDelete;
    private TextView the_store_has_signed;
    Context ctx = this;
    private View ll_area;
    private View ll_loction;
    /**
     * Province, city and district names sent with the submission; set together from the area
     * dialog, the location picker or a lookup, and cleared together when a scanned code finds no
     * company.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    /**
     * 选取的地址
     */
    private SearchLoctionModel searchLoctionModel;
    private LinearLayout et_promoter_tel_ll;

    private boolean keyBoardShow = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MobileDispatcher.enterActivityLifeCycleMethod(this,"onCreate");
        super.onCreate(savedInstanceState);
        // Applies the language choice and the proxy check before the layout is inflated.
        init();
        setContentView(R.layout.activity_corporate_certification);
        View heardView = this.findViewById(R.id.toolbar);
        TopBarUtil.setTopStyle(this,R.color.white,true);
        initData();
        initViews();
        // Runs after initViews because it needs the EditText fields assigned there.
        limitInput(et_business_no, et_store_name, et_address, et_promoter_tel, et_business_scope);
        MobileDispatcher.insertActivityLifeCycleMethod(this,false,"onCreate");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the store-location picker result is handled; a missing intent or a missing extra
        // leaves the form unchanged.
        if(requestCode==STORELOCATION_CODE){
            if(data!=null) {
                if (data.getSerializableExtra(StoreLocationActivity.DATA) != null) {
                    SearchLoctionModel mdata = (SearchLoctionModel) data.getSerializableExtra(StoreLocationActivity.DATA);
                    if (mdata != null) {
                        // Storing the model here means a later getCompanyInfo, which builds a
                        // model only when none exists, keeps this choice.
                        this.searchLoctionModel = mdata;
                        this.et_location.setText(mdata.getTitle());
                        this.et_address.setText(mdata.getAddress());
                        // The area text is the three names joined with no separator, the same
                        // shape getCompanyInfo and the area dialog write, and the three fields
                        // below are kept in step so the submission matches what is shown.
                        this.et_area.setText(mdata.getProvince() + mdata.getCity() + mdata.getArea());
                        mProvince = mdata.getProvince();
                        mCity = mdata.getCity();
                        mArea = mdata.getArea();

                    }

                }
            }
        }
    }

    private void initData() {
        // A Tel extra wins; the logged-in user's handset number is used only when the extra is
        // missing or empty. With neither, phone stays null.
        phone = getIntent().getStringExtra("Tel");
        if(User.getUser() != null) {
            phone = StringUtil.isNotNullOrEmpty(phone) ? phone : User.getUser().getHandTel();
        }
        LogUtils.i("zzzzzphone="+phone);
    }

    private void init() {
        // Any result other than isZh selects en, so every non-Chinese setting is handled as
        // English.
        if(!UtilTools.isZh(this)){
            UtilTools.selectLanguage(this,"en");
        }else {
            UtilTools.selectLanguage(this,"zh");
        }
        // When a Wi-Fi proxy is detected the user is told, and whichever way the dialog closes,
        // the activity finishes and the app exits.
        if (UtilTools.isWifiProxy(this)) {
            UIUtil.showInfo(this, "此应用暂不支持代理网络", new OnDialogListener() {
                @Override
                public void onConfirmClick() {
                    super.onConfirmClick();
                    CorporateCertificationActivity.this.finish();
                    AppHelper.getInstance().exit();
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    CorporateCertificationActivity.this.finish();
                    AppHelper.getInstance().exit();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the result to PermissionUtil, the same helper allowPermisssion requests
        // through.
        PermissionUtil.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Delivered only between onStart and onStop. CLOSE_ACTIVITY is also posted by this activity
     * after an administrator submission, so that path finishes this screen as well.
     */
    public void onEventMainThread(String event) {
        if ("CLOSE_ACTIVITY".equals(event)) {
            finish();
        }
    }

    /**
     * 1 brings MainTab forward with FLAG_ACTIVITY_SINGLE_TOP; 3 submits the form directly, without
     * running checkParameters again. Other values are ignored.
     */
    public void onEventMainThread(Integer event) {
        if (event == 1) {
            Intent intent = new Intent(this, MainTab.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else if (event == 3) {
            submitBusinessVerificationInfo();
        }
    }

    private void changeAppLanguage(){
        String currLanguageTag = "";
        // Applies the language tag saved under the language preference to the app resources'
        // configuration.
        currLanguageTag = SharedPreferenceUtils.getPrefString(this,"language");
        //更改语言
        Locale myLocale = new Locale(currLanguageTag);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    protected void onStart() {
        MobileDispatcher.enterActivityLifeCycleMethod(this,"onStart");
        super.onStart();
        // Registering here and unregistering in onStop keeps the event handlers from running while
        // the screen is not visible.
        EventBus.getDefault().register(this);
        MobileDispatcher.insertActivityLifeCycleMethod(this,false,"onStart");
    }

    @Override
    protected void onStop() {
        MobileDispatcher.enterActivityLifeCycleMethod(this,"onStop");
        super.onStop();
        // Pairs with the register in onStart; events posted while the screen is stopped do not
        // reach this activity.
        EventBus.getDefault().unregister(this);
        MobileDispatcher.insertActivityLifeCycleMethod(this,false,"onStop");
    }

    private void initViews() {

        findViewById(R.id.iv_return).setOnClickListener(this);
        iv_scan = (ImageView) findViewById(R.id.iv_scan);
        iv_scan.setOnClickListener(this);
        // Tapping the background clears focus from the credit-code and promoter fields, which
        // fires their focus-lost lookups.
        findViewById(R.id.root).setOnClickListener(this);
        et_area = (TextView) findViewById(R.id.et_area);
        findViewById(R.id.iv_promoter_phone).setOnClickListener(this);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        et_location = (TextView) findViewById(R.id.et_location);
        et_business_no = (EditText) findViewById(R.id.et_business_no);
        et_store_name = (EditText) findViewById(R.id.et_store_name);
        et_address = (EditText) findViewById(R.id.et_address);
        et_promoter_tel_ll = (LinearLayout) findViewById(R.id.et_promoter_tel_ll);
        et_promoter_tel = (KeyBoardEditText) findViewById(R.id.et_promoter_tel);
        et_own_project = (TextView) findViewById(R.id.et_own_project);
        et_promoter_name = (TextView) findViewById(R.id.et_promoter_name);
        own_project_ll = (LinearLayout) findViewById(R.id.own_project_ll);
        own_project_line = findViewById(R.id.own_project_line);
        promoter_name_ll = (LinearLayout) findViewById(R.id.promoter_name_ll);
        promoter_name_line = findViewById(R.id.promoter_name_line);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        et_business_scope = (EditText) findViewById(R.id.et_business_scope);
        iv_licensing = (ImageView) findViewById(R.id.iv_licensing);
        upload_copy_of_business_license = findViewById(R.id.upload_copy_of_business_license);
        photoadd_rl = findViewById(R.id.photoadd_rl);
        photoadd = findViewById(R.id.photoadd);
        licenseDelete = findViewById(R.id.license_delete);
        the_store_has_signed = findViewById(R.id.the_store_has_signed);
        photoadd.setOnClickListener(this);
        licenseDelete.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Hiding the keyboard clears the promoter field's focus, which starts the referrer lookup
        // through the focus listener below.
        SoftKeyboardListener.setOnListener(this, new SoftKeyboardListener.onSoftKeyboardListener() {
            @Override
            public void onKeyboardShow() {
            }

            @Override
            public void onKeyboardHidden() {
                et_promoter_tel.clearFocus();
            }
        });

        // Pressing Done also runs the referrer lookup; returning false leaves the default Done
        // handling in place.
        et_promoter_tel.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    getRecommendMsgByTel();
                }
                return false;
            }
        });
        et_promoter_tel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // 失去焦点时的处理逻辑
                    getRecommendMsgByTel();
                }
            }
        });
        // Looks up the company when the credit-code field loses focus with text in it. Leaving the
        // field with the code already in the tag does nothing, while a new code unlocks the
        // company fields and starts a CompanyInfo lookup. ll_area is assigned further down in this
        // method, which works because this listener fires only after initViews returns.
        et_business_no.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && StringUtil.isNotNullOrEmpty(et_business_no)) {
                if (this.et_business_no.getTag() == null) {
                    setFocus(
                            true,
                            et_store_name,
                            et_address,
                            et_business_scope,
                            et_promoter_tel);
                    ll_area.setClickable(true);
                    // Storing the code before the request means a second focus loss with the same
                    // text sends no further lookup.
                    this.et_business_no.setTag(et_business_no.getText().toString());
                    Observable<Signing> companyInfo = getService(Api.class).getCompanyInfo(this.et_business_no.getText().toString());
                    request(companyInfo, true, "CompanyInfo", (result, tag) -> {
                        getCompanyInfo(result,tag);
                    });
                } else {
                    // A changed code also unlocks the location row and drops the chosen location,
                    // since a location taken from the previous company no longer applies.
                    if (!this.et_business_no.getText().toString().equals(et_business_no.getTag().toString())) {
                        setFocus(
                                true,
                                et_store_name,
                                et_address,
                                et_business_scope,
                                et_promoter_tel);
                        ll_area.setClickable(true);
                        ll_loction.setClickable(true);
                        this.searchLoctionModel = null;
                        this.et_business_no.setTag(et_business_no.getText().toString());
                        Observable<Signing> companyInfo = getService(Api.class).getCompanyInfo(this.et_business_no.getText().toString());
                        request(companyInfo, true, "CompanyInfo", (result, tag) -> {
                            getCompanyInfo(result,tag);
                        });

                    }
                }
            }
        });
        ll_area = findViewById(R.id.ll_area);
        ll_area.setOnClickListener(this);
        ll_loction = findViewById(R.id.ll_loction);
        ll_loction.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation through the exit dialog instead of closing at once.
        showCustomDialog(DIALOG_TYPE_EXIT_CONFIRM);
    }

    /**
     * Does the actual click handling once the aspect lets a click through; it is static and takes
     * the activity as a parameter because ClickClosure calls it with the stored state.
     */
    static final void handleClick(CorporateCertificationActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_return:
                activity.showCustomDialog(activity.DIALOG_TYPE_EXIT_CONFIRM);
                return;
            case R.id.iv_scan:
                activity.uploadBusinessLicense();
                return;
            case R.id.license_delete:
                activity.deleteImg(activity.photoadd, activity.licenseDelete);
                return;
            case R.id.ll_area:
                activity.showChooseAreaDialog();
                return;
            case R.id.ll_loction:
                // Without coarse location permission an explanation is shown first and the request
                // follows only on confirm; with it, allowPermisssion opens the picker directly.
                if (!SystemUtils.hasPermission(activity.ctx, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    UIUtil.showInfo(activity.ctx, activity.getResources().getString(R.string.locationRightTips), new OnDialogListener() {
                        public void onConfirmClick() {
                            super.onConfirmClick();
                            activity.allowPermisssion();
                        }

                        public void onCancel() {
                            super.onCancel();
                        }
                    });
                    return;
                } else {
                    activity.allowPermisssion();
                    return;
                }
            case R.id.photoadd:
                // An empty url makes openOrPreview offer the PDF or photo choice; the upload reply
                // goes to info, which stores the file path and type.
                activity.openOrPreview("", (BiConsumer<String>) (result, tag) -> {
                        activity.info(result, tag);
                });
                return;
            case R.id.root:
                activity.et_business_no.clearFocus();
                activity.et_promoter_tel.clearFocus();
                return;
            case R.id.tv_submit:
                // A false result can also mean a lookup was just started for a changed code; that
                // lookup is tagged CompanyInfo2 and submits on its own if the company exists.
                if (activity.checkParameters(true)) {
                    if (activity.role == ROLE_AGENT) {
                        //用户本身不是管理员
                        activity.submitBusinessVerificationInfo();
                    } else {
                        //弹框提示用户
                        activity.showCustomDialog(activity.DIALOG_TYPE_CONFIRM_AGAIN);
                    }
                }
                return;
        }
    }

    @Override
    public void onClick(View view) {
        // The view is reported to the monitoring dispatcher, then packed with a join point into a
        // ClickClosure, and AopClickEvent decides whether handleClick runs.
        List<Object> arrayList = new ArrayList<>();
        arrayList.add(view);
        MobileDispatcher.monitorListener(arrayList, "com/evlenor/tmh/CorporateCertificationActivity", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, view);
        // 点击经由切面处理（过滤多次点击）后再执行handleClick
        AopClickEvent aspectOf = AopClickEvent.aspectOf();
        // The order here is fixed: ClickClosure.run reads the activity, view and join point from
        // indexes 0, 1 and 2.
        Object[] objArr = {this, view, makeJP};
        aspectOf.setClick(new ClickClosure(objArr).linkClosureAndJoinPoint(69648));
    }

    static {
        // Runs once when the class loads, so onClickJoinPoint is set before any click arrives.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CorporateCertificationActivity.java", CorporateCertificationActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.CorporateCertificationActivity", "android.view.View",
                        "view", "", "void"), 397);
    }

    /**
     * Requests coarse location through PermissionUtil and, on grant, opens the store-location
     * picker with STORELOCATION_CODE so onActivityResult receives the choice; a denial is only
     * logged. The six strings are passed on to PermissionUtil as prompt and button texts.
     */
    final void allowPermisssion(){
        PermissionUtil.getInstance().checkAndRequestPermissions(
                (Activity) ctx,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new PermissionUtil.PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        //定位权限
                        StoreLocationActivity.lauchSLActivity(ctx,STORELOCATION_CODE);
                    }

                    @Override
                    public void onPermissionDenied() {
                        LogUtil.i("位置权限拒绝");
                    }
                },
                String.format(ctx.getString(R.string.please_allow_location_permission), ctx.getString(R.string.app_name)),
                ctx.getString(R.string.ok4),
                ctx.getString(R.string.no),
                String.format(ctx.getString(R.string.request_location_permission), ctx.getString(R.string.app_name)),
                ctx.getString(R.string.ok3),
                ctx.getString(R.string.no));
    }

    /**
     * Builds the picker callback that uploads the first chosen file to Url.UPLOADDOCUMENT. In PDF
     * mode the text from the last dot must equal .pdf ignoring case: /sdcard/a.PDF gives .PDF and
     * uploads, while /sdcard/a has no dot and only shows a toast. A null path shows the
     * path-not-exist toast. A file not marked compressed is uploaded with the flag set to true.
     */
    private GalleryCallback getCallback(BiConsumer<String> callback, boolean isPDF) {
        return new GalleryCallback() {
            @Override
            public void callback(List<LocalMedia> data) {
                LocalMedia file = data.get(0);
                LogUtils.i("zzzzzLocalMedia="+file.toString());
                String path = file.getPath();
                if (isPDF) {
                    if (path != null) {
                        int lastIndex = path.lastIndexOf(".");
                        if (lastIndex >= 0) {
                            String type = path.substring(lastIndex);
                            String pdfType = ".pdf";
                            if (pdfType.equalsIgnoreCase(type)) {
                                UploadUtil.uploadFile(CorporateCertificationActivity.this, Url.UPLOADDOCUMENT, new File(path), !file.isCompressed(), callback);
                            } else {
                                UIUtil.showToast(ctx, CorporateCertificationActivity.this.getString(R.string.please_upload_pdf_type_file));
                            }
                        } else {
                            UIUtil.showToast(ctx, CorporateCertificationActivity.this.getString(R.string.please_upload_pdf_type_file));
                        }
                    } else {
                        UIUtil.showToast(ctx, CorporateCertificationActivity.this.getString(R.string.path_not_exist));
                    }
                } else {
                    UploadUtil.uploadFile(CorporateCertificationActivity.this, Url.UPLOADDOCUMENT, new File(path), !file.isCompressed(), callback);
                }
            }
        };
    }

    /**
     * An empty url starts a new upload, with choice 0 opening a PDF picker and choice 1 a single
     * image picker. A non-empty url is previewed in HWebViewActivity, used as is when it contains
     * http and otherwise appended to Url.WDPREVIEW, so abc.pdf becomes Url.WDPREVIEW followed by
     * abc.pdf.
     */
    public void openOrPreview(String url, BiConsumer<String> callback) {//上传附件的网络地址，上传成功后的回调
        if (!StringUtil.isNotNullOrEmpty(url)) {
            UIUtil.showChoiceDialog(getContext(), new String[]{
                    getResources().getString(R.string.upload_pdf),
                    getResources().getString(R.string.upload_photo)
            }, new OnDialogListener() {
                @Override
                public void onSelect(int i) {
                    switch (i) {
                        case 0:
                            GalleryUtil.openOtherFile(CorporateCertificationActivity.this, "application/pdf", getCallback(callback, true));
                            break;
                        case 1:
                            GalleryUtil.chooseSing(CorporateCertificationActivity.this, getCallback(callback, false));
                            break;
                    }
                }
            });
        } else {//预览上传过的附件
            Intent toWebViewIntent = new Intent(this, HWebViewActivity.class);
            toWebViewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (StringUtil.isNotNullOrEmpty(url) && "null".equals(url.toLowerCase())) {
            }
            if (StringUtil.isNotNullOrEmpty(url) && url.contains("http")) {
                toWebViewIntent.putExtra("URL", url);
            } else {
                toWebViewIntent.putExtra("URL", Url.WDPREVIEW + url);
            }
            startActivity(toWebViewIntent);

        }
    }
    //保存数据
    public void info(String forResult,Object tag){
        // Expects the upload reply as JSON with a package object whose info field holds the stored
        // path; a missing package keeps the previous info. The tag is read as the uploaded File: a
        // picture counts as jpg and anything else as pdf.
        LogUtils.i("zzzzzzinfo_tag="+tag.toString());
        LogUtils.i("zzzzzzinfo_result="+forResult);
        JSONObject object = JSON.parseObject(forResult);
        JSONObject jsonPackageObj =JSON.parseObject(object.getString("package"));
        if (jsonPackageObj != null) {
            info = jsonPackageObj.getString("info");
        }
        if (FileUtils.isPicture((File) tag)) {
            LicensePicType = "jpg";
        } else {
            LicensePicType = "pdf";
        }
        // Shows the stored file and reveals the delete button; an empty info leaves the view
        // untouched.
        loadImage(photoadd,info,LicensePicType,licenseDelete);
    }
    /**
     * Looks up the referrer by the promoter phone, tagged NoErrorToast so apiError shows no server
     * message. Each result shows the project and name rows, filling them, or clearing them to
     * empty on a null result; getCompanyInfo and the error handlers hide these rows again.
     */
    public void getRecommendMsgByTel() {
        Observable<RecommandMsg> recommendMsgByTel = getService(Api.class).getRecommendMsgByTel(StringUtil.getEditTextString(et_promoter_tel));
        request(recommendMsgByTel, false, "NoErrorToast", (result, tag) -> {
            own_project_ll.setVisibility(View.VISIBLE);
            own_project_line.setVisibility(View.VISIBLE);
            promoter_name_ll.setVisibility(View.VISIBLE);
            promoter_name_line.setVisibility(View.VISIBLE);
            if (result != null) {
                et_own_project.setText(result.getAreaName());
                et_promoter_name.setText(result.getUserName());
            } else {
                et_own_project.setText("");
                et_promoter_name.setText("");
            }
        });
    }
    /**
     * Does nothing for an empty url. A pdf type shows the bundled pdf icon; an image url
     * containing http is loaded directly and any other is prefixed with Url.WDPREVIEW. The delete
     * button becomes visible whenever something was loaded.
     */
    private void loadImage(ImageView iv,String url ,String type,View deleteBut){
        if(!TextUtils.isEmpty(url)) {
            if("pdf".equals(type)){
                Glide.with(this).load(R.drawable.pdf).into(iv);
            }else {
                if(url.contains("http")) {
                    Glide.with(this).load(url).into(iv);
                }else{
                    Glide.with(this).load(Url.WDPREVIEW+url).into(iv);
                }
            }
            deleteBut.setVisibility(View.VISIBLE);
        }
    }
    /**
     * After confirmation resets the view to the add icon, hides the delete button and clears info
     * and LicensePicType, so the next submission carries no licence.
     */
    private void deleteImg(ImageView Iv,View deleteBut){//通用删除图
        UIUtil.showAskDialog(this, getString(R.string.if_delete), new OnDialogListener() {
            @Override
            public void onConfirmClick() {
                Glide.with(CorporateCertificationActivity.this).load(R.drawable.photoadd).into(Iv);
                deleteBut.setVisibility(View.GONE);
                info = "";
                LicensePicType ="";
            }
        });
    }
    //提交数据
    private void submitBusinessVerificationInfo(){
        // 点击申请参加企业
        UIUtil.showProgressDialog(this, null);
        // Location fields are added only when a location model exists; checkParameters requires
        // one before a submit from the button.
        Map<String, String> params = new HashMap<>();
        if(searchLoctionModel!=null) {
            params.put("Longitude", String.valueOf(searchLoctionModel.getLon()));
            params.put("Latitude", String.valueOf(searchLoctionModel.getLat()));
            params.put("MapID", String.valueOf(searchLoctionModel.getId()));
            params.put("MapAddress", String.valueOf(searchLoctionModel.getTitle()));
        }
        params.put("Tel", phone);
        params.put("CompanyID", et_business_no.getText().toString().trim());
        params.put("RecommendTel", et_promoter_tel.getText().toString());
        params.put("CompanyAddress", et_address.getText().toString());
        params.put("CompanyName", et_store_name.getText().toString());
        params.put("CompanyProvince", mProvince);
        params.put("CompanyCity", mCity);
        params.put("district", mArea);
        params.put("BusinessScope", et_business_scope.getText().toString());
        params.put("FromSource", "APP");
        params.put("LicensePic", info);
        params.put("LicensePicType", LicensePicType);
        // An absent user or user ID is sent as an empty string.
        params.put("UserID", User.getUser() != null && User.getUser().getUserID() != null ? User.getUser().getUserID() : "");
        LogUtils.i("zzzzzzCompanyComfirm_map="+params);
        // UtilTools.getNetMap prepares the params before BGYVolley sends them; the progress dialog
        // opened above is dismissed in both the success and the error listener.
        BGYVolley.startRequest(this, Url.saleInterface_wd + "/CompanyComfirm", UtilTools.getNetMap(this,params,true), new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                LogUtils.i("zzzzzCompanyComfirm=" + result);
                // The user is updated and the next screen opened only when HouseService2.isSuccess
                // accepts the reply; otherwise only the progress dialog is dismissed.
                if (HouseService2.isSuccess(CorporateCertificationActivity.this, result, null)) {
                    User user = User.getUser();
                    if (user != null) {
                        user.setCompanyID(et_business_no.getText().toString().trim());
                        user.setCompanyName(et_store_name.getText().toString().trim());
                        // Saves the user with the new company ID and name under the user
                        // preference key.
                        if (StringUtil.isNotNullOrEmpty(JSON.toJSONString(user))) {
                            SharedPreferenceUtils.setPrefString(ctx, "user", JSON.toJSONString(user));
                        }
                    }
                    Intent intent;
                    if (role == ROLE_ADMINISTRATOR) {//如果是管理员
                        // An administrator is switched to Chinese: the preference is written now,
                        // and the resources are switched in the delayed task below.
                        SharedPreferenceUtils.setPrefString(ctx,"language","zh");//切换语言
                        Gson gson = new Gson();
                        if (StringUtil.isNotNullOrEmpty(HouseService2.getPackage(result))) {
                            try {
                                // The package is parsed as a User whose non-null fields, together
                                // with role A, are merged into the current user 800 ms later; a
                                // parse failure is ignored and the screen still moves on.
                                User _user = JSON.parseObject(HouseService2.getPackage(result), User.class);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        MobileDispatcher.CloudwiseThreadStart();
                                        if (!UtilTools.isZh(ctx)) {
                                            EventBus.getDefault().post("EVENT_REFRESH_LANGUAGE");
                                            UtilTools.selectLanguage(ctx,"zh");
                                        }
                                        User user = User.getUser();
                                        if (user != null) {
                                            user.setRole("A");
                                            if (_user.getApproveStatus() != null) {
                                                user.setApproveStatus(_user.getApproveStatus());
                                            }
                                            if (_user.getJoinStatus() != null) {
                                                user.setJoinStatus(_user.getJoinStatus());
                                            }
                                            if (_user.getCreditLevelValue() != null) {
                                                user.setCreditLevelValue(_user.getCreditLevelValue());
                                            }
                                            if (_user.getCreditLevel() != null) {
                                                user.setCreditLevel(_user.getCreditLevel());
                                            }
                                            if (_user.getHeadImage() != null) {
                                                user.setHeadImage(_user.getHeadImage());
                                            }
                                            if (_user.getCompanyID() != null) {
                                                user.setCompanyID(_user.getCompanyID());
                                            }
                                            if (_user.getCompanyName() != null) {
                                                user.setCompanyName(_user.getCompanyName());
                                            }
                                            if (_user.getCompanyTel() != null) {
                                                user.setCompanyTel(_user.getCompanyTel());
                                            }
                                            if (_user.getCreditPoints() != null) {
                                                user.setCreditPoints(_user.getCreditPoints());
                                            }
                                            if (_user.getIsNewDevice() != null) {
                                                user.setIsNewDevice(_user.getIsNewDevice());
                                            }if (_user.getIsShowPub() != null) {
                                                user.setIsShowPub(_user.getIsShowPub());
                                            }if (_user.getIsTwo() != null) {
                                                user.setIsTwo(_user.getIsTwo());
                                            }if (_user.getPassword() != null) {
                                                user.setPassword(_user.getPassword());
                                            }
                                            SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", JSON.toJSONString(user));
                                        }
                                        // Tells other screens to refresh their lists and login
                                        // state once the merged user is saved.
                                        EventBus.getDefault().post("FHTREFRESHLIST");
                                        EventBus.getDefault().post("FHTLOGINSUCCESS");
                                        MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable","run");
                                    }
                                }, 800);
                            } catch (Exception e) {
                            }
                        }
                        UIUtil.showToast(ctx, getString(R.string.register_success));
                        intent = new Intent(ctx, OnlineProtocolSupplementActivity.class);
                        // This object is filled from the user right away, before the delayed merge
                        // above has run.
                        RealNameAuthentic realNameAuthentic = new RealNameAuthentic();
                        User curUser = User.getUser();
                        if (curUser != null) {
                            realNameAuthentic.setCompanyID(curUser.getCompanyID());
                            realNameAuthentic.setPassword(curUser.getPassword());
                            realNameAuthentic.setTel(curUser.getHandTel());
                            realNameAuthentic.setCstName(curUser.getName());
                            realNameAuthentic.setCardId(curUser.getIDCardNo());
                        }
                        intent.putExtra("RealNameAuthentic", realNameAuthentic);
                        intent.putExtra("FromRegist", "1");
                        // This activity is registered for events while visible, so this post also
                        // finishes it through onEventMainThread.
                        EventBus.getDefault().post("CLOSE_ACTIVITY");
                    } else {
                        // Every role other than administrator, including ROLE_AGENT, goes to the
                        // company detail screen.
                        intent = new Intent(ctx, CompanyDetailActivity.class);
                    }
                    intent.putExtra("Tel", phone);
                    intent.putExtra("CompanyID", et_business_no.getText().toString());
                    // Both targets get the phone, the code as typed and step 2; the saved
                    // CompanyID above is trimmed, this extra is not.
                    intent.putExtra("CurStep", "2");
                    startActivity(intent);
                }
                UIUtil.dismissProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are split by connectivity: no connection gets the no-network message,
                // anything else the generic failure message.
                if (!HouseService2.isNetworkConnected(CorporateCertificationActivity.this)) {
                    UIUtil.showToast(CorporateCertificationActivity.this, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(CorporateCertificationActivity.this, getString(R.string.pub_fail_net));
                }
                UIUtil.dismissProgressDialog();
            }
        });
    }

    //选择区域
    private void showChooseAreaDialog() {
        // Writes the three names joined without a separator, the same shape as onActivityResult
        // and getCompanyInfo, and keeps mProvince, mCity and mArea in step; cancel leaves the area
        // unchanged.
        new ChooseAreaDialog(this, new ChooseAreaDialog.OnDilogDimissListener() {
            @Override
            public void select(PCAModel province, PCAModel city, PCAModel area) {
                et_area.setText(province.getName() + city.getName() + area.getName());
                mProvince = province.getName();
                mCity = city.getName();
                mArea = area.getName();
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * Picks one image, uploads it to Url.Distinguish with the extra field Type=1 and passes the
     * reply to businessLicense; a JSONException there is shown as a network failure toast. The
     * local path is kept so businessLicense can preview the scan.
     */
    private void uploadBusinessLicense() {
        GalleryUtil.chooseSing(this, 0, 0, false, new GalleryCallback() {
            @Override
            public void callback(List<LocalMedia> data) {

                LocalMedia file = data.get(0);
                path = file.getPath();
                UploadUtil.uploadFile(CorporateCertificationActivity.this, Url.Distinguish, new File(file.getPath()), !file.isCompressed(), (result, tag) -> {
                    try {
                        businessLicense(result, tag);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        UIUtil.showToast(CorporateCertificationActivity.this, getString(R.string.pub_fail_net));
                    }
                }, "Type", "1");
            }
        });
    }

    /**
     * Handles the licence recognition reply; only ret 0 is accepted, and a missing ret counts as
     * -1. Each recognised field overwrites its input, or sets it empty when absent. The code goes
     * into the tag as well as the text, so the focus listener and checkParameters treat it as
     * already looked up. A non-empty code then unlocks the fields and starts a CompanyInfo1
     * lookup.
     */
    private void businessLicense(String result, Object tag) throws JSONException{
        LogUtils.i("zzzzbusinessLicense_result="+result);
        org.json.JSONObject object = JSONObjectInjector.JSONObjectInjector(result, "com/evlenor/tmh/CorporateCertificationActivity", "businessLicense");
        if (object.optInt("ret", -1) == 0) {
            org.json.JSONObject msgJObj = object.optJSONObject("package");
            if (msgJObj != null) {
                this.et_business_no.setTag(UtilTools.isNotEmptyString(msgJObj.optString("biz_license_credit_code")) ? msgJObj.optString("biz_license_credit_code"):"");
                this.et_business_no.setText(UtilTools.isNotEmptyString(msgJObj.optString("biz_license_credit_code")) ? msgJObj.optString("biz_license_credit_code"):""); //统一社会信用代码
                this.et_store_name.setText(UtilTools.isNotEmptyString(msgJObj.optString("biz_license_company_name")) ? msgJObj.optString("biz_license_company_name"):""); //企业名称
                this.et_business_scope.setText(UtilTools.isNotEmptyString(msgJObj.optString("biz_license_scope")) ? msgJObj.optString("biz_license_scope"):""); //经营范围
                this.et_address.setText(UtilTools.isNotEmptyString(msgJObj.optString("biz_license_address")) ? msgJObj.optString("biz_license_address"):""); //企业地址
                UIUtil.showToast(getContext(), getString(R.string.check_information)); //请核对信息
                if (!TextUtils.isEmpty(msgJObj.optString("biz_license_credit_code"))) {
                    setFocus(true, et_store_name, et_address, et_business_scope, et_promoter_tel);
                    ll_area.setClickable(true);
                    Observable<Signing> companyInfo = getService(Api.class).getCompanyInfo(msgJObj.optString("biz_license_credit_code"));
                    request(companyInfo, true, "CompanyInfo1", (result1, tag1) -> {
                        // 判断公司信息是否存在
                        getCompanyInfo(result1,tag1);
                    });
                }


            }
            // The scanned picture is previewed and the confirm text shown even when the reply had
            // no package.
            if (!TextUtils.isEmpty(path)) {
                iv_licensing.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.VISIBLE);
                iv_licensing.setImageURI(Uri.parse(path));
            }
        }
    }

    /**
     * Applies a company lookup. A non-null, non-empty Signing means the company exists: the user
     * becomes an agent, the company's licence path and type are reused, and the company fields are
     * filled in. Otherwise the user becomes administrator and the licence upload area is shown,
     * which clears info.
     */
    @SuppressLint("SetTextI18n")
    private void getCompanyInfo(Signing result, Object tag){
        LogUtils.i("zzzzzgetCompanyInfo_result="+result);
        // 判断公司信息是否存在
        if (result != null && !result.isNull()) {
            role = ROLE_AGENT;
            info = result.getLicensePic();
            LicensePicType = result.getLicensePicType();
            // 公司信息自动填充
            et_business_no.setTag(result.getCompanyId());
            et_store_name.setText(result.getCompanyName()); //公司名称
            et_area.setText(result.getProvince() + result.getCity() + result.getDistrict()); //公司所属省市县
            et_location.setText(result.getMapAddress());
            // A location chosen earlier is kept; otherwise one is built from the company's map
            // data. An unparsable longitude or latitude is ignored and leaves the model's
            // defaults.
            if(this.searchLoctionModel == null) {
                this.searchLoctionModel = new SearchLoctionModel();
                this.searchLoctionModel.setTitle(result.getMapAddress());
                try {
                    this.searchLoctionModel.setLon(Double.parseDouble(result.getLongitude()));
                    this.searchLoctionModel.setLat(Double.parseDouble(result.getLatitude()));
                }catch (Exception e){

                }
                this.searchLoctionModel.setProvince(result.getProvince());
                this.searchLoctionModel.setCity(result.getCity());
                this.searchLoctionModel.setId(result.getMapID());
                this.searchLoctionModel.setAddress(result.getAddress());
            }
            // The location row stays locked for an existing company until a different code is
            // entered in the credit-code field.
            ll_loction.setClickable(false);
            mProvince = result.getProvince(); //公司所属省府
            mCity = result.getCity(); //公司所属市
            mArea = result.getDistrict(); //公司所属区
            et_address.setText(result.getAddress()); //公司所在具体地址
            et_business_scope.setText(result.getBusinessScope()); //公司经营范围
            the_store_has_signed.setVisibility(View.VISIBLE);
            tv_submit.setText(getString(R.string.apply_to_join_the_company));
            showView(false, own_project_ll, own_project_line, promoter_name_ll, promoter_name_line);
            // After a licence scan (CompanyInfo1) the scanned fields stay editable; for the other
            // tags, store name, address, scope and area are locked, and the promoter phone is
            // filled and locked when the company already has one.
            if (!"CompanyInfo1".equals(tag.toString())) {
                setFocus(false, et_store_name, et_address, et_business_scope);
                ll_area.setClickable(false);
                // 若存在业务员信息，即自动填充
                if (StringUtil.isNotNullOrEmpty(result.getCompanyRecommendTel())) {
                    this.et_promoter_tel.setText(result.getCompanyRecommendTel());
                    this.et_promoter_tel.setEnabled(false);
                } else {
                    this.et_promoter_tel.setEnabled(true);
                }
            }
            
            if (!TextUtils.isEmpty(path)) {
                iv_licensing.setVisibility(View.VISIBLE);
                iv_licensing.setImageURI(Uri.parse(path));
            } else {
                iv_licensing.setVisibility(View.GONE);
            }
            tv_confirm.setVisibility(View.GONE);
            // A lookup started from submit goes straight on to submission, as the agent role needs
            // no confirm dialog.
            if (("CompanyInfo2").equals(tag)) {
                submitBusinessVerificationInfo();
            }
            // Hiding the upload area keeps the licence info taken from the company record.
            showUploadPhoto(false);
        } else {
            // A null or empty result is handled as a new company.
            role = ROLE_ADMINISTRATOR;
            the_store_has_signed.setVisibility(View.GONE);
            showView(false, own_project_ll, own_project_line, promoter_name_ll, promoter_name_line);
            tv_submit.setText(getString(R.string.ok));
            // 如果显示出上传照片控件就不需要再显示其他控件
            showUploadPhoto(true);
        }
    }

    @Override
    public void apiError(APIException e, Object tag) {
        // Server messages are toasted unless the request was tagged NoErrorToast, as the referrer
        // lookup is.
        if(!TextUtils.isEmpty(e.getErr()) && !"NoErrorToast".equals(tag)) {
            UIUtil.showToast(this, e.getErr());
        }
        // A failed company lookup is handled like a missing company: administrator role, the plain
        // submit text and the upload area. Fields are unlocked only if the store name had been
        // locked. CompanyInfo1 keeps the scanned fields but resets the area to please_choose,
        // CompanyInfo and CompanyInfo2 clear the company fields through setEmpty, and no
        // submission follows.
        if("CompanyInfo"==tag||"CompanyInfo1"==tag||"CompanyInfo2"==tag){
            role = ROLE_ADMINISTRATOR;
            the_store_has_signed.setVisibility(View.GONE);
            tv_submit.setText(getString(R.string.ok));
            showView(false, own_project_ll, own_project_line, promoter_name_ll, promoter_name_line);
            // 如果显示出上传照片控件就不需要再显示其他控件
            showUploadPhoto(true);

            if(!et_store_name.isFocusableInTouchMode()){
                setFocus(
                        true,
                        et_store_name,
                        et_address,
                        et_business_scope,
                        et_promoter_tel);
                ll_area.setClickable(true);
            }

            et_promoter_tel.setEnabled(true);
            if ("CompanyInfo1".equals(tag.toString())) {
                mProvince = "";
                mCity = "";
                mArea = "";
                et_area.setText(getString(R.string.please_choose));
            }
            if (("CompanyInfo").equals(tag.toString())) {
                setEmpty();
            } else if (("CompanyInfo2").equals(tag.toString())) {
                this.setEmpty();
            }
        }

    }

    @Override
    public void otherError(Throwable e, Object tag) {
        // Other failures of a company lookup switch to the new-company layout as well, but leave
        // field contents and focus as they are.
        if("CompanyInfo"==tag||"CompanyInfo1"==tag||"CompanyInfo2"==tag){
            role = ROLE_ADMINISTRATOR;
            the_store_has_signed.setVisibility(View.GONE);
            tv_submit.setText(getString(R.string.ok));
            showView(false, own_project_ll, own_project_line, promoter_name_ll, promoter_name_line);
            // 如果显示出上传照片控件就不需要再显示其他控件
            showUploadPhoto(true);
        }
    }
    /**
     * true shows the upload area with the add icon, hides delete and clears info so no earlier
     * licence is sent; false only hides the area and keeps info.
     */
    public void showUploadPhoto(boolean isShow) {
        if (isShow) {
            upload_copy_of_business_license.setVisibility(View.VISIBLE);
            photoadd_rl.setVisibility(View.VISIBLE);
            photoadd.setImageDrawable(getResources().getDrawable(R.drawable.photoadd));
            licenseDelete.setVisibility(View.GONE);
            info ="";
        } else {
            upload_copy_of_business_license.setVisibility(View.GONE);
            photoadd_rl.setVisibility(View.GONE);
        }
    }
    /**
     * Applies one visibility to every view passed; each call in this class passes false, which
     * gives GONE.
     */
    public void showView(boolean isShow, View... v) {
        for (View view: v) {
            if (isShow) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
    // 设置与企业信息相关的资料为空
    private void setEmpty() {
        // Clears the chosen location and the company inputs and sets the area text to
        // please_choose, which checkParameters reads as no area chosen. mProvince, mCity and mArea
        // keep their values.
        this.searchLoctionModel = null;
        this.et_store_name.setText(""); //企业名称
        this.et_address.setText(""); //企业地址
        this.et_area.setText(getString(R.string.please_choose)); //公司所属省市县
        this.et_location.setText("");
        this.et_promoter_tel.setText(""); //业务员手机号
        this.et_business_scope.setText(""); //业务范围
        iv_licensing.setVisibility(View.GONE);
        tv_confirm.setVisibility(View.GONE);
    }

    /**
     * Sets both focus flags together; apiError checks isFocusableInTouchMode on the store name to
     * tell whether the fields were locked.
     */
    private void setFocus(boolean isEnabled,TextView... textViews){
        for (TextView textView: textViews) {
            textView.setFocusable(isEnabled);
            textView.setFocusableInTouchMode(isEnabled);
        }
    }
    /**
     * 设置editText输入框 是否允许输入空格和特殊符号
     * @param editText
     */
    public void limitInput(EditText... editText){
        for (EditText et:editText) {
            setEditTextInhibitInputSpace(et);
            setEditTextInhibitInputSpeChat(et);
        }
    }
    /**
     * 设置editText输入框 是否允许输入空格
     * @param editText
     */
    public static void setEditTextInhibitInputSpace(EditText editText){
        // Drops an insertion only when it is exactly one space, as when a single space is typed; a
        // pasted a b is inserted whole. Returning null keeps the input unchanged.
        InputFilter filter=new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if(source.equals(" ")){
                    return "";
                }else{
                    return null;
                }

            }
        };
        // Replaces every filter already on the field, so limitInput applies this one first and the
        // newline filter is appended after it.
        editText.setFilters(new InputFilter[]{filter});
    }
    /**
     * 设置editText输入框 是否允许输入特殊字符
     * @param editText
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText){
        InputFilter filter=new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Any insertion containing a newline is discarded whole, so pasting ab, a newline
                // and cd inserts nothing.
                Pattern pattern = Pattern.compile("\n");
                Matcher matcher = pattern.matcher(source.toString());
                if(matcher.find()) {
                    return "";
                }

                return null;
            }
        };
        // Copies the existing filters and adds this one at the end, so the space filter stays in
        // place.
        InputFilter[] oldFilters = editText.getFilters();
        InputFilter[] newFilters = Arrays.copyOf(oldFilters, oldFilters.length + 1);
        newFilters[oldFilters.length] = filter;
        editText.setFilters(newFilters);
    }
    /**
     * Validates the form before submit. When the typed code differs from the last looked-up tag, a
     * new lookup starts and false is returned; with FromSubmit that lookup is tagged CompanyInfo2,
     * so a found company submits on its own. Only a code that matches the tag goes on to the field
     * checks.
     */
    private boolean checkParameters(boolean FromSubmit) {
        if (et_business_no == null || et_store_name == null || et_business_scope == null || et_address == null || et_promoter_tel == null || et_area==null) {
            return false;
        }
        if (TextUtils.isEmpty(et_business_no.getText().toString())) {
            UIUtil.showToast(this, getString(R.string.please_enter_a_unified_social_credit_code));
            return false;
        } else if (!UtilTools.matches( "^[A-Za-z0-9\\s-（）()./]+$", et_business_no.getText().toString())) {
            UIUtil.showToast(this, getString(R.string.wrong_format_of_company_account));
            return false;
        }
        if (!et_business_no.getText().toString().equals(et_business_no.getTag())){
            Log.d("kratos","11111111111111111111");
            setFocus(
                    true,
                    et_store_name,
                    et_address,
                    et_business_scope,
                    et_promoter_tel);
            ll_area.setClickable(true);
            et_business_no.setTag(et_business_no.getText().toString());
            Observable<Signing> companyInfo = getService(Api.class).getCompanyInfo(et_business_no.getText().toString());
            request(companyInfo, true, FromSubmit ? "CompanyInfo2":"", (result, tag) -> {
                getCompanyInfo(result,tag);
            });
            return false;
        }else {
            Log.d("kratos","2222222222222222");

            if (TextUtils.isEmpty(et_store_name.getText().toString())) {
                UIUtil.showToast(this, getString(R.string.please_fill_in) + getString(R.string.store_name));
                return false;
            }
            // Business scope is required for every role except agents, whose scope is filled from
            // the company record.
            if (role != ROLE_AGENT && TextUtils.isEmpty(et_business_scope.getText().toString())) {
                UIUtil.showToast(this, getString(R.string.please_fill_in) + getString(R.string.business_scope));
                return false;
            }
            // A location must exist, either picked on the map or built by a company lookup.
            if(this.searchLoctionModel == null){
                UIUtil.showToast(this, getString(R.string.storeLocationNoempty));
                return false;
            }
            if (TextUtils.isEmpty(this.et_address.getText().toString())) {
                UIUtil.showToast(this, getString(R.string.please_fill_in) + getString(R.string.address));
                return false;
            }
            // The promoter phone is required.
            if (TextUtils.isEmpty(this.et_promoter_tel.getText().toString())) {
                UIUtil.showToast(this, getString(R.string.fill_in_if_has2));
                return false;
            }
            // 判断区域是否填写
            if (getString(R.string.please_choose).equals(et_area.getText().toString())) {
                UIUtil.showToast(this, getString(R.string.please_choose) + getString(R.string.area));
                return false;
            }
            return true;
        }
    }

    // 显示自定义Dialog
    private void showCustomDialog(int type) {
        // Any dialog of the same kind is removed in the same transaction before the new one is
        // shown, and the transaction goes on the back stack, so Back dismisses the dialog first.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = null;
        if(type == DIALOG_TYPE_EXIT_CONFIRM){
            prev = getSupportFragmentManager().findFragmentByTag("dialog_exit");
        }else if(type == DIALOG_TYPE_CONFIRM_AGAIN){
            prev = getSupportFragmentManager().findFragmentByTag("dialog_again");
        }

        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // Create and show the dialog.
        if(type == DIALOG_TYPE_EXIT_CONFIRM){
            ExitConfirmDialogFragment newFragment = ExitConfirmDialogFragment.newInstance();
            newFragment.show(ft, "dialog_exit");
        }else if(type == DIALOG_TYPE_CONFIRM_AGAIN){
            // The confirm dialog receives the values as shown in the form, area text included.
            ConfirmAgainDialogFragment newFragment = ConfirmAgainDialogFragment.newInstance(this.et_business_no.getText().toString(),
                    this.et_store_name.getText().toString(),this.et_area.getText().toString(),this.et_address.getText().toString(),
                    this.et_business_scope.getText().toString(),this.et_promoter_tel.getText().toString());
            newFragment.show(ft, "dialog_again");
        }
    }

    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        return null;
    }

    /**
     * Carries the activity, view and join point from onClick to the aspect; run calls handleClick
     * with them and returns null.
     */
    static class ClickClosure extends AroundClosure {
        public ClickClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            CorporateCertificationActivity.handleClick((CorporateCertificationActivity) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
