/*
 * Binds the agency-list screen's views. All three lookups are required, so a layout lacking list,
 * btnShowOffer or btnBack fails at bind time. btnShowOffer is both stored and wired to
 * onSHowOffer, while btnBack is only wired to onBack and no field is kept for it.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvOfferMineQnaAgencyList_ViewBinding extends AcvBase_ViewBinding {
  public AcvOfferMineQnaAgencyList_ViewBinding(final AcvOfferMineQnaAgencyList target,
      View source) {
    super(target, source);

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    View view;
    // The description names both the field and the method, so a missing-view error says what
    // depended on this view.
    view = Utils.findRequiredView(source, R.id.btnShowOffer, "field 'btnShowOffer' and method 'onSHowOffer'");
    target.btnShowOffer = Utils.castView(view, R.id.btnShowOffer, "field 'btnShowOffer'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSHowOffer();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }
}
