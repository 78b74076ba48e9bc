/*
 * Shows a modal loading indicator: a spinning logo with an optional tip line, no title and no
 * darkened background. onCreate fills in the context and style, onCreateView builds the content,
 * and onStart adjusts the window once the dialog exists. Back cancels it, but a touch outside does
 * not.
 */
package com.evlenor.view;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.evlenor.tmh.R;

/**
 * Progress dialog whose context comes from its constructor, or from its activity when recreated by
 * the framework. All uses below read that field rather
 * than the fragment's attached context.
 */
@SuppressLint("ValidFragment")
public class CustomProgressDialog extends DialogFragment {

    private Context context;
    /**
     * Shown under the logo only when non-null and non-empty; otherwise the layout's own text
     * stays.
     */
    private String textTips;

    /**
     * Used when the framework recreates the fragment, and onCreate then takes the context from the
     * activity.
     */
    public CustomProgressDialog() {
    }

    @SuppressLint("ValidFragment")
    public CustomProgressDialog(Context context) {
        this.context = context;
    }

    public CustomProgressDialog(Context context, String tip) {
        this.context = context;
        this.textTips = tip;
    }

    /**
     * 解决window透明问题(令背景不变黑)
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A dim amount of 0 keeps FLAG_DIM_BEHIND set while the content behind stays undarkened.
        params.dimAmount = 0.0f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
    }

    /**
     * 设置主题
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before onCreateView, which reads context for the preference lookup and
        // the animation.
        if (context == null) {
            context = getActivity();
        }
        // The style is set here because DialogFragment applies it when it creates the dialog,
        // which happens after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.mdialog);
    }

    /**
     * requestWindowFeature(Window.FEATURE_NO_TITLE) 去除标题
     * setCancelable  Back键能否取消
     * setCanceledOnTouchOutside 点击Dialog之外的地方能否取消
     * <p>
     * 注意必须是 getDialog().requestWindowFeature
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(false);

        View rootView = inflater.inflate(R.layout.custom_progress_dialog, container, false);
        ImageView image = (ImageView) rootView.findViewById(R.id.img);
        ImageView roteImag = (ImageView) rootView.findViewById(R.id.roteImag);

        // The wd logo is used unless isFx is exactly "1".
        if (!"1".equals(SharedPreferenceUtils.getPrefString(context, "isFx"))) {
            image.setImageResource(R.drawable.logo_circle_wd);
        } else
            image.setImageResource(R.drawable.logo_circle_fx);

        TextView tipTextView = (TextView) rootView.findViewById(R.id.tipTextView);// 提示文字
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.progress_rote);// 加载动画资源文件
        // The rotation is applied to the logo image.
        image.startAnimation(hyperspaceJumpAnimation);// 显示动画

        // 判断是否传入提示文字参数
        if (StringUtil.isNotNullOrEmpty(textTips)) {
            tipTextView.setText(textTips);// 设置加载信息
        }
        return rootView;
    }

}
