/*
 * Application subclass that holds process-wide objects. onCreate stores the instance and
 * application context in statics and sets up the shared ImageLoader with default settings.
 * getRequestQueue creates one Volley queue the first time it is used. The statics are null until
 * onCreate has run.
 */
package com.android.frame;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 框架的Application：保存全局实例和全局请求队列
 */
public class HApplication extends Application {
    public static Context ctx; // 全局context
    private static HApplication instance;
    private RequestQueue requestQueue;

    public static HApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ctx = getApplicationContext();
        // 框架的图片加载（BGYVolley.imageLoder、列表头像与轮播图）
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * 全局请求队列，第一次使用时创建
     */
    public synchronized RequestQueue getRequestQueue() {
        // synchronized makes sure concurrent first calls create only one queue.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        return requestQueue;
    }
}
