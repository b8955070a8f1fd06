/*
 * Shows one image from a list of attachments as a single page, loading it from that attachment's
 * description through the base class imageLoader and reporting taps with the page position.
 */
package com.evbetia.estatepro.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvDetailBase;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.Attachment;

import com.androidquery.AQuery;

import java.util.ArrayList;

public class FragDetailImage extends FragBase {

    @BindView(R.id.img) public ImageView img;

    /**
     * Set only by newInstance; onViewCreated needs it non-null and needs position to be a valid
     * index into it, or get throws.
     */
    private ArrayList<Attachment> images;
    private int position;
    private AcvDetailBase.Adapter.OnItemClickListener listener;

    public static FragDetailImage newInstance(final ArrayList<Attachment> images, final int position) {
        FragDetailImage fragment = new FragDetailImage();
        fragment.images = images;
        fragment.position = position;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.thumb_offer_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The description field is used as the image URL.
        final String imageUrl = images.get(position).description;

        // id selects img as the target, so it must come before the image call.
        imageLoader.id(img);
        // Caches in memory and on file, uses no target width, uses the no_image_public drawable
        // both as the fallback and as the bitmap shown while loading, and then fades the image in.
        imageLoader.image(imageUrl, true, true, 0, R.drawable.no_image_public,
                BitmapFactory.decodeResource(getResources(), R.drawable.no_image_public),
                AQuery.FADE_IN);

        // The tap reports the stored position, not the view, and does nothing until
        // setOnImageClickListener has been called.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    public void setOnImageClickListener(AcvDetailBase.Adapter.OnItemClickListener listener) {
        this.listener = listener;
    }

}
