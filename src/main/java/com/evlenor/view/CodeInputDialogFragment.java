/*
 * Dialog fragment whose only output is one String event on the default EventBus; it keeps no state
 * and has no callback interface.
 */
package com.evlenor.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evlenor.tmh.R;

import de.greenrobot.event.EventBus;

/**
 * 登录时输入验证码：确定后发出"verification:"+验证码，由登录页带上再次登录
 */
public class CodeInputDialogFragment extends DialogFragment {

    public static CodeInputDialogFragment newInstance() {
        return new CodeInputDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_code_input, container, false);
        EditText code = view.findViewById(R.id.et_code);
        view.findViewById(R.id.confrim).setOnClickListener(v -> {
            String text = code.getText().toString().trim();
            // Blank or whitespace-only input is ignored and the dialog stays open, so an empty
            // code is never posted.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // Every String subscriber on the default bus receives this value, so receivers tell it
            // apart by the prefix.
            EventBus.getDefault().post("verification:" + text);
            dismiss();
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
