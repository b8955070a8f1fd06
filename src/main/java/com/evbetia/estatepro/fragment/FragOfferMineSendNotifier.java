/*
 * Lets the user choose notification areas in a three-column grid, seeded from the activity's send
 * config. Its areas are listed, and each saved area either checks the listed entries with its code
 * or is appended already checked. Changes reported by the adapter listener keep a dong-level entry
 * (empty riCode) and other entries of the same dong from staying checked together. onAdd opens an
 * address picker in loFragAddr and appends the picked address checked. onSet hands the
 * comma-joined codes and labels of checked entries to the SelectionListener.
 */
package com.evbetia.estatepro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.data.ApiCalendarGrid;
import com.evbetia.estatepro.data.ApiSendNotifierConfig;

import java.util.ArrayList;

public class FragOfferMineSendNotifier extends Fragment {
	@BindView(R.id.list)  public RecyclerView list;
	@BindView(R.id.textNoResult)  public TextView textNoResult;
	@BindView(R.id.textSendableCount)  public TextView textSendableCount;

	/**
	 * Backing list handed to the adapter itself, so additions here plus a notify call update the
	 * grid.
	 */
	private ArrayList<ApiSendNotifierConfig.AreaItem> items = new ArrayList<>();
	private ArrayList<ApiSendNotifierConfig.AreaItem> savedItems = new ArrayList<>();
	private ApiSendNotifierConfig.Adapter adapter;

	private AcvOfferBase offerActivity;
	private int sendableCount;
	private int totalCount;
	private FragSelectAddr addrFragment;
	private AddressInfo selectedAddr;
	private String addrName;
	private SelectionListener selectionListener;

	/**
	 * State is passed through fields, not arguments; offerActivity is re-read from getActivity()
	 * in onViewCreated when it is null.
	 */
	static public FragOfferMineSendNotifier newInstance(AcvOfferBase offerActivity,
			int sendableCount, int totalCount) {
		FragOfferMineSendNotifier frag = new FragOfferMineSendNotifier();
		frag.offerActivity = offerActivity;
		frag.sendableCount = sendableCount;
		frag.totalCount = totalCount;
		return frag;
	}

	private void setupList() {
		list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

		ApiCalendarGrid.Adapter.SpacingDecoration decoration = new ApiCalendarGrid.Adapter.SpacingDecoration(getContext());
		list.addItemDecoration(decoration);

		// A recreated fragment finds no send config on its new activity and starts empty.
		if (offerActivity.sendNotifierConfig != null) {
			items.addAll(offerActivity.sendNotifierConfig.getAreas());

			// 자동 추가
			savedItems.addAll(offerActivity.sendNotifierConfig.getReAreas());
		}

		// Example: listed codes [A, B] and saved [B, C] give [A, B checked, C checked]; every
		// listed entry with a matching code is checked, not just the first.
		for (ApiSendNotifierConfig.AreaItem si : savedItems) {
			boolean in = false;
			for (ApiSendNotifierConfig.AreaItem ai : items) {
				if (si.code.equals(ai.code)) {
					ai.checked = true;
					in = true;
				}
			}

			if (in == false) {
				si.checked = true;
				items.add(si);
			}
		}

		// Visibility is set after the saved areas are appended.
		textNoResult.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);

		adapter = new ApiSendNotifierConfig.Adapter(items);
		adapter.setListener(new ApiSendNotifierConfig.Adapter.OnAreaCheckedListener() {
			@Override public void onAreaChecked(ApiSendNotifierConfig.AreaItem item, int position, boolean checked) {
				// Dong-level entry: every other entry in the same sido, gugun and dong is
				// unchecked, ri-level ones included.
				if (App.isEmptyOrZero(item.riCode)) {
					for (int i = 0; i < items.size(); i++) {
						ApiSendNotifierConfig.AreaItem area = items.get(i);
						if (i != position &&
								area.sidoCode.equals(item.sidoCode) &&
								area.gugunCode.equals(item.gugunCode) &&
								area.dongCode.equals(item.dongCode)) {
							area.checked = false;
							adapter.notifyItemChanged(i);
						}
					}
				}
				else {
					// Ri-level entry: only dong-level entries of the same dong are unchecked, so
					// sibling ri entries stay checked.
					for (int i = 0; i < items.size(); i++) {
						ApiSendNotifierConfig.AreaItem area = items.get(i);
						if (i != position &&
								area.sidoCode.equals(item.sidoCode) &&
								area.gugunCode.equals(item.gugunCode) &&
								area.dongCode.equals(item.dongCode) &&
								App.isEmptyOrZero(area.riCode)) {
							area.checked = false;
							adapter.notifyItemChanged(i);
						}
					}
				}

			}
		});

