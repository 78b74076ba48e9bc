/*
 * Shows a list of slides as image pages in a ViewPager and reports a tap with the tapped slide and
 * its page position. setData refills the shared mViews list, which the inner adapter reads
 * directly, then notifies the adapter and selects the starting page. When there is more than one
 * slide, it wraps the pages with a copy of the last slide in front and a copy of the first at the
 * end. onPageSelected keeps mCurrentPosition on a real page. ImageClickListener, attached to each
 * page as it is created, reads mCurrentPosition, infos, isCycle and the click listener from this
 * view to find the slide.
 */
package com.evlenor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.util.SharedPreferenceUtils;
import com.evlenor.model.SlideList;
import com.evlenor.tmh.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/****
 * 轮播的ViewPager
 *  
 */
public class CycleViewPager2 extends FrameLayout implements ViewPager.OnPageChangeListener {
	private static final String TAG = "CycleViewPager";
	private ViewPager mViewPager;
	private LinearLayout mIndicatorLayout;
	private int mIndicatorSelected;
	private int mIndicatorUnselected;
	private Context mContext;
	/**
	 * This is the same list instance the adapter holds, so setData clears and refills it rather
	 * than replacing it; page i shows mViews.get(i).
	 */
	private List<View> mViews = new ArrayList<>();
	private ViewPagerAdapter mAdapter;
	private boolean isScrolling = false;// viewpager是否滚动中

	private int WHEEL = 100;// 转动
	private int WHEEL_WAIT = 101;// 等待
	boolean isCycle = true;// 是否循环
	private boolean isWheel = true;// 是否转动
	private Handler handler;
	private int delay = 4000;
	private ImageView[] mIndicators;
	/**
	 * Page index of the selected page, with the end copies mapped onto the pages they copy;
	 * ImageClickListener turns it into a slide index.
	 */
	int mCurrentPosition = 0;

	private long releaseTime = 0;

	public CycleViewPager2(Context context) {
		this(context, null);
	}

	public CycleViewPager2(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CycleViewPager2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		this.mContext = context;
		initView();
	}

