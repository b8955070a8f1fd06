/*
 * Declares the row holder for an offer list. It has twelve ButterKnife-annotated views: two
 * ImageViews (img, imgStar) and ten TextViews for the name, deal type, area, price, registration,
 * expiry and available dates, address, description and agency.
 */
package com.evbetia.estatepro.data;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evbetia.estatepro.R;

/**
 * Outer class of the row holder below, which came as a separate Outer$Inner file. Only the holder
 * is left of it; no screen uses this class.
 */
public class ApiOfferPublicListHasReply extends ApiBase {
    public static class Adapter {
        /**
         * ViewHolder is an inner class of the static Adapter, so creating one needs an Adapter
         * instance. Its constructor is protected.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
          @BindView(R.id.img)
          public ImageView img;
          @BindView(R.id.imgStar)
          public ImageView imgStar;
          @BindView(R.id.textName)
          public TextView textName;
          @BindView(R.id.textDealType)
          public TextView textDealType;
          @BindView(R.id.textArea)
          public TextView textArea;
          @BindView(R.id.textPrice)
          public TextView textPrice;
          @BindView(R.id.textRegDate)
          public TextView textRegDate;
          @BindView(R.id.textExpireDate)
          public TextView textExpireDate;
          @BindView(R.id.textAddr)
          public TextView textAddr;
          @BindView(R.id.textDesc)
          public TextView textDesc;
          @BindView(R.id.textAvailDate)
          public TextView textAvailDate;
          @BindView(R.id.textAgency)
          public TextView textAgency;

          protected ViewHolder() {
            super(null);
          }
        }
    }
}
