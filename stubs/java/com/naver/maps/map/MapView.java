/*
 * Stand-in for the Naver Map SDK's MapView (com.naver.maps:map-sdk). No registry reachable here
 * serves the SDK. The app only declares a MapView in a layout and binds it to a field, so this is
 * a plain FrameLayout with the constructors that layout inflation uses. It draws no map.
 */
package com.naver.maps.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
