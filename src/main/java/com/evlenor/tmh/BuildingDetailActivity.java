/*
 * Shows one property's detail screen: a web page for the passed-in url, an optional
 * project-information tab, and share and promote actions. The Area comes either from the intent or
 * from bare extras, and in the latter case it is filled in later from the server. onView starts
 * several server requests whose callbacks write the fields that the click handlers read later,
 * such as ShareUrl and the area's name, city and price. Whether the project tab appears is decided
 * by a chain of requests, each tried only when the one before it found nothing. The pager is built
 * once, at the end of that chain.
 */
package com.evlenor.tmh;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.view.View;
import android.view.Window;

import com.android.util.OnDialogListener;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.adapter.ViewPagerAdapter;
import com.evlenor.frame.BaseFragment;
import com.evlenor.frame.BaseFragmentActivity;
import com.evlenor.frame.HWebViewFragment;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.Area;
import com.evlenor.model.CooperatePublic;
import com.evlenor.model.User;
import com.evlenor.service.PermissionUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.databinding.BuildingDetailActivityBinding;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.view.BuildingInfoShareDialog;
import com.evlenor.view.PostDialog;
import com.evlenor.view.ViewToImageUtils;
import com.lidroid.xutils.view.annotation.AutoList;
import com.lidroid.xutils.view.annotation.IntentInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 楼盘详情
 */
public class BuildingDetailActivity extends BaseFragmentActivity {

    /**
     * Intent extra keys. The TITLE key carries a whole Area object rather than a title, and
     * TITLE_HZGS carries a CooperatePublic.
     */
    public static final String URL = "URL";
    public static final String TITLE = "TITLE";
    public static final String TITLE_HZGS = "TITLE_HZGS";
    /**
     * Address loaded by the HWebViewFragment that always sits at index 0 of the pager.
     */
    @IntentInject(URL)
    private String url;

    /**
     * Stays null when the screen is opened with only "areaId" and "imgUrl" extras. onView then
     * builds an Area itself.
     */
    @IntentInject(TITLE)
    private Area area;

    @IntentInject(TITLE_HZGS)
    private CooperatePublic cooperatePublic;

