/*
 * Binds message rows from the list_item_msg_wd layout: time, title, content, and an unread dot
 * shown unless isView is "1". Each row gets its own MsgItemClickListener, which calls back into
 * appMsgSetView and reads ctx and isYj, so those members stay package-visible. appMsgSetView sends
 * the read mark to one of two server endpoints. On a success reply it flips the cached item to
 * read, posts an unread-refresh event and redraws the list.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.android.util.SharedPreferenceUtils;
import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.Url;
import com.evlenor.model.Msg;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;
import com.lidroid.xutils.util.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgListAdapterWd extends HAdapter<Msg> {
    /**
     * This is the list appMsgSetView updates. It is assigned from the constructor argument and
     * from setList.
     */
    private List<Msg> datas = new ArrayList<>();
    Context ctx;
    /**
     * Set through setIsYj. When true, messages without skipView "1" open record or customer
     * screens instead of the detail or web page.
     */
    boolean isYj;

    public MsgListAdapterWd(Context ctx, List<Msg> datas) {
        super(ctx, datas, R.layout.list_item_msg_wd);
        this.ctx = ctx;
        this.datas = datas;
    }

    public void setIsYj(boolean isYj) {
        this.isYj = isYj;
    }

    @Override
    public void setItemView(HViewHolder holder, Msg msg, int position) {
        ConstraintLayout root_view = (ConstraintLayout) holder.findViewById(R.id.root);
        TextView time = (TextView) holder.findViewById(R.id.time);
        TextView tv_title = (TextView) holder.findViewById(R.id.title);
        TextView tv_content = (TextView) holder.findViewById(R.id.content);
        View view_pot = holder.findViewById(R.id.pot);
        time.setText(msg.getCreateTime());
        tv_title.setText(msg.getTitle());
        tv_content.setText(msg.getContent());
        // Any isView other than "1", including null, shows the dot.
        if ("1".equals(msg.getIsView())) view_pot.setVisibility(View.INVISIBLE);
        else view_pot.setVisibility(View.VISIBLE);
        // A new listener on every bind, so it captures this row's message and position.
        root_view.setOnClickListener(new MsgItemClickListener(this, msg, position));
    }

    final void appMsgSetView(final String batchId, final int position) {
        Map<String, String> map = new HashMap<>();
        // Falls back to an empty user id when no user object is stored.
        map.put("UserId", User.getUser() != null ? User.getUser().getUserID() : "");
        map.put("BatchId", batchId);
        String url = "";
        // The stored "isFx" preference picks the base address: "1" uses saleInterface, and any
        // other value uses saleInterface_wd.
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            url = Url.saleInterface + "/AppMsgSetView";
        } else {
            url = Url.saleInterface_wd + "/AppMsgSetView";
        }
        com.lidroid.xutils.util.LogUtils.i("zzzzzAppMsgSetView_map2=" + map);
        BGYVolley.startRequest(ctx, url, UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.i("zzzzzAppMsgSetView_r2=" + response);
                // The row is marked read locally only when HouseService2 accepts the response, and
                // that check may show a dialog. The posted string lets other subscribers refresh
                // their unread counts.
                if (HouseService2.isSuccessForDialog(ctx, response, null)) {
                    EventBus.getDefault().post("RECEIVE_REFRESF_UNREAD_MSG");
                    // Uses the position captured when the row was bound to index datas.
                    datas.get(position).setIsView("1");
                    notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            // A network error changes nothing, so the item stays shown as unread.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * Swaps the list that appMsgSetView writes the read flag into.
     */
    public void setList(List<Msg> datas) {
        this.datas = datas;
    }

}
