package com.evbetia.estatepro.data;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holds a subset of the public-list row views. Its fields are assigned only by
 * ApiOfferPublicListHasReply$Adapter$ViewHolder_ViewBinding, matched by this class's binary name.
 */
public class ApiOfferPublicListHasReply$Adapter$ViewHolder extends RecyclerView.ViewHolder {
  @BindView
  public ImageView img;
  @BindView
  public ImageView imgStar;
  @BindView
  public TextView textName;
  @BindView
  public TextView textDealType;
  @BindView
  public TextView textArea;
  @BindView
  public TextView textPrice;
  @BindView
  public TextView textRegDate;
  @BindView
  public TextView textExpireDate;
  @BindView
  public TextView textAddr;
  @BindView
  public TextView textDesc;
  @BindView
  public TextView textAvailDate;
  @BindView
  public TextView textAgency;

  protected ApiOfferPublicListHasReply$Adapter$ViewHolder() {
    super(null);
  }
}
