package com.evbetia.estatepro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.b.c_2;

public class AcvPrefSMSHistory_ViewBinding extends AcvBase_ViewBinding {
  public AcvPrefSMSHistory_ViewBinding(AcvPrefSMSHistory target, View source) {
    super(target, source);

    // Only the list is bound, because this screen has no click handlers.
    target.list = c_2.e(source, R.id.list, "field 'list'", RecyclerView.class);
  }
}
