/*
 * Shows a housing area's web page in an HWebView, with header actions to leave the page, start
 * promotion for the area, or share it through two WeChat options, a copied link or a poster image.
 * Input arrives through injected intent extras: the URL to load, an optional Area, an optional
 * CooperatePublic and a tags flag. onCreate reads these, requests the share link and loads the
 * page, or finishes at once when the URL is empty. The share link lands in ShareUrl asynchronously
 * and is read only when a WeChat or copy-link option is tapped. The back, close and key handlers
 * step back through web history before finishing, and each posts the _OVER string event on
 * EventBus at least when it finishes.
 */
package com.evlenor.frame;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.LogUtil;
import com.android.util.OnDialogListener;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.model.Area;
import com.evlenor.model.CooperatePublic;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.HouseService2;
import com.evlenor.service.PermissionUtil;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.ClientPoolActivity;
import com.evlenor.tmh.R;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.DrawableCenterTextView;
import com.evlenor.view.FXBuildingInfoShareDialog;
import com.evlenor.view.HWebView;
import com.evlenor.view.PostDialog;
import com.evlenor.view.ViewToImageUtils;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.IntentInject;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import de.greenrobot.event.EventBus;

import org.json.JSONException;

import wg.lhw.gallery.dialog.TipsDialog;

/**
 * The fields below are read in onCreate only after super.onCreate has run.
 */
@ContentView(R.layout.activity_webview_house_detail)
public class HWebViewActivityHouseDetail extends BaseActivityForWhite implements View.OnClickListener {

    /**
     * Intent extra keys. The key TITLE carries the Area object, not a title string, and TITLE_HZGS
     * carries the CooperatePublic.
     */
    public static final String URL = "URL";
    public static final String TITLE = "TITLE";
    /**
     * When the extra under this key equals "B", the share buttons open a commission PDF page
     * instead of the share dialog, and wechat_share gets a different label.
     */
    public static final String C_TAGS = "tags";

    public static final String TITLE_HZGS = "TITLE_HZGS";

    /**
     * Made visible only when the web view can go back after a page finishes loading; tapping it
     * leaves the activity whatever the history holds.
     */
    @ViewInject(R.id.close)
    private TextView close;

    @ViewInject(R.id.title)
    private TextView title;

    /**
     * Hidden when a CooperatePublic extra is supplied.
     */
    @ViewInject(R.id.promote)
    private DrawableCenterTextView promote;
    @ViewInject(R.id.share)
    private ImageView share;

    /**
     * Its label and icon depend on tags; a tap goes to the same handler branch as share.
     */
    @ViewInject(R.id.wechat_share)
    private DrawableCenterTextView wechat_share;

    @ViewInject(R.id.hWebView)
    private HWebView webView;

    /**
     * Optional. Without it the share buttons do nothing and no share link is requested; it also
     * supplies fallback titles and the share text.
     */
    @IntentInject(TITLE)
    Area area;

    @IntentInject(TITLE_HZGS)
    private CooperatePublic cooperatePublic;

    /**
     * A null or empty value ends the activity in onCreate.
     */
    @IntentInject(URL)
    private String url;

    @IntentInject(C_TAGS)
    private String tags;

