package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.evlenor.frame.BaseFragment3;
import com.evlenor.frame.HWebViewActivity;
import com.evlenor.frame.HWebViewActivityForXSKJ;
import com.evlenor.frame.HWebViewActivityForYGGY;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.ExModule;
import com.evlenor.model.SlideList;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.utils.SystemUtils;
import java.util.List;

@Inflater(R.layout.activity_main)
@SuppressLint("ValidFragment")
public class HomeFragment extends BaseFragment3 implements HttpResult {
    private List<SlideList> list;
    /**
     * Base address for the xskj module. Click handlers read it when clicked and append the user
     * and company ids to it.
     */
    private String xskj;
    private WebViewConfig config;
    /**
     * Must be set before addExObj runs. It supplies every icon label, and most handlers start
     * their activities from it.
     */
    Context ctx;
    private StateListDrawable drawable;
    Intent intent;

    /**
     * 添加扩展模块
     */
    public void addExObj(List<ExModule> list, List<ExModuleIcon> list_all, final String sunAgent) {
        // Branch order decides which fixed icons appear, and at most one branch runs. Guests take
        // this first branch. Every later branch calls User.getUser() without a null check, so it
        // relies on a logged-in state always having a user. The else-if conditions use the
        // non-short-circuit &, so each getter and the "isFx" preference read runs even when an
        // earlier operand is already false.
        if (!User.isLogin()) {
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.intelligent_customer_service),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.znkf_xinchun : R.drawable.znkf) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    WebViewConfig config = WebViewConfig.getConfig();
                    intent = new Intent(ctx, HWebViewActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets ctx start the activity even when ctx is not an
                    // Activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // When WebViewConfig.getConfig() returns null, an empty string is passed
                    // instead, so the "URL" extra is always present.
                    intent.putExtra("URL",config!=null?config.getTMHAIServiceUrl():"");
                    ctx.startActivity(intent);
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.attention_project),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.gzlp_xinchun : R.drawable.gzlp) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);

                    // Guests still see this icon. The handler does nothing unless User.checkLogin
                    // returns true at click time.
                    if (User.checkLogin(MyApplication.ctx)) {
                        BuildingListActivity.lauchBLActivity(ctx, 3);
                    }

                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.xskj),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.xskj_xinchun : R.drawable.xskj) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if (User.checkLogin(MyApplication.ctx)) {
                        // This local intent hides the intent field. The xskj handlers therefore
                        // leave the shared field untouched, while the other handlers overwrite it
                        // on every click.
                        Intent intent = new Intent(ctx, HWebViewActivityForXSKJ.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (User.getUser() != null) {
                            // xskj is joined with "&uid=" and "&cid=", so it is expected to
                            // already hold a query part. When getUser() returns null, no "URL"
                            // extra is set, but the activity is still started.
                            intent.putExtra("URL", xskj + "&uid=" + User.getUser().getUserID() + "&cid=" + User.getUser().getCompanyID());
                        }
                        ctx.startActivity(intent);
                    }
                }
            });

            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.operation_guide),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.czzy_xinchun : R.drawable.czzy) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    // The "isFx" preference is read again at click time, not taken from when the
                    // icons were built. A change to the preference between build and click is
                    // followed.
                    if("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))){
                        WebViewConfig.openCCZY(ctx);
                    }else {
                        OperaGuideActivity.lauchOGActivity(getActivity(), -1, Intent.FLAG_ACTIVITY_SINGLE_TOP, "", "", 0);
                    }
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.mortgage_calculate),
                    SystemUtils.isChangeSkin(getActivity()) ? R.drawable.fdjs_xinchun : R.drawable.fdjs) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    intent = new Intent(ctx, CountActivity.class);
                    ctx.startActivity(intent);
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.sunshine_convention),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.yggy_xinchun : R.drawable.yggy) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    intent = new Intent(ctx, HWebViewActivityForYGGY.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // "?isAgree=1" is added only when the agreement preference is "1" and sunAgent
                    // is not empty. Otherwise sunAgent goes through unchanged, even if it is null
                    // or empty. For example, sunAgent "x/yggy" becomes "x/yggy?isAgree=1". The
                    // separator is "?", so sunAgent is expected to carry no query of its own.
                    if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunshineConventionIsAgree"))&&StringUtil.isNotNullOrEmpty(sunAgent)){
                        intent.putExtra("URL", sunAgent +"?isAgree=1");
                    }else {
                        intent.putExtra("URL", sunAgent);
                    }

                    ctx.startActivity(intent);


                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.my_promote),
                    SystemUtils.isChangeSkin(getActivity()) ? R.drawable.wdtj_small_xinchun : R.drawable.wdtj_small) {

                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    // The host activity must be a MainTab. Any other host makes this cast throw on
                    // click. setIndex(2) switches the host's tab index to 2.
                    if (User.checkLogin(ctx)) {
                        ((MainTab) getActivity()).setIndex(2);
                    }
                }
            });
        } else if (!"1".equals(User.getUser().getIsTwo())&User.getUser().isAdmin() & "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            // Reached only by logged-in admins whose isTwo is not "1" and whose "isFx" preference
            // is "1". Among the fixed icons, only the operation guide depends on getIsShowPub()
            // being "1". The tax and sunshine icons are added in both cases.
            if ("1".equals(User.getUser().getIsShowPub())) {
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.operation_guide),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.czzy_xinchun : R.drawable.czzy) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        if("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))){
                            WebViewConfig.openCCZY(ctx);
                        }else {
                            OperaGuideActivity.lauchOGActivity(getActivity(), -1, Intent.FLAG_ACTIVITY_SINGLE_TOP, "", "", 0);
                        }
                    }
                });
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.mortgage_calculate),
                        SystemUtils.isChangeSkin(getActivity()) ? R.drawable.fdjs_xinchun : R.drawable.fdjs) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        intent = new Intent(ctx, CountActivity.class);
                        ctx.startActivity(intent);
                    }
                });
                // The tax icon has no skin variant, so R.drawable.sfjs is used whatever
                // SystemUtils.isChangeSkin returns.
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.tax_calculate),
                        R.drawable.sfjs) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        WebViewConfig.openSFJS(ctx);

                    }
                });
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.sunshine_convention),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.yggy_xinchun : R.drawable.yggy) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        intent = new Intent(ctx, HWebViewActivityForYGGY.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunshineConventionIsAgree"))&& StringUtil.isNotNullOrEmpty(sunAgent)){
                            intent.putExtra("URL", sunAgent +"?isAgree=1");
                        }else {
                            intent.putExtra("URL", sunAgent);
                        }
                        ctx.startActivity(intent);

                    }
                });
            } else {
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.mortgage_calculate),
                        SystemUtils.isChangeSkin(getActivity()) ? R.drawable.fdjs_xinchun : R.drawable.fdjs) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        intent = new Intent(ctx, CountActivity.class);
                        ctx.startActivity(intent);
                    }
                });
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.tax_calculate),
                        R.drawable.sfjs) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        WebViewConfig.openSFJS(ctx);

                    }
                });
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.sunshine_convention),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.yggy_xinchun : R.drawable.yggy) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        intent = new Intent(ctx, HWebViewActivityForYGGY.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunshineConventionIsAgree")) && StringUtil.isNotNullOrEmpty(sunAgent)) {
                            intent.putExtra("URL", sunAgent +"?isAgree=1");
                        }else {
                            intent.putExtra("URL", sunAgent);
                        }
                        ctx.startActivity(intent);

                    }
                });

            }

        } else if (!"1".equals(User.getUser().getIsTwo())& User.getUser().isAgent() &  "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            // 不添加固定模块
        } else if ("1".equals(User.getUser().getIsTwo())& User.getUser().isAdmin()  & "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            // Same split as the isTwo-not-"1" admin branch. Here, when getIsShowPub() is not "1",
            // client management takes the place of the mortgage calculator.
            if ("1".equals(User.getUser().getIsShowPub())) {

                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.operation_guide),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.czzy_xinchun : R.drawable.czzy) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        if("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))){
                            WebViewConfig.openCCZY(ctx);
                        }else {
                            OperaGuideActivity.lauchOGActivity(getActivity(), -1, Intent.FLAG_ACTIVITY_SINGLE_TOP, "", "", 0);
                        }
                    }
                });
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.mortgage_calculate),
                        SystemUtils.isChangeSkin(getActivity()) ? R.drawable.fdjs_xinchun : R.drawable.fdjs) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        intent = new Intent(ctx, CountActivity.class);
                        ctx.startActivity(intent);
                    }
                });
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.tax_calculate),
                        R.drawable.sfjs) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        WebViewConfig.openSFJS(ctx);

                    }
                });
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.sunshine_convention),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.yggy_xinchun : R.drawable.yggy) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        intent = new Intent(ctx, HWebViewActivityForYGGY.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunshineConventionIsAgree"))&& StringUtil.isNotNullOrEmpty(sunAgent)){
                            intent.putExtra("URL", sunAgent+"?isAgree=1");
                        }else {
                            intent.putExtra("URL", sunAgent);
                        }
                        ctx.startActivity(intent);

                    }
                });
            } else {

                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.tax_calculate),
                        R.drawable.sfjs) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        WebViewConfig.openSFJS(ctx);

                    }
                });
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.client_managment),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.ic_icon_khzy_xinchun : R.drawable.ic_icon_khzy) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        if (User.checkLogin(MyApplication.ctx)) {
                            intent = new Intent(ctx, ClientResourceActivity.class);
                            // This uses the fragment's own startActivity rather than ctx, so it
                            // works only while the fragment is attached to an activity.
                            startActivity(intent);
                        }
                    }
                });
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.sunshine_convention),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.yggy_xinchun : R.drawable.yggy) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        intent = new Intent(ctx, HWebViewActivityForYGGY.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunshineConventionIsAgree"))&& StringUtil.isNotNullOrEmpty(sunAgent)){
                            intent.putExtra("URL", sunAgent +"?isAgree=1");
                        }else {
                            intent.putExtra("URL", sunAgent);
                        }
                        ctx.startActivity(intent);

                    }
                });
            }

        } else if ("1".equals(User.getUser().getIsTwo())& User.getUser().isAgent() & "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            // 不添加固定模块
        } else if (User.getUser().isAdmin()) {
            // Admins reach this branch only when "isFx" is not "1". Admins with "isFx" equal to
            // "1" were already taken by the two earlier admin branches, whatever their isTwo
            // value.
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.client_managment),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.ic_icon_khzy_xinchun : R.drawable.ic_icon_khzy) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if (User.checkLogin(MyApplication.ctx)) {
                        intent = new Intent(ctx, ClientResourceActivity.class);
                        startActivity(intent);
                    }
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.intelligent_customer_service),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.znkf_xinchun : R.drawable.znkf) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    WebViewConfig config = WebViewConfig.getConfig();
                    intent = new Intent(ctx, HWebViewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("URL",config!=null?config.getTMHAIServiceUrl():"");
                    ctx.startActivity(intent);
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.attention_project),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.gzlp_xinchun : R.drawable.gzlp) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if (User.checkLogin(MyApplication.ctx)) {
                        // In this branch "isFx" was not "1" when the icons were built. The
                        // AttentionProjectActivity path runs only if the preference has changed to
                        // "1" before the click.
                        if("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))){
                            intent = new Intent(ctx, AttentionProjectActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ctx.startActivity(intent);
                        }else {
                            BuildingListActivity.lauchBLActivity(ctx, 3);
                        }
                    }
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.xskj),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.xskj_xinchun : R.drawable.xskj) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if (User.checkLogin(MyApplication.ctx)) {
                        Intent intent = new Intent(ctx, HWebViewActivityForXSKJ.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (User.getUser() != null) {
                            intent.putExtra("URL", xskj + "&uid=" + User.getUser().getUserID() + "&cid=" + User.getUser().getCompanyID());
                        }
                        ctx.startActivity(intent);
                    }
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.operation_guide),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.czzy_xinchun : R.drawable.czzy) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))){
                        WebViewConfig.openCCZY(ctx);
                    }else {
                        OperaGuideActivity.lauchOGActivity(getActivity(), -1, Intent.FLAG_ACTIVITY_SINGLE_TOP, "", "", 0);
                    }
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.mortgage_calculate),
                    SystemUtils.isChangeSkin(getActivity()) ? R.drawable.fdjs_xinchun : R.drawable.fdjs) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    intent = new Intent(ctx, CountActivity.class);
                    ctx.startActivity(intent);
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.sunshine_convention),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.yggy_xinchun : R.drawable.yggy) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    intent = new Intent(ctx, HWebViewActivityForYGGY.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunshineConventionIsAgree"))&&StringUtil.isNotNullOrEmpty(sunAgent)){
                        intent.putExtra("URL", sunAgent +"?isAgree=1");
                    }else {
                        intent.putExtra("URL", sunAgent);
                    }
                    ctx.startActivity(intent);
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.my_promote),
                    SystemUtils.isChangeSkin(getActivity()) ? R.drawable.wdtj_small_xinchun : R.drawable.wdtj_small) {

                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if (User.checkLogin(ctx)) {
                        ((MainTab) getActivity()).setIndex(2);
                    }
                }
            });
        } else {
            // Covers logged-in users who are not admins and are not agents with "isFx" equal to
            // "1". Those agents get no fixed icons from the two empty branches above.
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.intelligent_customer_service),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.znkf_xinchun : R.drawable.znkf) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    WebViewConfig config = WebViewConfig.getConfig();
                    intent = new Intent(ctx, HWebViewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("URL",config!=null?config.getTMHAIServiceUrl():"");
                    ctx.startActivity(intent);
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.attention_project),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.gzlp_xinchun : R.drawable.gzlp) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if (User.checkLogin(MyApplication.ctx)) {
                        BuildingListActivity.lauchBLActivity(ctx, 3);
                    }
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.xskj),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.xskj_xinchun : R.drawable.xskj) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if (User.checkLogin(MyApplication.ctx)) {
                        Intent intent = new Intent(ctx, HWebViewActivityForXSKJ.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (User.getUser() != null) {
                            intent.putExtra("URL", xskj + "&uid=" + User.getUser().getUserID() + "&cid=" + User.getUser().getCompanyID());
                        }
                        ctx.startActivity(intent);
                    }
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.operation_guide),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.czzy_xinchun : R.drawable.czzy) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))){
                        WebViewConfig.openCCZY(ctx);
                    }else {
                        OperaGuideActivity.lauchOGActivity(getActivity(), -1, Intent.FLAG_ACTIVITY_SINGLE_TOP, "", "", 0);
                    }
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.mortgage_calculate),
                    SystemUtils.isChangeSkin(getActivity()) ? R.drawable.fdjs_xinchun : R.drawable.fdjs) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    intent = new Intent(ctx, CountActivity.class);
                    ctx.startActivity(intent);
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.sunshine_convention),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.yggy_xinchun : R.drawable.yggy) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    intent = new Intent(ctx, HWebViewActivityForYGGY.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunshineConventionIsAgree"))&&StringUtil.isNotNullOrEmpty(sunAgent)){
                        intent.putExtra("URL", sunAgent +"?isAgree=1");
                    }else {
                        intent.putExtra("URL", sunAgent);
                    }
                    ctx.startActivity(intent);
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.my_promote),
                    SystemUtils.isChangeSkin(getActivity()) ? R.drawable.wdtj_small_xinchun : R.drawable.wdtj_small) {

                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if (User.checkLogin(ctx)) {
                        ((MainTab) getActivity()).setIndex(2);
                    }
                }
            });
        }
        // This list is the List<ExModule> parameter, which hides the List<SlideList> field of the
        // same name. A null or empty list adds no extension icons. Extension icons always go after
        // the fixed ones, including for agents who got no fixed icons.
        if (list != null) {
            for (final ExModule exModule : list) {
                // exModule is final so each anonymous handler keeps its own module. The click
                // opens that module's URL rather than the last one in the loop.
                list_all.add(new ExModuleIcon(exModule.getModuleName(), exModule.getModuleIcon()) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        intent = new Intent(ctx, HWebViewActivityForYGGY.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The module URL is passed exactly as given, and no isAgree flag is ever
                        // added here. Extension modules open in the same web activity as the
                        // sunshine convention page.
                        intent.putExtra("URL", exModule.getModuleUrl());
                        ctx.startActivity(intent);
                    }
                });
            }
        }
    }


}
