/*
 * Binds the search screen's views. The parent binding runs first, then the required title view is
 * bound, and a debounced click to onBotHome is wired only if the layout has btnBotHome.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvClientListSearch_ViewBinding extends AcvClientList_ViewBinding {
  public AcvClientListSearch_ViewBinding(final AcvClientListSearch target, View source) {
    super(target, source);

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    View view;
    view = source.findViewById(R.id.btnBotHome);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBotHome();
        }
      });
    }
  }
}
