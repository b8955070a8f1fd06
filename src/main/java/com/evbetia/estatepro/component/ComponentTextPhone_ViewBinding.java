/*
 * Connects a ComponentTextPhone to its inflated layout: it assigns the title and number TextViews
 * and routes clicks on the call button to onCall.
 */
package com.evbetia.estatepro.component;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ComponentTextPhone_ViewBinding implements Unbinder {
  /**
   * findRequiredViewAsType and findRequiredView throw if an id is missing from the layout or the
   * view has the wrong type.
   */
  public ComponentTextPhone_ViewBinding(final ComponentTextPhone target, View source) {
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textTitle'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a rapid double
    // tap does not call onCall twice.
    Utils.findRequiredView(source, R.id.btnCall, "method 'onCall'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCall();
      }
    });
  }

  @Override
  public void unbind() {
    // nothing to release
  }

}
