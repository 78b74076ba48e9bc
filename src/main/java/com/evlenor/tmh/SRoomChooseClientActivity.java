/*
 * Lets the user pick one of an area's intended customers and share an online-subscription link for
 * a room with that customer's phone number. Customers load page by page from GetIntentCustomers
 * into list, which the adapter shows, and a keyword can filter the last loaded page locally. When
 * the chosen number is masked with *, showBQDialog starts a chain of requests: CheckTel,
 * optionally SendSmsCode and VerSmsCode, then CompletionTel. CompletionTel reloads the list and,
 * when isComMimt is true, calls getSubscriptionModule to share. EventBus string events close or
 * reload the page, and onDestroy clears AopActivityEvent's saved parameters before unregistering.
 */
package com.evlenor.tmh;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.util.AppHelper;
import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.TextChanger;
import com.android.util.UIUtil;
import com.android.view.PullListView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.SroomChooseClientAdapter;
import com.evlenor.aop.AopActivityEvent;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.ConfessToRaise;
import com.evlenor.model.House;
import com.evlenor.model.SRoomClient;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.evlenor.tmh.databinding.ActivitySroomChooseClientBinding;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.view.CompleteTelDialog2;
import com.evlenor.view.DialogInputCstVerification;
import com.evlenor.view.SroomBindClientDialog;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择客户并分享线上认购链接
 */
public class SRoomChooseClientActivity extends BaseToolbarActivity {
    /**
     * Read from the intent in onView. Request code calls its getters directly, so the launch
     * intent must carry it; only the buried-point calls fall back to "" when it is null.
     */
    Area intentArea; //传递过来的area对象
    /**
     * Overwritten in onView by the roomId extra, which is null if the extra is absent.
     */
    String mRoomID = "";
    /**
     * Backing list handed to the adapter. Keyword filtering and ClientItemClickListener change it
     * in place. It is never reassigned, so the adapter keeps seeing the same instance.
     */
    ArrayList<SRoomClient> list = new ArrayList<>();
    SroomChooseClientAdapter adapter;
    Context ctx = SRoomChooseClientActivity.this;
    private ActivitySroomChooseClientBinding binding;
    /**
     * One-based page number sent as pageIndex. Refresh, search, the FHTPROMOTEINFO event and
     * completion reset it to 1; load-more increments it.
     */
    private int pageIndex = 1;
    private final int pagesize = 20;//每20条数据分一次页
    private CompleteTelDialog2 mCompleteTelDialog2;//客户手机号不完整时的弹框
    /**
     * Holds only the page parsed from the latest GetIntentCustomers response, so keyword filtering
     * searches this page and not every loaded page.
     */
    private List<SRoomClient> listTemp;
    private DialogInputCstVerification dialogInputCstVerification;//输入手机号验证码弹框
    private static final String AREA_EXTRA = "intentArea";
    private static final String ROOMID_EXTRA = "roomId";
    private static final String HOUSE_EXTRA = "house";
    private static final String SUBSCRIBER_EXTRA = "subscriber";
    private House house;
    private ConfessToRaise confessToRaise;


    /**
     * Launches with request code 0.
     */
    public static void lauchSRCClientActivit(Context context, Area intentArea, String roomId, ConfessToRaise subscriber, House house) {
        lauchSRCClientActivit(context, intentArea, roomId, subscriber, house, 0);
    }

    /**
     * context is cast to Activity, so callers must pass an Activity or a ClassCastException is
     * thrown. The result comes back to that activity's onActivityResult with requestCode. onView
     * reads the area, house and subscriber back with getSerializableExtra.
     */
    public static void lauchSRCClientActivit(Context context, Area intentArea, String roomId, ConfessToRaise subscriber, House house, int requestCode) {
        Intent intent = new Intent(context, SRoomChooseClientActivity.class);
        intent.putExtra(AREA_EXTRA, intentArea);
        intent.putExtra(ROOMID_EXTRA, roomId);
        intent.putExtra(HOUSE_EXTRA, house);
        intent.putExtra(SUBSCRIBER_EXTRA, subscriber);
        ((Activity)context).startActivityForResult(intent,requestCode);
    }

