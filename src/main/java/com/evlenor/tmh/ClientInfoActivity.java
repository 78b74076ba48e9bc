/*
 * Shows one customer's record, fetched by the "id" and "RoomId" intent extras, and lets the user
 * act on it. getCustomerInfo fills the fields and text views, decides which buttons to show and
 * builds a six-row progress list for ProgressAdapter. The click handlers and dialogs then read
 * those fields, so most actions only work after that first load. Completing a masked phone number
 * runs a fixed chain: showDialog opens CompleteTelDialog2, then checkTel runs, then either
 * sendSmsCode and VerSmsCode or straight to completionTel, which updates the screen and reloads
 * it. Every request picks its base URL from the "isFx" preference, and the string EventBus events
 * "CLOSE_ACTIVITY" and "EVENTBUS_REFRESH_CLIENT_INFO" close or reload the screen.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.LogUtil;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.PullListView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.ProgressAdapter;
import com.evlenor.frame.BaseActivity;
import com.evlenor.frame.Url;
import com.evlenor.model.Progress;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.view.CompleteTelDialog2;
import com.evlenor.view.DialogInputCstVerification;
import com.evlenor.view.FollowLogDialog;
import com.evlenor.view.QrVisitDialog;
import com.evlenor.view.RoundCircleImageView;
import com.evlenor.view.WillVisitDialog;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@ContentView(R.layout.activity_client_info)
public class ClientInfoActivity extends BaseActivity {

    @ViewInject(R.id.areaname)
    private TextView areaname;
    @ViewInject(R.id.backBtn)
    private ImageButton backBtn;
    @ViewInject(R.id.cstname)
    private TextView cstname;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.follow_log)
    private LinearLayout followlog;
    @ViewInject(R.id.qr)
    private LinearLayout qr;
    @ViewInject(R.id.repeat_risk)
    private TextView repeat_risk;
    @ViewInject(R.id.completion)
    private TextView completion;
    @ViewInject(R.id.csttel_image)
    private ImageView csttel_image;
    @ViewInject(R.id.phone_number)
    TextView phonenumber;
    @ViewInject(R.id.sales_name)
    private TextView sales_name;
    @ViewInject(R.id.will_visit)
    private LinearLayout willvisit;
    @ViewInject(R.id.sales_tel)
    TextView sales_tel;
    @ViewInject(R.id.call_now)
    private LinearLayout call_now;
    @ViewInject(R.id.call_now_iv)
    private ImageView call_now_iv;
    /**
     * isHideNum and isRisk hold the server's string flags, which are compared with "1". RoomId
     * starts as the intent extra but is overwritten by the loaded record. id is the intent extra
     * sent as CstId in the first request.
     */
    private String isHideNum, isRisk, RoomId, id;
    private String areaId, isShowYuyue;
    /**
     * tel is the customer number as shown, possibly masked with '*'. realHandTel supplies the
     * known prefix and suffix for number completion. tel2 is the sales contact number shown in
     * sales_tel.
     */
    private String tel, tel2, realHandTel, areaName, sales, showAreaName;

    /**
     * Last record parsed by getCustomerInfo; null until a load succeeds, and the commission_log
     * click reads its customer id.
     */
    private Progress mProgress;

    /**
     * The same list instance is handed to ProgressAdapter, so reloads must change its contents in
     * place rather than assign a new list.
     */
    private List<Progress> list = new ArrayList<Progress>();
    private ProgressAdapter progressAdapter;
    @ViewInject(R.id.viewlist)
    private PullListView viewlist;
    /**
     * UserName holds the customer's name from the loaded record and is passed to the QR dialog.
     */
    private String UserId, UserName;
    /**
     * Customer id from the loaded record; it stays null until getCustomerInfo succeeds, yet the
     * follow-log, QR and visit actions send it.
     */
    String CstId;
    private String YuYueDate;
    /**
     * Holds the completion dialog opened by showDialog so completionTel can dismiss it once the
     * number is saved.
     */
    private CompleteTelDialog2 mCompleteTelDialog2;
    @ViewInject(R.id.commission_log)
    private LinearLayout commission_log;
    @ViewInject(R.id.commission_log_tv)
    private TextView commission_log_tv;
    /**
     * Kept as a field because sendSmsCode creates it and VerSmsCode dismisses it after the code is
     * accepted.
     */
    private DialogInputCstVerification dialogInputCstVerification;
    /**
     * Applies the red top-bar style after the base setup has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TopBarUtil.setTopStyle(ClientInfoActivity.this, R.color.sc_red, false);
    }

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    /**
     * Reads the extras, sets the initial visibility and label, starts the customer request and
     * builds the adapter. getCustomerInfo only starts a request. The list is filled in its
     * response callback, which uses the progressAdapter created a few lines later here.
     */
    @Override
    protected void onView() {
        id = getIntent().getStringExtra("id");
        RoomId = getIntent().getStringExtra("RoomId");
        // Both views start hidden because their handlers need CstId or mProgress. Only a
        // successful load in getCustomerInfo can make them visible.
        willvisit.setVisibility(View.GONE);
        commission_log.setVisibility(View.GONE);
        // The commission label follows the same isFX test that the commission_log click uses to
        // choose its target screen.
        if(User.getUser()!=null && User.getUser().isFX){
            commission_log_tv.setText(getString(R.string.commission_log2));
        }else{
            commission_log_tv.setText(getString(R.string.commission_log));
        }
        getCustomerInfo();
        progressAdapter = new ProgressAdapter(ctx,list);
        // A commission click inside any adapter row opens MyComActivity, whatever row or customer
        // it came from.
        progressAdapter.setOnCommissionClickListener(()->{
            startActivity(new Intent(ctx,MyComActivity.class));
        });
        viewlist.setFootTextColor(getResources().getColor(R.color.gray2));
        viewlist.setAdapter(progressAdapter);
    }

    @Override
    protected void onViewAfter() {

    }

    /**
     * Only the ids listed here reach onClick; the two buttons for number completion share one
     * dialog and differ only in the flag they pass.
     */
    @OnClick( { R.id.backBtn, R.id.follow_log, R.id.qr, R.id.repeat_risk,R.id.completion,R.id.csttel_image,R.id.will_visit,R.id.close,R.id.call_now, R.id.commission_log })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.follow_log:
                // Sends the CstId field, which is null if the customer has not loaded yet.
                getFollowLog(CstId);
                break;
            case R.id.qr:
                getYuYueCode(CstId);
                break;
            case R.id.repeat_risk:
                // repeat_risk and completion open the same completion dialog, with false and true
                // passed as its isHideNum argument.
                showDialog(false);
                break;
            case R.id.completion:
                showDialog(true);
                break;
            case R.id.csttel_image:
                // findNumber splits the shown text into numbers. With more than one, the user
                // picks which to dial. Otherwise the whole text of phonenumber is dialled after a
                // confirmation, not an element of ss.
                String[] ss = UtilTools.findNumber(phonenumber.getText().toString());
                if (ss.length > 1) {
                    UIUtil.showChoiceDialog(ctx, ss, new OnDialogListener() {

                        @Override
                        public void onSelect(int position) {
                            // ACTION_DIAL only opens the dialer with the number filled in; it does
                            // not place the call.
                            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + ss[position]));
                            ctx.startActivity(intent);
                        }
                    });
                } else {
                    UIUtil.showAskDialog(ctx, String.format(getString(R.string.call_s), (""+phonenumber.getText().toString())), new OnDialogListener(){
                        @Override
                        public void onConfirmClick() {
                            super.onConfirmClick();
                            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phonenumber.getText().toString()));
                            ctx.startActivity(intent);
                        }
                    });
                }
                break;
            case R.id.will_visit:
                dialog_wv();
                break;

            case R.id.close:
                // onEventMainThread below finishes on this same string, so any screen that handles
                // it the same way closes along with this one.
                EventBus.getDefault().post("CLOSE_ACTIVITY");
                finish();
                break;
            case R.id.commission_log:
                // This button is only visible after a load that set mProgress, so getCstid here
                // reads the loaded customer. Both targets receive that id, RoomId and type 1.
                if(User.getUser() != null && User.getUser().isFX){
                    CommissionListActivity.start(this,mProgress.getCstid(),RoomId,1);
                }else{
                    Intent intent=new Intent(getBaseContext(), DdyActivity.class);
                    intent.putExtra("Cstid",mProgress.getCstid());
                    intent.putExtra("RoomId",RoomId);
                    intent.putExtra("TYPE",1);
                    startActivity(intent);
                }
                break;
            case R.id.call_now:
                // Same pattern as the customer number, but for the sales number; call_now is only
                // visible when tel2 is non-empty and holds no '*'.
                String[] sss= UtilTools.findNumber(sales_tel.getText().toString());
                if (sss.length > 1) {
                    UIUtil.showChoiceDialog(ctx, sss, new OnDialogListener() {
                        @Override
                        public void onSelect(int position) {
                            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + sss[position]));
                            startActivity(intent);
                        }
                    });
                } else {
                    UIUtil.showAskDialog(ctx, String.format(getString(R.string.call_s), (""+sales_tel.getText().toString())), new OnDialogListener(){
                        @Override
                        public void onConfirmClick() {
                            super.onConfirmClick();
                            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + sales_tel.getText().toString()));
                            startActivity(intent);
                        }
                    });
                }
                break;
        }
    }

    /**
     * The parameter isHideNum shadows the field and only tells the dialog which button opened it.
     * The dialog opens only when realHandTel contains '*' and the digits around the asterisks
     * total 7 to 10. For "123****7890", indexOf gives 3, so first3 is "123". lastIndexOf gives 6,
     * so end4 is "7890". The total is 7, so a dialog opens. With no asterisk, both parts stay
     * empty, the total is 0, and nothing happens.
     */
    private void showDialog(boolean isHideNum){
        String first3 = "";
        if (StringUtil.isNotNullOrEmpty(realHandTel)) {
            if (realHandTel.contains("*")) {
                // Everything before the first asterisk is the known prefix.
                first3 = realHandTel.substring(0, realHandTel.indexOf("*"));
            }
        }
        String end4 = "";
        if (StringUtil.isNotNullOrEmpty(realHandTel)) {
            if (realHandTel.contains("*")) {
                // Everything after the last asterisk is the known suffix; asterisks in between are
                // the missing digits.
                end4 = realHandTel.substring(realHandTel.lastIndexOf("*") + 1, realHandTel.length());
            }
        }
        // Only offer completion when 7 to 10 digits of the number are known
        if ((first3.length() + end4.length()) == 7) {
            // The four blocks are identical and test different totals, so at most one runs and at
            // most one dialog is created.
            final String finalFirst = first3;
            final String finalEnd = end4;
            mCompleteTelDialog2 = new CompleteTelDialog2(ctx,isHideNum, first3,end4,areaName, new CompleteTelDialog2.DiaClickListener() {

                @Override
                public void bind_account(String cstTel) {
                    // The digits typed into the dialog fill the gap. Entering "4560" with the
                    // example above gives "12345607890", which checkTel then sends.
                    checkTel(finalFirst + cstTel + finalEnd, areaName,CstId,areaId);
                }

                @Override
                public void success() {
                }

                @Override
                public void not_bind() {
                }
            });
            mCompleteTelDialog2.show();
            // Set after show so the user can only leave through the dialog's own buttons.
            mCompleteTelDialog2.setCancelable(false);
        }
        // Same dialog as the block above for a total of 8 known digits.
        if ((first3.length() + end4.length()) == 8) {
            final String finalFirst = first3;
            final String finalEnd = end4;
            mCompleteTelDialog2 = new CompleteTelDialog2(ctx,isHideNum, first3,end4,areaName, new CompleteTelDialog2.DiaClickListener() {

                @Override
                public void bind_account(String cstTel) {
                    checkTel(finalFirst + cstTel + finalEnd, areaName,CstId,areaId);
                }

                @Override
                public void success() {
                }

                @Override
                public void not_bind() {
                }
            });
            mCompleteTelDialog2.show();
            mCompleteTelDialog2.setCancelable(false);
        }
        // Same dialog for a total of 9 known digits.
        if ((first3.length() + end4.length()) == 9) {
            final String finalFirst = first3;
            final String finalEnd = end4;
            mCompleteTelDialog2 = new CompleteTelDialog2(ctx,isHideNum, first3,end4,areaName, new CompleteTelDialog2.DiaClickListener() {

                @Override
                public void bind_account(String cstTel) {
                    checkTel(finalFirst + cstTel + finalEnd, areaName,CstId,areaId);
                }

                @Override
                public void success() {
                }

                @Override
                public void not_bind() {
                }
            });
            mCompleteTelDialog2.show();
            mCompleteTelDialog2.setCancelable(false);
        }
        // Same dialog for a total of 10 known digits.
        if ((first3.length() + end4.length()) == 10) {
            final String finalFirst = first3;
            final String finalEnd = end4;
            mCompleteTelDialog2 = new CompleteTelDialog2(ctx,isHideNum, first3,end4,areaName, new CompleteTelDialog2.DiaClickListener() {

                @Override
                public void bind_account(String cstTel) {
                    checkTel(finalFirst + cstTel + finalEnd, areaName,CstId,areaId);
                }

                @Override
                public void success() {
                }

                @Override
                public void not_bind() {
                }
            });
            mCompleteTelDialog2.show();
            mCompleteTelDialog2.setCancelable(false);
        }
    }

    /**
     * Loads the customer and refreshes every view that depends on it; onView, completionTel and
     * the refresh event all call it. Nothing is sent when there is no user or its company id is
     * empty, so the screen then stays unfilled.
     */
    private void getCustomerInfo() {
        Map<String, String> map = new HashMap<String, String>();
        String LicenseNo = null, UserID = null;
        if (User.getUser() != null) {
            LicenseNo = User.getUser().getCompanyID();
            UserID = User.getUser().getUserID();
        }
        if (StringUtil.isNotNullOrEmpty(LicenseNo)) {
            map.put("CstId", id);
            map.put("LicenseNo", LicenseNo);
            map.put("RoomId", RoomId);
            map.put("UserId", UserID);
            // When the "isFx" preference is "0", requests go to saleInterface_wd. Any other value,
            // including none, keeps saleInterface; every request in this class uses the same rule.
            String stringUrl = Url.saleInterface;
            String isFx = SharedPreferenceUtils.getPrefString(ctx, "isFx");
            if ("0".equals(isFx)) {
                stringUrl = Url.saleInterface_wd;
            }
            LogUtils.i("zzzzzGetCustomerInfo_map=" + map);
            BGYVolley.startRequest(ctx, stringUrl + "/GetCustomerInfo", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Without a success result the customer can't be shown, so the screen shows a
                    // toast and closes. A successful response that fails to parse only shows a
                    // toast.
                    if (HouseService2.isSuccessForDialog(ctx, response, "")) {
                        String r = HouseService2.getPackage(response);
                        LogUtils.i("ZzzzzzGetCustomerInfo_r=" + r);
                        // The raw package text is saved under the "progress" preference before
                        // parsing, so it is saved even when parsing yields null.
                        SharedPreferenceUtils.setPrefString(ctx, "progress", r);
                        mProgress = (Progress) JsonUtil.jsonToObject(r, Progress.class);
                        if (mProgress != null) {
                            // The avatar is loaded from WDPREVIEW plus the file id only when an id
                            // is present; otherwise head_image keeps whatever it showed before.
                            if(StringUtil.isNotNullOrEmpty(mProgress.getHeadImgFileId())){
                                Glide.with(ctx).load(
                                        Url.WDPREVIEW+mProgress.getHeadImgFileId()).into(head_image);
                            }


                            // These fields feed the click handlers and dialogs later, so they are
                            // set before any view is updated.
                            CstId = mProgress.getCstid();
                            UserName = mProgress.getCstName();
                            tel = mProgress.getHandTel();
                            realHandTel = mProgress.getRealHandTel();
                            areaName =mProgress.getAreaName();
                            areaId =mProgress.getAreaId();
                            showAreaName =mProgress.getShowAreaName();
                            sales =mProgress.getSales();
                            tel2 =mProgress.getTel();
                            isShowYuyue = mProgress.getIsShowYuYue();
                            isHideNum = mProgress.getIsHideNum();
                            isRisk = mProgress.getIsRisk();
                            // The server's RoomId replaces the intent extra and is the value
                            // passed on by the commission_log click.
                            RoomId = mProgress.getRoomId();
                            // Risk wins: with isRisk "1" only repeat_risk is shown. Otherwise
                            // completion is shown when isHideNum is "1". If neither flag is "1",
                            // repeat_risk becomes INVISIBLE, which keeps its space, and completion
                            // becomes GONE.
                            if ("1".equals(isRisk)) {
                                repeat_risk.setVisibility(View.VISIBLE);
                            } else {
                                if ("1".equals(isHideNum)) {
                                    Log.d("kratos","completion VISIBLE: tid "+Thread.currentThread().getId());
                                    completion.setVisibility(View.VISIBLE);
                                } else {
                                    Log.d("kratos","completion GONE: tid "+Thread.currentThread().getId());
                                    repeat_risk.setVisibility(View.INVISIBLE);
                                    completion.setVisibility(View.GONE);
                                }
                            }
                            // Only an explicit "0" hides the visit button; null or any other value
                            // shows it.
                            if ("0".equals(isShowYuyue)) {
                                willvisit.setVisibility(View.GONE);
                            } else {
                                willvisit.setVisibility(View.VISIBLE);
                            }
                            // The commission entry appears only for admin users whose record has a
                            // check state above zero.
                            if(User.getUser().isAdmin()){
                                if(mProgress.getCommisstionCheckState()>0){
                                    commission_log.setVisibility(View.VISIBLE);
                                }else{
                                    commission_log.setVisibility(View.GONE);
                                }
                            }else{
                                commission_log.setVisibility(View.GONE);
                            }


                            cstname.setText(UserName);
                            // The dial icon is hidden for an empty number or one masked with '*',
                            // since such text can't be dialled. The masked text is still
                            // displayed.
                            if (!StringUtil.isNotNullOrEmpty(tel) || tel.contains("*")) {
                                csttel_image.setVisibility(View.GONE);
                                Log.d("kratos","completion VISIBLE 2 "+Thread.currentThread().getId());
                            } else {
                                csttel_image.setVisibility(View.VISIBLE);
                                Log.d("kratos","completion GONE 2 "+Thread.currentThread().getId());
                            }
                            phonenumber.setText(tel);
                            areaname.setText(showAreaName);
                            // The first setText is replaced here: showAreaName is used when
                            // non-empty, otherwise the area name is used.
                            if(StringUtil.isNotNullOrEmpty(showAreaName)){
                                areaname.setText(showAreaName);
                            } else {
                                areaname.setText(areaName);
                            }

                            // The label always starts with the sales2 string; the sales name is
                            // appended only when present.
                            if(!StringUtil.isNotNullOrEmpty(sales)){
                                sales_name.setText(getString(R.string.sales2));
                            }else{
                                sales_name.setText(getString(R.string.sales2) + sales);
                            }

                            // The sales call button follows the same rule as the customer dial
                            // icon: hidden when tel2 is empty or masked.
                            if (!StringUtil.isNotNullOrEmpty(tel2) || tel2.contains("*")) {
                                call_now.setVisibility(View.GONE);
                            } else {
                                call_now.setVisibility(View.VISIBLE);
                            }

                            sales_tel.setText(tel2);

                            // Builds six fixed rows in order, each labelled with a string
                            // resource. Each row copies the dates it needs from the loaded record,
                            // and neighbouring rows share a date: Createddate/VisitDate,
                            // VisitDate/Jsdate, Jsdate/Rgdate, Rgdate/Qydate.
                            List<Progress> plist = new ArrayList<Progress>();
                            Progress progress = new Progress();
                            progress.setCstName(getString(R.string.promotion));
                            progress.setCreateddate(mProgress.getCreateddate());
                            progress.setVisitDate(mProgress.getVisitDate());
                            plist.add(progress);

                            progress = new Progress();
                            progress.setCstName(getString(R.string.visit));
                            progress.setVisitDate(mProgress.getVisitDate());
                            progress.setJsdate(mProgress.getJsdate());
                            plist.add(progress);

                            progress = new Progress();
                            progress.setCstName(getString(R.string.receive));
                            progress.setJsdate(mProgress.getJsdate());
                            progress.setRgdate(mProgress.getRgdate());
                            plist.add(progress);

                            progress = new Progress();
                            progress.setCstName(getString(R.string.subscribe));
                            progress.setRgdate(mProgress.getRgdate());
                            progress.setQydate(mProgress.getQydate());
                            plist.add(progress);

                            // The sign row also carries Addr and the commission check state.
                            progress = new Progress();
                            progress.setCstName(getString(R.string.sign));
                            progress.setQydate(mProgress.getQydate());
                            progress.setAddr(mProgress.getAddr());
                            progress.setCommisstionCheckState(mProgress.getCommisstionCheckState());
                            plist.add(progress);

                            // The commission row carries the amounts, the last confirm date and
                            // the check state in addition to Qydate.
                            progress = new Progress();
                            progress.setCstName(getString(R.string.commission));
                            progress.setAmount(mProgress.getAmount());
                            progress.setQydate(mProgress.getQydate());
                            progress.setCheckAmount(mProgress.getCheckAmount());
                            progress.setLastConfirmDate(mProgress.getLastConfirmDate());
                            progress.setCommisstionCheckState(mProgress.getCommisstionCheckState());
                            plist.add(progress);

                            // Replaces the rows in the adapter's own list, so a reload never
                            // doubles them.
                            list.clear();
                            list.addAll(plist);
                            progressAdapter.notifyDataSetChanged();
                        } else {
                            UIUtil.showToast(ctx, getString(R.string.get_failure));
                        }
                    } else {
                        UIUtil.showToast(ctx, getString(R.string.no_client_tips2));
                        finish();
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any transport error closes the screen. The toast only tells a missing
                    // connection apart from other failures.
                    if (!HouseService2.isNetworkConnected(ctx)) {
                        UIUtil.showToast(ctx, getString(R.string.no_network));
                    } else {
                        UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                    }
                    finish();
                }
            });
        }
    }

    /**
     * Sends the completed number with the area and customer ids; TjrId carries the user's company
     * id, or null without a user. The response decides whether an SMS check is needed before the
     * number is saved.
     */
    private void checkTel(String CstTel, String AreaName,String CstId,String AreaId) {
        Map<String, String> map = new HashMap<String, String>();
        String ChannelTjr = null;
        if (User.getUser() != null) {
            ChannelTjr = User.getUser().getCompanyID();
        }
        map.put("CstTel", CstTel);
        map.put("AreaName", AreaName);
        map.put("CstId", CstId);
        map.put("TjrId", ChannelTjr);
        map.put("AreaId", AreaId);
        LogUtil.i("ZzzzzCheckTel_map=" + map);
        String stringUrl = Url.saleInterface;
        String isFx = SharedPreferenceUtils.getPrefString(ctx, "isFx");
        if ("0".equals(isFx)) {
            stringUrl = Url.saleInterface_wd;
        }
        BGYVolley.startRequest(ctx, stringUrl + "/CheckTel", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.i("ZzzzzCheckTel_bq_r=" + response);
                LogUtil.i("ZzzzzCheckTel_bq_p=" + HouseService2.getPackage(response));
                // A non-success response, or a package that is not valid JSON, ends the chain here
                // with no further call.
                if (HouseService2.isSuccess(ctx, response, "")) {

                    JSONObject json = null;
                    try {
                        json = new JSONObject(HouseService2.getPackage(response));
                        // optString returns "" for a missing key, so a missing isVisit skips the
                        // SMS step and saves the number directly.
                        String isVisit = json.optString("isVisit");
                        // A visited customer must confirm the number by SMS code first
                        if(StringUtil.isNotNullOrEmpty(isVisit) && isVisit.contains("1")){
                            sendSmsCode(CstTel,CstId);
                        } else {
                            completionTel(CstTel,CstId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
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

    /**
     * Asks the server for a verification code of type "FillNum" for the completed number. Only
     * when that succeeds does it open the dialog where the code is typed.
     */
    private void sendSmsCode(final String CstTel, final String CstId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("CstTel", CstTel);
        map.put("CstId", CstId);
        map.put("CodeType", "FillNum");
        LogUtil.i("ZzzzzSendFillNumSmsCode_map=" + map);
        String stringUrl = Url.saleInterface;
        String isFx = SharedPreferenceUtils.getPrefString(ctx, "isFx");
        if ("0".equals(isFx)) {
            stringUrl = Url.saleInterface_wd;
        }
        BGYVolley.startRequest(ctx, stringUrl + "/SendSmsCode", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.i("ZzzzzSendFillNumSmsCode_r=" + response);
                LogUtil.i("ZzzzzSendFillNumSmsCode_p=" + HouseService2.getPackage(response));
                if (HouseService2.isSuccess(ctx, response, "")) {
                    dialogInputCstVerification = new DialogInputCstVerification(ctx, new DialogInputCstVerification.DiaClickListener(){
                        @Override
                        public void bind_account(String code) {
                            // The entered code is checked by VerSmsCode, which dismisses this
                            // dialog only on success, so a wrong code leaves it open.
                            VerSmsCode(CstTel,code,CstId);
                        }
                    });
                    dialogInputCstVerification.show();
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
     * Verifies the code against the completed number, sent as HandTel, and on success continues to
     * completionTel with the same number and customer id.
     */
    private void VerSmsCode(final String CstTel,String code,String CstId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("HandTel", CstTel);
        map.put("Code", code);
        map.put("CodeType", "FillNum");
        LogUtil.i("ZzzzzSendFillNumSmsCode_map=" + map);
        String stringUrl = Url.saleInterface;
        String isFx = SharedPreferenceUtils.getPrefString(ctx, "isFx");
        if ("0".equals(isFx)) {
            stringUrl = Url.saleInterface_wd;
        }
        BGYVolley.startRequest(ctx, stringUrl + "/VerSmsCode", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.i("ZzzzzVerSmsCode_r=" + response);
                LogUtil.i("ZzzzzVerSmsCode_p=" + HouseService2.getPackage(response));
                if (HouseService2.isSuccess(ctx, response, "")) {
                    // dialogInputCstVerification was set in sendSmsCode before this request could
                    // be sent.
                    dialogInputCstVerification.dismiss();
                    completionTel(CstTel,CstId);
                }
            }
        }, error -> {
            if (!HouseService2.isNetworkConnected(ctx)) {
                UIUtil.showToast(ctx, ctx.getString(R.string.no_network));
            } else {
                UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
            }
        });
    }


    /**
     * Saves the completed number; CreatedBy is the user's id, or "" without a user. On success it
     * updates the views at once and reloads the full record one second later.
     */
    private void completionTel(final String CstTel, String CstId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("CstTel", CstTel);
        map.put("CstId", CstId);
        map.put("CreatedBy", User.getUser() != null ? User.getUser().getUserID() : "");
        LogUtil.i("ZzzzzSendFillNumSmsCode_map=" + map);
        String stringUrl = Url.saleInterface;
        String isFx = SharedPreferenceUtils.getPrefString(ctx, "isFx");
        if ("0".equals(isFx)) {
            stringUrl = Url.saleInterface_wd;
        }
        BGYVolley.startRequest(ctx, stringUrl + "/CompletionTel", UtilTools.getNetMap(ctx, map, true),
                new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.i("ZzzzzCompletionTel_r=" + response);
                LogUtil.i("ZzzzzCompletionTel_p=" + HouseService2.getPackage(response));
                if (HouseService2.isSuccess(ctx, response, "")) {
                    UIUtil.showToast(ctx, ctx.getString(R.string.complete_number_success));
                    // Reload the customer after a short delay
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(1000);
                                EventBus.getDefault().post("EVENTBUS_REFRESH_CLIENTS");
                                getCustomerInfo();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                        }
                    }.start();

                    // mCompleteTelDialog2 is the dialog from showDialog that began this chain.
                    mCompleteTelDialog2.dismiss();
                    UIUtil.showToast(ctx, ctx.getString(R.string.complete_number_success));
                    EventBus.getDefault().post("EVENTBUS_REFRESH_CLIENTS");
                    // Until the delayed reload arrives, the new number is shown unmasked, the dial
                    // icon is shown, and both completion buttons are hidden.
                    phonenumber.setText(CstTel);
                    csttel_image.setVisibility(View.VISIBLE);
                    completion.setVisibility(View.GONE);
                    repeat_risk.setVisibility(View.GONE);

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
     * Sends the customer id and, on success, opens the QR dialog. The dialog is built from fields
     * loaded earlier, not from this response.
     */
    private void getYuYueCode(String CstId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("CstId", CstId);
        String stringUrl = Url.saleInterface;
        String isFx = SharedPreferenceUtils.getPrefString(ctx, "isFx");
        if ("0".equals(isFx)) {
            stringUrl = Url.saleInterface_wd;
        }
        LogUtil.i("zzzzzGetYuYueCode_map=" + map);
        BGYVolley.startRequest(ctx, stringUrl + "/GetYuYueCode", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (HouseService2.isSuccess(ctx, response, "")) {
                    dialog_qr();
                    try {
                        new JSONObject(HouseService2.getPackage(response));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                }
            }
        });
    }

    /**
     * Asks for the customer's follow log. An empty package gives a no-data toast instead of the
     * dialog.
     */
    private void getFollowLog(String CstId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("CstId", CstId);
        String stringUrl = Url.saleInterface;
        String isFx = SharedPreferenceUtils.getPrefString(ctx, "isFx");
        if ("0".equals(isFx)) {
            stringUrl = Url.saleInterface_wd;
        }
        LogUtil.i("getFollowLog = " + map);
        BGYVolley.startRequest(ctx, stringUrl + "/GetFollowLog", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (HouseService2.isSuccessForDialog(ctx, response, "")) {
                    if (!StringUtil.isNotNullOrEmpty(HouseService2.getPackage(response))) {
                        UIUtil.showToast(ctx, getString(R.string.pub_nodata));
                    } else {
                        dialog_fl();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                }
            }
        });
    }

    /**
     * Shows the follow-up log dialog.
     */
    private void dialog_fl() {
        // The dialog receives only a title and an empty string, and both of its buttons just close
        // it.
        FollowLogDialog dialog = new FollowLogDialog(ClientInfoActivity.this, getString(R.string.follow_log), "");
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnNegativeListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setCancelable(false);
    }

    /**
     * Shows the planned-visit dialog; confirming books the visit.
     */
    private void dialog_wv() {
        WillVisitDialog dialog = new WillVisitDialog(ClientInfoActivity.this, getString(R.string.will_visit), "");
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // CstId is set here because the will_visit button stays GONE until a load has
                // assigned it.
                dialog.yuYue(CstId);
            }
        });
        dialog.setOnNegativeListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setCancelable(false);
    }

    /**
     * Shows the visit QR code dialog.
     */
    private void dialog_qr() {

        // The area shown follows the label rule: showAreaName when non-empty, otherwise areaName.
        // realHandTel is passed as loaded, asterisks included.
        QrVisitDialog dialog;
        if(StringUtil.isNotNullOrEmpty(showAreaName)){
            dialog = new QrVisitDialog(ClientInfoActivity.this, getString(R.string.qrcode), getString(R.string.qrcode_tips), CstId, showAreaName, UserName, realHandTel);
        }else{
            dialog = new QrVisitDialog(ClientInfoActivity.this, getString(R.string.qrcode), getString(R.string.qrcode_tips), CstId, areaName, UserName, realHandTel);
        }

        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnNegativeListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setCancelable(false);
    }


    /**
     * Handles string events from EventBus: "CLOSE_ACTIVITY" closes the screen and
     * "EVENTBUS_REFRESH_CLIENT_INFO" reloads the customer. Any other string is ignored, including
     * "EVENTBUS_REFRESH_CLIENTS", which completionTel posts.
     */
    @Override
    public void onEventMainThread(String s) {
        switch (s) {
            case "CLOSE_ACTIVITY":
                finish();
                break;
            case "EVENTBUS_REFRESH_CLIENT_INFO":
                getCustomerInfo();
                break;
        }
    }



    /**
     * Injected like the other views. getCustomerInfo loads the avatar into it with Glide when the
     * record has a file id.
     */
    @ViewInject(R.id.head_image)
    private RoundCircleImageView head_image;
}