	private void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.layout_cycle_view, this, true);
		mViewPager = (ViewPager) findViewById(R.id.cycle_view_pager);
		mIndicatorLayout = (LinearLayout) findViewById(R.id.cycle_indicator);
		mAdapter = new ViewPagerAdapter(mViews);
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setAdapter(mAdapter);
		mViewPager.setOnPageChangeListener(this);
	}

	public void setIndicators(int selectedResId, int unSelectedResId) {
		mIndicatorSelected = selectedResId;
		mIndicatorUnselected = unSelectedResId;
	}

	public void setData(List<SlideList> list, ImageCycleViewListener imageCycleViewListener) {
		setData(list, imageCycleViewListener, 0);
	}

	List<SlideList> infos;

	/**
	 * 
	 * @param list
	 *            轮播数据集合
	 * @param imageCycleViewListener
	 *            点击图片事件响应
	 * @param position
	 *            默认显示的位置
	 */
	public void setData(List<SlideList> list, ImageCycleViewListener imageCycleViewListener, int position) {
		// A null list throws here. An empty list leaves no pages and returns early below.
		LogUtils.i("zzzzzCycleViewPager_list.size()=" + list.size());
		mViews.clear();
		infos = list;
		if (list.size() > 1) {// 多于一张图
			setWheel(true);
			setCycle(true);
			mIndicatorLayout.setVisibility(View.VISIBLE);
		} else {// 只有一张图
			// setCycle(false) has to follow setWheel, because setWheel always sets isCycle to
			// true; in the other order a single image would still be wrapped in copies.
			setWheel(false);
			setCycle(false);
			mIndicatorLayout.setVisibility(View.GONE);
		}
		// Each entry's image becomes a page, in list order; cycling adds a copy of the last image
		// in front and of the first at the end, so data index 0 is page 1.
		if (isCycle) {
			// For slides A, B, C the pages become C, A, B, C, A, five in all.
			mViews.add(getImageView(mContext, infos.get(infos.size() - 1).getImgUrl()));
		}
		for (SlideList info : infos) {
			mViews.add(getImageView(mContext, info.getImgUrl()));
		}
		if (isCycle) {
			mViews.add(getImageView(mContext, infos.get(0).getImgUrl()));
		}
		// Only an empty list gets here with no pages; the adapter is still notified so old pages
		// go away, while the listener and current item are left unchanged.
		if (mViews == null || mViews.size() == 0) {
			mAdapter.notifyDataSetChanged();
			return;
		}
		// 图片点击事件
		this.mImageCycleViewListener = imageCycleViewListener;
		mAdapter.notifyDataSetChanged();

		// 默认选中第一个指示器
		setIndicator(0);
		// Clamped against infos.size(), so an out-of-range position becomes 0.
		if (position < 0 || position >= infos.size()) {
			position = 0;
		}
		if (isCycle) { // 循环时位置后移一位
			// For example, position 2 becomes page 3, because the leading copy sits at page 0.
			position = position + 1;
		}
		// setData never sets mCurrentPosition itself; it changes only in onPageSelected.
		mViewPager.setCurrentItem(position);
	}

	/**
	 * Builds one page: a RelativeLayout holding the image, stretched with FIT_XY and loaded by
	 * Glide as a bitmap drawn with 30 px rounded corners, plus a transparent ImageView.
	 */
	public View getImageView(Context context, String url) {
		LogUtils.i("zzzzzCycleViewPager_url=" + url);
		RelativeLayout layout = new RelativeLayout(context);
		final ImageView imageView = new ImageView(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setLayoutParams(layoutParams);
		// When the isFx preference is "1", a failed load shows banner_fx; otherwise it shows
		// banner. The rounding is the same either way.
		if ("1".equals(SharedPreferenceUtils.getPrefString(context, "isFx"))) {
			Glide.with(imageView).asBitmap().load(url).error(R.drawable.banner_fx).into(new BitmapImageViewTarget(imageView) {
				@Override
				protected void setResource(Bitmap resource) {
					RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
					// 圆角半径
					circularBitmapDrawable.setCornerRadius(30);
					imageView.setImageDrawable(circularBitmapDrawable);
				}
			});
		} else {
			Glide.with(imageView).asBitmap().error(R.drawable.banner).load(url).into(new BitmapImageViewTarget(imageView) {
				@Override
				protected void setResource(Bitmap resource) {
					RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
					// 圆角半径
					circularBitmapDrawable.setCornerRadius(30);
					imageView.setImageDrawable(circularBitmapDrawable);
				}
			});
		}

		// Added after the image, so it is drawn above it over the same match-parent area; the
		// returned layout is the page view that later gets the click listener.
		ImageView transparent = new ImageView(context);
		transparent.setLayoutParams(layoutParams);
		transparent.setBackgroundResource(R.color.transparent);
		layout.addView(imageView);
		layout.addView(transparent);
		return layout;
	}

	class ViewPagerAdapter extends PagerAdapter {
		List<View> mViews;

		public ViewPagerAdapter(List<View> views) {
			mViews = views;
			LogUtils.i("zzzzzViewPagerAdapter");
		}

		@Override
		public int getCount() {
			LogUtils.i("zzzzzCycleViewPager_mViews.size()=" + mViews.size());
			return mViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			LogUtils.i("zzzzzViewPagerAdapter_isViewFromObject");
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			LogUtils.i("zzzzzViewPagerAdapter_destroyItem");
			container.removeView((View) object);
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			LogUtils.i("zzzzzCycleViewPager_position=" + position);
			View v = mViews.get(position);
			if (mImageCycleViewListener != null) {
				v.setOnClickListener(new ImageClickListener(this, CycleViewPager2.this));
			}
			container.addView(v);
			return v;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes every notifyDataSetChanged drop and recreate all pages, which
			// setData and refreshData rely on after mViews changes.
			return POSITION_NONE;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// A tapped image is read at mCurrentPosition; a copy page at either end counts as the page
		// it copies.
		mCurrentPosition = position;
		// With slides A, B, C (five pages), selecting page 0 sets mCurrentPosition to 3 (C), and
		// selecting page 4 sets it to 1 (A).
		if (isCycle) {
			if (position == 0) {
				mCurrentPosition = mViews.size() - 2;
			} else if (position == mViews.size() - 1) {
				mCurrentPosition = 1;
			}
		}
	}

	/**
	 * 设置选中的Indicator
	 * 
	 * @param position
	 */
	private void setIndicator(int position) {

		// Resets every indicator to the unselected drawable, then marks position only if it is in
		// range; any exception here is caught and only logged.
		try {

			for (int i = 0; i < mIndicators.length; i++) {

				mIndicators[i].setBackgroundResource(mIndicatorUnselected);

			}
			if (mIndicators.length > position) {
				mIndicators[position].setBackgroundResource(mIndicatorSelected);
			}

		} catch (Exception e) {
			Log.i(TAG, "指示器路径不正确");
		}

	}

	ImageCycleViewListener mImageCycleViewListener;

	/**
	 * 轮播控件的监听事件
	 * 
	 */
	public interface ImageCycleViewListener {

		/**
		 * 单击图片事件
		 * 
		 * @param position
		 * @param imageView
		 */
		public void onImageClick(SlideList info, int position, View imageView);
	}

	/**
	 * 赋值TextView
	 * 
	 * @param v
	 * @param s
	 */
	public static void setText(TextView v, String s) {
		// Does nothing when either the view or the text is null.
		if (s != null && v != null) {
			v.setText(s);
		}
	}

	public static void setText(TextView v, int s) {
		if (v != null) {
			setText(v, "" + s);
		}
	}

	public void setCycle(boolean isCycle) {
		this.isCycle = isCycle;
	}

	public boolean isCycle() {
		return isCycle;
	}

	/**
	 * This also sets isCycle to true whatever the argument, so a caller that wants cycling off
	 * must call setCycle afterwards.
	 */
	public void setWheel(boolean isWheel) {
		this.isWheel = isWheel;
		isCycle = true;
	}

	public void refreshData() {
		if (null != mAdapter) {
			mAdapter.notifyDataSetChanged();
		}
	}

	public boolean isWheel() {
		return isWheel;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public ImageCycleViewListener getImageCycleViewListener() {
		return mImageCycleViewListener;
	}

	/**
	 * Pages created while this was null have no click listener until recreated; pages that have
	 * one read this field at click time.
	 */
	public void setImageCycleViewListener(ImageCycleViewListener imageCycleViewListener) {
		this.mImageCycleViewListener = imageCycleViewListener;
	}
}
