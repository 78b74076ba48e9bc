/*
 * Date-and-time picker built from five NumberPicker spinners inflated from a layout. The
 * constructor seeds them from its arguments or the current time, with 0 and -1 as sentinels, then
 * bounds the day spinner by month length and leap year. Year and month changes recompute the day
 * limit, and any spinner change calls onDateTimeChanged, which reads all five spinners and reports
 * them to the single registered listener.
 */
package com.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.android.volley.R;

import java.util.Calendar;

/*
 * 日历控件
 * 当月份为闰年2月份时，自动改为29天
 */
@SuppressLint("NewApi")
public class DateTimePicker extends FrameLayout {
	// 年/月/日/时/分 控件
	private final NumberPicker mYearSpinner;
	private final NumberPicker mMonthSpinner;
	private final NumberPicker mDaySpinner;
	private final NumberPicker mHourSpinner;// 小时
	private final NumberPicker mMinuteSpinner;// 分钟

	// Calendar日历类  
	private Calendar mDate;
	// 分 文字
	private TextView fen;
	// 年月日小时分
	private int mYear;
	/**
	 * These fields seed the spinners in the constructor; afterwards only mMonth is rewritten, by
	 * the month listener, so read the spinners for current values.
	 */
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;

	/**
	 * The callback used to indicate the user changed the date. 当日期更改时调用的接口
	 */
	public interface OnDateTimeChangedListener {
		/**
		 * monthOfYear is 1 to 12 as shown in the spinner, not Calendar's zero-based month; values
		 * of hidden spinners are still passed.
		 */
		void onDateTimeChanged(DateTimePicker view, int year, int monthOfYear,
				int dayOfMonth, int hourOfDay, int minute);
	}

