/*
 * Lets the user pick a point by moving a Naver map and returns it. onCreate loads LAT and LNG from
 * the intent into lat and lng, then initMap uses them for the starting camera; after that the
 * camera-idle listener overwrites the same fields, and onSave returns whatever they hold as LAT,
 * LNG and ADDR with RESULT_OK. The intent must be read before initMap, since the map callback
 * reads these fields.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.dialog.ProgressDialog;
import com.evbetia.estatepro.util.DebugLog;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.MapView;

public class AcvNaverTempAddrMap extends AcvBase {
    private String addr;
    @BindView(R.id.map)
    public MapView map;
    /**
     * Zero until loaded; if the user saves before the camera ever stops, the values from the
     * intent, or 0.0 when absent, go back unchanged.
     */
    private double lat = 0.0d;
    private double lng = 0.0d;
    @BindView(R.id.textPoint)
    public TextView textPoint;

    // The camera starts at the given point (-1 or 0 is none: the map keeps its own start); where
    // the camera stops is the point.
    private void initMap() {
        map.getMapAsync(naverMap -> {
            // The listener is added before the starting move, so the idle that follows that move
            // already writes the start point into the fields and the label.
            naverMap.addOnCameraIdleListener(() -> {
                LatLng target = naverMap.getCameraPosition().target;
                lat = target.latitude;
                lng = target.longitude;
                textPoint.setText(lat + ", " + lng);
            });
            if (lat > 0 && lng > 0) naverMap.moveCamera(CameraUpdate.scrollTo(new LatLng(lat, lng)));
        });
    }

    private void loadLatLngFromIntent() {
        this.lat = getIntent().getDoubleExtra("LAT", 0.0d);
        this.lng = getIntent().getDoubleExtra("LNG", 0.0d);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.acv_naver_temp_addr_map);
        ButterKnife.bind(this);
        ProgressDialog.create(this);
        loadLatLngFromIntent();
        initMap();
    }

    @OnClick
    public void onSave() {
        Bundle bundle = new Bundle();
        bundle.putDouble("LAT", this.lat);
        bundle.putDouble("LNG", this.lng);
        bundle.putString("ADDR", this.addr);
        DebugLog.logDebug("Tag", "lat " + this.lat + " / lng " + this.lng);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
