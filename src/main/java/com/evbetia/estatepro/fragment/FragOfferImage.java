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

import d.a.a;
import d.a.b_2;
import d.a.d.c_2;
import d.a.d.d_2;
import d.a.d.e_2;

/**
 * Shows one image of the pager's list, chosen by position, in a zoomable view with a watermark
 * label.
 */
public class FragOfferImage extends FragBase {
	@BindView  public ZoomageView img;
	@BindView   public TextView textWatermark;

	private AcvOfferImagePager pager;
	private a imageLoader3;

	private int position;
	private boolean useUpload;

	static public FragOfferImage newInstance(AcvOfferImagePager pager, int position, boolean useUpload) {
		FragOfferImage frag = new FragOfferImage();

		frag.pager = pager;
		frag.position = position;
		frag.useUpload = useUpload;
		frag.imageLoader3 = new a(pager);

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

		// The same options object is reused for the fallback load inside the listener.
		final e_2 opt = new e_2();
		opt.e = 1000;

		// On a failed download, show the fallback image with the watermark
		final d_2 listener = new d_2() {
			@Override protected void H0(String imageUrl, ImageView imageView, Bitmap loadedBitmap, c_2 result) {
				super.H0(imageUrl, imageView, loadedBitmap, result);
				// Any result other than 200 switches to the fallback, not only outright errors.
				if (result.j() != 200) {
					b_2 binder = imageLoader3;
					a loader = (a) binder;
					binder.h(img);
					loader.p(pager.images.get(position).fallbackUrl, opt);
					textWatermark.setVisibility(View.VISIBLE);
				}
			}
		};

		// The local file is used only when uploading and localPath is set; otherwise the remote
		// imageUrl is loaded even in upload mode.
		if (useUpload && App.isNotBlankOrZero(pager.images.get(position).localPath)) {
			b_2 binder = imageLoader3;
			a loader = (a) binder;
			binder.h(img);
			loader.s(
					pager.images.get(position).localPath,
					true,
					true,
					0,
					R.drawable.ic_image_upload,
					BitmapFactory.decodeResource(getResources(), R.drawable.ic_image_upload),
					-1
			);
		}
		else {
			listener.u0(pager.images.get(position).imageUrl);

			b_2 binder = imageLoader3;
			binder.h(img);
			((a) binder).l(listener);
		}

	}

}
