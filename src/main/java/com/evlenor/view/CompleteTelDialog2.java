/*
 * Shows the known leading and trailing digits of an 11-digit phone number and asks for the digits
 * missing between them. The constructor works out how many are missing, then limits the input to
 * that many characters and sizes it before initialising it. The change listener copies the typed
 * text into edit. Submit shows a tip while fewer than num digits are entered, and otherwise passes
 * edit to bind_account. Cancel dismisses the dialog and calls not_bind.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.LogUtil;
import com.android.util.UIUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;

//完整比对手机号
public class CompleteTelDialog2 extends Dialog {
    private TextView bind_account, cancer_the_report, submit_the_report, first_three_bits, end_four_bits;
    private Context context;
    private String intentAreaName;
    MNPasswordEditText verificationCodeInput;
    String edit;
    /**
     * Number of missing digits; the input filter, the input width and the submit check all use it.
     */
    int num;


    public CompleteTelDialog2(Context context, boolean part, String first_three_bits, String end_four_bits,
                              String intentAreaName, DiaClickListener listener) {
        super(context, R.style.mdialog);
        this.context = context;
        this.intentAreaName = intentAreaName;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_complete_number, null);
        super.setContentView(view);

        this.bind_account = (TextView) view.findViewById(R.id.bind_account);
        this.first_three_bits = (TextView) view.findViewById(R.id.first_three_bits);
        this.verificationCodeInput = (MNPasswordEditText) view.findViewById(R.id.verificationCodeInput);

        this.end_four_bits = (TextView) view.findViewById(R.id.end_four_bits);
        this.cancer_the_report = (TextView) view.findViewById(R.id.cancer_the_report);
        this.submit_the_report = (TextView) view.findViewById(R.id.submit_the_report);

        // part only picks which tip text the header shows: tips3 when true, tips2 otherwise.
        if (part) {
            bind_account.setText(context.getResources().getString(R.string.number_repeat_tips3));
        } else {
            bind_account.setText(context.getResources().getString(R.string.number_repeat_tips2));
        }
        // With "138" and "5678" this gives 11 - 3 - 4 = 4 digits to enter.
        num = 11 - first_three_bits.length() - end_four_bits.length();
        LogUtil.i("ZzzzzverificationCodeInput_num=" + num);


        LogUtil.i("ZzzzzverificationCodeInput_width=" + UtilTools.dip2px(num * 35 + num - 1));

        //限制输入的位数为缺少的位数
        verificationCodeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num)});
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) verificationCodeInput.getLayoutParams();
        // The width is num*35 + num - 1 dp, so 4 digits give 143 dp, which dip2px turns into
        // pixels.
        layoutParams1.width = UtilTools.dip2px(num * 35 + num - 1);//单位是dp
        verificationCodeInput.setLayoutParams(layoutParams1);
        // init() is called only after the length filter and width are in place.
        verificationCodeInput.init();

        this.first_three_bits.setText(first_three_bits);
        this.end_four_bits.setText(end_four_bits);

        // Chinese locales get 17 sp text on the header and buttons, and all others get 16 sp.
        if (UtilTools.isZh(context)) {
            bind_account.setTextSize(17);
            submit_the_report.setTextSize(17);
            cancer_the_report.setTextSize(17);
        } else {
            bind_account.setTextSize(16);
            submit_the_report.setTextSize(16);
            cancer_the_report.setTextSize(16);
        }

        verificationCodeInput.setOnPasswordChangeListener(new MNPasswordEditText.OnPasswordChangeListener() {
            @Override
            public void onPasswordChange(String toString) {
                edit = toString;
            }
        });

        submit_the_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input shorter than num is rejected; the filter already stops anything longer.
                if (verificationCodeInput.getText().toString().length() < num) {
                    LogUtil.i("zzzzzzzzzzplease_edit_whole_tips");
                    UIUtil.showToast(context, context.getString(R.string.please_edit_whole_tips));
                } else {
                    // The dialog is not dismissed here, so closing it after bind_account is left
                    // to the listener.
                    if (listener != null) {
                        listener.bind_account(edit);
                    }
                }
            }
        });
        cancer_the_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.not_bind();
                }
            }
        });


    }


    /**
     * In this file only not_bind and bind_account are called; bind_account receives the missing
     * digits alone.
     */
    public interface DiaClickListener {
        public void success();
        public void not_bind();
        public void bind_account(String edit);
    }


}
