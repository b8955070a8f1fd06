/*
 * Declares two row-holder types, one under Adapter and one under Adaptor, each with the same nine
 * fields: one image view and eight text views, each tied to a layout id through ButterKnife's
 * @BindView. Both nested classes are plain static classes, not RecyclerView adapters.
 */
package com.evbetia.estatepro.data;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evbetia.estatepro.R;

/**
 * Outer class of the row holders below, which came as separate Outer$Inner files. Only the
 * holders are left of it; no screen uses this class.
 */
public class ApiOfferMineQnaList extends ApiBase {
    public static class Adapter {
        /**
         * Not static, so creating a holder needs an enclosing Adapter instance, and the protected
         * constructor limits that to this package and subclasses.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img) public ImageView img;

            @BindView(R.id.textName) public TextView textName;
            @BindView(R.id.textDealType) public TextView textDealType;
            @BindView(R.id.textArea) public TextView textArea;
            @BindView(R.id.textPrice) public TextView textPrice;
            @BindView(R.id.textRegDate) public TextView textRegDate;
            @BindView(R.id.textExpireDate) public TextView textExpireDate;
            @BindView(R.id.textAddr) public TextView textAddr;
            @BindView(R.id.textDesc) public TextView textDesc;
            @BindView(R.id.textAvailDate) public TextView textAvailDate;

            /**
             * Hands no view to the base holder and skips ButterKnife.bind, so the fields above are
             * left null.
             */
            protected ViewHolder() {
                super(null);
            }
        }
    }

    public static class Adaptor {
        /**
         * Holds the same fields bound to the same ids as Adapter.ViewHolder, and an edit to one
         * leaves the other unchanged.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img) public ImageView img;

            @BindView(R.id.textName) public TextView textName;
            @BindView(R.id.textDealType) public TextView textDealType;
            @BindView(R.id.textArea) public TextView textArea;
            @BindView(R.id.textPrice) public TextView textPrice;
            @BindView(R.id.textRegDate) public TextView textRegDate;
            @BindView(R.id.textExpireDate) public TextView textExpireDate;
            @BindView(R.id.textAddr) public TextView textAddr;
            @BindView(R.id.textDesc) public TextView textDesc;
            @BindView(R.id.textAvailDate) public TextView textAvailDate;

            protected ViewHolder() {
                super(null);
            }
        }
    }
}
