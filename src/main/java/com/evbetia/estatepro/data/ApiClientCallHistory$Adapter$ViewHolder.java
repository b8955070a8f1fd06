/*
 * Declares the four TextView fields of a call-history row holder, each marked with the row-layout
 * id that ButterKnife uses to find and assign it.
 */
package com.evbetia.estatepro.data;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evbetia.estatepro.R;

public class ApiClientCallHistory$Adapter$ViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.textMemo)
  public TextView textMemo;

  @BindView(R.id.textCallTime)
  public TextView textCallTime;

  @BindView(R.id.titleCounselor)
  public TextView titleCounselor;

  @BindView(R.id.textCounselor)
  public TextView textCounselor;

  protected ApiClientCallHistory$Adapter$ViewHolder() {
    super(null);
  }
}
