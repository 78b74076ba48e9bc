/*
 * Runs a one-shot location lookup through the Tencent location SDK and reports the outcome on
 * EventBus as the string events EVENT_LOCATIONSUCCESS or EVENT_LOCATIONFAIL. onStartCommand sets
 * up the manager and request, then calls setLocation to register this service as the listener. The
 * first onLocationChanged callback stores the place through MyLocation.setMyRealLocation, removes
 * the listener and stops the service. A failed registration posts the failure event, shows a toast
 * and stops at once, and onDestroy removes updates again.
 */
package com.evlenor.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.MyLocation;
import com.evlenor.tmh.R;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import de.greenrobot.event.EventBus;

@SuppressLint("NewApi")
public class LocationService extends Service implements
        TencentLocationListener {
    private TencentLocationManager locationManager;
    private TencentLocationRequest request;
    /**
     * Update interval in milliseconds: 1000*20 is 20 seconds. Only the first fix is used, because
     * the callback removes updates.
     */
    private final long interval_start=1000*20;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i("onStartCommand");
        try {
            locationManager =TencentLocationManager.getInstance(this);
            // Coordinates come back in the GCJ-02 system, not WGS-84.
            locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
            request =TencentLocationRequest.create();
            // Admin-area level is asked for because the callback needs place names, not only
            // coordinates.
            request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
            request.setInterval(interval_start);
            setLocation(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        if (error == TencentLocation.ERROR_OK) {
            // A fix without a city name counts as a failure even when the SDK reported no error.
            if (location != null && StringUtil.isNotNullOrEmpty(location.getCity())) {
                MyLocation myLocation = new MyLocation();
                myLocation.setAddress(location.getAddress());
                // Latitude and longitude are stored as text by concatenation, so 31.23 becomes
                // "31.23".
                myLocation.setLat("" + location.getLatitude());
                myLocation.setLog("" + location.getLongitude());
                myLocation.setProvince(location.getProvince());
                myLocation.setCity(location.getCity());
                myLocation.setTown(location.getTown());
                myLocation.setDistrict(location.getDistrict());
                MyLocation.setMyRealLocation(myLocation);
                LogUtil.i(String.format("zzzzz定位成功:%s-%s-%s-%s-%s",location.getProvince(),
                        location.getCity(), myLocation.getDistrict()
                        ,location.getTown()
                        ,location.getVillage()));
                // The success event is posted only when the "isFx" preference is not "1", and a
                // missing preference also posts it. The location is stored either way.
                if(!"1".equals(SharedPreferenceUtils.getPrefString(MyApplication.ctx, "isFx"))) {
                    EventBus.getDefault().post("EVENT_LOCATIONSUCCESS");
                    LogUtils.i("zzzzzEVENT_LOCATIONSUCCESS00=");
                }
            }else{
                LogUtils.i("zzzzzz定位失败");
                EventBus.getDefault().post("EVENT_LOCATIONFAIL");
            }
        }else{
            LogUtils.i("zzzzzz定位失败2");
            EventBus.getDefault().post("EVENT_LOCATIONFAIL");
        }
        // Reached on every path, so each start handles one callback at most before the service
        // stops.
        locationManager.removeUpdates(this);
        this.stopSelf();
    }
    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        // 状态变化
    }
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    private void setLocation(final int errorCount) {
        try {
            // A non-zero return code means registration failed; the failure event and toast then
            // take the place of any callback.
            int error = locationManager.requestLocationUpdates(request,this);
            if (error != 0) {
                EventBus.getDefault().post("EVENT_LOCATIONFAIL");
                UIUtil.showToast(getApplicationContext(), getString(R.string.locating_failure));
                stopSelf();
            }
        }catch(Exception e)   {
            EventBus.getDefault().post("EVENT_LOCATIONFAIL");
            UIUtil.showToast(getApplicationContext(), getString(R.string.locating_failure));
            locationManager.removeUpdates(this);
            stopSelf();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener again covers a service stopped from outside before any callback
        // arrived.
        TencentLocationManager.getInstance(this).removeUpdates(this);
    }
}
