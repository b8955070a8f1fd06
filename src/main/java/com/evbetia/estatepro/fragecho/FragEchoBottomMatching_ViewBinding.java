/*
 * Binds the list field of FragEchoBottomMatching after the FragBase binding runs; a layout lacking
 * the list id fails at bind time.
 */
package com.evbetia.estatepro.fragecho;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.fragment.FragBase_ViewBinding;

public class FragEchoBottomMatching_ViewBinding extends FragBase_ViewBinding {
  public FragEchoBottomMatching_ViewBinding(FragEchoBottomMatching target, View source) {
    super(target, source);

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }
}
