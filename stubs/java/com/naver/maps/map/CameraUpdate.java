/* Stand-in for the Naver Map SDK's camera update (see MapView): a move of the camera to a point. */
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

public class CameraUpdate {
    final LatLng target;

    private CameraUpdate(LatLng target) {
        this.target = target;
    }

    public static CameraUpdate scrollTo(LatLng target) {
        return new CameraUpdate(target);
    }
}
