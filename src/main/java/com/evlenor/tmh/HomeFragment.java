package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.android.util.StringUtil;
import com.android.view.HEditText;
import com.evlenor.adapter.CulturalTourismAdapter;
import com.evlenor.adapter.MenuGridAdapter;
import com.evlenor.adapter.SaleNaturallyAdapter;
import com.evlenor.adapter.ViewPagerAdapterForHome;
import com.evlenor.frame.BaseFragment3;
import com.evlenor.frame.LWebViewActivity;
import com.evlenor.model.Area;
import com.evlenor.model.ExModule;
import com.evlenor.model.GridItem;
import com.evlenor.model.MenuModel;
import com.evlenor.model.Msg;
import com.evlenor.model.MyLocation;
import com.evlenor.model.SlideList;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.utils.AppPageManagerUtil;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.AdPopUpDialog;
import com.evlenor.view.AdvertiseDialog;
import com.evlenor.view.CycleViewPager;
import com.evlenor.view.MyGrideView;
import com.evlenor.view.NoScrollRecycleView;
import com.evlenor.view.ViewPagerIndicator;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.AutoList;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.greenrobot.event.EventBus;

import io.reactivex.annotations.Nullable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Android re-creates fragments through a public no-argument constructor, and this class declares
 * only the Context constructor, so ctx is set only when code constructs it directly.
 */
@SuppressLint("ValidFragment")
@Inflater(R.layout.activity_main)
public class HomeFragment extends BaseFragment3 implements HttpResult
{
    @ViewInject(R.id.cycle_view)
    private CycleViewPager mCycleViewPager;

    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
        @Override
        public void onImageClick(SlideList slideList, int position, View view) {
            // adjust for the cycling pager's offset
            if (mCycleViewPager.isCycle()) {
                position--;
            }
            // After the adjustment above, position is used directly as an index into list. It must
            // lie in 0..list.size()-1, or get throws IndexOutOfBoundsException.
            SlideList item = list.get(position);
            String linkType = item.getLinkType();
            // The click is reported for any item with a record id, before the link type is
            // checked.
            if (StringUtil.isNotNullOrEmpty(item.getRecordId())) {
                cAd(item.getRecordId(), "1");
            }
            if ("1".equals(linkType)) {
                if (item.getLink() != null) {
                    String link = item.getLink();
                    // The query parameters from SystemUtils.getQparames() must follow a q= key.
                    // "h/x" becomes "h/x?q=" and "h/x?a=1" becomes "h/x?a=1&q=". A link that
                    // already contains a q= key is left as is, and the parameters are appended to
                    // its end.
                    if (!link.contains("?q=") && !link.contains("&q=")) {
                        if (!link.contains("?")) {
                            link = link + "?q=";
                        } else {
                            link = link + "&q=";
                        }
                    }
                    String url = link + SystemUtils.getQparames();
                    // isTwo=1 is added only for a logged-in user whose isTwo flag is "1".
                    if (User.getUser() != null && "1".equals(User.getUser().getIsTwo())) {
                        url = url + "&isTwo=1";
                    }
                    // Location, role, phone and assetsType are always appended after the q
                    // parameters. MyLocation.getMyLocation() is dereferenced here, so it must not
                    // be null when a banner is clicked.
                    LWebViewActivity.start(ctx, url + "&Province="
                            + MyLocation.getMyLocation().getProvince() + "&City="
                            + MyLocation.getMyLocation().getCity() + "&role=" + SystemUtils.getRoleStr() + "&assetsType=3"
                            + SystemUtils.getIsViewCommissionULRP()
                            + "&handTel=" + SystemUtils.getUserPhoneStr()
                            + "&role=" + SystemUtils.getRoleStr()
                            + "&Province=" + MyLocation.getMyLocation().getProvince() + "&City=" + MyLocation.getMyLocation().getCity(), "", true, null);
                }
            } else if ("2".equals(linkType)) {
                // Type "2" opens the mini program whatever the item's link holds.
                WeiXinService.jumpToMiniProgram("pages/biz/shopping/shopping", "WECHAT_APP_ID", "MINI_PROGRAM_ID");
            } else if ("3".equals(linkType)) {
                if (item.getLink() != null) {
                    // Type "3" opens the link exactly as stored, without the q, location or role
                    // parameters.
                    LWebViewActivity.start(ctx, item.getLink(), "", true, null);
                }
            } else if ("4".equals(linkType)) {
                try {
                    // Type "4" treats androidLink as a fully qualified Activity class name. An
                    // unknown name only prints the stack trace, so the click does nothing. The
                    // intent is kept in the field.
                    intent = new Intent(getActivity(), Class.forName(item.getAndroidLink()));
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                // Any other link type: the literal link "LaunchMiniProgram" opens the mini
                // program. Every other non-null link gets the same URL building as type "1".
                if (StringUtil.isNotNullOrEmpty(item.getRecordId())) {
                    cAd(item.getRecordId(), "1");
                }
                if (item.getLink() != null) {
                    if (item.getLink().equals("LaunchMiniProgram")) {
                        WeiXinService.jumpToMiniProgram("pages/biz/shopping/shopping", "WECHAT_APP_ID", "MINI_PROGRAM_ID");
                    } else {
                        String link = item.getLink();
                        if (!link.contains("?q=") && !link.contains("&q=")) {
                            if (!link.contains("?")) {
                                link = link + "?q=";
                            } else {
                                link = link + "&q=";
                            }
                        }
                        String url = link + SystemUtils.getQparames();
                        if (User.getUser() != null && "1".equals(User.getUser().getIsTwo())) {
                            url = url + "&isTwo=1";
                        }
                        LWebViewActivity.start(ctx, url + "&Province="
                                + MyLocation.getMyLocation().getProvince() + "&City="
                                + MyLocation.getMyLocation().getCity() + "&role=" + SystemUtils.getRoleStr() + "&assetsType=3"
                                + SystemUtils.getIsViewCommissionULRP()
                                + "&handTel=" + SystemUtils.getUserPhoneStr()
                                + "&role=" + SystemUtils.getRoleStr()
                                + "&Province=" + MyLocation.getMyLocation().getProvince() + "&City=" + MyLocation.getMyLocation().getCity(), "", true, null);
                    }
                }
            }
        }
    };
    @ViewInject(R.id.cycle_view_cl)
    private ConstraintLayout cycle_view_cl;
    @ViewInject(R.id.cycle_view_default)
    private ImageView cycle_view_default;
    /**
     * Starts true.
     */
    private boolean hasPopupLoacation = true;
    private List<String> titleList = new ArrayList<>();
    private int mCurrPos;
    /**
     * Starts true.
     */
    private boolean hasAdvertising = true;
    /**
     * Starts at 1.
     */
    private int pageIndex = 1;
    @ViewInject(R.id.advertising_fl)
    private FrameLayout advertising_fl;
    private WebViewConfig config;
    private boolean isCurTopDark;
    private boolean first_from_yggy;
    private int currentItem; // 当前offerBanner位置
    private int currentnews;
    private int currentcard;

