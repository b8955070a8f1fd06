/*
 * Assigns the memo row holder's etMemo and btnDel from the row view, looking up each by id and
 * casting it to its declared type; a missing or wrongly typed view makes the lookup throw.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiClientReg$Adapter$ViewHolder_ViewBinding implements Unbinder {
  public ApiClientReg$Adapter$ViewHolder_ViewBinding(ApiClientReg.Adapter.ViewHolder holder,View view) {
    holder.etMemo=Utils.findRequiredViewAsType(view,R.id.etMemo,"field 'etMemo'",EditText.class);
    holder.btnDel=Utils.findRequiredViewAsType(view,R.id.btnDel,"field 'btnDel'",RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
