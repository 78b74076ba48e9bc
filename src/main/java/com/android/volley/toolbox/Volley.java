/*
 * Factory that returns a request queue whose worker pool has already been started.
 */
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * 创建请求队列
 */
public class Volley {

	/** 新建并启动一个请求队列 */
	public static RequestQueue newRequestQueue(Context context) {
		// start runs before the queue is returned, so requests can be added at once.
		RequestQueue queue = new RequestQueue();
		queue.start();
		return queue;
	}
}
