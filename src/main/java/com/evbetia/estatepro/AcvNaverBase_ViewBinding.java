/*
 * Wires the views of an AcvNaverBase layout into the activity's fields and routes their clicks to
 * its handlers. The constructor runs the superclass binding first, then handles each id in one of
 * two ways. A required view fails fast if it is absent; an optional view leaves its field null.
 * Each view is cast to the declared widget type, and clickable ones get a debouncing listener that
 * calls a handler on target. All twenty image slots share onImg, the four availability radios
 * share onRadioAvail and the two photo radios share onRadioPhoto, so those handlers can tell
 * callers apart only by the view they receive.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.widget.EasySpinner;
import com.evbetia.estatepro.widget.SpinnerCustom;

/**
 * Each field it writes must be non-private on AcvNaverBase, and each type named here must match
 * the widget class used in the layout, or the cast fails at bind time.
 */
public class AcvNaverBase_ViewBinding extends AcvBase_ViewBinding {
  public AcvNaverBase_ViewBinding(AcvNaverBase target, View source) {
    // Binding the inherited views first means this layout must also satisfy every requirement of
    // the superclass binding before any of the fields below are set.
    super(target, source);

    // An optional lookup returns null when the layout has no loBody, so code on the activity must
    // null-check this field before using it.
    target.loBody = Utils.findOptionalViewAsType(source, R.id.loBody, "field 'loBody'", ConstraintLayout.class);
    View view;
    // A required lookup throws IllegalStateException naming the description text when btnSave is
    // missing, so every layout bound here must contain a save button.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSave'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    // DebouncingOnClickListener shares one enabled flag across all its instances. After one click
    // is handled, further clicks on this or any other bound view are dropped until the main thread
    // re-enables it on its next loop; a quick double tap on Save calls onSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave(v);
      }
    });
    // Bound without a listener, so any delete behaviour must be attached by the activity itself.
    target.btnDel = Utils.findOptionalViewAsType(source, R.id.btnDel, "field 'btnDel'", Button.class);
    // Plain findViewById makes this button optional while still allowing a click handler; castView
    // passes a null view through as a null field.
    view = source.findViewById(R.id.btnNaverConfirm);
    target.btnNaverConfirm = Utils.castView(view, R.id.btnNaverConfirm, "field 'btnNaverConfirm'", Button.class);
    // The guard is what keeps layouts without this button from throwing a NullPointerException
    // when the listener would be attached.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // onNaverConfirm takes no argument, so the clicked view is not passed on.
          target.onNaverConfirm();
        }
      });
    }
    // These confirm-state buttons are all optional and get no listener here; their clicks are left
    // to the activity.
    target.btnNaverConfirmAgain = Utils.findOptionalViewAsType(source, R.id.btnNaverConfirmAgain, "field 'btnNaverConfirmAgain'", Button.class);
    target.btnNaverConfirmCancel = Utils.findOptionalViewAsType(source, R.id.btnNaverConfirmCancel, "field 'btnNaverConfirmCancel'", Button.class);
    target.btnNaverConfirmEdit = Utils.findOptionalViewAsType(source, R.id.btnNaverConfirmEdit, "field 'btnNaverConfirmEdit'", Button.class);
    target.btnNaverConfirmEnd = Utils.findOptionalViewAsType(source, R.id.btnNaverConfirmEnd, "field 'btnNaverConfirmEnd'", Button.class);
    target.btnNaverConfirmComplete = Utils.findOptionalViewAsType(source, R.id.btnNaverConfirmComplete, "field 'btnNaverConfirmComplete'", Button.class);
    // The ad text, detail text and private-note text fields are required, so a layout lacking any
    // of them cannot be bound.
    target.etNaverAd = Utils.findRequiredViewAsType(source, R.id.etNaverAd, "field 'etNaverAd'", EditText.class);
    target.etDetailNaver = Utils.findRequiredViewAsType(source, R.id.etDetailNaver, "field 'etDetailNaver'", EditText.class);
    target.etPrivateNaver = Utils.findRequiredViewAsType(source, R.id.etPrivateNaver, "field 'etPrivateNaver'", EditText.class);
    // Follows the same optional-with-listener pattern as btnNaverConfirm: no view means a null
    // field and no handler.
    view = source.findViewById(R.id.radioPhoto1);
    target.radioPhoto1 = Utils.castView(view, R.id.radioPhoto1, "field 'radioPhoto1'", RadioButton.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Both photo radios call the same handler with the clicked view, which is the only thing
          // that tells radioPhoto1 from radioPhoto2.
          target.onRadioPhoto(v);
        }
      });
    }
    // radioPhoto2 is optional independently of radioPhoto1, so a layout may carry either, both or
    // neither.
    view = source.findViewById(R.id.radioPhoto2);
    target.radioPhoto2 = Utils.castView(view, R.id.radioPhoto2, "field 'radioPhoto2'", RadioButton.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onRadioPhoto(v);
        }
      });
    }
    // The description names both the field and the handler, so a missing img1 produces an error
    // mentioning both.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onImg'");
    // castView receives the same view found on the line above, so this field and the listener
    // below always refer to one ImageView.
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam checks that the clicked view is an ImageView before calling onImg, throwing
        // IllegalStateException that names doClick and onImg otherwise; since the listener sits on
        // the view cast above, the check passes.
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    // img2 to img20 repeat the img1 pattern exactly; onImg receives only the ImageView, so the
    // slot number must be derived from which field the argument matches.
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onImg'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onImg'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'onImg'");
    target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img5, "field 'img5' and method 'onImg'");
    target.img5 = Utils.castView(view, R.id.img5, "field 'img5'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img6, "field 'img6' and method 'onImg'");
    target.img6 = Utils.castView(view, R.id.img6, "field 'img6'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img7, "field 'img7' and method 'onImg'");
    target.img7 = Utils.castView(view, R.id.img7, "field 'img7'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img8, "field 'img8' and method 'onImg'");
    target.img8 = Utils.castView(view, R.id.img8, "field 'img8'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img9, "field 'img9' and method 'onImg'");
    target.img9 = Utils.castView(view, R.id.img9, "field 'img9'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    // Slot ten of twenty; like every image slot it is required, so a layout with fewer image views
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.img10, "field 'img10' and method 'onImg'");
    target.img10 = Utils.castView(view, R.id.img10, "field 'img10'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img11, "field 'img11' and method 'onImg'");
    target.img11 = Utils.castView(view, R.id.img11, "field 'img11'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img12, "field 'img12' and method 'onImg'");
    target.img12 = Utils.castView(view, R.id.img12, "field 'img12'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img13, "field 'img13' and method 'onImg'");
    target.img13 = Utils.castView(view, R.id.img13, "field 'img13'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img14, "field 'img14' and method 'onImg'");
    target.img14 = Utils.castView(view, R.id.img14, "field 'img14'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img15, "field 'img15' and method 'onImg'");
    target.img15 = Utils.castView(view, R.id.img15, "field 'img15'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img16, "field 'img16' and method 'onImg'");
    target.img16 = Utils.castView(view, R.id.img16, "field 'img16'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img17, "field 'img17' and method 'onImg'");
    target.img17 = Utils.castView(view, R.id.img17, "field 'img17'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img18, "field 'img18' and method 'onImg'");
    target.img18 = Utils.castView(view, R.id.img18, "field 'img18'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img19, "field 'img19' and method 'onImg'");
    target.img19 = Utils.castView(view, R.id.img19, "field 'img19'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    // Last image slot; adding a twenty-first needs a field on the activity, an id in the layout
    // and another block like this one.
    view = Utils.findRequiredView(source, R.id.img20, "field 'img20' and method 'onImg'");
    target.img20 = Utils.castView(view, R.id.img20, "field 'img20'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    // All four availability radios are required and pass the clicked RadioButton view to
    // onRadioAvail, which must distinguish them by identity.
    view = Utils.findRequiredView(source, R.id.radioAvail0, "field 'radioAvail0' and method 'onRadioAvail'");
    target.radioAvail0 = Utils.castView(view, R.id.radioAvail0, "field 'radioAvail0'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioAvail(v);
      }
    });
    // radioAvail1 follows the same required pattern as radioAvail0.
    view = Utils.findRequiredView(source, R.id.radioAvail1, "field 'radioAvail1' and method 'onRadioAvail'");
    target.radioAvail1 = Utils.castView(view, R.id.radioAvail1, "field 'radioAvail1'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioAvail(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioAvail2, "field 'radioAvail2' and method 'onRadioAvail'");
    target.radioAvail2 = Utils.castView(view, R.id.radioAvail2, "field 'radioAvail2'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioAvail(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioAvail3, "field 'radioAvail3' and method 'onRadioAvail'");
    target.radioAvail3 = Utils.castView(view, R.id.radioAvail3, "field 'radioAvail3'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioAvail(v);
      }
    });
    // The checkbox uses a click listener rather than a checked-change listener, so a checked state
    // set from code does not reach onCheckNego.
    view = Utils.findRequiredView(source, R.id.checkNego, "field 'checkNego' and method 'onCheckNego'");
    target.checkNego = Utils.castView(view, R.id.checkNego, "field 'checkNego'", CheckBox.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // For a CheckBox, a click toggles the checked state before click listeners run, so
        // onCheckNego sees the state after the tap.
        target.onCheckNego(Utils.castParam(v, "doClick", 0, "onCheckNego", 0, CheckBox.class));
      }
    });
    // The availability date text field and both of its spinners are required.
    target.etAvailDate = Utils.findRequiredViewAsType(source, R.id.etAvailDate, "field 'etAvailDate'", EditText.class);
    target.spinnerAvailDate = Utils.findRequiredViewAsType(source, R.id.spinnerAvailDate, "field 'spinnerAvailDate'", SpinnerCustom.class);
    target.spinnerAvailDateUnit = Utils.findRequiredViewAsType(source, R.id.spinnerAvailDateUnit, "field 'spinnerAvailDateUnit'", SpinnerCustom.class);
    // moveinType is optional, so layouts without the move-in spinner leave it null.
    target.moveinType = Utils.findOptionalViewAsType(source, R.id.moveinType, "field 'moveinType'", EasySpinner.class);
    // The lookup uses the id Availtext while the field is named Availtexts; renaming either one
    // must keep this mapping in step.
    target.Availtexts = Utils.findOptionalViewAsType(source, R.id.Availtext, "field 'Availtexts'", TextView.class);
    // The equipment card, heating row and both heating spinners are required.
    target.loEquipBase = Utils.findRequiredViewAsType(source, R.id.loEquipBase, "field 'loEquipBase'", CardView.class);
    target.loHeating = Utils.findRequiredViewAsType(source, R.id.loHeating, "field 'loHeating'", LinearLayout.class);
    target.spinnerHeatingMethod = Utils.findRequiredViewAsType(source, R.id.spinnerHeatingMethod, "field 'spinnerHeatingMethod'", ComponentSpinner.class);
    target.spinnerHeatingFuel = Utils.findRequiredViewAsType(source, R.id.spinnerHeatingFuel, "field 'spinnerHeatingFuel'", ComponentSpinner.class);
    // The installation fields use ComponentEditText rather than EditText, so the layout must
    // declare that class for each of them.
    target.etInstallLiving = Utils.findRequiredViewAsType(source, R.id.etInstallLiving, "field 'etInstallLiving'", ComponentEditText.class);
    target.etInstallSecurity = Utils.findRequiredViewAsType(source, R.id.etInstallSecurity, "field 'etInstallSecurity'", ComponentEditText.class);
    target.etInstallEtc = Utils.findRequiredViewAsType(source, R.id.etInstallEtc, "field 'etInstallEtc'", ComponentEditText.class);
    // The cooler field is the only optional one among the installation fields and may be null.
    target.etInstallCooler = Utils.findOptionalViewAsType(source, R.id.etInstallCooler, "field 'etInstallCooler'", ComponentEditText.class);
  }
}
