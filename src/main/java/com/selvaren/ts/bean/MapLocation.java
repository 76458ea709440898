package com.selvaren.ts.bean;

import com.amap.api.maps2d.model.LatLng;

public class MapLocation {
    public MapLocation(LatLng latLng, String addressBean) {
    }
}
