/*
 * Shows a form for recommending a customer for a chosen building area and submits it to a sales
 * endpoint. The area comes from the launch intent, from ChooseAreaActivity, or from a client
 * record whose area is looked up by getIntentArea. When the area's HidenNumbb is "1", a radio
 * choice appears between a whole phone number and a masked one (first three and last four digits
 * plus a head photo). On submit, whole numbers go straight to tuijie, while masked numbers first
 * pass through checkTel, which submits or opens CompleteTelDialog to get a full number. Photo
 * picks are uploaded, and the result comes back through handler to set headImgFileId; ifHidden,
 * FLAG, intentAreaName, postAreaName and headImgFileId are fields shared by clicks, activity
 * results and network callbacks.
 */
package com.evlenor.tmh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.htakephoto.HTakePhoto;
import com.android.htakephoto.HTakePhotoResultListener;
import com.android.upload.UploadListener;
import com.android.util.AppHelper;
import com.android.util.LogUtil;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.HDialog;
import com.android.view.HEditText;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.BaseFragmentActivity;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.CooperatePublic;
import com.evlenor.model.HJMyClient;
import com.evlenor.model.MyLocation;
import com.evlenor.model.Post;
import com.evlenor.model.User;
import com.evlenor.service.FileUtils;
import com.evlenor.service.GalleryUtil;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.LocationService;
import com.evlenor.service.UtilTools;
import com.evlenor.view.CompleteTelDialog;
import com.evlenor.view.DrawableCenterRadioButton;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import wg.lhw.gallery.common.GalleryCallback;
import wg.lhw.gallery.model.LocalMedia;

/**
 * 推荐客户
 */
@ContentView(R.layout.activity_promote_clients)
public class PromoteClientActivity2 extends BaseFragmentActivity {

