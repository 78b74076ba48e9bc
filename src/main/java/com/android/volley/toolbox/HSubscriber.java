/*
 * Reactive Streams subscriber that shows a wait dialog on subscribe if asked to and closes it on
 * completion or error. Errors are only logged, and onNext ignores items unless a subclass
 * overrides it.
 */
package com.android.volley.toolbox;

import android.content.Context;

import com.android.util.LogUtil;
import com.android.util.UIUtil;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 订阅者：订阅时按需显示等待对话框，完成或出错时关闭；子类覆盖 onNext 处理数据
 */
public class HSubscriber<T> implements Subscriber<T> {
	private final Context ctx;
	private final boolean isShowProgress;

	public HSubscriber(Context ctx, boolean isShowProgress) {
		this.ctx = ctx;
		this.isShowProgress = isShowProgress;
	}

	@Override
	public void onSubscribe(Subscription s) {
		if (isShowProgress) {
			UIUtil.showProgressDialog(ctx, null);
		}
		// Asks for unbounded demand, so every item reaches onNext without any further request
		// calls.
		s.request(Long.MAX_VALUE);
	}

	@Override
	public void onNext(T t) {
	}

	@Override
	public void onError(Throwable t) {
		if (isShowProgress) {
			UIUtil.dismissProgressDialog();
		}
		// The error goes to the log only; it is not passed on.
		LogUtil.w(t.toString());
	}

	@Override
	public void onComplete() {
		if (isShowProgress) {
			UIUtil.dismissProgressDialog();
		}
	}
}
