/*
 * Shows a paged list of contracts loaded from the server, filtered by estate type, deal type and
 * sort order, with pull-to-refresh and loading of further pages while scrolling. onCreate binds
 * the views, installs the spinner listeners, builds the list and asks for the estate-type options.
 * Every reply comes back through handleApiResponse, which routes it by endpoint path. For list
 * replies, the value of pageNum at reply time decides whether the page replaces the items or is
 * appended to them. The initialLoad and loadingMore flags gate which user actions may start a new
 * request.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.ApiContractList;
import com.evbetia.estatepro.data.ArticleTypeList;
import com.evbetia.estatepro.fragment.FragContractSearch;
import com.evbetia.estatepro.widget.EasySpinnerToolbar;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvContractList extends AcvBaseDrawer {
	/**
	 * Read from the SHOW_EXPIRE extra; when true, onCreate opens the expiry screen on top of this
	 * one straight away.
	 */
	protected boolean showExpire = false;

	@BindView(R.id.loSwipe)
	public SwipeRefreshLayout loSwipe;
	@BindView(R.id.list)
	public RecyclerView list;
	@BindView(R.id.spinnerEstateType)
	public EasySpinnerToolbar spinnerEstateType;
	@BindView(R.id.spinnerDealType)
	public EasySpinnerToolbar spinnerDealType;
	@BindView(R.id.spinnerOrder)
	public EasySpinnerToolbar spinnerOrder;

	/**
	 * Filled by applyOptions. Spinner position 0 means all types, so position p maps to
	 * estateTypes[p - 1].
	 */
	protected ArrayList<ArticleTypeList.ArticleItem> estateTypes = new ArrayList<>();

	/**
	 * Stays true until the first valid page-one reply. While it is true, deal-type and order
	 * selections update state without reloading.
	 */
	protected boolean initialLoad = true;
	/**
	 * Set when a next-page request goes out and cleared when its reply arrives, so scrolling
	 * cannot request the same page twice.
	 */
	protected boolean loadingMore = false;

	/**
	 * Page last requested. Handlers reset it to 1 to reload, and the scroll listener raises it to
	 * fetch the next page.
	 */
	public int pageNum = 1;
	/**
	 * Taken from each valid page-one reply; the scroll listener never requests past it.
	 */
	protected int totalPage = 1;
	protected ApiContractList.Adapter adapter;
	/**
	 * Backing list handed to the adapter in setupList. It is cleared and refilled in place, so the
	 * adapter keeps seeing the same instance.
	 */
	protected ArrayList<ApiContractList.ContractItem> items = new ArrayList<>();
	/**
	 * Holds the request parameters, such as order, and parses each list reply.
	 */
	public ApiContractList contractData = new ApiContractList();
	/**
	 * Handed to the search screen by onExpire and onSearch; nothing in this class changes it.
	 */
	public ApiContractList expireData = new ApiContractList();
	public String estateType, dealType;

	private void readExpireFlag() {
		Intent intent = getIntent();
		showExpire = intent.getBooleanExtra("SHOW_EXPIRE",false);
	}

	/**
	 * Calls super first, then dispatches by endpoint. List replies go to showFirstPage when
	 * pageNum is 1 and to appendPage otherwise.
	 */
	@Override protected void handleApiResponse(String result, String jobNet) {
		super.handleApiResponse(result, jobNet);
		switch (jobNet) {
			case "/Contract/appContractList.php": {
				if (pageNum == 1) showFirstPage(result);
				else appendPage(result);
			} break;
			case "/Contract/appContractOption.php":
				applyOptions(result); break;
		}
	}

	/**
	 * Must run before any list reply arrives, since both reply handlers use adapter, items and
	 * loSwipe.
	 */
	protected void setupList() {
		loSwipe.setOnRefreshListener(() -> {
			// A refresh while a next page is loading is dropped, so a page-one reply cannot
			// interleave with a pending append.
			if (loadingMore) { loSwipe.setRefreshing(false); return; }
			pageNum = 1;
			requestList();
			// The swipe spinner is hidden at once; requestList shows the progress dialog instead,
			// because pageNum is 1.
			loSwipe.setRefreshing(false);
		});

		list.setLayoutManager(new LinearLayoutManager(this));
		list.addItemDecoration(new ApiContractList.Adapter.ContractSpaceDecoration(this));
		list.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}
			@Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				int visible = recyclerView.getLayoutManager().getChildCount();
				int total = recyclerView.getLayoutManager().getItemCount();
				int past = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
				// Loads more only within ten rows of the end, with at least 20 rows loaded and a
				// visible first row. Example: total 40, past 22, visible 8 gives 30, which is not
				// below 30, so the next page is requested.
				if ((visible+past < total-10) || past < 0 || total < 20) return;
				if (pageNum < totalPage && !loadingMore) {
					pageNum++;
					requestList();
					// Blocks further page requests until appendPage clears the flag.
					loadingMore = true;
				}
			}
		});

		adapter = new ApiContractList.Adapter(items);
		adapter.setOnItemClickListener(new ApiContractList.Adapter.ContractClickListener() {
			@Override public void onItemClick(ApiContractList.ContractItem item) {
				Bundle bd = new Bundle();
				bd.putInt("PK_ID",item.pkId);
				// Maps the deal label to a code: "전세" gives 1, "월세" gives 2 and any other label
				// gives 0.
				bd.putInt("DEAL_TYPE",item.dealType.equals("전세")?1:item.dealType.equals("월세")?2:0);
				startActivityWithBundleAnim(AcvContractDetail.class,bd);
			}
		});
		list.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acv_contract_list);
		// Without the drawer, only the layout is set: no views are bound and no request is sent.
		if (!drawerEnabled) return;

		// Binding comes first because onLoginReady and setupList use the bound views.
		ButterKnife.bind(this);
		readExpireFlag();
		onLoginReady();
		setupList();
		setupBottomSheet();
		requestOptions();

		if (showExpire) onExpire();
	}

	/**
	 * Opens AcvContractListSearch with expireData, the join kind "ArticleEnd" and a title; that
	 * screen reads all three in readSearchExtras.
	 */
	@OnClick public void onExpire() {
		closeDrawerDelayed();
		Bundle bd = new Bundle();
		bd.putSerializable("API",expireData);
		bd.putString("JOIN_KIND","ArticleEnd");
		bd.putString("TITLE","만기 도래");
		startActivityWithBundleAnim(AcvContractListSearch.class,bd);
	}

	@Override protected void onResume() {
		super.onResume();
		// exitArmed comes from the base class. When it is set, it is cleared and page one is
		// reloaded with the app bar expanded.
		if (exitArmed) {
			exitArmed = false;
			if (appBar != null) appBar.setExpanded(true);
			pageNum = 1;
			requestList();
		}
	}

	///////////////////////////////////////////////////////////////////////////
	//
	// Optional
	//
	///////////////////////////////////////////////////////////////////////////

	@Optional @OnClick public void onSearch() {
		// Marked optional because the binding attaches it only when btnSearch exists in the
		// layout.
		closeDrawer();
		FragContractSearch frag = FragContractSearch.newInstance(this);
		// When a search is made, the fragment is popped and the search screen opens with
		// expireData. No JOIN_KIND or TITLE extras are passed, so the search screen's joinKind is
		// null.
		frag.setSearchListener(() -> {
			getSupportFragmentManager().popBackStack();
			Bundle bd = new Bundle();
			bd.putSerializable("API", expireData);
			startActivityWithBundleAnim(AcvContractListSearch.class,bd);
		});
		FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
		tran.setCustomAnimations(R.anim.enter_new,R.anim.enter_old,R.anim.exit_new,R.anim.exit_old);
		tran.replace(R.id.loFrag,frag);
		tran.addToBackStack("");
		tran.commit();
	}

	///////////////////////////////////////////////////////////////////////////
	//
	// Common
	//
	///////////////////////////////////////////////////////////////////////////

	@Override protected void onLoginReady() {
		super.onLoginReady();

		// An estate-type selection always reloads page one, even before the first load. Position 0
		// sends an empty type code.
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
				// Sends the spinner position as text; for example, "월세" at position 3 gives "3".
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
			// From the arithmetic, position 1 ("계약일") sets order 0 and position 2 ("도래일") sets
			// order 1. The toast for position 2 appears even during the initial load.
			@Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == 2)
					Toast.makeText(AcvContractList.this,"도래일은 잔금일+만기일 기준입니다",Toast.LENGTH_SHORT).show();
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
	 * Replaces estateTypes with the parsed items and feeds the type labels to the spinner. The
	 * estate listener assumes label p + 1 matches estateTypes[p].
	 */
	protected void applyOptions(String result) {
		ArticleTypeList api = new ArticleTypeList();
		api.parseJsonArray(result);

		estateTypes.clear();
		ArrayList<ArticleTypeList.ArticleItem> all = api.parseArticleItems();
		if (estateTypes != null) estateTypes.addAll(all);

		spinnerEstateType.setData(api.parseArticleTypes());
	}

	protected void showFirstPage(String result) {
		loSwipe.setRefreshing(false);
		// On an invalid reply, the list, totalPage and initialLoad stay as they were; only the
		// exit timer is armed.
		if (!checkResultValid(result)) { armExitTimer(); return; }
		initialLoad = false;

		contractData.parseJsonObject(result);
		totalPage = contractData.getTotalPage();

		items.clear();
		ArrayList<ApiContractList.ContractItem> all = contractData.parseItems();
		items.addAll(all);
		adapter.notifyDataSetChanged();
		// Jumps back to the top, because the new first page replaces everything that was shown.
		list.scrollToPosition(0);
		armExitTimer();
	}

	protected void appendPage(String result) {
		// Steps pageNum back on failure, so the next scroll near the end asks for the same page
		// again.
		if (!checkResultValid(result)) { pageNum--; loadingMore = false; return; }
		initialLoad = false;
		loadingMore = false;
		contractData.parseJsonObject(result);

		int oldSize = items.size();
		ArrayList<ApiContractList.ContractItem> all = contractData.parseItems();
		items.addAll(all);
		// Example: with 20 rows already shown and 20 parsed, positions 20 to 39 are announced as
		// inserted.
		adapter.notifyItemRangeInserted(oldSize, contractData.parseItems().size());
	}

	protected void requestOptions() {
		// Any exception is swallowed; the estate-type spinner then never gets its data.
		try {
			JSONObject oj = new JSONObject();
			oj.put("DeviceID",App.getMacAddress());
			oj.put("IsSub", App.subFlag);
			requestApi("/Contract/appContractOption.php",oj);
		} catch (Exception ignored) {
		}
	}

	protected void requestList() {
		// Only page-one loads show the progress dialog; later pages load without it. The body
		// comes from contractData.
		if (pageNum == 1) progressDialog.show();
		JSONObject oj = contractData.buildRequest(this);
		requestApi("/Contract/appContractList.php",oj);
	}
}