    /************
     * view
     ************/
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.choose_area)
    private TextView choosearea;
    @ViewInject(R.id.choose_area_ll)
    private LinearLayout chooseareall;
    @ViewInject(R.id.customer_name)
    private HEditText customername;
    @ViewInject(R.id.promote)
    private TextView promote;
    @ViewInject(R.id.phone_number)
    private HEditText phonenumber;
    @ViewInject(R.id.load_client)
    private TextView load_client;
    @ViewInject(R.id.id_card)
    private HEditText idcard;
    @ViewInject(R.id.choose_post)
    private TextView choosepost;
    @ViewInject(R.id.choose_post_ll)
    private LinearLayout choosepostll;
    @ViewInject(R.id.other_instructions)
    private HEditText otherinstructions;
    @ViewInject(R.id.close)
    private TextView close;
    /**
     * Its tag drives the photo button: "no_picture" starts a pick, while any other tag opens the
     * delete/preview choice. handler sets the tag to "has_picture" after a good upload.
     */
    @ViewInject(R.id.add)
    private ImageView add;
    /**
     * First three digits of a masked number; on submit it must match ^\d{3}$ exactly.
     */
    @ViewInject(R.id.hidden_tel_begin)
    private HEditText hidden_tel_begin;
    /**
     * Last four digits of a masked number; on submit it must match ^\d{4}$ exactly.
     */
    @ViewInject(R.id.hidden_tel_end)
    private HEditText hidden_tel_end;
    @ViewInject(R.id.hidden_tel_rb)
    private DrawableCenterRadioButton hidden_tel_rb;
    /**
     * Container for the masked-number inputs, visible only while ifHidden is true.
     */
    @ViewInject(R.id.hidden_tel_show_mode)
    private LinearLayout hidden_tel_show_mode;
    @ViewInject(R.id.whole_tel_rb)
    private DrawableCenterRadioButton whole_tel_rb;
    @ViewInject(R.id.hidden_tel_begin2)
    private HEditText hidden_tel_begin2;
    @ViewInject(R.id.hidden_tel_end2)
    private HEditText hidden_tel_end2;
    /**
     * Radio group for whole or masked number. It is visible only for areas whose HidenNumbb is "1"
     * and is hidden again by clear.
     */
    @ViewInject(R.id.if_hidden_tel_rg)
    private RadioGroup if_hidden_tel_rg;
    /**
     * Container for the whole-number input, shown whenever masked mode is off.
     */
    @ViewInject(R.id.normal_tel_input_ll)
    private LinearLayout normal_tel_input_ll;
    /**
     * Row holding the head photo button, shown only in masked mode.
     */
    @ViewInject(R.id.head_image_ll)
    private LinearLayout head_image_ll;
    @ViewInject(R.id.complete_the_middle_number)
    private TextView complete_the_middle_number;
    @ViewInject(R.id.complete_the_middle_number2)
    private HEditText complete_the_middle_number2;
    @ViewInject(R.id.hidden_tel_show_mode2)
    private LinearLayout hidden_tel_show_mode2;

    /**
     * The activity itself, used as Context for dialogs, requests and preferences. showInfo casts
     * it back to Activity.
     */
    private Context ctx = this;
    /**
     * Area passed by the caller under "IntentBuilding"; it is read only in onView to preset the
     * area.
     */
    private Area IntentBuilding;
    private Intent intent;
    private Area intentArea;
    /**
     * Client record from the GETADDCLIENT result. getIntentArea's response reads it, so it is
     * assigned before that request is sent.
     */
    private HJMyClient hjMyClient;
    private ImageLoader imageLoader;
    private Post post;
    private List<Post> listTempYz = new ArrayList<Post>();
    /**
     * Id of the current area. It is sent to ChoosePostActivity and matched against the area list
     * in getIntentArea, and it is null until an area is set.
     */
    private String areaId;
    private String YiZhan, areaNameYz, areaNameLp;
    private CooperatePublic cooperatePublic;
    /**
     * 1 when launched with fromHome set to 1; this hides the close button.
     */
    private int fromHome;

    /**
     * Request codes given to startActivityForResult and matched in onActivityResult.
     */
    public final int GETAREACODE = 0;
    public final int GETPOSTCODE = 1;
    public final int GETADDCLIENT = 2;

    /**
     * Area name sent as AreaName to CheckTel and TuiJie. It is null until an area is set and ""
     * after clear.
     */
    private String intentAreaName = null;
    /**
     * Sent as BaoTuanAreaName. tuijie forces it to "" when the post row is hidden or its text is
     * empty.
     */
    private String postAreaName = null;
    /**
     * HidenNumbb of the last area picked; "1" allows the masked-number choice.
     */
    private String hidenNumbb = null;

    /**
     * Chooses the masked branch in onClick and decides whether tuijie sends the CstTel argument
     * plus headImgFileId or the whole phone field.
     */
    private boolean ifHidden = false;
    /**
     * Local path of the chosen photo. It must be set before uploadImg reads it, and "" means no
     * photo.
     */
    private String headPath = "";
    /**
     * Needs every onActivityResult call, which it gets before the result-code switch, so camera
     * and gallery results reach it.
     */
    public HTakePhoto takePhotoUtil;
    /**
     * Masked number last sent to CheckTel; it is stored on every response, whatever the ret value.
     */
    private String cstTel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE is set before super.onCreate for every user whose HandTel differs from that
        // fixed string, and also when there is no user.
        if (User.getUser() == null || !"13000000000".equals(User.getUser().getHandTel())) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onCreate(savedInstanceState);
        takePhotoUtil = new HTakePhoto(ctx);
        imageLoader = ImageLoader.getInstance();
    }

    /**
     * Starts LocationService each time the view is set up. tuijie later reads
     * MyLocation.getMyRealLocation and sends null location fields when it has none.
     */
    @Override
    protected boolean onViewBefore() {
        LogUtil.i("zzzzzzonViewBefore");
        Intent intent = new Intent(this.ctx, LocationService.class);
        startService(intent);
        return false;
    }

    @Override
    protected void onView() {
        LogUtil.i("zzzzzzonView");
        // A missing extra gives 0, which keeps the close button visible.
        fromHome = getIntent().getIntExtra("fromHome", 0);
        if (fromHome == 1) {
            close.setVisibility(View.INVISIBLE);
        }
        choosearea.setTextColor(getResources().getColor(R.color.sc_red));
        IntentBuilding = (Area) getIntent().getSerializableExtra("IntentBuilding");
        cooperatePublic = (CooperatePublic) getIntent().getSerializableExtra("cooperatePublic");
        if (IntentBuilding != null) {
            areaId = IntentBuilding.getAreaid();
            intentAreaName = IntentBuilding.getAreaname();
            // ShowAreaName is used only when it is non-empty and not the text "null" in any case;
            // otherwise Areaname is shown.
            if (StringUtil.isNotNullOrEmpty(IntentBuilding.getShowAreaName()) && !"null".equals(IntentBuilding.getShowAreaName().toLowerCase())) {
                choosearea.setText(IntentBuilding.getShowAreaName());
            } else {
                choosearea.setText(IntentBuilding.getAreaname());
            }

            // The post row needs YiZhan above 1, so "2" shows it while "1" or an empty value hides
            // it.
            if (StringUtil.isNotNullOrEmpty(IntentBuilding.getYiZhan()) && (Integer.parseInt(IntentBuilding.getYiZhan()) > 1)) {
                choosepostll.setVisibility(View.VISIBLE);
            } else {
                choosepostll.setVisibility(View.GONE);
            }
        }
        // Switches the form between masked and whole-number modes. FLAG suppresses the hint once:
        // getIntentArea sets FLAG to false before checking hidden_tel_rb, so this skips showInfo,
        // sets FLAG back to true, and getIntentArea shows the hint itself.
        if_hidden_tel_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                List<Object> args = new ArrayList<Object>();
                args.add(group);
                args.add(Integer.valueOf(checkedId));
                // Passes the group and checked id to MobileDispatcher.monitorListener before the
                // mode switch runs.
                MobileDispatcher.monitorListener(args, "com/evlenor/tmh/PromoteClientActivity2$1", "onCheckedChanged",
                        "onCheckedChanged(Landroid/widget/RadioGroup;I)V");
                switch (checkedId) {
                    case R.id.hidden_tel_rb:
                        hidden_tel_show_mode.setVisibility(View.VISIBLE);
                        normal_tel_input_ll.setVisibility(View.GONE);
                        head_image_ll.setVisibility(View.VISIBLE);
                        ifHidden = true;
                        if (FLAG) {
                            PromoteClientActivity2.showInfo(ctx, getString(R.string.hidden_tel_tips));
                        }
                        FLAG = true;
                        break;
                    case R.id.whole_tel_rb:
                        hidden_tel_show_mode.setVisibility(View.GONE);
                        normal_tel_input_ll.setVisibility(View.VISIBLE);
                        head_image_ll.setVisibility(View.GONE);
                        ifHidden = false;
                        FLAG = true;
                        break;
                }
            }
        });
        // The load_client button is shown only when the "isFx" preference is "1"; tuijie uses the
        // same preference to choose its endpoint.
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            load_client.setVisibility(View.VISIBLE);
        } else {
            load_client.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onViewAfter() {
    }

    @Override
    @OnClick({R.id.backBtn, R.id.clear, R.id.choose_area_ll, R.id.choose_post, R.id.add, R.id.promote, R.id.close, R.id.load_client})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.close:
                // onEventMainThread below finishes the activity when it gets this string.
                EventBus.getDefault().post("CLOSE_ACTIVITY");
                break;
            case R.id.clear:
                // Resets the form to the no-area state and hides the phone-mode choice. areaId
                // keeps its value.
                choosearea.setText(getString(R.string.choose_building));
                choosearea.setTextColor(getResources().getColor(R.color.sc_red));
                customername.setText("");
                phonenumber.setText("");
                idcard.setText("");
                choosepost.setText("");
                otherinstructions.setText("");
                hidden_tel_begin.setText("");
                hidden_tel_end.setText("");
                // Resetting the tag to "no_picture" makes the next tap on the photo button start a
                // new pick.
                add.setImageDrawable(getResources().getDrawable(R.drawable.photoadd));
                add.setTag("no_picture");
                headPath = "";
                headImgFileId = "";
                head_image_ll.setVisibility(View.GONE);
                choosepostll.setVisibility(View.GONE);
                intentAreaName = "";
                postAreaName = "";
                if_hidden_tel_rg.setVisibility(View.GONE);
                ifHidden = false;
                hidden_tel_show_mode.setVisibility(View.GONE);
                normal_tel_input_ll.setVisibility(View.VISIBLE);
                break;
            case R.id.choose_area_ll:
                intent = new Intent(ctx, ChooseAreaActivity.class);
                startActivityForResult(intent, GETAREACODE);
                break;
            case R.id.choose_post:
                intent = new Intent(ctx, ChoosePostActivity.class);
                // areaId may still be null here if no area was set yet.
                intent.putExtra("areaId", areaId);
                startActivityForResult(intent, GETPOSTCODE);
                break;
            case R.id.promote:
                // Ignores promote taps less than FAST_CLICK_DELAY_TIME (2000 ms) after the last
                // accepted one. Taps at 10000 and 11500 ms: the second is dropped (1500 < 2000),
                // and a tap at 12100 passes (2100). The time is stored before validation, so a tap
                // that fails validation still starts the window.
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    //点击间隔过短时忽略
                    LogUtil.i("zzzzzzzz小于一秒点击");
                    break;
                } else {
                    LogUtil.i("zzzzzcurrentTimeMillis=" + System.currentTimeMillis());
                    LogUtil.i("zzzzzlastClickTime=" + lastClickTime);
                    lastClickTime = currentTimeMillis;
                    LogUtil.i("zzzzzzzz大于一秒点击");
                }
                // The area is treated as unset while the label still shows the choose_building
                // text.
                if (getResources().getString(R.string.choose_building).equals(choosearea.getText().toString())) {//没选择楼盘
                    UIUtil.ShowShakeToast(ctx, ctx.getString(R.string.choose_building), choosearea);
                    return;
                }
                // Masked mode: name and both digit fields must pass AppHelper.valid, then the
                // digit counts are checked before the server check.
                if (ifHidden) {
                    if (AppHelper.valid(ctx, customername, hidden_tel_begin, hidden_tel_end)) {
                        String hidden_tel_begin_Str = hidden_tel_begin.getText().toString();
                        Pattern pattern2 = Pattern.compile("^\\d{3}$");
                        Matcher matcher2 = pattern2.matcher(hidden_tel_begin_Str);
                        boolean n2 = matcher2.matches();
                        String hidden_tel_end_Str = hidden_tel_end.getText().toString();
                        Pattern pattern1 = Pattern.compile("^\\d{4}$");
                        Matcher matcher1 = pattern1.matcher(hidden_tel_end_Str);
                        boolean n1 = matcher1.matches();
                        if (!n2) {
                            UIUtil.showToast(ctx, getString(R.string.wrong_format_of_begin_3_phone_number));
                            return;
                        }
                        if (!n1) {
                            UIUtil.showToast(ctx, getString(R.string.wrong_format_of_end_4_phone_number));
                            return;
                        }
                        {
                            LogUtil.i("zzzzzzcheckTel");
                            // Digits "123" and "4567" are sent as "123****4567". true allows the
                            // completion dialog if the server rejects the number.
                            checkTel(StringUtil.getEditTextString(hidden_tel_begin) + "****" + StringUtil.getEditTextString(hidden_tel_end), true);
                        }
                    }
                } else {
                    if (AppHelper.valid(ctx, customername, phonenumber)) {
                        String phoneNumberStr = phonenumber.getText().toString();
                        // Whole numbers need nine or more digits and nothing else, so "12345678"
                        // is rejected and "123456789" passes; there is no upper limit.
                        Pattern pattern = Pattern.compile("^\\d{9,}$");
                        Matcher matcher = pattern.matcher(phoneNumberStr);
                        boolean n = matcher.matches();
                        if (!n) {
                            UIUtil.showToast(ctx, getString(R.string.wrong_format_of_phone_number));
                            return;
                        }
                        // The empty CstTel is not used, because tuijie reads the phone field when
                        // ifHidden is false.
                        tuijie(headImgFileId, "");
                    }
                }
                break;
            case R.id.load_client:
                intent = new Intent(ctx, ClientResourceActivity.class);
                startActivity(intent);
                break;
            case R.id.add:
                // Any tag other than "no_picture", including no tag, opens deleteOrPreview.
                if ("no_picture".equals(add.getTag())) {
                    takePic2();
                } else {
                    deleteOrPreview();
                }
                break;
        }
    }

    /**
     * Sends the masked number, the area name and the company ID (null with no user) to CheckTel. A
     * ret of "0" submits the masked number at once. Any other ret, when ifFirstIn is true, shows
     * err and a non-cancelable CompleteTelDialog seeded with the known digits and area. Its
     * success callback submits the full number typed by the user.
     */
    private void checkTel(final String CstTel, final boolean ifFirstIn) {
        Map<String, String> map = new HashMap<String, String>();
        String companyID = null;
        User user = User.getUser();
        if (user != null) {
            companyID = User.getUser().getCompanyID();
        }
        map.put("CstTel", CstTel);
        map.put("AreaName", intentAreaName);
        map.put("TjrId", companyID);
        LogUtil.i("ZzzzzCheckTel_map=" + map);
        BGYVolley.startRequest(ctx, true, Url.saleInterface + "/CheckTel", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String r) {
                LogUtil.i("zzzzzCheckTel1_r=" + r);
                String p = HouseService2.getPackage(r);
                LogUtil.i("zzzzzCheckTel1_p=" + p);
                try {
                    JSONObject json = JSONObjectInjector.JSONObjectInjector(r, "com/evlenor/tmh/PromoteClientActivity2$2", "onResponse");
                    String ret = json.optString("ret");
                    // Stored before ret is checked, so it always holds the last number checked.
                    cstTel = CstTel;
                    if ("0".equals(ret)) {
                        tuijie(headImgFileId, CstTel);
                    } else {
                        // With ifFirstIn false, a rejected number only updates cstTel; the only
                        // call passes true.
                        if (ifFirstIn) {
                            UIUtil.showToast(ctx, json.optString("err"));
                            CompleteTelDialog completeTelDialog = new CompleteTelDialog(ctx, StringUtil.getEditTextString(hidden_tel_begin), "", StringUtil.getEditTextString(hidden_tel_end), intentAreaName, "", new CompleteTelDialog.DiaClickListener() {
                                @Override
                                public void success(String inputTel) {
                                    tuijie(headImgFileId, inputTel);
                                }

                                @Override
                                public void not_bind() {

                                }

                                @Override
                                public void bind_account(String bindAccount) {
                                    CompleteTelDialog completeTelDialog1 = new CompleteTelDialog(ctx, StringUtil.getEditTextString(hidden_tel_begin), bindAccount, StringUtil.getEditTextString(hidden_tel_end), intentAreaName, "", new CompleteTelDialog.DiaClickListener() {
                                        @Override
                                        public void success(String inputTel) {
                                            tuijie(headImgFileId, inputTel);
                                        }


                                        @Override
                                        public void not_bind() {

                                        }

                                        @Override
                                        public void bind_account(String bindAccount) {
                                            CompleteTelDialog completeTelDialog2 = new CompleteTelDialog(ctx, StringUtil.getEditTextString(hidden_tel_begin), bindAccount, StringUtil.getEditTextString(hidden_tel_end), intentAreaName, "", new CompleteTelDialog.DiaClickListener() {
                                                @Override
                                                public void success(String inputTel) {
                                                    tuijie(headImgFileId, inputTel);
                                                }


                                                @Override
                                                public void not_bind() {

                                                }

                                                @Override
                                                public void bind_account(String bindAccount) {
                                                    CompleteTelDialog completeTelDialog3 = new CompleteTelDialog(ctx, StringUtil.getEditTextString(hidden_tel_begin), bindAccount, StringUtil.getEditTextString(hidden_tel_end), intentAreaName, "", new CompleteTelDialog.DiaClickListener() {
                                                        @Override
                                                        public void success(String inputTel) {
                                                            tuijie(headImgFileId, inputTel);
                                                        }

                                                        @Override
                                                        public void not_bind() {

                                                        }

                                                        @Override
                                                        public void bind_account(String bindAccount) {

                                                        }
                                                    });
                                                    completeTelDialog3.show();
                                                    completeTelDialog3.setCancelable(false);
                                                }
                                            });
                                            completeTelDialog2.show();
                                            completeTelDialog2.setCancelable(false);
                                        }
                                    });
                                    completeTelDialog1.show();
                                    completeTelDialog1.setCancelable(false);
                                }
                            });
                            completeTelDialog.show();
                            completeTelDialog.setCancelable(false);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // Picks the toast by connectivity: no_network when offline, otherwise the generic
                // network failure text.
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                }
            }
        });
    }

    /**
     * Single-image gallery pick. The first result's path becomes headPath and is uploaded at once.
     */
    private void takePic2() {
        GalleryUtil.chooseSing(this, new GalleryCallback() {
            @Override
            public void callback(List<LocalMedia> result) {
                headPath = result.get(0).getPath();
                uploadImg();
            }
        });
    }

    /**
     * Choice 0 uses the camera and choice 1 the image picker. Both store fileUri as headPath and
     * upload it, while failures are only logged.
     */
    private void takePic(final ImageView view) {
        UIUtil.showChoiceDialog(ctx, new String[]{getString(R.string.photograph), getString(R.string.photo)}, new OnDialogListener() {
            @Override
            public void onSelect(int index) {
                super.onSelect(index);
                switch (index) {
                    case 0:
                        takePhotoUtil.takePhoto(HTakePhoto.activity_result_camara_with_data, new HTakePhotoResultListener() {
                            @Override
                            public void onResult(Bitmap bitmap, String fileUri) {
                                headPath = fileUri;
                                uploadImg();
                            }

                            @Override
                            public void onFailed(String notice) {
                                LogUtil.i(notice);
                            }
                        });
                        break;
                    case 1:
                        takePhotoUtil.takePhoto(HTakePhoto.activity_result_image_with_data, new HTakePhotoResultListener() {
                            @Override
                            public void onResult(Bitmap bitmap, String fileUri) {
                                headPath = fileUri;
                                uploadImg();
                            }

                            @Override
                            public void onFailed(String notice) {
                                LogUtil.i(notice);
                            }
                        });
                        break;
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });

    }

    /**
     * Delete resets the local path, tag, image and headImgFileId.
     * Preview opens the local file at headPath.
     */
    public void deleteOrPreview() {
        // Index 0 is delete and index 1 is preview, matching the switch below.
        String[] deleteOrPreview = {getResources().getString(R.string.delete), getResources().getString(R.string.preview)};
        UIUtil.showChoiceDialog(ctx, deleteOrPreview, new OnDialogListener() {
            @Override
            public void onSelect(int index) {
                super.onSelect(index);
                switch (index) {
                    case 0://删除
                        headPath = "";
                        headImgFileId = "";
                        add.setTag("no_picture");
                        add.setImageDrawable(getResources().getDrawable(R.drawable.photoadd));
                        break;
                    case 1://预览
                        // Preview opens the local file at headPath, not the uploaded copy.
                        FileUtils.openFile(ctx, headPath);
                        break;
                }
            }
        });
    }


    /**
     * Uploads the single file at headPath to Url.UPLOADIDCARD. Both callbacks pass the response
     * text to handler (what 0 for success, 1 for failure), so the UI work runs in handleMessage.
     * The Handler is built with the thread that creates the activity.
     */
    private void uploadImg() {
        List<String> fileList = new ArrayList<String>();
        fileList.add(headPath);
        BGYVolley.uploadFile(ctx, fileList, Url.UPLOADIDCARD, null, new UploadListener() {
            @Override
            public void onSuccess(String filepath) {
                LogUtil.i("zzzzzUPLOADIDCARD1=" + filepath);
                Message message = handler.obtainMessage();
                message.obj = filepath;
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(String filepath) {
                LogUtil.i("zzzzzUPLOADIDCARD2=" + filepath);
                Message message = handler.obtainMessage();
                message.obj = filepath;
                message.what = 1;
                handler.sendMessage(message);
            }
        });
    }


    /**
     * 提交推荐客户
     *
     * @param headImgFileId
     */
    private void tuijie(String headImgFileId, String CstTel) {
        // Builds the TuiJie request from the form, the user, the selected area and post, and the
        // last known location, then posts it.
        Map<String, String> map = new HashMap<String, String>();
        String companyID = null;
        String userId = null;
        User user = User.getUser();
        if (user != null) {
            companyID = User.getUser().getCompanyID();
            userId = User.getUser().getUserID();
        }
        // Example: if the post row was hidden for an area with YiZhan "1", a post name kept from
        // an earlier area is still sent as "".
        if (choosepostll.getVisibility() != View.VISIBLE || (!StringUtil.isNotNullOrEmpty(choosepost.getText().toString()))) {
            postAreaName = "";
        }


        map.put("AreaName", intentAreaName);
        map.put("CstName", StringUtil.getEditTextString(customername));
        // Masked mode sends the CstTel argument (the masked number or the one typed in
        // CompleteTelDialog) plus headImgFileId. Whole mode sends the phone field and no
        // headImgFileId key.
        if (ifHidden) {
            map.put("CstTel", CstTel);
            map.put("headImgFileId", headImgFileId);
        } else {
            map.put("CstTel", StringUtil.getEditTextString(phonenumber));
        }
        map.put("CstCardId", StringUtil.getEditTextString(idcard));
        map.put("TjrId", companyID);
        map.put("QdSalerId", userId);
        map.put("TjMemo", StringUtil.getEditTextString(otherinstructions));
        map.put("BaoTuanAreaName", postAreaName);
        // With no location all seven fields are sent as null.
        MyLocation myRealLocation = MyLocation.getMyRealLocation();
        String lng = null;
        String lat = null;
        String province = null;
        String city = null;
        String town = null;
        String district = null;
        String address = null;
        if (null != myRealLocation) {
            lng = myRealLocation.getLog();
            lat = myRealLocation.getLat();
            province = myRealLocation.getProvince();
            city = myRealLocation.getCity();
            town = myRealLocation.getTown();
            district = myRealLocation.getDistrict();
            address = myRealLocation.getAddress();
        }
        map.put("Lng", lng);
        map.put("Lat", lat);
        map.put("Province", province);
        map.put("City", city);
        map.put("District", district);
        map.put("Town", town);
        map.put("Addr", address);
        String url = "";
        // isFx "1" uses saleInterface. Otherwise the request goes to saleInterface_wd and adds
        // AgentSalesType when the fx_type preference exists.
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            url = Url.saleInterface;
        } else {
            url = Url.saleInterface_wd;
            if (SharedPreferenceUtils.getPrefString(PromoteClientActivity2.this, "fx_type") != null) {
                map.put("AgentSalesType", SharedPreferenceUtils.getPrefString(PromoteClientActivity2.this, "fx_type"));
            }
        }
        LogUtil.i("ZzzzzTuiJie_map=" + map);
        BGYVolley.startRequest(ctx, true, url + "/TuiJie", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String r) {
                LogUtil.i("ZzzzzTuiJie_r=" + r);
                // On success it shows a toast and posts "FHTPROMOTEINFO". The form is not cleared
                // and the activity stays open, and failure messages are left to
                // isSuccessForDialog.
                if (HouseService2.isSuccessForDialog(ctx, r, null)) {
                    UIUtil.showToast(ctx, getString(R.string.promote_success));
                    EventBus.getDefault().post("FHTPROMOTEINFO");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        takePhotoUtil.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results change the form; cancels and other codes are ignored after
        // HTakePhoto has seen them.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case GETAREACODE:
                        // The old label is kept so the changes below run only when the shown area
                        // name actually changes.
                        intentArea = (Area) data.getSerializableExtra("intentArea");
                        if (null != intentArea) {
                            areaId = intentArea.getAreaid();
                            intentAreaName = intentArea.getAreaname();
                            hidenNumbb = intentArea.getHidenNumbb();
                            String choosearea_Str = choosearea.getText().toString();
                            if (StringUtil.isNotNullOrEmpty(intentArea.getShowAreaName()) && !"null".equals(intentArea.getShowAreaName().toLowerCase())) {
                                choosearea.setText(intentArea.getShowAreaName());
                            } else {
                                choosearea.setText(intentArea.getAreaname());
                            }
                            if (!choosearea_Str.equals(choosearea.getText().toString())) {
                                choosepost.setText("");
                            }
                            // Here the post row needs both isFx "1" and YiZhan above 1, while
                            // onView checks only YiZhan.
                            if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) && StringUtil.isNotNullOrEmpty(intentArea.getYiZhan()) && (Integer.parseInt(intentArea.getYiZhan()) > 1)) {
                                choosepostll.setVisibility(View.VISIBLE);
                            } else {
                                choosepostll.setVisibility(View.GONE);
                            }
                            // Picking the same area again keeps the current phone mode and
                            // entries. A changed area with HidenNumbb "1" shows the radio group
                            // with whole number checked, which also fires the listener; any other
                            // changed area hides the choice.
                            if ("1".equals(hidenNumbb) && !choosearea_Str.equals(choosearea.getText().toString())) {
                                ifHidden = false;
                                FLAG = true;
                                if_hidden_tel_rg.setVisibility(View.VISIBLE);
                                whole_tel_rb.setChecked(true);
                                hidden_tel_show_mode.setVisibility(View.GONE);
                                normal_tel_input_ll.setVisibility(View.VISIBLE);
                                head_image_ll.setVisibility(View.GONE);
                            } else if (!choosearea_Str.equals(choosearea.getText().toString())) {
                                FLAG = true;
                                ifHidden = false;
                                if_hidden_tel_rg.setVisibility(View.GONE);
                                hidden_tel_show_mode.setVisibility(View.GONE);
                                normal_tel_input_ll.setVisibility(View.VISIBLE);
                                add.setImageDrawable(getResources().getDrawable(R.drawable.photoadd));
                                head_image_ll.setVisibility(View.GONE);
                            }

                        }
                        break;
                    // Shows the post's Ghsjs and keeps its AreaName for BaoTuanAreaName.
                    case GETPOSTCODE:
                        post = (Post) data.getSerializableExtra("post");
                        if (null != post) {
                            choosepost.setText(post.getGhsjs());
                            postAreaName = post.getAreaName();
                        }
                        break;
                    // Fills name and remark from the client record and clears the id card. An
                    // areaid triggers getIntentArea, which sets the area label and phone mode. A
                    // name-only record leaves the label and phone field as they were, and a record
                    // with neither resets to the no-area state with the whole number.
                    case GETADDCLIENT:
                        hjMyClient = (HJMyClient) data.getSerializableExtra("addClientInfo");

                        if (hjMyClient != null) {
                            if (StringUtil.isNotNullOrEmpty(hjMyClient.getAreaName())) {
                                // intentAreaName comes only from the client record here;
                                // getIntentArea never sets it.
                                intentAreaName = hjMyClient.getAreaName();
                            }
                            customername.setText(hjMyClient.getCstname());
                            otherinstructions.setText(hjMyClient.getRemark());
                            idcard.setText("");

                            if (StringUtil.isNotNullOrEmpty(hjMyClient.getAreaid())) {
                                areaId = hjMyClient.getAreaid();
                                LogUtil.i("zzzzzhjMyClient_areaid=" + hjMyClient.getAreaid());
                                LogUtil.i("zzzzzhjMyClient_showAreaName==" + hjMyClient.getShowAreaName());
                                LogUtil.i("zzzzzhjMyClient_AreaName==" + hjMyClient.getAreaName());
                                getIntentArea(areaId);
                            } else if ((StringUtil.isNotNullOrEmpty(hjMyClient.getShowAreaName()) && !"null".equals(hjMyClient.getShowAreaName().toLowerCase()))
                                    || StringUtil.isNotNullOrEmpty(hjMyClient.getAreaName())) {
                            } else {
                                choosearea.setText(getString(R.string.choose_building));
                                ifHidden = false;
                                if_hidden_tel_rg.setVisibility(View.GONE);
                                hidden_tel_show_mode.setVisibility(View.GONE);
                                add.setImageDrawable(getResources().getDrawable(R.drawable.photoadd));
                                head_image_ll.setVisibility(View.GONE);
                                normal_tel_input_ll.setVisibility(View.VISIBLE);
                                phonenumber.setText(hjMyClient.getCsthandtel());
                                choosepostll.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
                break;
            case RESULT_CANCELED:
                break;
        }
    }

    /**
     * Fetches the user's areas and applies the one whose id equals areaid. Nothing is sent when
     * the company ID is empty, so the phone field stays unfilled.
     */
    private void getIntentArea(final String areaid) {
        Map<String, String> map = new HashMap<String, String>();
        User user = User.getUser();
        String companyId = null;
        String userId = null;
        if (user != null) {
            companyId = User.getUser().getCompanyID();
            userId = User.getUser().getUserID();
        }
        if (StringUtil.isNotNullOrEmpty(companyId)) {
            map.put("LicenseNo", companyId);
            map.put("UserId", userId);
            if (SharedPreferenceUtils.getPrefString(PromoteClientActivity2.this, "fx_type") != null) {
                map.put("AgentSalesType", SharedPreferenceUtils.getPrefString(PromoteClientActivity2.this, "fx_type"));
            }
            BGYVolley.startRequest(ctx, true, Url.saleInterface + "/GetIntentArea", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
                @Override
                public void onResponse(String r) {
                    if (HouseService2.isSuccessForDialog(ctx, r, "")) {
                        Log.e("ZzzzzGetIntentArea=", HouseService2.getPackage(r));
                        List<Area> areaList = JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(r), Area.class);
                        // The label and phone field are reset first. The loop then resets the form
                        // for each area before the match and returns at the first match, so for
                        // list [A, B] with areaid B, A resets and B is applied; with no match the
                        // form ends in the no-area state.
                        choosearea.setText(getString(R.string.choose_building));
                        phonenumber.setText(hjMyClient.getCsthandtel());
                        for (int i = 0; i < areaList.size(); i++) {
                            if (areaList.get(i).getAreaid().equals(areaid)) {
                                if (StringUtil.isNotNullOrEmpty(hjMyClient.getShowAreaName()) && !"null".equals(hjMyClient.getShowAreaName().toLowerCase())) {
                                    // The post row follows the client's YiZhan, not the area's.
                                    // The label was just set to choose_building, so the post text
                                    // is cleared unless the client's name equals that text.
                                    if (Integer.parseInt(hjMyClient.getYiZhan()) > 1) {
                                        choosepostll.setVisibility(View.VISIBLE);
                                        if (!hjMyClient.getShowAreaName().equals(choosearea.getText().toString())) {
                                            choosepost.setText("");
                                        }
                                    } else {
                                        choosepostll.setVisibility(View.GONE);
                                    }
                                    choosearea.setText(areaList.get(i).getShowAreaName());
                                } else if (StringUtil.isNotNullOrEmpty(hjMyClient.getAreaName())) {
                                    if (Integer.parseInt(hjMyClient.getYiZhan()) > 1) {
                                        choosepostll.setVisibility(View.VISIBLE);
                                        if (!hjMyClient.getAreaName().equals(choosearea.getText().toString())) {
                                            choosepost.setText("");
                                        }
                                    } else {
                                        choosepostll.setVisibility(View.GONE);
                                    }
                                    choosearea.setText(areaList.get(i).getAreaname());
                                }
                                if (StringUtil.isNotNullOrEmpty(hjMyClient.getCsthandtel())) {
                                    // Masked mode is offered only when the area's HidenNumbb is
                                    // "1" and the stored number is longer than 8 characters.
                                    if ("1".equals(areaList.get(i).getHidenNumbb()) && hjMyClient.getCsthandtel().length() > 8) {
                                        // A number containing "*" is taken as masked:
                                        // "123****4567" fills "123" and "4567" (the last four
                                        // characters). FLAG is cleared so the listener skips its
                                        // hint, and the hint is shown once at the end.
                                        if (hjMyClient.getCsthandtel().contains("*")) {
                                            FLAG = false;
                                            ifHidden = true;
                                            hidden_tel_rb.setChecked(true);
                                            if_hidden_tel_rg.setVisibility(View.VISIBLE);
                                            hidden_tel_show_mode.setVisibility(View.VISIBLE);
                                            head_image_ll.setVisibility(View.VISIBLE);
                                            add.setImageDrawable(getResources().getDrawable(R.drawable.photoadd));
                                            normal_tel_input_ll.setVisibility(View.GONE);
                                            hidden_tel_begin.setText(hjMyClient.getCsthandtel().substring(0, 3));
                                            hidden_tel_end.setText(hjMyClient.getCsthandtel().substring(hjMyClient.getCsthandtel().length() - 4, hjMyClient.getCsthandtel().length()));
                                            PromoteClientActivity2.showInfo(ctx, getString(R.string.hidden_tel_tips));
                                        } else {
                                            // A full number keeps whole mode but still offers the
                                            // radio choice. The digit fields are also filled so a
                                            // switch to masked mode starts with them.
                                            FLAG = true;
                                            ifHidden = false;
                                            whole_tel_rb.setChecked(true);
                                            if_hidden_tel_rg.setVisibility(View.VISIBLE);
                                            hidden_tel_show_mode.setVisibility(View.GONE);
                                            head_image_ll.setVisibility(View.GONE);
                                            normal_tel_input_ll.setVisibility(View.VISIBLE);
                                            hidden_tel_begin.setText(hjMyClient.getCsthandtel().substring(0, 3));
                                            hidden_tel_end.setText(hjMyClient.getCsthandtel().substring(hjMyClient.getCsthandtel().length() - 4, hjMyClient.getCsthandtel().length()));
                                        }
                                    } else {
                                        // Areas without masking, or short numbers, get whole mode
                                        // with the stored number.
                                        ifHidden = false;
                                        if_hidden_tel_rg.setVisibility(View.GONE);
                                        hidden_tel_show_mode.setVisibility(View.GONE);
                                        add.setImageDrawable(getResources().getDrawable(R.drawable.photoadd));
                                        head_image_ll.setVisibility(View.GONE);
                                        normal_tel_input_ll.setVisibility(View.VISIBLE);
                                        phonenumber.setText(hjMyClient.getCsthandtel());
                                    }
                                }
                                return;
                            } else {
                                choosearea.setText(getString(R.string.choose_building));
                                ifHidden = false;
                                if_hidden_tel_rg.setVisibility(View.GONE);
                                hidden_tel_show_mode.setVisibility(View.GONE);
                                add.setImageDrawable(getResources().getDrawable(R.drawable.photoadd));
                                head_image_ll.setVisibility(View.GONE);
                                normal_tel_input_ll.setVisibility(View.VISIBLE);
                                phonenumber.setText(hjMyClient.getCsthandtel());
                                choosepostll.setVisibility(View.GONE);
                            }
                        }
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError e) {
                    if (!HouseService2.isNetworkConnected(ctx)) {
                        UIUtil.showToast(ctx, getString(R.string.no_network));
                    } else {
                        UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                    }
                }
            });
        }
    }

    /**
     * Time of the last accepted promote tap. It starts at 0, so the first tap always passes the
     * 2000 ms check.
     */
    private long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 2000;  // 快速点击间隔

    /**
     * The body is empty, so permission results are not passed to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    /**
     * Shows a non-cancelable alert with a single OK button. It returns quietly for a null context
     * or a finishing activity, and the context must be an Activity because of the cast.
     */
    public static void showInfo(Context ctx, String message) {
        if (ctx == null) {
            return;
        }
        if (((Activity) ctx).isFinishing()) {
            return;
        }
        HDialog hDialog = new HDialog(ctx, null, message, (String) null, (String[]) null, new String[]{ctx.getString(R.string.pub_ok)}, HDialog.Style.Alert,
                (OnDialogListener) null);
        hDialog.show();
        hDialog.setCancelable(false);
    }

    /**
     * Only "CLOSE_ACTIVITY" is handled; any other string, such as "FHTPROMOTEINFO", is ignored
     * here.
     */
    @Override
    public void onEventMainThread(String event) {
        switch (event) {
            case "CLOSE_ACTIVITY":
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * When false, the next check of hidden_tel_rb skips the hint dialog. The listener sets it back
     * to true after any check.
     */
    private boolean FLAG = false;
    /**
     * Server id of the uploaded head photo, "" when there is none. tuijie sends it only in masked
     * mode.
     */
    private String headImgFileId = "";
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The upload response is parsed here, and its "package" value is read as a
                    // string and parsed again.
                    String r = msg.obj.toString();
                    LogUtil.i("Zzzzzmessage=" + r);
                    try {
                        JSONObject json = JSONObjectInjector.JSONObjectInjector(r, "com/evlenor/tmh/PromoteClientActivity2$8", "handleMessage");
                        String ret = json.optString("ret");
                        String err = json.optString("err");
                        // Example: {"ret":"0","package":"{\"info\":\"abc\"}"} gives p "abc".
                        String p = JSONObjectInjector.JSONObjectInjector(json.optString("package"), "com/evlenor/tmh/PromoteClientActivity2$8", "handleMessage").optString("info");
                        // headImgFileId takes package.info only when ret is "0".
                        if ("0".equals(ret)) {
                            headImgFileId = p;
                            add.setTag("has_picture");
                            imageLoader.displayImage("file://" + headPath, add, UtilTools.getOptions(false));
                            UIUtil.showToast(ctx, getString(R.string.upload_success));
                        } else {
                            if (StringUtil.isNotNullOrEmpty(err)) {
                                UIUtil.showToast(ctx, err);
                            } else {
                                UIUtil.showToast(ctx, getString(R.string.upload_failed2));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        UIUtil.showToast(ctx, getString(R.string.upload_failed2));
                    }
                    break;
                case 1:
                    String r2 = msg.obj.toString();
                    LogUtil.i("zzzzzmessage2=" + r2);
                    // Failure text chooses the message: a non-empty response shows
                    // operation_failed and an empty one shows upload_failed.
                    if (StringUtil.isNotNullOrEmpty(r2)) {
                        UIUtil.showToast(ctx, getString(R.string.operation_failed));
                    } else {
                        UIUtil.showToast(ctx, getString(R.string.upload_failed));
                    }
                    break;
            }
        }
    };
}
