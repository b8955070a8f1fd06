/* Stand-in for the Naver Map SDK's map-ready callback (see MapView). */
package com.naver.maps.map;

public interface OnMapReadyCallback {
    void onMapReady(NaverMap naverMap);
}
