package com.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 定位服务: 绑定后开始定位, 每次定位成功把上一次和这一次的经纬度、城市、地址交给 OnGetLocationListener
 */
public class LocationService extends Service implements AMapLocationListener {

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
    private AMapLocationClient mClient;
    private OnGetLocationListener mListener;
    private String mLastLatitude = "";
    private String mLastLongitude = "";

    @Override
    public void onCreate() {
        super.onCreate();
        mClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(2000);
        mClient.setLocationOption(option);
        mClient.setLocationListener(this);
        mClient.startLocation();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void setOnGetLocationListener(OnGetLocationListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null || location.getErrorCode() != 0) {
            return;
        }
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());
        if (mListener != null) {
            mListener.onGetLocationInfo(mLastLatitude, mLastLongitude, latitude, longitude, "",
                    location.getCity(), location.getAddress());
        }
        mLastLatitude = latitude;
        mLastLongitude = longitude;
    }

    @Override
    public void onDestroy() {
        mClient.onDestroy();
        super.onDestroy();
    }
}
