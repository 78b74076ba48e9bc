/*
 * Shows a paged, pull-to-refresh list of intended areas fetched for the current user, and filters
 * it by a keyword. onView wires up the adapter, the paging listeners and the keyword listeners.
 * getProject requests a page, and getIntentArea rebuilds list from listTemp using the current
 * keyword. list is changed in place, so the adapter built in onView keeps the same object, and
 * ChooseAreaWithCarItemClickListener reads it to set intentArea. Button clicks pass through the
 * AopClickEvent aspect before onClickAroundBody runs.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.StringUtil;
import com.android.util.TextChanger;
import com.android.view.HEditText;
import com.android.view.PullListView;
import com.evlenor.adapter.ChooseAreaWithCarAdapter;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.model.Area;
import com.evlenor.model.User;
import com.evlenor.tmh.net.service.Api;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 选择意向
 */

@ContentView(R.layout.activity_arealist)
public class ChooseAreaWithCarActivity extends BaseActivityForWhite {
    /**
     * Describes the execution of onClick; it is built once in the static block and reused to make
     * a join point for each click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("ChooseAreaWithCarActivity.java", ChooseAreaWithCarActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.ChooseAreaWithCarActivity", "android.view.View", "view", "", "void"), 163);
    }

    /**
     * The activity itself, used as the context for the adapter and for hiding the keyboard.
     */
    private Context ctx = this;

    @ViewInject(R.id.list)
    private PullListView listview;
    @ViewInject(R.id.keyword)
    private HEditText keyword;
    @ViewInject(R.id.no_date)
    private LinearLayout no_date;

