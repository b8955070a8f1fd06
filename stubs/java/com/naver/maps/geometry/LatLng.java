/* Stand-in for the Naver Map SDK's coordinate (see com.naver.maps.map.MapView). */
package com.naver.maps.geometry;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
