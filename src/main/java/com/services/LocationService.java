package com.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * 定位服务: 绑定后把位置交给 OnGetLocationListener. Nothing binds it in this app: the home page
 * locates through its own AMapLocationClient, so only what its connection names is here.
 */
public class LocationService extends Service {

    public interface OnGetLocationListener {
        void onGetLocationInfo(String lastLatitude, String lastLongitude, String latitude, String longitude,
                               String country, String locality, String street);
    }

    public class LocationBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }

    private final LocationBinder mBinder = new LocationBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void setOnGetLocationListener(OnGetLocationListener listener) {
    }
}
