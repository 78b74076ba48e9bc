/*
 * Builds a title-less dialog with the mdialog style from dialog_response_success. The constructor
 * calls setCustomDialog, which must request the no-title feature before setContentView, since
 * Android rejects window features requested after content is set. Callers then attach their
 * handler with setOnPositiveListener, which works on positiveButton, the has_read view found
 * during construction.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.evlenor.tmh.R;

public class ResponseSuccessDialog extends Dialog{

    /**
     * The context this dialog was built with.
     */
    public Context ctx;
    public RelativeLayout positiveButton;
    public RelativeLayout negativeButton;
    private String  CstId;

    public ResponseSuccessDialog(Context context) {
        super(context, R.style.mdialog);
        ctx = context;
        // 指定布局
        setCustomDialog();
    }


    private void setCustomDialog() {
        // 得到自定义对话框
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_response_success, null);
        positiveButton = (RelativeLayout) mView.findViewById(R.id.has_read);
        /**
         * 将自定义的对话框View 添加到Dialog中
         */
        super.setContentView(mView);
    }


    /**
     * The listener replaces any earlier one and is not wrapped, so the dialog stays open unless
     * the listener dismisses it.
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

}
