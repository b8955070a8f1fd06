/*
 * An offer list screen that searches public listings page by page, extending AcvOfferPublicList.
 * onCreate reads the intent into apiMain, which holds the query state, then fills the article-type
 * spinner, wires the filters and the list, picks a starting trade class and calls requestList.
 * Each response reaches handleApiResponse, which sends it on by endpoint and by pageNo: page 1
 * replaces items, and later pages append to them. Filter handlers reset pageNo to 1 and change
 * apiMain before requesting. Scrolling near the end raises pageNo, guarded by maxPage and
 * loadingMore.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiOfferPublicList;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.fragment.FragSelectAddrList;
import com.evbetia.estatepro.util.ViewUtils;
import com.evbetia.estatepro.widget.ItemFindAddr;

import java.util.ArrayList;

public class AcvOfferPublicListSearch extends AcvOfferPublicList {
	/**
	 * Bound by AcvOfferPublicListSearch_ViewBinding, which also routes clicks on textDealAll to
	 * onDealAll.
	 */
	@BindView(R.id.loDealAll) public LinearLayout loDealAll;
	@BindView(R.id.textDealAll) public TextView textDealAll;

	private String title;
	/**
	 * Filled from the TYPE_NAME extra and used by onLoginReady to preselect the article-type
	 * spinner.
	 */
	private String typeName = ""; 
	/**
	 * readIntentExtras overwrites this with SHOW_MY_ADDR, which defaults to true when the extra is
	 * absent.
	 */
	private boolean showMyAddr = false;

	/**
	 * Parses into a fresh ApiOfferPublicList, so apiMain's search state is left alone. startPos is
	 * read before addAll, so it is the index of the first new row: with 20 rows held and 10
	 * arriving, startPos is 20 and the count is 10. An invalid result clears loadingMore and steps
	 * pageNo back, so scrolling asks for that page again.
	 */
	private void appendPage(String s_result) {
		if (checkResultValid(s_result)) {
			ApiOfferPublicList api = new ApiOfferPublicList();
			api.parseJsonObject(s_result);
			int startPos = items.size();
			items.addAll(api.parseOffers());
			adapter.notifyItemRangeInserted(startPos, api.parseOffers().size());
			loadingMore = false;
		} else {
			loadingMore = false;
			pageNo--;
		}
	}
	
	/**
	 * Replaces items with the first page, like onListLoaded, but parses into a fresh object so
	 * apiMain is left alone. It never shows the no-result text. An invalid result leaves items and
	 * the loading flags untouched.
	 */
	private void reloadItems(String s_result) {
		if (checkResultValid(s_result)) {
			ApiOfferPublicList api = new ApiOfferPublicList();
			api.parseJsonObject(s_result);

			maxPage = api.getTotalPage();
			items.clear();
			items.addAll(api.parseOffers());

			adapter.notifyDataSetChanged();
			listNotLoaded = false;
			loading = false;
		}
	}
	
	/**
	 * Leaves pageNo as it is. Callers set pageNo first, because handleApiResponse reads it to
	 * choose between replacing and appending.
	 */
	private void requestList() {
		Log.d("Tag","join kind "+apiMain.joinKind);
		Log.d("Tag","requestList search "+apiMain.buildOfferParams(this).toString());
		textNoResult.setVisibility(View.GONE);
		requestApi("/PublicItem/appPublicItemList.php", apiMain.buildOfferParams(this));
	}

	/**
	 * For Reply and Concern, a leading "전체매물" entry shifts every option down by one, and the
	 * spinner listener undoes this with option - 1. The local items hides the list field of the
	 * same name.
	 */
	private void setupArticleTypes() {
		ArrayList<String> items = new ArrayList<>();
		if (apiMain.joinKind.equals("Reply") || apiMain.joinKind.equals("Concern")) {
			items.add("전체매물");
		}
		for (ArticleTypeData.ArticleOption owner: CodeTable.optionItems) {
			items.add(owner.optionString);
		}
		spinnerArticleType.setData(items);
	}

	/**
	 * Needs the API extra, because apiMain is dereferenced here whenever showMyAddr is false and
	 * again later in onCreate.
	 */
	private void readIntentExtras() {
		count = getIntent().getIntExtra("ESTATE_ID", 0);
		typeName = getIntent().getStringExtra("TYPE_NAME");
		apiMain = (ApiOfferPublicList) getIntent().getSerializableExtra("API");
		title = getIntent().getStringExtra("TITLE");
		showMyAddr = getIntent().getBooleanExtra("SHOW_MY_ADDR", true);

		if (!showMyAddr) {
			apiMain.ucode = "";
		}
		addr = (AddressInfo) getIntent().getSerializableExtra("ADDR");

		if (App.isNotBlankOrZero(title)) {
			textTitle.setText(title);

			// This title forces showMyAddr off and clears ucode, whatever SHOW_MY_ADDR said.
			if (title.equals("관심 매물")) {
				showMyAddr = false;
				apiMain.ucode = "";

				textTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_star_on), null, null, null);
			}
		}
	}

	private void setupList() {
		loSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull to refresh restarts at page 1. The spinner is stopped at once, without
				// waiting for the response.
				pageNo = 1;
				requestList();
				loSwipe.setRefreshing(false);
			}
		});

		LinearLayoutManager lm = new LinearLayoutManager(this);
		list.setLayoutManager(lm);
		list.addItemDecoration(new ApiOfferPublicList.Adapter.OfferListTouchListener(this));

		adapter = new ApiOfferPublicList.Adapter(this, items);
		adapter.setListener(new ApiOfferPublicList.Adapter.OfferPublicItemListener() {
			@Override public void onFavoriteClick(ApiOfferPublicList.OfferItem item, int pos) {
				// concern
				itemPos = pos;
				// A concern of 0 or less means not yet marked, so the request sets it. itemPos
				// records the row, because toggleConcern applies the change later from the
				// response.
				boolean b = item.concern <= 0;
				setConcern(b, item.pkId);
			}

			@Override public void onItemClick(ApiOfferPublicList.OfferItem item, int pos) {
				Bundle b = new Bundle();
				b.putSerializable("ITEM", item);
				b.putString("ADDR", item.address);
				b.putInt("POS", pos);
				
				// Reply rows open the chat list with request code 20, and other rows open the
				// detail screen with code 17. Only code 17 is handled in onActivityResult.
				if (apiMain.joinKind.equals("Reply")) {
					startActivityForResultWithBundle(AcvOfferPublicQnaChatList.class, 20, b);
				} else {
					startActivityForResultWithBundle(AcvOfferPublicDetail.class, 17, b);
				}
			}
		});
		list.setAdapter(adapter);

		list.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
				int totalItemCount = recyclerView.getLayoutManager().getItemCount();
				int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

				// Prefetches when the last visible row is within 10 of the end. Example: 20 rows,
				// 8 visible, first visible 3 gives 11 >= 10, so the next page is requested. It
				// needs at least 20 rows and a valid first position, since -1 means none is
				// visible.
				if ((visibleItemCount + firstVisibleItem) >= totalItemCount - 10 && firstVisibleItem >= 0 && totalItemCount >= 20) {
					if (pageNo < maxPage && !loadingMore) {
						pageNo ++;
						requestList();
						// Blocks further page increments until onMoreLoaded or appendPage clears
						// it.
						loadingMore = true;
					}
				}
			}
		});

		adapter.notifyDataSetChanged();
	}

	/**
	 * Parses into apiMain itself, so apiMain also holds the latest response. It shows the
	 * no-result text on an empty page and clears listNotLoaded and loading, which gate the spinner
	 * listeners. An invalid result keeps the old rows.
	 */
	private void onListLoaded(String s_result) {
		if (checkResultValid(s_result)) {
			apiMain.parseJsonObject(s_result);

			maxPage = apiMain.getTotalPage();
			items.clear();
			items.addAll(apiMain.parseOffers());
			if (items.size() == 0) {
				textNoResult.setVisibility(View.VISIBLE);
			}
			adapter.notifyDataSetChanged();
			listNotLoaded = false;
			loading = false;
		}
	}

	/**
	 * Appends into apiMain. On an invalid result pageNo steps back, so the same page is requested
	 * again: pageNo 3 fails and returns to 2, and the next scroll asks for 3.
	 */
	private void onMoreLoaded(String s_result) {
		if (checkResultValid(s_result)) {
			apiMain.parseJsonObject(s_result);

			int startPos = items.size();
			items.addAll(apiMain.parseOffers());
			adapter.notifyItemRangeInserted(startPos, apiMain.parseOffers().size());
			loadingMore = false;
		} else {
			loadingMore = false;
			pageNo--;
		}
	}

	@Override
	protected void enableDealButtons() {
		// All four are re-enabled, and the caller then disables the pressed one, so the disabled
		// button marks the active trade class.
		textDealAll.setEnabled(true);
		textDeal.setEnabled(true);
		textDeposit.setEnabled(true);
		textMonthly.setEnabled(true);
	}

	@Override
	protected void handleApiResponse(String result, String api) {
		// Endpoints other than these three are ignored.
		switch (api) {
			case "/PublicItem/appPublicItemList.php":
				if (pageNo == 1) {
					onListLoaded(result);
				} else {
					onMoreLoaded(result);
				}
				break;

			case "/Alrim/AppAlrimSendReplyList.php":
				if (pageNo == 1) {
					reloadItems(result);
				} else {
					appendPage(result);
				}
				break;

			case "/MyArticle/appIsConcernSave.php":
				toggleConcern(result);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			// detail activity
			case 17:
				if (resultCode == RESULT_OK) {
					// POS is -1 when missing, so the method returns before touching items.
					final int pos = data.getIntExtra("POS", -1);
					if (pos < 0) {
						return;
					}
					if (data.hasExtra("MEMO")) {
						items.get(pos).memo = data.getStringExtra("MEMO");
					}
					// FAVOR defaults to 0, so a result without it clears the row's concern mark.
					items.get(pos).concern = data.getIntExtra("FAVOR", 0);
					adapter.notifyItemChanged(pos);
				}
				break;

			case 19:
				// Re-requests with the current filters and the current pageNo.
				requestList();
				break;
		}
	}

	@Override
	@OnClick
	@Optional
	public void onBotHome() {
		startActivityClearTask(AcvMain.class);
	}

	@Override
	protected void onCreate(Bundle ss) {
		// The order matters. Views are bound before readIntentExtras sets textTitle, the spinner
		// is filled before onLoginReady selects by typeName, and the adapter exists before the
		// first request.
		initialized = false;
		super.onCreate(ss);
		setContentView(R.layout.acv_offer_public_list_search);
		ButterKnife.bind(this);

		btnBotPublic.setEnabled(false);

		readIntentExtras();
		setupArticleTypes();

		onLoginReady();
		setupBottomSheet();
		setupList();

		// Reply and Concern start on "전체" with the all button disabled. Others start on "매매" with
		// textDeal disabled.
		if (apiMain.joinKind.equals("Reply") || apiMain.joinKind.equals("Concern")) {
			apiMain.tradeClass = "전체";
			textDealAll.setEnabled(false);
			spinnerArticleType.setSelection(0);
		} else {
			apiMain.tradeClass = "매매";
			textDeal.setEnabled(false);
		}
		requestList();
	}

	@Override
	@OnClick
	@Optional
	public void onDeal(TextView v) {
		// The others are enabled first and the pressed button is disabled last. Its label text
		// becomes tradeClass verbatim.
		enableDealButtons();
		pageNo = 1;
		apiMain.tradeClass = v.getText().toString();
		v.setEnabled(false);

		requestList();
	}

	@OnClick
	public void onDealAll(TextView v) {
		enableDealButtons();
		pageNo = 1;
		// Sends an empty tradeClass, whereas onCreate starts Reply and Concern with "전체".
		apiMain.tradeClass = "";
		v.setEnabled(false);

		requestList();
	}

	@Override
	protected void onLoginReady() {
		// The all-deals row appears only for Reply and Concern.
		loDealAll.setVisibility(apiMain.joinKind.equals("Reply") || apiMain.joinKind.equals("Concern") ? View.VISIBLE : View.GONE);

		spinnerArticleType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int option, long id) {
				// Once a list has loaded, a new selection first clears both article types.
				if (!listNotLoaded) {
					articleType = "";
					apiMain.articleType = "";
					articleTypeB = "";
					apiMain.articleTypeB = "";
				}

				if (apiMain.joinKind.equals("Reply") || apiMain.joinKind.equals("Concern")) {
					// Option 0 is the added "전체매물" entry. Any other option maps to optionItems at
					// option - 1, so option 2 reads optionItems.get(1).
					if (option == 0) {
						// 전체매물
						articleType = "";
						apiMain.articleType = "";
						articleTypeB = "";
						apiMain.articleTypeB = "";
					} else {
						articleType = CodeTable.optionItems.get(option - 1).articleType;
						apiMain.articleType = articleType;
					}

					// The first option whose articleType matches sets count. If none matches,
					// count keeps its value. Integer.parseInt throws on a non-numeric pkId.
					for (ArticleTypeData.ArticleOption owner: CodeTable.optionItems) {
						if (owner.articleType.equals(articleType)) {
							count = Integer.parseInt(owner.pkId);
							break;
						}
					}
				} else {
					articleTypeB = "";
					apiMain.articleTypeB = "";
					articleType = CodeTable.optionItems.get(option).articleType;
					apiMain.articleType = articleType;

					// Without a break, the last matching option sets count.
					for (ArticleTypeData.ArticleOption owner: CodeTable.optionItems) {
						if (owner.articleType.equals(apiMain.articleType)) {
							count = Integer.parseInt(owner.pkId);
						}
					}
				}
				pageNo = 1;
				// No request is sent while loading is set.
				if (!loading) {
					requestList();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});

		spinnerAssociation.setData(CodeTable.associationNames());
		spinnerAssociation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Selections are ignored while the first list has not loaded and no load is
				// running.
				if (listNotLoaded && !loading) {
					return;
				}
				pageNo = 1;
				// Position 0 sends an empty association. Other positions read associations at
				// position - 1.
				apiMain.association = position == 0 ? "" : CodeTable.associations.get(position -1).pkId;
				requestList();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});

		loAddr.removeAllViewsInLayout();
		textAddr.setVisibility(View.VISIBLE);

		if (showMyAddr) {
			ViewUtils.selectToolbarByValue(spinnerArticleType, typeName);

			loAddr.removeAllViewsInLayout();
			// One chip is added for each non-blank label. It keeps its index i, so the address
			// fragment opens at that label, and INVISIBLE keeps the text's space in the layout.
			if (addr != null && addr.labels.size() > 0) {
				textAddr.setVisibility(View.INVISIBLE);
				for (int i = 0; i < addr.labels.size(); i ++) {
					String label = addr.labels.get(i);
					if (App.isNotBlankOrZero(label)) {
						final ItemFindAddr itemAddr = new ItemFindAddr(AcvOfferPublicListSearch.this, i, label);
						itemAddr.setOnClickListener(view -> {
							// The address picker replaces loFrag and goes on the back stack, so
							// Back returns to the list. addrListener receives the picked address.
							addrFrag = FragSelectAddrList.newInstanceWithSelfList(AcvOfferPublicListSearch.this, "", addr, itemAddr.position);
							addrFrag.setListener(addrListener);
							FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
							ft.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
							ft.replace(R.id.loFrag, addrFrag);
							ft.addToBackStack("");
							ft.commit();
						});
						loAddr.addView(itemAddr);
					}
				}
				// Returning here skips the final setVisibility, so textAddr stays invisible behind
				// the chips.
				return;
			} else {
				textAddr.setText("지역을 검색하려면 클릭해 주세요");
			}
		} else {
			loAddr.removeAllViewsInLayout();
		}

		textAddr.setVisibility(View.VISIBLE);
	}

	@Override
	protected void toggleConcern(String s_result) {
		if (checkResultValid(s_result)) {
			// The local concern flips only after a valid server result. itemPos must still point at
			// the row the request was sent for. On the concern list the row is removed instead of
			// redrawn.
			if (items.get(itemPos).concern > 0) {
				items.get(itemPos).concern = 0;
			} else {
				items.get(itemPos).concern = 1;
			}

			if (textTitle.getText().toString().contains("관심")) {
				items.remove(itemPos);
				adapter.notifyItemRemoved(itemPos);
			} else {
				adapter.notifyItemChanged(itemPos);
			}
		}
	}
}
