// Stand-in for the AMap location SDK's listener (location is a device/outside service).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation aMapLocation);
}
