/*
 * Fragment for the flat variant of the public detail screen, on layout frag_public_flat. After
 * ButterKnife binding and initViews, viewMode chooses whether buildingArea or textDedicatedArea is
 * visible.
 */
package com.evbetia.estatepro.fragpublic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvDetailBase;
import com.evbetia.estatepro.R;

public class FragPublicFlat extends FragPublicBase {

    /**
     * viewMode and detail are assigned directly and not put into the arguments, so this factory is
     * the only place in the shown code that sets them.
     */
    public static FragPublicFlat newInstance(AcvDetailBase acvDetailBase, int viewMode) {
        FragPublicFlat fragPublicFlat = new FragPublicFlat();
        fragPublicFlat.viewMode = viewMode;
        fragPublicFlat.detail = acvDetailBase;
        return fragPublicFlat;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Bound before initViews so the fields are set when initViews and the visibility lines
        // below run.
        ButterKnife.bind(this, view);
        initViews(this.rootView);
        // Mode 0 shows buildingArea and hides textDedicatedArea; any other mode does the reverse.
        int visibility = View.VISIBLE;
        this.buildingArea.setVisibility(this.viewMode == 0 ? View.VISIBLE : View.GONE);
        if (this.viewMode == 0) {
            visibility = View.GONE;
        }
        this.textDedicatedArea.setVisibility(visibility);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflated view is kept in rootView, which onViewCreated passes to initViews.
        View inflate = layoutInflater.inflate(R.layout.frag_public_flat, null);
        this.rootView = inflate;
        return inflate;
    }
}