		list.setAdapter(adapter);
	}

	/**
	 * Joins the codes of checked entries in list order, e.g. checked codes 1 and 3 give "1, 3";
	 * nothing checked gives an empty string.
	 */
	private String joinSelectedNames() {
		StringBuilder sb = new StringBuilder();

		ArrayList<ApiSendNotifierConfig.AreaItem> selectedItems = new ArrayList<>();

		for (ApiSendNotifierConfig.AreaItem ai : items) {
			if (ai.checked) {
				selectedItems.add(ai);
			}
		}

		for (int i = 0; i < selectedItems.size(); i++) {
			ApiSendNotifierConfig.AreaItem ai = selectedItems.get(i);
			if (i == 0) {
				sb.append(ai.code);
			}
			else {
				sb.append(", ").append(ai.code);
			}
		}

		return sb.toString();
	}

	/**
	 * Same selection as joinSelectedNames, but each entry with an empty or zero riCode contributes
	 * name and the others detailName.
	 */
	private String joinSelectedLabels() {
		StringBuilder sb = new StringBuilder();

		ArrayList<ApiSendNotifierConfig.AreaItem> selectedItems = new ArrayList<>();

		for (ApiSendNotifierConfig.AreaItem ai : items) {
			if (ai.checked) {
				selectedItems.add(ai);
			}
		}

		for (int i = 0; i < selectedItems.size(); i++) {
			ApiSendNotifierConfig.AreaItem ai = selectedItems.get(i);
			boolean isRi = App.isEmptyOrZero(ai.riCode);
			if (i == 0) {
				sb.append(isRi ? ai.name : ai.detailName);
			}
			else {
				sb.append(isRi ? ", " + ai.name: ", " + ai.detailName);
			}
		}

		return sb.toString();
	}

	/**
	 * Order matters: binding precedes any view use, and offerActivity must be set before setupList
	 * reads its send config.
	 */
	@Override public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		ButterKnife.bind(this, v);

		// Shows the counts from newInstance, e.g. "3 / 10".
		textSendableCount.setText(sendableCount + " / " + totalCount);

		if (offerActivity == null) {
			offerActivity = (AcvOfferBase) getActivity();
		}

		setupList();
	}

	public void setListener(SelectionListener listener) {
		this.selectionListener = listener;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_offer_mine_send_notifier, null);
	}

	@OnClick public void onAdd() {
		selectedAddr = null;

		// A fresh picker each time; the previous selection is cleared first.
		addrFragment = FragSelectAddr.fromAddrSelection(offerActivity, null);
		addrFragment.setListener(new FragSelectAddr.SelectListener() {
			@Override public void onAddrSelected(AddressInfo addrInfo) {
				// The picker's transaction is popped before the pick is appended, returning to
				// this list.
				offerActivity.getSupportFragmentManager().popBackStack();
				FragOfferMineSendNotifier.this.selectedAddr = addrInfo;
				addrName = selectedAddr.getDisplayName();

				// The new entry gets only a code and display name and is not merged with listed
				// entries of the same code.
				ApiSendNotifierConfig.AreaItem added = new ApiSendNotifierConfig.AreaItem(selectedAddr.code, addrName);
				added.checked = true;
				items.add(added);
				adapter.notifyItemInserted(items.size() - 1);
				textNoResult.setVisibility(View.GONE);
			}

			@Override public void onAddrFallback(AddressInfo address) {

			}

			@Override public void onApartSelected(ApiApartList.OptionItem item, AddressInfo addrInfo, ArrayList<ApiApartList.OptionItem> selectedOptions, int position) { }
		});

		// Custom animations cover entering and the back-stack pop; adding to the back stack lets
		// popBackStack remove the picker.
		FragmentTransaction transaction = offerActivity.getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(
				R.anim.enter_new,
				R.anim.enter_old,
				R.anim.exit_new,
				R.anim.exit_old);

		transaction.replace(R.id.loFragAddr, addrFragment);
		transaction.addToBackStack("");
		transaction.commit();
	}

	@OnClick public void onBack() {
		offerActivity.getSupportFragmentManager().popBackStack();
	}

	/**
	 * Without a listener the selection is dropped; with nothing checked both strings are empty.
	 */
	@OnClick public void onSet() {
		if (selectionListener != null) {
			selectionListener.onSelected(joinSelectedNames(), joinSelectedLabels());
		}
	}

	/**
	 * select receives the joined codes, label the joined display names.
	 */
	public interface SelectionListener {
		void onSelected(String select, String label);
	}

}
