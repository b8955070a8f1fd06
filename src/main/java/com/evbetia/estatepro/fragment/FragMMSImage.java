package com.evbetia.estatepro.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.AppPreferences;

import d.a.a;
import d.a.d.c_2;
import d.a.d.d_2;

import java.io.File;

/**
 * Shows one stored image, chosen by pageIndex: 0, 1 or 2. Any other index leaves the image view
 * untouched.
 */
public class FragMMSImage extends FragBase {
    private a imageLoader2;
    private int pageIndex;

    @BindView
    public ImageView img;

    @BindView
    public TextView textWatermark;

    /**
     * pageIndex and imageLoader2 are plain fields set only here, not in the arguments Bundle. An
     * instance built any other way has 0 and null.
     */
    public static FragMMSImage newInstance(Context context, int pageIndex) {
        FragMMSImage frag = new FragMMSImage();
        frag.pageIndex = pageIndex;
        frag.imageLoader2 = new a(context);
        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The shared pager layout carries a watermark text; this page always hides it.
        textWatermark.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_pager_image, container, false);
    }

    @Override
    public void w0() {
        super.w0();

        switch (pageIndex) {
            case 0:
                imageLoader2.h(img);
                imageLoader2.n(new File(AppPreferences.getMmsImage1(o())), true, 0, new d_2() {
                    @Override
                    protected void H0(String uri, ImageView iv, Bitmap image, c_2 result) {
                        super.H0(uri, iv, image, result);
                        // Any result code other than 200 swaps in ic_no_image_pref, so a missing
                        // or unreadable file still leaves a placeholder.
                        if (result.j() != 200) {
                            imageLoader2.h(img);
                            imageLoader2.i(R.drawable.ic_no_image_pref);
                        }
                    }
                });
                break;
            case 1:
                imageLoader2.h(img);
                imageLoader2.n(new File(AppPreferences.getMmsImage2(o())), true, 0, new d_2() {
                    @Override
                    protected void H0(String uri, ImageView iv, Bitmap image, c_2 result) {
                        super.H0(uri, iv, image, result);
                        if (result.j() != 200) {
                            imageLoader2.h(img);
                            imageLoader2.i(R.drawable.ic_no_image_pref);
                        }
                    }
                });
                break;
            case 2:
                // The stored value "-1" for the third image means no file was chosen. It shows the
                // bundled mms_def3 instead of trying to open a file named "-1".
                if (AppPreferences.getMmsImage3(o()).equals("-1")) {
                    imageLoader2.h(img);
                    imageLoader2.i(R.drawable.mms_def3);
                } else {
                    imageLoader2.h(img);
                    imageLoader2.n(new File(AppPreferences.getMmsImage3(o())), true, 0, new d_2() {
                        @Override
                        protected void H0(String uri, ImageView iv, Bitmap image, c_2 result) {
                            super.H0(uri, iv, image, result);
                            if (result.j() != 200) {
                                imageLoader2.h(img);
                                imageLoader2.i(R.drawable.ic_no_image_pref);
                            }
                        }
                    });
                }
                break;
        }
    }
}
