package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.lang.reflect.Proxy;

/**
 * Stand-in for the map SDK's MapView (com.tencent.map:tencent-map-vector-sdk), whose vector engine is a native
 * Android library (txmapengine) that can't load outside a device. The rest of the served SDK (camera updates, marker
 * options, bitmap descriptors) is used as served, but for the place search (TencentSearch here); the build leaves the
 * served MapView classes out.
 * This view draws a plain background instead of map tiles. Its map takes every call and draws nothing: addMarker
 * answers a marker that takes its calls too, other getters answer empty values.
 */
public class MapView extends BaseMapView {

    private TencentMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE2));
    }

    @Override
    public TencentMap getMap() {
        if (map == null) {
            map = plain(TencentMap.class);
        }
        return map;
    }

    @Override
    public TencentMap getMap(TencentMapOptions options) {
        return getMap();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    /** An object of the interface that answers each call with an empty value; addMarker answers a marker. */
    private static <T> T plain(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r == Marker.class) return plain(Marker.class);
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (r == String.class) return "";
            return null;
        }));
    }
}
