/*
 * Binds the map and textPoint views of AcvNaverTempAddrMap from its layout and routes btnSave
 * clicks to onSave through a debouncing listener. These fields are set by ButterKnife.bind in
 * onCreate, before initMap runs and calls methods on both.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.naver.maps.map.MapView;

public class AcvNaverTempAddrMap_ViewBinding extends AcvBase_ViewBinding {
    public AcvNaverTempAddrMap_ViewBinding(AcvNaverTempAddrMap acvNaverTempAddrMap, View view) {
        super(acvNaverTempAddrMap, view);
        acvNaverTempAddrMap.map = Utils.findRequiredViewAsType(view, R.id.map, "field 'map'", MapView.class);
        acvNaverTempAddrMap.textPoint = Utils.findRequiredViewAsType(view, R.id.textPoint, "field 'textPoint'", TextView.class);
        Utils.findRequiredView(view, R.id.btnSave, "method 'onSave'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                acvNaverTempAddrMap.onSave();
            }
        });
    }
}
