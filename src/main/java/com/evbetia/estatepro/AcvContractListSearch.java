/*
 * Reuses the parent's contract list, paging and reply handling for a search or expiry result
 * screen. The caller's ApiContractList arrives in the API extra and replaces contractData, so its
 * parameters drive every request. super.onCreate runs the parent's setup on the parent layout
 * first. This class then sets its own layout, binds again and repeats the setup on the new views.
 * Its onLoginReady installs only the spinner listeners and does not call the base implementation.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.ApiContractList;

import org.json.JSONObject;

public class AcvContractListSearch extends AcvContractList {
	@BindView(R.id.textTitle) public TextView textTitle;

	private void readSearchExtras() {
		Intent intent = getIntent();
		// Replaces the parent's request object. joinKind is null when the caller passed no
		// JOIN_KIND extra, as onSearch does.
		contractData = (ApiContractList)intent.getSerializableExtra("API");
		contractData.joinKind = intent.getStringExtra("JOIN_KIND");
		String text = intent.getStringExtra("TITLE");
		// The layout's own title stays when the extra is blank or missing.
		if (App.isNotBlankOrZero(text))
			textTitle.setText(text);
	}

	///////////////////////////////////////////////////////////////////////////
	//
	// Click
	//
	///////////////////////////////////////////////////////////////////////////
	@Override @Optional @OnClick public void onBotHome() {
		// Starts AcvMain with the task cleared instead of going back through the stack.
		startActivityClearTask(AcvMain.class);
	}


	///////////////////////////////////////////////////////////////////////////
	//
	// Common
	//
	///////////////////////////////////////////////////////////////////////////

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acv_contract_list_search);
		// Bound after the new layout is set, so the fields point at this layout's views before
		// readSearchExtras writes textTitle.
		ButterKnife.bind(this);
		readSearchExtras();
		onLoginReady();
		setupList();
		setupBottomSheet();
		requestOptions();
	}

	/**
	 * Same listeners as the parent, with the toast tied to this activity. The super call is left
	 * out.
	 */
	@Override protected void onLoginReady() {
		spinnerEstateType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				pageNum = 1;
				estateType = position == 0 ? "" : estateTypes.get(position - 1).articleCode;
				requestList();
			}
			@Override public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		String[] array = new String[] { "전체","매매","전세","월세","월세+보증금" };
		spinnerDealType.setData(array);
		spinnerDealType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				dealType = position+"";
				if (!initialLoad) {
					pageNum = 1;
					requestList();
				}
			}
			@Override public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		array = new String[] { "계약일","도래일" };
		spinnerOrder.setHasDefault(false);
		spinnerOrder.setNothingMsg("정렬");
		spinnerOrder.setData(array);
		spinnerOrder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == 2)
					Toast.makeText(AcvContractListSearch.this,"도래일은 잔금일+만기일 기준입니다",Toast.LENGTH_SHORT).show();
				if (!initialLoad) {
					contractData.order = position-1;
					pageNum = 1;
					requestList();
				}
			}
			@Override public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Same body as the parent's; the request reflects whatever contractData the caller passed in.
	 */
	@Override protected void requestList() {
		if (pageNum == 1) progressDialog.show();
		JSONObject oj = contractData.buildRequest(this);
		requestApi("/Contract/appContractList.php",oj);
	}
}
