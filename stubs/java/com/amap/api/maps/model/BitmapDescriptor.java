// Stand-in for the AMap SDK's BitmapDescriptor: the image a marker is drawn with.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
