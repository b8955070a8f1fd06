/*
 * Finds nine views of a call-list row by id and stores each in the matching public field of
 * ApiCallList.Adapter.ViewHolder. onBindViewHolder then fills those fields with one CallItem's
 * data.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiCallList$Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Utils.findRequiredViewAsType throws when an id is absent from the row or the view is not of
   * the requested class, and the quoted field name is part of that error text.
   */
  public ApiCallList$Adapter$ViewHolder_ViewBinding(ApiCallList.Adapter.ViewHolder target,
      View source) {
    target.loBody = Utils.findRequiredViewAsType(source, R.id.loBody, "field 'loBody'", ConstraintLayout.class);
    target.textCallTime = Utils.findRequiredViewAsType(source, R.id.textCallTime, "field 'textCallTime'", TextView.class);
    target.textAddr = Utils.findRequiredViewAsType(source, R.id.textAddr, "field 'textAddr'", TextView.class);
    target.textMemo = Utils.findRequiredViewAsType(source, R.id.textMemo, "field 'textMemo'", TextView.class);
    target.textPhoneNo = Utils.findRequiredViewAsType(source, R.id.textPhoneNo, "field 'textPhoneNo'", TextView.class);
    target.textCategory = Utils.findRequiredViewAsType(source, R.id.textCategory, "field 'textCategory'", TextView.class);
    target.textAge = Utils.findRequiredViewAsType(source, R.id.textAge, "field 'textAge'", TextView.class);
    target.textPhoneNoRcv = Utils.findRequiredViewAsType(source, R.id.textPhoneNoRcv, "field 'textPhoneNoRcv'", TextView.class);
    target.textAgency = Utils.findRequiredViewAsType(source, R.id.textAgency, "field 'textAgency'", TextView.class);
  }

  /**
   * The body is empty, so the holder's fields keep their view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
