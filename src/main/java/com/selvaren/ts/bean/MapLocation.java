/*
 * Keeps a single MapLocation in a static field that each setLocation call overwrites.
 */
package com.selvaren.ts.bean;

import com.amap.api.maps2d.model.LatLng;

public class MapLocation {
    private static MapLocation location;

    public static void setLocation(MapLocation mapLocation) {
        location = mapLocation;
    }

    public MapLocation(LatLng latLng, String addressBean) {
    }
}
