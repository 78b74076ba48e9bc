/*
 * Binds Client records to rows of a customer list and drives the phone-completion and
 * detail-opening flows. setItemView sets texts and badges and attaches one listener per clickable
 * view, each holding the adapter and the client. Phone completion chains requests: checkTel runs
 * first, then sendSmsCode and VerSmsCode when the server asks for a visit, then completionTel,
 * which edits datas and refreshes. Each request picks its base URL from the isFx preference and
 * reports failures by toast. The intent and dialog fields are shared state that listeners and
 * response handlers read later.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.Url;
import com.evlenor.model.Client;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;
import com.evlenor.view.CompleteTelDialog2;
import com.evlenor.view.DialogInputCstVerification;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 我的客户
 */
public class RecommendClientAdapter extends HAdapter<Client> {

    /**
     * Used for resources, preferences, dialogs, toasts and starting activities; listeners reach it
     * through the adapter.
     */
    Context ctx;
    /**
     * Compared with "sign" in setItemView to decide whether commission badges show, and passed on
     * as the "state" extra.
     */
    String state = "";
    /**
     * Holds the list passed to the constructor; completionTel edits or removes entries in it by
     * row position and then calls notifyDataSetChanged.
     */
    private List<Client> datas;
    /**
     * Written by ClientInfoClickListener.handleClick and started later by getCustomerInfo's
     * success handler; a second click before the reply replaces it.
     */
    Intent intent;
    /**
     * Created when the SMS code is sent and dismissed by VerSmsCode's success handler.
     */
    private DialogInputCstVerification dialogInputCstVerification;
    /**
     * Dismissed by completionTel's success handler before the toast.
     */
    CompleteTelDialog2 mCompleteTelDialog2;
    /**
     * When it is "hideNum", a completed client is removed from the list instead of being updated
     * in place.
     */
    private String CstType = "";

    public RecommendClientAdapter(Context ctx, List<Client> list, String state, String CstType) {
        super(ctx, list, R.layout.list_item_my_client);

        this.ctx = ctx;
        this.state = state;
        this.datas = list;
        this.CstType = CstType;
    }

