// Stand-in for the AMap location SDK's client (location is a device/outside service): when started it
// reports one location, read from the system property amap.location as "lat,lng,city[,address]"
// (e.g. "30.5,114.3,武汉市"), on the main thread; with none set it reports an error code.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(read());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        mainHandler.removeCallbacks(report);
        mainHandler.post(report);
    }

    public void stopLocation() {
        mainHandler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    static AMapLocation read() {
        String value = System.getProperty("amap.location");
        if (value != null) {
            String[] p = value.split(",", 4);
            if (p.length >= 3) {
                try {
                    return new AMapLocation(AMapLocation.LOCATION_SUCCESS, Double.parseDouble(p[0].trim()),
                            Double.parseDouble(p[1].trim()), p[2].trim(), p.length > 3 ? p[3].trim() : "");
                } catch (NumberFormatException ignored) {
                    // falls through to the error below
                }
            }
        }
        return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, 0, 0, "", "");
    }
}
