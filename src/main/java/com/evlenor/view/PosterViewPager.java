/*
 * Shows five poster layouts in a paged ViewPager with a row of dot indicators, and fills each
 * layout with album images, area details, the current user's contact fields and a generated QR
 * code. setData is the entry point: it inflates the pages, calls refreshView to bind the data,
 * then builds the indicator dots and attaches the adapter. A Handler and a Runnable form a timed
 * autoplay loop; onPageScrollStateChanged updates releaseTime and isScrolling so the loop waits
 * while the user drags. imgLoadList and imgNum track the image loads on the first poster, and
 * isCanShare reports when all of those loads have reported back.
 */
package com.evlenor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.evlenor.frame.Url;
import com.evlenor.model.AreaDetailModel;
import com.evlenor.model.Msg;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.ScreenUtils;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.cloudwise.agent.app.mobile.g2.BitmapInjector;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * viewpager轮播控件封装ViewPager
 *
 */
public class PosterViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Message codes for the autoplay Handler: WHEEL advances a page, and WHEEL_WAIT only
     * reschedules the Runnable.
     */
    private int WHEEL = 100;
    private int WHEEL_WAIT = 101;
    private static final String TAG = "CycleViewPager";

    /**
     * Holds the five poster pages in order. It is public, and the adapter, autoplay, indicators
     * and getCurrentView all index into it, so its size must stay in step with mIndicators.
     */
    public List<View> mViews = new ArrayList<View>();
    private Context mContext;

    //底部小点布局
    private LinearLayout mIndicatorLayout;
    /**
     * Error drawable for album image loads. initView chooses it from the "isFx" preference.
     */
    int drawable;
    /**
     * Resource id of the bitmap that refreshView decodes and passes to the QR generator. It is
     * chosen from the same preference as drawable.
     */
    int logo;
    //小点的图片
    private ImageView[] mIndicators;
    //选中和未选中点的图片
    private int mIndicatorSelected;
    private int mIndicatorUnselected;
    //图片轮播视图
    private ViewPager mViewPager;
    //滚动图片视图适配器
    private ViewPagerAdapter mAdapter;
    private ImageCycleViewListener mImageCycleViewListener;
    //轮播图图片数量
    private final static int IMAGE_COUNT = 5;
    //自定义轮播图的资源
    private List<AreaDetailModel.AreaAlbumInfo> infos;
    /**
     * Set while the user drags the pager. The WHEEL handler reads it so that it does not move the
     * page under the user's finger.
     */
    private boolean isScrolling = false;
    //是否循环
    private boolean isCycle = true;
    //是否是轮播
    private boolean isWheel = true;
    //轮播间隔时间
    private int delay = 4000;
    //当前页下标
    public int mCurrentPosition = 0;
    /**
     * Time of the last page settle or autoplay step, in epoch ms. The Runnable compares it with
     * delay - 500 to decide whether to advance now or wait another cycle.
     */
    private long releaseTime = 0;

    private Handler handler;
    /**
     * Autoplay tick. It runs only while isWheel is set. It advances if more than delay - 500 ms
     * have passed since releaseTime, and otherwise asks for another wait. Example with delay 4000:
     * a settle 3000 ms ago gives 3000 > 3500, which is false, so WHEEL_WAIT is sent and the next
     * check comes 4000 ms later.
     */
    final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            MobileDispatcher.CloudwiseThreadStart();
            if (mContext != null && isWheel) {
                long now = System.currentTimeMillis();
                if (now - releaseTime > delay - 500) {
                    handler.sendEmptyMessage(WHEEL);
                } else {
                    handler.sendEmptyMessage(WHEEL_WAIT);
                }
            }
            MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
        }
    };

    public PosterViewPager(Context context) {
        this(context, null);
    }


    public PosterViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PosterViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The inflated layout must contain cycle_view_pager and cycle_indicator, because every
        // later method uses these two views.
        LayoutInflater.from(mContext).inflate(R.layout.layout_poster_cycle_view, this, true);
        mViewPager = (ViewPager) findViewById(R.id.cycle_view_pager);
        mIndicatorLayout = (LinearLayout) findViewById(R.id.cycle_indicator);
        // The no-argument Handler binds to the looper of the thread that builds this view, so the
        // page changes it makes run on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 处理消息
                super.handleMessage(msg);
                // Advances to the next page with wraparound, unless the user is dragging. Example:
                // with 5 pages, position 4 goes to (4 + 1) % 5 = 0. Both branches call
                // removeCallbacks before postDelayed, so at most one tick is pending at a time.
                if (msg.what == WHEEL && mViews.size() > 0) {
                    if (!isScrolling) {
                        int max = mViews.size();
                        int position = (mCurrentPosition + 1) % max;
                        mViewPager.setCurrentItem(position, true);
                    }
                    releaseTime = System.currentTimeMillis();
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, delay);
                } else if (msg.what == WHEEL_WAIT && mViews.size() > 0) {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, delay);
                }
            }
        };
        // The "isFx" preference selects the error image here and the QR logo below.
        if ("1".equals(SharedPreferenceUtils.getPrefString(mContext, "isFx"))) {
            drawable = R.drawable.banner_fx;
        } else {
            drawable = R.drawable.banner;
        }
        if ("1".equals(SharedPreferenceUtils.getPrefString(mContext, "isFx"))) {
            logo = R.drawable.ic_launcher;
        } else {
            logo = R.drawable.logo_round_wd;
        }
    }

    /**
     * 指定点点的资源
     *
     * @param indicatorSelectedId
     * @param indicatorUnselectedId
     */
    public void setIndicators(int indicatorSelectedId, int indicatorUnselectedId) {
        mIndicatorSelected = indicatorSelectedId;
        mIndicatorUnselected = indicatorUnselectedId;
    }

    /**
     * Same as setData(model, 0): it opens on the first poster.
     */
    public void setData(AreaDetailModel imageResLists) {
        setData(imageResLists, 0);
    }

    /**
     * 实例化海报页
     *
     * @param imageUrl       项目详情数据
     * @param isFitImageView 初始显示的页下标
     */
    public void setData(AreaDetailModel imageUrl, int isFitImageView) {
        // The parameter names do not match their roles: imageUrl is the area detail model, and
        // isFitImageView is the index of the first page to show.
        List<AreaDetailModel.AreaAlbumInfo> imageResLists = imageUrl.getAreaAlbumInfo();
        mViews.clear();
        this.infos = imageResLists;
        // Both branches make the same two calls. setCycle runs after setWheel, which forces
        // isCycle to true. The net result is autoplay off and isCycle false, so the page index
        // chosen below is not shifted by one.
        if (infos != null && infos.size() > 1 && infos.size() > 1) {
            setWheel(false);
            setCycle(false);
        } else {
            setWheel(false);
            setCycle(false);
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        int height = ScreenUtils.getScreenHeight(mContext);
        int h = mContext.getResources().getDimensionPixelOffset(R.dimen.dp120);
        // Only the first poster gets an explicit height (dp523). The other four keep the sizes
        // from their own layouts.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, mContext.getResources().getDimensionPixelOffset(R.dimen.dp523));
        View image1 = inflater.inflate(R.layout.share_poster_image1, null);
        image1.setLayoutParams(layoutParams);
        View image2 = inflater.inflate(R.layout.share_poster_image2, null);
        View image3 = inflater.inflate(R.layout.share_poster_image3, null);
        View image4 = inflater.inflate(R.layout.share_poster_image4, null);
        View image5 = inflater.inflate(R.layout.share_poster_image5, null);
        mViews.add(image1);
        mViews.add(image2);
        mViews.add(image3);
        mViews.add(image4);
        mViews.add(image5);
        if (mViews == null || mViews.size() == 0) return;
        // This always holds here, since exactly five views were just added. refreshView depends on
        // this fixed order of the five layouts.
        if (mViews.size() >= 5) {
            refreshView(infos, image1, image2, image3, image4, image5, imageUrl.getAreaInfo());
        }
        // Creates one dot per page, 1 px apart. removeAllViews first means a repeated setData call
        // replaces the old dots instead of adding to them.
        mIndicators = new ImageView[mViews.size()];
        mIndicatorLayout.removeAllViews();
        for (int i = 0; i < mIndicators.length; i++) {
            mIndicators[i] = new ImageView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(1, 0, 1, 0);
            mIndicators[i].setLayoutParams(lp);
            mIndicatorLayout.addView(mIndicators[i]);
        }
        mAdapter = new ViewPagerAdapter();
        // Marks dot 0 as selected before the adapter is attached. The page change listener moves
        // the selection afterwards.
        setIndicator(0);
        // An offscreen limit of 5 keeps all five pages attached. The QR layout listener on the
        // first poster, and getCurrentView, rely on these views staying alive.
        mViewPager.setOffscreenPageLimit(IMAGE_COUNT);
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setAdapter(mAdapter);
        // An index outside 0..size-1 falls back to 0. Example: 7 with five pages becomes 0.
        if (isFitImageView < 0 || isFitImageView >= mViews.size()) {
            isFitImageView = 0;
        }
        int item = isCycle ? isFitImageView + 1 : isFitImageView;
        mCurrentPosition = item;
        mViewPager.setCurrentItem(item);

        LogUtils.d("shareUrl ==== " + WebViewConfig.getConfig().getFHYHouseDetailUrl() + "----------" + WebViewConfig.getConfig().getFHYProjectDetailUrl());
    }

    /**
     * Returns the poster on screen, for example to capture it for sharing. Call it only after
     * setData, because with an empty mViews, position 0 passes the range check and get(0) throws.
     */
    public View getCurrentView() {
        if (mCurrentPosition >= 0 && mCurrentPosition <= 4) {
            return mViews.get(mCurrentPosition);
        } else {
            return null;
        }
    }

    /**
     * Binds one album and area to the five poster layouts. Each layout has its own set of view
     * ids, looked up below, and pages that lack a field (page 3 has no contract or phone) are
     * simply not bound for it.
     */
    private void refreshView(List<AreaDetailModel.AreaAlbumInfo> info,
                             View image1, View image2, View image3, View image4, View image5, AreaDetailModel.AreaInfo areaInfo) {
        ImageView posterImage1_1 = image1.findViewById(R.id.image1);
        ImageView posterImage1_2 = image1.findViewById(R.id.image2);
        ImageView posterImage1_3 = image1.findViewById(R.id.image3);
        ImageView headerImage1 = image1.findViewById(R.id.header);
        ImageView qrCode1 = image1.findViewById(R.id.qrCode);
        TextView name1 = image1.findViewById(R.id.name);
        TextView address1 = image1.findViewById(R.id.address);
        TextView contract1 = image1.findViewById(R.id.contract);
        TextView phone1 = image1.findViewById(R.id.phone);

        ImageView posterImage2_1 = image2.findViewById(R.id.image1);
        ImageView posterImage2_2 = image2.findViewById(R.id.image2);
        ImageView posterImage2_3 = image2.findViewById(R.id.image3);
        ImageView qrCode2 = image2.findViewById(R.id.qrCode);
        TextView name2 = image2.findViewById(R.id.name);
        TextView describe2 = image2.findViewById(R.id.describe);
        TextView contract2 = image2.findViewById(R.id.contract);
        TextView phone2 = image2.findViewById(R.id.phone);

        ImageView image3_1 = image3.findViewById(R.id.image1);
        ImageView qrCode3 = image3.findViewById(R.id.qrCode);
        TextView name3 = image3.findViewById(R.id.name);
        TextView area3 = image3.findViewById(R.id.area);
        TextView price3 = image3.findViewById(R.id.price);
        TextView address3 = image3.findViewById(R.id.address);

        ImageView posterImage4_1 = image4.findViewById(R.id.image1);
        ImageView qrCode4 = image4.findViewById(R.id.qrCode);
        TextView name4 = image4.findViewById(R.id.name);
        TextView area4 = image4.findViewById(R.id.area);
        TextView price4 = image4.findViewById(R.id.price);
        TextView contract4 = image4.findViewById(R.id.contract);
        TextView phone4 = image4.findViewById(R.id.phone);

        ImageView image5_1 = image5.findViewById(R.id.image1);
        ImageView qrCode5 = image5.findViewById(R.id.qrCode);
        TextView name5 = image5.findViewById(R.id.name);
        TextView area5 = image5.findViewById(R.id.area);
        TextView price5 = image5.findViewById(R.id.price);
        TextView contract5 = image5.findViewById(R.id.contract);
        TextView phone5 = image5.findViewById(R.id.phone);

        // Groups image URLs by album type and then flattens them in the fixed type order 302, 303,
        // 301, 304, 305. Example: type 301 with [a] and type 302 with [b, c] gives all = [b, c,
        // a].
        List<String> all = new ArrayList<String>();
        List<String> labTypeTu = new ArrayList<String>();
        List<String> labTypeTuHua = new ArrayList<String>();
        List<String> labTypeYuanJing = new ArrayList<String>();
        List<String> labTypeShiJing = new ArrayList<String>();
        List<String> labTypeFengGe = new ArrayList<String>();
        if (info != null) {
            for (AreaDetailModel.AreaAlbumInfo areaAlbumInfo : info) {
                if (areaAlbumInfo != null) {
                    if ("302".equals(areaAlbumInfo.getType())) {
                        for (AreaDetailModel.PosterData data : areaAlbumInfo.getData()) {
                            String url = data.getImgRelUrl();
                            labTypeTu.add(url);
                        }
                    }
                    if ("303".equals(areaAlbumInfo.getType())) {
                        for (AreaDetailModel.PosterData data : areaAlbumInfo.getData()) {
                            String url = data.getImgRelUrl();
                            labTypeTuHua.add(url);
                        }
                    }
                    if ("301".equals(areaAlbumInfo.getType())) {
                        for (AreaDetailModel.PosterData data : areaAlbumInfo.getData()) {
                            String url = data.getImgRelUrl();
                            labTypeYuanJing.add(url);
                        }
                    }
                    if ("304".equals(areaAlbumInfo.getType())) {
                        for (AreaDetailModel.PosterData data : areaAlbumInfo.getData()) {
                            String url = data.getImgRelUrl();
                            labTypeShiJing.add(url);
                        }
                    }
                    if ("305".equals(areaAlbumInfo.getType())) {
                        for (AreaDetailModel.PosterData data : areaAlbumInfo.getData()) {
                            String url = data.getImgRelUrl();
                            labTypeFengGe.add(url);
                        }
                    }
                }
            }
        }
        if (labTypeTu.size() > 0) {
            all.addAll(labTypeTu);
        }
        if (labTypeTuHua.size() > 0) {
            all.addAll(labTypeTuHua);
        }
        if (labTypeYuanJing.size() > 0) {
            all.addAll(labTypeYuanJing);
        }
        if (labTypeShiJing.size() > 0) {
            all.addAll(labTypeShiJing);
        }
        if (labTypeFengGe.size() > 0) {
            all.addAll(labTypeFengGe);
        }

        // Resets load tracking for this bind. imgNum is the number of first-poster slots that will
        // load, capped at 3. Example: 5 URLs give 3, 2 URLs give 2, and none gives 0.
        imgLoadList.clear();
        imgNum = all.size() > 3 ? 3 : all.size();

        // The first URL goes into the main image slot of all five posters. Only the load into the
        // first poster has a listener. Returning false from the listener lets Glide still show the
        // image or the error drawable in the target.
        if (all.size() > 0) {
            String img1Url = all.get(0);
            RequestBuilder builder = Glide.with(mContext.getApplicationContext()).load(img1Url).error(drawable);
            ((RequestBuilder) builder.transform(new CenterCrop(), new GlideRoundTransform(15, false)))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed load is recorded as well as a successful one. isCanShare
                            // counts finished loads, not successful ones.
                            imgLoadList.put("1", false);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imgLoadList.put("1", true);
                            return false;
                        }
                    }).into(posterImage1_1);
            RequestBuilder builder2 = Glide.with(mContext.getApplicationContext()).load(img1Url).error(drawable);
            ((RequestBuilder) builder2.transform(new CenterCrop(), new GlideRoundTransform(15, false)))
                    .into(posterImage2_1);
            RequestBuilder builder3 = Glide.with(mContext.getApplicationContext()).load(img1Url).error(drawable);
            ((RequestBuilder) builder3.transform(new CenterCrop(), new GlideRoundTransform(15, false)))
                    .into(image3_1);
            RequestBuilder builder4 = Glide.with(mContext.getApplicationContext()).load(img1Url).error(drawable);
            ((RequestBuilder) builder4.transform(new CenterCrop(), new GlideRoundTransform(15, false)))
                    .into(posterImage4_1);
            RequestBuilder builder5 = Glide.with(mContext.getApplicationContext()).load(img1Url).error(drawable);
            ((RequestBuilder) builder5.transform(new CenterCrop(), new GlideRoundTransform(15, false)))
                    .into(image5_1);
        }
        // The second and third URLs fill the second and third slots of posters 1 and 2 only.
        // Posters 3 to 5 have a single image slot.
        if (all.size() > 1) {
            String img2Url = all.get(1);
            RequestBuilder builder_1 = Glide.with(mContext.getApplicationContext()).load(img2Url).error(drawable);
            ((RequestBuilder) builder_1.transform(new CenterCrop(), new GlideRoundTransform(15, false)))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            imgLoadList.put("2", false);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imgLoadList.put("2", true);
                            return false;
                        }
                    }).into(posterImage1_2);
            RequestBuilder builder_2 = Glide.with(mContext.getApplicationContext()).load(img2Url).error(drawable);
            ((RequestBuilder) builder_2.transform(new CenterCrop(), new GlideRoundTransform(15, false)))
                    .into(posterImage2_2);
        }
        if (all.size() > 2) {
            String img3Url = all.get(2);
            RequestBuilder builder_1 = Glide.with(mContext.getApplicationContext()).load(img3Url).error(drawable);
            ((RequestBuilder) builder_1.transform(new CenterCrop(), new GlideRoundTransform(15, false)))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            imgLoadList.put("3", false);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imgLoadList.put("3", true);
                            return false;
                        }
                    }).into(posterImage1_3);
            RequestBuilder builder_2 = Glide.with(mContext.getApplicationContext()).load(img3Url).error(drawable);
            ((RequestBuilder) builder_2.transform(new CenterCrop(), new GlideRoundTransform(15, false)))
                    .into(posterImage2_3);
        }
        // Loads the user's head image into poster 1, with rounded corners and poster_head as the
        // error image.
        RequestBuilder builder1 = Glide.with(mContext.getApplicationContext()).load(User.getUser().getHeadImage());
        ((RequestBuilder) builder1.error(R.mipmap.poster_head).centerCrop().transform(new CenterCrop(), new GlideRoundTransform(15, false)))
                .into(headerImage1);

        String qrcodeurl = WebViewConfig.getConfig().getFHYProjectDetailUrl();

        // Puts the area id into the "{AreaId}" placeholder of the configured project URL. If the
        // area or its id is missing, the template is used as it is.
        if (areaInfo != null && areaInfo.getAreaId() != null && qrcodeurl != null) {
            StringBuffer ids = new StringBuffer("");
            qrcodeurl = qrcodeurl.replace("{AreaId}", areaInfo.getAreaId());
        }
        final String qrcodeurlf = getAddQ(qrcodeurl);
        LogUtils.d("qrcodeurl ====== " + qrcodeurlf);

        // The decoded logo bitmap is passed to createQRImage with the URL, and shared by all five
        // codes.
        final Bitmap bitmap = BitmapInjector.decodeResource(mContext.getResources(), this.logo, "android.graphics.BitmapFactory", "decodeResource");
        final ImageView[] qrCodes = {qrCode1, qrCode2, qrCode3, qrCode4, qrCode5};
        // The QR code can only be sized once qrCode1 has been laid out. The listener skips
        // zero-size passes, removes itself so it runs once, and sets the one bitmap, sized to
        // qrCode1, on all five QR views.
        qrCode1.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (v.getWidth() <= 0 || v.getHeight() <= 0) {
                    return;
                }
                v.removeOnLayoutChangeListener(this);
                Bitmap qr1 = ZXingUtils.createQRImage(qrcodeurlf, v.getWidth(), v.getHeight(), bitmap);
                for (ImageView qrCode : qrCodes) {
                    qrCode.setImageBitmap(qr1);
                }
            }
        });

        if (areaInfo != null) {
            // Poster 1 shows the display name when it has non-blank text, and otherwise the area
            // name. Example: a display name of "  " falls back to getAreaName(). The other posters
            // always use the area name.
            if (areaInfo.getShowAreaName() != null && areaInfo.getShowAreaName().trim().length() > 0) {
                name1.setText(areaInfo.getShowAreaName());
            } else {
                name1.setText(areaInfo.getAreaName());
            }
            address1.setText(areaInfo.getAddress());
            name2.setText(areaInfo.getAreaName());
            describe2.setText("建筑面积约" + areaInfo.getAreaIntervalJoin());
            name3.setText(areaInfo.getAreaName());
            area3.setText("面积" + areaInfo.getAreaIntervalJoin());
            price3.setText("均价" + areaInfo.getAveragePriceJoin());
            address3.setText(areaInfo.getAddress());
            name4.setText(areaInfo.getAreaName());
            area4.setText("面积" + areaInfo.getAreaIntervalJoin());
            price4.setText("均价" + areaInfo.getAveragePriceJoin());
            name5.setText(areaInfo.getAreaName());
            area5.setText("面积" + areaInfo.getAreaIntervalJoin());
            price5.setText("均价" + areaInfo.getAveragePriceJoin());
        }
        // Contact name and phone come from the logged-in user, not the area. Posters 1, 2, 4 and 5
        // show them.
        contract1.setText(User.getUser().getName());
        contract2.setText(User.getUser().getName());
        contract4.setText(User.getUser().getName());
        contract5.setText(User.getUser().getName());
