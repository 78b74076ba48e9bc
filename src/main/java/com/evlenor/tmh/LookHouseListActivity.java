/*
 * Shows a paged list of ProjectWithCarList records with status filters and a phone-number search.
 * Every fetch goes through getSpecialCarRoom, and its response lands in getList. pageIndex and
 * isHandle carry paging and filter state between refresh, load-more and the Click buttons. Row
 * taps go to ItemClickListener, which reads ctx and list. The activity subscribes to EventBus in
 * onView and unsubscribes in onDestroyBody, which onDestroy reaches only through the
 * AopActivityEvent bookkeeping in onDestroyAdvice.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.StringUtil;
import com.android.util.TextChanger;
import com.android.view.PullListView;
import com.evlenor.adapter.LookHouseByCarAdapter;
import com.evlenor.model.ProjectWithCarList;
import com.evlenor.model.User;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityLookHouseListBinding;
import com.evlenor.tmh.net.service.Api;
import com.lidroid.xutils.ViewUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LookHouseListActivity extends BaseToolbarActivity {
    /**
     * One-based page number: refresh and every filter button reset it to 1, and load-more adds
     * one.
     */
    private int pageIndex = 1;
    /**
     * Sent as text. getList passes the literal 20 to setFootViewContent, so the two must change
     * together.
     */
    private String pageSize = "20";
    /**
     * Status filter of the last request: empty, or "1", "0" or "-1" from the Click buttons.
     * Load-more reuses it, while refresh sends empty and so clears it.
     */
    private String isHandle = "";

    Context ctx = this;
    List<ProjectWithCarList> list = new ArrayList<ProjectWithCarList>() ;
    /**
     * Replaced by each response page in getList. Both search handlers rebuild list from it, so a
     * search only sees the most recently loaded page.
     */
    private List<ProjectWithCarList> listTemp = new ArrayList<ProjectWithCarList>() ;
    private ArrayList<RadioButton> buildingListView = new ArrayList<>();   private LookHouseByCarAdapter adapter;
    private ActivityLookHouseListBinding binding;

    @Override
    protected void setContentView() {
        // The layout is set in onView through data binding; this hook only runs the xUtils
        // injection.
        ViewUtils.inject(this);
    }

    @Override
    protected void onView() {
        // Registered before the post below; this class's own String handler ignores that post.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_look_house_list);
        binding.setClick(new Click());
        binding.listview.setFootTextColor(getResources().getColor(R.color.gray2));
        EventBus.getDefault().post("CLOSE_APPLY_SUCCESS_ACTIVITY");
        adapter = new LookHouseByCarAdapter(ctx, list);
        binding.listview.setAdapter(adapter);
        getSpecialCarRoom(pageIndex, pageSize, "");
        binding.listview.setonRefreshListener(new PullListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getSpecialCarRoom(pageIndex, pageSize, "");
            }
        });
        binding.listview.setOnLoadMoreListener(new PullListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more keeps the last filter: after hasAudit and one load-more, it asks for
                // page 2 with "1".
                pageIndex++;
                getSpecialCarRoom(pageIndex, pageSize, isHandle);
            }
        });

        //查看详情
       binding.listview.setOnItemClickListener(new ItemClickListener(this));

        //输入框
        binding.keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Only the search action is handled. It refills list with the listTemp rows whose hand
            // phone contains the typed text, then hides the keyboard. Other actions return false
            // so the editor keeps its default handling.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean rs = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    list.clear();
                    //只能搜索电话
                    if (listTemp != null) {
                        for (int i = 0; i < listTemp.size(); i++) {
                            String tel = listTemp.get(i).getHandTel();
                            if(StringUtil.isNotNullOrEmpty(tel)){
                              if(tel.contains(binding.keyword.getText().toString()))
                                list.add(listTemp.get(i));
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    AppHelper.hideBoard(ctx);
                    return true;
                }
                return rs;
            }
        });

        binding.keyword.addTextChangedListener(new TextChanger() {
            @Override
            public void afterEditChanged(Editable s) {
                // Runs only once the box is empty. Since every string contains "", this restores
                // each listTemp row whose phone passes the non-empty check, and rows failing that
                // check stay out.
                if (!StringUtil.isNotNullOrEmpty(binding.keyword.getText().toString())) {
                    list.clear();
                    for (int i = 0; i < listTemp.size(); i++) {
                        String tel = listTemp.get(i).getHandTel();
                        if(StringUtil.isNotNullOrEmpty(tel)){
                            if(tel.contains(binding.keyword.getText().toString()))
                                list.add(listTemp.get(i));
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Each filter button restarts at page 1 with its own status value.
     */
    public class Click{
        public void back(View v) {
            back2();
        }

        public void all(View v) {
            pageIndex = 1;
            getSpecialCarRoom(pageIndex, pageSize, "");
        }

        public void hasAudit(View v) {
            pageIndex = 1;
            getSpecialCarRoom(pageIndex, pageSize, "1");
        }

        public void toAudit(View v) {
            pageIndex = 1;
            getSpecialCarRoom(pageIndex, pageSize, "0");
        }

        public void notAudit(View v) {
            pageIndex = 1;
            getSpecialCarRoom(pageIndex, pageSize, "-1");
        }
    }

    /**
     * Stores the filter first so load-more can reuse it. Company, user and admin flag come from
     * User.getUser(): with no user all three are sent empty, otherwise the flag is "1" or "0".
     */
    public void getSpecialCarRoom(int PageIndex,String PageSize, String IsHandle) {
        isHandle = IsHandle;
        request(getService(Api.class).getSpecialCarRoom(PageIndex + "", PageSize,"tmh", User.getUser()!=null? User.getUser().getCompanyID():"", User.getUser()!=null? User.getUser().getUserID():"", User.getUser()!=null? (User.getUser().isAdmin()?"1":"0"):"", IsHandle, "", ""),true, null, (list, o) -> getList(list, o));
    }
    /**
     * The parameter list shadows the field: list is the received page, and this.list holds the
     * rows the adapter shows.
     */
    public void getList(ArrayList<ProjectWithCarList> list, Object o) {
        listTemp = list;
        binding.listview.setFootViewContent((List) (this.list), (List) list, 20, "");
        // The empty view is chosen from this.list after setFootViewContent, so it reflects the
        // rows as that call leaves them.
        if (this.list == null || this.list.size() == 0) {
            binding.noDate.setVisibility(View.VISIBLE);
            binding.listview.setVisibility(View.GONE);
        } else {
            binding.noDate.setVisibility(View.GONE);
            binding.listview.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        back2();
    }

    public void back2() {
        EventBus.getDefault().post("TO_APPLY_LOOK_HOUSE_BY_CAR");
        finish();
    }


    public void onEventMainThread(String eventType) {
        switch (eventType) {
            case "CLOSE_ACTIVITY":
                finish();
                break;
        }
    }


    private static JoinPoint.StaticPart onDestroyStaticPart;
    static {
        initStaticParts();
    }

    private static void initStaticParts(){
        Factory factory = new Factory("LookHouseListActivity.java", LookHouseListActivity.class);
        onDestroyStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.evlenor.tmh.LookHouseListActivity", "", "", "", "void"), 133);

    }

    @Override
    protected void onDestroy(){
        // onDestroy does no work itself. It builds the join point and passes it, cast to
        // ProceedingJoinPoint, with the AopActivityEvent aspect to onDestroyAdvice.
        JoinPoint joinPoint = Factory.makeJP(onDestroyStaticPart,this, this);
        onDestroyAdvice(this, joinPoint, com.evlenor.aop.AopActivityEvent.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    private static final void onDestroyAdvice(LookHouseListActivity lookHouseListActivity, JoinPoint joinPoint, com.evlenor.aop.AopActivityEvent activityEvent, ProceedingJoinPoint proceedingJoinPoint){
        // Aspect bookkeeping runs before the body, and any Throwable from either is printed rather
        // than rethrown.
        try{
            // Drops entry 0 of the aspect's shared lasts collection, but only when it is not
            // empty.
            if(!com.evlenor.aop.AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts().isEmpty()){
                com.evlenor.aop.AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts().remove(0);
            }
            // Then removes this activity's hashCode from the aspect's parameters, a step skipped
            // when that is null.
            if((com.evlenor.aop.AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(activityEvent)) != null){
                (com.evlenor.aop.AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(activityEvent)).remove(Integer.valueOf(proceedingJoinPoint.getTarget().hashCode()));
            }
            onDestroyBody(lookHouseListActivity, proceedingJoinPoint);
        }catch(Throwable e){e.printStackTrace();}
    }

    private static final void onDestroyBody(LookHouseListActivity lookHouseListActivity,JoinPoint joinPoint){
        lookHouseListActivity.superOnDestroy();
        EventBus.getDefault().unregister(lookHouseListActivity);
    }

    /**
     * Static helpers cannot call super, so onDestroyBody reaches the superclass onDestroy through
     * this instance method.
     */
    private void superOnDestroy(){
        super.onDestroy();
    }
}
