/*
 * Fills a detail page for one Area. On view creation it sends five requests keyed by the area id:
 * contact person, exclusive buildings, latest dynamic, rules and files. Each response callback
 * fills its own section and shows it, or hides the section when the answer is empty. Fields
 * written by these callbacks, such as Phone, goExclusive, model, imageUrl, buildingDynamicImg and
 * list, are read later by the Click handlers and the phone-call listeners, so those actions use
 * whatever the latest response left. The rules section has four tabs, and a tab click redraws the
 * rule text, the tab styling and the indicator line together. Placing a call goes through
 * onLogCallMsg, which logs the call and then opens the dialer.
 */
package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.ClipboardManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.BuildingFileListAdapter;
import com.evlenor.frame.BaseFragment;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.AreaFile;
import com.evlenor.model.BuildingDynamic;
import com.evlenor.model.ExclusiveBuilding;
import com.evlenor.model.GuideCustomersRule;
import com.evlenor.model.User;
import com.evlenor.service.FileUtils;
import com.evlenor.service.RadiusBgSpan;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.databinding.FragmentProjectInfoBinding;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.view.AmplifyImageDialog;
import com.bumptech.glide.Glide;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ValidFragment lint check is suppressed because the only constructor takes the context and
 * the area.
 */
@SuppressLint("ValidFragment")
public class ProjectInfoFragment extends BaseFragment implements HttpResult {
    /**
     * This context is used for intents, dialogs and requests, and PhoneCallClickListener also
     * reads it for the login check and its dialogs.
     */
    Context ctx;
    /**
     * Every request is keyed by this area's id, and the call dialogs pass it to onLogCallMsg.
     */
    Area area;
    private String[] nos;
    /**
     * Rules from getAreaRuleList. The field is null until that response arrives, and while it is
     * null getRuleList hides the rules section.
     */
    private GuideCustomersRule model;
    /**
     * Index of the last rule tab the user clicked, from 0 to 3.
     */
    private int RuleNum;
    private FragmentProjectInfoBinding binding;
    /**
     * Avatar address taken from the contact JSON; Glide loads it only when it is not empty.
     */
    private String Imagin;
    /**
     * Raw image name of the newest dynamic; the preview dialog adds the Url.WDPREVIEW prefix to
     * it.
     */
    private String buildingDynamicImg;
    /**
     * This is the same instance the adapter holds, so getInfo refills it in place instead of
     * replacing it.
     */
    private List<AreaFile> list = new ArrayList<>();
    private BuildingFileListAdapter mAdapter;
    @ViewInject(R.id.title)
    private TextView title;
    /**
     * Area id passed to ExclusiveBuildingActivity. It stays empty until hasExclusiveInfo receives
     * a non-empty list.
     */
    private String goExclusive = "";
    /**
     * Full preview address of the newest dynamic image, which onKeyCopy hands to
     * FileUtils.url2Bitmap.
     */
    private String imageUrl;
    private String dynamicStr;
    private String ShareUrl;

