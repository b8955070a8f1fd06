/*
 * Shows one of three stored MMS images on a pager page, chosen by pageIndex. Each time the page
 * resumes, the stored file path for that page is read from AppPreferences and the file is loaded
 * into img through AQuery. Any load whose status code is not 200 swaps in the ic_no_image_pref
 * placeholder. For the third page, a stored value of "-1" shows the bundled mms_def3 drawable
 * instead of reading a file. The watermark view is always hidden here.
 */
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

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

import java.io.File;

public class FragMMSImage extends FragBase {
    /**
     * One AQuery shared by every case. Each image call acts on the view last passed to id(), so
     * every load first selects img.
     */
    private AQuery mmsImageLoader;
    /**
     * Only 0, 1 and 2 load anything. The switch has no default, so any other value leaves img as
     * inflated.
     */
    private int pageIndex;

    @BindView(R.id.img)
    public ImageView img;

    @BindView(R.id.textWatermark)
    public TextView textWatermark;

    /**
     * pageIndex and mmsImageLoader are plain fields set here, not in the arguments Bundle. An
     * instance built any other way has pageIndex 0, and onResume makes its mmsImageLoader.
     */
    public static FragMMSImage newInstance(Context context, int pageIndex) {
        FragMMSImage frag = new FragMMSImage();
        frag.pageIndex = pageIndex;
        frag.mmsImageLoader = new AQuery(context);
        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Hidden on every view creation, and nothing in this class shows it again.
        textWatermark.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_pager_image, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mmsImageLoader == null) {
            mmsImageLoader = new AQuery(getContext());
        }

        // The image is reloaded on every resume, so a path changed in preferences while the page
        // was away shows up on return.
        switch (pageIndex) {
            case 0:
                mmsImageLoader.id(img);
                // Arguments are the file, memory caching on, target width 0 and a callback.
                // super.callback sets the bitmap first. Then a failed status, for example a
                // missing file, replaces it with the placeholder.
                mmsImageLoader.image(new File(AppPreferences.getMmsImage1(getContext())), true, 0, new BitmapAjaxCallback() {
                    @Override
                    protected void callback(String uri, ImageView iv, Bitmap image, AjaxStatus result) {
                        super.callback(uri, iv, image, result);
                        if (result.getCode() != 200) {
                            // Reselects img before setting the placeholder, because the shared
                            // loader may have been pointed elsewhere since the load began.
                            mmsImageLoader.id(img);
                            mmsImageLoader.image(R.drawable.ic_no_image_pref);
                        }
                    }
                });
                break;
            case 1:
                mmsImageLoader.id(img);
                mmsImageLoader.image(new File(AppPreferences.getMmsImage2(getContext())), true, 0, new BitmapAjaxCallback() {
                    @Override
                    protected void callback(String uri, ImageView iv, Bitmap image, AjaxStatus result) {
                        super.callback(uri, iv, image, result);
                        if (result.getCode() != 200) {
                            mmsImageLoader.id(img);
                            mmsImageLoader.image(R.drawable.ic_no_image_pref);
                        }
                    }
                });
                break;
            case 2:
                // Only the third slot checks for "-1". The first two always treat the stored
                // string as a file path.
                if (AppPreferences.getMmsImage3(getContext()).equals("-1")) {
                    mmsImageLoader.id(img);
                    mmsImageLoader.image(R.drawable.mms_def3);
                } else {
                    mmsImageLoader.id(img);
                    mmsImageLoader.image(new File(AppPreferences.getMmsImage3(getContext())), true, 0, new BitmapAjaxCallback() {
                        @Override
                        protected void callback(String uri, ImageView iv, Bitmap image, AjaxStatus result) {
                            super.callback(uri, iv, image, result);
                            if (result.getCode() != 200) {
                                mmsImageLoader.id(img);
                                mmsImageLoader.image(R.drawable.ic_no_image_pref);
                            }
                        }
                    });
                }
                break;
        }
    }
}
