// Stand-in for the AMap SDK's CameraUpdate: a change of centre or zoom.
package com.amap.api.maps;

public class CameraUpdate {

    CameraUpdate() {
    }
}
