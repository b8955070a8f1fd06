/*
 * Fills the client-list row holder's view fields by looking up each id in the inflated row view.
 * findRequiredViewAsType also casts the found view to the given class, and a missing or wrongly
 * typed view makes the lookup throw instead of leaving a field null.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiClientList$Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * ButterKnife.bind(this, v) in the holder's constructor finds this class by the holder's binary
   * name plus _ViewBinding and calls this two-argument constructor.
   */
  public ApiClientList$Adapter$ViewHolder_ViewBinding(ApiClientList.Adapter.ViewHolder holder,View view) {
    // checkSMS is fetched without a cast because the holder declares it as a plain View.
    holder.checkSMS=Utils.findRequiredView(view,R.id.checkSMS,"field 'checkSMS'");
    holder.body=Utils.findRequiredViewAsType(view,R.id.loBody,"field 'body'",RelativeLayout.class);
    holder.textGroup=Utils.findRequiredViewAsType(view,R.id.textGroup,"field 'textGroup'",TextView.class);
    holder.textName=Utils.findRequiredViewAsType(view,R.id.textName,"field 'textName'",TextView.class);
    holder.textMemo=Utils.findRequiredViewAsType(view,R.id.textMemo,"field 'textMemo'",TextView.class);
    holder.textRegDate=Utils.findRequiredViewAsType(view,R.id.textRegDate,"field 'textRegDate'",TextView.class);
    holder.textAddr=Utils.findRequiredViewAsType(view,R.id.textAddr,"field 'textAddr'",TextView.class);
    holder.textTelNo=Utils.findRequiredViewAsType(view,R.id.textTelNo,"field 'textTelNo'",TextView.class);
    holder.textPhoneNo=Utils.findRequiredViewAsType(view,R.id.textPhoneNo,"field 'textPhoneNo'",TextView.class);
    holder.textExpireDate=Utils.findRequiredViewAsType(view,R.id.textExpireDate,"field 'textExpireDate'",TextView.class);
  }

  @Override
  public void unbind() {
  }
}
