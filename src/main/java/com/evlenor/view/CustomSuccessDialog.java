/*
 * Platform DialogFragment that shows a message and up to two buttons, whose texts and visibility
 * are fixed by the constructor. Each button dismisses and then passes this dialog to the matching
 * DiaClickListener method. The state lives only in fields, not in arguments, so a copy re-created
 * through the no-arg constructor has no content.
 */
package com.evlenor.view;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlenor.tmh.databinding.CustomSuccessDialogBinding;

/**
 * 成功提示框：内容和两个按钮（文字为空或不可见时隐藏），点击先关闭再回调
 */
public class CustomSuccessDialog extends DialogFragment {
    private final String contentStr;
    private final String needStr;
    private final String notNeedStr;
    private final DiaClickListener listener;
    private final boolean notNeedVisible;
    private final boolean needVisible;

    public interface DiaClickListener {
        void okButton(CustomSuccessDialog dialog);

        void cancelButton(CustomSuccessDialog dialog);
    }

    public CustomSuccessDialog(Context context, String contentStr, String needStr, String notNeedStr, DiaClickListener listener, boolean notNeedVisible, boolean needVisible) {
        this.contentStr = contentStr;
        this.needStr = needStr;
        this.notNeedStr = notNeedStr;
        this.listener = listener;
        this.notNeedVisible = notNeedVisible;
        this.needVisible = needVisible;
    }

    public CustomSuccessDialog() {
        this(null, null, null, null, null, false, false);
    }

    /**
     * The no-arg constructor leaves contentStr null, which is the case checked here; a caller who
     * passes null content also gets a dialog that closes as soon as it starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 被系统重建时内容和回调都已丢失，直接关闭
        if (contentStr == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CustomSuccessDialogBinding binding = CustomSuccessDialogBinding.inflate(inflater, container, false);
        binding.content.setText(contentStr);
        binding.need.setText(needStr);
        binding.notNeed.setText(notNeedStr);
        // Visibility depends only on the two flags, not on whether the texts are empty.
        binding.need.setVisibility(needVisible ? View.VISIBLE : View.GONE);
        binding.notNeed.setVisibility(notNeedVisible ? View.VISIBLE : View.GONE);
        // A null listener is allowed; the button then only dismisses.
        binding.need.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.okButton(this);
        });
        binding.notNeed.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.cancelButton(this);
        });
        return binding.getRoot();
    }
}
