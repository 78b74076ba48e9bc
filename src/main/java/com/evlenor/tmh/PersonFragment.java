package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.UIUtil;
import com.evlenor.frame.BaseFragment3;
import com.evlenor.frame.HWebViewActivity;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.databinding.ActivityMeBinding;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.tmh.net.service.HomeApi;
import com.trello.rxlifecycle2.LifecycleTransformer;

import de.greenrobot.event.EventBus;

/**
 * 我的：个人信息和各管理入口，布局activity_me由ActivityMeBinding绑定，点击交给Click
 */
@SuppressLint("ValidFragment")
@Inflater(R.layout.activity_me)
public class PersonFragment extends BaseFragment3 implements HttpResult {
    Context ctx;
    private ActivityMeBinding binding;

    public PersonFragment(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    protected View loadContentView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_me, container, false);
        binding.setClick(new Click());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    // 显示当前用户
    private void showUser() {
        if (binding == null) {
            return;
        }
        User user = User.getUser();
        binding.setUser(user);
        binding.name.setText(user != null ? user.getName() : "");
        binding.tel.setText(user != null ? user.getHandTel() : "");
        binding.myCompany.setText(user != null ? user.getCompanyName() : "");
        // 我的消息的未读数
        if (user != null) {
            request(getService(HomeApi.class).getAppMsgNoReadCount(Url.getTypePath(), user.getUserID()), false, null, (s, tag) -> {
                int unRead = JSON.parseObject(s).getIntValue("UnReadCount");
                binding.unread.setVisibility(unRead > 0 ? View.VISIBLE : View.GONE);
                binding.unread.setText(unRead < 100 ? "" + unRead : "99+");
            });
        }
    }

    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        return null;
    }

    @Override
    public boolean isDestroyed() {
        return !isAdded();
    }

    private void go(Class<?> toClass) {
        startActivity(new Intent(ctx, toClass));
    }

    private void goWeb(String url) {
        Intent intent = new Intent(ctx, HWebViewActivity.class);
        intent.putExtra("URL", url);
        startActivity(intent);
    }

    public class Click {
        public void gotoMyInfo(View v) {
            go(MyInfoActivity.class);
        }

        // 经纪人管理
        public void BrokerMnagement(View v) {
            go(FxAccountManagerActivity.class);
        }

        // 报名加盟
        public void SigningUp(View v) {
            go(SigningUpActivity.class);
        }

        public void ProtocalSupplement(View v) {
            go(OnlineProtocolSupplementActivity.class);
        }

        // 收款信息管理
        public void CollectionManagement(View v) {
            go(CollectionManagementActivity.class);
        }

        public void CreditSystem(View v) {
            go(CreditSystemActivity.class);
        }

        // 离职管理
        public void LeavingManagement(View v) {
            go(OnLeavingListActivity.class);
        }

        // 所属公司：未入店（C）的用户同首页加入公司，已申请的看公司详情，否则去找公司
        public void MyStore(View v) {
            if ("C".equals(User.getUser().getRole()) && !"1".equals(User.getUser().getJoinStatus())) {
                go(FindCompanyActivity.class);
            } else {
                go(CompanyDetailActivity.class);
            }
        }

        public void MyWallet(View v) {
            go(MyWalletActivity.class);
        }

        public void MyMessage(View v) {
            go(MessageCenterActivityFx.class);
        }

        // 楼盘设置
        public void SetBuilding(View v) {
            go(IntentPromoteBuildingActivity.class);
        }

        // 新手引导
        public void newGuid(View v) {
            go(GuidePageActivity.class);
        }

        // 分销指引
        public void DistributionGuid(View v) {
            WebViewConfig config = WebViewConfig.getConfig();
            goWeb(config != null ? config.getFaqUrl() : "");
        }

        // 智能客服
        public void IntelligentCustomerServ(View v) {
            WebViewConfig config = WebViewConfig.getConfig();
            goWeb(config != null ? config.getTMHAIServiceUrl() : "");
        }

        // 切换语言
        public void setLanguage(View v) {
            UIUtil.showChoiceDialog(ctx, new String[]{getString(R.string.chinese), getString(R.string.english)}, new OnDialogListener() {
                @Override
                public void onSelect(int position) {
                    String language = position == 0 ? "zh" : "en";
                    // 选中当前语言时不变
                    if (UtilTools.isZh(ctx) == (position == 0)) {
                        return;
                    }
                    SharedPreferenceUtils.setPrefString(ctx, "language", language);
                    UtilTools.changeAppLanguage(MyApplication.ctx);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post("EVENT_REFRESH_LANGUAGE");
                            UtilTools.selectLanguage(ctx, language);
                        }
                    }, 500);
                }
            });
        }

        public void SystemSetting(View v) {
            go(SystemSettingActivity.class);
        }
    }
}
