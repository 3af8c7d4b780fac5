// Stand-in for the AMap SDK's CameraUpdate: a change of centre and/or zoom.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdate {

    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition old) {
        return new CameraPosition(target != null ? target : old.target, zoom != null ? zoom : old.zoom);
    }
}
