/*
 * Shows a phone number with its leading and trailing digits visible, lets the user fill in the
 * hidden part through an input limited to one character, and sends the rebuilt number to the
 * CheckTel endpoint. The constructor fills the labels, builds a star mask and wires the buttons.
 * The change listener keeps edit current, and submit joins first_three_bits, starNum, edit and
 * end_four_bits before calling checkTel. The server's ret code then decides whether success,
 * bind_account or no callback fires. Cancel dismisses the dialog and calls not_bind.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.util.LogUtil;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.Url;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

//完整比对手机号
public class CompleteTelDialog extends Dialog {

    private TextView cancer_the_report, submit_the_report, first_three_bits, end_four_bits, star;
    private Context context;
    private String intentAreaName;
    String areaId;
    MNPasswordEditText verificationCodeInput;
 /**
  * edit holds the typed text plus middle_bits, and starNum holds the mask built once in the
  * constructor; both are reused when the number is rebuilt on submit.
  */
 String edit,starNum = "";


    public CompleteTelDialog(Context context, String first_three_bits, String middle_bits,
                             String end_four_bits, String intentAreaName, String area_id, DiaClickListener listener) {
        super(context, R.style.mdialog);
        this.context = context;
        this.intentAreaName = intentAreaName;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_askinfo, null);
        super.setContentView(view);

        this.first_three_bits = (TextView) view.findViewById(R.id.first_three_bits);
        this.verificationCodeInput = (MNPasswordEditText) view.findViewById(R.id.verificationCodeInput);
        this.star = (TextView) view.findViewById(R.id.star);
        this.end_four_bits = (TextView) view.findViewById(R.id.end_four_bits);
        this.cancer_the_report = (TextView) view.findViewById(R.id.cancer_the_report);
        this.submit_the_report = (TextView) view.findViewById(R.id.submit_the_report);
        //过滤每个框只能输入1位数字
        verificationCodeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        this.first_three_bits.setText(first_three_bits);
        // The right label shows middle_bits and end_four_bits together, yet only end_four_bits is
        // appended after edit when submitting, because middle_bits already travels inside edit.
        this.end_four_bits.setText(middle_bits + end_four_bits);

        areaId = area_id;

        // Pads with one star per position up to 8, counting middle_bits, end_four_bits and one
        // extra character; with middle "12" and end "5678" the length is 7, so starNum is a single
        // star.
        for (int i = 0; i < 8 - (middle_bits + end_four_bits + "1").length(); i++) {
            starNum += "*";
        }
        star.setText(starNum);
        verificationCodeInput.setOnPasswordChangeListener(new MNPasswordEditText.OnPasswordChangeListener() {
            @Override
            public void onPasswordChange(String toString) {
                // edit becomes the typed digit followed by middle_bits; with "9" and "12" it is
                // "912", and bind_account receives this same value.
                edit = toString + middle_bits;
            }
        });

        submit_the_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the upper bound on input comes from the length
                // filter.
                if (!StringUtil.isNotNullOrEmpty(verificationCodeInput.getText().toString())) {
                    UIUtil.showToast(context, context.getString(R.string.please_edit_whole_tips));
                } else {
                    // With first "138", starNum "*", edit "912" and end "5678", the number sent is
                    // "138*9125678".
                    checkTel(first_three_bits+starNum+edit+ end_four_bits, listener, areaId);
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


    //检验当前的手机号是否注册
    final void checkTel(String tel, final DiaClickListener listener, final String areaId) {
        HashMap<String, String> map = new HashMap<>();
        String tjrId = null;
        // TjrId stays null when no user is logged in, and the null is put into the map as is.
        if (User.getUser() != null) {
            tjrId = User.getUser().getCompanyID();
        }
        map.put("CstTel", tel);
        map.put("AreaName", intentAreaName);
        map.put("AreaId", areaId);
        map.put("TjrId", tjrId);

        LogUtil.i("zzzzzCheckTel_map2=" + map);
        // The request runs asynchronously, so both callbacks run later and read edit at that time
        // rather than at submit.
        BGYVolley.startRequest(context, Url.saleInterface + "/CheckTel", UtilTools.getNetMap(context, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String r) {
                LogUtil.i("zzzzzCheckTel_r2=" + r);
                LogUtil.i("zzzzzCheckTel_p2=" + HouseService2.getPackage(r));
                try {
                    JSONObject json = JSONObjectInjector.JSONObjectInjector(r, "com/evlenor/view/CompleteTelDialog$4", "onResponse");
                    String ret = json.optString("ret");

                    // A ret of "0" counts as a match: the full rebuilt number goes to success and
                    // the dialog closes.
                    if ("0".equals(ret)) {
                        listener.success(tel);
                        dismiss();
                    } else if ("1001".equals(ret) && StringUtil.isNotNullOrEmpty(json.optString("err"))) {
                        UIUtil.showInfo(context, json.optString("err"));
                        dismiss();
                    } else {
                        UIUtil.showToast(context, json.optString("err"));
                        dismiss();
                        if(listener != null){
                            listener.bind_account(edit);
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is logged and reported to the user; the dialog stays open
                    // and no listener is called.
                    e.printStackTrace();
                    UIUtil.showToast(context, context.getString(R.string.pub_fail_net));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a transport error the dialog stays open and no callback fires; the message
                // depends on whether the device reports a network connection.
                if (!HouseService2.isNetworkConnected(context)) {
                    UIUtil.showToast(context, context.getString(R.string.no_network));
                } else {
                    UIUtil.showToast(context, context.getString(R.string.pub_fail_net));
                }
            }
        });


    }


    /**
     * Callbacks to the owner: success gets the full rebuilt number, bind_account gets edit, and
     * not_bind signals cancel.
     */
    public interface DiaClickListener {
        public void success(String edit);
        public void not_bind();

        public void bind_account(String edit);


    }


}
