/*
 * Helper for text views that scales compound drawables to the screen width and can draw an
 * underline along the bottom. The constructor reads styled attributes: an underline flag builds
 * the paint, per-side type and zoom values are stored, and each drawable whose type is 0 gets
 * bounds from its per-side size, the shared size or its intrinsic size, scaled by percent. The
 * setDrawable methods replace one side at runtime with the same scaling, and onDraw draws the
 * underline after the view's own drawing.
 */
package com.evlenor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.evlenor.frame.MyApplication;
import com.evlenor.tmh.R;

public class AutoHelper {

	/**
	 * Per-side size type for left, top, right, bottom; 0 means the size is fixed here, other
	 * values are read by AutoEditText when the view size changes.
	 */
	private int[] drawEnum = new int[4];
	/**
	 * Per-side zoom factors defaulting to 0.67, exposed through getModulus.
	 */
	private float[] modulus = new float[4];

	/**
	 * Screen width divided by 1080, computed once at class load, so MyApplication.ctx must be set
	 * before first use; on a 720-pixel-wide screen it is about 0.667.
	 */
	public static final float percent = MyApplication.ctx.getResources().getDisplayMetrics().widthPixels / 1080.0f;
	
	/**
	 * Null unless line_under is true, in which case onDraw draws nothing.
	 */
	private Paint mPaint;

	public AutoHelper(Context context, AttributeSet attrs, TextView view) {
		// With null attrs nothing is read: types stay 0, zooms stay 0 and there is no underline.
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs,
					R.styleable.AutoTextView);
			// 是否画下划线
			if (ta.getBoolean(R.styleable.AutoTextView_line_under, false)) {
				mPaint = new Paint();
				mPaint.setAntiAlias(true); // 抗锯齿
				mPaint.setDither(true); // 防抖动
				mPaint.setColor(
						context.getResources().getColor(R.color.dividing_line));
				mPaint.setStrokeWidth(AppHelper.dip2px(context, 0.34f));
			}

			// 左、上、右、下图片的类型
			drawEnum[0] = ta.getInt(R.styleable.AutoTextView_left_type, 0);
			drawEnum[1] = ta.getInt(R.styleable.AutoTextView_top_type, 0);
			drawEnum[2] = ta.getInt(R.styleable.AutoTextView_right_type, 0);
			drawEnum[3] = ta.getInt(R.styleable.AutoTextView_bottom_type, 0);

			modulus[0] = ta.getFloat(R.styleable.AutoTextView_left_zoom,
					0.67f);
			modulus[1] = ta.getFloat(R.styleable.AutoTextView_top_zoom,
					0.67f);
			modulus[2] = ta.getFloat(R.styleable.AutoTextView_right_zoom,
					0.67f);
			modulus[3] = ta.getFloat(R.styleable.AutoTextView_bottom_zoom,
					0.67f);

			// Shared size used for any side whose own width or height attribute is absent; -1
			// marks an absent value.
			int pw = ta.getInt(R.styleable.AutoTextView_drawable_width, -1);
			int ph = ta.getInt(R.styleable.AutoTextView_drawable_height, -1);

