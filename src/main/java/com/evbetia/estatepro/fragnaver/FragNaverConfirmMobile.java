/*
 * Renders a ClerkVerificationRequest: text fields, a Glide-loaded document image, and a column of
 * reference-file texts. Each tap goes through openImage to AcvNaverDocImage with a "PATH" extra,
 * and MobileRefLinkListener carries each reference path. api is set by the one-argument
 * constructor or, on a rebuilt instance, parsed from the "json" argument in onViewCreated. Views
 * come from an id-keyed cache that onDestroyView clears.
 */
package com.evbetia.estatepro.fragnaver;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.evbetia.estatepro.AcvNaverDocImage;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.data.ClerkVerificationRequest;
import com.evbetia.estatepro.fragment.FragBase;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;

/**
 * Same screen as FragNaverConfirmMain, but on layout frag_naver_confirm_m2. It also shows the
 * owner's sex, and the carrier text is first passed through StringsKt.replace.
 */
public final class FragNaverConfirmMobile extends FragBase {

    /**
     * Map from Integer id to View for the current view hierarchy; it is created on first lookup
     * and emptied in onDestroyView.
     */
    private HashMap _$_findViewCache;
    /**
     * Set by the one-argument constructor; null after the no-argument one until onViewCreated
     * parses the "json" argument.
     */
    private ClerkVerificationRequest api;

    /**
     * Static bridge used by the image click handler and MobileRefLinkListener to reach the private
     * startImageActivity.
     */
    public static final void openImage(FragNaverConfirmMobile fragNaverConfirmMobile, String path) {
        fragNaverConfirmMobile.startImageActivity(path);
    }

    private final void startImageActivity(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("PATH", path);
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        Intent intent = new Intent(requireContext(), AcvNaverDocImage.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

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
            public final void onClick(View v) {
                // getActivity returns null after detachment, so the back press is forwarded only
                // while attached.
                ComponentActivity activity = FragNaverConfirmMobile.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        ((ComponentText) _$_findCachedViewById(R.id.textOwnerName)).setText(this.api.oName);
        ((ComponentText) _$_findCachedViewById(R.id.textOwnerPhone)).setText(StringsKt.replace(this.api.oTelecom, "_MV", " 알뜰폰", false) + " " + this.api.oNamePhone);
        ((ComponentText) _$_findCachedViewById(R.id.textOwnerSex)).setText("M".equals(this.api.oSex) ? "남" : "여");
        // The image loads through Glide bound to this fragment's lifecycle; a tap opens the same
        // registerUri.
        com.bumptech.glide.Glide.with(this).load(this.api.registerUri).into((ImageView) _$_findCachedViewById(R.id.imgDoc));
        ((ImageView) _$_findCachedViewById(R.id.imgDoc)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The path is read through getApi at tap time, not when the listener is set.
                Log.d("Tag", "path " + FragNaverConfirmMobile.this.getApi().registerUri);
                FragNaverConfirmMobile fragNaverConfirmMobile = FragNaverConfirmMobile.this;
                FragNaverConfirmMobile.openImage(fragNaverConfirmMobile, fragNaverConfirmMobile.getApi().registerUri);
            }
        });
        String referenceFileUrl = this.api.referenceFileUrl;
        // Each "|"-separated entry is a file path; its last "/" segment becomes the link text
        for (String ref : StringsKt.split(referenceFileUrl, new String[]{"|"}, false, 0)) {
            // Example: "docs/a.pdf|b.png" becomes "docs/a.pdf" and "b.png", shown as "a.pdf" and
            // "b.png". An empty referenceFileUrl still yields one empty entry and one blank text.
            List parts = StringsKt.split(ref, new String[]{"/"}, false, 0);
            // split always returns at least one element, so the last index is in range.
            String fileName = (String) parts.get(CollectionsKt.getLastIndex(parts));
            TextView textView = new TextView(requireContext());
            textView.setTextColor(Color.DKGRAY);
            textView.setTextSize(15.0f);
            textView.setPadding(10, 10, 10, 10);
            textView.setText(fileName);
            // The listener holds the full entry, so a tap opens the complete path rather than the
            // displayed name.
            textView.setOnClickListener(new MobileRefLinkListener(ref, this));
            ((LinearLayout) _$_findCachedViewById(R.id.loRef)).addView(textView);
        }
    }

    /**
     * Keeps the request for direct use and copies its json text into the "json" argument so a
     * rebuilt instance can parse it; json must be non-null or toString throws.
     */
    public FragNaverConfirmMobile(ClerkVerificationRequest clerkVerificationRequest) {
        this.api = clerkVerificationRequest;
        Bundle args = new Bundle();
        args.putString("json", clerkVerificationRequest.json.toString());
        setArguments(args);
    }

    /** The system rebuilds the fragment through this constructor; onViewCreated reads the request from the arguments. */
    public FragNaverConfirmMobile() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Forgets the views of the destroyed hierarchy so later lookups search the newly created
        // view.
        clearViewCache();
    }

    /**
     * Looks up each id once and reuses the result. If getView() returns null, nothing is cached and null
     * is returned. A null lookup result reads back as a miss.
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
            // Stores the lookup result under its id; later calls return it without searching the
            // hierarchy again.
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

    public final ClerkVerificationRequest getApi() {
        return this.api;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching; the fragment manager places the returned view in the
        // container.
        return layoutInflater.inflate(R.layout.frag_naver_confirm_m2, viewGroup, false);
    }
}
