/*
 * Stand-in for the Naver Map SDK's MapView (com.naver.maps:map-sdk). No registry reachable here
 * serves the SDK. A plain FrameLayout with the constructors that layout inflation uses; it draws no
 * map. getMapAsync hands over the view's one NaverMap, which keeps the camera position.
 */
package com.naver.maps.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final NaverMap naverMap = new NaverMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(naverMap);
    }
}
