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

import d.a.a;
import d.b.a.c_2;

/**
 * One pager page of an agency image. viewType 0, 1 or 2 picks urlFirst, urlSecond or urlThird.
 */
public class FragAgencyImage extends FragBase {

    @BindView public ImageView img;

    private int viewType;
    public String urlFirst;
    public String urlSecond;
    public String urlThird;

    /**
     * All three URLs are kept on every page, and viewType alone decides which one this page loads.
     */
    public static FragAgencyImage newInstance(Context ctx, int viewType,
                                              String urlFirst, String urlSecond, String urlThird) {
        FragAgencyImage p = new FragAgencyImage();

        p.viewType = viewType;
        p.imageLoader = new a(ctx);
        p.urlFirst = urlFirst;
        p.urlSecond = urlSecond;
        p.urlThird = urlThird;

        return p;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Any other viewType loads nothing, so img keeps whatever the layout defines.
        switch (viewType) {
            case 0:c_2.w(h())
                    .u(urlFirst)
                    .i(R.drawable.no_image_agency)
                    .v0(img);
                break;

            case 1:c_2.w(h())
                    .u(urlSecond)
                    .i(R.drawable.no_image_agency)
                    .v0(img);
                break;

            case 2:c_2.w(h())
                    .u(urlThird)
                    .i(R.drawable.no_image_agency)
                    .v0(img);
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.frag_pager_image_agency, container, false);

        return view;
    }
}
