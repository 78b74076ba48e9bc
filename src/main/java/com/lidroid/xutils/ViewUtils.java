/*
 * Injects through reflection. inject fills annotated fields of a handler object and wires
 * annotated methods up as click listeners, finding views under a root view and extras in the
 * hosting Activity's Intent. The Activity form first sets the @ContentView layout and then injects
 * from the window's decor view. The other forms find the Activity by unwrapping ContextWrappers.
 * injectObject works in two passes: fields first, then @OnClick methods.
 */
package com.lidroid.xutils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.AutoList;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.IntentInject;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 注解注入：@ContentView 布局、@ViewInject 控件、@OnClick 点击事件、@IntentInject Intent 参数、@AutoList 空列表
 */
public class ViewUtils {

	/** Activity：先按 @ContentView 设置布局，再注入 */
	public static void inject(Activity activity) {
		ContentView contentView = activity.getClass().getAnnotation(ContentView.class);
		if (contentView != null) {
			activity.setContentView(contentView.value());
		}
		// setContentView must run first so that findViewById under the decor view can see the
		// inflated layout.
		injectObject(activity, activity.getWindow().getDecorView(), activity);
	}

	/** 自定义 View：控件从自身查找 */
	public static void inject(View view) {
		// The view is both handler and root, so its own annotated fields are looked up among its
		// own children.
		inject(view, view);
	}

	/** Fragment、ViewHolder 等：控件从 view 中查找，Intent 取 view 所在的 Activity */
	public static void inject(Object handler, View view) {
		Context context = view.getContext();
		// Unwraps ContextWrapper layers until an Activity appears. A context that is neither ends
		// the loop with a null Activity, and @IntentInject fields are then left untouched.
		while (!(context instanceof Activity) && context instanceof ContextWrapper) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		injectObject(handler, view, context instanceof Activity ? (Activity) context : null);
	}

	private static void injectObject(final Object handler, View root, Activity activity) {
		// The extras are read once. A missing Activity, Intent or extras bundle gives null.
		Bundle extras = activity != null && activity.getIntent() != null ? activity.getIntent().getExtras() : null;
		// getDeclaredFields covers only fields declared on the handler's own class. A field
		// carrying several annotations is handled by the first match, in the order ViewInject,
		// IntentInject, AutoList.
		for (Field field : handler.getClass().getDeclaredFields()) {
			try {
				ViewInject viewInject = field.getAnnotation(ViewInject.class);
				IntentInject intentInject = field.getAnnotation(IntentInject.class);
				if (viewInject != null) {
					field.setAccessible(true);
					// findViewById returns null for an id that is not under root, and that null is
					// stored as is.
					field.set(handler, root.findViewById(viewInject.value()));
				} else if (intentInject != null) {
					// Only keys present in the extras are copied, so a field keeps its initial
					// value when its key is absent.
					if (extras != null && extras.containsKey(intentInject.value())) {
						field.setAccessible(true);
						field.set(handler, extras.get(intentInject.value()));
					}
				} else if (field.getAnnotation(AutoList.class) != null) {
					field.setAccessible(true);
					// A value is set only while the field is still null and its declared type
					// accepts an ArrayList, such as List, Collection or ArrayList itself.
					if (field.get(handler) == null && field.getType().isAssignableFrom(ArrayList.class)) {
						field.set(handler, new ArrayList<Object>());
					}
				}
			} catch (Exception e) {
				// A failure on one field, such as a type mismatch in set, is logged, and the loop
				// moves on to the next field.
				LogUtils.e("注入失败 " + field + ": " + e);
			}
		}
		for (final Method method : handler.getClass().getDeclaredMethods()) {
			OnClick onClick = method.getAnnotation(OnClick.class);
			if (onClick == null) {
				continue;
			}
			// setAccessible lets private handler methods be invoked from the listener.
			method.setAccessible(true);
			// One method may serve several view ids. An id with no view under root is logged and
			// skipped.
			for (int id : onClick.value()) {
				View view = root.findViewById(id);
				if (view == null) {
					LogUtils.e("未找到点击控件 " + id + " : " + method);
					continue;
				}
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// A method with no parameters is invoked without arguments. Any other
							// method gets the clicked view as its single argument.
							if (method.getParameterTypes().length == 0) {
								method.invoke(handler);
							} else {
								method.invoke(handler, v);
							}
						} catch (InvocationTargetException e) {
							// Unwraps the exception thrown inside the handler method, so a
							// RuntimeException propagates unchanged and a checked exception is
							// wrapped once.
							Throwable cause = e.getCause();
							if (cause instanceof RuntimeException) {
								throw (RuntimeException) cause;
							}
							throw new RuntimeException(cause);
						} catch (IllegalAccessException e) {
							throw new RuntimeException(e);
						}
					}
				});
			}
		}
	}
}
