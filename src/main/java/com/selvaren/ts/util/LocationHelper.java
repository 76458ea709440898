/*
 * Keeps one AMapLocationClient for the process, created lazily from the application context inside
 * a synchronized double check. startLocation installs the caller's listener and a one-shot,
 * high-accuracy option set on that shared client, then returns the client.
 */
package com.selvaren.ts.util;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.selvaren.ts.application.MyApplication;

import java.lang.ref.WeakReference;

public class LocationHelper {

    /**
     * Built on the first getLocationClient call using the application context. Every later caller
     * shares the same instance.
     */
    private static AMapLocationClient locationClient = null;

    private static WeakReference<AMapLocationListener> locationListenerRef;

    private LocationHelper() {

    }

    private static AMapLocationClient getLocationClient() {
        if (locationClient == null) {
            synchronized (LocationHelper.class) {
                if (locationClient == null) {
                    locationClient = new AMapLocationClient(MyApplication.getInstance().getApplicationContext());
                }
            }
        }

        return locationClient;
    }

    public static AMapLocationClient startLocation(AMapLocationListener locationListener) {
        // Each call replaces the listener, so only the most recent caller's listener is registered
        // on the shared client.
        locationListenerRef = new WeakReference<>(locationListener);
        getLocationClient().setLocationListener(locationListenerRef.get());
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        // Requests a single fix instead of continuous updates, asking for the latest high-accuracy
        // result.
        aMapLocationClientOption.setOnceLocation(true);
        aMapLocationClientOption.setOnceLocationLatest(true);
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        getLocationClient().setLocationOption(aMapLocationClientOption);
        aMapLocationClientOption.setLocationCacheEnable(false);

        return getLocationClient();
    }


}
