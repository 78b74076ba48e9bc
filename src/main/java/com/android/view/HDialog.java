/*
 * Builds an iOS-like dialog at creation time from the fields given to the constructor, either a
 * centered alert or a bottom action sheet. onCreate picks the layout, sizes the window and fills
 * the title and message, hiding either when empty. It then adds one button per destructive item
 * and then per other item, numbered in that order. An alert's cancel button and the sheet's
 * separate cancel view both call cancel(), which reaches listener.onCancel through the
 * OnCancelListener set in the constructor. Other buttons dismiss the dialog, then call
 * onSelect(index) and, with input enabled, onConfirmClick with the typed text.
 */
package com.android.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.OnDialogListener;
import com.android.volley.R;

/**
 * 仿iOS的弹框：Alert居中显示，按钮横排（超过两个竖排）；ActionSheet从底部弹出，选项竖排，取消按钮在最下。
 * 选项序号先数destructive再数others，点选后调用onSelect(序号)；支持输入时再调用onConfirmClick(输入内容)；
 * 取消按钮、返回键调用onCancel
 */
public class HDialog extends Dialog {
    public enum Style {
        ActionSheet, Alert
    }

    private final String title, cancel;
    private final CharSequence msg;
    private final String[] destructive, others;
    private final Style style;
    private final OnDialogListener listener;
    /**
     * Read only in onCreate, so setSupportInput must be called before the dialog is first shown.
     */
    private boolean supportInput;
    /**
     * Zero means the layout's own input type is kept.
     */
    private int inputType;
    private EditText input;

    public HDialog(Context context, String title, CharSequence msg, String cancel, String[] destructive,
                   String[] others, Style style, OnDialogListener listener) {
        super(context, R.style.handledialog);
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        this.destructive = destructive;
        this.others = others;
        this.style = style;
        this.listener = listener;
        // cancel() and the back key both end up here, so this is the single place that calls
        // onCancel.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (HDialog.this.listener != null)
                    HDialog.this.listener.onCancel();
            }
        });
    }

    public void setSupportInput(boolean supportInput) {
        this.supportInput = supportInput;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean sheet = style == Style.ActionSheet;
        setContentView(sheet ? R.layout.view_hdialog_actionsheet : R.layout.view_hdialog_alert);
        // A sheet spans the full width; an alert takes four fifths of the screen width, for
        // example 864 px on a 1080 px screen.
        getWindow().setLayout(sheet ? ViewGroup.LayoutParams.MATCH_PARENT
                : getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(sheet ? Gravity.BOTTOM : Gravity.CENTER);

        setText((TextView) findViewById(R.id.tvAlertTitle), title);
        setText((TextView) findViewById(R.id.tvAlertMsg), msg);
        // The field is null-checked because the chosen layout may not contain this view.
        input = (EditText) findViewById(R.id.content);
        if (input != null) {
            input.setVisibility(supportInput ? View.VISIBLE : View.GONE);
            if (inputType != 0)
                input.setInputType(inputType);
        }

        LinearLayout buttons = (LinearLayout) findViewById(sheet ? R.id.alertButtonListView : R.id.loAlertButtons);
        int count = (destructive == null ? 0 : destructive.length) + (others == null ? 0 : others.length);
        // The alert stacks its buttons vertically when there are more than two in total, counting
        // cancel; cancel plus two others makes 3, which is vertical. This must run before any
        // addButton call, because addButton reads the orientation.
        if (!sheet && count + (cancel == null ? 0 : 1) > 2)
            buttons.setOrientation(LinearLayout.VERTICAL);
        // In an alert, cancel is the first button and gets index -1. In a sheet, cancel uses
        // tvAlertCancel instead.
        if (!sheet && cancel != null)
            addButton(buttons, cancel, -1);
        for (int i = 0; i < count; i++) {
            boolean isDestructive = destructive != null && i < destructive.length;
            // Destructive items take indexes first, then others continue the count. With
            // destructive ["Delete"] and others ["A","B"], i=2 reads others[2-1]="B".
            TextView button = addButton(buttons, isDestructive ? destructive[i] : others[i - (destructive == null ? 0 : destructive.length)], i);
            // Destructive buttons are given a fixed text color.
            if (isDestructive)
                button.setTextColor(0xffff3b30);
        }
        // This view is only wired up when the current layout contains it.
        TextView sheetCancel = (TextView) findViewById(R.id.tvAlertCancel);
        if (sheetCancel != null) {
            setText(sheetCancel, cancel);
            sheetCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
        }
    }

    private void setText(TextView view, CharSequence text) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    private TextView addButton(LinearLayout parent, String text, final int index) {
        TextView button = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_hdialog_item_alertbutton, parent, false);
        button.setText(text);
        // In a horizontal row, a width of 0 with weight 1 gives every button an equal share of the
        // width.
        if (parent.getOrientation() == LinearLayout.HORIZONTAL)
            button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative index marks the cancel button, which is routed through cancel() so
                // that onCancel fires rather than onSelect.
                if (index < 0) {
                    cancel();
                    return;
                }
                // The dialog is dismissed before the callbacks run; onSelect always comes before
                // onConfirmClick.
                dismiss();
                if (listener != null) {
                    listener.onSelect(index);
                    if (supportInput)
                        listener.onConfirmClick(input.getText().toString());
                }
            }
        });
        parent.addView(button);
        return button;
    }
}
