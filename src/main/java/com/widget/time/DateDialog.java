/*
 * A styled dialog that shows a date-time wheel picker. Its views are wired in onStart, so each
 * showing rebuilds the picker from the current clock. The confirm and cancel buttons go through
 * their listeners back to onConfirmClick and onCancelClick. Those two forward to an optional
 * OnDialogListener.
 */
package com.widget.time;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.android.util.OnDialogListener;
import com.android.volley.R;

import java.util.Calendar;

public class DateDialog extends Dialog {
  /**
   * The view that receives the chosen time. It is read directly by ConfirmClickListener, and it
   * stays null when the dialog is built with the one-argument constructor.
   */
  View view;
  private Context ctx;

  private OnDialogListener onDialogListener;

  public DateDialog(Context ctx, View view) {
    super(ctx, R.style.handledialog);
    this.ctx = ctx;
    this.view = view;
  }

  public OnDialogListener getOnDialogListener() {
    return onDialogListener;
  }

  public void setOnDialogListener(OnDialogListener onDialogListener) {
    this.onDialogListener = onDialogListener;
  }

  public DateDialog(Context ctx) {
    super(ctx, R.style.handledialog);
    this.ctx = ctx;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.view_timepicker);
  }

  @Override
  protected void onStart() {
    super.onStart();
    initViews();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Any touch that reaches the dialog itself, rather than a child view, closes it and is
    // consumed.
    this.dismiss();
    return true;
  }

  private void initViews() {
    // The context must be an Activity, or this cast throws.
    ScreenInfo screenInfo = new ScreenInfo((Activity) this.ctx);
    WheelMain wheelMain = new WheelMain(findViewById(R.id.timeWidget), true);
    wheelMain.screenheight = screenInfo.getHeight();
    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based (January is 0) and is passed on unchanged.
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int minute = calendar.get(Calendar.MINUTE);
    // Prints the time without zero padding, for example 9:05 becomes "9-5".
    System.out.println(hour + "-" + minute);
    wheelMain.initDateTimePicker(year, month, day, hour, minute);
    Button confirmButton = (Button) findViewById(R.id.confirmButton);
    Button cancelButton = (Button) findViewById(R.id.cancelButton);
    confirmButton.setOnClickListener(new ConfirmClickListener(this, wheelMain));
    cancelButton.setOnClickListener(new CancelClickListener(this));
  }

  /**
   * Without a listener set, both callbacks do nothing.
   */
  public void onConfirmClick(String time) {
    if (onDialogListener != null) {
      this.onDialogListener.onConfirmClick(time);
    }
  }

  public void onCancelClick() {
    if (onDialogListener != null) {
      this.onDialogListener.onCancel();
    }
  }
}
