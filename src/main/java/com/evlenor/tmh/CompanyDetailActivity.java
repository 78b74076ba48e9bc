/*
 * Shows a company's details and lets the current user act on it according to role and join status.
 * onCreate binds the layout and registers with EventBus. It then sets up role-dependent views
 * through init, resolves a company id, and fetches the company record, which showInfoAboutCompany
 * writes into the views. A single save button carries four possible actions, and Click.ok picks
 * one by comparing the button's current label with string resources, so the label init sets
 * decides what a tap does. The cancel-application and leave-company flows rewrite the user JSON
 * stored under "user" in preferences, so later screens see the new state.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.FindCompany;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityCompanyDetailBinding;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.view.TitleContentDialog;
import com.lidroid.xutils.util.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class CompanyDetailActivity extends BaseToolbarActivity {
    /**
     * Assigned once in onCreate before any other use; every view read and write in this class goes
     * through it.
     */
    ActivityCompanyDetailBinding binding;
    private String companyId;
    /**
     * Taken from the intent when the caller passes one; otherwise built from the server reply, so
     * it stays null until that reply arrives.
     */
    private FindCompany companyInfo;//公司详情
    /**
     * Set only in the response handler; a status code other than 0, 1 or -1 leaves it null and the
     * status view empty.
     */
    private String status;
    private Context ctx = this;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_company_detail);
        // Layout click bindings call into this object, so it must be set before the screen can
        // receive taps.
        binding.setClick(new Click());
        // Undone in onDestroy; onEventMainThread only receives the close request while registered.
        EventBus.getDefault().register(this);
        // init reads views from binding, so it must run after setContentView.
        init();
        LogUtils.i("zzzzzuser000=" + SharedPreferenceUtils.getPrefString(ctx, "user"));
        companyInfo = (FindCompany) getIntent().getSerializableExtra("CompanyInfo");
        companyId = getIntent().getStringExtra("CompanyID");
        // A passed FindCompany wins over the plain "CompanyID" extra, overwriting it when both are
        // present.
        if (companyInfo != null)
            companyId = companyInfo.getCompanyId();
        // Fallback order when no id arrived: the logged-in user's company id, then the "companyId"
        // preference. That value may still be empty, and the request is sent anyway.
        if (!StringUtil.isNotNullOrEmpty(companyId)) {
            if (User.getUser() != null && UtilTools.isNotEmptyString(User.getUser().getCompanyID()))
                companyId = User.getUser().getCompanyID();
            else
                companyId = SharedPreferenceUtils.getPrefString(ctx, "companyId");
        }
        // The callback updates the screen only when json is non-null, so on failure the views keep
        // what init set.
        request(getService(Api.class).getCompanyInfo(companyId), true, null, (json, error) -> {
            if (json != null) {
                // A passed-in FindCompany is kept as it is; in that case only the status text
                // comes from this reply.
                if (companyInfo == null) {
                    companyInfo = new FindCompany();
                    companyInfo.setCompanyName(json.getCompanyName());//公司名称
                    companyInfo.setCompanyId(json.getCompanyId());//公司编号(营业执照)
                    companyInfo.setCompanyAddress(json.getAddress());//地址
                    // Province and city are concatenated with no separator, so province "X" and
                    // city "Y" show as "XY".
                    companyInfo.setCompanyArea(json.getProvince() + json.getCity());
                    companyInfo.setName(json.getName());//店长
                    companyInfo.setIsViewCommission(json.getIsViewCommission());
                }
                // Status 0 means awaiting final review and 1 means approved. For -1, a non-empty
                // remark means rejected and an empty remark means signing information was never
                // submitted.
                switch (json.getStatus()) {//签约审核状态
                    case 0:
                        status = "待终审";
                        break;
                    case 1:
                        status = "终审通过";
                        break;
                    case -1:
                        if (StringUtil.isNotNullOrEmpty(json.getRemarks()))
                            status = "终审不通过";
                        else {
                            status = "未提交签约信息";
                        }
                        break;
                }
                LogUtils.i("zzzzgetIsViewCommission=" + json.getIsViewCommission());
                // Runs after status is set, so the status view gets this reply's value.
                showInfoAboutCompany();

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //展示公司信息
    public void showInfoAboutCompany() {
        // Requires companyInfo to be non-null; the response handler guarantees that before
        // calling.
        binding.storeNameTv.setText(companyInfo.getCompanyName());
        binding.businessLicenseTv.setText(companyInfo.getCompanyId());
        binding.areaTv.setText(companyInfo.getCompanyArea());
        binding.addressTv.setText(companyInfo.getCompanyAddress());
        binding.storeStatusTv.setText(status);
        binding.managerTv.setText(companyInfo.getName());
        // Exactly one of the two radio buttons ends up checked, mirroring the flag; ok later sends
        // can's state when saving.
        if (companyInfo.isIsViewCommission()) {
            binding.can.setChecked(true);
            binding.canNot.setChecked(false);
        } else {
            binding.can.setChecked(false);
            binding.canNot.setChecked(true);
        }
    }

    //按角色设置按钮和信息的展示
    public void init() {
        // Role "A" gets the full store info and a save-permissions button. Role "B" gets a
        // leave-company button unless the isFx preference is "1". No user, or any other role, gets
        // the join-application branch.
        if (User.getUser() != null && ("A".equals(User.getUser().getRole())|| "B".equals(User.getUser().getRole()))) {//管理 (查看公司信息界面)
            if (User.getUser() != null) {
                if ("A".equals(User.getUser().getRole())) {
                    roleChangeTvVisible(View.VISIBLE);
                    binding.setAuthorityForLookCommission.setText(getString(R.string.set_authority_for_look_commission));
                    binding.setAuthorityForLookCommission.setVisibility(View.VISIBLE);
                    binding.save.setVisibility(View.VISIBLE);
                    binding.save.setText(getString(R.string.save));
                } else {
                    roleChangeTvVisible(View.GONE);
                    binding.setAuthorityForLookCommission.setVisibility(View.GONE);
                    // When isFx is "1", the save button's visibility and text stay as the layout
                    // defines them.
                    if (!"1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))) {
                        binding.save.setVisibility(View.VISIBLE);
                        binding.save.setText(getString(R.string.exitCompany));
                    }
                }
            }
        } else {//C 普通成员 (申请界面)
            roleChangeTvVisible(View.GONE);
            binding.save.setVisibility(View.VISIBLE);
            binding.setAuthorityForLookCommission.setVisibility(View.VISIBLE);
            binding.setAuthorityForLookCommission.setText(getString(R.string.admission_to_store_is_require_to_review));
            LogUtils.i("zzzzzgetJoinStatus1=" + (User.getUser() != null ? User.getUser().getJoinStatus() : null));
            if (User.getUser() != null) {
                // Null or "0" means not yet applied, "1" means a pending application that can be
                // withdrawn, and "2" means already joined, so the hint and button are hidden.
                // Other values keep the layout's label.
                if (User.getUser().getJoinStatus() == null || "0".equals(User.getUser().getJoinStatus())) {
                    binding.save.setText(getString(R.string.apply_to_join_the_company));
                } else if ("1".equals(User.getUser().getJoinStatus())) {
                    binding.save.setText(getString(R.string.want_to_cancel_application));
                } else if ("2".equals(User.getUser().getJoinStatus())) {//加入公司
                    binding.setAuthorityForLookCommission.setVisibility(View.GONE);
                    binding.save.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows or hides the store-info, license, status and commission-permission rows with their
     * divider lines as a group; init shows them only for role "A".
     */
    public void roleChangeTvVisible(int visable) {
        binding.storeInfo.setVisibility(visable);
        binding.line2.setVisibility(visable);
        binding.businessLicense.setVisibility(visable);
        binding.businessLicenseTv.setVisibility(visable);
        binding.line6.setVisibility(visable);
        binding.storeStatus.setVisibility(visable);
        binding.storeStatusTv.setVisibility(visable);
        binding.line7.setVisibility(visable);
        binding.brokerAuthority.setVisibility(visable);
        binding.seeBuildingCommission.setVisibility(visable);
        binding.rg.setVisibility(visable);
    }

    public class Click {
        public void finish(View view) {
            CompanyDetailActivity.this.finish();
        }

        public void ok(View view) {//申请/取消申请加入公司/保存权限/退出公司
            // Branch chosen by label text, so changing any of these four strings or the labels
            // init sets changes which action runs.
            if (getString(R.string.want_to_cancel_application).equals(binding.save.getText().toString())) {//已经申请后可以取消申请  取消申请则状态回到没申请状态
                // The callback does not inspect json or error. It resets join status to "0", saves
                // the user JSON, shows a success toast, and returns result code 100 with the
                // launching intent.
                request(getService(Api.class).cancleJoinCompany(companyInfo.getCompanyId(), User.getUser() != null ? User.getUser().getHandTel() : ""), false, null, (json, error) -> {
                    User user = User.getUser();
                    if (user != null) {
                        user.setJoinStatus("0");
                        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", JSON.toJSONString(user));
                    }
                    UIUtil.showToast(getContext(), getString(R.string.pub_success_hand));
                    Intent intent1 = getIntent();
                    setResult(100, intent1);
                    CompanyDetailActivity.this.finish();
                });
            } else if (getString(R.string.apply_to_join_the_company).equals(binding.save.getText().toString())) {//申请加入公司
                Intent intent = new Intent(CompanyDetailActivity.this, ApplyJoinCompanyActivity.class);
                // The key here is "CompanyId", which differs in case from the "CompanyID" extra
                // this screen reads.
                intent.putExtra("CompanyId", companyInfo.getCompanyId());
                startActivity(intent);
            } else if (getString(R.string.save).equals(binding.save.getText().toString())) {
                //保存修改权限
                request(getService(Api.class).setIsViewCommission(companyInfo.getCompanyId(), binding.can.isChecked()), false, null, (s, e) -> {
                    // Runs on any callback, after sending can's checked state as the new
                    // commission-visibility flag.
                    UIUtil.showToast(getContext(), getString(R.string.save_success));
                    CompanyDetailActivity.this.finish();
                });
            } else if (getString(R.string.exitCompany).equals(binding.save.getText().toString())) {
                // The leave request is sent only from this dialog's okButton; cancel just
                // dismisses it.
                TitleContentDialog dialog = new TitleContentDialog(ctx, ctx.getResources().getString(R.string.tips),
                        ctx.getResources().getString(R.string.confirmExitCopany),ctx.getResources().getString(R.string.confirm),
                        ctx.getResources().getString(R.string.cancel), new TitleContentDialog.DiaClickListener() {
                    @Override
                    public void okButton(TitleContentDialog dialog) {
                        String userId = "";
                        if (User.getUser() != null) {
                            userId = User.getUser().getUserID();
                        }
                        // With no user id, nothing is sent and no feedback is shown.
                        if (StringUtil.isNotNullOrEmpty(userId)) {
                            Map<String, String> fmap = new HashMap<>();
                            fmap.put("UserId", userId);
                            String url = "";
                            // The base URL depends on the isFx preference, and "/LeaveFx" is
                            // appended below.
                            if ("1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))) {
                                url = Url.saleInterface;
                            } else {
                                url = Url.saleInterface_wd;
                            }
                            // The form carries only UserId and is passed through
                            // UtilTools.getNetMap before sending.
                            BGYVolley.startRequest(ctx, url + "/LeaveFx", UtilTools.getNetMap(ctx, fmap, true), new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    // On success the user becomes role "C" with join status "0"
                                    // and is saved before the notice appears, so stored state is
                                    // already updated if the app closes at the dialog.
                                    if (HouseService2.isSuccessForDialog(ctx, response, "")) {
                                        //退出成功后用户的审核状态置为0(未加入公司状态) 角色设置为C(置业顾问角色)
                                        User.getUser().setJoinStatus("0");
                                        User.getUser().setRole("C");
                                        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", JSON.toJSONString(User.getUser()));

                                        // The notice has an empty cancel label; its ok logs the
                                        // user out and closes this screen.
                                        TitleContentDialog dialog = new TitleContentDialog(ctx, ctx.getResources().getString(R.string.tips),
                                                ctx.getResources().getString(R.string.exitCompanyContent),ctx.getResources().getString(R.string.confirm),
                                                "", new TitleContentDialog.DiaClickListener() {
                                            @Override
                                            public void okButton(TitleContentDialog dialog) {
                                                User.logout();
                                                CompanyDetailActivity.this.finish();
                                            }

                                            @Override
                                            public void cancelButton(TitleContentDialog dialog) {

                                            }
                                        }, false, true);
                                        dialog.show();
                                        // Made non-cancelable so the only way past the notice is
                                        // ok, which performs the logout.
                                        dialog.setCancelable(false);
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Separates a missing connection from a failed request so the
                                    // toast names the likely cause.
                                    if (!HouseService2.isNetworkConnected(ctx))
                                        UIUtil.showToast(ctx, getString(R.string.no_network));
                                    else
                                        UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                                }
                            });
                        }
                    }

                    @Override
                    public void cancelButton(TitleContentDialog dialog) {
                        dialog.dismiss();
                    }
                }, true, true);
                dialog.show();
                // Unlike the notice after leaving, this confirmation can be dismissed with back.
                dialog.setCancelable(true);
            }
        }
    }

    /**
     * EventBus delivers String events here on the main thread; only "CLOSE_ACTIVITY" closes the
     * screen, and other strings are ignored.
     */
    public void onEventMainThread(String event) {
        if ("CLOSE_ACTIVITY".equals(event)) {
            finish();
        }
    }
}
