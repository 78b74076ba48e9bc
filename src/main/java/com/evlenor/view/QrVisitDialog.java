/*
 * Shows a dialog with a visit QR code fetched from the server and lets the user share a rendered
 * card of it. The constructor starts the GetYuYueCode request, then builds the views. The response
 * handler stores the code in QrCode and draws it into the qr image with a logo. The share button
 * later reads QrCode and the project and user fields to render an off-screen layout into a bitmap.
 * The "isFx" preference picks the endpoint, the title strings and the logo in every one of these
 * steps.
 */
package com.evlenor.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.g2.BitmapInjector;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QrVisitDialog extends Dialog {
    public TextView title, message, back, send_to_friend, positiveButton, negativeButton;
    public String titleStr, messageStr;
    public ImageView qr;
    /**
     * The activity this dialog instance was created with.
     */
    public Activity ctx;
    private Bitmap qrimage;
    /**
     * Holds the code string from the last successful response. It stays null until then, so the
     * share button does nothing before the request succeeds.
     */
    String QrCode;
    String projectName, UserName, realHandTel;

    /**
     * The request starts before setCustomDialog runs. Its response handler reads the qr view,
     * which setCustomDialog assigns. The cstId is sent as the CstId parameter, and projectName,
     * UserName and realHandTel are only read when sharing.
     */
    public QrVisitDialog(Activity context, String title, String message, String cstId, String projectName, String UserName, String realHandTel) {
        super(context, R.style.mdialog);
        this.titleStr = title;
        this.messageStr = message;
        this.projectName = projectName;
        this.UserName = UserName;
        this.realHandTel = realHandTel;
        ctx = context;
        getYuYueCode(cstId);
        setCustomDialog();
    }

    private void setCustomDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_qr_visit, null);
        title = (TextView) mView.findViewById(R.id.title);
        qr = (ImageView) mView.findViewById(R.id.qr);
        message = (TextView) mView.findViewById(R.id.message);
        back = (TextView) mView.findViewById(R.id.back);
        send_to_friend = (TextView) mView.findViewById(R.id.send_to_friend);
        negativeButton = (TextView) mView.findViewById(R.id.has_read);
        // A stored "isFx" of "1" selects the fx title. Any other value, including an unset one,
        // selects the wd title.
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            title.setText(ctx.getString(R.string.fx) + ctx.getString(R.string.visit));
        } else {
            title.setText(ctx.getString(R.string.wd) + ctx.getString(R.string.visit));
        }
        message.setText(messageStr);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Builds a share card that is never attached to the window: it inflates
        // activity_qr_share_wechat, fills in the texts, draws a fresh QR with the matching logo,
        // lays the card out at full screen size, captures its root as a bitmap and passes that to
        // WeiXinService.shareToWX.
        send_to_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(ctx).inflate(R.layout.activity_qr_share_wechat, null, false);
                TextView visit = (TextView) view.findViewById(R.id.visit);
                ImageView qr = (ImageView) view.findViewById(R.id.qr);
                TextView project_name = (TextView) view.findViewById(R.id.project_name);
                TextView promote_client = (TextView) view.findViewById(R.id.promote_client);
                int logo;
                if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
                    visit.setText(ctx.getString(R.string.fx) + ctx.getString(R.string.visit));
                    logo = R.drawable.ic_launcher;
                } else {
                    visit.setText(ctx.getString(R.string.wd) + ctx.getString(R.string.visit));
                    logo = R.drawable.logo_round_wd;
                }
                project_name.setText(ctx.getString(R.string.project_name) + projectName);
                // The handler's phone number goes through UtilTools.getStarTel before it is shown
                // on the card.
                promote_client.setText(ctx.getString(R.string.promote_client2) + UserName + "  " + UtilTools.getStarTel(realHandTel));
                // The card is only rendered and shared when the request has already stored a
                // non-empty code.
                if (StringUtil.isNotNullOrEmpty(QrCode)) {
                    ViewGroup.LayoutParams qrLayoutParams = qr.getLayoutParams();
                    // The QR size comes from the layout params declared in the share layout,
                    // because this card is never measured on screen.
                    qr.setImageBitmap(ZXingUtils.createQRImage(QrCode, qrLayoutParams.width, qrLayoutParams.height, BitmapInjector.decodeResource(ctx.getResources(), logo, "android.graphics.BitmapFactory", "decodeResource")));
                    qr.setLayoutParams(qrLayoutParams);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ctx.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    ViewToImageUtils.layoutView(view, displayMetrics.widthPixels, displayMetrics.heightPixels);//由于可视view的高度是一定的，但我们需要将整个view来生成图片，所以要重新布局view
                    Bitmap bitmap = ViewToImageUtils.loadBitmapFromView((ConstraintLayout) view.findViewById(R.id.root));//生成bitmap对象
                    WeiXinService.shareToWX(ctx, MyApplication.api, false, bitmap);
                }
            }
        });
        super.setContentView(mView);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
    }

    /**
     * The has_read view serves as the negative button. The given listener replaces any earlier one
     * and does not dismiss the dialog by itself.
     */
    public void setOnNegativeListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }

    /**
     * Posts to saleInterface when "isFx" is "1" and to saleInterface_wd otherwise, with the
     * parameters wrapped by UtilTools.getNetMap. A failed response leaves QrCode unset.
     */
    private void getYuYueCode(String cstId) {
        Map<String, Object> params = new HashMap<>();
        params.put("CstId", cstId);
        String vUrl = Url.saleInterface;
        if (!"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            vUrl = Url.saleInterface_wd;
        }
        BGYVolley.startRequest(ctx, vUrl + "/GetYuYueCode",
                UtilTools.getNetMap(ctx, params, true),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (HouseService2.isSuccessForDialog(ctx, response,
                                "")) {
                            try {
                                // HouseService2.getPackage extracts the payload part of the
                                // response, and that is what gets parsed as JSON. A JSONException
                                // is only logged, so the image stays empty.
                                JSONObject jsonObject1 = JSONObjectInjector.JSONObjectInjector(HouseService2.getPackage(response), "com/evlenor/view/QrVisitDialog$3", "onResponse");
                                // optString yields an empty string when the key is absent, which
                                // the following check treats the same as no code.
                                QrCode = jsonObject1.optString("QrCode");
                                if (StringUtil.isNotNullOrEmpty(QrCode)) {
                                    ViewGroup.LayoutParams qrLayoutParams = qr.getLayoutParams();
                                    int logo;
                                    if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
                                        logo = R.drawable.ic_launcher;
                                    } else {
                                        logo = R.drawable.logo_round_wd;
                                    }
                                    LogUtils.e("logo = " + logo);
                                    // Unlike the share path, this one sizes the bitmap from the qr
                                    // view's current measured width and height.
                                    Bitmap qrImage = ZXingUtils.createQRImage(QrCode, qr.getWidth(), qr.getHeight(), BitmapInjector.decodeResource(ctx.getResources(), logo, "android.graphics.BitmapFactory", "decodeResource"));
                                    qr.setImageBitmap(qrImage);
                                    qr.setLayoutParams(qrLayoutParams);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The toast distinguishes a missing connection from any other request
                        // failure.
                        if (!HouseService2.isNetworkConnected(ctx)) {
                            UIUtil.showToast(ctx,
                                    ctx.getString(R.string.no_network));
                        } else {
                            UIUtil.showToast(ctx,
                                    ctx.getString(R.string.pub_fail_net));
                        }
                    }
                });
    }
}
