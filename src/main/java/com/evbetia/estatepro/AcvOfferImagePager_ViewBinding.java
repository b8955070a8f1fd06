/*
 * Binds the pager screen's required views to AcvOfferImagePager and routes delete, edit and back
 * clicks to its handlers through debouncing click listeners. Each findRequired call throws
 * IllegalStateException naming the quoted field or method when its id is missing, so the layout
 * must contain all five views.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvOfferImagePager_ViewBinding extends AcvBase_ViewBinding {
  public AcvOfferImagePager_ViewBinding(final AcvOfferImagePager target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onDel'");
    target.btnDel = Utils.castView(view, R.id.btnDel, "field 'btnDel'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDel();
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onEdit'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdit();
      }
    });
    // btnBack has no field; its only binding is the click that calls onBack, which then calls
    // onBackPressed.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }
}