    @ViewInject(R.id.keyword)
    private HEditText keyword;// 搜索关键字

    @AutoList
    List<View> pageViews;

    private List<SlideList> list = new ArrayList<>();

    private List<Area> list2 = new ArrayList<>();

    @ViewInject(R.id.vp)
    private ViewPager vp;

    private boolean isFirstView = false;

    private List<ExModule> listTemp3;
    private MenuGridAdapter menuGridAdapter;

    private ViewPagerIndicator viewPagerIndicator2;

    @ViewInject(R.id.msg_tv)
    private TextView msg_tv;
    @ViewInject(R.id.cl1)
    private ConstraintLayout cl1;

    @ViewInject(R.id.unread)
    private TextView unread;// 未读消息数量

    @ViewInject(R.id.more)
    private TextView more;

    @ViewInject(R.id.more2)
    private TextView more2;

    @ViewInject(R.id.exmodel)
    private MyGrideView exmodel;

    @ViewInject(R.id.hotlayout)
    private LinearLayout hotlayout;

    @ViewInject(R.id.guid)
    private ImageView guid;

    @ViewInject(2131231991)
    private SmartRefreshLayout refresh;

    public Area mArea;

    private List<SlideList> listTemp;

    private List<Area> listTemp2 = new ArrayList<>();

    @ViewInject(R.id.city)
    private TextView city;
    private List<Area> listTemp4 = new ArrayList<>();
    private List<Area> list4 = new ArrayList<>();
    private String FhtTaxComputeUrl ="";
    private String faqUrl ="";

    private final int pagesize = 10;
    private List<GridItem> dataList;
    private static JoinPoint.StaticPart ajc$tjp_0;
    List<Msg> listMsg = new ArrayList<>();

    private String xskj;

    private RecyclerView.Adapter promoteAdapter;

    private AdvertiseDialog dialog2;
    /**
     * 楼盘推广 活动推广
     */
    @ViewInject(R.id.promote_houses)
    private RecyclerView promotehouses;
    /**
     * 文化旅游推广适配器
     */
    private CulturalTourismAdapter mCulturalTourismAdapter;
    /**
     * 销售活动推广适配器
     */
    private SaleNaturallyAdapter saleNaturallyAdapter;
    /**
     * 销售热卖推广数据源
     */
    private List<Area> saleList = new ArrayList<>();
    /**
     * 文化旅游
     */
    private List<Area> culturalList = new ArrayList<>();

