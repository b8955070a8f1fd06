/*
 * Shows one clerk verification request read-only: owner name, client name, owner relation, the
 * confirmation document image and a list of reference files. The request comes from the
 * constructor. For a fragment the system rebuilt, it is parsed again from the JSON that
 * constructor stored in the arguments. Tapping the document image or a reference entry opens
 * AcvNaverDocImage with that file's path under "PATH"; the back button forwards to the activity's
 * back handling. Views are fetched through a per-id cache that is emptied when the view is
 * destroyed.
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

public final class NaverConfirmDFragment extends FragBase {
    private HashMap viewCache;
    private ClerkVerificationRequest api;

    /**
     * Returns the cached view for id, looking it up in the root view on a miss. It returns null
     * while there is no view, that is, before onCreateView or after onDestroyView. A missing id is
     * cached as null and is looked up again on each call.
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
     * Opens the image viewer activity for one file path, passed as the "PATH" extra.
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
                ComponentActivity activity = NaverConfirmDFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        });
        ((ComponentText) this._$_findCachedViewById(R.id.textOwnerName)).setText(this.api.oName);
        ((ComponentText) this._$_findCachedViewById(R.id.textClientName)).setText(this.api.sName);
        ((ComponentText) this._$_findCachedViewById(R.id.textOwnerRelation)).setText(this.api.oRelation);

        // Glide loads the document image in the background and ties the request to this fragment's
        // lifecycle.
        Glide.with(this).load(this.api.confirmDocUrl).into((ImageView) this._$_findCachedViewById(R.id.imgDoc));
        ((ImageView) this._$_findCachedViewById(R.id.imgDoc)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Log.d("Tag", "path " + NaverConfirmDFragment.this.getApi().confirmDocUrl);
                NaverConfirmDFragment fragment = NaverConfirmDFragment.this;
                fragment.launchImageViewer(fragment.getApi().confirmDocUrl);
            }
        });

        String referenceUrls = this.api.referenceFileUrl;

        // One link per "|"-separated reference file, labelled with its file name
        for (String path : StringsKt.split(referenceUrls, new String[]{"|"}, false, 0)) {
            // The label is the last "/" segment: "docs/a/plan.pdf" shows "plan.pdf", and a path
            // without "/" is shown whole.
            String s = StringsKt.split(path, new String[]{"/"}, false, 0)
                    .get(CollectionsKt.getLastIndex(StringsKt.split(path, new String[]{"/"}, false, 0)));
            TextView textView = new TextView(this.requireContext());
            textView.setTextColor(Color.DKGRAY);
            textView.setTextSize(15f);
            textView.setPadding(10, 10, 10, 10);
            textView.setText(s);


            // The click opens the full path, not the label.
            textView.setOnClickListener(new ReferenceLinkListener(path, this));
            ((LinearLayout) this._$_findCachedViewById(R.id.loRef)).addView((View) textView);
        }
    }


    public final ClerkVerificationRequest getApi() {
        return this.api;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_naver_confirm_d, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache makes the next view hierarchy look up its own views instead of
        // reusing views from the destroyed one.
        clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Keeps the request and also saves its JSON in the arguments, so a rebuilt fragment can
     * restore it in onViewCreated. api.json must not be null, since toString is called on it.
     */
    public NaverConfirmDFragment(ClerkVerificationRequest api) {
        super();
        this.api = api;
        Bundle args = new Bundle();
        args.putString("json", api.json.toString());
        setArguments(args);
    }

    /** The system rebuilds the fragment through this constructor; onViewCreated reads the request from the arguments. */
    public NaverConfirmDFragment() {
    }

    /**
     * Holds its own path and fragment, so each reference entry opens the path it was built with.
     */
    static final class ReferenceLinkListener implements View.OnClickListener {
        final String link;
        final NaverConfirmDFragment fragment;

        ReferenceLinkListener(String link, NaverConfirmDFragment fragment) {
            this.link = link;
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View it) {
            fragment.launchImageViewer(link);
        }
    }
}
