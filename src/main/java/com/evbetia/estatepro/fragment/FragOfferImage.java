/*
 * Shows the offer image at position in the pager activity's images list, loading it in onStart
 * through an AQuery tied to that activity. With useUpload and a non-blank path, the local path
 * loads with an upload placeholder. Otherwise the description is loaded as a URL, and any status
 * other than 200 makes the callback load the entry's url at width 1000 and show the watermark. The
 * views are bound in onViewCreated, before onStart reads them.
 */
package com.evbetia.estatepro.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferImagePager;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.jsibbold.zoomage.ZoomageView;

import com.androidquery.AQuery;
import com.androidquery.AbstractAQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.androidquery.callback.ImageOptions;

public class FragOfferImage extends FragBase {
	@BindView(R.id.img)  public ZoomageView img;
	@BindView(R.id.textWatermark)   public TextView textWatermark;

	private AcvOfferImagePager pager;
	private AQuery pagerImageLoader;

	private int position;
	private boolean useUpload;

	/**
	 * Fields are set directly on the new instance, not through arguments.
	 */
	static public FragOfferImage newInstance(AcvOfferImagePager pager, int position, boolean useUpload) {
		FragOfferImage frag = new FragOfferImage();

		frag.pager = pager;
		frag.position = position;
		frag.useUpload = useUpload;
		frag.pagerImageLoader = new AQuery(pager);

		return frag;
	}

	@Override public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		ButterKnife.bind(this, v);
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_pager_image, container, false);
	}

	@Override public void onStart() {
		super.onStart();

		final ImageOptions opt = new ImageOptions();
		opt.targetWidth = 1000;

		// On a failed download, show the fallback image with the watermark
		final BitmapAjaxCallback listener = new BitmapAjaxCallback() {
			@Override protected void callback(String imageUrl, ImageView imageView, Bitmap loadedBitmap, AjaxStatus result) {
				// Any code other than 200, such as 404, switches to the fallback.
				super.callback(imageUrl, imageView, loadedBitmap, result);
				if (result.getCode() != 200) {
					AbstractAQuery binder = pagerImageLoader;
					AQuery loader = (AQuery) binder;
					binder.id(img);
					loader.image(pager.images.get(position).url, opt);
					textWatermark.setVisibility(View.VISIBLE);
				}
			}
		};

		// The local file is used only when uploading and path is set; otherwise the remote
		// description URL is loaded even in upload mode.
		if (useUpload && App.isNotBlankOrZero(pager.images.get(position).path)) {
			AbstractAQuery binder = pagerImageLoader;
			AQuery loader = (AQuery) binder;
			binder.id(img);
			// Memory and file cache on, width 0 for no downsampling, and the upload drawable as
			// fallback and as the preset bitmap shown while loading, then a fade-in.
			loader.image(
					pager.images.get(position).path,
					true,
					true,
					0,
					R.drawable.ic_image_upload,
					BitmapFactory.decodeResource(getResources(), R.drawable.ic_image_upload),
					AQuery.FADE_IN
			);
		}
		else {
			// The URL is set on the callback before image() uses it.
			listener.url(pager.images.get(position).description);

			AbstractAQuery binder = pagerImageLoader;
			binder.id(img);
			((AQuery) binder).image(listener);
		}

	}

}
