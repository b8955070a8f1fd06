/*
 * Composes and sends an echo: a DealUpload request that collects the estate type, deal type, area
 * unit, region, contact fields and free text. Text watchers and click handlers copy every input
 * into echoData as it changes. updateFragmentForType swaps in a type-specific form fragment chosen
 * from estateTypeCode and dealTypeIndex. A bottom sheet hosts tab fragments (client, location,
 * reply, matching), each created lazily and swapped into loFragBottom. requestEchoConfig's reply,
 * routed through handleApiResponse, decides when btnSend is enabled. onSend asks the form to
 * validate and then posts echoData; on ReturnValue 1 the activity finishes with RESULT_OK.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextPhone;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.ApiEchoListSent;
import com.evbetia.estatepro.data.ApiSendEchoConfig;
import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.data.DealUpload;
import com.evbetia.estatepro.fragecho.FragEchoBottomClient;
import com.evbetia.estatepro.fragecho.FragEchoBottomLocationSent;
import com.evbetia.estatepro.fragecho.FragEchoBottomMatching;
import com.evbetia.estatepro.fragecho.FragEchoBottomReply;
import com.evbetia.estatepro.fragecho.FragEchoSendBase;
import com.evbetia.estatepro.fragecho.FragEchoSendFactory;
import com.evbetia.estatepro.fragecho.FragEchoSendWarehouse;
import com.evbetia.estatepro.fragecho.FragEchoSendMulti;
import com.evbetia.estatepro.fragecho.FragEchoSendOffice;
import com.evbetia.estatepro.fragecho.FragEchoSendOneroom;
import com.evbetia.estatepro.fragecho.FragEchoSendRedev;
import com.evbetia.estatepro.fragecho.FragEchoSendStore;
import com.evbetia.estatepro.fragecho.FragEchoSendTicket;
import com.evbetia.estatepro.fragecho.FragEchoSentVilla;
import com.evbetia.estatepro.fragecho.FragEchoSentApart;
import com.evbetia.estatepro.fragecho.FragEchoSentBuilding;
import com.evbetia.estatepro.fragecho.FragEchoSentDetach;
import com.evbetia.estatepro.fragecho.FragEchoSentDetachAlt;
import com.evbetia.estatepro.fragecho.FragEchoSentFarmhouse;
import com.evbetia.estatepro.fragecho.FragEchoSentFlat;
import com.evbetia.estatepro.fragecho.FragEchoSentGarden;
import com.evbetia.estatepro.fragecho.FragEchoSentGoshiwon;
import com.evbetia.estatepro.fragecho.FragEchoSentGardenAlt;
import com.evbetia.estatepro.fragment.FragPrefMacroReply;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvEchoSendBase extends AcvBase {

    @BindView(R.id.loParent) public CoordinatorLayout loParent;
    @BindView(R.id.scroll) public ScrollView scroll;
    @BindView(R.id.btnMacro) public Button btnMacro;
    @BindView(R.id.btnSend) public Button btnSend;
    @BindView(R.id.loBottom) public RelativeLayout loBottom;
    @BindView(R.id.btnShowBottom) public TextView btnShowBottom;
    @BindView(R.id.radio1) public RadioButton radio1;
    @BindView(R.id.radio2) public RadioButton radio2;
    @BindView(R.id.radio4) public RadioButton radio4;
    @BindView(R.id.etDetail) public EditText etDetail;
    @BindView(R.id.spinnerEstateType) public ComponentSpinner spinnerEstateType;
    @BindView(R.id.check21) public RadioButton check21;
    @BindView(R.id.check22) public RadioButton check22;
    @BindView(R.id.check23) public RadioButton check23;

    /**
     * The current type-specific form. It is null when the selected code matches no case, and
     * onSend, onCheckDealType and onCheckMeasureType then skip it.
     */
    protected FragEchoSendBase fragment;
    /**
     * Read by onCheckDealType to override measureType and by showMatchingBottom for ownerId.
     */
    public ApiEchoListSent.EchoItem echoListItem;
    protected BottomSheetBehavior bottomSheet;
    @BindView(R.id.check31)
    public RadioButton check31;
    @BindView(R.id.check32)
    public RadioButton check32;
    @BindView(R.id.etSearchingLocation) public ComponentEditText etSearchingLocation;
    @BindView(R.id.etAgency)
    public ComponentEditText etAgency;
    @BindView(R.id.etTel)
    public ComponentEditTextPhone etTel;
    @BindView(R.id.etHP)
    public ComponentEditTextPhone etHP;

    /**
     * Set from the parsed pkId of the spinner selection, and used as the switch key in
     * updateFragmentForType.
     */
    protected int estateTypeCode=0;
    /**
     * 0, 1 and 2 correspond to tradeClass "Deal", "ARent" and "MRent" in onCheckDealType. The
     * value is also passed to most form factories.
     */
    public int dealTypeIndex = 0;

    /**
     * Filled from the config's time and limitSecond, and used by canSend and enableSendAfterDelay.
     */
    protected int minCount = 0;
    protected int maxCount = 0;
    public ApiSendEchoConfig configData;

    /**
     * Returned unchanged with RESULT_OK after a successful insert.
     */
    protected Intent resultIntent = new Intent();

    public DealUpload echoData = new DealUpload();

    /**
     * When true, canSend returns true whatever the counts are.
     */
    protected boolean initialized = false;

    protected void enableSendAfterDelay() {
        // One second per value in the inclusive range. For example, time 3 and limitSecond 10 give
        // (10 - 3 + 1) * 1000 = 8000 ms.
        int delay = (maxCount - minCount + 1) * 1000;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Forces the enable onto the UI thread, whatever thread the Handler was created
                // on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnSend.setEnabled(true);
                    }
                });
            }
        }, delay);
    }

    /**
     * Rebuilds the form on every call, so a spinner pick or a deal type change always yields a new
     * fragment that carries the current dealTypeIndex.
     */
    protected void updateFragmentForType() {
        // these types only offer the sale deal type
        if (estateTypeCode == 580 || estateTypeCode == 631) {
            // Only the sale option stays for codes 580 and 631, and it is checked. dealTypeIndex
            // and tradeClass are set to sale to match.
            dealTypeIndex = 0;
            echoData.tradeClass = "Deal";
            check22.setVisibility(View.GONE);
            check23.setVisibility(View.GONE);
            check21.setChecked(true);
        }
        else {
            check22.setVisibility(View.VISIBLE);
            check23.setVisibility(View.VISIBLE);
        }

        // Cleared first so that an unmatched code ends at the toast branch instead of
        // re-committing the previous form.
        fragment = null;
        // Several codes share one form, such as 116, 117 and 118 for the apartment form. Code 580
        // gets the redevelopment form, which the branch above has already pinned to sale.
        switch (estateTypeCode) {
            case 119:
            case 121:
            case 123:
                selectVillaFragment();
                break;

            case 120:
                selectMultiFragment();
                break;

            case 126:
                selectStoreFragment();
                break;

            case 128:
                selectOneroomFragment();
                break;

            case 130:
                selectOfficeFragment();
                break;
            case 574:
                selectWarehouseFragment();
                break;
            case 575:
                selectFactoryFragment();
                break;

            case 116:
            case 117:
            case 118:
                selectApartFragment();
                break;

            case 578:
            case 577:
            case 579:
                selectTicketFragment();
                break;

            case 576:
                selectFlatFragment();
                break;

            case 132:
            case 133:
            case 134:
                selectBuildingFragment();
                break;

            case 129:
                selectDetachFragment();
                break;

            case 135:
                selectGoshiwonFragment();
                break;

            case 138:
                selectFarmhouseFragment();
                break;

            case 573:
                selectGardenAltFragment();
                break;

            case 580:
                selectRedevFragment();
                break;

            case 572:
                selectGardenFragment();
                break;

            case 122:
            case 124:
            case 125:
            case 131:
            case 136:
            case 137:
                selectDetachAltFragment();
                break;
        }

        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // replace drops whichever form was in loFrag. The commit is not added to the back
            // stack, so Back does not restore the old form.
            transaction.replace(R.id.loFrag, fragment);
            transaction.commit();
        }
        else {
            Toast.makeText(this, "일시적으로 데이터를 불러오지 못했습니다. 다시 실행해 주세요", Toast.LENGTH_SHORT).show();
        }
    }

    private void selectGoshiwonFragment() {
        fragment = FragEchoSentGoshiwon.newInstance(this, dealTypeIndex);
    }

    private void selectGardenAltFragment() {
        fragment = FragEchoSentGardenAlt.newInstance(this, dealTypeIndex);
    }

    private void selectMultiFragment() {
        fragment = FragEchoSendMulti.create(this, dealTypeIndex);
    }

    private void selectOfficeFragment() {
        fragment = FragEchoSendOffice.create(this, dealTypeIndex);
    }

    private void selectOneroomFragment() {
        fragment = FragEchoSendOneroom.create(this, dealTypeIndex);
    }

    /**
     * The only factory here that takes no dealTypeIndex.
     */
    private void selectRedevFragment() {
        fragment = FragEchoSendRedev.create(this);
    }

    private void selectStoreFragment() {
        fragment = FragEchoSendStore.create(this, dealTypeIndex);
    }

    private void selectTicketFragment() {
        fragment = FragEchoSendTicket.create(this, dealTypeIndex);
    }

    private void selectVillaFragment() {
        fragment = FragEchoSentVilla.newInstance(this, dealTypeIndex);
    }

    private void selectWarehouseFragment() {
        fragment = FragEchoSendWarehouse.create(this, dealTypeIndex);
    }

    private void selectApartFragment() {
        fragment = FragEchoSentApart.newInstance(this, dealTypeIndex);
    }

    private void selectBuildingFragment() {
        fragment = FragEchoSentBuilding.newInstance(this, dealTypeIndex);
    }

    private void selectDetachFragment() {
        fragment = FragEchoSentDetach.newInstance(this, dealTypeIndex);
    }

    private void selectDetachAltFragment() {
        fragment = FragEchoSentDetachAlt.newInstance(this, dealTypeIndex);
    }

    private void selectFactoryFragment() {
        fragment = FragEchoSendFactory.create(this, dealTypeIndex);
    }

    private void selectFarmhouseFragment() {
        fragment = FragEchoSentFarmhouse.newInstance(this, dealTypeIndex);
    }

    private void selectFlatFragment() {
        fragment = FragEchoSentFlat.newInstance(this, dealTypeIndex);
    }

    private void selectGardenFragment() {
        fragment = FragEchoSentGarden.newInstance(this, dealTypeIndex);
    }

    @Override
    protected void handleApiResponse(String result, String methodName) {
        // The super call runs first, then the endpoint path picks the handler. Paths not listed
        // are left to the super call alone.
        super.handleApiResponse(result, methodName);

        switch (methodName) {
            case "/Echo/appgetEchoConfigSend.php":
                onEchoConfigLoaded(result);
                break;
            case "/Echo/appEchoInsert.php":
                onEchoInsertResult(result);
                break;
        }
    }

    protected boolean canSend() {
		// For example, time 3 and limitSecond 3 give 0 <= 0, so it returns true. Time 3 and
		// limitSecond 10 return false unless initialized is set.
		return initialized || (maxCount - minCount) <= 0;
	}

    public void hideBottomSheet() {
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    protected void setupBottomSheet() {
        // Needs loBottom bound, so it must run after ButterKnife.bind. hideBottomSheet, the tab
        // handlers and onBackPressed all dereference bottomSheet, so this must run before any of
        // them.
        bottomSheet = BottomSheetBehavior.from(loBottom);

        Drawable drawable = btnShowBottom.getCompoundDrawables()[0];
        radio1.setChecked(true);
        btnShowBottom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down, 0, 0, 0);
        
        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Expanding sets the hide label and arrow and closes the keyboard. Collapsing
                // hides btnShowBottom. All other states leave the UI as it is.
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        btnShowBottom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down, 0, 0, 0);
                        btnShowBottom.setText("숨기기");
                        App.hideSoftInput(etDetail);
                        break;

                    case BottomSheetBehavior.STATE_COLLAPSED:
                        btnShowBottom.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
    }


    protected void setupListeners() {
        // The location field cannot take focus, so a tap is forwarded to radio2's click, which
        // opens the location tab instead of a keyboard.
        etSearchingLocation.edit.setFocusable(false);
        etSearchingLocation.edit.setOnClickListener(v -> radio2.callOnClick());

        etDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence seq, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence seq, int start, int before, int count) {
                // Each watcher mirrors its field into echoData on every edit, so sending needs no
                // separate read of the views.
                echoData.content = seq.toString();
            }

            @Override
            public void afterTextChanged(Editable seq) { }
        });

        etAgency.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence seq, int start, int before, int count) {
                echoData.seller = seq.toString();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        // The agency field is read-only and prefilled from the logged-in user, and the setText
        // fires the watcher, which copies it into seller.
        etAgency.edit.setFocusable(false);
        if (App.currentUser!=null && App.currentUser.agencyName!=null) {
            etAgency.setText(App.currentUser.agencyName);
        }

        // 전화번호 설정
        etTel.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence seq, int start, int before, int count) {
                echoData.phone = seq.toString();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });


        // Without a current user, the screen shows a toast and restarts the task. It goes through
        // AcvIntro when auto-login is on and a saved id, password and CEO phone are all non-blank.
        // Otherwise it goes to AcvSplash with FROM_INTRO false and TYPE 2. The remaining setup
        // below still runs.
        if (App.currentUser != null) {
            etTel.setText(App.currentUser.phone);
        }
        else {
            Toast.makeText(AcvEchoSendBase.this, "로그인 정보가 만료되었습니다. 다시 로그인해야 합니다.", Toast.LENGTH_SHORT).show();

            if (AppPreferences.getAutoLogin(this)
                    && App.isNotBlankOrZero(AppPreferences.getSavedId(this))
                    && App.isNotBlankOrZero(AppPreferences.getSavedPw(this))
                    && App.isNotBlankOrZero(AppPreferences.getCeoPhone(this))) {
                startActivityClearTask(AcvIntro.class);

            } else {
                Bundle extra = new Bundle();
                extra.putBoolean("FROM_INTRO", false);
                extra.putInt("TYPE", 2);
                startActivityClearTaskWithBundle(AcvSplash.class, extra);
            }
        }

        etHP.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence seq, int start, int before, int count) {
                echoData.phone2 = seq.toString();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        // Like the tel field, setting the text here fires the watcher just added, so phone2 starts
        // with the user's cell number.
        if (etHP!=null && App.currentUser != null) {
            etHP.setText(App.currentUser.cellPhone);
        }
    }

    @Override
    protected void onLoginReady() {
        ArrayList<String> dataList = new ArrayList<>();
        // Spinner entries follow CodeTable.articleTypes order, so the position in onItemSelected
        // indexes the same list. A null list leaves the spinner empty.
        if (CodeTable.articleTypes != null) {
            for (ArticleTypeData.ArticleOption code : CodeTable.articleTypes) {
                dataList.add(code.optionString);
            }
        }
        if (spinnerEstateType != null) {
            spinnerEstateType.setSpinnerData(dataList);
            spinnerEstateType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ArticleTypeData.ArticleOption option = CodeTable.articleTypes.get(position);
                    echoData.articleType = option.articleType;
                    echoData.articleTypeB = option.articleTypeB;
                    // pkId must be numeric, because parseInt throws on anything else before the
                    // form is rebuilt.
                    estateTypeCode = Integer.parseInt(option.pkId);

                    updateFragmentForType();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) { }
            });
        }
    }

    protected void onEchoConfigLoaded(String result) {
        // On an invalid result, configData stays as it was and btnSend keeps its current enabled
        // state.
        if (!checkResultValid(result)) {
            return;
        }

        configData = new ApiSendEchoConfig();
        configData.parseJsonObject(result);

        minCount = configData.time;
        maxCount = configData.limitSecond;
        boolean isEnable = canSend();
        btnSend.setEnabled(isEnable);

        if (!isEnable) {
            enableSendAfterDelay();
        }
    }

    protected void onEchoInsertResult(String result) {
        // Returns early only when ReturnValue is negative and checkResultValid also rejects the
        // result. Every other result is parsed below.
        if (getReturnValue(result) < 0 && !checkResultValid(result)) {
            return;
        }

		try {
			JSONObject data = new JSONObject(result);
			int value = data.getInt("ReturnValue");
			// ReturnValue 0 shows a failure toast and 2 shows a duplicate-send toast, and both
			// keep the screen open. Values not listed do nothing, and parse errors are ignored.
			switch (value) {
				case 0:
					Toast.makeText(this, "메아리 전송에 실패했습니다. 다시 시도해 보세요", Toast.LENGTH_LONG).show();
					break;
				case 1:
					setResult(RESULT_OK, resultIntent);

					Toast.makeText(this, "메아리 전송했습니다.", Toast.LENGTH_SHORT).show();

					finish();
					break;
				case 2:
					Toast.makeText(this, "메아리가 다른 곳에서 이미 전송됐습니다. 스팸 방지를 위해 최대 3분 후 발송 가능합니다.", Toast.LENGTH_LONG).show();
					break;
			}
		}
		catch (Exception e) {

		}
    }

	protected void requestEchoConfig() {
		try {
			JSONObject param = new JSONObject();
			// Sends the device id, the sub-account flag and the main id. A JSON error is printed,
			// and no request is made.
			param.put("DeviceID", App.getMacAddress());
			param.put("IsSub", App.subFlag);
            param.put("MainID", getMainId());
			requestApi("/Echo/appgetEchoConfigSend.php", param);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void insertEcho() {
		try {
			// echoData is serialized at call time, so it carries whatever the watchers and
			// handlers last stored.
			JSONObject requestData = echoData.toJsonObject();
			requestApi("/Echo/appEchoInsert.php", requestData);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Bottom tab fragments are created on first show and kept, so their state survives switching
	 * between tabs.
	 */
	protected FragEchoBottomMatching matchingFragment;
	protected FragEchoBottomClient clientFragment;
	protected FragEchoBottomReply replyFragment;
	protected FragEchoBottomLocationSent locationFragment;

	protected void showClientBottom() {
		if (clientFragment == null) {
			clientFragment = FragEchoBottomClient.newInstance(this, true);
			clientFragment.setSaveListener(new FragEchoBottomClient.SaveListener() {
				@Override
				public void onSaved() {
					App.hideSoftInput(etDetail);
					hideBottomSheet();
				}
			});
		}

		FragmentManager mg = getSupportFragmentManager();
		FragmentTransaction fragTrans = mg.beginTransaction();
		fragTrans.replace(R.id.loFragBottom, clientFragment);
		fragTrans.commit();
	}

	protected void expandBottomSheet() {
        // The tab handlers open the sheet before swapping its content.
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
	}

	protected void showLocationBottom() {
        // Checked here as well as on tap, because the location field also reaches this tab through
        // radio2's click.
        radio2.setChecked(true);
        if (locationFragment == null) {
            locationFragment = FragEchoBottomLocationSent.newInstance(this);
            locationFragment.setSelectionListener(new FragEchoBottomLocationSent.SelectionListener() {
                @Override
                public void onSelect(String code, String desc) {
                    // A pick collapses the sheet, stores the code and name, and shows the name
                    // with a space after each comma, so "A,B" becomes "A, B".
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    echoData.sendArea = code;
                    echoData.sendAreaName = desc;
                    etSearchingLocation.setText(desc.replaceAll(",", ", "));
                }
            });
        }

        FragmentManager mg = getSupportFragmentManager();
        FragmentTransaction fragTrans = mg.beginTransaction();
        fragTrans.replace(R.id.loFragBottom, locationFragment);
        fragTrans.commit();
	}

    protected void showReplyBottom() {
        if (replyFragment == null) {
            replyFragment = FragEchoBottomReply.newInstance(this);
        }
        FragmentManager mg = getSupportFragmentManager();
        FragmentTransaction fragTrans = mg.beginTransaction();
        fragTrans.replace(R.id.loFragBottom, replyFragment);
        fragTrans.commit();
    }

	protected void showMatchingBottom() {
	    if (matchingFragment == null) {
	        // Requires echoListItem to be set. The ownerId read on first creation stays with the
	        // reused fragment.
	        matchingFragment = FragEchoBottomMatching.newInstance(this, echoListItem.ownerId);
        }
        FragmentManager mg = getSupportFragmentManager();
        FragmentTransaction fragTrans = mg.beginTransaction();
        fragTrans.replace(R.id.loFragBottom, matchingFragment);
        fragTrans.commit();
	}

	@Override
	@OnClick
    public void onBack() {
    	onBackPressed();
	}

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // The sheet is collapsed only when it is expanded and fm.getBackStackEntryCount() is not positive. A positive
        // fm.getBackStackEntryCount() leads to fm.popBackStack() instead. Only otherwise does the default back handling run.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED
                && fm.getBackStackEntryCount() <= 0) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        else if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
        else {
            super.onBackPressed();
        }
    }

    @OnClick
    public void onBtnBottom() {
        // Toggles between collapsed and expanded. Dragging or settling states are ignored.
        int state = bottomSheet.getState();
        switch (state) {
            case BottomSheetBehavior.STATE_COLLAPSED:
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;

            case BottomSheetBehavior.STATE_EXPANDED:
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                btnShowBottom.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick
    public void onCheckDealType(View view) {
        // Clicking the deal type already selected changes nothing and does not rebuild the form.
        switch (view.getId()) {
            case R.id.check21:
                if (dealTypeIndex != 0) {
                    dealTypeIndex = 0;
                    echoData.tradeClass = "Deal";
                    updateFragmentForType();
                }
                break;

            case R.id.check22:
                if (dealTypeIndex != 1) {
                    dealTypeIndex = 1;
                    echoData.tradeClass = "ARent";
                    updateFragmentForType();
                }
                break;

            case R.id.check23:
                if (dealTypeIndex != 2) {
                    dealTypeIndex = 2;
                    echoData.tradeClass = "MRent";
                    updateFragmentForType();
                }
                break;
        }

        if (echoListItem != null) {
            echoData.measureType = echoListItem.measureType;
        }

        // measureType must be non-null. A trimmed "M" checks check31, and any other value checks
        // check32.
        if (echoData.measureType.trim().equals("M")) {
            check31.setChecked(true);
        }
        else {
            check32.setChecked(true);
        }

        if (fragment != null) {
            // Keeps the form's contract type equal to the newly selected deal type.
            fragment.contractType = dealTypeIndex;
        }
    }

    @OnClick
    public void onCheckMeasureType(View view) {
        switch (view.getId()) {
            case R.id.check31:
                // Picking the unit already in use returns before the form is asked to convert.
                if (echoData.measureType.equals("M")) {
                    return;
                }
                echoData.measureType = "M";
                break;

            case R.id.check32:
                if (echoData.measureType.equals("P")) {
                    return;
                }
                echoData.measureType = "P";
                break;

            default: return;
        }
        if (fragment != null) {
            // Only a real change reaches here, and it passes "M" or "P" to the form.
            fragment.applyAreaUnit(echoData.measureType);
        }
    }

    @OnClick(R.id.btnMacro) @Optional
    public void onMacro() {
        FragPrefMacroReply macroFragment = FragPrefMacroReply.newInstance(this, true);
        macroFragment.setListener(new FragPrefMacroReply.ReplyListener() {
            @Override
            public void onSaved() {
                onBackPressed();
            }

            @Override
            public void onInputText(String text) {
                StringBuilder sb = new StringBuilder(etDetail.getText().toString());
                // A newline is added only when text already exists. For example, "abc" plus "xyz"
                // gives "abc\nxyz", and an empty field gives "xyz".
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(text);
                etDetail.setText(sb.toString());

                getSupportFragmentManager().popBackStack();
            }
        });

        FragmentManager mg = getSupportFragmentManager();
        FragmentTransaction fragTrans = mg.beginTransaction();
        fragTrans.setCustomAnimations(
                R.anim.enter_new_frag,
                R.anim.enter_old_frag,
                R.anim.exit_new_frag,
                R.anim.exit_old_frag
        );
        fragTrans.replace(R.id.loFragMacro, macroFragment);
        // Added to the back stack so that Back, or the popBackStack calls in the listener, closes
        // the macro panel.
        fragTrans.addToBackStack("");
        fragTrans.commit();
    }

    @OnClick
    public void onRadio1() {
        // Each tab handler expands the sheet first, then swaps that tab's fragment into it.
        expandBottomSheet();
        showClientBottom();
    }

	@OnClick
    public void onRadio2() {
	    expandBottomSheet();
	    showLocationBottom();
    }

    @OnClick
    public void onRadio3() {
        expandBottomSheet();
        showReplyBottom();
    }

    @OnClick
    public void onRadio4() {
        expandBottomSheet();
        showMatchingBottom();
    }

    @OnClick
    public void onSend() {
        echoData.toJsonObject();
        // Nothing is sent when no form is shown or the form rejects its input.
        if (fragment != null && fragment.validateInput()) {
            insertEcho();
        }
    }
}