    @Override
    public void setItemView(HViewHolder holder, final Client data, final int position) {
        if (data == null) {
            return;
        }
        LinearLayout root = (LinearLayout) holder.findViewById(R.id.root);

        TextView tv_custName = (TextView) holder.findViewById(R.id.CstName);
        TextView tv_project_name = (TextView) holder.findViewById(R.id.areaname);
        TextView tv_tel = (TextView) holder.findViewById(R.id.tel);
        TextView tv_username = (TextView) holder.findViewById(R.id.username);
        TextView tv_date = (TextView) holder.findViewById(R.id.date);
        TextView tv_commission = (TextView) holder.findViewById(R.id.tv_commission);
        TextView completion = (TextView) holder.findViewById(R.id.completion);
        TextView repeatRisk = (TextView) holder.findViewById(R.id.repeat_risk);//重号预警logo
        View tjTime = holder.findViewById(R.id.tjtime);
        TextView removeTag = (TextView) holder.findViewById(R.id.removeTag);

        tv_custName.setText(data.getCstName());

        // Commission badges appear only on the signed list; every other state hides the badge.
        if ("sign".equals(state)) {
            switch (data.getCommisstionCheckState()) {//佣金申请流程状态(1:审批中  2:已审批)
                case "2":
                    tv_commission.setText(R.string.commission_state_complete);
                    tv_commission.setTextColor(ctx.getResources().getColor(R.color.client_info_commission_state_complete));
                    tv_commission.setBackgroundColor(ctx.getResources().getColor(R.color.client_info_commission_state_complete_bg));
                    tv_commission.setVisibility(View.VISIBLE);
                    break;

                case "1":
                    tv_commission.setText(R.string.commission_state_progressing);
                    tv_commission.setTextColor(ctx.getResources().getColor(R.color.client_info_commission_state_progressing));
                    tv_commission.setBackgroundColor(ctx.getResources().getColor(R.color.client_info_commission_state_progressing_bg));
                    tv_commission.setVisibility(View.VISIBLE);
                    break;

                // Any other value, such as empty, hides the badge.
                default:
                    tv_commission.setVisibility(View.GONE);
                    break;
            }
        } else {
            tv_commission.setVisibility(View.GONE);
        }
        //判断项目名称
        if (StringUtil.isNotNullOrEmpty(data.getShowAreaName()) && !"null".equals(data.getShowAreaName().toLowerCase())) {
            // The literal text "null" in any letter case counts as missing, so such rows fall back
            // to the real area name.
            tv_project_name.setText(data.getShowAreaName());
        } else {
            tv_project_name.setText(data.getRealAreaName());
        }

        // The badge shows only for recommendation counts other than empty, "0" and "1"; for
        // example, "2" shows it.
        if (!TextUtils.isEmpty(data.getTjTimes()) && !"0".equals(data.getTjTimes()) && !"1".equals(data.getTjTimes())) {
            tjTime.setVisibility(View.VISIBLE);
        } else {
            tjTime.setVisibility(View.GONE);
        }

        tv_tel.setText(data.getHandTel());
        tv_username.setText(data.getQdSales());
        // The date is shown as the server string, without formatting.
        tv_date.setText(data.getCreateddate());

        //补全手机号
        if ("1".equals(data.getIsRisk())) {
            // A risk flag replaces the completion button with the warning badge, even when the
            // number is hidden.
            repeatRisk.setVisibility(View.VISIBLE);
            completion.setVisibility(View.GONE);
        } else {
            repeatRisk.setVisibility(View.GONE);
            // Without risk, the completion button shows only when the number is flagged hidden
            // ("1").
            completion.setVisibility("1".equals(data.getIsHideNum()) ? View.VISIBLE : View.GONE);
        }
        //是否离职
        String isFx = SharedPreferenceUtils.getPrefString(ctx, "isFx");
        // Removal tags are updated only outside isFx "1" mode and only for an admin user;
        // otherwise removeTag keeps its previous visibility.
        if (!"1".equals(isFx)) {
            if (User.getUser() != null && User.getUser().isAdmin()) {
                // The tag shows when IsLeave is "1" and the number is not hidden.
                if ("1".equals(data.getIsLeave()) && !"1".equals(data.getIsHideNum())) {
                    removeTag.setVisibility(View.VISIBLE);
                } else {
                    removeTag.setVisibility(View.GONE);
                }
            }
        }

        // Replaced on every bind, so the row opens the client it currently shows.
        root.setOnClickListener(new ClientInfoClickListener(this, data));

        /**
         * 去补全手机号点击事件
         *
         */
        final String firstThree;
        // The split uses the stars' positions, not fixed lengths: "138****5678" gives indexOf 3,
        // so firstThree is "138", and lastIndexOf 6, so lastFour is "5678". Unmasked or empty
        // numbers give empty parts.
        if (StringUtil.isNotNullOrEmpty(data.getRealHandTel()) && data.getRealHandTel().contains("*")) {
            firstThree = data.getRealHandTel().substring(0, data.getRealHandTel().indexOf("*"));
        } else {
            firstThree = "";
        }

        final String lastFour;
        if (StringUtil.isNotNullOrEmpty(data.getRealHandTel()) && data.getRealHandTel().contains("*")) {
            lastFour = data.getRealHandTel().substring(data.getRealHandTel().lastIndexOf("*") + 1, data.getRealHandTel().length());
        } else {
            lastFour = "";
        }
        // The completion and risk listeners get the same split parts and the row position, which
        // completionTel later uses to find the list entry.
        completion.setOnClickListener(new CompleteTelClickListener(this, data, firstThree, lastFour, position));

        /**
         * 重号预警去补全手机号点击事件
         */
        repeatRisk.setOnClickListener(new RepeatRiskClickListener(this, firstThree, lastFour, data, position));

        //手机号
        if (data.getHandTel().toString().contains("*")) {
            // A masked display number is greyed and made non-clickable; only a full number gets
            // the dial listener.
            tv_tel.setTextColor(ctx.getResources().getColor(R.color.near_black3));
            tv_tel.setClickable(false);
        } else {
            tv_tel.setTextColor(ctx.getResources().getColor(R.color.blue));
            tv_tel.setOnClickListener(new DialTelClickListener(this, data));
        }
    }

