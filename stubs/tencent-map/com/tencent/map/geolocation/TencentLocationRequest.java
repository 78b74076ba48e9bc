package com.tencent.map.geolocation;

/**
 * Stand-in for the location SDK's request (see TencentLocationManager here): the served class carries no stack map
 * frames and fails the JVM's verifier. It holds what the app sets.
 */
public class TencentLocationRequest {

    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;

    private long interval;
    private int requestLevel;
    private boolean allowGPS;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public final TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public final TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public final TencentLocationRequest setAllowGPS(boolean allowGPS) {
        this.allowGPS = allowGPS;
        return this;
    }
}
