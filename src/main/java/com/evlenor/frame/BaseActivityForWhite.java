/*
 * Activity base that adds dark status-bar text to BaseActivity and serves itself to HttpResult
 * users. It passes its own context and an RxLifecycle transformer that ends streams at onDestroy;
 * the view and click hooks do nothing.
 */
package com.evlenor.frame;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.net.HttpResult;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class BaseActivityForWhite extends BaseActivity implements HttpResult {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language is picked here and again in BaseActivity.onCreate, both before the parent
        // creation runs.
        if (UtilTools.isZh(ctx)) {
            UtilTools.selectLanguage(this, "zh");
        } else {
            UtilTools.selectLanguage(this, "en");
        }
        super.onCreate(savedInstanceState);

        TopBarUtil.setBarTextColorDark(this, true);
    }

    @Override
    public void onEventMainThread(String msg) {
        super.onEventMainThread(msg);
    }

    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        // Streams composed with this transformer are ended when the activity reaches DESTROY.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onViewAfter() {

    }

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onView() {

    }

    @Override
    public void onClick(View v) {

    }
}