    /**
     * The same object as this activity, which is why it can be cast to Activity for permission
     * requests and WeChat sharing.
     */
    Context ctx = this;
    /**
     * Kept in a field so the poster's save action can dismiss it from inside its nested listener.
     */
    PostDialog grennHookDialog;
    /**
     * Filled by getShareLink's response and read when the user picks a WeChat option or copy link.
     */
    String ShareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        // Build.VERSION.SDK is a string; if parsing it throws, the exception is printed and setup
        // continues without the acceleration flag.
        try {
            // 判断api版本是否支持硬件加速
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A CooperatePublic extra hides promote and announces on EventBus that the web page is
        // opening; the exit handlers post the matching _OVER event.
        if (cooperatePublic != null) {
            promote.setVisibility(View.GONE);
            EventBus.getDefault().post("EVENT_FROM_COOPERATE_PUBLIC_TO_WEB");
        }

        // The share link is only requested for a logged-in user with an Area. ShareUrl stays null
        // until that response arrives, or for good if the user is logged out or no Area was passed.
        if (User.isLogin() && area != null) {
            getShareLink();
        }
        LogUtil.i(url);
        // For tags "B" the button shows the yjgs text, centred and with no icon; otherwise a
        // WeChat icon sits left of the label.
        if ("B".equals(tags)) {
            wechat_share.setText(getResources().getString(R.string.yjgs));
            wechat_share.setCompoundDrawables(null, null, null, null);
            wechat_share.setGravity(Gravity.CENTER);
        } else {
            wechat_share.setText(getResources().getString(R.string.wechat_promotion));
            Drawable drawable = getResources().getDrawable(R.drawable.wechat);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first; without this the icon would have zero size and not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            wechat_share.setCompoundDrawables(drawable, null, null, null);
            wechat_share.setGravity(Gravity.CENTER_VERTICAL);
        }

        if (StringUtil.isNotNullOrEmpty(url)) {
            webView.setSessionString(url);
            // Cache and database storage are switched off before loadUrl so these settings are
            // already in place for the first load.
            webView.getSettings().setAppCacheEnabled(false);
            webView.getSettings().setDatabaseEnabled(false);
            webView.loadUrl(url);

            webView.setOnHWebviewListerner(new HWebView.OnHWebviewListener() {


                // URL overrides, progress and the file choosers take no action here, and
                // onShowFileChooser returns false.
                @Override
                public void shouldOverrideUrlLoading(WebView view, String url) {
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {

                }

                @Override
                public void openFileChooser(ValueCallback<Uri> valueCallback, String fileType, String i) {

                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

                    return false;
                }

                // Chooses the header title in priority order: the page's own title, then the
                // Area's show name, then its area name, then the same two names from
                // CooperatePublic. A show name counts only when it is non-empty and not the word
                // "null" in any letter case. For example, show name "NULL" with area name
                // "Riverside" sets "Riverside". If nothing qualifies, the title stays unchanged.
                @Override
                public void onReceivedTitle(WebView webView, String s) {
                    if (StringUtil.isNotNullOrEmpty(s)) {
                        title.setText(s);
                    } else if (area != null && (StringUtil.isNotNullOrEmpty(area.getShowAreaName()) && !"null".equals(area.getShowAreaName().toLowerCase()) || StringUtil.isNotNullOrEmpty(area.getAreaname()))) {
                        if (StringUtil.isNotNullOrEmpty(area.getShowAreaName()) && !"null".equals(area.getShowAreaName().toLowerCase())) {
                            title.setText(area.getShowAreaName());
                        } else {
                            title.setText(area.getAreaname());
                        }
                    } else if (cooperatePublic != null && (StringUtil.isNotNullOrEmpty(cooperatePublic.getShowAreaName()) && !"null".equals(cooperatePublic.getShowAreaName().toLowerCase()) || StringUtil.isNotNullOrEmpty(cooperatePublic.getAreaname()))) {
                        if (StringUtil.isNotNullOrEmpty(cooperatePublic.getShowAreaName()) && !"null".equals(cooperatePublic.getShowAreaName().toLowerCase())) {
                            title.setText(cooperatePublic.getShowAreaName());
                        } else {
                            title.setText(cooperatePublic.getAreaname());
                        }
                    }
                }

                // The parameter named webView shadows the field, so the field is reached through
                // the outer class reference to decide whether close is shown. When the Area has a
                // usable name, the header is reset to the page's title, replacing any fallback
                // chosen in onReceivedTitle.
                @Override
                public void onPageFinished(WebView webView, String s) {
                    AppHelper.setVisibleByBoolean(close, HWebViewActivityHouseDetail.this.webView.canGoBack());
                    if (area != null && (StringUtil.isNotNullOrEmpty(area.getShowAreaName()) && !"null".equals(area.getShowAreaName().toLowerCase()) || StringUtil.isNotNullOrEmpty(area.getAreaname()))) {
                        title.setText(webView.getTitle());
                    }
                }
            });
        } else {
            // With an empty URL, the toast tells no network apart from a general failure, and the
            // activity then closes while still in onCreate.
            if(!HouseService2.isNetworkConnected(ctx)) {
                UIUtil.showToast(ctx, ctx.getString(R.string.no_network));
            }else{
                UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
            }
            finish();
        }
    }


    /**
     * Requests the area's share link with the fixed arguments "tmh" and "2", the Area id, an empty
     * string, and the user's id, company id and phone. Each user value is sent as an empty string
     * when User.getUser() returns null. Needs area to be non-null, and onCreate calls it only in
     * that case.
     */
    public void getShareLink() {
        request(getService(Api.class).getShareLink("tmh",
                area.getAreaid(),
                "",
                User.getUser() != null ? User.getUser().getUserID() : "",
                User.getUser() != null ? User.getUser().getCompanyID() : "",
                User.getUser() != null ? User.getUser().getHandTel() : "",
                "2")
                , true, null
                , (result, error) -> {
                    // A null or empty result leaves ShareUrl unchanged, and so does a JSON parse
                    // error, which is only printed. If the response has no ShareUrl key, optString
                    // sets the field to an empty string.
                    if (StringUtil.isNotNullOrEmpty(result)) {
                        try {
                            ShareUrl = JSONObjectInjector.JSONObjectInjector(result, "com/evlenor/frame/HWebViewActivityHouseDetail", "lambda$getShareLink$0").optString("ShareUrl");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 直接上报分享事件添加学掌贝
     **/
    public void shareClickEvent() {
        // The callback does nothing with the result or the error, so a failed report stays silent
        // and the share that follows still runs.
        request(getService(Api.class).addCreditEventRecord("3", User.getUser() != null ? User.getUser().getCompanyID() : "", User.getUser() != null ? User.getUser().getUserID() : "", "1", false)
                , true, null
                , (result, error) -> {
                });
    }

    @Override
    @OnClick({R.id.close, R.id.promote, R.id.share, R.id.backBtn, R.id.wechat_share})
    @SuppressLint("StringFormatInvalid")
    public void onClick(View v) {
        switch (v.getId()) {
            // Unlike onLeftClick, this posts the _OVER event before checking history, so the event
            // is sent even when the page only steps back.
            case R.id.backBtn:
                EventBus.getDefault().post("EVENT_FROM_COOPERATE_PUBLIC_TO_WEB_OVER");
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.close:
                EventBus.getDefault().post("EVENT_FROM_COOPERATE_PUBLIC_TO_WEB_OVER");
                finish();
                break;
            // Opens promotion for the current Area only when checkLogin returns true.
            case R.id.promote:
                if (User.checkLogin(ctx)) {
                    ClientPoolActivity.Companion.startPromoteWithArea(ctx, area);
                }
                break;
            case R.id.wechat_share:
            case R.id.share:
                // If there is no Area, or checkLogin returns false, neither sharing path runs.
                if (area != null && User.checkLogin(ctx)) {
                    if ("B".equals(tags)) {
                        // For example, areaId 42 gives base?areaId=42&businessLicenseNo=<company
                        // ID string>&hasNav=1, which opens in LWebViewActivity. The return skips
                        // the share dialog.
                        String url = WebViewConfig.getConfig().getCommissionPdfViewUrl() + "?areaId=" + this.area.getAreaid() + "&businessLicenseNo=" + SystemUtils.getCompanyIDStr() + "&hasNav=1";
                        LWebViewActivity.start(ctx, url, "", true, null, false);
                        return;
                    }
                    FXBuildingInfoShareDialog dialog = new FXBuildingInfoShareDialog(ctx, new FXBuildingInfoShareDialog.DiaClickListener() {
                        @Override
                        public void wechatClick() {
                            // If the storage permission is missing, a TipsDialog explains why
                            // first, and the system request starts only when its OK button is
                            // pressed. Otherwise checkAndRequestPermissions runs directly. In both
                            // branches a grant reports the share through shareClickEvent and then
                            // sends the link to WeChat, and a denial does nothing.
                            if (!SystemUtils.hasPermission(ctx, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                TipsDialog tipsDialog = new TipsDialog(ctx, ctx.getResources().getString(R.string.writeRightTips), new TipsDialog.DiaClickListener() {
                                    @Override
                                    public void okButton(TipsDialog dialog) {
                                        PermissionUtil.getInstance().checkAndRequestPermissions(
                                                (Activity) ctx, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtil.PermissionListener() {
                                                    @Override
                                                    public void onPermissionGranted() {
                                                        shareClickEvent();
                                                        // The share title is the introduce_to_you text
                                                        // followed by the name in curly quotes, using the
                                                        // area name when the show name is empty. The false
                                                        // argument here is the only shareURLToWX difference
                                                        // from circleOfFriendsClick, which passes true.
                                                        WeiXinService.shareURLToWX((Activity) ctx, MyApplication.api, ShareUrl, getString(R.string.introduce_to_you) + "“" + (StringUtil.isNotNullOrEmpty(area.getShowAreaName()) ? area.getShowAreaName() : area.getAreaname()) + "”", getString(R.string.country_garden_give_you_a_five_star_home), area.getLogourl(), false, 0);
                                                    }

                                                    @Override
                                                    public void onPermissionDenied() {
                                                    }
                                                },
                                                String.format(ctx.getString(R.string.please_allow_read_phone_state_permission), ctx.getString(R.string.app_name)),
                                                ctx.getString(R.string.ok4), ctx.getString(R.string.no),
                                                String.format(ctx.getString(R.string.request_access_storage_apace_permission), ctx.getString(R.string.app_name)),
                                                ctx.getString(R.string.ok3), ctx.getString(R.string.no));
                                    }
                                });
                                tipsDialog.show();
                            } else {
                                PermissionUtil.getInstance().checkAndRequestPermissions(
                                        (Activity) ctx, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtil.PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                shareClickEvent();
                                                WeiXinService.shareURLToWX((Activity) ctx, MyApplication.api, ShareUrl, getString(R.string.introduce_to_you) + "“" + (StringUtil.isNotNullOrEmpty(area.getShowAreaName()) ? area.getShowAreaName() : area.getAreaname()) + "”", getString(R.string.country_garden_give_you_a_five_star_home), area.getLogourl(), false, 0);
                                            }

                                            @Override
                                            public void onPermissionDenied() {
                                            }
                                        },
                                        String.format(ctx.getString(R.string.please_allow_read_phone_state_permission), ctx.getString(R.string.app_name)),
                                        ctx.getString(R.string.ok4), ctx.getString(R.string.no),
                                        String.format(ctx.getString(R.string.request_access_storage_apace_permission), ctx.getString(R.string.app_name)),
                                        ctx.getString(R.string.ok3), ctx.getString(R.string.no));
                            }
                        }

                        @Override
                        public void circleOfFriendsClick() {
                            // Follows the same permission flow as wechatClick, but after a grant
                            // the share also needs checkWXVersion to pass, and shareURLToWX gets
                            // true instead of false. If the version check fails, nothing is
                            // reported or shared.
                            if (!SystemUtils.hasPermission(ctx, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                TipsDialog tipsDialog = new TipsDialog(ctx, ctx.getResources().getString(R.string.writeRightTips), new TipsDialog.DiaClickListener() {
                                    @Override
                                    public void okButton(TipsDialog dialog) {
                                        PermissionUtil.getInstance().checkAndRequestPermissions(
                                                (Activity) ctx, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtil.PermissionListener() {
                                                    @Override
                                                    public void onPermissionGranted() {
                                                        if (WeiXinService.checkWXVersion(ctx, MyApplication.api)) {
                                                            shareClickEvent();
                                                            WeiXinService.shareURLToWX((Activity) ctx, MyApplication.api, ShareUrl, getString(R.string.introduce_to_you) + "“" + (StringUtil.isNotNullOrEmpty(area.getShowAreaName()) ? area.getShowAreaName() : area.getAreaname()) + "”", getString(R.string.country_garden_give_you_a_five_star_home), area.getLogourl(), true, 0);
                                                        }

                                                    }

                                                    @Override
                                                    public void onPermissionDenied() {
                                                    }
                                                },
                                                String.format(ctx.getString(R.string.please_allow_read_phone_state_permission), ctx.getString(R.string.app_name)),
                                                ctx.getString(R.string.ok4), ctx.getString(R.string.no),
                                                String.format(ctx.getString(R.string.request_access_storage_apace_permission), ctx.getString(R.string.app_name)),
                                                ctx.getString(R.string.ok3), ctx.getString(R.string.no));
                                    }
                                });
                                tipsDialog.show();
                            } else {
                                PermissionUtil.getInstance().checkAndRequestPermissions(
                                        (Activity) ctx, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtil.PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                if (WeiXinService.checkWXVersion(ctx, MyApplication.api)) {
                                                    shareClickEvent();
                                                    WeiXinService.shareURLToWX((Activity) ctx, MyApplication.api, ShareUrl, getString(R.string.introduce_to_you) + "“" + (StringUtil.isNotNullOrEmpty(area.getShowAreaName()) ? area.getShowAreaName() : area.getAreaname()) + "”", getString(R.string.country_garden_give_you_a_five_star_home), area.getLogourl(), true, 0);
                                                }

                                            }

                                            @Override
                                            public void onPermissionDenied() {
                                            }
                                        },
                                        String.format(ctx.getString(R.string.please_allow_read_phone_state_permission), ctx.getString(R.string.app_name)),
                                        ctx.getString(R.string.ok4), ctx.getString(R.string.no),
                                        String.format(ctx.getString(R.string.request_access_storage_apace_permission), ctx.getString(R.string.app_name)),
                                        ctx.getString(R.string.ok3), ctx.getString(R.string.no));
                            }
                        }

                        @Override
                        public void linkClick() {
                            // Copies whatever ShareUrl holds at tap time, using the older
                            // android.text ClipboardManager, then confirms with a toast.
                            ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器
                            clip.setText(ShareUrl);
                            UIUtil.showToast(ctx, getResources().getString(R.string.copy_success));
                        }

                        @Override
                        public void pictureClick() {
                            // Builds a poster from the Area's name (show name first), city and
                            // average price, plus the user's name and phone. The other slots are
                            // empty strings, and so are the user values when there is no user.
                            // Short taps do nothing; a long tap offers a single save option.
                            grennHookDialog = new PostDialog(ctx, StringUtil.isNotNullOrEmpty(area.getShowAreaName()) ? area.getShowAreaName() : area.getAreaname(), area.getCity(),
                                    "", area.getAveragePrice(), "", User.getUser() != null ? User.getUser().getName() : "", User.getUser() != null ? User.getUser().getHandTel() : "", new PostDialog.DiaClickListener() {
                                @Override
                                public void shortClick() {

                                }

                                @Override
                                public void longClick() {
                                    UIUtil.showChoiceDialog(ctx, new String[]{getResources().getString(R.string.save)}, new OnDialogListener() {
                                        @Override
                                        public void onSelect(int index) {
                                            super.onSelect(index);
                                            // Renders an image from the same values passed to the
                                            // poster, then closes the poster through the field
                                            // reference.
                                            ViewToImageUtils.getInstance().viewToImage((Activity) ctx, ctx, StringUtil.isNotNullOrEmpty(area.getShowAreaName()) ? area.getShowAreaName() : area.getAreaname(), area.getCity(),
                                                    "", area.getAveragePrice(), "", User.getUser() != null ? User.getUser().getName() : "", User.getUser() != null ? User.getUser().getHandTel() : "");
                                            grennHookDialog.dismiss();
                                        }
                                    });
                                }
                            });
                            grennHookDialog.show();
                        }

                    });

                    dialog.getWindow().getDecorView().setPadding(0, 0, -3, 0);
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Steps back in web history when it can; the _OVER event is posted only when the activity
     * actually finishes.
     */
    @Override
    public void onLeftClick() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            EventBus.getDefault().post("EVENT_FROM_COOPERATE_PUBLIC_TO_WEB_OVER");
            finish();
        }
    }

    /**
     * Lets the base class handle the close first, then posts the _OVER event and finishes.
     */
    @Override
    public void onCloseClick() {
        super.onCloseClick();
        EventBus.getDefault().post("EVENT_FROM_COOPERATE_PUBLIC_TO_WEB_OVER");
        finish();
    }

    //网页回退或退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: the _OVER event is posted, then the page steps back or
        // the activity finishes. Other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            EventBus.getDefault().post("EVENT_FROM_COOPERATE_PUBLIC_TO_WEB_OVER");
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Detaches every view from the window's decor view, then destroys the web view, and only then
     * lets the base class finish its teardown.
     */
    @Override
    protected void onDestroy() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(String event) {
        // Only the CLOSE_ACTIVITY string finishes this screen; any other string event is ignored.
        switch (event) {
            case "CLOSE_ACTIVITY":
                finish();
                break;
        }
    }

    /**
     * Returns false, and the two hooks below are empty; this screen does all of its setup in
     * onCreate.
     */
    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onView() {

    }

    @Override
    protected void onViewAfter() {

    }
}
