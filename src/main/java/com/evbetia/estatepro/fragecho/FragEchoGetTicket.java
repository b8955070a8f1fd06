/*
 * Shows a received detail in the ticket layout. The factory stores detail and type, and
 * onViewCreated binds views and runs setupViews with no type-based visibility step.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoDetailGet;
import com.evbetia.estatepro.R;

public class FragEchoGetTicket extends FragEchoGetBase {
    /**
     * The type is kept in index, but nothing in this class reads it.
     */
    public static FragEchoGetTicket newInstance(AcvEchoDetailGet detail, int type) {
        FragEchoGetTicket f = new FragEchoGetTicket();
        f.detail = detail;
        f.index = type;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The sequence ends here, so row visibility comes from the layout and setupViews alone.
        setupViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.frag_echo_get_ticket, null);
        return this.rootView;
    }
}
