/*
 * Stand-in for the Naver Map SDK's NaverMap (see MapView): it keeps the camera position, starting
 * where the SDK starts (Seoul City Hall), moves it when asked and then tells the camera-idle
 * listeners, as a finished drag does. It draws nothing.
 */
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class NaverMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(37.5666102, 126.9783881));
    private final List<OnCameraIdleListener> idleListeners = new ArrayList<>();

    NaverMap() {
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target);
        for (OnCameraIdleListener l : new ArrayList<>(idleListeners)) l.onCameraIdle();
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListeners.add(listener);
    }
}
