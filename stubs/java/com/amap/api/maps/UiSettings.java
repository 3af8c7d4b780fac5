// Stand-in for the AMap SDK's UiSettings (the map's on-screen controls); this map draws no controls.
package com.amap.api.maps;

public class UiSettings {
}
