/*
 * Binds the views of the own-offer detail screen to fields of an AcvOfferMineDetail and wires its
 * click handlers, after the base offer binding has handled the shared part. Views the layout must
 * contain are looked up with ButterKnife's required helpers, which throw while binding if the id
 * is absent. The remaining views are looked up with findViewById and get a listener only when
 * present, so layouts that leave them out still bind. Each listener is a debouncing listener that
 * forwards the tap to a method on the target, and passes the view when the handler needs to know
 * which one was tapped.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentText;

/**
 * Extends the base binding, so the inherited fields are bound by the super constructor before any
 * of the fields below.
 */
public class AcvOfferMineDetail_ViewBinding extends AcvOfferBase_ViewBinding {

    /**
     * Runs once per bind. source is the root view that holds the ids, and target is the screen
     * whose fields are assigned and whose handlers are called.
     */
    public AcvOfferMineDetail_ViewBinding(final AcvOfferMineDetail target, View source) {
        super(target, source);
        // Optional lookup: textNo stays null when the layout has no such id, so target code that
        // uses it must check for null first.
        target.textNo = Utils.findOptionalViewAsType(source, R.id.textNo, "field 'textNo'", TextView.class);
        // Plain findViewById, so the chat button may be absent. The field then holds null, and a
        // click listener is attached only when the view exists.
        View findRequiredView = source.findViewById(R.id.btnChat);
        target.btnChat = Utils.castView(findRequiredView, R.id.btnChat, "field 'btnChat'", Button.class);
        if (findRequiredView != null) {
            findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onChat();
                }
            });
        }
        // These three views and the check box below are required. A missing id throws during
        // binding instead of surfacing later as a null field.
        target.etExpireDealDate = Utils.findRequiredViewAsType(source, R.id.etExpireDealDate, "field 'etExpireDealDate'", ComponentEditText.class);
        target.textEstateType = Utils.findRequiredViewAsType(source, R.id.textEstateType, "field 'textEstateType'", ComponentText.class);
        target.loBunyangSwitch = Utils.findRequiredViewAsType(source, R.id.loBunyangSwitch, "field 'loBunyangSwitch'", ConstraintLayout.class);
        // The description names both the field and the click method, so a failure message shows
        // which binding needed the view.
        View findRequiredView2 = Utils.findRequiredView(source, R.id.checkBunyangSwitch, "field 'checkBunyangSwitch' and method 'onBunyangSwitch'");
        target.checkBunyangSwitch = Utils.castView(findRequiredView2, R.id.checkBunyangSwitch, "field 'checkBunyangSwitch'", CheckBox.class);
        // No null check is needed here, because findRequiredView has already thrown if the check
        // box was missing.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBunyangSwitch();
            }
        });
        // From here on, the views are only wired for clicks and are never stored on the target.
        // Each one except btnBack is optional.
        View findRequiredView3 = source.findViewById(R.id.check15);
        if (findRequiredView3 != null) {
            findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onCheck15();
                }
            });
        }
        View findRequiredView4 = source.findViewById(R.id.btnTax);
        if (findRequiredView4 != null) {
            findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onTax();
                }
            });
        }
        // The ten image slots, img1 to img10, share the single handler onImg. It receives the
        // tapped view so it can tell the slots apart.
        View findRequiredView5 = source.findViewById(R.id.img1);
        if (findRequiredView5 != null) {
            findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // castParam casts the clicked view to ImageView to fit onImg's parameter. If
                    // the view is of another type, it throws with the method name in the message.
                    target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
                }
            });
        }
        View findRequiredView6 = source.findViewById(R.id.img2);
        if (findRequiredView6 != null) {
            findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
                }
            });
        }
        View findRequiredView7 = source.findViewById(R.id.img3);
        if (findRequiredView7 != null) {
            findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
                }
            });
        }
        View findRequiredView8 = source.findViewById(R.id.img4);
        if (findRequiredView8 != null) {
            findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
                }
            });
        }
        View findRequiredView9 = source.findViewById(R.id.img5);
        if (findRequiredView9 != null) {
            findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
                }
            });
        }
        View findRequiredView10 = source.findViewById(R.id.img6);
        if (findRequiredView10 != null) {
            findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
                }
            });
        }
        View findRequiredView11 = source.findViewById(R.id.img7);
        if (findRequiredView11 != null) {
            findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
                }
            });
        }
        View findRequiredView12 = source.findViewById(R.id.img8);
        if (findRequiredView12 != null) {
            findRequiredView12.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
                }
            });
        }
        View findRequiredView13 = source.findViewById(R.id.img9);
        if (findRequiredView13 != null) {
            findRequiredView13.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
                }
            });
        }
        View findRequiredView14 = source.findViewById(R.id.img10);
        if (findRequiredView14 != null) {
            findRequiredView14.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
                }
            });
        }
        // The three deal-type radio buttons share onCheckDealType and pass the tapped RadioButton,
        // following the same pattern as the image slots.
        View findRequiredView15 = source.findViewById(R.id.check21);
        if (findRequiredView15 != null) {
            findRequiredView15.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onCheckDealType(Utils.castParam(v, "doClick", 0, "onCheckDealType", 0, RadioButton.class));
                }
            });
        }
        View findRequiredView16 = source.findViewById(R.id.check22);
        if (findRequiredView16 != null) {
            findRequiredView16.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onCheckDealType(Utils.castParam(v, "doClick", 0, "onCheckDealType", 0, RadioButton.class));
                }
            });
        }
        View findRequiredView17 = source.findViewById(R.id.check23);
        if (findRequiredView17 != null) {
            findRequiredView17.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onCheckDealType(Utils.castParam(v, "doClick", 0, "onCheckDealType", 0, RadioButton.class));
                }
            });
        }
        // btnBack is required but gets no field. Every layout bound here must have a back button,
        // or binding throws.
        View findRequiredView18 = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        findRequiredView18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        // onDel, onSaveNoti and onSave receive the tapped view, while onSaveNaver below takes no
        // argument.
        View findRequiredView19 = source.findViewById(R.id.btnDel);
        if (findRequiredView19 != null) {
            findRequiredView19.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onDel(v);
                }
            });
        }
        View findRequiredView20 = source.findViewById(R.id.btnSaveNoti);
        if (findRequiredView20 != null) {
            findRequiredView20.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onSaveNoti(v);
                }
            });
        }
        View findRequiredView21 = source.findViewById(R.id.btnSaveNaver);
        if (findRequiredView21 != null) {
            findRequiredView21.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onSaveNaver();
                }
            });
        }
        View findRequiredView22 = source.findViewById(R.id.btnSave);
        if (findRequiredView22 != null) {
            findRequiredView22.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onSave(v);
                }
            });
        }
    }
}