    @ViewInject(R.id.focusRe)
    private RelativeLayout focusRe;
    @ViewInject(R.id.jjRe)
    private RelativeLayout jjRe;
    @ViewInject(R.id.zsRe)
    private RelativeLayout zsRe;
    @ViewInject(R.id.hzRe)
    private RelativeLayout hzRe;
    @ViewInject(R.id.mapRe)
    private RelativeLayout mapRe;

    private StateListDrawable drawable;
    private StateListDrawable drawable2;

    @ViewInject(R.id.background_wlxm)
    private TextView background_wlxm;
    @ViewInject(R.id.background_qgrx)
    private TextView background_qgrx;
    @ViewInject(R.id.searchBtn)
    private ImageView searchBtn;
    @ViewInject(R.id.line)
    private View line;
    @ViewInject(R.id.customRe)
    private RelativeLayout customRe;

    @ViewInject(R.id.linear)
    private LinearLayout menuLinear;

    @ViewInject(R.id.hzlp_iv)
    private ImageView hzlp_iv;
    @ViewInject(R.id.find_house_iv)
    private ImageView find_house_iv;
    @ViewInject(R.id.want_promote_iv)
    private ImageView want_promote_iv;
    @ViewInject(R.id.my_promote_iv)
    private ImageView my_promote_iv;
    @ViewInject(R.id.wdyj_iv)
    private ImageView wdyj_iv;
    @ViewInject(R.id.msg_tv1)
    TextView msg_tv1;

    @ViewInject(R.id.my_yj_tip)
    private TextView my_yj_tip;
    @ViewInject(R.id.wdyj_tv)
    private TextView wdyj_tv;
    @ViewInject(R.id.msg_tv2)
    TextView msg_tv2;
    @ViewInject(R.id.message_notification2)
    TextView message_notification2;

    @ViewInject(R.id.msg_cl)
    ConstraintLayout msg_cl;
    @ViewInject(R.id.menuGride)
    private NoScrollRecycleView menuGride;

    @ViewInject(R.id.view_flipper)
    private ViewFlipper view_flipper;

    @ViewInject(R.id.get_bonus)
    private TextView get_bonus;
    @ViewInject(R.id.cultural_tourism_project)
    private TextView cultural_tourism_project;
    @ViewInject(R.id.recyclerView_cultural)
    private RecyclerView recyclerView_cultural;
    @ViewInject(R.id.v_msg)
    private TextView v_msg;
    @ViewInject(R.id.sale_hot_nationally)
    private TextView sale_hot_nationally;

    @ViewInject(R.id.recyclerView_sale)
    private RecyclerView recyclerView_sale;

    @ViewInject(R.id.qyjm)
    private TextView qyjm;
    @ViewInject(R.id.float_activity)
    ImageView float_activity;

    private double Serversion = 1;
    private AdPopUpDialog dialog;

    private int bCount = 1;
    Context ctx;

    private int count;
    Intent intent;
    private Timer timer;

    /**
     * ctx is the context passed to LWebViewActivity.start on banner clicks.
     */
    public HomeFragment(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i("zzzzzhomeonCreate");
        isFirstView = true;
        // EventBus.getDefault().register(this) runs each time onCreate runs. Subscriber methods
        // start receiving events from this point.
        EventBus.getDefault().register(this);
    }

    /**
     * Each case re-posts its own message, so once started, case 0 repeats every 4500 ms, case 2
     * every 3000 ms and case 3 every 5000 ms. The no-argument Handler binds to the looper of the
     * thread that creates this fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 自动轮播广告条
                    try {
                        // With three pages, currentItem steps 0, 1, 2, 0. If pageViews is empty,
                        // the modulo throws ArithmeticException before the re-post, so the catch
                        // ends the rotation for good.
                        currentItem = (currentItem + 1) % pageViews.size();
                        handler.sendEmptyMessageDelayed(0, 4500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:

                    handler.sendEmptyMessageDelayed(2, 3000);
                    break;
                case 3:
                        handler.sendEmptyMessageDelayed(3, 5000);
                        break;
            }

        }

    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i("执行了DestroyView");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.i("执行了Start");
        // Records the time this page became visible as epoch milliseconds in a string, keyed by
        // the class name, on every start.
        AppPageManagerUtil.getAppManager().setEntryTime(String.valueOf(System.currentTimeMillis()), getClass().getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i("执行了onstop");

    }

    private boolean showAllAp = false;
    private ViewPagerAdapterForHome vpAdapter;

    public final int GETAREACODE = 0;

    private List<MenuModel> unExpendMenuList = new ArrayList<>();
    private List<MenuModel> expendMenuList = new ArrayList<>();

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HomeFragment.java", HomeFragment.class);
        // Describes execution of the public onClick(View view) method returning void, declared on
        // this class.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.HomeFragment", "android.view.View", "view", "", "void"), 1347);
    }
}
