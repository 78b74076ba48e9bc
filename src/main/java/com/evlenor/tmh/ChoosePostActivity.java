/*
 * Lets the user pick a post from the area named by the areaId extra and returns it to the caller
 * as the activity result. onView requests the area's posts and keeps the whole reply in listTemp
 * and the rows matching the keyword in list, which is the same list object the adapter shows. Each
 * keystroke fetches the list again, while the search button filters listTemp locally without a
 * request. Button clicks go through AopClickEvent via PostClickClosure to onClickBody, and row
 * taps go through PostItemClickListener, which puts the chosen post into the result.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.view.PullListView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.ChoosePostAdapter;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Url;
import com.evlenor.model.Post;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.UtilTools;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@ContentView(R.layout.activity_arealist)
public class ChoosePostActivity extends BaseActivityForWhite {
    /**
     * Static description of onClick's execution, built once by the static block and used for every
     * click's join point.
     */
    private static JoinPoint.StaticPart onClickPoint = null;
    private Context ctx = this;
    @ViewInject(R.id.list)
    private PullListView listview;
    @ViewInject(R.id.no_date)
    private LinearLayout no_date;
    /**
     * The rows the adapter shows; it is changed in place and then notifyDataSetChanged is called,
     * and it is package-visible so onClickBody and PostItemClickListener can read it.
     */
    List<Post> list = new ArrayList<Post>();
    private ChoosePostAdapter choosePostAdapter;
    /**
     * The last chosen post, set by onItemClickBody just before it goes into the result intent.
     */
    Post post;
    @ViewInject(R.id.keyword)
    private HEditText keyword;
    private String areaId;
    private List<Post> list2 = new ArrayList<Post>();
    /**
     * The whole last successful reply, null until one arrives; the search button filters from it.
     */
    private List<Post> listTemp;

    static {
        initPoints();
    }

    private static void initPoints() {
        Factory factory = new Factory("ChoosePostActivity.java", ChoosePostActivity.class);
        onClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.ChoosePostActivity", "android.view.View", "view", "",
                        "void"), 118);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onView() {
        listview.setFootTextColor(getResources().getColor(R.color.gray2));
        // When the extra is missing, areaId is null and the request is sent with a null AreaId.
        areaId = this.getIntent().getStringExtra("areaId");

        getYiZhan(areaId);

        choosePostAdapter = new ChoosePostAdapter(ctx, list);
        listview.setAdapter(choosePostAdapter);
        // Row taps go to a separate listener that holds this activity and reads its list and post.
        listview.setOnItemClickListener(new PostItemClickListener(this));

        keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every text change sends a new request and filters when the reply arrives, so
                // fast typing can leave several requests in flight.
                getYiZhan(areaId);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Packs the activity, view and join point into the state array and hands a closure over it to
     * AopClickEvent.annotationClick, which decides whether onClickBody runs.
     */
    @OnClick({R.id.close, R.id.search})
    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(onClickPoint, this, this, view);
        AopClickEvent event = AopClickEvent.aspectOf();
        Object[] state = {this, view, point};
        event.annotationClick(new PostClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    // the click handling itself, run through the AopClickEvent aspect
    static final void onClickBody(ChoosePostActivity activity, View view, JoinPoint point) {
        // Close finishes with no result set; search refills list locally.
        switch (view.getId()) {
            case R.id.close:
                activity.finish();
                break;
            case R.id.search:
                // Search refills the shown list with areas whose name contains the keyword, using the
                // last fetched listTemp.
                if (activity.listTemp == null) {
                    // Before the first successful reply listTemp is null, so the search button
                    // does nothing.
                    break;
                }
                activity.list.clear();
                for (int i = 0; i < activity.listTemp.size(); i++) {
                    // Case-sensitive substring match; an empty keyword keeps every row.
                    if (activity.listTemp.get(i).getAreaName().contains(activity.keyword.getText().toString())) {
                        activity.list.add(activity.listTemp.get(i));
                    }
                }
                activity.no_date.setVisibility(activity.list.size() == 0 ? View.VISIBLE : View.GONE);
                activity.listview.setVisibility(activity.list.size() == 0 ? View.GONE : View.VISIBLE);
                activity.choosePostAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onViewAfter() {

    }

    /**
     * Always uses Url.saleInterface for this request; a successful reply replaces listTemp and
     * refills list with the rows matching the keyword, and a network error only shows a toast,
     * leaving the rows as they were.
     */
    private void getYiZhan(String areaId) {
        Map<String, String> map = new HashMap<>();
        map.put("AreaId", areaId);

        BGYVolley.startRequest(ctx,
                Url.saleInterface + "/GetYiZhan",
                UtilTools.getNetMap(ctx, map, true),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // When the reply is not a success, nothing changes here.
                        if (HouseService2.isSuccessForDialog(ctx, response, null)) {
                            list.clear();
                            listTemp = (List<Post>) JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response), Post.class);
                            for (int i = 0; i < listTemp.size(); i++) {
                                // The keyword is read when the reply arrives, so even an older
                                // request filters with the latest text.
                                if (listTemp.get(i).getAreaName().contains(keyword.getText().toString())) {
                                    list.add(listTemp.get(i));
                                }
                            }
                            if (list == null || list.size() == 0) {
                                no_date.setVisibility(View.VISIBLE);
                                listview.setVisibility(View.GONE);
                            } else {
                                no_date.setVisibility(View.GONE);
                                listview.setVisibility(View.VISIBLE);
                            }
                            choosePostAdapter.notifyDataSetChanged();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Picks the no-network message when there is no connection and the general
                        // failure message otherwise.
                        if (!HouseService2.isNetworkConnected(ctx)) {
                            UIUtil.showToast(ctx, getString(R.string.no_network));
                        } else {
                            UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                        }
                    }
                });
    }
}