    public ProjectInfoFragment(Context ctx, Area area) {
        this.ctx = ctx;
        this.area = area;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is set before the requests go out, because every response callback writes into
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_project_info, container, false);
        View rootView = binding.getRoot();
        binding.setVclick(new Click());
        // When no user is logged in, an empty string is sent in place of the company ID.
        getBrokenInfo(area.getAreaid(), User.getUser() != null ? User.getUser().getCompanyID() : "");
        getAllRoomMsgByAreaId(area.getAreaid());
        getDynamicList(area.getAreaid(), "");
        getAreaRuleList(area.getAreaid());
        getAreaFiles(area.getAreaid());
        // The files section is a horizontal row whose items come from list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.fileList.setLayoutManager(layoutManager);
        mAdapter = new BuildingFileListAdapter(list);
        binding.fileList.setAdapter(mAdapter);
        // A long press copies the dynamic's text to the clipboard, including the label prefix that
        // getDynamicList draws. Returning true marks the long press as consumed.
        binding.oneKeyCopy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                List<Object> views = new ArrayList<>();
                views.add(v);
                MobileDispatcher.monitorListener(views, "com/evlenor/tmh/ProjectInfoFragment$1", "onLongClick",
                        "onLongClick(Landroid/view/View;)Z");
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(binding.buildingDynamicTv.getText());
                cmb.getText();
                return true;
            }
        });
        return rootView;
    }

    /**
     * Contact phone text set by brokenInfo. It can hold several numbers, which
     * UtilTools.findNumber splits apart when the call button is tapped.
     */
    String Phone;

    /**
     * Moves the indicator line by constraining both its left and its right edge to tv, which lines
     * it up horizontally with that tab.
     */
    public void move(TextView tv) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.line.getLayoutParams();
        params.leftToLeft = tv.getId();
        params.rightToRight = tv.getId();
        binding.line.setLayoutParams(params);
    }

    /**
     * Makes tab num red and bold and sets the other three to gray and normal: 0 is
     * rulesOfCheckCustomersOnline, 1 rulesOfTakeLook, 2 rulesOfSettleCommission and 3
     * rulesOfReport. Any other value changes nothing.
     */
    public void setImage(int num) {
        switch (num) {
            case 0:
                binding.rulesOfCheckCustomersOnline.setTextColor(getResources().getColor(R.color.sc_red));
                binding.rulesOfCheckCustomersOnline.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.rulesOfTakeLook.setTextColor(getResources().getColor(R.color.gray11));
                binding.rulesOfTakeLook.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.rulesOfSettleCommission.setTextColor(getResources().getColor(R.color.gray11));
                binding.rulesOfSettleCommission.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.rulesOfReport.setTextColor(getResources().getColor(R.color.gray11));
                binding.rulesOfReport.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                binding.rulesOfCheckCustomersOnline.setTextColor(getResources().getColor(R.color.gray11));
                binding.rulesOfCheckCustomersOnline.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.rulesOfTakeLook.setTextColor(getResources().getColor(R.color.sc_red));
                binding.rulesOfTakeLook.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.rulesOfSettleCommission.setTextColor(getResources().getColor(R.color.gray11));
                binding.rulesOfSettleCommission.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.rulesOfReport.setTextColor(getResources().getColor(R.color.gray11));
                binding.rulesOfReport.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 2:
                binding.rulesOfCheckCustomersOnline.setTextColor(getResources().getColor(R.color.gray11));
                binding.rulesOfCheckCustomersOnline.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.rulesOfTakeLook.setTextColor(getResources().getColor(R.color.gray11));
                binding.rulesOfTakeLook.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.rulesOfSettleCommission.setTextColor(getResources().getColor(R.color.sc_red));
                binding.rulesOfSettleCommission.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.rulesOfReport.setTextColor(getResources().getColor(R.color.gray11));
                binding.rulesOfReport.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 3:
                binding.rulesOfCheckCustomersOnline.setTextColor(getResources().getColor(R.color.gray11));
                binding.rulesOfCheckCustomersOnline.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.rulesOfTakeLook.setTextColor(getResources().getColor(R.color.gray11));
                binding.rulesOfTakeLook.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.rulesOfSettleCommission.setTextColor(getResources().getColor(R.color.gray11));
                binding.rulesOfSettleCommission.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.rulesOfReport.setTextColor(getResources().getColor(R.color.sc_red));
                binding.rulesOfReport.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }

    /**
     * onCreateView gives an instance of this to the binding as vclick. Its handlers read fields
     * that the response callbacks fill.
     */
    public class Click {
        public void gotoBuildingGynamic(View view) {
            Intent intent = new Intent(ctx, BuildingDynamicActivity.class);
            intent.putExtra("AreaId", area.getAreaid());
            startActivity(intent);
        }

        public void gotoBuildingInfoList(View view) {
            Intent intent = new Intent(ctx, BuildingInfoListActivity.class);
            intent.putExtra("AreaId", area.getAreaid());
            startActivity(intent);
        }

        /**
         * Needs a logged-in user. goExclusive is still empty if the exclusive-building answer was
         * empty or has not arrived yet.
         */
        public void gotoExclusiveBuilding(View view) {
            if (User.checkLogin(ctx)) {
                Intent intent = new Intent(ctx, ExclusiveBuildingActivity.class);
                intent.putExtra("goExclusive", goExclusive);
                ctx.startActivity(intent);
            }
        }

        public void buildingDynamicImgClick(View view) {
            // The dialog is built on every tap but shown only when an image name is present, and
            // both of its click callbacks do nothing.
            AmplifyImageDialog dialog = new AmplifyImageDialog(ctx, Url.WDPREVIEW + buildingDynamicImg, new AmplifyImageDialog.DiaClickListener() {
                @Override
                public void shortClick() {

                }

                @Override
                public void longClick() {
                }

            });
            if (StringUtil.isNotNullOrEmpty(buildingDynamicImg)) {
                dialog.show();
            }
        }

        /**
         * Each tab handler redraws the text and styling through getRuleList, records the index,
         * then moves the indicator line. Before the rules load, getRuleList only hides the
         * section.
         */
        public void guideRules(View view) {
            getRuleList(0);
            RuleNum = 0;
            move(binding.rulesOfCheckCustomersOnline);
        }

        public void customerRules(View view) {
            getRuleList(1);
            RuleNum = 1;
            move(binding.rulesOfTakeLook);
        }

        public void commissionRules(View view) {
            getRuleList(2);
            RuleNum = 2;
            move(binding.rulesOfSettleCommission);
        }

        public void recordRules(View view) {
            getRuleList(3);
            RuleNum = 3;
            move(binding.rulesOfReport);
        }

        /**
         * Despite the name, this hands imageUrl to FileUtils.url2Bitmap; copying the text is done
         * by the long-press handler. imageUrl stays null until getDynamicList has shown a dynamic.
         */
        public void onKeyCopy(View view) {
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            FileUtils.url2Bitmap(ctx, imageUrl, true);
        }

        /**
         * Switches the rule text between full height and a fixed 80 dp, using the button label as
         * the state. If the label reads full_text the text is collapsed, so a tap expands it and
         * changes the label to close.
         */
        public void more(View view) {
            if (getResources().getString(R.string.full_text).equals(binding.fullText.getText())) {
                ViewGroup.LayoutParams params = binding.guideRuleTv.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.guideRuleTv.setLayoutParams(params);
                binding.fullText.setText(getResources().getString(R.string.close));
            } else {
                ViewGroup.LayoutParams params = binding.guideRuleTv.getLayoutParams();
                params.height = UtilTools.dip2px(80);
                binding.guideRuleTv.setLayoutParams(params);
                binding.fullText.setText(getResources().getString(R.string.full_text));
            }
        }
    }

    /**
     * 获取联系人信息
     */
    public void getBrokenInfo(String areaId, String licenseNo) {
        // The second argument reaches the API as licenseNo, and onCreateView passes the user's
        // company ID there.
        request(getService(Api.class).getBrokenInfo(areaId, licenseNo), true, null, (result, field) -> brokenInfo(result));
    }

    /**
     * 是否有专属楼栋
     */
    public void getAllRoomMsgByAreaId(String areaId) {
        // A non-empty room list means the area has exclusive buildings, which hasExclusiveInfo
        // handles.
        request(getService(Api.class).getAllRoomMsgByAreaId(areaId), true, null, (result, field) -> hasExclusiveInfo(result));
    }

    /**
     * 是否有专属楼栋
     */
    public void hasExclusiveInfo(ArrayList<ExclusiveBuilding> list) {
        // A null list and an empty list both hide the section and leave goExclusive as it was.
        if (list != null && list.size() > 0) {
            binding.excludeBuildingsRoot.setVisibility(View.VISIBLE);
            if (area != null) {
                goExclusive = area.getAreaid();
            }
        } else {
            binding.excludeBuildingsRoot.setVisibility(View.GONE);
        }
    }

    private String Name;

    public void brokenInfo(String result) {
        // An empty or null answer hides the contact section. The section is shown before parsing,
        // so if parsing throws JSONException it stays visible and the exception is only printed.
        if (StringUtil.isNotNullOrEmpty(result)) {
            binding.personInfoRoot.setVisibility(View.VISIBLE);
            try {
                JSONObject obj = JSONObjectInjector.JSONObjectInjector(result, "com/evlenor/tmh/ProjectInfoFragment", "brokenInfo");
                // optString falls back to an empty string for missing keys, so Phone is never null
                // after a successful parse.
                Name = obj.optString("Name");
                Phone = obj.optString("Phone");
                Imagin = obj.optString("Imagin");
                binding.name.setText(Name);
                if (StringUtil.isNotNullOrEmpty(Imagin)) {
                    Glide.with(this).load(Imagin).into(binding.headImg);
                }
                if (StringUtil.isNotNullOrEmpty(Phone)) {
                    binding.phoneCounseling.setVisibility(View.VISIBLE);
                } else {
                    binding.phoneCounseling.setVisibility(View.GONE);
                }
                // The listener is attached even when the button is hidden. It reads Phone at tap
                // time, so a call always uses the most recently parsed value.
                binding.phoneCounseling.setOnClickListener(new PhoneCallClickListener(this));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            binding.personInfoRoot.setVisibility(View.GONE);
        }
    }

    /**
     * 获取楼盘动态
     */
    public void getDynamicList(String areaId, String keywords) {
        // This reuses the method name for the request; the lambda calls the ArrayList overload
        // below, not this method.
        request(getService(Api.class).getDynamicList(areaId, keywords), true, null, (result, field) -> getDynamicList(result));
    }

    /**
     * Only the first entry of the list is displayed.
     */
    public void getDynamicList(ArrayList<BuildingDynamic> list) {
        if (list != null && list.size() > 0) {
            binding.buildingDynamicRoot.setVisibility(View.VISIBLE);
            binding.buildingDynamicTv.setText(getString(R.string.special_offer));
            binding.title.setText(list.get(0).getTitle());

            binding.buildingDynamicTv.setHighlightColor(getResources().getColor(R.color.transparent));
            // The label text comes before the content, and the rounded span covers exactly the
            // label's characters. For example, with a four-character label and content "Sale", the
            // span covers indices 0 to 4 and "Sale" starts at index 4.
            SpannableString spannableString = new SpannableString(getString(R.string.special_offer) + list.get(0).getContent());
            RadiusBgSpan span = new RadiusBgSpan(ctx, getResources().getColor(R.color.red5), getResources().getColor(R.color.red4),5,12,0);
            span.setRightMarginDpValue(UtilTools.dip2px(5));

            // With INCLUSIVE_EXCLUSIVE, text inserted at the label's start joins the span, and
            // text inserted at its end does not.
            spannableString.setSpan(span, 0, getString(R.string.special_offer).length(),  Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.buildingDynamicTv.setText(spannableString);
            binding.buildingDynamicTime.setText(list.get(0).getCreatedDate());
            // buildingDynamicImg keeps the raw name for the preview dialog, while imageUrl stores
            // the prefixed address for onKeyCopy.
            buildingDynamicImg = list.get(0).getImagin();
            Glide.with(this).load(Url.WDPREVIEW + list.get(0).getImagin()).into(binding.buildingDynamicImg);
            imageUrl = Url.WDPREVIEW + list.get(0).getImagin();
            dynamicStr = list.get(0).getContent();
        } else {
            binding.buildingDynamicRoot.setVisibility(View.GONE);
        }
    }

    /**
     * 获取楼盘规则
     */
    public void getAreaRuleList(String areaId) {
        request(getService(Api.class).getAreaRuleList(areaId), true, null, (result, field) -> {
            // Once the rules arrive, tab 0 is shown by default.
            this.model = result;
            getRuleList(0);
        });
    }

    /**
     * 显示楼盘规则
     */
    public void getRuleList(int num) {
        // With no rules loaded the section is hidden and no tab changes. Otherwise the section is
        // shown when at least one of the four rule texts is non-empty.
        if (model != null) {
            if (StringUtil.isNotNullOrEmpty(model.getGuideRules()) || StringUtil.isNotNullOrEmpty(model.getCustomerRules()) ||
                    StringUtil.isNotNullOrEmpty(model.getCommissionRules()) || StringUtil.isNotNullOrEmpty(model.getRecordRules())) {
                binding.guideCustomerRuleRoot.setVisibility(View.VISIBLE);
            } else {
                binding.guideCustomerRuleRoot.setVisibility(View.GONE);
            }
            //引客规则
            if (num == 0) {
                if (model != null) {
                    binding.guideRuleTv.setText(model.getGuideRules());
                }
                setImage(0);
            } else if (num == 1) {
                //带看规则
                if (model != null) {
                    binding.guideRuleTv.setText(model.getCustomerRules());
                }
                setImage(1);
            } else if (num == 2) {
                //结算佣金
                if (model != null) {
                    binding.guideRuleTv.setText(model.getCommissionRules());
                }
                setImage(2);
            } else if (num == 3) {
                //报备规则
                if (model != null) {
                    binding.guideRuleTv.setText(model.getRecordRules());
                }
                setImage(3);
            }
        } else {
            binding.guideCustomerRuleRoot.setVisibility(View.GONE);
        }

    }


    /**
     * 获取楼盘资料
     */
    public void getAreaFiles(String areaId) {
        request(getService(Api.class).getAreaFiles(areaId), true, null, (result, field) -> getInfo(result));
    }

    public void getInfo(ArrayList<AreaFile> objects) {
        // The shared list is cleared on every answer so earlier files never mix with new ones. A
        // non-empty answer refills it and notifies mAdapter.
        list.clear();
        if (objects != null && objects.size() > 0) {
            binding.buildingMaterailsRoot.setVisibility(View.VISIBLE);
            list.addAll(objects);
            mAdapter.notifyDataSetChanged();
        } else {
            binding.buildingMaterailsRoot.setVisibility(View.GONE);
        }
    }

    /**
     * HttpResult hooks: no lifecycle transformer is supplied, and the fragment always reports that
     * it is not destroyed.
     */
    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        return null;
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }

    /**
     * Logs the call to LogCallMsg. While the fragment is still attached, the dialer is opened
     * whether the log succeeds or fails. CallDate is epoch milliseconds as text, and with no user
     * the name and company ID are empty.
     */
    final void onLogCallMsg(final Area area, final String tel) {
        Map<String, String> map = new HashMap<>();
        map.put("CallDate", "" + System.currentTimeMillis());
        map.put("CallMan", User.getUser() != null ? "" + User.getUser().getName() : "");
        map.put("LicenseNo", User.getUser() != null ? "" + User.getUser().getCompanyID() : "");
        map.put("PhoneNumber", tel);
        // The area comes from the parameter, and both dialog listeners pass the fragment's own
        // area here.
        map.put("AreaId", area.getAreaid());
        String host = Url.saleInterface_wd;
        // The request goes to Url.saleInterface_wd followed by /LogCallMsg, and the parameters
        // pass through UtilTools.getNetMap first.
        BGYVolley.startRequest(ctx, host + "/LogCallMsg", UtilTools.getNetMap(ctx, map, true),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Fragment.startActivity needs the fragment attached, and the answer may
                        // come after the user has left the screen.
                        if (!isAdded()) return;
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                        // Both listeners build this same dial intent from tel with the NEW_TASK
                        // flag.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // This does the same as onResponse, so keep the two in step when changing
                        // how the dialer is opened.
                        if (!isAdded()) return;
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
    }
}
