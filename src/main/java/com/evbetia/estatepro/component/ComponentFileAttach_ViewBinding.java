/*
 * Connects ComponentFileAttach to its layout: it finds textFile, casts it and routes its clicks to
 * onFile, then routes clicks on the delete button to onDel.
 */
package com.evbetia.estatepro.component;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ComponentFileAttach_ViewBinding implements Unbinder {
  public ComponentFileAttach_ViewBinding(final ComponentFileAttach target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.textFile, "field 'textFile' and method 'onFile'");
    target.textFile = Utils.castView(view, R.id.textFile, "field 'textFile'", TextView.class);
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap opens the viewer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFile(Utils.castParam(clicked, "doClick", 0, "onFile", 0, TextView.class));
      }
    });
    // The delete button is kept in no field; only its click listener refers to the target.
    view = Utils.findRequiredView(source, R.id.btnPdfDel, "method 'onDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDel();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