    private Context ctx;
    /**
     * Pages handed to ViewPagerAdapter in vPager. Index 0 is always the web page, and index 1
     * exists only when one of the lookup requests added a ProjectInfoFragment.
     */
    @AutoList
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Taken at field initialisation and passed to every ViewPagerAdapter that vPager creates.
     */
    private FragmentManager fm = getSupportFragmentManager();
    private ViewPagerAdapter mPagerAdapter;
    /**
     * Page that vPager selects after setting its adapter. Nothing shown changes it from 0, so the
     * pager always opens on the web page.
     */
    private int currentItem = 0;
    private String Imagin;//图片
    private String Name;//姓名
    private String Phone;//电话
    /**
     * Stays null until getShareLink's callback parses a link. The WeChat shares and the copy-link
     * action all read it as it stands at click time.
     */
    private String ShareUrl;//分享链接
    private BuildingDetailActivityBinding binding;
    /**
     * Kept in a field so the long-click save handler created inside it can dismiss it after the
     * image is saved.
     */
    private PostDialog grennHookDialog;
    private int curPostion = 0;
    private int dataCome = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is dereferenced here, so the layout set in onView must already be bound by the
        // time super.onCreate returns; otherwise this line throws.
        TopBarUtil.setBlueGradientForWindow2(this, 255, binding.root, getResources().getColor(R.color.white));
    }

    @Override
    protected void onView() {
        // Binds the layout and replaces the content view. Every later binding access depends on
        // this running first.
        binding = DataBindingUtil.setContentView(this, R.layout.building_detail_activity);

        ctx = this;
        binding.setVclick(new Click());
        // 从楼盘列表进入（SystemUtils.goToBuilDetail）只带楼盘 id 与图片，名称、城市、均价随后取楼盘详情
        if (area == null) {
            // Only the id and the picture are known at this point, and the picture doubles as the
            // logo used for WeChat shares. The name, city and average price arrive asynchronously
            // through getAreanDetailInfo.
            area = new Area();
            area.setAreaid(getIntent().getStringExtra("areaId"));
            area.setLpPic(getIntent().getStringExtra("imgUrl"));
            area.setLogourl(getIntent().getStringExtra("imgUrl"));
            getAreanDetailInfo(area.getAreaid());
        }
        // The display name wins when it is non-empty, otherwise the plain area name is used. On
        // the bare-extras path both may still be empty, and the title is set again when the detail
        // request returns.
        binding.vTitle.setText(StringUtil.isNotNullOrEmpty(area.getShowAreaName()) ? area.getShowAreaName() : area.getAreaname());

        //楼盘信息浏览器
        fragments.add(new HWebViewFragment(ctx, url));

        // With no user, an empty company id is sent rather than skipping the request.
        getBrokenInfo(area.getAreaid(), User.getUser() != null ? User.getUser().getCompanyID() : "");

        //项目跟踪
        getDynamicList(area.getAreaid(), "");

        //登录后获取分享链接
        if (User.isLogin()) {
            // Only checked once, on entry. A user who logs in later from the share button still
            // has a null ShareUrl.
            getShareLink();
        }
    }

    /**
     * Handlers bound through binding.setVclick, so the layout calls them by name.
     */
    public class Click {
        public void vBack(View view) {
            finish();
        }

        /**
         * Highlights the tab before moving the pager. The pager's page listener then calls
         * setImage again with the same index.
         */
        public void infoClick(View view) {
            setImage(0);
            binding.vPager.setCurrentItem(0);
        }

        /**
         * Targets page 1, which exists only when a ProjectInfoFragment was added. When none was,
         * the tab buttons are hidden by getAllRoomMsgByAreaId.
         */
        public void detailClick(View view) {
            setImage(1);
            binding.vPager.setCurrentItem(1);
        }

        public void share(View view) {
            // User.checkLogin gates the whole dialog, so nothing is shown to a user who is not
            // logged in.
            if (User.checkLogin(ctx)) {
                final BuildingInfoShareDialog dialog = new BuildingInfoShareDialog(ctx, new BuildingInfoShareDialog.DiaClickListener() {
                    @Override
                    public void circleOfFriendsClick() {
                        //分享朋友圈

                        PermissionUtil.getInstance().checkAndRequestPermissions((Activity) ctx, new String[]{Manifest.permission.READ_PHONE_STATE}, new PermissionUtil.PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                // Only the moments path checks the WeChat version first. If the
                                // check fails, nothing is recorded and nothing is shared.
                                if (WeiXinService.checkWXVersion(ctx, MyApplication.api)) {
                                    shareClickEvent();
                                    // The boolean true sends the link to moments, where
                                    // wechatClick passes false. The title wraps the area's display
                                    // name in Chinese quotes after the introduce_to_you text.
                                    WeiXinService.shareURLToWX((Activity) ctx, MyApplication.api, ShareUrl,
                                            getString(R.string.introduce_to_you) + "“" + (StringUtil.isNotNullOrEmpty(area.getShowAreaName()) ? area.getShowAreaName() : area.getAreaname()) + "”",
                                            getString(R.string.country_garden_give_you_a_five_star_home),
                                            area.getLogourl(), true, 0);
                                }
                            }

                            @Override
                            public void onPermissionDenied() {

                            }
                        }, String.format(ctx.getString(R.string.please_allow_read_phone_state_permission), ctx.getString(R.string.app_name)), ctx.getString(R.string.ok4), ctx.getString(R.string.no), String.format(ctx.getString(R.string.request_read_phone_state_permission), ctx.getString(R.string.app_name)), ctx.getString(R.string.ok3), ctx.getString(R.string.no));
                    }

                    @Override
                    public void wechatClick() {
                        //分享到微信
                        PermissionUtil.getInstance().checkAndRequestPermissions((Activity) ctx, new String[]{Manifest.permission.READ_PHONE_STATE}, new PermissionUtil.PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                shareClickEvent();
                                // Same share as the moments path but with false and no version
                                // check. The credit event is recorded before the share call and
                                // regardless of its outcome.
                                WeiXinService.shareURLToWX((Activity) ctx, MyApplication.api, ShareUrl,
                                        getString(R.string.introduce_to_you) + "“" + (StringUtil.isNotNullOrEmpty(area.getShowAreaName()) ? area.getShowAreaName() : area.getAreaname()) + "”",
                                        getString(R.string.country_garden_give_you_a_five_star_home),
                                        area.getLogourl(), false, 0);
                            }

                            @Override
                            public void onPermissionDenied() {

                            }
                        }, String.format(ctx.getString(R.string.please_allow_read_phone_state_permission), ctx.getString(R.string.app_name)), ctx.getString(R.string.ok4), ctx.getString(R.string.no), String.format(ctx.getString(R.string.request_read_phone_state_permission), ctx.getString(R.string.app_name)), ctx.getString(R.string.ok3), ctx.getString(R.string.no));
                    }

                    // Builds a poster from the area's name, city and average price plus the user's
                    // name and phone. Empty strings stand in for a missing user, and the two ""
                    // arguments stay empty.
                    @Override
                    public void pictureClick() {
                        //分享图片
                        grennHookDialog = new PostDialog(ctx, StringUtil.isNotNullOrEmpty(area.getShowAreaName()) ? area.getShowAreaName() : area.getAreaname(), area.getCity(), "", area.getAveragePrice(), "", User.getUser() != null ? User.getUser().getName() : "", User.getUser() != null ? User.getUser().getHandTel() : "", new PostDialog.DiaClickListener() {
                            @Override
                            public void shortClick() {
                            }

                            @Override
                            public void longClick() {
                                //选择
                                UIUtil.showChoiceDialog(ctx, new String[]{getResources().getString(R.string.save)}, new OnDialogListener() {
                                    @Override
                                    public void onSelect(int position) {
                                        super.onSelect(position);
                                        ViewToImageUtils.getInstance().viewToImage((Activity) ctx, ctx, StringUtil.isNotNullOrEmpty(area.getShowAreaName()) ? area.getShowAreaName() : area.getAreaname(), area.getCity(), "", area.getAveragePrice(), "", User.getUser() != null ? User.getUser().getName() : "", User.getUser() != null ? User.getUser().getHandTel() : "");
                                        grennHookDialog.dismiss();
                                    }
                                });
                            }
                        });
                        grennHookDialog.show();
                    }

                    @Override
                    public void linkClick() {
                        //复制链接
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // The platform clipboard is given ShareUrl even when it is still null.
                        cmb.setText(ShareUrl);
                        UIUtil.showToast(ctx, getResources().getString(R.string.copy_success));
                    }
                });
                Window window = dialog.getWindow();
                // Passes the area id together with a constant 1 to the dialog before it is shown.
                dialog.setAreId(area.getAreaid(), 1);
                // A negative right padding on the decor view widens the dialog content by 3 pixels
                // past the window's right edge.
                window.getDecorView().setPadding(0, 0, -3, 0);
                dialog.show();
            }
        }

        public void gotoPromote(View view) {
            // Like share, this requires login and then hands the whole Area object to the promote
            // screen.
            if (User.checkLogin(ctx)) {
                ClientPoolActivity.Companion.startPromoteWithArea(ctx, area);
            }
        }

    }


    /**
     * Colours the two tab buttons so that the selected one gets white text on sc_red and the other
     * gets sc_red text on gray8. Any position other than 0 or 1 leaves both unchanged.
     */
    public void setImage(int position) {
        switch (position) {
            case 0:
                binding.projectInfo.setTextColor(getResources().getColor(R.color.white));
                binding.projectInfo.setBackground(getResources().getDrawable(R.color.sc_red));
                binding.projectDetail.setTextColor(getResources().getColor(R.color.sc_red));
                binding.projectDetail.setBackground(getResources().getDrawable(R.color.gray8));
                break;
            case 1:
                binding.projectDetail.setTextColor(getResources().getColor(R.color.white));
                binding.projectDetail.setBackground(getResources().getDrawable(R.color.sc_red));
                binding.projectInfo.setTextColor(getResources().getColor(R.color.sc_red));
                binding.projectInfo.setBackground(getResources().getDrawable(R.color.gray8));
                break;
        }
    }

    //楼盘名称、城市、均价
    public void getAreanDetailInfo(String areaId) {
        // Called only on the bare-extras path. On success it copies four fields into the shared
        // area and refreshes the title. On failure the area keeps only its id and pictures, so
        // later shares and posters use empty or null names.
        request(getService(Api.class).getAreanDetailInfo(areaId), false, null, (model, e) -> {
            if (model != null && model.getAreaInfo() != null) {
                area.setAreaname(model.getAreaInfo().getAreaName());
                area.setShowAreaName(model.getAreaInfo().getShowAreaName());
                area.setCity(model.getAreaInfo().getCity());
                area.setAveragePrice(model.getAreaInfo().getAveragePrice());
                binding.vTitle.setText(StringUtil.isNotNullOrEmpty(area.getShowAreaName()) ? area.getShowAreaName() : area.getAreaname());
            }
        });
    }

    //获取相关业务
    public void getBrokenInfo(String AreaId, String CompanyID) {
        // The response is a JSON string. optString yields "" for each missing key instead of
        // throwing, and parse errors are only printed.
        request(getService(Api.class).getBrokenInfo(AreaId, CompanyID), false, null, (date, e) -> {
            if (StringUtil.isNotNullOrEmpty(date)) {
                try {
                    JSONObject jsonObject = new JSONObject(date);
                    Name = jsonObject.optString("Name");
                    Phone = jsonObject.optString("Phone");
                    Imagin = jsonObject.optString("Imagin");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * First step of the project-tab chain. A non-empty result adds the project page and builds the
     * pager. An empty result moves on to getAreaRuleList.
     */
    public void getDynamicList(String areaid, String c) {
        request(getService(Api.class).getDynamicList(areaid, c), false, null, (models, error) -> {
            // A null list and an empty list both fall through to the next lookup.
            if (models != null && models.size() >= 1) {
                //项目追踪
                binding.projectDetail.setVisibility(View.VISIBLE);
                binding.projectInfo.setVisibility(View.VISIBLE);

                fragments.add(new ProjectInfoFragment(BuildingDetailActivity.this, area));
                //viewpager
                vPager();
            } else {
                // Each fallback request starts only from the previous callback, so the lookups run
                // one after another and never in parallel.
                getAreaRuleList(area.getAreaid());
            }
        });
    }

    public void getAreaRuleList(String areaid) {
        request(getService(Api.class).getAreaRuleList(areaid), false, null, (date, e) -> {

            // Any one of the four rule texts being non-empty is enough to show the project tab.
            if (date != null && (StringUtil.isNotNullOrEmpty(date.getCustomerRules())
                    || StringUtil.isNotNullOrEmpty(date.getGuideRules())
                    || StringUtil.isNotNullOrEmpty(date.getCommissionRules())
                    || StringUtil.isNotNullOrEmpty(date.getRecordRules()))) {

                //项目追踪
                binding.projectDetail.setVisibility(View.VISIBLE);
                binding.projectInfo.setVisibility(View.VISIBLE);

                fragments.add(new ProjectInfoFragment(BuildingDetailActivity.this, area));
                //viewpager
                vPager();
            } else {
                // No rules found, so the chain moves to the area's files.
                getAreaFiles(area.getAreaid());
            }
        });
    }

    public void getAreaFiles(String areaid) {
        request(getService(Api.class).getAreaFiles(areaid), false, null, (models, error) -> {
            if (models != null && models.size() >= 1) {
                //项目追踪
                binding.projectDetail.setVisibility(View.VISIBLE);
                binding.projectInfo.setVisibility(View.VISIBLE);

                fragments.add(new ProjectInfoFragment(BuildingDetailActivity.this, area));
                //viewpager
                vPager();
            } else {
                // No files found, so the last check looks at room messages.
                getAllRoomMsgByAreaId(area.getAreaid());
            }
        });
    }

    public void getAllRoomMsgByAreaId(String areaId) {
        request(getService(Api.class).getAllRoomMsgByAreaId(areaId), false, null, (date, e) -> {
            // Last step of the chain. Both branches call vPager, so every path through the chain
            // builds the pager exactly once.
            if (date != null && date.size() >= 1) {

                //项目追踪
                binding.projectDetail.setVisibility(View.VISIBLE);
                binding.projectInfo.setVisibility(View.VISIBLE);

                fragments.add(new ProjectInfoFragment(BuildingDetailActivity.this, area));
                //viewpager
                vPager();
            } else {
                //项目追踪
                binding.projectDetail.setVisibility(View.GONE);
                // Nothing was found anywhere, so both tab buttons are hidden and the pager holds
                // only the web page.
                binding.projectInfo.setVisibility(View.GONE);
                vPager();
            }
        });
    }


    //获取分享链接
    public void getShareLink() {
        // Empty strings replace the user id, company and phone when no user exists. Only the
        // ShareUrl key of the JSON reply is kept, and a parse failure leaves the previous value.
        request(getService(Api.class).getShareLink("WDTM",
                area.getAreaid(), "", User.getUser() != null ? User.getUser().getUserID() : "",
                User.getUser() != null ? User.getUser().getCompanyID() : "",
                User.getUser() != null ? User.getUser().getHandTel() : "", "2"), true, null, (date, e) -> {
            if (StringUtil.isNotNullOrEmpty(date)) {
                try {
                    JSONObject jsonObject = new JSONObject(date);
                    ShareUrl = jsonObject.optString("ShareUrl");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a fresh adapter over the current fragments list, so it has to run after any
     * ProjectInfoFragment has been added.
     */
    public void vPager() {
        mPagerAdapter = new ViewPagerAdapter(ctx, fm, fragments);
        binding.vPager.setAdapter(mPagerAdapter);
        binding.vPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the tab highlight in step with swipes, since the tab clicks alone do not
                // cover pages changed by swiping.
                setImage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Always 0 in the code shown, so the pager starts on the web page.
        binding.vPager.setCurrentItem(currentItem);
    }

    //保存分享成功的记录
    public void shareClickEvent() {
        // Records a share with fixed codes "3" and "1" plus the user's company and id. The
        // callback is empty, so failures go unnoticed.
        request(getService(Api.class).addCreditEventRecord("3",
                User.getUser() != null ? User.getUser().getCompanyID() : "",
                User.getUser() != null ? User.getUser().getUserID() : "", "1", false), true, null, (date, e) -> {
        });

    }


    @Override
    public void onEventMainThread(String method) {
        // Only "CLOSE_ACTIVITY" has an effect, and it closes this screen. Any other string is
        // ignored.
        switch (method) {
            case "CLOSE_ACTIVITY":
                finish();
                break;
        }
    }

}