phone1.setText(User.getUser().getHandTel());
        phone2.setText(User.getUser().getHandTel());
        phone4.setText(User.getUser().getHandTel());
        phone5.setText(User.getUser().getHandTel());
    }

    /**
     * Builds the tracking suffix for the QR URL. The plain text is companyID&userID&epochSeconds,
     * for example "12&345&1700000000". It is encoded with the DESede helper and Url's key and IV,
     * passed through getDESReplaceString, and then "&role=" plus the role is added. The result is
     * joined straight onto the URL with no separator, so the configured URL must supply any
     * delimiter it needs.
     */
    private String getAddQ(String qrcodeurl) {
        String t1;
        if ("C".equals(User.getUser().getRole())) {
            t1 = User.getUser().getCompanyID() + "&" + User.getUser().getUserID() + "&" + System.currentTimeMillis() / 1000;
        } else {
            t1 = User.getUser().getCompanyID() + "&" + User.getUser().getUserID() + "&" + System.currentTimeMillis() / 1000;
        }
        String q;
        q = StringUtil.getDESedeEncode(t1, Url.DESkey, Url.DESIV);
        q = UtilTools.getDESReplaceString(q);
        q += "&role=" + User.getUser().getRole();
        qrcodeurl += q;
        return qrcodeurl;
    }


    /**
     * 配置图片点点的显示和隐藏
     *
     * @param selectedPosition 选定位置
     */
    private void setIndicator(int selectedPosition) {
        // Resets every dot to unselected and then marks the selected one, ignoring out-of-range
        // positions. If it is called before setData has created mIndicators, the resulting
        // exception is caught and only logged.
        try {
            for (int i = 0; i < mIndicators.length; i++) {
                mIndicators[i].setBackgroundResource(mIndicatorUnselected);
            }
            if (mIndicators.length > selectedPosition) {
                mIndicators[selectedPosition].setBackgroundResource(mIndicatorSelected);
            }
        } catch (Exception e) {
            Log.i(TAG, "指示器路径不正确");
        }
    }

    /**
     * 适配内容器
     */
    private class ViewPagerAdapter extends PagerAdapter {
        /**
         * The page count follows mViews directly, so refreshData must be called after mViews
         * changes for the pager to see it.
         */
        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = mViews.get(position);
            container.addView(v);
            return v;
        }

        /**
         * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, which
         * is how refreshData shows the current contents of mViews.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * State 1 is ViewPager dragging: autoplay pauses. State 0 is idle: releaseTime is stamped and
     * the pager snaps to mCurrentPosition without animation. Any other state, such as settling,
     * just clears isScrolling.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {
        if (arg0 == 1) {
            isScrolling = true;
            return;
        }
        if (arg0 == 0) {
            releaseTime = System.currentTimeMillis();
            mViewPager.setCurrentItem(mCurrentPosition, false);
        }
        isScrolling = false;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Positions map one-to-one to mViews because isCycle is false after setData, so no offset is
     * removed. This keeps mCurrentPosition and the selected dot in step with the page shown.
     */
    @Override
    public void onPageSelected(int position) {
        int max = mViews.size();
        int real_position = position;
        mCurrentPosition = real_position;
        setIndicator(real_position);
    }

    /**
     * Null-safe setter: it does nothing when either the view or the text is null.
     */
    public static void setText(TextView textView, String textString) {
        if (textString != null && textView != null) {
            textView.setText(textString);
        }
    }

    /**
     * Converts the int to its decimal string and delegates to the String version. Example: 12
     * becomes "12".
     */
    public static void setText(TextView textView, int textInt) {
        if (textView != null) {
            setText(textView, textInt + "");
        }
    }

    /**
     * 图片点击事件
     *
     */
    public interface ImageCycleViewListener {

        public void onImageClick(Msg info, int postion, View imageView);

    }

    public void setCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    public boolean isCycle() {
        return isCycle;
    }

    /**
     * Also sets isCycle to true, so a setCycle call made afterwards decides the final value.
     * Enabling autoplay restarts the timer with one pending tick. Disabling it leaves any pending
     * tick, which then does nothing because the Runnable checks isWheel.
     */
    public void setWheel(boolean isWheel) {
        this.isWheel = isWheel;
        isCycle = (true);
        if (isWheel) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, delay);
        }
    }

    /**
     * Safe to call before setData: it does nothing until an adapter exists.
     */
    public void refreshData() {
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    public boolean isWheel() {
        return isWheel;
    }

    /**
     * A new delay takes effect at the next scheduled tick. It also moves the wait threshold, which
     * is delay - 500 ms.
     */
    public void setDelay(int delay) {
        this.delay = delay;
    }

    /**
     * Maps a first-poster slot key ("1" to "3") to whether its load succeeded. The map is cleared
     * at the start of each refreshView.
     */
    private Map<String, Boolean> imgLoadList = new HashMap();

    /**
     * Returns true once every tracked first-poster load has reported, whether it succeeded or
     * failed. Example: with 2 URLs, imgNum is 2, so it turns true after both callbacks. With no
     * URLs, both sides are 0 and it is true at once.
     */
    public boolean isCanShare() {
        if (imgLoadList.size() == imgNum) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The number of first-poster image loads to wait for (0 to 3), set by refreshView.
     */
    private int imgNum = 0;
}