    /**
     * These are the rows currently shown, and the adapter and the item listener both hold this
     * same object, so it must be cleared and refilled in place and followed by
     * notifyDataSetChanged.
     */
    List<Area> list = new ArrayList<Area>();
    private List<Area> list2 = new ArrayList<Area>();
    private ChooseAreaWithCarAdapter chooseAreaAdapter;
    /**
     * Every keyword filter reads from this list, so the visible list is rebuilt from it and never
     * from a fetched page directly.
     */
    private List<Area> listTemp = new ArrayList<Area>();
    /**
     * A 1-based page number sent with each request; refresh resets it to 1, and load-more adds 1
     * before fetching.
     */
    private int pageIndex = 1;
    private final int pagesize = 20;
    private String isZs;
    Area intentArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onView() {
        listview.setFootTextColor(getResources().getColor(R.color.gray2));
        isZs = getIntent().getStringExtra("isZs");
        getProject();
        chooseAreaAdapter = new ChooseAreaWithCarAdapter(ctx, list);
        listview.setAdapter(chooseAreaAdapter);
        listview.setOnItemClickListener(new ChooseAreaWithCarItemClickListener(ChooseAreaWithCarActivity.this));
        listview.setonRefreshListener(new PullListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                pageIndex = 1;
                getProject();
            }
        });

        listview.setOnLoadMoreListener(new PullListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // The page number goes up before the fetch, so a second load-more asks for page 3
                // with 20 rows each, that is rows 41 to 60.
                pageIndex++;
                getProject();
            }
        });

        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key filters; returning false for other actions leaves them to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    list.clear();
                    if (listTemp != null) {
                        for (int i = 0; i < listTemp.size(); i++) {
                            String sName;
                            // The display name is showAreaName unless that is empty or reads
                            // "null" in any letter case, such as "NULL"; otherwise areaname is
                            // used. The && short-circuits, so toLowerCase runs only after the
                            // first check passes.
                            if (StringUtil.isNotNullOrEmpty(listTemp.get(i).getShowAreaName()) && !"null".equals(listTemp.get(i).getShowAreaName().toLowerCase())) {
                                sName = listTemp.get(i).getShowAreaName();
                            } else {
                                sName = listTemp.get(i).getAreaname();
                            }
                            // Matching is a case-sensitive substring test: with the keyword
                            // "Park", "North Park" is kept and "north park" is dropped, and areas
                            // whose chosen name is empty are always dropped.
                            if (StringUtil.isNotNullOrEmpty(sName) && sName.contains(keyword.getText().toString())) {
                                list.add(listTemp.get(i));
                            }
                        }
                    }
                    chooseAreaAdapter.notifyDataSetChanged();
                    AppHelper.hideBoard(ctx);//隐藏软件盘
                    // Returning true consumes the search action.
                    return true;
                }
                return false;
            }
        });
        keyword.addTextChangedListener(new TextChanger() {
            @Override
            public void afterEditChanged(Editable s) {
                // This acts only when the box becomes empty. Every nonempty name contains "", so
                // the list goes back to every named area in listTemp, while typing alone does not
                // filter until search is pressed.
                if (!StringUtil.isNotNullOrEmpty(keyword.getText().toString())) {
                    list.clear();
                    for (int i = 0; i < listTemp.size(); i++) {
                        String sName;
                        if (StringUtil.isNotNullOrEmpty(listTemp.get(i).getShowAreaName()) && !"null".equals(listTemp.get(i).getShowAreaName().toLowerCase())) {
                            sName = listTemp.get(i).getShowAreaName();
                        } else {
                            sName = listTemp.get(i).getAreaname();
                        }
                        if (StringUtil.isNotNullOrEmpty(sName) && sName.contains(keyword.getText().toString())) {
                            list.add(listTemp.get(i));
                        }
                    }
                    chooseAreaAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Holds the click body, which ChooseAreaWithCarClickClosure runs when the aspect proceeds; the
     * close button finishes the activity.
     */
    static final void onClickAroundBody(ChooseAreaWithCarActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.close:
                activity.finish();
                break;
            case R.id.ok:
                break;
        }
    }

    @OnClick({R.id.close, R.id.ok})
    @Override
    public void onClick(View v) {
        // The click aspect runs the click body through the closure
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        AopClickEvent aspect = AopClickEvent.aspectOf();
        // onClickAroundBody runs only if annotationClick invokes the closure, and the order this,
        // view, joinPoint must match the casts in the closure's run.
        Object[] closureArgs = {this, v, joinPoint};
        aspect.annotationClick(new ChooseAreaWithCarClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
    }

    @Override
    protected void onViewAfter() {
    }

    public void getProject() {

        // Sends the company and user IDs, or empty strings when no user is signed in, with the
        // page index and size as strings, and hands the result list and extra value to
        // getIntentArea.
        request(getService(Api.class).getSpecialCarIntentAreaList(
                User.getUser() != null ? User.getUser().getCompanyID() : "",
                User.getUser() != null ? User.getUser().getUserID() : "", "", pageIndex + "", pagesize + ""), true, null, (list, other) -> {
            getIntentArea(list, other);
        });
    }

    private void getIntentArea(ArrayList<Area> list, Object other) {
        // The parameter list hides the field of the same name, so the visible rows are reached as
        // this.list.
        if (list != null && list.size() > 0) {
            // The footer gets listTemp, the new page and the page size of 20; the filter below
            // then reads listTemp, not the page.
            listview.setFootViewContent((List) listTemp, (List) list, pagesize, "");
            // Re-applies the current keyword so a new page keeps the filter already typed, while
            // an empty keyword keeps every named area.
            if (listTemp != null && listTemp.size() > 0) {
                this.list.clear();
                for (int i = 0; i < listTemp.size(); i++) {
                    String sName;
                    if (StringUtil.isNotNullOrEmpty(listTemp.get(i).getShowAreaName()) && !"null".equals(listTemp.get(i).getShowAreaName().toLowerCase())) {
                        sName = listTemp.get(i).getShowAreaName();
                    } else {
                        sName = listTemp.get(i).getAreaname();
                    }
                    if (StringUtil.isNotNullOrEmpty(sName) && sName.contains(keyword.getText().toString())) {
                        this.list.add(listTemp.get(i));
                    }
                }
                chooseAreaAdapter.notifyDataSetChanged();
            }

        } else {
            // A null or empty first page hides the list and shows the empty view.
            if (pageIndex == 1) {
                // On later pages an empty result leaves the list as it is, so load-more simply
                // adds no rows.
                no_date.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
            }
        }
    }
}
