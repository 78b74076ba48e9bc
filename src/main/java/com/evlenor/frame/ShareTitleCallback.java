package com.evlenor.frame;

import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSON;
import com.android.util.LogUtil;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.R;

/**
 * Receives the result of getGuideTitle() and shares the current page with that result as its
 * title.
 */
class ShareTitleCallback implements ValueCallback<String> {
    final ShareClickListener listener;
    ShareTitleCallback(ShareClickListener listener) {
        this.listener=listener;
    }
    @Override
    public void onReceiveValue(String s) {
        LogUtil.i("js返回值:" + s);
        // A null result means no share. The value arrives as delivered by evaluateJavascript,
        // JSON-encoded (null when the page has no getGuideTitle), and is decoded and stored in mTitle
        // before shareURLToWX reads it.
        s = JSON.parseObject(s, String.class);
        if(s!=null) {
            listener.activity.mTitle = s;
            WeiXinService.shareURLToWX(listener.activity.ctx, MyApplication.api, listener.activity.mUrl,
                    listener.activity.getResources().getString(R.string.wdtmoperation_guide), listener.activity.mTitle, "", false,
                    R.mipmap.guid_share_default);
        }
    }
}