			Drawable drawables[] = view.getCompoundDrawables();
			for (int i = 0; i < 4; i++) {
				// Only type 0 sides are sized here; other types are left for AutoEditText's
				// onSizeChanged.
				if (drawEnum[i] == 0)
					if (drawables[i] != null) {
						int w = 0;
						int h = 0;
						switch (i) {
						case 0:
							w = ta.getInt(
									R.styleable.AutoTextView_left_width,
									-1);// 设置的宽。
							if (w == -1) {
								if (pw == -1) {
									w = drawables[i].getIntrinsicWidth();
								} else {
									w = pw;
								}
							}
							h = ta.getInt(
									R.styleable.AutoTextView_left_height,
									-1);// 设置的高。
							if (h == -1) {
								if (ph == -1) {
									h = drawables[i].getIntrinsicHeight();
								} else {
									h = ph;
								}
							}
							break;
						case 1:
							w = ta.getInt(
									R.styleable.AutoTextView_top_width,
									-1);// 设置的宽。
							if (w == -1) {
								if (pw == -1) {
									w = drawables[i].getIntrinsicWidth();
								} else {
									w = pw;
								}
							}
							h = ta.getInt(
									R.styleable.AutoTextView_top_height,
									-1);// 设置的高。
							if (h == -1) {
								if (ph == -1) {
									h = drawables[i].getIntrinsicHeight();
								} else {
									h = ph;
								}
							}
							break;
						case 2:
							w = ta.getInt(
									R.styleable.AutoTextView_right_width,
									-1);// 设置的宽。
							if (w == -1) {
								if (pw == -1) {
									w = drawables[i].getIntrinsicWidth();
								} else {
									w = pw;
								}
							}
							h = ta.getInt(
									R.styleable.AutoTextView_right_height,
									-1);// 设置的高。
							if (h == -1) {
								if (ph == -1) {
									h = drawables[i].getIntrinsicHeight();
								} else {
									h = ph;
								}
							}
							break;
						case 3:
							w = ta.getInt(
									R.styleable.AutoTextView_bottom_width,
									-1);// 设置的宽。
							if (w == -1) {
								if (pw == -1) {
									w = drawables[i].getIntrinsicWidth();
								} else {
									w = pw;
								}
							}
							h = ta.getInt(
									R.styleable.AutoTextView_bottom_height,
									-1);// 设置的高。
							if (h == -1) {
								if (ph == -1) {
									h = drawables[i].getIntrinsicHeight();
								} else {
									h = ph;
								}
							}
							break;
						}

						// Sizes count in reference pixels and are scaled by percent, e.g. width 60
						// on a 720-wide screen becomes 40.
						drawables[i].setBounds(0, 0, getPercentWidthSize(w),
								getPercentWidthSize(h));
					}
			}
			view.setCompoundDrawables(drawables[0], drawables[1], drawables[2],
					drawables[3]);
			ta.recycle();
		}
	}

	/**
	 * The cast truncates, so 100 at percent 0.667 gives 66.
	 */
	private int getPercentWidthSize(int size) {
		return (int) (size * percent);
	}

	public void setDrawable(TextView view, int position, int resId, int width,
			int height) {
		Drawable drawable = view.getResources().getDrawable(resId);
		setDrawable(view, position, drawable, width, height);
	}

	/**
	 * Position 0 to 3 means left, top, right, bottom, and any other value throws on the array
	 * index; a null drawable clears that side.
	 */
	public void setDrawable(TextView view, int position, Drawable drawable,
			int width, int height) {
		if (drawable != null)
			drawable.setBounds(0, 0, getPercentWidthSize(width),
					getPercentWidthSize(height));
		Drawable[] drawables = view.getCompoundDrawables();
		drawables[position] = drawable;
		view.setCompoundDrawables(drawables[0], drawables[1], drawables[2],
				drawables[3]);
	}

	public void setDrawableAndNull(TextView view, int position, int resId,
			int width, int height) {
		// Unlike setDrawable, this clears the other three sides; position must be 0 to 3 for the
		// array access below.
		width = getPercentWidthSize(width);
		height = getPercentWidthSize(height);
		Drawable drawable = view.getResources().getDrawable(resId);
		drawable.setBounds(0, 0, width, height);
		Drawable[] drawables = view.getCompoundDrawables();
		drawables[position] = drawable;
		switch (position) {
		case 0:
			view.setCompoundDrawables(drawables[position], null, null, null);
			break;
		case 1:
			view.setCompoundDrawables(null, drawables[position], null, null);
			break;
		case 2:
			view.setCompoundDrawables(null, null, drawables[position], null);
			break;
		case 3:
			view.setCompoundDrawables(null, null, null, drawables[position]);
			break;

		default:
			break;
		}
	}
	
	public void onDraw(TextView view , Canvas canvas) {
		if (mPaint != null) {
			float startX = 0;
			// The line starts after the left drawable and its padding, e.g. a 40-wide icon with
			// drawable padding 10 and left padding 20 starts at 70, and runs to the full view
			// width.
			if(view.getCompoundDrawables()[0] != null){
				Rect rect = view.getCompoundDrawables()[0].getBounds();
				startX = rect.right + view.getCompoundDrawablePadding() + view.getPaddingLeft();
			}
			// Raising the line by its stroke width keeps it inside the view's bottom edge.
			float startY = view.getHeight() - mPaint.getStrokeWidth();
			float stopX = view.getWidth() ;
			float stopY = view.getHeight() - mPaint.getStrokeWidth();
			canvas.drawLine(startX, startY, stopX, stopY, mPaint);
		}
	}


	float getModulus(int index) {
		return modulus[index];
	}

	public int[] getDrawEnum() {
		return drawEnum;
	}
}
