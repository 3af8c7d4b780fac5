// Stand-in for the AMap SDK's Marker: a marker placed on an AMap.
package com.amap.api.maps.model;

public class Marker {
}
