/*
 * Declares the fields of one matching-list row holder: two image views and ten text views, each
 * tied to a layout id through ButterKnife's @BindView.
 */
package com.evbetia.estatepro.data;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evbetia.estatepro.R;

/**
 * Outer class of the row holder of the echo matching list. Nothing in the app builds this list;
 * only the holder and its binding remain.
 */
public class ApiEchoMatchList {
    /**
     * A plain static class, not a RecyclerView.Adapter, so it only groups the holder type.
     */
    public static class Adapter {
        public static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img) public ImageView img;
            @BindView(R.id.imgStar) public ImageView imgStar;

            @BindView(R.id.textName) public TextView textName;
            @BindView(R.id.textDealType) public TextView textDealType;
            @BindView(R.id.textArea) public TextView textArea;
            @BindView(R.id.textPrice) public TextView textPrice;
            @BindView(R.id.textRegDate) public TextView textRegDate;
            @BindView(R.id.textExpireDate) public TextView textExpireDate;
            @BindView(R.id.textAddr) public TextView textAddr;
            @BindView(R.id.textDesc) public TextView textDesc;

            @BindView(R.id.textAvailDate) public TextView textAvailDate;
            @BindView(R.id.textAgency) public TextView textAgency;

            /**
             * No view is passed and ButterKnife.bind is not called here, so the bound fields stay
             * null until something binds them.
             */
            protected ViewHolder() {
                super(null);
            }
        }
    }
}
