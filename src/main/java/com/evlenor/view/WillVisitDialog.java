/*
 * Shows a booking dialog with a title, a message and date and time fields, and sends the chosen
 * slot to the sales service. The constructor stores the texts and calls setCustomDialog, which
 * inflates the layout, wires each field to a picker and fills both fields with the current date
 * and time. Callers attach their own handlers to the two buttons; those handlers are expected to
 * call yuYue, which combines the two field texts with the signed-in user and posts them. The
 * request and the picker callbacks all use the context saved in ctx.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.Url;
import com.evlenor.model.Progress;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 即将预约
 */

public class WillVisitDialog extends Dialog {
    public  TextView title, message,positiveButton, negativeButton;
    public String titleStr, messageStr;
    /**
     * Customer id taken from Progress when the dialog is built; it stays null if no Progress
     * exists.
     */
    private String CstId;
    /**
     * Read by yuYue, which sends this dialog's date and time.
     */
    TextView appointment_date, appointment_time;
    private RelativeLayout appointment_date_ll, appointment_time_ll;
    /**
     * The context this dialog was built with; yuYue and the picker callbacks use it.
     */
    public Context ctx;


    /**
     * The title and message are stored before setCustomDialog runs, because that method copies
     * them into the views.
     */
    public WillVisitDialog(Context context, String titleStr, String messageStr) {
        super(context, R.style.mdialog);
        this.titleStr = titleStr;
        this.messageStr = messageStr;
        ctx = context;
        setCustomDialog();
    }

    private void setCustomDialog() {
        // This must run before setContentView below, since Android rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//除去标题栏
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_will_visit, null);
        title = mView.findViewById(R.id.title);
        message = mView.findViewById(R.id.message);
        appointment_date =  mView.findViewById(R.id.appointment_date);
        appointment_date_ll =  mView.findViewById(R.id.appointment_date_ll);
        appointment_time =  mView.findViewById(R.id.appointment_time);
        appointment_time_ll =  mView.findViewById(R.id.appointment_time_ll);

        positiveButton = mView.findViewById(R.id.ok);
        negativeButton =  mView.findViewById(R.id.has_read);


        appointment_date_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 0 asks UIUtil for a date picker. The confirmed text replaces the field, and
                // yuYue later reads it back from there.
                UIUtil.showDateDialog(ctx, appointment_date, 0, new OnDialogListener() {
                    @Override
                    public void onConfirmClick(String result) {
                        super.onConfirmClick(result);
                        appointment_date.setText(result);
                    }
                });
            }
        });
        appointment_time_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 is the time picker counterpart of the date field above. Whatever text it
                // confirms is what yuYue sends as the time part.
                UIUtil.showDateDialog(ctx, appointment_time, 1, new OnDialogListener() {
                    @Override
                    public void onConfirmClick(String result) {
                        super.onConfirmClick(result);
                        appointment_time.setText(result);
                    }
                });
            }
        });


        title.setText(titleStr);
        message.setText(messageStr);
        super.setContentView(mView);
        // The defaults come from a single "yyyy-MM-dd HH:mm" string split at its one space. The
        // first piece goes to the date field and the second, for example "14:30", to the time
        // field.
        String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        String []dateStrs=dateStr.split(" ");
        appointment_date.setText(dateStrs[0]);
        appointment_time.setText(dateStrs[1]);
        if(Progress.getProgress()!=null){
            CstId=Progress.getProgress().getCstid();
        }
    }


    /***
     * 预约
     *
     *
     */
    public void setOnPositiveListener(View.OnClickListener onClickListener) {
        // The dialog does not dismiss itself on either button. The listener set here decides
        // whether to call yuYue and close the dialog.
        positiveButton.setOnClickListener(onClickListener);
    }
    public void setOnNegativeListener(View.OnClickListener onClickListener) {
        negativeButton.setOnClickListener(onClickListener);
    }

    /***
     * 客户预约
     * @param cstid /客户ID
     *
     */
    public void yuYue(String cstid){

        // When no user is signed in, or the user id is empty, nothing is sent and nothing is
        // shown.
        Map<String, Object> params = new HashMap<String, Object>();
        String userId = "";
        String userName = "";
        User user = User.getUser();
        if (user != null) {
            userId = User.getUser().getUserID();
            userName = User.getUser().getName();
        }
        if (StringUtil.isNotNullOrEmpty(userId)) {
            params.put("CstId", cstid);
            // The slot is sent as the date text, one space and the time text, matching the shape
            // of the defaults unless a picker returns another format.
            params.put("YuYueDate", appointment_date.getText().toString()+" "+ appointment_time.getText().toString());
            params.put("UserId", userId);
            params.put("UserName", userName);
            String ipPort = Url.saleInterface_wd;
            // The "isFx" preference switches the base URL. Only the exact string "1" selects
            // saleInterface; any other value, or none, keeps saleInterface_wd.
            if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")))
                ipPort = Url.saleInterface;
            BGYVolley.startRequest(ctx,
                    ipPort + "/YuYue",
                    UtilTools.getNetMap(ctx, params, true), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // isSuccessForDialog decides whether the reply counts as success. Only
                            // then is the payload from getPackage parsed as JSON.
                            if (HouseService2.isSuccessForDialog(ctx, response, "")) {
                                try {
                                    JSONObject object = JSONObjectInjector.JSONObjectInjector(HouseService2.getPackage(response), "com/evlenor/view/WillVisitDialog$3", "onResponse");
                                    String qrCode = object.optString("QrCode");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Failures are split by connectivity. The no-network message shows
                            // when the device is offline, and the generic network failure message
                            // shows otherwise.
                            if (!HouseService2.isNetworkConnected(ctx)) {
                                UIUtil.showToast(ctx, ctx.getString(R.string.no_network));
                            } else {
                                UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
                            }
                        }
                    });
        }
    }
    }
