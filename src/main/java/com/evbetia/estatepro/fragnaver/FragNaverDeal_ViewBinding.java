/*
 * Fills FragNaverDeal's view fields from the inflated layout when ButterKnife.bind runs in
 * onViewCreated. The superclass constructor runs first, then each field is set by view id. Every
 * field except viewVoid goes through the required lookup.
 */
package com.evbetia.estatepro.fragnaver;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.fragment.FragBase_ViewBinding;

public class FragNaverDeal_ViewBinding extends FragBase_ViewBinding {
  /**
   * Takes the fragment to fill and the root view to search; the lookups below only write fields,
   * so their order does not matter.
   */
  public FragNaverDeal_ViewBinding(FragNaverDeal target, View source) {
    super(target, source);

    // findRequiredViewAsType throws when the id is absent or the view is of another type, naming
    // the field in the message.
    target.etPriceSell = Utils.findRequiredViewAsType(source, R.id.etPriceSell, "field 'etPriceSell'", ComponentEditText.class);
    target.etLoanCode = Utils.findRequiredViewAsType(source, R.id.etLoanCode, "field 'etLoanCode'", ComponentSpinner.class);
    target.etDeposit = Utils.findRequiredViewAsType(source, R.id.etDeposit, "field 'etDeposit'", ComponentEditText.class);
    target.etMonthly = Utils.findRequiredViewAsType(source, R.id.etMonthly, "field 'etMonthly'", ComponentEditText.class);
    // Plain findViewById, so viewVoid is simply null when the layout has no such view.
    target.viewVoid = source.findViewById(R.id.viewVoid);
    target.etRight = Utils.findRequiredViewAsType(source, R.id.etRight, "field 'etRight'", ComponentEditText.class);
    target.etPremium = Utils.findRequiredViewAsType(source, R.id.etPremium, "field 'etPremium'", ComponentEditText.class);
    target.etBunyang = Utils.findRequiredViewAsType(source, R.id.etBunyang, "field 'etBunyang'", ComponentEditText.class);
    target.etOptionPrice = Utils.findRequiredViewAsType(source, R.id.etOptionPrice, "field 'etOptionPrice'", ComponentEditText.class);
    target.etMidway = Utils.findRequiredViewAsType(source, R.id.etMidway, "field 'etMidway'", ComponentEditText.class);
    target.etPaid = Utils.findRequiredViewAsType(source, R.id.etPaid, "field 'etPaid'", ComponentEditText.class);
    target.textTicketDealSum = Utils.findRequiredViewAsType(source, R.id.textTicketDealSum, "field 'textTicketDealSum'", ComponentText.class);
    target.etLoan = Utils.findRequiredViewAsType(source, R.id.etLoan, "field 'etLoan'", EditText.class);
    target.etLoanText = Utils.findRequiredViewAsType(source, R.id.etLoanText, "field 'etLoanText'", TextView.class);
  }
}
