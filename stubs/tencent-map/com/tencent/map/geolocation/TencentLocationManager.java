package com.tencent.map.geolocation;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the location SDK's manager (com.tencent.map.geolocation:TencentLocationSdk-openplatform). The served
 * one loads a native Android library (tencentloc) and its classes carry no stack map frames, so neither runs on a
 * desktop JVM. The device's positioning is not rebuilt: a request is taken and its listener kept until removed; no
 * fix arrives here by itself (a test hands one to the listener as the SDK would).
 */
public class TencentLocationManager {

    public static final int COORDINATE_TYPE_GCJ02 = 1;

    private static TencentLocationManager instance;

    private final List<TencentLocationListener> listeners = new ArrayList<>();

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** The coordinate system matters only to real fixes. */
    public final void setCoordinateType(int type) {
    }

    /** 0: the request is taken. */
    public final int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        return 0;
    }

    public final void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }
}
