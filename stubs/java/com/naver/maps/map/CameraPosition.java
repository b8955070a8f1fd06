/* Stand-in for the Naver Map SDK's camera position (see MapView): the point the camera looks at. */
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

public final class CameraPosition {
    public final LatLng target;

    CameraPosition(LatLng target) {
        this.target = target;
    }
}