	/**
	 * 当前日期更改监听器
	 */
	private OnDateTimeChangedListener mOnDateTimeChangedListener;
   /**
    * 年数值选择器监听
    */
	private NumberPicker.OnValueChangeListener mOnYearChangedListener = new NumberPicker.OnValueChangeListener() {
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			// Only February depends on the year. Leap rule: divisible by 4 but not by 100, or
			// divisible by 400; a year divisible by 100 but not by 400 gets 28 days.
			if (mMonthSpinner.getValue() == 2) {
				if ((mYearSpinner.getValue() % 4 == 0 && mYearSpinner.getValue() % 100 != 0) || mYearSpinner.getValue() % 400 == 0) {
					// Lowering the maximum below the current day makes NumberPicker clamp the day,
					// e.g. day 29 becomes 28.
					mDaySpinner.setMaxValue(29);
					mDaySpinner.setMinValue(1);
				} else {
					mDaySpinner.setMaxValue(28);
					mDaySpinner.setMinValue(1);
				}
			}
			onDateTimeChanged();
		}
	};
  /**
   * 月数值选择器监听
   */
	private NumberPicker.OnValueChangeListener mOnMonthChangedListener = new NumberPicker.OnValueChangeListener() {
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			// Sets the day limit to the month's length: 31 for months 1, 3, 5, 7, 8, 10 and 12, 30
			// for 4, 6, 9 and 11, and 28 or 29 for February by the leap rule. Moving from a 31-day
			// month to April clamps day 31 to 30.
			mMonth = mMonthSpinner.getValue();
			if (mMonth == 1) {
				mDaySpinner.setMaxValue(31);
				mDaySpinner.setMinValue(1);
			} else if (mMonth == 2) {
				if ((mYearSpinner.getValue() % 4 == 0 && mYearSpinner.getValue() % 100 != 0) || mYearSpinner.getValue() % 400 == 0) {
					mDaySpinner.setMaxValue(29);
					mDaySpinner.setMinValue(1);
				} else {
					mDaySpinner.setMaxValue(28);
					mDaySpinner.setMinValue(1);
				}
			} else if (mMonth == 3) {
				mDaySpinner.setMaxValue(31);
				mDaySpinner.setMinValue(1);
			} else if (mMonth == 4) {
				mDaySpinner.setMaxValue(30);
				mDaySpinner.setMinValue(1);
			} else if (mMonth == 5) {

				mDaySpinner.setMaxValue(31);
				mDaySpinner.setMinValue(1);
			} else if (mMonth == 6) {
				mDaySpinner.setMaxValue(30);
				mDaySpinner.setMinValue(1);
			} else if (mMonth == 7) {
				mDaySpinner.setMaxValue(31);
				mDaySpinner.setMinValue(1);
			} else if (mMonth == 8) {
				mDaySpinner.setMaxValue(31);
				mDaySpinner.setMinValue(1);
			} else if (mMonth == 9) {
				mDaySpinner.setMaxValue(30);
				mDaySpinner.setMinValue(1);
			} else if (mMonth == 10) {
				mDaySpinner.setMaxValue(31);
				mDaySpinner.setMinValue(1);
			} else if (mMonth == 11) {
				mDaySpinner.setMaxValue(30);
				mDaySpinner.setMinValue(1);
			} else if (mMonth == 12) {
				mDaySpinner.setMaxValue(31);
				mDaySpinner.setMinValue(1);
			}
			onDateTimeChanged();
		}
	};
   /**
    * 日数值选择器监听
    */
	private NumberPicker.OnValueChangeListener mOnDayChangedListener = new NumberPicker.OnValueChangeListener() {
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			// Day, hour and minute changes need no range update and only report the new values.
			onDateTimeChanged();
		}
	};
  /**
   * 时数值选择器监听
   */
	private NumberPicker.OnValueChangeListener mOnHourChangedListener = new NumberPicker.OnValueChangeListener() {
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			onDateTimeChanged();
		}
	};

	private NumberPicker.OnValueChangeListener mOnMinuteChangedListener = new NumberPicker.OnValueChangeListener() {
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			onDateTimeChanged();
		}
	};

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public DateTimePicker(Context context, int year, int monthOfYear,
			int dayOfMonth, int hourOfDay, int minute) {
		super(context);
		// The ids looked up below must exist in this layout, or the casts yield null and the later
		// setup calls throw.
		inflate(context, R.layout.view_dialog_datedialog, this);

		mYearSpinner = (NumberPicker) findViewById(R.id.np_year);
		mMonthSpinner = (NumberPicker) findViewById(R.id.np_month);
		mDaySpinner = (NumberPicker) findViewById(R.id.np_day);
		mHourSpinner = (NumberPicker) findViewById(R.id.np_hour);
		mMinuteSpinner = (NumberPicker) findViewById(R.id.np_minute);
		
		// Blocking descendant focus keeps each spinner's inner text field from taking focus, so
		// values change by scrolling or tapping rather than by typing.
		mYearSpinner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		mMonthSpinner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		mDaySpinner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		mHourSpinner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		mMinuteSpinner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		
		fen = (TextView) findViewById(R.id.fen);

		mDate = Calendar.getInstance();
		//参数为0以当前时间为日历
		if (year == 0) {
			mYear = mDate.get(Calendar.YEAR);
			// Calendar months are zero-based, so adding 1 gives the 1 to 12 range the month
			// spinner uses.
			mMonth = mDate.get(Calendar.MONTH) + 1;
			mDay = mDate.get(Calendar.DAY_OF_MONTH);
		} //参数为-1不显示年月日
		else if (year == -1) {
			mYear = mDate.get(Calendar.YEAR);
			mMonth = mDate.get(Calendar.MONTH) + 1;
			mDay = mDate.get(Calendar.DAY_OF_MONTH);
			// The hidden spinners still hold today's date, and onDateTimeChanged still reports it.
			mYearSpinner.setVisibility(View.GONE);
			mMonthSpinner.setVisibility(View.GONE);
			mDaySpinner.setVisibility(View.GONE);
		} //参数不为0和-1则采用传入的年月日
		else {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
		}
		// An hour of 0 is read as "use the current time"; -1 hides the time spinners and leaves
		// mHour and mMinute at their default 0.
		if (hourOfDay == 0) {
			mHour = mDate.get(Calendar.HOUR_OF_DAY);
			mMinute = mDate.get(Calendar.MINUTE);
		} else if (hourOfDay == -1) {
			mHourSpinner.setVisibility(View.GONE);
			mMinuteSpinner.setVisibility(View.GONE);
			fen.setVisibility(View.GONE);
		} else {
			mHour = hourOfDay;
			mMinute = minute;
		}
		//年设置
		mYearSpinner.setMinValue(1900);
		mYearSpinner.setMaxValue(2099);
		mYearSpinner.setValue(mYear);
		mYearSpinner.setOnValueChangedListener(mOnYearChangedListener);
		//月设置
		mMonthSpinner.setMaxValue(12);
		mMonthSpinner.setMinValue(1);
		mMonthSpinner.setValue(mMonth);
		mMonthSpinner.setOnValueChangedListener(mOnMonthChangedListener);
        //日设置
		mDaySpinner.setMaxValue(31);
		mDaySpinner.setMinValue(1);
		// The day is set against a maximum of 31 first; the month table below then narrows the
		// maximum, clamping e.g. day 31 in a 30-day month.
		mDaySpinner.setValue(mDay);
		mDaySpinner.setOnValueChangedListener(mOnDayChangedListener);
       //时
		mHourSpinner.setMaxValue(23);
		mHourSpinner.setMinValue(0);
		mHourSpinner.setValue(mHour);
		mHourSpinner.setOnValueChangedListener(mOnHourChangedListener);
       //分
		mMinuteSpinner.setMaxValue(59);
		mMinuteSpinner.setMinValue(0);
		mMinuteSpinner.setValue(mMinute);
		mMinuteSpinner.setOnValueChangedListener(mOnMinuteChangedListener);

		// The month table that follows also handles February, so it sets the day limit again after
		// this check.
		if (mMonthSpinner.getValue() == 2) {
			if ((mYearSpinner.getValue() % 4 == 0 && mYearSpinner.getValue() % 100 != 0) || mYearSpinner.getValue() % 400 == 0) {
				mDaySpinner.setMaxValue(29);
				mDaySpinner.setMinValue(1);
			} else {
				mDaySpinner.setMaxValue(28);
				mDaySpinner.setMinValue(1);
			}
		}
		// Same month-to-length table as the month listener, applied once to the initial values.
		mMonth = mMonthSpinner.getValue();
		if (mMonth == 1) {
			mDaySpinner.setMaxValue(31);
			mDaySpinner.setMinValue(1);
		} else if (mMonth == 2) {
			if ((mYearSpinner.getValue() % 4 == 0 && mYearSpinner.getValue() % 100 != 0) || mYearSpinner.getValue() % 400 == 0) {
				mDaySpinner.setMaxValue(29);
				mDaySpinner.setMinValue(1);
			} else {
				mDaySpinner.setMaxValue(28);
				mDaySpinner.setMinValue(1);
			}
		} else if (mMonth == 3) {
			mDaySpinner.setMaxValue(31);
			mDaySpinner.setMinValue(1);
		} else if (mMonth == 4) {
			mDaySpinner.setMaxValue(30);
			mDaySpinner.setMinValue(1);
		} else if (mMonth == 5) {
			mDaySpinner.setMaxValue(31);
			mDaySpinner.setMinValue(1);
		} else if (mMonth == 6) {
			mDaySpinner.setMaxValue(30);
			mDaySpinner.setMinValue(1);
		} else if (mMonth == 7) {
			mDaySpinner.setMaxValue(31);
			mDaySpinner.setMinValue(1);
		} else if (mMonth == 8) {
			mDaySpinner.setMaxValue(31);
			mDaySpinner.setMinValue(1);
		} else if (mMonth == 9) {
			mDaySpinner.setMaxValue(30);
			mDaySpinner.setMinValue(1);
		} else if (mMonth == 10) {
			mDaySpinner.setMaxValue(31);
			mDaySpinner.setMinValue(1);
		} else if (mMonth == 11) {
			mDaySpinner.setMaxValue(30);
			mDaySpinner.setMinValue(1);
		} else if (mMonth == 12) {
			mDaySpinner.setMaxValue(31);
			mDaySpinner.setMinValue(1);
		}
	}

	/**
	 * Sets the listener to notify when the date is changed.
	 */
	public void setOnDateTimeChangedListener(OnDateTimeChangedListener callBack) {
		// Only one listener is kept: a new call replaces the previous one, and null stops
		// notifications.
		mOnDateTimeChangedListener = callBack;
	}

   /**
    * 通知日期更改监听器
    */
	private void onDateTimeChanged() {
		// Values come from the spinners, not the mYear to mMinute fields, so they match what is
		// shown.
		if (mOnDateTimeChangedListener != null) {
			mOnDateTimeChangedListener.onDateTimeChanged(this,
					mYearSpinner.getValue(), mMonthSpinner.getValue(),
					mDaySpinner.getValue(), mHourSpinner.getValue(),
					mMinuteSpinner.getValue());
		}
	}
}
