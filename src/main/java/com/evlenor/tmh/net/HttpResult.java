/*
 * Lets a screen start Rx network requests: request hands itself, the observable and the lifecycle
 * transformer from getFormer to RetrofitRequest.
 */
package com.evlenor.tmh.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.util.UIUtil;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

import wg.lcy.http.APIException;
import wg.lcy.http.RetrofitUtils;

public interface HttpResult {

    Context getContext();

    boolean isDestroyed();

    <T> LifecycleTransformer<T> getFormer();

    /**
     * Does nothing by default, and apiError also ends here, so an override receives both kinds of
     * failure.
     */
    default void otherError(Throwable throwable, Object tag) {
    }

    default void apiError(APIException throwable, Object tag) {
        // Any error text is shown through UIUtil before the generic handler runs.
        if (!TextUtils.isEmpty(throwable.getErr())) {
            UIUtil.showInfo(getContext(), throwable.getErr());
        }
        otherError(throwable, tag);
    }

    default <T> T getService(Class<T> service) {
        return RetrofitUtils.getService(service);
    }

    default <T> void request(Observable<T> observable, boolean isSync, Object tag, BiConsumer<T> consumer) {
        RetrofitRequest.request(this, observable, isSync, tag, getFormer(), consumer);
    }

}
