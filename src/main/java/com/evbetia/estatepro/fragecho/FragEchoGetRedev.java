/*
 * Shows a received detail in the redevelopment layout with no type switching: the factory takes
 * only the detail, and onViewCreated binds views and runs setupViews.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoDetailGet;
import com.evbetia.estatepro.R;

public class FragEchoGetRedev extends FragEchoGetBase {
    /**
     * No type parameter, so index keeps its default value.
     */
    public static FragEchoGetRedev newInstance(AcvEchoDetailGet detail) {
        FragEchoGetRedev f = new FragEchoGetRedev();
        f.detail = detail;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // No visibility pass follows; rows stay as the layout and setupViews leave them.
        setupViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.frag_echo_get_redev, null);
        return this.rootView;
    }
}
