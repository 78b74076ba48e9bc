/*
 * Handles the server reply for the home-screen message strip. A reply is accepted only when
 * HouseService2.isSuccessForDialog passes. Its package is parsed into Msg objects and the
 * fragment's shared listMsg is refilled, unviewed messages first. Up to two titles are then shown,
 * each wired to a listener that opens the message center. A failed reply or an empty result hides
 * the strip msg_cl.
 */
package com.evlenor.tmh;

import android.view.View;

import com.android.util.StringUtil;
import com.android.volley.Response;
import com.evlenor.model.Msg;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.utils.SystemUtils;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

class MsgResponseListener implements Response.Listener<String> {

    final HomeFragment homeFragment;

    MsgResponseListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onResponse(String response) {
        // The returned package is discarded here; it is extracted again for logging and parsing.
        HouseService2.getPackage(response);
        LogUtils.i("zzzzzzGetAppMsg_p=" + response);
        if (HouseService2.isSuccessForDialog(
                this.homeFragment.ctx, response, null)) {

            LogUtils.i("zzzzzGetAppMsg_r==" + HouseService2.getPackage(response));

            List<Msg> list = JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response), Msg.class);
            // Clearing first keeps repeated replies from piling up in the shared list.
            this.homeFragment.listMsg.clear();
            // Messages whose isView is not "1" come first, then those with "1"
            for (int i = 0; i < list.size(); i++) {
                if (!"1".equals(list.get(i).getIsView()))
                    this.homeFragment.listMsg.add(list.get(i));
            }
            // Server order is kept within each group: isView values 1, 0, null, 1 give the order
            // 0, null, 1, 1.
            for (int i = 0; i < list.size(); i++) {
                if ("1".equals(list.get(i).getIsView())){
                    this.homeFragment.listMsg.add(list.get(i));
                    LogUtils.i("zzzzzGetAppMsg_title2==" + list.get(i).getTitle());
                }
            }

            if (homeFragment.listMsg == null || homeFragment.listMsg.size() == 0) {
                homeFragment.msg_cl.setVisibility(View.GONE);
            } else {
                homeFragment.msg_cl.setVisibility(View.VISIBLE);

                // The alternate notification background is set only when isChangeSkin is true;
                // otherwise the current one stays.
                if(SystemUtils.isChangeSkin(this.homeFragment.getActivity())){
                    homeFragment.message_notification2.setBackgroundResource(
                            R.drawable.msg_notification_iv_xinchun);
                }
                homeFragment.msg_tv1.setText(homeFragment.listMsg.get(0).getTitle());
                homeFragment.msg_tv1.setOnClickListener(new MsgTitleClickListener(this));

                // The second title needs at least two messages and a non-empty title in slot 1.
                // Otherwise it is made INVISIBLE, not GONE, so it keeps its space in the strip.
                if (homeFragment.listMsg.size() > 1&&homeFragment.listMsg.get(1)!=null&& StringUtil.isNotNullOrEmpty(homeFragment.listMsg.get(1).getTitle())) {
                    homeFragment.msg_tv2.setVisibility(View.VISIBLE);
                    homeFragment.msg_tv2.setText(homeFragment.listMsg.size() > 1 && homeFragment.listMsg.get(1) != null ? homeFragment.listMsg.get(1).getTitle() : "");
                    homeFragment.msg_tv2.setOnClickListener(new MsgSecondClickListener(this));
                } else {
                    homeFragment.msg_tv2.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // A failed reply hides the whole strip, leaving listMsg unchanged.
            homeFragment.msg_cl.setVisibility(View.GONE);
        }
    }
}
