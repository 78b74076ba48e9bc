/*
 * Shows one listing's detail page in a web view, with a list of the customers bound to it and
 * actions to share the listing or add customers. When the page opens, it reads the listing's
 * fields from the launching Intent, fetches a share link if the user is logged in, loads the
 * customer list into an adapter and loads the page URL. The fetched share URL is kept in a field
 * that the share dialog's chat, moments and copy-link actions read later. Adding customers opens
 * another screen for a result, and a good result reloads the list. The list's height is set by
 * hand so the section can be collapsed or expanded.
 */
package com.evlenor.tmh;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.android.util.LogUtil;
import com.android.util.OnDialogListener;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.adapter.DetailClientAdapter;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.House;
import com.evlenor.model.IntentClient;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.PermissionUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityDetailClientInfoBinding;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.view.BuildingInfoShareDialog;
import com.evlenor.view.HWebView;
import com.evlenor.view.PostDialog;
import com.evlenor.view.ViewToImageUtils;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers with EventBus in onView and unregisters in onDestroy, so a posted "CLOSE_ACTIVITY"
 * string closes it while it is alive.
 */
public class DetailClientInfoActivity extends BaseToolbarActivity {
    private Context ctx = this;
    /**
     * Filled only by the getShareLink response, so it stays null until that request returns or
     * when the user is not logged in.
     */
    private String ShareUrl;
    /**
     * All but url and the price fields arrive as Intent extras in onView and are passed on to the
     * share link request, share dialogs and the add-client screen.
     */
    private String url, recordId,roomId,icon,areaId,areaName,city,averagePrice,totalPrice;
    /**
     * Held as a field so the long-press save callback can dismiss the poster dialog that opened
     * it.
     */
    private PostDialog grennHookDialog;
    private List<IntentClient> listTemp;
    /**
     * Always starts with a header row built in getDate, followed by the fetched customers; the
     * adapter holds this same instance, so clearing and refilling it and then notifying updates
     * the view.
     */
    private List<IntentClient> list = new ArrayList<>(); //客户（绑或绑定）列表
    /**
     * Rebuilt from scratch on every confirm tap, together with StrId and selectNumber.
     */
    private List<IntentClient> selectedList = new ArrayList<>(); //已选中的绑定拉取客
    private House house;
    private String StrId = "";
    private DetailClientAdapter bindAdapter;
    private ActivityDetailClientInfoBinding binding;
    private int selectNumber = 0;
    private int pageIndex = 1;
    private final int pagesize = 10;

    @Override
    protected void setContentView() {
        // Only injects views here; the layout itself is set through data binding in onView.
        ViewUtils.inject(this);
    }

    @Override
    protected boolean isInsertToolBar() {
        return false;
    }

