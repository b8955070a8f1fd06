/*
 * Binds the contract-detail screen's 19 display views and its back button to an AcvContractDetail,
 * after the base screen binding has run. ButterKnife.bind in that activity finds this class by its
 * name. Every lookup is required, so the layout must contain each id holding a view of the
 * declared type, or binding throws an exception naming the field.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.component.ComponentTextPhone;

public class AcvContractDetail_ViewBinding extends AcvBase_ViewBinding {
  public AcvContractDetail_ViewBinding(final AcvContractDetail target, View source) {
    // The parent call binds the base screen's views before the detail fields below are assigned.
    super(target, source);

    // Field types here must stay in step with the declarations in AcvContractDetail: the plain
    // rows are ComponentText, the two phone rows are ComponentTextPhone and the memo is a
    // TextView. A mismatch makes the typed lookup throw.
    target.textEstateType = Utils.findRequiredViewAsType(source, R.id.textEstateType, "field 'textEstateType'", ComponentText.class);
    target.textDealType = Utils.findRequiredViewAsType(source, R.id.textDealType, "field 'textDealType'", ComponentText.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.textLocation, "field 'textLocation'", ComponentText.class);
    target.textContractDate = Utils.findRequiredViewAsType(source, R.id.textContractDate, "field 'textContractDate'", ComponentText.class);
    target.textRemainDate = Utils.findRequiredViewAsType(source, R.id.textRemainDate, "field 'textRemainDate'", ComponentText.class);
    target.textExpireDate = Utils.findRequiredViewAsType(source, R.id.textExpireDate, "field 'textExpireDate'", ComponentText.class);
    target.textSale = Utils.findRequiredViewAsType(source, R.id.textSale, "field 'textSale'", ComponentText.class);
    target.textDeposit = Utils.findRequiredViewAsType(source, R.id.textDeposit, "field 'textDeposit'", ComponentText.class);
    target.textMonthly = Utils.findRequiredViewAsType(source, R.id.textMonthly, "field 'textMonthly'", ComponentText.class);
    target.textLoan = Utils.findRequiredViewAsType(source, R.id.textLoan, "field 'textLoan'", ComponentText.class);
    target.textContract = Utils.findRequiredViewAsType(source, R.id.textContract, "field 'textContract'", ComponentText.class);
    target.textMiddle1 = Utils.findRequiredViewAsType(source, R.id.textMiddle1, "field 'textMiddle1'", ComponentText.class);
    target.textMiddle2 = Utils.findRequiredViewAsType(source, R.id.textMiddle2, "field 'textMiddle2'", ComponentText.class);
    target.textRemainPrice = Utils.findRequiredViewAsType(source, R.id.textRemainPrice, "field 'textRemainPrice'", ComponentText.class);
    target.textSeller = Utils.findRequiredViewAsType(source, R.id.textSeller, "field 'textSeller'", ComponentText.class);
    target.textSellerPhone = Utils.findRequiredViewAsType(source, R.id.textSellerPhone, "field 'textSellerPhone'", ComponentTextPhone.class);
    target.textBuyer = Utils.findRequiredViewAsType(source, R.id.textBuyer, "field 'textBuyer'", ComponentText.class);
    target.textBuyerPhone = Utils.findRequiredViewAsType(source, R.id.textBuyerPhone, "field 'textBuyerPhone'", ComponentTextPhone.class);
    target.textMemo = Utils.findRequiredViewAsType(source, R.id.textMemo, "field 'textMemo'", TextView.class);
    View view;
    // btnBack is not stored as a field. Its debounced click calls onBack, the method the activity
    // marks with a bare OnClick, so a fast double tap goes back only once.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }
}
