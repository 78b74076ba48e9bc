/*
 * Wraps a DateTimePicker in an AlertDialog. The constructor fills the fields from its arguments or
 * the current time, and the picker's change callback overwrites them. The OK button formats the
 * parts that are shown and passes the string to the listener. Cancel has no handler and only
 * closes the dialog.
 */
package com.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.android.volley.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择框。year为-1时只选时间，hour为-1时只选日期；为0时取当前日期或时间（与DateTimePicker一致）。
 * 确定后回调"yyyy-MM-dd"、"HH:mm"或"yyyy-MM-dd HH:mm"
 */
public class DateTimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener,
        DateTimePicker.OnDateTimeChangedListener {
    /**
     * Fixed at construction: year -1 hides the date part, and hour -1 hides the time part.
     */
    private final boolean showDate, showTime;
    private int year, month, day, hour, minute;
    private OnDateTimeSetListener onDateTimeSetListener;

    public interface OnDateTimeSetListener {
        void OnDateTimeSet(AlertDialog dialog, String date);
    }

    public DateTimePickerDialog(Context context, int year, int month, int day, int hour, int minute) {
        super(context);
        showDate = year != -1;
        showTime = hour != -1;
        Calendar now = Calendar.getInstance();
        // Year 0 or -1 means today; any other year takes month and day as given, with months
        // counted from 1.
        boolean givenDate = year != 0 && year != -1;
        this.year = givenDate ? year : now.get(Calendar.YEAR);
        this.month = givenDate ? month : now.get(Calendar.MONTH) + 1;
        this.day = givenDate ? day : now.get(Calendar.DAY_OF_MONTH);
        // Only a positive hour is kept. For 0 or -1 both hour and minute come from the current
        // time, so hour 0 is treated like -1 here.
        this.hour = hour > 0 ? hour : now.get(Calendar.HOUR_OF_DAY);
        this.minute = hour > 0 ? minute : now.get(Calendar.MINUTE);
        // The picker receives the raw arguments, not the resolved fields.
        DateTimePicker picker = new DateTimePicker(context, year, month, day, hour, minute);
        picker.setOnDateTimeChangedListener(this);
        setView(picker);
        setButton(BUTTON_POSITIVE, context.getString(R.string.pub_ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.pub_cancle), (OnClickListener) null);
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener listener) {
        onDateTimeSetListener = listener;
    }

    @Override
    public void onDateTimeChanged(DateTimePicker view, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
        this.year = year;
        // Stored and later printed unchanged, matching the month counted from 1 that the
        // constructor keeps.
        this.month = monthOfYear;
        this.day = dayOfMonth;
        this.hour = hourOfDay;
        this.minute = minute;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Without a listener, the OK button only closes the dialog.
        if (onDateTimeSetListener == null)
            return;
        // Zero-padded. For example, hour 9 and minute 5 give 09:05, and Locale.CHINA keeps the
        // digits ASCII.
        String date = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
        String time = String.format(Locale.CHINA, "%02d:%02d", hour, minute);
        // Joins both parts with a space when both are shown; if the date is hidden, only the time
        // is returned.
        onDateTimeSetListener.OnDateTimeSet(this, showDate && showTime ? date + " " + time : showDate ? date : time);
    }
}
