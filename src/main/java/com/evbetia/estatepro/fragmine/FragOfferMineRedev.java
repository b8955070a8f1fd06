/*
 * Redevelopment form fragment that keeps its extra fields and offerActivity.dataModel in step in
 * both directions. setupSpinners attaches text watchers that copy every edit into the model as it
 * is typed. fillFormFromData writes model values back into the fields after the base form is
 * filled. onApartListLoaded leads to loadLandNames, which rebuilds offerActivity.addressList,
 * feeds it to spinnerLandName and installs a listener that turns the chosen entry into
 * naverDanjiPkId and lastAddress. Every method reads offerActivity directly, so newInstance needs
 * a non-null activity.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextDecimal;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.util.ViewUtils;

import java.util.ArrayList;

public class FragOfferMineRedev extends FragOfferMine {

  @BindView(R.id.spinnerLandName)
  public ComponentSpinner spinnerLandName;

  /**
   * Bound only; this class neither fills this spinner nor listens to it.
   */
  @BindView(R.id.spinnerOfferType)
  public ComponentSpinner spinnerOfferType;

  /**
   * Paired with dataModel.investmentPrice: the watcher stores the parsed text, and
   * fillFormFromData writes the value back with the number setter.
   */
  @BindView(R.id.etInvest)
  public ComponentEditText etInvest;

  /**
   * Paired with dataModel.muyijaMovingPrice in the same way as etInvest.
   */
  @BindView(R.id.etMoveIntFree)
  public ComponentEditText etMoveIntFree;

  /**
   * Paired with dataModel.yuyijaMovingPrice in the same way as etInvest.
   */
  @BindView(R.id.etMoveInt)
  public ComponentEditText etMoveInt;

  /**
   * Decimal field paired with dataModel.plannedArea, which is kept as raw text.
   */
  @BindView(R.id.etEstArea)
  public ComponentEditTextDecimal etEstArea;

  @BindView(R.id.etEstHousehold)
  public ComponentEditText etEstHousehold;

  /**
   * Its text is stored unparsed in estimatedVolumePercent, unlike etVolumePercent, whose text is
   * parsed into an int field.
   */
  @BindView(R.id.etEstVolumePercent)
  public ComponentEditText etEstVolumePercent;

  @BindView(R.id.etTotalArea)
  public ComponentEditTextDecimal etTotalArea;

  /**
   * Parsed into dataModel.areaVolumePercentInt.
   */
  @BindView(R.id.etVolumePercent)
  public ComponentEditText etVolumePercent;

  /**
   * Bound only; this class neither fills this spinner nor listens to it.
   */
  @BindView(R.id.spinnerStepBuild)
  public ComponentSpinner spinnerStepBuild;

  @BindView(R.id.etRebuilder)
  public ComponentEditText etRebuilder;

  @BindView(R.id.etGuildName)
  public ComponentEditText etGuildName;

  /**
   * No dataModel field is written from this view in this class; the only other use is hiding it in
   * simple mode.
   */
  @BindView(R.id.etGuildContact)
  public ComponentEditText etGuildContact;

  public static FragOfferMineRedev newInstance(AcvOfferBase activity) {
    FragOfferMineRedev f = new FragOfferMineRedev();
    f.offerActivity = activity;

    return f;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);

    // The watchers must be attached, and the views bound just above, before fillFormFromData
    // writes into the fields; setupSpinners dereferences spinnerLandName and the text fields.
    setupSpinners();
    fillFormFromData();
  }

  @Override
  public void setApartName(String apartName) {
    // Selection is made by entry text, through ComponentSpinner.setSelection(String).
    spinnerLandName.setSelection(apartName);
  }

  @Override
  public void onApartListLoaded(ArrayList<ApiApartList.OptionItem> apartItems) {
    // Hands the loaded items to loadLandNames, where the spinner's selection listener later looks
    // them up by position.
    loadLandNames(apartItems);
  }

  @Override
  public void fillFormFromData() {
    // The base form fields are filled before the redevelopment fields below.
    super.fillFormFromData();

    // Area fields use the decimal setter to match their ComponentEditTextDecimal views. Counts,
    // money and one of the two volume percentages use the number setter. Free text and
    // estimatedVolumePercent are set as plain text.
    ViewUtils.setDecimalValue(etEstArea, offerActivity.dataModel.plannedArea);
    ViewUtils.setEditTextNumber(etEstHousehold, offerActivity.dataModel.estimatedHomeCount);
    ViewUtils.setComponentEditText(etEstVolumePercent, offerActivity.dataModel.estimatedVolumePercent);
    ViewUtils.setDecimalValue(etTotalArea, offerActivity.dataModel.landTotArea);
    ViewUtils.setEditTextNumber(etVolumePercent, offerActivity.dataModel.areaVolumePercentInt);
    ViewUtils.setComponentEditText(etRebuilder, offerActivity.dataModel.reBuilder);
    ViewUtils.setComponentEditText(etGuildName, offerActivity.dataModel.registrant);
    ViewUtils.setEditTextNumber(etInvest, offerActivity.dataModel.investmentPrice);
    ViewUtils.setEditTextNumber(etMoveInt, offerActivity.dataModel.yuyijaMovingPrice);
    ViewUtils.setEditTextNumber(etMoveIntFree, offerActivity.dataModel.muyijaMovingPrice);
    ViewUtils.setComponentEditText(etRebuilder, offerActivity.dataModel.reBuilder);

  }

  @Override
  protected void setupSpinners() {
    super.setupSpinners();

    // In simple mode the three guild and rebuilder fields are passed to hideView; their watchers
    // below are still attached.
    if (offerActivity.isSimpleMode) {
      hideView(etGuildContact);
      hideView(etGuildName);
      hideView(etRebuilder);
    }

    // A spinner keeps only one item-selected listener, so a later loadLandNames call replaces this
    // one.
    spinnerLandName.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    etInvest.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every text change, so the model follows the current text rather than a final
        // value: typing 1, 2, 3 stores the parse of "1", then "12", then "123".
        offerActivity.dataModel.investmentPrice = App.parseIntOrMinusOne(s.toString());
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    etMoveIntFree.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        offerActivity.dataModel.muyijaMovingPrice = App.parseIntOrMinusOne(s.toString());
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    etMoveInt.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the same per-keystroke parse as etInvest, into yuyijaMovingPrice.
        offerActivity.dataModel.yuyijaMovingPrice = App.parseIntOrMinusOne(s.toString());
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    etEstArea.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The area is stored as the exact text, unparsed, so "12.5" stays the string "12.5" for
        // the decimal setter in fillFormFromData.
        offerActivity.dataModel.plannedArea = s.toString();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    etEstHousehold.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the same per-keystroke integer parse as the price fields.
        offerActivity.dataModel.estimatedHomeCount = App.parseIntOrMinusOne(s.toString());
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    etEstVolumePercent.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Kept as text, matching the plain-text setter used for it in fillFormFromData.
        offerActivity.dataModel.estimatedVolumePercent = s.toString();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    etTotalArea.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The total area is stored unparsed, like plannedArea.
        offerActivity.dataModel.landTotArea = s.toString();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    etVolumePercent.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Parsed to an int, matching the setEditTextNumber call in fillFormFromData.
        offerActivity.dataModel.areaVolumePercentInt = App.parseIntOrMinusOne(s.toString());
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    etRebuilder.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This watcher writes reBuilder.
        offerActivity.dataModel.reBuilder = s.toString();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    etGuildName.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The guild name text goes into dataModel.registrant.
        offerActivity.dataModel.registrant = s.toString();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    etGuildContact.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

  }

  /**
   * The spinner labels come from the optionString values in offerActivity.apartList. The
   * apartItems argument is used only by the selection listener below.
   */
  protected void loadLandNames(final ArrayList<ApiApartList.OptionItem> apartItems) {

    // The list is cleared first, so a repeated load replaces the entries instead of adding to
    // them.
    offerActivity.addressList.clear();
    for (final ApiApartList.OptionItem apartItem : offerActivity.apartList) {
      offerActivity.addressList.add(apartItem.optionString);
    }

    // With an empty list, the spinner data is left as it was.
    if (offerActivity.addressList.size() > 0) {
      spinnerLandName.setSpinnerData(offerActivity.addressList);
    }

    spinnerLandName.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 and an empty item list return early. Otherwise position p maps to
        // apartItems.get(p - 1); for example, position 3 reads the item at index 2.
        if (position <= 0 || apartItems.size() <= 0) {
          return;
        }

        // The first spinner entry has no matching item, so positions are offset by one
        ApiApartList.OptionItem item = apartItems.get(position - 1);

        // If optionCode is not a number, naverDanjiPkId keeps its previous value.
        try {
          offerActivity.dataModel.naverDanjiPkId = Integer.parseInt(item.optionCode);
        } catch (Exception e) {
        }

        // lastAddress gets optionCode even when the parse above failed.
        lastAddress = item.optionCode;
        if (offerActivity.lastSelectionValid) {
        }

      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The inflated view is also kept in rootView.
    rootView = inflater.inflate(R.layout.frag_offer_mine_redev, null);
    return rootView;
  }
}
