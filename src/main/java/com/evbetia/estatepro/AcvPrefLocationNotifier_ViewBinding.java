/*
 * Wires AcvPrefLocationNotifier's layout: after the base binding runs, the title, count and list
 * fields are looked up as required views, and the add and delete buttons forward clicks to onAdd
 * and onDel.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvPrefLocationNotifier_ViewBinding extends AcvBase_ViewBinding {
  public AcvPrefLocationNotifier_ViewBinding(final AcvPrefLocationNotifier target, View view) {
    super(target, view);

    target.textTitle = Utils.findRequiredViewAsType(view
			, R.id.textTitle, "field 'textTitle'", TextView.class);

    target.textCount = Utils.findRequiredViewAsType(view
			, R.id.textCount, "field 'textCount'", TextView.class);

    target.list = Utils.findRequiredViewAsType(view
			, R.id.list, "field 'list'", RecyclerView.class);

    View view2 = Utils.findRequiredView(view, R.id.btnAdd, "method 'onAdd'");

    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });

    // Debouncing drops a tap that follows the previous click too closely, so a quick double tap
    // sends one delete request rather than two.
    View view3 = Utils.findRequiredView(view, R.id.btnDel, "method 'onDel'");

    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDel();
      }
    });
  }
}
