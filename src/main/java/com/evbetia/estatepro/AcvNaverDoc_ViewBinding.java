/*
 * Binds AcvNaverDoc's views after the base binding and attaches its commit handler. Only the
 * content container, both signature images and the commit button are required; every text field is
 * optional and is left null when the layout for the chosen document type does not include it. This
 * is why AcvNaverDoc must check these fields for null before use.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvNaverDoc_ViewBinding extends AcvBase_ViewBinding {
  public AcvNaverDoc_ViewBinding(AcvNaverDoc target, View source) {
    super(target, source);

    View view;
    // These three are required because AcvNaverDoc uses them directly: loContent for the snapshot,
    // and the two images for signature loading and click handling.
    target.loContent = Utils.findRequiredViewAsType(source, R.id.loContent, "field 'loContent'", LinearLayout.class);
    target.imgName = Utils.findRequiredViewAsType(source, R.id.imgName, "field 'imgName'", ImageView.class);
    target.imgSign = Utils.findRequiredViewAsType(source, R.id.imgSign, "field 'imgSign'", ImageView.class);
    // findOptionalViewAsType returns null instead of throwing when the id is absent, which lets
    // the four document layouts carry different sets of text fields.
    target.textRef = Utils.findOptionalViewAsType(source, R.id.textRef, "field 'textRef'", TextView.class);
    target.textNo = Utils.findOptionalViewAsType(source, R.id.textNo, "field 'textNo'", TextView.class);
    target.textUniqueNo = Utils.findOptionalViewAsType(source, R.id.textUniqueNo, "field 'textUniqueNo'", TextView.class);
    target.textAddr1 = Utils.findOptionalViewAsType(source, R.id.textAddr1, "field 'textAddr1'", TextView.class);
    target.textAddr2 = Utils.findOptionalViewAsType(source, R.id.textAddr2, "field 'textAddr2'", TextView.class);
    target.textDealType = Utils.findOptionalViewAsType(source, R.id.textDealType, "field 'textDealType'", TextView.class);
    target.textPrice = Utils.findOptionalViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
    target.textOwnerName = Utils.findOptionalViewAsType(source, R.id.textOwnerName, "field 'textOwnerName'", TextView.class);
    target.textOwnerPhone = Utils.findOptionalViewAsType(source, R.id.textOwnerPhone, "field 'textOwnerPhone'", TextView.class);
    target.textRelation = Utils.findOptionalViewAsType(source, R.id.textRelation, "field 'textRelation'", TextView.class);
    target.textAgencyName = Utils.findOptionalViewAsType(source, R.id.textAgencyName, "field 'textAgencyName'", TextView.class);
    target.textAgencyTel = Utils.findOptionalViewAsType(source, R.id.textAgencyTel, "field 'textAgencyTel'", TextView.class);
    target.textAgencyNo = Utils.findOptionalViewAsType(source, R.id.textAgencyNo, "field 'textAgencyNo'", TextView.class);
    target.docSignName = Utils.findOptionalViewAsType(source, R.id.docSignName, "field 'docSignName'", TextView.class);
    target.docSignSign = Utils.findOptionalViewAsType(source, R.id.docSignSign, "field 'docSignSign'", TextView.class);
    // btnCommit is required, and debouncing keeps a fast double tap from running onCommit, and so
    // the snapshot, twice.
    view = Utils.findRequiredView(source, R.id.btnCommit, "method 'onCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommit();
      }
    });
  }
}
