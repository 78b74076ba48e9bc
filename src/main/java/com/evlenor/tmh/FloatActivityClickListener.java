/*
 * Handles taps on the floating activity image of the home screen. Each tap is reported to the
 * monitoring dispatcher, then handed to the click aspect's setClick with an around-closure that
 * calls onClickBody. The body reads only the first ScreenPictureUrl of the list given by
 * ScreenPictureResponseListener and logs a buried-point event. It then picks a destination by link
 * type: a web page with added query parameters, a WeChat mini program, the plain link, or an
 * activity class named by the Android link. The fragment is reached through the response
 * listener's homeFragment field, so it must still have a context and activity when the tap
 * arrives.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.view.View;

import com.android.util.StringUtil;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.LWebViewActivity;
import com.evlenor.model.MyLocation;
import com.evlenor.model.ScreenPictureUrl;
import com.evlenor.model.User;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.evlenor.utils.SystemUtils;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FloatActivityClickListener implements View.OnClickListener {

    /**
     * The response listener that created this instance; it is read only to reach its homeFragment
     * for context, activity and navigation.
     */
    final ScreenPictureResponseListener responseListener;
    /**
     * Raw list of ScreenPictureUrl items of which only element 0 is read, so it must not be empty;
     * ScreenPictureResponseListener attaches this listener only after checking size > 0 and a
     * non-empty first image URL.
     */
    final List list;

    FloatActivityClickListener(ScreenPictureResponseListener responseListener, List list) {
        this.responseListener = responseListener;
        this.list = list;
    }

    /**
     * Runs from FloatActivityClickListenerAjcClosure1.run with the listener, view and join point
     * packed in onClick; the view and join point are not used here.
     */
    static final void onClickBody(FloatActivityClickListener listener, View v, JoinPoint joinPoint) {
        String link = ((ScreenPictureUrl) listener.list.get(0)).getLink();
        // The buried event is logged on every tap before the link is checked, so an item with an
        // empty link is still recorded, with the first item's activity id as the last argument.
        BuriedPointConstance.buriedEvent(listener.responseListener.homeFragment.getActivity(),
                "P00211", "首页页面", "E00196",
                true, listener.getClass().getName(), "", "", "",
                "", ((ScreenPictureUrl) listener.list.get(0)).getActivityId());
        // A null or empty link ends the tap here, with no record call and no navigation.
        if (StringUtil.isNotNullOrEmpty(link)) {
            String linkType = ((ScreenPictureUrl) listener.list.get(0)).getLinkType();
            // Type "1" first passes the record id, when present, with "1" to the fragment's cAd,
            // then opens the link in the in-app web view with query parameters.
            if ("1".equals(linkType)) {
                if (StringUtil.isNotNullOrEmpty(((ScreenPictureUrl) listener.list.get(0)).getRecordId())) {
                    listener.responseListener.homeFragment.cAd(
                            ((ScreenPictureUrl) listener.list.get(0)).getRecordId(), "1");
                }
                if (((ScreenPictureUrl) listener.list.get(0)).getLink() != null) {
                    String link2 = link;
                    if (!link2.contains("?q=") && !link2.contains("&q=")) {
                        if (!link2.contains("?")) {
                            link2 = link2 + "?q=";
                        } else {
                            link2 = link2 + "&q=";
                        }
                    }
                    link2 = link2 + SystemUtils.getQparames();
                    // The isTwo flag is added only when a user exists and its isTwo is "1"; a null
                    // user is checked first, so it is simply left out.
                    if (User.getUser() != null && "1".equals(User.getUser().getIsTwo())) {
                        link2 = link2 + "&isTwo=1";
                    }
                    // Province, city, role, assetsType=3 and the commission part are joined by
                    // plain string concatenation, so a null province or city is sent as the text
                    // "null".
                    LWebViewActivity.start(listener.responseListener.homeFragment.ctx, link2 + "&Province="
                                            + MyLocation.getMyLocation().getProvince() + "&City="
                                            + MyLocation.getMyLocation().getCity()
                                            + "&role="+SystemUtils.getRoleStr()
                                            + "&assetsType=3" + SystemUtils.getIsViewCommissionULRP(),
                            "",
                            true, null);
                }
            } else if ("2".equals(linkType)) {
                // Type "2" ignores the link value and opens the shopping page of the mini program.
                WeiXinService.jumpToMiniProgram("pages/biz/shopping/shopping",
                        "YOUR_WECHAT_APP_ID", "YOUR_MINI_PROGRAM_ID");
            } else if ("3".equals(linkType)) {
                if (((ScreenPictureUrl) listener.list.get(0)).getLink() != null) {
                    // Type "3" opens the link exactly as stored, with no record call and no added
                    // parameters.
                    LWebViewActivity.start(listener.responseListener.homeFragment.ctx, ((ScreenPictureUrl) listener.list.get(0)).getLink(),
                            "",
                            true, null);
                }
            } else if ("4".equals(linkType)) {
                // The Android link names the activity class to open
                try {
                    // Class.forName needs the fully qualified class name from getAndroidLink; the
                    // intent is also kept in the fragment's intent field. A class that cannot be
                    // found is only printed, so the tap shows nothing.
                    listener.responseListener.homeFragment.intent = new Intent(listener.responseListener.homeFragment.getActivity(),
                            Class.forName(((ScreenPictureUrl) listener.list.get(0)).getAndroidLink()));
                    listener.responseListener.homeFragment.startActivity(listener.responseListener.homeFragment.intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                // Any other type, null included, acts like "1", except that a link equal to
                // "LaunchMiniProgram" opens the mini program instead of a web page.
                if (StringUtil.isNotNullOrEmpty(((ScreenPictureUrl) listener.list.get(0)).getRecordId())) {
                    listener.responseListener.homeFragment.cAd(
                            ((ScreenPictureUrl) listener.list.get(0)).getRecordId(), "1");
                }
                if (((ScreenPictureUrl) listener.list.get(0)).getLink() != null) {
                    if (((ScreenPictureUrl) listener.list.get(0)).getLink().equals("LaunchMiniProgram")) {
                        WeiXinService.jumpToMiniProgram("pages/biz/shopping/shopping",
                                "YOUR_WECHAT_APP_ID", "YOUR_MINI_PROGRAM_ID");
                    } else {
                        String link3 = link;
                        if (!link3.contains("?q=") && !link3.contains("&q=")) {
                            if (!link3.contains("?")) {
                                link3 = link3 + "?q=";
                            } else {
                                link3 = link3 + "&q=";
                            }
                        }
                        link3 = link3 + SystemUtils.getQparames();
                        if (User.getUser() != null && "1".equals(User.getUser().getIsTwo())) {
                            link3 = link3 + "&isTwo=1";
                        }
                        LWebViewActivity.start(listener.responseListener.homeFragment.ctx, link3 + "&Province="
                                                + MyLocation.getMyLocation().getProvince() + "&City="
                                                + MyLocation.getMyLocation().getCity()
                                                + "&role="+SystemUtils.getRoleStr()
                                                + "&assetsType=3" + SystemUtils.getIsViewCommissionULRP(),
                                "",
                                true, null);
                    }
                }
            }
        }
    }

    /**
     * Static join point part for onClick; it is filled in the static initializer before any
     * instance exists, because makeJP in onClick needs it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HomeFragment.java", FloatActivityClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.FloatActivityClickListener", "android.view.View", "v", "", "void"), 1684);
    }

    @Override
    public void onClick(View v) {
        // Report the click to the monitoring agent, then run the body through the click aspect
        List _obj = new ArrayList<>();
        _obj.add(v);
        // The agent gets the view plus the class path, method name and JVM descriptor, which is
        // how it identifies this handler.
        MobileDispatcher.monitorListener(_obj, "com/evlenor/tmh/FloatActivityClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        AopClickEvent aspect = AopClickEvent.aspectOf();
        // The slot order must match the casts in FloatActivityClickListenerAjcClosure1.run:
        // listener at 0, view at 1, join point at 2.
        Object[] args = new Object[]{this, v, joinPoint};
        // Whether and when the closure's body runs is decided by AopClickEvent.setClick.
        aspect.setClick(new FloatActivityClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

}
