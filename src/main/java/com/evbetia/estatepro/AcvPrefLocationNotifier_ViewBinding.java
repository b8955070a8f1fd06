package com.evbetia.estatepro;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.b.b_2;
import butterknife.b.c_2;

/**
 * Connects the title, count and list views to AcvPrefLocationNotifier, and routes the btnAdd and
 * btnDel buttons to onAdd and onDel.
 */
public class AcvPrefLocationNotifier_ViewBinding extends AcvBase_ViewBinding {
  public AcvPrefLocationNotifier_ViewBinding(final AcvPrefLocationNotifier target, View view) {
    super(target, view);

    target.textTitle = c_2.e(view
			, R.id.textTitle, "field 'textTitle'", TextView.class);

    target.textCount = c_2.e(view
			, R.id.textCount, "field 'textCount'", TextView.class);

    target.list = c_2.e(view
			, R.id.list, "field 'list'", RecyclerView.class);

    View view2 = c_2.d(view, R.id.btnAdd, "method 'onAdd'");

    view2.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onAdd();
      }
    });

    View view3 = c_2.d(view, R.id.btnDel, "method 'onDel'");

    view3.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onDel();
      }
    });
  }
}
