package com.evbetia.estatepro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.util.DebugLog;

import java.util.List;
import java.util.Locale;

/**
 * Map of an offer's location. ADDR is the address AcvOfferBase.buildAddressString made ("siDo guGun
 * dong lot[-lot2]"). btnOfferPos shows where that address lies and btnMyPos the device's last known
 * position, both written into textPoint. The location permission is checked by the caller.
 */
public class AcvMapNaver extends AcvBase {
    @BindView(R.id.btnMyPos)
    public Button btnMyPos;
    @BindView(R.id.btnOfferPos)
    public Button btnOfferPos;

    private TextView textPoint;
    private String addr = "";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.acv_map_naver);
        ButterKnife.bind(this);
        textPoint = findViewById(R.id.textPoint);
        addr = getIntent().getStringExtra("ADDR");
        onOfferPos();
    }

    /**
     * Looks the offer's address up. An address the geocoder cannot place shows a toast and leaves
     * textPoint as it was.
     */
    @OnClick(R.id.btnOfferPos)
    public void onOfferPos() {
        try {
            List<Address> list = new Geocoder(this, Locale.KOREA).getFromLocationName(addr, 1);
            if (list != null && list.size() > 0) {
                Address address = list.get(0);
                DebugLog.logDebug("Tag", "offer " + address.getLatitude() + " / " + address.getLongitude());
                textPoint.setText(addr + "\n" + address.getLatitude() + ", " + address.getLongitude());
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(this, "지도 정보를 확인할 수 없습니다. 상세 주소까지 다시 확인해 주세요", Toast.LENGTH_SHORT).show();
    }

    /**
     * The newest last-known fix of the GPS, network and passive providers.
     */
    @SuppressLint("MissingPermission")
    @OnClick(R.id.btnMyPos)
    public void onMyPos() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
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
        }
        if (best == null) {
            Toast.makeText(this, "현재 위치를 확인할 수 없습니다.", Toast.LENGTH_SHORT).show();
            return;
        }
        textPoint.setText("현재 위치\n" + best.getLatitude() + ", " + best.getLongitude());
    }
}
