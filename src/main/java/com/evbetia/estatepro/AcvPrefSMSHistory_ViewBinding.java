/*
 * Binds the SMS history screen after the base bindings run, by finding the required RecyclerView
 * and storing it in the list field.
 */
package com.evbetia.estatepro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class AcvPrefSMSHistory_ViewBinding extends AcvBase_ViewBinding {
  public AcvPrefSMSHistory_ViewBinding(AcvPrefSMSHistory target, View source) {
    super(target, source);

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }
}
