/*
 * A date picker with optional time, built on five NumberPickers found in a given view.
 * initDateTimePicker sets their ranges and starting values and installs a listener that limits the
 * day picker to the length of the chosen month. getTime reads the current values back as a
 * formatted string.
 */
package com.widget.time;

import android.view.View;
import android.widget.NumberPicker;

import com.android.volley.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 年月日（时分）滚轮，getTime返回"yyyy-MM-dd HH:mm"，不选时间时返回"yyyy-MM-dd"
 */
public class WheelMain {
  public int screenheight;
  private final boolean hasSelectTime;
  private final NumberPicker year, month, day, hour, min;

  public WheelMain(View view, boolean hasSelectTime) {
    this.hasSelectTime = hasSelectTime;
    year = (NumberPicker) view.findViewById(R.id.year);
    month = (NumberPicker) view.findViewById(R.id.month);
    day = (NumberPicker) view.findViewById(R.id.day);
    hour = (NumberPicker) view.findViewById(R.id.hour);
    min = (NumberPicker) view.findViewById(R.id.min);
  }

  /**
   * month从0开始，与Calendar.MONTH一致
   */
  public void initDateTimePicker(int y, int m, int d, int h, int mi) {
    setRange(year, 1900, 2100, y);
    // The month picker shows 1 to 12. The 0-based m is shifted up by one here and shifted back
    // down when the Calendar is built.
    setRange(month, 1, 12, m + 1);
    setRange(day, 1, 31, d);
    setRange(hour, 0, 23, h);
    setRange(min, 0, 59, mi);
    // When time is not selected, the hour and minute pickers are hidden but keep their values;
    // getTime simply leaves them out.
    hour.setVisibility(hasSelectTime ? View.VISIBLE : View.GONE);
    min.setVisibility(hasSelectTime ? View.VISIBLE : View.GONE);
    NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // 按所选年月限制天数
        Calendar c = Calendar.getInstance();
        // Day 1 avoids rollover. With day 31 and February, the Calendar would move into March
        // before getActualMaximum is read.
        c.set(year.getValue(), month.getValue() - 1, 1);
        // For example, year 2024 and month 2 give 29. If the new maximum is below the current day,
        // NumberPicker lowers the day value to it.
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
      }
    };
    year.setOnValueChangedListener(fixDays);
    month.setOnValueChangedListener(fixDays);
    // Runs once right away so the starting day range matches the initial year and month. The day
    // picker has no listener, so changing the day never alters the range.
    fixDays.onValueChange(month, 0, 0);
  }

  private static void setRange(NumberPicker picker, int minValue, int maxValue, int value) {
    picker.setMinValue(minValue);
    picker.setMaxValue(maxValue);
    picker.setValue(value);
  }

  public String getTime() {
    // Locale.CHINA keeps the digit output independent of the device locale. For example, 2024, 3
    // and 5 give "2024-03-05", and a time of 9:07 appends " 09:07".
    String date = String.format(Locale.CHINA, "%04d-%02d-%02d", year.getValue(), month.getValue(), day.getValue());
    return hasSelectTime ? date + String.format(Locale.CHINA, " %02d:%02d", hour.getValue(), min.getValue()) : date;
  }
}
