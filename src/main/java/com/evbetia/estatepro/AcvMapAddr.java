package com.evbetia.estatepro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.util.DebugLog;

import java.util.List;
import java.util.Locale;

/**
 * Map screen of the address pickers. It shows the address of the device's current position and,
 * on btnPos, returns it to the caller as ADDR, SIDO, GUGUN and DONG (the 법정동 name). Only names
 * come back; the callers look the codes up by name. The location permission is checked by the
 * callers before they open this screen.
 */
public class AcvMapAddr extends AcvBase {
    @BindView(R.id.textAddress)
    public TextView textAddress;

    private String addr = "";
    private String sido = "";
    private String gugun = "";
    private String dong = "";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.acv_map_addr);
        ButterKnife.bind(this);
        loadCurrentAddress();
    }

    /**
     * The newest last-known fix of the GPS, network and passive providers, or null when none has
     * one.
     */
    @SuppressLint("MissingPermission")
    private Location getCurrentLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager == null) return null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return best;
    }

    private void loadCurrentAddress() {
        Location location = getCurrentLocation();
        if (location == null) {
            textAddress.setText("현재 위치를 확인할 수 없습니다.");
            return;
        }
        try {
            List<Address> list = new Geocoder(this, Locale.KOREA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list != null && list.size() > 0) {
                setAddress(list.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 시도 is the admin area, 구군 the sub-locality (or the locality when there is none) and 법정동
     * the thoroughfare.
     */
    private void setAddress(Address address) {
        sido = nullToEmpty(address.getAdminArea());
        gugun = nullToEmpty(TextUtils.isEmpty(address.getSubLocality()) ? address.getLocality() : address.getSubLocality());
        dong = nullToEmpty(address.getThoroughfare());
        addr = address.getMaxAddressLineIndex() >= 0 ? nullToEmpty(address.getAddressLine(0)) : (sido + " " + gugun + " " + dong).trim();
        DebugLog.logDebug("Tag", "addr " + addr);
        textAddress.setText(addr);
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Returns the shown address. Without one (no position or no address for it) the screen stays.
     */
    @OnClick(R.id.btnPos)
    public void onPos() {
        if (TextUtils.isEmpty(sido)) {
            Toast.makeText(this, "현재 위치의 주소를 찾을 수 없습니다.", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("ADDR", addr);
        intent.putExtra("SIDO", sido);
        intent.putExtra("GUGUN", gugun);
        intent.putExtra("DONG", dong);
        setResult(RESULT_OK, intent);
        finish();
    }
}
