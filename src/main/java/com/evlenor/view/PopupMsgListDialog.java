/*
 * Shows a full-screen popup carousel of Msg items in a PopupViewPager. When an item with a
 * non-empty link is tapped, it reports the message as viewed to the server, opens the link in
 * HWebViewActivity, posts an EventBus notice and closes itself. A successful view report posts a
 * second EventBus event so that listeners can refresh the unread count. The close button's
 * behaviour comes entirely from setOnNegativeListener.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.HWebViewActivity;
import com.evlenor.frame.Url;
import com.evlenor.model.Msg;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopupMsgListDialog extends Dialog {
    public PopupViewPager mCycleViewPager;
    public TextView negativeButton;
    /**
     * The context this dialog was built with; clicks and the view request use it.
     */
    public Context ctx;

    /**
     * Replaced by the list passed to the constructor, which is then handed to the pager; click
     * positions index into this same list.
     */
    private List<Msg> listTemp = new ArrayList<Msg>();

    /**
     * Maps a clicked pager position back to a listTemp index: in cycle mode the position is
     * reduced by one, so position 1 reads listTemp.get(0). Items without a link ignore the click.
     */
    private PopupViewPager.ImageCycleViewListener mAdCycleViewListener = new PopupViewPager.ImageCycleViewListener() {
        @Override
        public void onImageClick(Msg info, int position, View imageView) {

            if (mCycleViewPager.isCycle()) {
                position = position - 1;
            }

            if (StringUtil.isNotNullOrEmpty(listTemp.get(position).getLink())) {
                // The view report is sent before the web page opens; its result arrives later on
                // the Volley callback.
                appMsgSetView(listTemp.get(position).getBatchId(), ctx);

                Intent intent = new Intent(ctx, HWebViewActivity.class);
                intent.putExtra("URL", listTemp.get(position).getLink());
                ctx.startActivity(intent);
                // Posted before dismiss so that subscribers learn the dialog is closing.
                EventBus.getDefault().post("PUT_DIALOG_NULL");

                dismiss();
            }
        }
    };

    public PopupMsgListDialog(Context context, List<Msg> listTemp) {
        super(context, R.style.mdialog);
        this.listTemp = listTemp;
        ctx = context;
        setCustomDialog();
    }


    /**
     * requestWindowFeature has to run before setContentView, which Android requires. The pager is
     * also filled before the view is attached.
     */
    private void setCustomDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_pop_up_msg_list, null);
        mCycleViewPager = (PopupViewPager) view.findViewById(R.id.cycle_view);
        negativeButton = (TextView) view.findViewById(R.id.close);

        initView();

        super.setContentView(view);

    }

    private void initView() {
        mCycleViewPager.setIndicators(
                R.drawable.dots1circle_m,
                R.drawable.dots2_m
        );
        mCycleViewPager.setDelay(3000);
        // The click listener is passed together with the data, so each page click reaches
        // mAdCycleViewListener.
        mCycleViewPager.setData(listTemp, mAdCycleViewListener);
    }

    /**
     * Positive clicks are not hooked up; the listener passed in is ignored.
     */
    public void setOnPositiveListener(View.OnClickListener listener) {

    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        // Calling this again replaces the earlier close handler.
        negativeButton.setOnClickListener(listener);
    }


    /**
     * Posts UserId and BatchId to AppMsgSetView. UserId is an empty string when no user is logged
     * in.
     */
    private void appMsgSetView(String batchId, final Context context) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("UserId", User.getUser() != null ? User.getUser().getUserID() : "");
        params.put("BatchId", batchId);

        // The base URL depends on the "isFx" preference: "1" uses saleInterface, and any other
        // value, including a missing one, uses saleInterface_wd.
        BGYVolley.startRequest(context, ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface : Url.saleInterface_wd) + "/AppMsgSetView", UtilTools.getNetMap(context, params, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                // Only a response that HouseService2 accepts triggers the unread-count refresh
                // event.
                if (HouseService2.isSuccessForDialog(context, result, null)) {
                    EventBus.getDefault().post("RECEIVE_REFRESF_UNREAD_MSG");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }
}
