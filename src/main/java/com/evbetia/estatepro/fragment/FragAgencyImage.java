/*
 * Pager page that shows one agency image, chosen by viewType from three URLs, and loads it into
 * img with Glide. newInstance writes the values both to fields and to the arguments Bundle. When
 * the fragment is recreated from saved state, onViewCreated reads them back from the arguments
 * before loading. A failed load shows the no_image_agency drawable.
 */
package com.evbetia.estatepro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;

public class FragAgencyImage extends FragBase {

    @BindView(R.id.img) public ImageView img;

    /**
     * 0, 1 and 2 select urlFirst, urlSecond and urlThird; any other value leaves img without a
     * load.
     */
    private int viewType;
    public String urlFirst;
    public String urlSecond;
    public String urlThird;

    public static FragAgencyImage newInstance(Context ctx, int viewType,
                                              String urlFirst, String urlSecond, String urlThird) {
        FragAgencyImage p = new FragAgencyImage();

        p.viewType = viewType;
        // FragBase.onCreate assigns imageLoader again from the fragment's own context once it is
        // attached.
        p.imageLoader = new AQuery(ctx);
        p.urlFirst = urlFirst;
        p.urlSecond = urlSecond;
        p.urlThird = urlThird;

        // The arguments Bundle mirrors the fields so the selection can be restored after
        // recreation, when the fields would be back at their defaults.
        Bundle args = new Bundle();
        args.putInt("viewType", viewType);
        args.putString("urlFirst", urlFirst);
        args.putString("urlSecond", urlSecond);
        args.putString("urlThird", urlThird);
        p.setArguments(args);

        return p;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        // Only on recreation are fields reloaded. The stored viewType is used, or the current
        // value if the key is missing. On a first creation the fields set by newInstance are used
        // as they are.
        if (savedInstanceState != null && args != null) {
            viewType = args.getInt("viewType", viewType);
            urlFirst = args.getString("urlFirst");
            urlSecond = args.getString("urlSecond");
            urlThird = args.getString("urlThird");
        }

        // Example: viewType 1 loads urlSecond; if that load fails, img shows
        // R.drawable.no_image_agency.
        switch (viewType) {
            case 0:Glide.with(getActivity())
                    .load(urlFirst)
                    .error(R.drawable.no_image_agency)
                    .into(img);
                break;

            case 1:Glide.with(getActivity())
                    .load(urlSecond)
                    .error(R.drawable.no_image_agency)
                    .into(img);
                break;

            case 2:Glide.with(getActivity())
                    .load(urlThird)
                    .error(R.drawable.no_image_agency)
                    .into(img);
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false lets the pager attach the view; the container only supplies layout
        // parameters.
        View view = inflater.inflate(R.layout.frag_pager_image_agency, container, false);

        return view;
    }
}
