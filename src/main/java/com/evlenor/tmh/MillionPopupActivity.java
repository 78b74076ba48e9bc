/*
 * Shows a full-screen splash ad from a ScreenPictureUrl passed in the launching Intent, reports
 * that it was shown, and counts down before opening MainTab. mRunnable drives the countdown by
 * sending only message 0 to TimerHandler. The handler then either reposts the runnable a second
 * later and updates the skip label, or opens MainTab and finishes. A tap on the image is handled
 * by MillionPopupActivity$1, which shares model, ctx, mHandler and mRunnable and cancels the
 * countdown before navigating. onDestroy clears all pending handler traffic.
 */
package com.evlenor.tmh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.Url;
import com.evlenor.model.ScreenPictureUrl;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.bumptech.glide.Glide;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.lidroid.xutils.util.LogUtils;

import io.reactivex.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

// 宣传页
public class MillionPopupActivity extends Activity {


       private ImageView  iv;
       private TextView time;
         TimerHandler mHandler ;
         Context ctx=this;
       /**
        * Ad data from the "Model" extra. It may be null, so code here checks it before reading.
        */
       ScreenPictureUrl model;
      @Override
      protected void onCreate(@Nullable Bundle savedInstanceState) {
          MobileDispatcher.enterActivityLifeCycleMethod(this, "onCreate");
          // The fullscreen flags are set before setContentView so the layout is built for a window
          // without the status bar.
          getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_million_popup);
          iv=findViewById(R.id.iv);
          time=findViewById(R.id.time);
          model= (ScreenPictureUrl) getIntent().getSerializableExtra("Model");
          // The image load and the show statistic (Type "0") happen only when the image URL is
          // non-empty. The countdown and listeners below are set up regardless.
          if(model!=null&& StringUtil.isNotNullOrEmpty( model.getImgUrl()))
          {
              LogUtils.i("ZzzzzgetOpenScreenImage="+model.getImgUrl());
             Glide.with(this).load(model.getImgUrl()).into(iv);
              // 进入 广告页面上报接口
              reportAdStatistics(model.getRecordId(),"0");
          }
           // mHandler must be assigned before handlerPostDelayed, because mRunnable dereferences
           // it when it runs.
           mHandler = new TimerHandler(this);
           handlerPostDelayed();
           iv.setOnClickListener(new MillionPopupActivity$1(this));
           time.setOnClickListener(new SkipClickListener(this));
           MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onCreate");
       }

       @Override
       protected void onStop() {
           MobileDispatcher.enterActivityLifeCycleMethod(this, "onStop");
             super.onStop();
           // Reports event E00199 every time the activity stops, passing false where the click
           // report passes true.
           BuriedPointConstance.buriedEvent(this, "P00283", "开屏页", "E00199", false, this.getClass().getName(), "", "", "", "", model == null ? "" : model.getActivityId());
           MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onStop");
       }

       @Override
       protected void onDestroy() {
           if (mHandler != null) {
               // A null token removes every pending callback and message, so no countdown tick can
               // open MainTab after destruction.
               mHandler.removeCallbacksAndMessages(null);
           }
           super.onDestroy();
       }

    /**
     * Sends a statistic request for RecordId with Type thisType and does nothing with the reply or
     * error. A null RecordId sends nothing.
     */
    final void reportAdStatistics(String  RecordId ,String  thisType)
    {
        /**
         * Type 为 0 表示展示，1 表示点击
         * RecordId 为开屏页的ID，取自 model 的 RecordId 字段
         */
        if(RecordId==null){
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("Type", thisType);
        map.put("RecordId", RecordId);
        // DeviceUnique is the device code from UtilTools with a fixed suffix appended.
        map.put( "DeviceUnique",UtilTools.getOnlyCode(MillionPopupActivity.this)+"WDTM"  );
        BGYVolley.startRequest(ctx, true, Url.saleInterface_wd + "/AdvertisementStatistics",
                UtilTools.getNetMap(ctx, map, true),
                new Response.Listener<String>() {



                    @Override
                    public void onResponse(String arg0) {
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }, null, 6);
    }

    private void handlerPostDelayed(){
       // The first tick fires after 1000 ms. TimerHandler reposts each later tick.
       mHandler.postDelayed(mRunnable,1000);
    }

    @Override
    public void onStart() {
        MobileDispatcher.enterActivityLifeCycleMethod(this, "onStart");
        super.onStart();
        MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onStart");
    }

       /**
        * Does no UI work itself. It only hands message 0 to mHandler, whose handleMessage runs the
        * countdown step on the handler's thread.
        */
       Runnable mRunnable = new Runnable() {
           public void run() {
               MobileDispatcher.CloudwiseThreadStart();
               Message msg = mHandler.obtainMessage(0);
               mHandler.sendMessage(msg);
               MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
           };
       };


  class TimerHandler   extends Handler {
      /**
       * Seconds left, starting at 3 and dropping by one per tick. Traced: the ticks at 1, 2 and 3
       * s show 3s, 2s and 1s, and the tick at 4 s sees 0 and opens MainTab.
       */
      private int TOTAL_TIME_SEC = Integer.parseInt("3");
      WeakReference<MillionPopupActivity> mWeakReference;

      TimerHandler(MillionPopupActivity activity) {
          mWeakReference = new WeakReference<>(activity);
      }


      @Override
      public void handleMessage(Message msg) {
          super.handleMessage(msg);
          MillionPopupActivity activity = mWeakReference.get();
          // Ignores other message codes, and any tick after the activity is gone or while mHandler
          // is unset.
          if (msg.what == 0 && activity != null && activity.mHandler != null) {
              LogUtils.i("zzzzzTOTAL_TIME_SEC="+TOTAL_TIME_SEC);
              if (TOTAL_TIME_SEC < 1) {
                  // 跳转主界面
                  activity.mHandler.removeCallbacks(activity.mRunnable);
                  Intent intent = new Intent(MillionPopupActivity.this, MainTab.class);
                  startActivity(intent);
                  activity.finish();
              } else {
                  // Reposts first so the next tick is queued, then shows the remaining seconds
                  // after the skip label.
                  activity.mHandler.postDelayed(activity.mRunnable, 1000);
                  activity.time.setText(activity.getResources().getString(R.string.skip) + " "
                          + String.valueOf(TOTAL_TIME_SEC).concat("s"));
              }
              // The decrement runs on both paths, including after the activity is finished.
              TOTAL_TIME_SEC--;
          }


      }
  }}