    @Override
    protected void onView() {
        // Must be paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // User判空
        if ( User.getUser() == null || !"10000000000".equals(User.getUser().getHandTel())) {
            getWindow().setFlags( WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Extras are read before getShareLink because that request sends areaId and roomId.
        house = (House) getIntent().getSerializableExtra("House");
        areaId = getIntent().getStringExtra("areaId");
        recordId = getIntent().getStringExtra("RecordId");
        url = getIntent().getStringExtra("url");
        roomId = getIntent().getStringExtra("roomId");
        icon = getIntent().getStringExtra("icon");
        areaName = getIntent().getStringExtra("areaName");
        city = getIntent().getStringExtra("city");
        averagePrice = getIntent().getStringExtra("averagePrice");
        totalPrice = getIntent().getStringExtra("totalPrice");

        if (User.isLogin()) {
            getShareLink();  // 分享链接
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_client_info);
        // Colors the status bar area with full alpha (255) over the bound root view.
        TopBarUtil.setBlueGradientForWindow(this, 255, binding.root) ; // 状态栏渐变设置

        binding.setClick(new Click());
        binding.vTitle.setText(getString(R.string.bind_client));
        binding.list.setFootTextColor(getResources().getColor(R.color.gray2));

        // 绑定客户
        getCustomerList();
        bindAdapter = new DetailClientAdapter(ctx, list);
        binding.list.setAdapter(bindAdapter);


        LogUtil.i(url);
        // Without a URL there is nothing to show, so a toast is shown and the screen closes: a
        // no-network message if offline, otherwise a general failure.
        if (StringUtil.isNotNullOrEmpty(url)) {

            binding.webview.setSessionString(url);

            binding.webview.loadUrl(url);
            // App cache and database storage are switched off for this web view after the load
            // starts.
            binding.webview.getSettings().setAppCacheEnabled(false);
            binding.webview.getSettings().setDatabaseEnabled(false);

            // All callbacks are left empty, and the file chooser returns false, so the web view's
            // own defaults apply.
            binding.webview.setOnHWebviewListerner(new HWebView.OnHWebviewListener() {

                @Override
                public void onProgressChanged(WebView view, int progress) {
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                }

                @Override
                public void shouldOverrideUrlLoading(WebView view, String url) {
                }

                @Override
                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String captrue) {
                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    return false;
                }
            });
        } else {
            if (!HouseService2.isNetworkConnected(ctx)) {
                UIUtil.showToast(ctx, ctx.getString(R.string.no_network));
            } else {
                UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
            }
            finish();
        }

    }

    // 分享链接
    public void getShareLink() {
        // Sends the user's ID, company ID and phone, with empty strings when there is no user; the
        // response string is turned into a JSONObject, and ShareUrl is read with optString, which
        // gives an empty string when the key is missing.
        request(getService(Api.class).getShareLink("WDTM", areaId, roomId, User.getUser()!=null?User.getUser().getUserID():"", User.getUser()!=null?User.getUser().getCompanyID():"", User.getUser()!=null?User.getUser().getHandTel():"", "1"), true, null, (s, o) -> {
            if (StringUtil.isNotNullOrEmpty(s)) {
                try {
                    JSONObject object = JSONObjectInjector.JSONObjectInjector(s, "com/evlenor/tmh/DetailClientInfoActivity", "lambda$getShareLink$0");
                    ShareUrl = object.optString("ShareUrl");

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        });
    }


    /**
     * Methods are wired from the layout through binding.setClick, one per clickable view.
     */
    public class Click {
        // 关闭
        public void vBack(View view) {
            DetailClientInfoActivity.this.finish();
        }

        // 分享
        @SuppressLint("StringFormatInvalid")
        public void vShare(View v_) {
            // checkLogin decides whether to continue; when the user is not logged in, no share
            // dialog opens.
            if (!User.checkLogin(ctx)) {
                return;
            }
            BuildingInfoShareDialog buildingInfoShareDialog = new BuildingInfoShareDialog(ctx, new BuildingInfoShareDialog.DiaClickListener() {
                @Override
                public void wechatClick() {
                    // READ_PHONE_STATE must be granted before sharing; on grant the share is first
                    // reported through shareClickEvent, then ShareUrl is sent with the listing
                    // name as the title.
                    PermissionUtil.getInstance().checkAndRequestPermissions((Activity) ctx,new String[]{Manifest.permission.READ_PHONE_STATE},new PermissionUtil.PermissionListener(){
                        @Override
                        public void onPermissionGranted() {
                            shareClickEvent();
                            WeiXinService.shareURLToWX((Activity)ctx, MyApplication.api,ShareUrl ,   ctx.getString(R.string.introduce_to_you) + "“" + areaName + "”", ctx.getString(R.string.country_garden_give_you_a_five_star_home), icon, false, 0);
                        }

                        @Override
                        public void onPermissionDenied() {
                        }
                    },String.format(ctx.getString(R.string.please_allow_read_phone_state_permission),ctx.getString(R.string.app_name)),ctx.getString(R.string.ok4),ctx.getString(R.string.no),String.format(ctx.getString(R.string.request_read_phone_state_permission),ctx.getString(R.string.app_name))
                            ,ctx.getString(R.string.ok3),ctx.getString(R.string.no));
                }

                @Override
                public void circleOfFriendsClick() {
                    // Same as the chat share, except the installed app version is checked first
                    // and true is passed in place of false.
                    PermissionUtil.getInstance().checkAndRequestPermissions((Activity) ctx,new String[]{Manifest.permission.READ_PHONE_STATE},new PermissionUtil.PermissionListener(){
                        @Override
                        public void onPermissionGranted() {
                            if (WeiXinService.checkWXVersion(ctx, MyApplication.api)) {
                                shareClickEvent();
                                WeiXinService.shareURLToWX((Activity)ctx, MyApplication.api, ShareUrl ,    ctx.getString(R.string.introduce_to_you) + "“" + areaName + "”", ctx.getString(R.string.country_garden_give_you_a_five_star_home), icon, true, 0);
                            }
                        }

                        @Override
                        public void onPermissionDenied() {
                        }
                    },String.format(ctx.getString(R.string.please_allow_read_phone_state_permission),ctx.getString(R.string.app_name)),ctx.getString(R.string.ok4),ctx.getString(R.string.no),String.format(ctx.getString(R.string.request_read_phone_state_permission),ctx.getString(R.string.app_name))
                            ,ctx.getString(R.string.ok3),ctx.getString(R.string.no));
                }

                @Override
                public void pictureClick() {
                    // Builds a poster from the listing fields and the user's name and phone; a
                    // long press offers a single "save" choice, so onSelect ignores the position,
                    // renders the poster image and closes the dialog.
                    grennHookDialog = new PostDialog(ctx, areaName, city, totalPrice, averagePrice, icon, User.getUser()!=null?User.getUser().getName():"", User.getUser()!=null?User.getUser().getHandTel():"", new PostDialog.DiaClickListener() {

                        @Override
                        public void longClick() {
                            UIUtil.showChoiceDialog(ctx, new String[]{getResources().getString(R.string.save)}, new OnDialogListener() {
                                @Override
                                public void onSelect(int position) {
                                    super.onSelect(position);
                                    ViewToImageUtils.getInstance().viewToImage((Activity)ctx,ctx, areaName, city, totalPrice, averagePrice, icon, User.getUser()!=null?User.getUser().getName():"", User.getUser()!=null?User.getUser().getHandTel():"");
                                    grennHookDialog.dismiss();
                                }
                            });
                        }

                        @Override
                        public void shortClick() {
                        }
                    });

                    grennHookDialog.show();
                }

                @Override
                public void linkClick() {
                    // Uses the legacy android.text ClipboardManager; ShareUrl is copied as it
                    // stands, even if the link request has not returned.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(ShareUrl);
                    UIUtil.showToast(ctx,getResources().getString(R.string.copy_success));
                }
            });

            Window window = buildingInfoShareDialog.getWindow();
            buildingInfoShareDialog.setAreId(areaId,1);
            // A negative right padding lets the dialog's decor view reach slightly past the
            // window's right edge.
            window.getDecorView().setPadding(0, 0, -3, 0);
            buildingInfoShareDialog.show();

        }

        // 添加客户
        public void vAdd(View view) {
            Intent intent = new Intent(ctx, AddBindClientsActivity.class);
            intent.putExtra("RecordId", recordId);
            intent.putExtra("areaId", areaId);
            // Request code 0 is matched in onActivityResult, which reloads the customer list when
            // the result code is 1.
            startActivityForResult(intent, 0);

        }

        // 查看更多
        public void more(View view) {
            // A tag of "0" means collapsed, so the list expands to full height and the tag becomes
            // "1"; any other tag, including none on the first tap, takes the collapsing branch.
            if ("0".equals(binding.more.getTag())) {
                //关闭
                setListViewHeight(binding.list, 1);
                bindAdapter.notifyDataSetChanged();
                binding.more.setTag("1");
                Drawable drawable = getResources().getDrawable(R.drawable.arrow_up3);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.more.setCompoundDrawables(null, null, drawable, null);
                binding.more.setText(getString(R.string.close));
            } else {
                // 打开
                setListViewHeight(binding.list, 0);
                bindAdapter.notifyDataSetChanged();
                binding.more.setTag("0");
                Drawable drawable = getResources().getDrawable(R.drawable.arrow_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.more.setCompoundDrawables(null, null, drawable, null);
                binding.more.setText(getString(R.string.open));
            }
        }

        // 确认
        public void ok(View view) {
            // Clears the earlier selection state so that repeated taps do not add up ids or
            // counts.
            StrId = "";
            selectNumber = 0;
            selectedList.clear();
            String names = "";
            for (int i = 0; i < list.size(); i++) {
                // Only entries whose isBind is the string "true" count as selected.
                if ("true".equals(list.get(i).getIsBind())) {
                    selectedList.add(list.get(i));
                    StrId += list.get(i).getUserId() + ",";
                    names += list.get(i).getName() + ",";
                    selectNumber++;
                }
            }
            if (selectNumber == 0) {
                UIUtil.showToast(ctx, getString(R.string.choose_agent));
            } else {
                // The trailing comma is cut only from names: selecting Ann and Bo gives "Ann,Bo,"
                // and then "Ann,Bo", while StrId keeps its trailing comma.
                UIUtil.showAskDialog(ctx, String.format(getString(R.string.if_on_leaving_list), names.substring(0,names.length() - 1)), new OnDialogListener() {
                    @Override
                    public void onConfirmClick(){
                        super.onConfirmClick();
                        UIUtil.showAskDialog(ctx, getString(R.string.goto_leaving_list_tips), new OnDialogListener() {
                            @Override
                            public void onConfirmClick(){
                                super.onConfirmClick();

                            }
                        });
                    }
                });
            }

        }
    }

    //上报分享事件
    public void shareClickEvent() {
        // The response is ignored; this request only records the share event for the user's
        // company and ID.
        request(getService(Api.class).addCreditEventRecord("3", User.getUser()!=null?User.getUser().getCompanyID():"", User.getUser()!=null?User.getUser().getUserID():"", "1", false), true, null, (s, o) -> {
        });
    }

    //获取客户列表
    private void getCustomerList() {
        // With no user, an empty user ID is sent along with recordId.
        request(getService(Api.class).getBindZsRoomCustomers(User.getUser()!=null?User.getUser().getUserID():"", recordId), true, null, (list_, o) -> {
            LogUtils.i("zzzzzzzzzzgetBldNameByAreaId");
            getDate(list_, o);
        });
    }

    /**
     * Rebuilds list as a header row, whose name, ID and phone fields hold column labels, followed
     * by the fetched customers.
     */
    public void getDate(List<IntentClient> lists, Object o) {
        this.list.clear();
        IntentClient listitle = new IntentClient();
        listitle.setName(getString(R.string.name));
        listitle.setCstUserId(getString(R.string.id_card2));
        listitle.setHandTel(getString(R.string.phone_number3));
        this.list.add(listitle);
        // A null response adds only the header row, so the adapter never sees a null list.
        if (lists != null) {
            this.list.addAll(lists);
        }
        bindAdapter.notifyDataSetChanged();

        // With no customers the empty view is shown and the list and expand toggle are hidden;
        // otherwise the list's refresh and load-more states are ended.
        if (lists == null || lists.size() == 0) {
            binding.noDate.setVisibility(View.VISIBLE);
            binding.list.setVisibility(View.GONE);
            binding.list.setVisibility(View.GONE);
            binding.more.setVisibility(View.GONE);
        } else {
            binding.noDate.setVisibility(View.GONE);
            binding.list.setVisibility(View.VISIBLE);
            binding.list.setVisibility(View.VISIBLE);
            binding.more.setVisibility(View.VISIBLE);
            binding.list.onRefreshComplete();
            binding.list.onLoadMoreComplete();
        }
    }

    /**
     * Reset to 0 at the start of every setListViewHeight call, so it holds only the latest
     * measured sum.
     */
    int totalHeight = 0;

    // 动态设置ListView的高度（显示和隐藏）
    public void setListViewHeight(ListView listView, int position) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        totalHeight = 0;
        // listAdapter.getCount()返回数据项的数目
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // 统计所有子项的总高度
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (position == 0) {
            params.height = UtilTools.dip2px(40 * 2 + 26);
        } else {
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1)) + UtilTools.dip2px(40+20);
        }
//setListViewHeight方法在为ListView设置完成Adapter后调用
        listView.setLayoutParams(params);
    }


    /**
     * Following EventBus's naming rule, this runs on the main thread for each posted String; only
     * "CLOSE_ACTIVITY" has an effect.
     */
    public void onEventMainThread(String s) {
        switch (s) {
            case "CLOSE_ACTIVITY":
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the add-client request (code 0) with result 1 triggers a reload; other results
        // leave the list as it is.
        if (resultCode == 1 && requestCode == 0) {
            getCustomerList();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that the finished activity no longer receives events.
        EventBus.getDefault().unregister(this);
    }

}
