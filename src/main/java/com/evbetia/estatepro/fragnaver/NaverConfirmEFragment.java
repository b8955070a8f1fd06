/*
 * Shows one clerk verification request read-only: owner and client names, the owner's phone as
 * oTelecom and oNamePhone joined by a space, the owner relation, the confirmation document image
 * and a list of reference files. The request is passed to the constructor, or, after the system
 * rebuilds the fragment, parsed from the JSON stored in the arguments. Tapping the image or a
 * reference entry starts AcvNaverDocImage with that path as the "PATH" extra, and the back button
 * defers to the activity. Views come from a per-id cache that onDestroyView empties.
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

import com.bumptech.glide.Glide;
import com.evbetia.estatepro.AcvNaverDocImage;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.data.ClerkVerificationRequest;
import com.evbetia.estatepro.fragment.FragBase;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.HashMap;

public final class NaverConfirmEFragment extends FragBase {
    private HashMap viewCache;
    private ClerkVerificationRequest api;

    /**
     * Looks the id up in the cache first and in the root view on a miss, storing the result. It
     * returns null when no view exists yet or any more. Because an id that is not found is stored
     * as null, it is searched again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        Object found;
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            found = root.findViewById(id);
            this.viewCache.put(id, found);
            view = (View) found;
        }

        return view;
    }

    /**
     * Starts the image viewer activity for a single file path, sent in the "PATH" extra.
     */
    private final void launchImageViewer(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("PATH", path);
        Intent intent = new Intent(this.requireContext(), AcvNaverDocImage.class);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment the system rebuilt has only the request's JSON, kept in its arguments.
        if (this.api == null) {
            this.api = new ClerkVerificationRequest();
            this.api.parseJsonObject(requireArguments().getString("json"));
        }
        ((ImageButton) this._$_findCachedViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ComponentActivity activity = NaverConfirmEFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        });
        ((ComponentText) this._$_findCachedViewById(R.id.textOwnerName)).setText(this.api.oName);
        ((ComponentText) this._$_findCachedViewById(R.id.textClientName)).setText(this.api.sName);
        ((ComponentText) this._$_findCachedViewById(R.id.textOwnerPhone)).setText(this.api.oTelecom + " " + this.api.oNamePhone);
        ((ComponentText) this._$_findCachedViewById(R.id.textOwnerRelation)).setText(this.api.oRelation);

        // The image is fetched by Glide in the background, and the request stops with this
        // fragment's lifecycle.
        Glide.with(this).load(this.api.confirmDocUrl).into((ImageView) this._$_findCachedViewById(R.id.imgDoc));
        ((ImageView) this._$_findCachedViewById(R.id.imgDoc)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Log.d("Tag", "path " + NaverConfirmEFragment.this.getApi().confirmDocUrl);
                NaverConfirmEFragment fragment = NaverConfirmEFragment.this;
                fragment.launchImageViewer(fragment.getApi().confirmDocUrl);
            }
        });

        String referenceUrls = this.api.referenceFileUrl;

        // One link per "|"-separated reference file, labelled with its file name
        for (String path : StringsKt.split(referenceUrls, new String[]{"|"}, false, 0)) {
            // Shows only the part after the last "/": "files/x/deed.jpg" gives "deed.jpg", and a
            // path without "/" is shown unchanged.
            String s = StringsKt.split(path, new String[]{"/"}, false, 0)
                    .get(CollectionsKt.getLastIndex(StringsKt.split(path, new String[]{"/"}, false, 0)));
            TextView textView = new TextView(this.requireContext());
            textView.setTextColor(Color.DKGRAY);
            textView.setTextSize(15f);
            textView.setPadding(10, 10, 10, 10);
            textView.setText(s);


            // The listener gets the full path, so the viewer opens the file, not just its label.
            textView.setOnClickListener(new ReferenceLinkListener(path, this));
            ((LinearLayout) this._$_findCachedViewById(R.id.loRef)).addView((View) textView);
        }
    }


    public final ClerkVerificationRequest getApi() {
        return this.api;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_naver_confirm_e, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied so that a recreated view looks up fresh views instead of ones from
        // the destroyed hierarchy.
        clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Stores the request directly and its JSON in the arguments, from which a rebuilt fragment
     * restores it in onViewCreated. toString is called on api.json, so it must not be null.
     */
    public NaverConfirmEFragment(ClerkVerificationRequest api) {
        super();
        this.api = api;
        Bundle args = new Bundle();
        args.putString("json", api.json.toString());
        setArguments(args);
    }

    /** The system rebuilds the fragment through this constructor; onViewCreated reads the request from the arguments. */
    public NaverConfirmEFragment() {
    }

    /**
     * Each instance keeps the path it was built with, so every reference entry opens its own file.
     */
    static final class ReferenceLinkListener implements View.OnClickListener {
        final String link;
        final NaverConfirmEFragment fragment;

        ReferenceLinkListener(String link, NaverConfirmEFragment fragment) {
            this.link = link;
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View it) {
            fragment.launchImageViewer(link);
        }
    }
}
