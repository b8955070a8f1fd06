/*
 * Shows owner and client details of a ClerkVerificationRequest, with a back button that forwards
 * to the activity. textOwnerPhone is filled from sNamePhone and textClientName from sName, next to
 * oName and oRelation. It shows no image and no reference files. The request comes from the
 * one-argument constructor or, for a rebuilt instance, from the "json" argument parsed in
 * onViewCreated. Views are looked up through an id cache emptied in onDestroyView.
 */
package com.evbetia.estatepro.fragnaver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.activity.ComponentActivity;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.data.ClerkVerificationRequest;
import com.evbetia.estatepro.fragment.FragBase;

import java.util.HashMap;

public final class FragNaverConfirmTenant extends FragBase {

    /**
     * Map from Integer id to View for the current hierarchy; lazily created and cleared in
     * onDestroyView.
     */
    private HashMap _$_findViewCache;
    /**
     * Null after the no-argument constructor until onViewCreated parses the "json" argument.
     */
    private ClerkVerificationRequest api;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A fragment the system rebuilt has only the request's JSON, kept in its arguments.
        if (this.api == null) {
            this.api = new ClerkVerificationRequest();
            this.api.parseJsonObject(requireArguments().getString("json"));
        }
        ((ImageButton) _$_findCachedViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // getActivity is null after detachment, so the back press is forwarded only while
                // attached.
                ComponentActivity activity = FragNaverConfirmTenant.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        ((ComponentText) _$_findCachedViewById(R.id.textOwnerName)).setText(this.api.oName);
        ((ComponentText) _$_findCachedViewById(R.id.textOwnerPhone)).setText(this.api.sNamePhone);
        ((ComponentText) _$_findCachedViewById(R.id.textClientName)).setText(this.api.sName);
        ((ComponentText) _$_findCachedViewById(R.id.textOwnerRelation)).setText(this.api.oRelation);
    }

    /**
     * Keeps the request and stores its json text as the "json" argument for a rebuilt instance;
     * json must be non-null or toString throws.
     */
    public FragNaverConfirmTenant(ClerkVerificationRequest clerkVerificationRequest) {
        this.api = clerkVerificationRequest;
        Bundle args = new Bundle();
        args.putString("json", clerkVerificationRequest.json.toString());
        setArguments(args);
    }

    /** The system rebuilds the fragment through this constructor; onViewCreated reads the request from the arguments. */
    public FragNaverConfirmTenant() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views of the destroyed hierarchy are dropped so the next lookups search the new view.
        clearViewCache();
    }

    /**
     * Looks up each id once and reuses the result. If getView() returns null, it returns null without
     * caching.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A found view is cached under its id and returned directly on later calls.
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false; the fragment manager adds the returned view to its container.
        return layoutInflater.inflate(R.layout.frag_naver_confirm_t, viewGroup, false);
    }
}
