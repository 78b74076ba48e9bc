/*
 * Reuses the view_comfirm_cancel layout as a fixed one-line notice: the title and cancel button
 * are hidden, and the confirm button only dismisses, sending no result anywhere.
 */
package com.evlenor.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenor.tmh.R;

/**
 * 提示完善资料的对话框，按钮只关闭
 */
public class ConsummateFragment extends DialogFragment {

    public static ConsummateFragment newInstance() {
        return new ConsummateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container but not attached, because DialogFragment adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.view_comfirm_cancel, container, false);
        view.findViewById(R.id.title).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.content)).setText("请完善个人资料");
        view.findViewById(R.id.cancel).setVisibility(View.GONE);
        view.findViewById(R.id.confrim).setOnClickListener(v -> dismiss());
        return view;
    }
}
