package com.evbetia.estatepro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.b.b_2;
import butterknife.b.c_2;

public class AcvPrefSMSBlockList_ViewBinding extends AcvBase_ViewBinding {
  public AcvPrefSMSBlockList_ViewBinding(AcvPrefSMSBlockList target, View source) {
    super(target, source);

    target.list = c_2.e(source, R.id.list, "field 'list'", RecyclerView.class);

    View view;
    // btnAddContact is not kept as a field. Only its click is wired to onAddContact, which opens
    // the add screen with request code 0.
    view = c_2.d(source, R.id.btnAddContact, "method 'onAddContact'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onAddContact();
      }
    });
  }
}
