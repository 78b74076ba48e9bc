/*
 * Shows a timed splash screen inside a LinearLayout. init fills the view from a caller layout,
 * from a single drawable image, or from a default layout showing the app icon, name and version,
 * then posts three runnables on the view. At 500 ms and 1500 ms the listener hears the start and
 * dismissing stages. At 2000 ms it hears dismissal and, if the view still has a parent, the view
 * fades out for 700 ms and removes itself. init and the fade end both read the layout id, image id
 * and top color, so they must be set before init runs.
 */
package com.android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.Animations.AnimationsUtil;
import com.android.Animations.Techniques;
import com.android.util.AppHelper;
import com.android.util.BarTintUtil;
import com.android.volley.R;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.nineoldandroids.animation.Animator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class HSplashView extends LinearLayout {
	private OnSplashListener onSplashListener;
	/**
	 * Color resource id tinted onto the status bar after the default splash is removed; 0 leaves
	 * the white tint in place.
	 */
	private int topColor = 0;
	/**
	 * Layout resource inflated into this view; when non-zero it wins over imageid.
	 */
	private int layoutid = 0;
	private int imageid = 0;
	/**
	 * Created only in the default branch of init, which casts the context to Activity.
	 */
	private BarTintUtil tintManager;

	public interface OnSplashListener {
		public void onSplashStart(HSplashView view);

		public void onSplashDimissing(HSplashView view);

		public void onSplashDimiss(HSplashView view);
	}

	public HSplashView(Context context) {
		super(context);
	}

	/**
	 * Picks content by priority: layoutid first, then imageid, else the default layout. For
	 * example, layoutid 0 with imageid set shows that drawable stretched to fill the view. The
	 * listener gets onSplashStart here and again from startRunnable at 500 ms, and the view is
	 * removed about 2700 ms after this call.
	 */
	public void init(Context context) {

		if(layoutid!=0){
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			inflater.inflate(layoutid, this);
		}else if(imageid!=0){
			LinearLayout.LayoutParams j1 = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			@SuppressWarnings("deprecation")
			ImageView view=new ImageView(context);
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			ImageLoader.getInstance().displayImage(
					"drawable://" + imageid,
					view, getOptions());
			addView(view,j1);
		} else {
			// 设置系统状态栏颜色
			tintManager = new BarTintUtil((Activity) context);
			tintManager.setTintColor(getResources().getColor(
					R.color.white));
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			inflater.inflate(R.layout.view_hsplash, this);
			final ImageView logo = (ImageView) findViewById(R.id.logo);
			final TextView appname = (TextView) findViewById(R.id.appname);
			final TextView version = (TextView) findViewById(R.id.version);

			logo.setImageResource(AppHelper.getResourceId(context,
					"ic_launcher", 0));
			appname.setText(AppHelper.getResourceId(context, "app_name",
					1));
			// Concatenating with an empty string gives setText a String, so a null version name
			// shows as the text null.
			version.setText(AppHelper.getVersionName(context) + "");
		}

		if (onSplashListener != null) {
			onSplashListener.onSplashStart(this);
		}
		// All three delays count from this call, and posting on the view runs each runnable on the
		// UI thread.
		postDelayed(startRunnable, 500);
		postDelayed(dimissingRunnable, 1500);
		postDelayed(splashRunnable, 2000);

	}

	/**
	 * The listener is told before the fade starts; if the view has no parent by now, only the
	 * listener is told and nothing is removed.
	 */
	private Runnable splashRunnable = new Runnable() {
		@Override
		public void run() {
			MobileDispatcher.CloudwiseThreadStart();
			// The parent is captured now because the fade's end callback needs it to remove this
			// view.
			final ViewGroup v = (ViewGroup) getParent();
			if (onSplashListener != null) {
				onSplashListener.onSplashDimiss(HSplashView.this);
			}
			if (v != null) {
				AnimationsUtil
						.with(Techniques.FadeOut)
						.duration(700)
						.withListener(new Animator.AnimatorListener() {

							@Override
							public void onAnimationStart(
									com.nineoldandroids.animation.Animator animation) {
							}

							@Override
							public void onAnimationRepeat(
									com.nineoldandroids.animation.Animator animation) {
							}

							@Override
							public void onAnimationEnd(
									com.nineoldandroids.animation.Animator animation) {
								// Removal waits for the fade to end, so the view stays on screen
								// while it fades.
								v.removeView(HSplashView.this);
								// Same condition as the branch that created tintManager, plus a set
								// topColor. topColor goes through getColor, so it must be a color resource id.
								if(layoutid==0&&imageid==0&&topColor!=0){
									tintManager.setTintColor(getResources().getColor(
											topColor));
								}
							}

							@Override
							public void onAnimationCancel(
									com.nineoldandroids.animation.Animator animation) {
							}
						}).playOn(HSplashView.this);
			}
			MobileDispatcher.CloudwiseThreadEnd(
					"java.lang.Runnable", "run");
		};
	};
	/**
	 * Runs 500 ms after init.
	 */
	private Runnable startRunnable = new Runnable() {
		@Override
		public void run() {
			MobileDispatcher.CloudwiseThreadStart();
			if (onSplashListener != null) {
				onSplashListener.onSplashStart(HSplashView.this);
			}
			MobileDispatcher.CloudwiseThreadEnd(
					"java.lang.Runnable", "run");
		};
	};
	/**
	 * Runs 1500 ms after init, 500 ms before splashRunnable.
	 */
	private Runnable dimissingRunnable = new Runnable() {
		@Override
		public void run() {
			MobileDispatcher.CloudwiseThreadStart();
			if (onSplashListener != null) {
				onSplashListener.onSplashDimissing(HSplashView.this);
			}
			MobileDispatcher.CloudwiseThreadEnd(
					"java.lang.Runnable", "run");
		};
	};

	/**
	 * Must be set before init to receive the first onSplashStart.
	 */
	public void setOnSplashListener(OnSplashListener onSplashListener) {
		this.onSplashListener = onSplashListener;
	}

	public int getTopColor() {
		return topColor;
	}

	public void setTopColor(int topColor) {
		this.topColor = topColor;
	}

	public int getLayoutid() {
		return layoutid;
	}

	public void setLayoutid(int layoutid) {
		this.layoutid = layoutid;
	}

	public int getImageid() {
		return imageid;
	}

	public void setImageid(int imageid) {
		this.imageid = imageid;
	}

	// 获得ImageLoader属性
	@SuppressWarnings("deprecation")
	public DisplayImageOptions getOptions() {
		// Memory caching is off and disc caching on; empty or failed loads show gray. RGB_565 uses
		// 2 bytes per pixel, and ImageScaleType.NONE decodes the drawable at its full size.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheOnDisc(true).cacheInMemory(false)
				.showImageForEmptyUri(R.color.gray)
				.showImageOnFail(R.color.gray)
				.displayer(new FadeInBitmapDisplayer(50))
				.bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.NONE).build();
		return options;
	}
}