    /**
     * 回填手机号
     */
    final void checkTel(final String CstTel, final String areaName, final String id, final int position, final String areaId) {
        // Asks /CheckTel whether the entered number needs a visit check; isVisit "1" routes
        // through SMS verification, and anything else submits directly.
        Map<String, String> map = new HashMap<>();
        // TjrId stays null when no user is logged in and is still put in the map.
        String TjrId = null;
        if (User.getUser() != null) {
            TjrId = User.getUser().getCompanyID();
        }
        map.put("CstTel", CstTel);
        map.put("AreaName", areaName);
        map.put("CstId", id);
        map.put("TjrId", TjrId);
        map.put("AreaId", areaId);
        LogUtil.i("ZzzzzCheckTel_map=" + map);
        String isFx = SharedPreferenceUtils.getPrefString(ctx, "isFx");
        String url;
        // Only "0" selects the _wd interface; a missing preference falls through to saleInterface.
        if ("0".equals(isFx)) {
            url = Url.saleInterface_wd;
        } else {
            url = Url.saleInterface;
        }
        BGYVolley.startRequest(ctx, url + "/CheckTel", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String r) {
                LogUtil.i("ZzzzzCheckTel_bq_r=" + r);
                LogUtil.i("ZzzzzCheckTel_bq_p=" + HouseService2.getPackage(r));
                // isSuccess judges the raw reply; the isVisit flag is read from the package part
                // of it.
                if (HouseService2.isSuccess(ctx, r, "")) {
                    try {
                        String isVisit = JSONObjectInjector.JSONObjectInjector(HouseService2.getPackage(r),
                                "com/evlenor/adapter/RecommendClientAdapter$5", "onResponse").optString("isVisit");
                        if ("1".equals(isVisit)) {
                            //需要回访时先发送验证码
                            sendSmsCode(CstTel, id, position);
                        } else {
                            //无需回访，直接提交手机号
                            completionTel(CstTel, id, position);
                        }
                    } catch (JSONException e) {
                        // A malformed package is only printed, so the user sees no message and the
                        // flow stops.
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors show the no-network toast when offline, and a generic failure
                // toast otherwise.
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, ctx.getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
                }
            }
        });
    }

    /**
     * 添加手机号后需要回访，发送验证码
     */
    private void sendSmsCode(final String CstTel, final String id, final int posotion) {
        // Requests a FillNum SMS code for the client, then on success opens the code dialog, whose
        // submit sends the code to VerSmsCode.
        Map<String, String> map = new HashMap<>();

        map.put("CstTel", CstTel);
        map.put("CstId", id);
        map.put("CodeType", "FillNum");
        LogUtil.i("ZzzzzSendFillNumSmsCode_map=" + map);
        String isFx = SharedPreferenceUtils.getPrefString(ctx, "isFx");
        String url;
        if ("0".equals(isFx)) {
            url = Url.saleInterface_wd;
        } else {
            url = Url.saleInterface;
        }
        BGYVolley.startRequest(ctx, url + "/SendSmsCode", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String r) {
                LogUtil.i("ZzzzzSendFillNumSmsCode_r=" + r);
                LogUtil.i("ZzzzzSendFillNumSmsCode_p=" + HouseService2.getPackage(r));
                if (HouseService2.isSuccess(ctx, r, "")) {
                    // The dialog is kept in a field because VerSmsCode's handler dismisses it
                    // after the code is accepted.
                    dialogInputCstVerification = new DialogInputCstVerification(ctx, new DialogInputCstVerification.DiaClickListener() {
                        @Override
                        public void bind_account(String code) {
                            VerSmsCode(CstTel, code, id, posotion);
                        }
                    });
                    dialogInputCstVerification.show();
                    // Not cancelable, so back presses and outside taps do not close it;
                    // VerSmsCode's success dismisses it.
                    dialogInputCstVerification.setCancelable(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, ctx.getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
                }

            }
        });
    }

    /**
     * 验证码验证
     */
    private void VerSmsCode(final String CstTel, String inputCode, String id, final int posotion) {
        // Sends the typed code keyed as HandTel rather than CstTel; id and posotion are only
        // carried through to completionTel.
        Map<String, String> map = new HashMap<>();
        map.put("HandTel", CstTel);
        map.put("Code", inputCode);
        map.put("CodeType", "FillNum");
        // 日志中不输出验证码
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Code");
        // Only the copy without Code is logged; the map that is sent still carries it.
        LogUtil.i("ZzzzzSendFillNumSmsCode_map=" + logMap);
        String isFx = SharedPreferenceUtils.getPrefString(ctx, "isFx");
        String url;
        if ("0".equals(isFx)) {
            url = Url.saleInterface_wd;
        } else {
            url = Url.saleInterface;
        }
        BGYVolley.startRequest(ctx, url + "/VerSmsCode", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String r) {
                LogUtil.i("ZzzzzVerSmsCode_r=" + r);
                LogUtil.i("ZzzzzVerSmsCode_p=" + HouseService2.getPackage(r));
                if (HouseService2.isSuccess(ctx, r, "")) {
                    // On a rejected code the dialog is not dismissed here.
                    dialogInputCstVerification.dismiss();
                    completionTel(CstTel, id, posotion);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, ctx.getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
                }
            }
        });
    }

    /**
     * 去补全手机号 提交手机号
     */
    private void completionTel(final String CstTel, final String id, final int posotion) {
        Map<String, String> map = new HashMap<>();
        // CreatedBy falls back to an empty string when no user is logged in, unlike checkTel's
        // null TjrId.
        String CreatedBy = User.getUser() != null ? User.getUser().getUserID() : "";

        map.put("CstTel", CstTel);
        map.put("CstId", id);
        map.put("CreatedBy", CreatedBy);

        LogUtil.i("ZzzzzSendFillNumSmsCode_map=" + map);
        String isFx = SharedPreferenceUtils.getPrefString(ctx, "isFx");
        String url;
        if ("0".equals(isFx)) {
            url = Url.saleInterface_wd;
        } else {
            url = Url.saleInterface;
        }

        BGYVolley.startRequest(ctx, url + "/CompletionTel", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String r) {
                LogUtil.i("ZzzzzCompletionTel_r=" + r);
                LogUtil.i("ZzzzzCompletionTel_p=" + HouseService2.getPackage(r));
                if (HouseService2.isSuccess(ctx, r, "")) {
                    mCompleteTelDialog2.dismiss();
                    UIUtil.showToast(ctx, ctx.getString(R.string.complete_number_success));
                    //隐藏号码列表中移除该客户，否则显示全号
                    if ("hideNum".equals(CstType)) {
                        // With "hideNum" the entry at posotion leaves the list. Otherwise it keeps
                        // its place with the full number and with its hide and risk flags set to
                        // "0", so the next bind shows neither button and enables dialing.
                        datas.remove(posotion);
                        notifyDataSetChanged();

                    } else {
                        datas.get(posotion).setHandTel(CstTel);
                        datas.get(posotion).setIsHideNum("0");
                        datas.get(posotion).setIsRisk("0");
                        notifyDataSetChanged();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, ctx.getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
                }

            }
        });

    }

    public String getCstType() {
        return CstType;
    }

    /**
     * Read only when a completion succeeds, so a change applies to the next completion response.
     */
    public void setCstType(String CstType) {
        this.CstType = CstType;

    }

    /**
     * 获取客户详细状态
     */
    final void getCustomerInfo(final String id, final String roomId) {
        // Checks that the client still exists before the detail screen opens; without a company ID
        // nothing is sent and nothing opens.
        Map<String, String> map = new HashMap<>();
        String companyId = null;
        String userID = null;
        if (User.getUser() != null) {
            companyId = User.getUser().getCompanyID();
            userID = User.getUser().getUserID();
        }
        if (StringUtil.isNotNullOrEmpty(companyId)) {
            map.put("CstId", id);
            map.put("LicenseNo", companyId);
            map.put("RoomId", roomId);
            map.put("UserId", userID);

            String isFx = SharedPreferenceUtils.getPrefString(ctx, "isFx");
            String MobileInterface = "";
            // Unlike the other requests, only "1" selects saleInterface here; any other value,
            // including a missing preference, uses saleInterface_wd.
            if ("1".equals(isFx)) {
                MobileInterface = Url.saleInterface;
            } else {
                MobileInterface = Url.saleInterface_wd;
            }
            LogUtil.i("GetCustomerInfo_map=" + map);
            BGYVolley.startRequest(ctx, MobileInterface + "/GetCustomerInfo", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
                @Override
                public void onResponse(String r) {
                    try {
                        // Unlike the phone-completion handlers, ret is read from the raw reply
                        // without isSuccess.
                        String ret = JSONObjectInjector.JSONObjectInjector(r,
                                "com/evlenor/adapter/RecommendClientAdapter$13", "onResponse").optString("ret");
                        if ("0".equals(ret)) {
                            // Starts the intent field as it is when the reply arrives, as set by
                            // the row click.
                            ctx.startActivity(intent);
                        } else {
                            //客户已不存在
                            UIUtil.showToast(ctx, ctx.getString(R.string.no_client_tips2));
                        }
                    } catch (JSONException e) {
                        // A malformed reply shows the generic failure toast, unlike checkTel,
                        // which only prints.
                        e.printStackTrace();
                        UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError r) {
                    if (!HouseService2.isNetworkConnected(ctx)) {
                        UIUtil.showToast(ctx, ctx.getString(R.string.no_network));
                    } else {
                        UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
                    }
                }
            });
        }
    }

}
