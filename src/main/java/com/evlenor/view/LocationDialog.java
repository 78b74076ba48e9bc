/*
 * Shows a message with two buttons and reports which one was pressed to a DiaClickListener. The
 * constructor inflates the layout, fills the message and default labels and wires both buttons;
 * the three setters can replace any of those texts afterwards.
 */
package com.evlenor.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.evlenor.tmh.R;

/**
 * @function: 选择服务城市dialog
 */

public class LocationDialog extends Dialog {

    private TextView content, confrim, cancel; //视图控件

    public LocationDialog(final Activity context, String str, final DiaClickListener clickListener) {
        super(context, R.style.dialog);

        View mainView = LayoutInflater.from(getContext()).inflate(R.layout.view_location, null);
        super.setContentView(mainView);

        content = (TextView) mainView.findViewById(R.id.content);
        confrim = (TextView) mainView.findViewById(R.id.confrim);
        cancel = (TextView) mainView.findViewById(R.id.cancel);

        //赋值内容
        if (StringUtil.isNotNullOrEmpty(str))
            content.setText(str);

        // confrim is the positive button and cancel the negative one, matching the listener calls
        // below. When str is null or empty the content view keeps the text from the layout.
        cancel.setText(getContext().getResources().getString(R.string.stay_in_the_city));
        confrim.setText(getContext().getResources().getString(R.string.change_city));

        // Each click dismisses the dialog before calling the listener, so a null listener just
        // closes it.
        confrim.setOnClickListener(v -> {
            dismiss();
            if (clickListener != null)
                clickListener.positiveButton();
        });
        cancel.setOnClickListener(v -> {
            dismiss();
            if (clickListener != null)
                clickListener.negativeButton();
        });
    }

    public void setConfrim(String s) {
        confrim.setText(s);
    }

    public void setCancel(String s) {
        cancel.setText(s);
    }

    public void setContent(String s) {
        content.setText(s);
    }

    public interface DiaClickListener {
        abstract void positiveButton();

        abstract void negativeButton();
    }

}
