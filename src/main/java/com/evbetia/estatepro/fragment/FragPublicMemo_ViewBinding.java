/*
 * Connects a FragPublicMemo to its layout: it stores the memo field and the date label, and routes
 * the back, save and delete buttons to onBack, onSave and onDel. The buttons themselves are not
 * kept in fields. Any id that is missing, or has the wrong type, makes ButterKnife's Utils throw
 * while binding. Each listener is debounced, so a fast double tap produces a single call.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class FragPublicMemo_ViewBinding extends FragBase_ViewBinding {
  public FragPublicMemo_ViewBinding(final FragPublicMemo target, View source) {
    super(target, source);

    View view;
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.etMemo, "field 'etMemo'", EditText.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    // The view local is reused for each button, and each button is looked up only to attach its
    // click handler.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDel, "method 'onDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDel();
      }
    });
  }
}
