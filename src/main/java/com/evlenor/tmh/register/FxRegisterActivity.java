/*
 * Screen for registering with a company account. It binds the layout, reads the phone number
 * passed under PHONE_EXTRA, and attaches four click listeners that share its package-private ctx,
 * binding, phoneNum and model fields. The company search result comes back through
 * onActivityResult into model. An ID card recognised by the server comes back through idCardUpload
 * and fills the name and ID fields. ConfirmClickListener reads all of these when submitting and
 * calls agreePrivacy after success, while initSpannableTV turns two phrases of the agreement text
 * into links.
 */
package com.evlenor.tmh.register;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.util.StringUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.HWebViewActivity;
import com.evlenor.frame.Url;
import com.evlenor.model.FxSCompanyModel;
import com.evlenor.model.IDCardModel;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.CompanyIdSearchActivity;
import com.evlenor.tmh.R;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityFxregisterBinding;
import com.evlenor.utils.SystemUtils;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.util.LogUtils;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class FxRegisterActivity extends BaseToolbarActivity {
    /**
     * Request code shared by CompanyAccountClickListener, Click.search and onActivityResult; all
     * three must use the same value.
     */
    static final int SEARCH_CODE = 1001;
    public static final String PHONE_EXTRA = "phoneNum";
    Context ctx = this;
    /**
     * Starts empty and keeps that value when the intent lacks PHONE_EXTRA.
     */
    String phoneNum = "";
    ActivityFxregisterBinding binding;
    /**
     * Company chosen in CompanyIdSearchActivity; null until a result arrives, and
     * ConfirmClickListener sends an empty companyID while it is null.
     */
    FxSCompanyModel model;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any SEARCH_CODE reply with data is read, and model becomes
        // null if the intent lacks companyData.
        if (requestCode == SEARCH_CODE && data != null) {
            model = (FxSCompanyModel) data.getSerializableExtra("companyData");
            if (model != null) {
                binding.fillInCompanyAccount.setText(model.getCompanyId());
                // Clearing the compound drawables removes the field's icon once a company is
                // shown.
                binding.fillInCompanyAccount.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    @Override
    protected void onView() {
        super.onView();
        // binding must be assigned here before any line below touches its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fxregister);
        initSpannableTV(binding.tmhUserAgreement);
        setTitle(getResources().getString(R.string.fx_regist));
        // The extra is read only when present, so a launch without it leaves phoneNum as the empty
        // string.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().get(PHONE_EXTRA) != null)
                phoneNum = getIntent().getExtras().getString(PHONE_EXTRA);
        }
        // 选择公司账号
        binding.fillInCompanyAccount.setOnClickListener(new CompanyAccountClickListener(this));
        // 扫身份证
        binding.scan.setOnClickListener(new ScanClickListener(this));
        binding.ok.setOnClickListener(new ConfirmClickListener(this));
        binding.login.setOnClickListener(new LoginClickListener(this));
    }

    /**
     * Records the user's acceptance of two protocol codes. A non-empty user ID selects the userId
     * form with name and mobile; without one, the code from UtilTools.getOnlyCode is sent under
     * type deviceId. The reply is only logged and the error listener does nothing, so a failed
     * record never reaches the caller.
     */
    final void agreePrivacy() {
        Map<String, Object> map = new HashMap();
        if (StringUtil.isNotNullOrEmpty(SystemUtils.getUserIdStr()) ) {
            map.put("type", "userId");
            map.put("userId", SystemUtils.getUserIdStr());
            map.put("userName", SystemUtils.getUserNameStr());
            map.put("mobile", SystemUtils.getUserPhoneStr());
        } else {
            map.put("type", "deviceId");
            map.put("userId", UtilTools.getOnlyCode(ctx));
        }
        String [] arryy = new String [2];
        arryy[0] = "FHTMH001";
        arryy[1] = "FHTMH002";
        map.put("protocolCodeList", arryy);
                BGYVolley.startRequest(ctx, Url.saleInterface_wd + "/ProtocolUserRecord", UtilTools.getNetObjectMap(ctx, map, true), (Response.Listener<String>)
                    itm -> {
                        LogUtils.i("ztemp=" + HouseService2.getPackage(itm));
                        LogUtils.i("zzzzzRgScrollList_map=" + map);
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }
            }
        );
    }


    /**
     * Fills the form from an ID card recognition reply. When its package field is non-empty it is
     * parsed into IDCardModel; the ID number always replaces the field, while the name replaces it
     * only when non-empty. A JSONException from the first parse is caught and printed, leaving the
     * form unchanged.
     */
    final void idCardUpload(String result, Object object) {
        LogUtils.i("zzzzzzidCardUpload_result=" + result);
        try {
            if (StringUtil.isNotNullOrEmpty(JSONObjectInjector.JSONObjectInjector(result,"com/evlenor/tmh/register/FxRegisterActivity","idCardUpload").optString("package"))) {
                // The package is read twice: the first parse only checks that it is non-empty, and
                // this fastjson parse maps it onto IDCardModel.
                IDCardModel model = JSON.parseObject(JSON.parseObject(result).getString("package"), IDCardModel.class);
                if (model != null) {
                    binding.pleaseInputIdCard.setText(model.getId_number());
                    if (StringUtil.isNotNullOrEmpty(model.getName()))
                        binding.fillInCustomerName.setText(model.getName());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initSpannableTV(TextView tv) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        final String policy = getString(R.string.PrivacyPolicy_tmh);
        String userPolicy = getString(R.string.UserPolicy);
        String content = getResources().getString(R.string.agree) + getString(R.string.PrivacyPolicy_tmh) + getString(R.string.and) + getString(R.string.UserPolicy);

        int start = content.indexOf(policy);
        int end = start + policy.length();
        int start2 = content.indexOf(userPolicy);
        int end2 = start2 + userPolicy.length();

        builder.append(content);
        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Both links are drawn in sc_red with no underline.
                ds.setColor(ctx.getResources().getColor(R.color.sc_red));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(ctx, HWebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WebViewConfig config = WebViewConfig.getConfig();
                // With no WebViewConfig, an empty URL is passed to HWebViewActivity.
                intent.putExtra("URL", config != null ? config.getPrivacyProtocol() : "");
                intent.putExtra("TITLE", policy);
                ctx.startActivity(intent);
            }
        };
        ClickableSpan userPolicyClick = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ctx.getResources().getColor(R.color.sc_red));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(ctx, HWebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WebViewConfig config = WebViewConfig.getConfig();
                intent.putExtra("URL", config != null ? config.getUserProtocol() : "");
                intent.putExtra("TITLE", userPolicy);
                ctx.startActivity(intent);
            }
        };

        builder.setSpan(privacyPolicy, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(userPolicyClick, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the spans receive clicks, and the transparent highlight stops a
        // coloured flash on tap.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(builder);
        tv.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Offers the same company search as CompanyAccountClickListener, using the activity's
     * startActivityForResult under SEARCH_CODE.
     */
    public class Click {
        public void search(View view) {
            Intent intent = new Intent(ctx, CompanyIdSearchActivity.class);
            startActivityForResult(intent, SEARCH_CODE);
        }
    }
}
