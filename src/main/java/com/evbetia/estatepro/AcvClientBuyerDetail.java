/*
 * Shows one buyer client chosen from a list and lets the user delete it. onCreate takes the list
 * item from the "ITEM" intent extra, fills region, type and location text from it, then requests
 * the full record. handleApiResponse dispatches each reply by request path to populateForm or
 * onDeleteResult. populateForm copies the parsed record in input into the bound views. Deleting
 * goes through a confirmation dialog and then a delete request.
 */
package com.evbetia.estatepro;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.ApiClientBuyerList;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.util.ViewUtils;

import org.json.JSONObject;

public class AcvClientBuyerDetail extends AcvClientBuyerBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_client_buyer_detail);
		ButterKnife.bind(this);

		// loadIntentItem must run before initViews, which reads buyerItem, and requestDetail comes
		// last so its reply fills views already set up.
		loadIntentItem();
		onLoginReady();
		initViews();
		requestDetail();
	}

	private void loadIntentItem() {
		buyerItem = (ApiClientBuyerList.BuyerItem) getIntent().getSerializableExtra("ITEM");
		if (buyerItem == null) return;

		// Pre-fill region and property type text from the list item
		StringBuilder regionNames = new StringBuilder();
		for (String name : buyerItem.regionNames) {
			// A separator is put before every name but the first: names A, B, C give "A, B, C",
			// and an empty list gives an empty string.
			if (regionNames.length() != 0) name = ", " + name;
			regionNames.append(name);
		}
		input.findAreaNames = regionNames.toString();

		StringBuilder typeNames = new StringBuilder();
		for (ApiClientBuyerList.PropertyTypeOption propertyType : buyerItem.propertyTypes) {
			typeNames.append(typeNames.length() == 0 ? propertyType.name : ", " + propertyType.name);
		}
		input.articleTypeB = typeNames.toString();
	}

	@Override
	protected void initViews() {
		// Set property type from the list item
		propertyType = getCodeForName(buyerItem.estateType);
		textEstateType.setText(buyerItem.estateType);

		etSearchingLocation.setText(buyerItem.searchLocation);

		super.initViews();
	}

	/**
	 * The type code (pkId) of the estate type with this name, as AcvClientBuyerReg takes it from
	 * CodeTable.articleTypes. 0 when no type matches, which inflateDetailFragment rejects.
	 */
	private int getCodeForName(String name) {
		for (ArticleTypeData.ArticleOption option : CodeTable.articleTypes) {
			if (option.articleTypeB.equals(name) || option.optionString.equals(name)) {
				return App.parseIntOrZero(option.pkId);
			}
		}
		return 0;
	}

	// region API

	private void requestDetail() {
		try {
			// formReady is cleared here and set again only by the delayed post at the end of
			// populateForm; if building the JSON throws, no request is sent and it stays false.
			formReady = false;
			JSONObject json = new JSONObject();
			json.put("MainID", getMainId());
			json.put("PK_ID", buyerItem.pkId);
			json.put("DeviceID", App.getMacAddress());
			json.put("IsSub", App.subFlag);
			requestApi("/Customer/appBuyCustomerSelect.php", json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void requestDelete() {
		try {
			JSONObject json = new JSONObject();
			json.put("MainID", getMainId());
			json.put("PK_ID", buyerItem.pkId);
			json.put("DeviceID", App.getMacAddress());
			json.put("IsSub", App.subFlag);
			requestApi("/Customer/appPotential_Customer_Del.php", json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void handleApiResponse(String json, String callType) {
		// The base handler sees every reply first; paths other than these two get no further
		// handling here.
		super.handleApiResponse(json, callType);
		switch (callType) {
			case "/Customer/appBuyCustomerSelect.php":
				populateForm(json);
				break;
			case "/Customer/appPotential_Customer_Del.php":
				onDeleteResult(json);
				break;
		}
	}

	private void onDeleteResult(String json) {
		int result = getReturnValue(json);
		// A return value of 1 means success and the screen finishes with RESULT_OK; any other
		// value only shows the failure toast and leaves the screen open.
		if (result == 1) {
			Toast.makeText(this, "삭제되었습니다", Toast.LENGTH_SHORT).show();
			setResult(RESULT_OK);
			finish();
		} else {
			Toast.makeText(this, "삭제 실패했습니다", Toast.LENGTH_SHORT).show();
		}
	}

	// endregion

	// region APPLY RESPONSE

	private void populateForm(String json) {
		input.parseJsonObject(json);

		switch (input.measureType) {
			case "P":
				checkP.setChecked(true);
				break;
			case "M":
				checkM.setChecked(true);
				break;
		}

		// The index is set here because setChecked does not run onCheckDealType; an unknown trade
		// class leaves dealTypeIndex unchanged.
		switch (input.tradeClass) {
			case "매매":
				dealTypeIndex = 0;
				check21.setChecked(true);
				break;
			case "전세":
				dealTypeIndex = 1;
				check22.setChecked(true);
				break;
			case "월세":
				dealTypeIndex = 2;
				check23.setChecked(true);
				break;
		}

		// 개인정보수집 동의 (상세보기에서는 항상 체크)
		checkPrivate.setChecked(true);

		inflateDetailFragment();

		// These calls pass through the check boxes' change listeners, so onCheck31 and onCheck32
		// run whenever the state actually changes.
		check31.setChecked(input.buySellConsider == 1);
		check32.setChecked(input.planningRent == 1);

		ViewUtils.setPlainEditText(etFeature, input.articleFeature);

		etClientName.setText(input.seller);
		etClientHP.setText(input.cellPhone);
		etClientTel.setText(input.homePhone);
		etClientTel1.setText(input.coPhone);
		etClientTel2.setText(input.kitaPhone);
		etClientMemo.setText(input.memo);

		// For example, "CASE3" selects spinner value "3"; any other value goes into the date field
		// as written.
		if (input.movingPossibleDay.startsWith("CASE")) {
			radioAvail1.callOnClick();
			radioAvail1.setChecked(true);
			ViewUtils.selectEasySpinnerByValue(spinnerAvailDate, input.movingPossibleDay.replaceAll("CASE", ""));
		} else {
			radioAvail2.callOnClick();
			radioAvail2.setChecked(true);
			etAvailDate.setText(input.movingPossibleDay);
		}

		try {
			// A non-numeric processState is ignored and the spinner keeps its selection.
			spinnerState.setSelection(Integer.parseInt(input.processState));
		} catch (Exception e) {
		}

		try {
			int age = App.parseIntOrZero(input.age);
			// There is one spinner entry per decade: age 35 gives index 3.
			spinnerClientAge.setSelection(age / 10);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 1초 뒤에 폼 준비 완료로 표시
		new Handler().postDelayed(() -> formReady = true, 1000);
	}

	// endregion

	// region DELETE

	@OnClick
	public void onDel() {
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(AcvClientBuyerDetail.this);
		builder.setTitle("매물 삭제");
		builder.setMessage("현재 정보를 삭제합니다. 삭제한 매물은 되살릴 수 없으니 주의해 주세요.");
		builder.setPositiveButton("삭제", null);
		builder.setNegativeButton("취소", null);
		androidx.appcompat.app.AlertDialog dialog = builder.create();
		// The positive button's listener is replaced only once the dialog is shown, since
		// getButton has no button to return before that; the negative button just closes the
		// dialog.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
				Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
				b.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();
						requestDelete();
					}
				});
			}
		});

		dialog.show();
	}

	// endregion
}
