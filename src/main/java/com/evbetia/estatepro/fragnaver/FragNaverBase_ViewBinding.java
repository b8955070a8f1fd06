/*
 * Binds the fields and event handlers of a FragNaverBase fragment to the views of an inflated
 * layout, using the ButterKnife helper calls. The constructor first lets the parent binding handle
 * the base fragment's views. It then fills each field in a fixed order, either with a required
 * lookup that throws when the id is missing or with an optional lookup that may leave the field
 * null. It also wires clicks and checked-state changes to handler methods on the same target.
 * Several buttons share one handler that receives the button as an argument, so that handler must
 * tell the buttons apart.
 */
package com.evbetia.estatepro.fragnaver;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextDecimal;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentSpinnerCustom;
import com.evbetia.estatepro.fragment.FragBase_ViewBinding;

/**
 * Adds the naver-specific views on top of the bindings that FragBase_ViewBinding already makes. It
 * holds no state of its own beyond what the parent keeps: all results are written into the target
 * fragment's fields.
 */
public class FragNaverBase_ViewBinding extends FragBase_ViewBinding {
	/**
	 * The target parameter is captured, effectively final, by every anonymous listener below. Each
	 * listener keeps a reference to the fragment for as long as its view holds the listener. The
	 * source view must be the inflated root that contains the ids looked up here.
	 */
	public FragNaverBase_ViewBinding(FragNaverBase target, View source) {
		// Java requires the parent constructor to run first, so the base fragment's fields are
		// bound before any assignment below; handlers here may rely on them.
		super(target, source);

		// A single scratch variable is reused for each lookup that also needs a listener. It is
		// reassigned before every use, so no listener ever sees a value left from an earlier view.
		View view;
		// A required lookup throws an IllegalStateException naming the field when the id is absent
		// or the view has another type. A layout without this id fails at bind time instead of
		// later, when the field is first used.
		target.loLocationCover = Utils.findRequiredViewAsType(source, R.id.loLocationCover, "field 'loLocationCover'", FrameLayout.class);
		target.loAreaCover = Utils.findRequiredViewAsType(source, R.id.loAreaCover, "field 'loAreaCover'", FrameLayout.class);
		// An optional lookup leaves loAddr null when the layout has no such id, so code that reads
		// it has to check for null.
		target.loAddr = Utils.findOptionalViewAsType(source, R.id.loAddr, "field 'loAddr'", LinearLayout.class);
		// The declared class argument decides the cast. A layout that puts a plain view under this
		// id fails here, not at the first spinner call.
		target.spinnerApartName = Utils.findRequiredViewAsType(source, R.id.spinnerApartName, "field 'spinnerApartName'", ComponentSpinnerCustom.class);
		target.spinnerApartNameNaver = Utils.findRequiredViewAsType(source, R.id.spinnerApartNameNaver, "field 'spinnerApartNameNaver'", ComponentSpinnerCustom.class);
		target.etPTypeNaver = Utils.findRequiredViewAsType(source, R.id.etPTypeNaver, "field 'etPTypeNaver'", ComponentEditText.class);
		target.etDong = Utils.findRequiredViewAsType(source, R.id.etDong, "field 'etDong'", ComponentEditText.class);
		target.etHo = Utils.findRequiredViewAsType(source, R.id.etHo, "field 'etHo'", ComponentEditText.class);
		target.etLotNum = Utils.findRequiredViewAsType(source, R.id.etLotNum, "field 'etLotNum'", EditText.class);
		target.etLotNum2 = Utils.findRequiredViewAsType(source, R.id.etLotNum2, "field 'etLotNum2'", EditText.class);
		// findViewById returns null when the layout lacks this id. Nothing throws here, and
		// btnTempMap may be left unset. The same pattern repeats for every optional view that
		// carries a handler.
		view = source.findViewById(R.id.btnTempMap);
		target.btnTempMap = Utils.castView(view, R.id.btnTempMap, "field 'btnTempMap'", RelativeLayout.class);
		// The null check skips listener registration when the view is absent; without it
		// setOnClickListener would throw a NullPointerException.
		if (view != null) {
			// The debouncing listener lets ButterKnife drop a repeat click that arrives before its
			// re-enable step has run, so a fast double tap does not open onTempMap twice.
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onTempMap();
				}
			});
		}
		target.textTempMap = Utils.findRequiredViewAsType(source, R.id.textTempMap, "field 'textTempMap'", TextView.class);
		target.spinnerOneroomType = Utils.findRequiredViewAsType(source, R.id.spinnerOneroomType, "field 'spinnerOneroomType'", ComponentSpinner.class);
		target.spinnerLocationType = Utils.findRequiredViewAsType(source, R.id.spinnerLocationType, "field 'spinnerLocationType'", ComponentSpinner.class);
		target.spinnerLandName = Utils.findRequiredViewAsType(source, R.id.spinnerLandName, "field 'spinnerLandName'", ComponentSpinner.class);
		target.spinnerOfferType = Utils.findRequiredViewAsType(source, R.id.spinnerOfferType, "field 'spinnerOfferType'", ComponentSpinner.class);
		target.etDongListNaver = Utils.findRequiredViewAsType(source, R.id.etDongListNaver, "field 'etDongListNaver'", ComponentSpinner.class);
		target.etBuildingName = Utils.findRequiredViewAsType(source, R.id.etBuildingName, "field 'etBuildingName'", ComponentEditText.class);
		// checkNoAddrDetail is optional. When the id is missing the field stays unset and
		// onNoAddrDetail is never called.
		view = source.findViewById(R.id.checkNoAddrDetail);
		target.checkNoAddrDetail = Utils.castView(view, R.id.checkNoAddrDetail, "field 'checkNoAddrDetail'", CheckBox.class);
		// A checked-change listener fires on every state change, including calls to setChecked
		// from code, not only on taps. onNoAddrDetail can therefore run while the fragment
		// restores saved values.
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					target.onNoAddrDetail(isChecked);
				}
			});
		}
		view = source.findViewById(R.id.checkTempAddr);
		target.checkTempAddr = Utils.castView(view, R.id.checkTempAddr, "field 'checkTempAddr'", CheckBox.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					target.onTempAddr(isChecked);
				}
			});
		}
		// Unlike the two checkboxes above, checkExposeJibun is wired to clicks. onExposeJibun runs
		// only on a user tap, not when code calls setChecked, and it gets no isChecked value, so
		// it has to read the box's state itself.
		view = source.findViewById(R.id.checkExposeJibun);
		target.checkExposeJibun = Utils.castView(view, R.id.checkExposeJibun, "field 'checkExposeJibun'", CheckBox.class);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onExposeJibun();
				}
			});
		}
		// radioExposeJibun is required, while the two buttons inside it are optional lookups. The
		// group must exist in every layout that uses this binding, even if its buttons do not.
		target.radioExposeJibun = Utils.findRequiredViewAsType(source, R.id.radioExposeJibun, "field 'radioExposeJibun'", RadioGroup.class);
		// radioExposeJibunOn and radioExposeJibunOff share onRadioExposeJibun. Each passes the raw
		// clicked View, with no castParam step, so the handler has to compare it or its id to tell
		// the choices apart.
		view = source.findViewById(R.id.radioExposeJibunOn);
		target.radioExposeJibunOn = Utils.castView(view, R.id.radioExposeJibunOn, "field 'radioExposeJibunOn'", RadioButton.class);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onRadioExposeJibun(v);
				}
			});
		}
		view = source.findViewById(R.id.radioExposeJibunOff);
		target.radioExposeJibunOff = Utils.castView(view, R.id.radioExposeJibunOff, "field 'radioExposeJibunOff'", RadioButton.class);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onRadioExposeJibun(v);
				}
			});
		}
		target.textExposeJibun = Utils.findRequiredViewAsType(source, R.id.textExposeJibun, "field 'textExposeJibun'", TextView.class);
		target.spinnerBuildingPurpose = Utils.findRequiredViewAsType(source, R.id.spinnerBuildingPurpose, "field 'spinnerBuildingPurpose'", ComponentSpinnerCustom.class);
		target.etAddrNaver1 = Utils.findRequiredViewAsType(source, R.id.etAddrNaver1, "field 'etAddrNaver1'", ComponentEditText.class);
		target.etAddrNaver2 = Utils.findRequiredViewAsType(source, R.id.etAddrNaver2, "field 'etAddrNaver2'", ComponentEditText.class);
		// btnVerifyMap is optional. When it is present, a debounced click calls onVerify with no
		// arguments.
		view = source.findViewById(R.id.btnVerifyMap);
		target.btnVerifyMap = Utils.castView(view, R.id.btnVerifyMap, "field 'btnVerifyMap'", Button.class);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onVerify();
				}
			});
		}
		// The three etAddrck checkboxes each get their own click handler rather than one shared
		// handler. Any exclusive behaviour between them has to be kept by those handlers, because
		// no RadioGroup is bound for them.
		view = source.findViewById(R.id.etAddrck1);
		target.etAddrck1 = Utils.castView(view, R.id.etAddrck1, "field 'etAddrck1'", CheckBox.class);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.etAddrck1click();
				}
			});
		}
		view = source.findViewById(R.id.etAddrck2);
		target.etAddrck2 = Utils.castView(view, R.id.etAddrck2, "field 'etAddrck2'", CheckBox.class);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.etAddrck2click();
				}
			});
		}
		view = source.findViewById(R.id.etAddrck3);
		target.etAddrck3 = Utils.castView(view, R.id.etAddrck3, "field 'etAddrck3'", CheckBox.class);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.etAddrck3click();
				}
			});
		}
		// The etNMtext fields are required TextViews with no listeners, bound only so the fragment
		// can read or set their text.
		target.etNMtext1 = Utils.findRequiredViewAsType(source, R.id.etNMtext1, "field 'etNMtext1'", TextView.class);
		target.etNMtext2 = Utils.findRequiredViewAsType(source, R.id.etNMtext2, "field 'etNMtext2'", TextView.class);
		target.etNMtext3 = Utils.findRequiredViewAsType(source, R.id.etNMtext3, "field 'etNMtext3'", TextView.class);
		// OldManageBtn is bound as a TextView but acts as a button. Its debounced click calls
		// onCheckOldManage.
		view = source.findViewById(R.id.OldManageBtn);
		target.OldManageBtn = Utils.castView(view, R.id.OldManageBtn, "field 'OldManageBtn'", TextView.class);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onCheckOldManage();
				}
			});
		}
		// ApartNameNaver is required, unlike the optional clickable views around it, so every
		// layout must contain this id.
		target.ApartNameNaver = Utils.findRequiredViewAsType(source, R.id.ApartNameNaver, "field 'ApartNameNaver'", ComponentEditText.class);
		// StoreLMHVchk is a checkbox wired to clicks, not to checked changes. onStoreLMHVchk runs
		// only on a user tap and must read the checked state itself.
		view = source.findViewById(R.id.StoreLMHVchk);
		target.StoreLMHVchk = Utils.castView(view, R.id.StoreLMHVchk, "field 'StoreLMHVchk'", CheckBox.class);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onStoreLMHVchk();
				}
			});
		}
		// NewManageBtn follows the same pattern as OldManageBtn: an optional TextView whose
		// debounced click calls NewManageBtnClK.
		view = source.findViewById(R.id.NewManageBtn);
		target.NewManageBtn = Utils.castView(view, R.id.NewManageBtn, "field 'NewManageBtn'", TextView.class);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.NewManageBtnClK();
				}
			});
		}
		// loRight is optional and stays null in layouts without it.
		target.loRight = Utils.findOptionalViewAsType(source, R.id.loRight, "field 'loRight'", LinearLayout.class);
		// findRequiredView throws when check21 is absent. Its message names both the field and
		// onCheckDealType, since both depend on this view, and no null check is needed before
		// attaching the listener.
		view = Utils.findRequiredView(source, R.id.check21, "field 'check21' and method 'onCheckDealType'");
		target.check21 = Utils.castView(view, R.id.check21, "field 'check21'", RadioButton.class);
		// The listener is attached with no null check, which holds only because the required
		// lookup above has already thrown if the view were missing.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// castParam casts the clicked View to RadioButton for parameter 0 of
				// onCheckDealType, using argument 0 of doClick. A type mismatch throws an
				// IllegalStateException naming both methods rather than a bare ClassCastException.
				target.onCheckDealType(Utils.castParam(v, "doClick", 0, "onCheckDealType", 0, RadioButton.class));
			}
		});
		// check22, like check21, 23 and 24, is required and routes to the same onCheckDealType.
		// The handler gets the clicked button, for example check22, and must decide from it which
		// deal type was chosen.
		view = Utils.findRequiredView(source, R.id.check22, "field 'check22' and method 'onCheckDealType'");
		target.check22 = Utils.castView(view, R.id.check22, "field 'check22'", RadioButton.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCheckDealType(Utils.castParam(v, "doClick", 0, "onCheckDealType", 0, RadioButton.class));
			}
		});
		// Same required binding and shared handler as check21; removing the id from the layout
		// makes binding throw.
		view = Utils.findRequiredView(source, R.id.check23, "field 'check23' and method 'onCheckDealType'");
		target.check23 = Utils.castView(view, R.id.check23, "field 'check23'", RadioButton.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCheckDealType(Utils.castParam(v, "doClick", 0, "onCheckDealType", 0, RadioButton.class));
			}
		});
		// This is the last of the four deal-type buttons, so onCheckDealType must handle exactly
		// these four RadioButton instances.
		view = Utils.findRequiredView(source, R.id.check24, "field 'check24' and method 'onCheckDealType'");
		target.check24 = Utils.castView(view, R.id.check24, "field 'check24'", RadioButton.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCheckDealType(Utils.castParam(v, "doClick", 0, "onCheckDealType", 0, RadioButton.class));
			}
		});
		// etShort is optional, so code that reads it must expect null in layouts without this
		// field.
		target.etShort = Utils.findOptionalViewAsType(source, R.id.etShort, "field 'etShort'", ComponentEditText.class);
		// checkWholeRent is required, so its checked-change listener is always attached with no
		// null check.
		view = Utils.findRequiredView(source, R.id.checkWholeRent, "field 'checkWholeRent' and method 'onCheckWholeRent'");
		target.checkWholeRent = Utils.castView(view, R.id.checkWholeRent, "field 'checkWholeRent'", CheckBox.class);
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// onCheckWholeRent gets the new state directly. It also runs when code calls
				// setChecked, for example while filling the form from stored data.
				target.onCheckWholeRent(isChecked);
			}
		});
		// check31 and check32 are optional and share onCheckTicket, which gets the clicked
		// RadioButton through castParam.
		view = source.findViewById(R.id.check31);
		target.check31 = Utils.castView(view, R.id.check31, "field 'check31'", RadioButton.class);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					// A mismatch between the view type and RadioButton would throw here at click
					// time, not at bind time, because castView only checks the field's type.
					target.onCheckTicket(Utils.castParam(v, "doClick", 0, "onCheckTicket", 0, RadioButton.class));
				}
			});
		}
		view = source.findViewById(R.id.check32);
		target.check32 = Utils.castView(view, R.id.check32, "field 'check32'", RadioButton.class);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onCheckTicket(Utils.castParam(v, "doClick", 0, "onCheckTicket", 0, RadioButton.class));
				}
			});
		}
		// radioBuildingRoom is required as a LinearLayout container, while the radioBuilding and
		// radioRoom buttons below are optional.
		target.radioBuildingRoom = Utils.findRequiredViewAsType(source, R.id.radioBuildingRoom, "field 'radioBuildingRoom'", LinearLayout.class);
		// radioBuilding and radioRoom both call onBuildingRoom with the clicked button, so the
		// handler tells them apart by the instance it receives.
		view = source.findViewById(R.id.radioBuilding);
		target.radioBuilding = Utils.castView(view, R.id.radioBuilding, "field 'radioBuilding'", RadioButton.class);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onBuildingRoom(Utils.castParam(v, "doClick", 0, "onBuildingRoom", 0, RadioButton.class));
				}
			});
		}
		// Same click wiring as radioBuilding. If this id is absent, only radioBuilding can trigger
		// onBuildingRoom.
		view = source.findViewById(R.id.radioRoom);
		target.radioRoom = Utils.castView(view, R.id.radioRoom, "field 'radioRoom'", RadioButton.class);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onBuildingRoom(Utils.castParam(v, "doClick", 0, "onBuildingRoom", 0, RadioButton.class));
				}
			});
		}
		// checkMultiFloor uses a checked-change listener, so onCheckMultiFloor also sees changes
		// that code makes, not only taps.
		view = source.findViewById(R.id.checkMultiFloor);
		target.checkMultiFloor = Utils.castView(view, R.id.checkMultiFloor, "field 'checkMultiFloor'", CheckBox.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					target.onCheckMultiFloor(isChecked);
				}
			});
		}
		// The eight area fields are required ComponentEditTextDecimal views with no listeners. Any
		// area calculation has to read them from the fragment's own code.
		target.etSupplyArea = Utils.findRequiredViewAsType(source, R.id.etSupplyArea, "field 'etSupplyArea'", ComponentEditTextDecimal.class);
		target.etDedicatedArea = Utils.findRequiredViewAsType(source, R.id.etDedicatedArea, "field 'etDedicatedArea'", ComponentEditTextDecimal.class);
		target.etStakeArea = Utils.findRequiredViewAsType(source, R.id.etStakeArea, "field 'etStakeArea'", ComponentEditTextDecimal.class);
		target.etGrossArea = Utils.findRequiredViewAsType(source, R.id.etGrossArea, "field 'etGrossArea'", ComponentEditTextDecimal.class);
		target.etGroundArea = Utils.findRequiredViewAsType(source, R.id.etGroundArea, "field 'etGroundArea'", ComponentEditTextDecimal.class);
		target.etStructureArea = Utils.findRequiredViewAsType(source, R.id.etStructureArea, "field 'etStructureArea'", ComponentEditTextDecimal.class);
		target.etEstArea = Utils.findRequiredViewAsType(source, R.id.etEstArea, "field 'etEstArea'", ComponentEditTextDecimal.class);
		target.etContractArea = Utils.findRequiredViewAsType(source, R.id.etContractArea, "field 'etContractArea'", ComponentEditTextDecimal.class);
		// The block of required text and spinner fields that starts here has no handlers. Each
		// lookup throws at bind time if its id or type does not match the layout.
		target.etCurrPurpose = Utils.findRequiredViewAsType(source, R.id.etCurrPurpose, "field 'etCurrPurpose'", ComponentEditText.class);
		target.etRecommendPurpose = Utils.findRequiredViewAsType(source, R.id.etRecommendPurpose, "field 'etRecommendPurpose'", ComponentEditText.class);
		target.etMaintainCost = Utils.findRequiredViewAsType(source, R.id.etMaintainCost, "field 'etMaintainCost'", ComponentEditText.class);
		target.etFloor = Utils.findRequiredViewAsType(source, R.id.etFloor, "field 'etFloor'", ComponentEditText.class);
		target.etRoomCount = Utils.findRequiredViewAsType(source, R.id.etRoomCount, "field 'etRoomCount'", ComponentEditText.class);
		target.etBathroomCount = Utils.findRequiredViewAsType(source, R.id.etBathroomCount, "field 'etBathroomCount'", ComponentEditText.class);
		target.etTotalFloor = Utils.findRequiredViewAsType(source, R.id.etTotalFloor, "field 'etTotalFloor'", ComponentEditText.class);
		target.etTotalFloorBase = Utils.findRequiredViewAsType(source, R.id.etTotalFloorBase, "field 'etTotalFloorBase'", ComponentEditText.class);
		target.etHousehold = Utils.findRequiredViewAsType(source, R.id.etHousehold, "field 'etHousehold'", ComponentEditText.class);
		target.etParkingCount = Utils.findRequiredViewAsType(source, R.id.etParkingCount, "field 'etParkingCount'", ComponentEditText.class);
		target.etParkingCountPer = Utils.findRequiredViewAsType(source, R.id.etParkingCountPer, "field 'etParkingCountPer'", ComponentEditText.class);
		target.etConstructionDate = Utils.findRequiredViewAsType(source, R.id.etConstructionDate, "field 'etConstructionDate'", ComponentEditText.class);
		// loFragApproveDate is bound as a FrameLayout container rather than an input, so the
		// fragment can place or toggle content inside it.
		target.loFragApproveDate = Utils.findRequiredViewAsType(source, R.id.loFragApproveDate, "field 'loFragApproveDate'", FrameLayout.class);
		// The spinners are of two declared types, ComponentSpinner and ComponentSpinnerCustom.
		// Each id must hold the type given on its line, or the required lookup throws.
		target.spinnerStoreType = Utils.findRequiredViewAsType(source, R.id.spinnerStoreType, "field 'spinnerStoreType'", ComponentSpinner.class);
		target.spinnerOfficeType = Utils.findRequiredViewAsType(source, R.id.spinnerOfficeType, "field 'spinnerOfficeType'", ComponentSpinner.class);
		target.spinnerDirection = Utils.findRequiredViewAsType(source, R.id.spinnerDirection, "field 'spinnerDirection'", ComponentSpinner.class);
		target.spinnerDirectionStd = Utils.findRequiredViewAsType(source, R.id.spinnerDirectionStd, "field 'spinnerDirectionStd'", ComponentSpinnerCustom.class);
		target.spinnerStairType = Utils.findRequiredViewAsType(source, R.id.spinnerStairType, "field 'spinnerStairType'", ComponentSpinner.class);
		target.spinnerParkingAvail = Utils.findRequiredViewAsType(source, R.id.spinnerParkingAvail, "field 'spinnerParkingAvail'", ComponentSpinner.class);
		target.spinnerZonePurpose = Utils.findRequiredViewAsType(source, R.id.spinnerZonePurpose, "field 'spinnerZonePurpose'", ComponentSpinner.class);
		target.spinnerElecUsage = Utils.findRequiredViewAsType(source, R.id.spinnerElecUsage, "field 'spinnerElecUsage'", ComponentSpinner.class);
		target.spinnerStructure = Utils.findRequiredViewAsType(source, R.id.spinnerStructure, "field 'spinnerStructure'", ComponentSpinner.class);
		target.spinnerBuildingType = Utils.findRequiredViewAsType(source, R.id.spinnerBuildingType, "field 'spinnerBuildingType'", ComponentSpinner.class);
		target.spinnerJimok = Utils.findRequiredViewAsType(source, R.id.spinnerJimok, "field 'spinnerJimok'", ComponentSpinner.class);
		target.spinnerOption = Utils.findRequiredViewAsType(source, R.id.spinnerOption, "field 'spinnerOption'", ComponentSpinner.class);
		target.spinnerPz = Utils.findRequiredViewAsType(source, R.id.spinnerPz, "field 'spinnerPz'", ComponentSpinner.class);
		target.spinnerUp = Utils.findRequiredViewAsType(source, R.id.spinnerUp, "field 'spinnerUp'", ComponentSpinner.class);
		target.spinnerLu = Utils.findRequiredViewAsType(source, R.id.spinnerLu, "field 'spinnerLu'", ComponentSpinner.class);
		// spinnerRoad is declared as ComponentSpinnerCustom, unlike most spinners around it, so a
		// layout holding a plain ComponentSpinner under this id fails to bind.
		target.spinnerRoad = Utils.findRequiredViewAsType(source, R.id.spinnerRoad, "field 'spinnerRoad'", ComponentSpinnerCustom.class);
		target.spinnerBp = Utils.findRequiredViewAsType(source, R.id.spinnerBp, "field 'spinnerBp'", ComponentSpinner.class);
		target.spinnerOfficetelPurpose = Utils.findRequiredViewAsType(source, R.id.spinnerOfficetelPurpose, "field 'spinnerOfficetelPurpose'", ComponentSpinner.class);
		// loFloorExpose is required even though both radio buttons it groups visually are optional
		// lookups.
		target.loFloorExpose = Utils.findRequiredViewAsType(source, R.id.loFloorExpose, "field 'loFloorExpose'", LinearLayout.class);
		// radioExposeFloor1 and radioExposeFloor2 use checked-change listeners. When one is
		// selected inside a RadioGroup, onExposeFloorChange can run twice: once with false for the
		// button being cleared and once with true for the new one.
		view = source.findViewById(R.id.radioExposeFloor1);
		target.radioExposeFloor1 = Utils.castView(view, R.id.radioExposeFloor1, "field 'radioExposeFloor1'", RadioButton.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// castParam turns the CompoundButton argument into the RadioButton that
					// onExposeFloorChange expects. The isChecked flag is passed through unchanged.
					target.onExposeFloorChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "onExposeFloorChange", 0, RadioButton.class), isChecked);
				}
			});
		}
		view = source.findViewById(R.id.radioExposeFloor2);
		target.radioExposeFloor2 = Utils.castView(view, R.id.radioExposeFloor2, "field 'radioExposeFloor2'", RadioButton.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					target.onExposeFloorChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "onExposeFloorChange", 0, RadioButton.class), isChecked);
				}
			});
		}
		// loCheckArea is required. The two radioCheckArea buttons are optional and use click
		// listeners, so onCheckArea runs only on user taps.
		target.loCheckArea = Utils.findRequiredViewAsType(source, R.id.loCheckArea, "field 'loCheckArea'", LinearLayout.class);
		// radioCheckArea1 and radioCheckArea2 share onCheckArea, which gets the tapped button to
		// decide which area choice applies.
		view = source.findViewById(R.id.radioCheckArea1);
		target.radioCheckArea1 = Utils.castView(view, R.id.radioCheckArea1, "field 'radioCheckArea1'", RadioButton.class);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onCheckArea(Utils.castParam(v, "doClick", 0, "onCheckArea", 0, RadioButton.class));
				}
			});
		}
		view = source.findViewById(R.id.radioCheckArea2);
		target.radioCheckArea2 = Utils.castView(view, R.id.radioCheckArea2, "field 'radioCheckArea2'", RadioButton.class);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onCheckArea(Utils.castParam(v, "doClick", 0, "onCheckArea", 0, RadioButton.class));
				}
			});
		}
		// btnConfirmArea is optional. When it is present, a debounced click calls onBtnConfirmArea
		// with no arguments.
		view = source.findViewById(R.id.btnConfirmArea);
		target.btnConfirmArea = Utils.castView(view, R.id.btnConfirmArea, "field 'btnConfirmArea'", Button.class);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onBtnConfirmArea();
				}
			});
		}
		// NewMchk is a required checkbox with no listener bound, so its state is read or set only
		// by the fragment's own code.
		target.NewMchk = Utils.findRequiredViewAsType(source, R.id.NewMchk, "field 'NewMchk'", CheckBox.class);
		// loNaverOneroom is a required CardView. The layout must use that class under this id, or
		// binding throws.
		target.loNaverOneroom = Utils.findRequiredViewAsType(source, R.id.loNaverOneroom, "field 'loNaverOneroom'", CardView.class);
		target.icEssentialRoom = Utils.findRequiredViewAsType(source, R.id.icEssentialRoom, "field 'icEssentialRoom'", ImageView.class);
		target.icEssentialRooftop = Utils.findRequiredViewAsType(source, R.id.icEssentialRooftop, "field 'icEssentialRooftop'", ImageView.class);
		// radioMapShow and radioMapHidden are required, so their listeners are attached with no
		// null check, and the binding throws if either is missing.
		view = Utils.findRequiredView(source, R.id.radioMapShow, "field 'radioMapShow' and method 'onMapShowChange'");
		target.radioMapShow = Utils.castView(view, R.id.radioMapShow, "field 'radioMapShow'", RadioButton.class);
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// onMapShowChange receives the button and its new state. Because this is a
				// checked-change listener, it also fires for the button losing its check and for
				// changes made in code.
				target.onMapShowChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "onMapShowChange", 0, RadioButton.class), isChecked);
			}
		});
		// Same required binding and shared handler as radioMapShow; the handler must compare the
		// button to pick show or hide.
		view = Utils.findRequiredView(source, R.id.radioMapHidden, "field 'radioMapHidden' and method 'onMapShowChange'");
		target.radioMapHidden = Utils.castView(view, R.id.radioMapHidden, "field 'radioMapHidden'", RadioButton.class);
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				target.onMapShowChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "onMapShowChange", 0, RadioButton.class), isChecked);
			}
		});
		// radioRoomNo, radioRoomOpen and radioRoomSep are optional and share onRoomType through
		// checked-change listeners.
		view = source.findViewById(R.id.radioRoomNo);
		target.radioRoomNo = Utils.castView(view, R.id.radioRoomNo, "field 'radioRoomNo'", RadioButton.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Each state change passes its own button and flag. Switching from one room
					// type to another can therefore call onRoomType with false and then with true.
					target.onRoomType(Utils.castParam(buttonView, "onCheckedChanged", 0, "onRoomType", 0, RadioButton.class), isChecked);
				}
			});
		}
		view = source.findViewById(R.id.radioRoomOpen);
		target.radioRoomOpen = Utils.castView(view, R.id.radioRoomOpen, "field 'radioRoomOpen'", RadioButton.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					target.onRoomType(Utils.castParam(buttonView, "onCheckedChanged", 0, "onRoomType", 0, RadioButton.class), isChecked);
				}
			});
		}
		view = source.findViewById(R.id.radioRoomSep);
		target.radioRoomSep = Utils.castView(view, R.id.radioRoomSep, "field 'radioRoomSep'", RadioButton.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					target.onRoomType(Utils.castParam(buttonView, "onCheckedChanged", 0, "onRoomType", 0, RadioButton.class), isChecked);
				}
			});
		}
		// radioRooftopOn and radioRooftopOff share onRooftop in the same checked-change pattern as
		// the room-type buttons.
		view = source.findViewById(R.id.radioRooftopOn);
		target.radioRooftopOn = Utils.castView(view, R.id.radioRooftopOn, "field 'radioRooftopOn'", RadioButton.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					target.onRooftop(Utils.castParam(buttonView, "onCheckedChanged", 0, "onRooftop", 0, RadioButton.class), isChecked);
				}
			});
		}
		view = source.findViewById(R.id.radioRooftopOff);
		target.radioRooftopOff = Utils.castView(view, R.id.radioRooftopOff, "field 'radioRooftopOff'", RadioButton.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					target.onRooftop(Utils.castParam(buttonView, "onCheckedChanged", 0, "onRooftop", 0, RadioButton.class), isChecked);
				}
			});
		}
		// radioMultiFloorOn and radioMultiFloorOff feed onMultiFloor. This is separate from
		// checkMultiFloor above, which calls onCheckMultiFloor with only a boolean.
		view = source.findViewById(R.id.radioMultiFloorOn);
		target.radioMultiFloorOn = Utils.castView(view, R.id.radioMultiFloorOn, "field 'radioMultiFloorOn'", RadioButton.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					target.onMultiFloor(Utils.castParam(buttonView, "onCheckedChanged", 0, "onMultiFloor", 0, RadioButton.class), isChecked);
				}
			});
		}
		view = source.findViewById(R.id.radioMultiFloorOff);
		target.radioMultiFloorOff = Utils.castView(view, R.id.radioMultiFloorOff, "field 'radioMultiFloorOff'", RadioButton.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					target.onMultiFloor(Utils.castParam(buttonView, "onCheckedChanged", 0, "onMultiFloor", 0, RadioButton.class), isChecked);
				}
			});
		}
		// radioPicShow and radioPicHidden share onNaverPic, which receives the button and its new
		// checked state.
		view = source.findViewById(R.id.radioPicShow);
		target.radioPicShow = Utils.castView(view, R.id.radioPicShow, "field 'radioPicShow'", RadioButton.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					target.onNaverPic(Utils.castParam(buttonView, "onCheckedChanged", 0, "onNaverPic", 0, RadioButton.class), isChecked);
				}
			});
		}
		view = source.findViewById(R.id.radioPicHidden);
		target.radioPicHidden = Utils.castView(view, R.id.radioPicHidden, "field 'radioPicHidden'", RadioButton.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					target.onNaverPic(Utils.castParam(buttonView, "onCheckedChanged", 0, "onNaverPic", 0, RadioButton.class), isChecked);
				}
			});
		}
		// loManageInclude is required. The maintenance checkboxes below are optional, so the
		// container can exist without any of them.
		target.loManageInclude = Utils.findRequiredViewAsType(source, R.id.loManageInclude, "field 'loManageInclude'", LinearLayout.class);
		// Five optional maintenance checkboxes share onNaverMaintenanceCheck. The handler gets the
		// CheckBox that changed, for example checkMaintenanceGas with true, and must tell them
		// apart itself.
		view = source.findViewById(R.id.checkMaintenanceElec);
		target.checkMaintenanceElec = Utils.castView(view, R.id.checkMaintenanceElec, "field 'checkMaintenanceElec'", CheckBox.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// castParam casts to CheckBox here, not RadioButton, to match the parameter
					// type of onNaverMaintenanceCheck.
					target.onNaverMaintenanceCheck(Utils.castParam(buttonView, "onCheckedChanged", 0, "onNaverMaintenanceCheck", 0, CheckBox.class), isChecked);
				}
			});
		}
		view = source.findViewById(R.id.checkMaintenanceGas);
		target.checkMaintenanceGas = Utils.castView(view, R.id.checkMaintenanceGas, "field 'checkMaintenanceGas'", CheckBox.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					target.onNaverMaintenanceCheck(Utils.castParam(buttonView, "onCheckedChanged", 0, "onNaverMaintenanceCheck", 0, CheckBox.class), isChecked);
				}
			});
		}
		view = source.findViewById(R.id.checkMaintenanceSewer);
		target.checkMaintenanceSewer = Utils.castView(view, R.id.checkMaintenanceSewer, "field 'checkMaintenanceSewer'", CheckBox.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					target.onNaverMaintenanceCheck(Utils.castParam(buttonView, "onCheckedChanged", 0, "onNaverMaintenanceCheck", 0, CheckBox.class), isChecked);
				}
			});
		}
		view = source.findViewById(R.id.checkMaintenanceInternet);
		target.checkMaintenanceInternet = Utils.castView(view, R.id.checkMaintenanceInternet, "field 'checkMaintenanceInternet'", CheckBox.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					target.onNaverMaintenanceCheck(Utils.castParam(buttonView, "onCheckedChanged", 0, "onNaverMaintenanceCheck", 0, CheckBox.class), isChecked);
				}
			});
		}
		view = source.findViewById(R.id.checkMaintenanceTV);
		target.checkMaintenanceTV = Utils.castView(view, R.id.checkMaintenanceTV, "field 'checkMaintenanceTV'", CheckBox.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					target.onNaverMaintenanceCheck(Utils.castParam(buttonView, "onCheckedChanged", 0, "onNaverMaintenanceCheck", 0, CheckBox.class), isChecked);
				}
			});
		}
		// Six optional oneroom checkboxes share onNaverOneroomCheck in the same way. The handler
		// receives the changed CheckBox and its new state, including changes made by setChecked
		// from code.
		view = source.findViewById(R.id.checkOneroomNew);
		target.checkOneroomNew = Utils.castView(view, R.id.checkOneroomNew, "field 'checkOneroomNew'", CheckBox.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// If a view under one of these ids is not a CheckBox, castParam throws an
					// IllegalStateException naming onNaverOneroomCheck when the state changes.
					target.onNaverOneroomCheck(Utils.castParam(buttonView, "onCheckedChanged", 0, "onNaverOneroomCheck", 0, CheckBox.class), isChecked);
				}
			});
		}
		view = source.findViewById(R.id.checkOneroomElevator);
		target.checkOneroomElevator = Utils.castView(view, R.id.checkOneroomElevator, "field 'checkOneroomElevator'", CheckBox.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					target.onNaverOneroomCheck(Utils.castParam(buttonView, "onCheckedChanged", 0, "onNaverOneroomCheck", 0, CheckBox.class), isChecked);
				}
			});
		}
		view = source.findViewById(R.id.checkOneroomFull);
		target.checkOneroomFull = Utils.castView(view, R.id.checkOneroomFull, "field 'checkOneroomFull'", CheckBox.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					target.onNaverOneroomCheck(Utils.castParam(buttonView, "onCheckedChanged", 0, "onNaverOneroomCheck", 0, CheckBox.class), isChecked);
				}
			});
		}
		view = source.findViewById(R.id.checkOneroomPark);
		target.checkOneroomPark = Utils.castView(view, R.id.checkOneroomPark, "field 'checkOneroomPark'", CheckBox.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					target.onNaverOneroomCheck(Utils.castParam(buttonView, "onCheckedChanged", 0, "onNaverOneroomCheck", 0, CheckBox.class), isChecked);
				}
			});
		}
		view = source.findViewById(R.id.checkOneroomPet);
		target.checkOneroomPet = Utils.castView(view, R.id.checkOneroomPet, "field 'checkOneroomPet'", CheckBox.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					target.onNaverOneroomCheck(Utils.castParam(buttonView, "onCheckedChanged", 0, "onNaverOneroomCheck", 0, CheckBox.class), isChecked);
				}
			});
		}
		view = source.findViewById(R.id.checkOneroomRoad);
		target.checkOneroomRoad = Utils.castView(view, R.id.checkOneroomRoad, "field 'checkOneroomRoad'", CheckBox.class);
		if (view != null) {
			((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					target.onNaverOneroomCheck(Utils.castParam(buttonView, "onCheckedChanged", 0, "onNaverOneroomCheck", 0, CheckBox.class), isChecked);
				}
			});
		}
		// spinnerRedevPlan is required and declared as ComponentSpinnerCustom.
		target.spinnerRedevPlan = Utils.findRequiredViewAsType(source, R.id.spinnerRedevPlan, "field 'spinnerRedevPlan'", ComponentSpinnerCustom.class);
		// The last four lookups bind only a listener, not a field, so the fragment keeps no
		// reference to these views. The handler is simply not attached when an id is absent.
		view = source.findViewById(R.id.btnSearchBDate);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.btnSearchBDateClk();
				}
			});
		}
		// checkTempAddrEx gets a click handler only, separate from checkTempAddr, whose
		// checked-change listener calls onTempAddr.
		view = source.findViewById(R.id.checkTempAddrEx);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.checkTempAddrExClk();
				}
			});
		}
		// btnAddr2View calls btnAddr2ViewClk on a debounced click when the view exists.
		view = source.findViewById(R.id.btnAddr2View);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.btnAddr2ViewClk();
				}
			});
		}
		// btnAddr1View is wired last. Its debounced click calls btnAddr1ViewClk, and nothing
		// happens when the layout lacks the id.
		view = source.findViewById(R.id.btnAddr1View);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.btnAddr1ViewClk();
				}
			});
		}
	}
}
