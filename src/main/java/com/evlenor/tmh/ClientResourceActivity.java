/*
 * Runs a screen with two tabs over one pull-to-refresh list: a customer list and a
 * customer-dynamics list, each paged 20 at a time and filtered by the keyword box. FLAG records
 * the active tab, and it decides which request a refresh, load-more or search sends and which
 * empty view a reply may show. Both tabs share pageIndex, which is recomputed from the loaded list
 * size on each tab switch. The screen also loads up to three visitor avatars and a visitor count,
 * and it finishes when a "CLOSE_ACTIVITY" string arrives over EventBus while started.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.TextChanger;
import com.android.util.UIUtil;
import com.android.view.PullListView;
import com.evlenor.adapter.ClientDynamicAdapter;
import com.evlenor.adapter.ClientResourceAdapter;
import com.evlenor.model.ClientDynamic;
import com.evlenor.model.ClientResource;
import com.evlenor.model.UnRemindVisitor;
import com.evlenor.model.User;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.evlenor.tmh.databinding.ActivityClientResourceBinding;
import com.evlenor.tmh.net.service.Api;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import wg.lcy.http.APIException;

public class ClientResourceActivity extends BaseToolbarActivity {
    private ActivityClientResourceBinding binding;
    /**
     * Backing list handed to adapterResource at creation; the dynamics tab has its own list in
     * listDynamic below.
     */
    private List<ClientResource> listResource = new ArrayList<>();
    private List<ClientDynamic> listDynamic = new ArrayList<>();
    private ClientResourceAdapter adapterResource;
    private ClientDynamicAdapter adapterDynamic;
    private Context ctx = this;
    /**
     * Active tab: 0 is the customer list and 1 is the dynamics list, set only by the Click tab
     * handlers.
     */
    private int FLAG = 0;
    /**
     * Shared by both tabs. It is reset to 1 on refresh, search and clearing the keyword, set from
     * the shown list's size on a tab switch, and grows by one on each load-more.
     */
    private int pageIndex = 1;
    /**
     * Non-empty avatar URLs from the last unreminded-visitor reply, in reply order.
     */
    ArrayList<String> headList = new ArrayList<>();
    /**
     * The three avatar slots, filled in onView in the order iv1, iv2, iv3, so that headList index
     * i lands in slot i.
     */
    ArrayList<ImageView> ivList = new ArrayList<>();

    @Override
    protected boolean isInsertToolBar() {
        return false;
    }

    /**
     * The content view is set later in onView through data binding; this step only runs the xUtils
     * injection.
     */
    @Override
    protected void setContentView() {
        ViewUtils.inject(this);
    }

    @Override
    protected void onView() {
        // Inflates the layout and keeps the generated binding that every later view access goes
        // through.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_client_resource);
        // FLAG_SECURE is applied unless a user is logged in whose hand phone equals this fixed
        // number.
        if (!(User.getUser() != null && "13800000000".equals(User.getUser().getHandTel()))) {
            // 防截屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        binding.vTitle.setText(getResources().getString(R.string.client_managment));
        // Data binding routes the layout's click attributes to the methods of Click.
        binding.setClick(new Click());
        adapterResource = new ClientResourceAdapter(ctx, listResource);
        adapterDynamic = new ClientDynamicAdapter(ctx, listDynamic);
        // The customer adapter is attached first, matching the initial FLAG of 0 and setImage(0)
        // below.
        binding.listview.setAdapter(adapterResource);
        LogUtils.i("zzzzzzzClientResourceActivity=" + getContext());
        ivList.clear();
        ivList.add(binding.iv1);
        ivList.add(binding.iv2);
        ivList.add(binding.iv3);
        //获取头像
        getUnRemindVisitorList(1, false);
        //未提醒来客数量
        getUnRemindVisitorCount();
        // Both tabs get their first page at start-up, so switching to the dynamics tab can show
        // data without a new request.
        getCustomersList(pageIndex);
        getAgentCustomersTrendsList(pageIndex);
        setImage(0);
        binding.listview.setonRefreshListener(new PullListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                if (FLAG == 0) {
                    getCustomersList(pageIndex);
                } else {
                    getAgentCustomersTrendsList(pageIndex);
                }
            }
        });
        binding.listview.setOnLoadMoreListener(new PullListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex = pageIndex + 1;
                if (FLAG == 0) {
                    getCustomersList(pageIndex);
                } else {
                    getAgentCustomersTrendsList(pageIndex);
                }
            }
        });
        binding.keyword.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Starting and at once completing the refresh resets the list header before the
                // page-1 reload below.
                binding.listview.onRefreshStart();
                binding.listview.onRefreshComplete();
                pageIndex = 1;
                if (FLAG == 0) {
                    getCustomersList(pageIndex);
                } else {
                    getAgentCustomersTrendsList(pageIndex);
                }
                AppHelper.hideBoard(ctx);
                return true;
            }
            return false;
        });
        binding.keyword.addTextChangedListener(new TextChanger() {
            @Override
            public void afterEditChanged(Editable editable) {
                if (!StringUtil.isNotNullOrEmpty(binding.keyword.getText().toString())) {
                    binding.listview.onRefreshStart();
                    binding.listview.onRefreshComplete();
                    pageIndex = 1;
                    if (FLAG == 0) {
                        getCustomersList(pageIndex);
                    } else {
                        getAgentCustomersTrendsList(pageIndex);
                    }
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so CLOSE_ACTIVITY events reach the
        // screen only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (FLAG == 0) {
            BuriedPointConstance.buriedEvent(this, "P00214", getResources().getString(R.string.khzy_page), "E00023", false,
                    getClass().getName(), "", "", "", "", "");
        } else if (FLAG == 1) {
            BuriedPointConstance.buriedEvent(this, "P00215", getResources().getString(R.string.fktx_page), "E00024", false,
                    getClass().getName(), "", "", "", "", "");
        }
    }


    /**
     * 获取未提醒来客列表
     *
     * @param page
     * @param showDialog
     */
    public void getUnRemindVisitorList(int page, boolean showDialog) {
        final User user = User.getUser();
        String appid = "";
        if ("1".equals(SharedPreferenceUtils.getPrefString(this, "isFx"))) {
            appid = "tmh";
        } else {
            appid = "WDTM";
        }
        request(getService(Api.class).getUnRemindVisitorList(
                appid, user.getUserID(), user.getCompanyID(), page, "10"),
                showDialog, null,
                (list, o) -> {
                    setHeadImg(list);
                });
    }

    /**
     * Shows at most the first three non-empty avatar URLs. For example, 5 visitors with one blank
     * URL give 4 URLs, and only 3 get loaded. A null or empty reply, or one where every URL is
     * blank, leaves the slots unchanged.
     */
    public void setHeadImg(ArrayList<UnRemindVisitor> list) {
        headList.clear();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (StringUtil.isNotNullOrEmpty(list.get(i).getHeadImgUrl())) {
                    headList.add(list.get(i).getHeadImgUrl());
                }
            }
            for (int i = 0; i < (headList.size() > 3?3:headList.size()); i++) {
                // iv4 becomes visible only once at least one avatar is shown.
                binding.iv4.setVisibility(View.VISIBLE);
                ivList.get(i).setVisibility(View.VISIBLE);
                Glide.with(ClientResourceActivity.this).load(headList.get(i)).into(ivList.get(i));

            }
        }
    }

    /**
     * 未提醒来客数量
     */
    public void getUnRemindVisitorCount() {
        String appid = "";
        if ("1".equals(SharedPreferenceUtils.getPrefString(this, "isFx"))) {
            appid = "tmh";
        } else {
            appid = "WDTM";
        }
        request(getService(Api.class).getUnRemindVisitorCount(
                appid , User.getUser().getUserID(), User.getUser().getCompanyID()), true,
                null,
                (json, o) -> {
                    String count = "";
                    try {
                        JSONObject j = new JSONObject(json);
                        count = j.optString("NewVisitor");
                        binding.cumulativeVisiter.setText(String.format(getResources().getString(R.string.cumulative_visitor), count));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void apiError(APIException e, Object requestTag) {
        String msg = e.getErr();
        binding.listview.onRefreshComplete();
        binding.listview.onLoadMoreComplete();
        if ((FLAG == 0 ? listResource : listDynamic).isEmpty()) {
            binding.noDate.setVisibility(View.VISIBLE);
            binding.listview.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(msg)) {
            UIUtil.showToast(getContext(), msg);
        }
    }

    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        return null;
    }

    public class Click {
        public void clientManager(View v) {
            binding.addCst.setVisibility(View.VISIBLE);
            setImage(0);
            FLAG = 0;
            // Rebuilds the shared page index from the rows already loaded by rounding up to whole
            // pages of 20: 45 rows give (45+19)/20 = 3, and 0 rows give 0, which is raised to 1.
            pageIndex = Math.max(1, (listResource.size() + 19) / 20);
            binding.noDate.setVisibility(listResource.isEmpty() ? View.VISIBLE : View.GONE);
            binding.listview.setVisibility(listResource.isEmpty() ? View.GONE : View.VISIBLE);
            // The underline follows the tab that was tapped; the add-customer control exists only
            // on this tab.
            move(binding.clientManagment);
            binding.listview.setAdapter(adapterResource);
            adapterResource.notifyDataSetChanged();

        }

        public void clientDynamic(View v) {
            binding.addCst.setVisibility(View.GONE);
            setImage(1);
            FLAG = 1;
            // Uses the same rounding as the customer tab but applies it to the dynamics rows.
            pageIndex = Math.max(1, (listDynamic.size() + 19) / 20);
            binding.noDate.setVisibility(listDynamic.isEmpty() ? View.VISIBLE : View.GONE);
            binding.listview.setVisibility(listDynamic.isEmpty() ? View.GONE : View.VISIBLE);
            move(binding.clientDynamic);
            binding.listview.setAdapter(adapterDynamic);
            adapterDynamic.notifyDataSetChanged();
        }

        public void vBack(View v) {
            ClientResourceActivity.this.finish();
        }

        public void addCst(View v) {
            // Starts the async add flow from ClientPoolActivity with a continuation that returns
            // null.
            ClientPoolActivity.Companion.startAddAsync(ctx).then(b -> null).exec();
        }

        public void visitorClick() {
            Intent mIntent = new Intent(ctx, VisitorRemActivity.class);
            startActivity(mIntent);

        }
    }

    /**
     * 获取客户中心
     *
     * @param page
     */
    public void getCustomersList(int page) {
        String appid = "";
        if ("1".equals(SharedPreferenceUtils.getPrefString(this, "isFx"))) {
            appid = "tmh";
        } else {
            appid = "WDTM";
        }
        request(getService(Api.class).getCustomersList(
                appid, User.getUser().getUserID(), !User.getUser().isAdmin() ? "0" : "1",
                binding.keyword.getText().toString(), String.valueOf(page), "20"),
                true, null,
                (list, o) -> {
                    getClientResourceList(list, o);
                });
    }

    /**
     * 客户动态
     *
     * @param pageIndex
     */
    public void getAgentCustomersTrendsList(int pageIndex) {
        String appid = "";
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            appid = "tmh";
        } else {
            appid = "WDTM";
        }
        request(getService(Api.class).getAgentCustomersTrendsList(
                appid, User.getUser() != null ? User.getUser().getUserID() : "",
                User.getUser() != null ? User.getUser().getCompanyID() : "", binding.keyword.getText().toString(), String.valueOf(pageIndex), "20"),
                true, null,
                (list, o) -> {
                    getClientDynamicList(list, o);
                });
    }

    /**
     * 客户中心
     *
     * @param list
     * @param requestTag
     */
    public void getClientResourceList(ArrayList<ClientResource> list, Object requestTag) {
        // Passes the shown list, the received page and the page size 20 to the list view before
        // the adapter is notified.
        binding.listview.setFootViewContent(listResource, list, 20, "");
        // A non-empty page always reveals the list and hides the empty view, whichever tab is
        // active.
        if (list != null && list.size() != 0) {
            adapterResource.notifyDataSetChanged();
            binding.listview.onRefreshComplete();
            binding.listview.onLoadMoreComplete();
            binding.noDate.setVisibility(View.GONE);
            binding.listview.setVisibility(View.VISIBLE);
        } else {
            // An empty or null first page on the active tab shows the empty view and hides the list.
            binding.listview.onRefreshComplete();
            binding.listview.onLoadMoreComplete();
            if (FLAG == 0 && pageIndex == 1) {
                binding.noDate.setVisibility(View.VISIBLE);
                binding.listview.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 客户动态
     *
     * @param list
     * @param requestTag
     */
    public void getClientDynamicList(ArrayList<ClientDynamic> list, Object requestTag) {
        binding.listview.setFootViewContent(listDynamic, list, 20, "");
        if (list != null && list.size() != 0) {
            adapterDynamic.notifyDataSetChanged();
            binding.listview.onRefreshComplete();
            binding.listview.onLoadMoreComplete();
            binding.noDate.setVisibility(View.GONE);
            binding.listview.setVisibility(View.VISIBLE);
        } else {
            binding.listview.onRefreshComplete();
            binding.listview.onLoadMoreComplete();
            if (FLAG == 1 && pageIndex == 1) {
                binding.noDate.setVisibility(View.VISIBLE);
                binding.listview.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Colours the active tab red and the other gray; any flag other than 0 or 1 leaves both
     * colours unchanged.
     */
    public void setImage(int flag) {
        switch (flag) {
            case 0:
                binding.clientManagment.setTextColor(getResources().getColor(R.color.sc_red));
                binding.clientDynamic.setTextColor(getResources().getColor(R.color.gray11));
                break;
            case 1:
                binding.clientManagment.setTextColor(getResources().getColor(R.color.gray11));
                binding.clientDynamic.setTextColor(getResources().getColor(R.color.sc_red));
                break;
        }

    }

    /**
     * Constrains the bottom line's left and right edges to the given tab's edges, which centres it
     * under that tab.
     */
    public void move(TextView tv) {
        ConstraintLayout.LayoutParams cl = (ConstraintLayout.LayoutParams) binding.bottomLine.getLayoutParams();
        cl.leftToLeft = tv.getId();
        cl.rightToRight = tv.getId();
        binding.bottomLine.setLayoutParams(cl);
    }

    /**
     * EventBus delivers this on the main thread. Only "CLOSE_ACTIVITY" has an effect, and any
     * other string is ignored.
     */
    public void onEventMainThread(String event) {
        switch (event) {
            case "CLOSE_ACTIVITY":
                finish();
                break;
        }
    }
}