    /**
     * Only injects views; the layout itself is set by DataBindingUtil in onView.
     */
    @Override
    protected void setContentView() {
        ViewUtils.inject(this);
    }


    @Override
    protected void onView() {;
        // A tips dialog is shown each time the screen is built. Its confirm button only dismisses
        // it, its cancel callback does nothing, and it can be cancelled.
        SroomBindClientDialog sroomBindClientDialog = new SroomBindClientDialog(ctx, getResources().getString(R.string.importanceTips),
                getResources().getString(R.string.onlineContent)

                , getResources().getString(R.string.onlineTips)
                , getString(R.string.confirm)
                , null, new SroomBindClientDialog.DiaClickListener() {
            @Override
            public void okButton(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void cancelButton(Dialog dialog) {
            }
        });
        sroomBindClientDialog.show();
        sroomBindClientDialog.setCancelable(true);

        // This registration pairs with the unregister in onDestroyBody; events arrive through
        // onEventMainThread.
        EventBus.getDefault().register(this);
        // binding must be assigned here, before the listview and keyword setup below uses it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sroom_choose_client);
        binding.listview.setFootTextColor(getResources().getColor(R.color.gray2));
        intentArea = (Area) getIntent().getSerializableExtra(AREA_EXTRA);
        confessToRaise = (ConfessToRaise) getIntent().getSerializableExtra(SUBSCRIBER_EXTRA);
        house = (House) getIntent().getSerializableExtra(HOUSE_EXTRA);
        mRoomID = getIntent().getStringExtra(ROOMID_EXTRA);
        binding.setClick(new Click());
        // The first page is requested before adapter is assigned a few lines below. The response
        // handler uses adapter, so the response must arrive after onView returns.
        getCustomerList(binding.keyword.getText().toString(), false, "", "");
        adapter = new SroomChooseClientAdapter(ctx, list);
        adapter.setBqListener(new SroomChooseClientAdapter.BQListener() {
            @Override
            public void onBQListener(String num, String CstId) {
                // Completing a masked number from the adapter's callback passes isComMimt false,
                // so a successful completion reloads and reselects the client without sharing.
                showBQDialog(true, num, intentArea.getAreaname(), CstId,false,intentArea.getAreaid());
            }
        });

        binding.listview.setAdapter(adapter);
        // The listener keeps this activity so that it can toggle selection flags in list.
        binding.listview.setOnItemClickListener(new ClientItemClickListener(this));

        binding.listview.setonRefreshListener(new PullListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again at the first page with the current keyword.
                pageIndex = 1;
                getCustomerList(binding.keyword.getText().toString(), false, "", "");
            }
        });
        binding.listview.setOnLoadMoreListener(new PullListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page; pageIndex stays incremented even if that
                // request fails.
                pageIndex++;
                getCustomerList(binding.keyword.getText().toString(), false, "", "");
            }
        });

        binding.keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the IME search action is handled. Other actions return false and are left
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    BuriedPointConstance.buriedEvent(SRoomChooseClientActivity.this, "P00275",
                            getResources().getString(R.string.xzkh_page), "E00175", true, this.getClass().getName(), "", "", intentArea == null ? "" : intentArea.getAreaid(), mRoomID, "");
                    // Filters locally, with no request sent. list is rebuilt from listTemp,
                    // keeping entries whose real phone (or plain phone when the real one is empty)
                    // contains the keyword. For example, keyword 678 keeps 123****6789.
                    list.clear();
                    if (listTemp != null) {
                        for (int i = 0; i < listTemp.size(); i++) {
                            String phone = "";
                            if (StringUtil.isNotNullOrEmpty(listTemp.get(i).getRealHandTel())) {
                                phone = listTemp.get(i).getRealHandTel();
                            } else {
                                phone = listTemp.get(i).getHandTel();
                            }
                            if (StringUtil.isNotNullOrEmpty(phone) && phone.contains(binding.keyword.getText().toString())) {
                                list.add(listTemp.get(i));
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    AppHelper.hideBoard(ctx);
                    handled = true;
                }
                return handled;
            }
        });
        binding.keyword.addTextChangedListener(new TextChanger() {
            @Override
            public void afterEditChanged(Editable s) {
                // Runs only when the box has been cleared. The keyword is then empty and matches
                // every phone, so each cached entry with a non-empty phone goes back into list.
                if (!StringUtil.isNotNullOrEmpty(binding.keyword.getText().toString())) {
                    list.clear();
                    if (listTemp != null) {
                        for (int i = 0; i < listTemp.size(); i++) {
                            String phone = "";
                            if (StringUtil.isNotNullOrEmpty(listTemp.get(i).getRealHandTel())) {
                                phone = listTemp.get(i).getRealHandTel();
                            } else {
                                phone = listTemp.get(i).getHandTel();
                            }
                            if (StringUtil.isNotNullOrEmpty(phone) && phone.contains(binding.keyword.getText().toString())) {
                                list.add(listTemp.get(i));
                            }

                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Sending is handled by SendClickListener, which reads the chosen number from the adapter.
        binding.sent.setOnClickListener(new SendClickListener(this));

    }

    /**
     * Handlers bound to the layout through binding.setClick; each receives the clicked View.
     */
    public class Click {
        public void back(View view) {
            finish();
        }

        /**
         * Unlike the IME search action, this sends the keyword to the server as searchWord and
         * reloads from page 1.
         */
        public void search(View view) {
            BuriedPointConstance.buriedEvent(SRoomChooseClientActivity.this, "P00275",
                    getResources().getString(R.string.xzkh_page), "E00175", true, this.getClass().getName(), "", "", intentArea == null ? "" : intentArea.getAreaid(), mRoomID, "");
            pageIndex = 1;
            getCustomerList(binding.keyword.getText().toString(), false, "", "");
        }

        /*
         * 前往推荐客户
         * */
        public void promote(View view) {
            ClientPoolActivity.Companion.startPromoteWithArea(ctx, intentArea);
        }

    }


    @Override
    protected boolean isInsertToolBar() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        BuriedPointConstance.buriedEvent(SRoomChooseClientActivity.this, "P00275",
                getResources().getString(R.string.xzkh_page), "E00172", false, SRoomChooseClientActivity.this.getClass().getName(), "", "", intentArea == null ? "" : intentArea.getAreaid(), mRoomID, "");
    }

    /**
     * Requests one page of intended customers for the area and room, sending keyword as
     * searchWord. isComMimt, CstTel and checkCstid are used only by completionTel's reload: they
     * reselect checkCstid and then share with CstTel. Nothing is sent unless the current user has
     * both a user ID and a company ID.
     */
    private void getCustomerList(String keyword, boolean isComMimt, String CstTel, String checkCstid) {
        Map<String, String> map = new HashMap<String, String>();
        String userID = null;
        String companyID = null;
        if (User.getUser() != null) {
            userID = User.getUser().getUserID();
            companyID = User.getUser().getCompanyID();
            User.getUser().isAdmin();
        }

        if (StringUtil.isNotNullOrEmpty(companyID) && StringUtil.isNotNullOrEmpty(userID)) {
            map.put("areaId", intentArea.getAreaid());
            map.put("zsRoomRecordId", mRoomID);
            map.put("pageIndex", Integer.toString(pageIndex));
            map.put("pageSize", "20");
            map.put("userId", userID);
            map.put("searchWord", keyword);
            // A stored isFx of "1" selects saleInterface; any other stored value selects
            // saleInterface_wd.
            String Url2 = "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface : Url.saleInterface_wd;
            LogUtil.i("zzzzzGetCustomerList_map=" + map);
            BGYVolley.startRequest(ctx, Url2 + "/GetIntentCustomers", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String arg0) {
                            String userJson = HouseService2.getPackage(arg0);
                            LogUtil.i("zzzzGetCustomerList=" + arg0);
                            LogUtil.i("zzzzGetCustomerList=" + HouseService2.getPackage(arg0));
                            // On failure, only the refresh and load-more indicators are reset.
                            if (HouseService2.isSuccessForDialog(ctx, arg0, "")) {
                                //解析package内部内容
                                listTemp = new Gson()
                                        .fromJson(
                                                HouseService2.getPackage(arg0),
                                                new TypeToken<List<SRoomClient>>() {
                                                }.getType());
                                // The raw package JSON is cached under the preference key client.
                                SharedPreferenceUtils.setPrefString(ctx, "client", HouseService2.getPackage(arg0));
                                // list is checked only after setFootViewContent, so the
                                // empty-state view reflects whatever that call leaves in list.
                                binding.listview.setFootViewContent(list, listTemp, 20, "");
                                if (list != null && list.size() != 0) {
                                    binding.noDate.setVisibility(View.GONE);
                                    binding.listview.setVisibility(View.VISIBLE);
                                } else {
                                    binding.noDate.setVisibility(View.VISIBLE);
                                    binding.listview.setVisibility(View.GONE);
                                }
                                //选中指定的客户
                                if (adapter.getList() != null) {
                                    // Only the first client whose IntentCstId equals checkCstid is
                                    // selected; other rows keep their flags, and a null checkCstid
                                    // selects nothing.
                                    for (SRoomClient client : adapter.getList()) {
                                        if (checkCstid != null && checkCstid.equals(client.getIntentCstId())) {
                                            client.setSelect(true);
                                            break;
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // Only completionTel's reload can pass true here; every other
                                // caller passes false. The true case goes on to the share step
                                // with the completed number.
                                if (isComMimt) {
                                    getSubscriptionModule(intentArea.getAreaid(),CstTel);
                                }
                            } else {
                                binding.listview.onRefreshComplete();
                                binding.listview.onLoadMoreComplete();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError arg0) {
                            // The network check only chooses which toast appears. In both cases
                            // the list is hidden and the empty view shown.
                            if (!HouseService2.isNetworkConnected(ctx)) {
                                UIUtil.showToast(ctx, getString(R.string.no_network));
                            } else {
                                UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                            }
                            binding.listview.onRefreshComplete();
                            binding.listview.onLoadMoreComplete();
                            binding.noDate.setVisibility(View.VISIBLE);
                            binding.listview.setVisibility(View.GONE);
                        }
                    }
            );
        }

    }


    /**
     * 获取认购模块并分享线上认购链接
     */
    public void getSubscriptionModule(final String intentAreaId, final String telNum) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("areaId", intentAreaId);
        LogUtils.i("zzzzzzzzzzgetBldNameByAreaIdjson="+JSON.toJSONString(map));
        final Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Route", "area/v1/getSubscriptionModule/" + intentAreaId);
        // data is iterated as ConfessToRaise entries. The last entry whose part type is 线上认购 and
        // whose URL is not blank wins; url stays empty when none matches.
        request(getService(Api.class).getSubscriptionModule("area/v1/getSubscriptionModule/" + intentAreaId), true, null, (data, msg) -> {
            String url = "";
            //查询出线上认购对应的对象
            for (ConfessToRaise cfs :data) {
                if (cfs != null && "线上认购".equals(cfs.getPartType())) {
                    if (cfs.getPartUrl() != null && cfs.getPartUrl().trim().length() > 0) {
                        url = cfs.getPartUrl();
                    }
                }
            }
            // Sharing is skipped without any message when house or intentArea is null.
            if (house != null && intentArea != null) {
                // With mRoomID "R1" and telNum "12345678901" this appends
                // "&source=wdtm&roomid=R1&tel=12345678901&currentTime=" followed by the current
                // epoch milliseconds.
                url = url + String.format("&source=wdtm&roomid=%s&tel=%s&currentTime=%s", mRoomID, telNum, System.currentTimeMillis());
                // The share text is the display area name, or the plain area name when that is
                // empty, then a newline and the building name followed by the room.
                String emailText = StringUtil.isNotNullOrEmpty(intentArea.getShowAreaName()) ? intentArea.getShowAreaName() : intentArea.getAreaname();
                emailText += "\n" + house.getBldName() + "" + house.getRoom();
                WeiXinService.shareAction(this, ctx, intentArea.getFileId(), url, emailText, "1");
            }
        });
    }


    /**
     * EventBus delivers these string events on the main thread. CLOSE_ACTIVITY finishes the page,
     * FHTPROMOTEINFO reloads page 1 with the current keyword, and other strings are ignored.
     */
    public void onEventMainThread(String string) {
        switch (string) {
            case "CLOSE_ACTIVITY":
                finish();
                break;
            case "FHTPROMOTEINFO": {
                pageIndex = 1;
                getCustomerList(binding.keyword.getText().toString(), false, "", "");
            }
            break;
        }
    }

    /**
     * 客户手机号不完整时弹框补全号码
     */
    final void showBQDialog(boolean b, String num, String areaname, final String CstId,boolean isComMimt,final String areaId) {
        // Splits the masked number around its asterisks: num1 is everything before the first *,
        // num2 everything after the last *. For example, 123****6789 gives 123 and 6789, seven
        // visible digits, so the dialog asks for the hidden ones. A number without *, or with a
        // visible total outside 7 to 10, shows no dialog.
        final String num1;
        final String num2;
        if (StringUtil.isNotNullOrEmpty(num) && num.contains("*")) {
            num1 = num.substring(0, num.indexOf("*"));
        } else {
            num1 = "";
        }
        if (StringUtil.isNotNullOrEmpty(num) && num.contains("*")) {
            num2 = num.substring(num.lastIndexOf("*") + 1, num.length());
        } else {
            num2 = "";
        }
        // The branches for totals 7, 8, 9 and 10 build the same dialog, and its success and
        // not_bind callbacks do nothing.
        if (num1.length() + num2.length() == 7) {
            mCompleteTelDialog2 = new CompleteTelDialog2(ctx, b, num1, num2, areaname, new CompleteTelDialog2.DiaClickListener() {

                @Override
                public void success() {

                }

                @Override
                public void not_bind() {

                }

                @Override
                public void bind_account(String num3) {
                    // The typed middle digits are placed between the visible parts. For example,
                    // entering 0000 for 123****6789 verifies 12300006789.
                    checkTel(num1 + num3 + num2, areaname, CstId, isComMimt,areaId);
                }
            });
            mCompleteTelDialog2.show();
            // With setCancelable(false), the back key cannot close this dialog.
            mCompleteTelDialog2.setCancelable(false);
        } else if (num1.length() + num2.length() == 8) {
            mCompleteTelDialog2 = new CompleteTelDialog2(ctx, b, num1, num2, areaname, new CompleteTelDialog2.DiaClickListener() {

                @Override
                public void success() {

                }

                @Override
                public void not_bind() {

                }

                @Override
                public void bind_account(String num3) {
                    checkTel(num1 + num3 + num2, areaname, CstId, isComMimt,areaId);
                }
            });
            mCompleteTelDialog2.show();
            mCompleteTelDialog2.setCancelable(false);
        } else if (num1.length() + num2.length() == 9) {
            mCompleteTelDialog2 = new CompleteTelDialog2(ctx, b, num1, num2, areaname, new CompleteTelDialog2.DiaClickListener() {

                @Override
                public void success() {

                }

                @Override
                public void not_bind() {

                }

                @Override
                public void bind_account(String num3) {
                    checkTel(num1 + num3 + num2, areaname, CstId, isComMimt,areaId);
                }
            });
            mCompleteTelDialog2.show();
            mCompleteTelDialog2.setCancelable(false);
        } else if (num1.length() + num2.length() == 10) {
            mCompleteTelDialog2 = new CompleteTelDialog2(ctx, b, num1, num2, areaname, new CompleteTelDialog2.DiaClickListener() {

                @Override
                public void success() {

                }

                @Override
                public void not_bind() {

                }

                @Override
                public void bind_account(String num3) {
                    checkTel(num1 + num3 + num2, areaname, CstId, isComMimt,areaId);
                }
            });
            mCompleteTelDialog2.show();
            mCompleteTelDialog2.setCancelable(false);
        }

    }

    /**
     * 客户验证
     */
    private void checkTel(final String CstTel, final String AreaName, final String CstId, final boolean isComMimt,final String intentAreaId) {
        // The current user's company ID is sent as TjrId; it stays null when there is no user.
        Map<String, String> m2 = new HashMap<String, String>();
        String TjrId = null;
        if (User.getUser() != null) {
            TjrId = User.getUser().getCompanyID();
        }
        m2.put("CstTel", CstTel);
        m2.put("AreaName", AreaName);
        m2.put("CstId", CstId);
        m2.put("AreaId", intentAreaId);
        m2.put("TjrId", TjrId);
        LogUtil.i("ZzzzzCheckTel_map=" + m2);
        // A stored isFx of "0" selects saleInterface_wd; any other value selects saleInterface.
        String Url2 = "0".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface_wd : Url.saleInterface;
        BGYVolley.startRequest(ctx, Url2 + "/CheckTel", UtilTools
                .getNetMap(ctx, m2, true), new Response.Listener<String>() {

            @Override
            public void onResponse(String result) {
                LogUtil.i("ZzzzzCheckTel_bq_r=" + result);
                LogUtil.i("ZzzzzCheckTel_bq_p=" + HouseService2.getPackage(result));

                if (HouseService2.isSuccess(ctx, result, "")) {
                    try {
                        // Parses the response package. A JSONException is printed and ends the
                        // chain here.
                        JSONObject jo = JSONObjectInjector.JSONObjectInjector(HouseService2.getPackage(result),
                                "com/evlenor/tmh/SRoomChooseClientActivity$15", "onResponse");
                        String isVerifypwe = jo.optString("isVisit");
                        // If isVisit contains 1, the customer must confirm by SMS code before
                        // completion; otherwise completion is requested directly.
                        if (StringUtil.isNotNullOrEmpty(isVerifypwe) && isVerifypwe.contains("1")) {//是否验证手机号标记
                            sendSmsCode(CstTel, CstId, isComMimt);
                        } else {
                            completionTel(CstTel, CstId, isComMimt);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, ctx.getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
                }
            }
        });
    }

    /**
     * 客户补全
     */
    private void completionTel(final String CstTel, final String CstId, final boolean isComMimt) {
        // CreatedBy is the current user ID, or stays empty when there is no user.
        Map<String, String> m2 = new HashMap<String, String>();

        String CreatedBy = "";
        if (User.getUser() != null) {
            CreatedBy = User.getUser().getUserID();
        }
        m2.put("CstTel", CstTel);
        m2.put("CstId", CstId);
        m2.put("CreatedBy", CreatedBy);
        LogUtil.i("ZzzzzSendFillNumSmsCode_map=" + m2);
        String Url2 = "0".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface_wd : Url.saleInterface;
        BGYVolley.startRequest(ctx, Url2 + "/CompletionTel", UtilTools
                .getNetMap(ctx, m2, true), new Response.Listener<String>() {

            @Override
            public void onResponse(String result) {
                LogUtil.i("ZzzzzCompletionTel_r=" + result);
                LogUtil.i("ZzzzzCompletionTel_p=" + HouseService2.getPackage(result));

                if (HouseService2.isSuccess(ctx, result, "")) {
                    UIUtil.showToast(ctx, ctx.getString(R.string.complete_number_success));
                    // mCompleteTelDialog2 must already have been set by showBQDialog. It is closed
                    // only after the server accepts the number.
                    mCompleteTelDialog2.dismiss();
                    // The adapter is cleared and page 1 reloaded with CstTel and CstId. The reload
                    // then reselects this customer and, when isComMimt is true, shares with the
                    // completed number.
                    adapter.clearData();
                    pageIndex = 1;
                    getCustomerList(binding.keyword.getText().toString(), isComMimt, CstTel, CstId);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, ctx.getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
                }
            }
        });
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode(final String CstTel, final String CstId, final boolean isComMimt) {
        // CodeType FillNum ties the code to number completion; VerSmsCode sends the same type.
        Map<String, String> m2 = new HashMap<String, String>();
        m2.put("CstTel", CstTel);
        m2.put("CstId", CstId);
        m2.put("CodeType", "FillNum");
        LogUtil.i("ZzzzzSendFillNumSmsCode_map=" + m2);
        String Url2 = "0".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface_wd : Url.saleInterface;
        BGYVolley.startRequest(ctx, Url2 + "/SendSmsCode", UtilTools
                .getNetMap(ctx, m2, true), new Response.Listener<String>() {

            @Override
            public void onResponse(String result) {
                LogUtil.i("ZzzzzSendFillNumSmsCode_r=" + result);
                LogUtil.i("ZzzzzSendFillNumSmsCode_p=" + HouseService2.getPackage(result));

                if (HouseService2.isSuccess(ctx, result, "")) {
                    // The verification dialog opens only after the server reports the code sent.
                    // The code entered goes to VerSmsCode together with the completed number.
                    dialogInputCstVerification = new DialogInputCstVerification(ctx, new DialogInputCstVerification.DiaClickListener() {
                        @Override
                        public void bind_account(String num) {
                            VerSmsCode(CstTel, num, CstId, isComMimt);
                        }
                    });
                    dialogInputCstVerification.show();
                    dialogInputCstVerification.setCancelable(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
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
    private void VerSmsCode(final String CstTel, final String Code, final String CstId, final boolean isComMimt) {
        Map<String, String> m2 = new HashMap<String, String>();
        // The number is sent under the key HandTel here, unlike the CstTel key used by the other
        // calls.
        m2.put("HandTel", CstTel);
        m2.put("Code", Code);
        m2.put("CodeType", "FillNum");
        LogUtil.i("ZzzzzSendFillNumSmsCode_map=" + m2);
        String Url2 = "0".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface_wd : Url.saleInterface;
        BGYVolley.startRequest(ctx, Url2 + "/VerSmsCode", UtilTools
                .getNetMap(ctx, m2, true), new Response.Listener<String>() {

            @Override
            public void onResponse(String result) {
                LogUtil.i("ZzzzzVerSmsCode_r=" + result);
                LogUtil.i("ZzzzzVerSmsCode_p=" + HouseService2.getPackage(result));

                if (HouseService2.isSuccess(ctx, result, "")) {
                    // Completion runs only after the code is accepted, reusing the same number,
                    // customer and isComMimt.
                    dialogInputCstVerification.dismiss();
                    completionTel(CstTel, CstId, isComMimt);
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
     * Static join-point descriptor for onDestroy, built once in the static block below.
     */
    private static JoinPoint.StaticPart onDestroyPart;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SRoomChooseClientActivity.java", SRoomChooseClientActivity.class);
        onDestroyPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "onDestroy", "com.evlenor.tmh.SRoomChooseClientActivity", "", "", "", "void"), 248);
    }

    @Override
    protected void onDestroy() {
        // Builds a join point and runs the AopActivityEvent cleanup directly; that cleanup then
        // reaches the base onDestroy through onDestroyBody.
        JoinPoint point = Factory.makeJP(onDestroyPart, this, this);
        onDestroyAdvice(this, point, AopActivityEvent.aspectOf(), (ProceedingJoinPoint) point);
    }

    // 页面销毁时清理AopActivityEvent中保存的页面参数
    private static final void onDestroyAdvice(SRoomChooseClientActivity activity, JoinPoint point, AopActivityEvent event, ProceedingJoinPoint proceedingPoint) {
        try {
            // Drops the first entry of the aspect's shared lasts list, when it has one.
            if (!AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts().isEmpty()) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts().remove(0);
            }
            // Removes this activity's entry, keyed by the target's hash code, from the aspect's
            // parameters map.
            if (AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(event) != null) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(event)
                        .remove(Integer.valueOf(proceedingPoint.getTarget().hashCode()));
            }
            // Any Throwable from the cleanup or from the base onDestroy is printed and swallowed,
            // and the steps after it, including EventBus unregistration, are skipped.
            onDestroyBody(activity, proceedingPoint);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private static final void onDestroyBody(SRoomChooseClientActivity activity, JoinPoint point) {
        activity.superOnDestroy();
        EventBus.getDefault().unregister(activity);
    }

    /**
     * Static advice code cannot call super, so this instance method forwards to the base
     * onDestroy.
     */
    private void superOnDestroy() {
        super.onDestroy();
    }

}
