package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.evbetia.estatepro.data.ApiClientSellerList;
import com.evbetia.estatepro.data.ApiOfferMineList;
import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.ArticleTypeData.ArticleOption;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.fragment.FragSelectAddrList;
import com.evbetia.estatepro.util.ViewUtils;
import com.evbetia.estatepro.widget.ItemFindAddr;

import java.util.ArrayList;

import org.json.JSONObject;

//매물리스트 검색(주소찾기)

@Deprecated
public class AcvClientSellerListSearch extends AcvClientSellerList {

	/**
	 * Fills the estate-type spinner with a leading "전체매물" entry, so spinner index i maps to
	 * CodeTable.optionItems.get(i - 1) and index 0 means no type filter.
	 */
	@Override
	protected void onLoginReady() {
		
		ArrayList<String> string_list = new ArrayList<>();
		string_list.add("전체매물");
		for(ArticleOption item : CodeTable.optionItems)
			string_list.add(item.optionString);
		
		spinnerEstateType.setData(string_list);

		// 매물종류 리스너 
		spinnerEstateType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
		    	// 페이지 번호 설정
		    	page = 1;
		    	
		    	// Until the first page has replaced the list, a preset articleTypeB in sellerApi and on the screen
		    	// are kept; after that, any type pick clears them.
		    	if(initialLoad == false) {
		    		sellerApi.articleTypeB = articleTypeB = "";
		    	}
		    	
		    	// 선택한 매물 종류를  업로드 타입을 위한 스트링에 할당
		    	if(i > 0) {
		    		sellerApi.articleType = articleType = CodeTable.optionItems.get(i-1).articleType;
		    	}
		    	else {
		    		sellerApi.articleType = articleType = "";
		    	}
		    	
		    	// count takes the pkId of the last option whose articleTypeB equals the screen's articleTypeB;
		    	// with no match it keeps its old value. A non-numeric pkId makes parseInt throw.
		    	for(ArticleOption item : CodeTable.optionItems) {
		    		if(item.articleTypeB.equals(articleTypeB)) {
		    			count = Integer.parseInt(item.pkId);
		    		}
		    	}
		    	
		    	requestList();
		    }

		    @Override
		    public void onNothingSelected(AdapterView<?> adapterView) {

		    }
		});

		ViewUtils.selectToolbarByValue(spinnerEstateType, typeName);

		// Address chips are rebuilt on every call, so repeated calls never stack duplicates.
		loAddr.removeAllViewsInLayout();

		// Chips appear only when ucode is set and at least one label exists; otherwise the
		// placeholder text stays visible.
		if(App.isNotBlankOrZero(sellerApi.ucode) && selectedAddr != null && selectedAddr.labels.size() > 0) {
			textAddr.setVisibility(View.INVISIBLE);

			for(int i = 0; i < selectedAddr.labels.size(); i++) {

				final String addrName = selectedAddr.labels.get(i);

				// Blank labels are skipped but i still advances, so each chip's position stays its
				// index into selectedAddr.labels.
				if(App.isNotBlankOrZero(addrName)) {
					final ItemFindAddr addr = new ItemFindAddr(this, i, addrName);
					addr.setOnClickListener(v -> {
						addrFragment = FragSelectAddrList.newInstanceWithSelfList(this, "1", selectedAddr, addr.position);
						addrFragment.setListener(addrListener);

						final FragmentTransaction transaction = getSupportFragmentManager()
								.beginTransaction();
						transaction.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
						transaction.replace(R.id.loFrag, addrFragment);
						transaction.addToBackStack("");
						transaction.commit();
					});

					loAddr.addView(addr);
				}
			}
		}
		else {
			textAddr.setVisibility(View.VISIBLE);
		}
	}

	private void setupList() {
		// 스윕 새로고침 리스너
		loSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				page = 1;

				requestList();

				// The refresh indicator is stopped at once; replaceSellerList stops it again when
				// the reply arrives.
				loSwipe.setRefreshing(false);
			}
		});

		list.setLayoutManager(new LinearLayoutManager(this));

		// 어댑터 데코레이션
		list.addItemDecoration(new ApiClientSellerList.Adapter.SpacingDecoration(this));

		// RecyclerView용 어댑터 초기화
		sellerAdapter = new ApiClientSellerList.Adapter(this, sellerItems);
		sellerAdapter.setOnItemClickListener(new ApiClientSellerList.Adapter.OnItemClickListener() {
			@Override
			public void onItemClick(ApiClientSellerList.SellerItem item, int position) {
				Bundle data = new Bundle();
				data.putInt("PK_ID", item.id);
				data.putInt("POS", position);
				startActivityForResultWithBundle(AcvClientSellerDetail.class, 8, data);

			}
		});

		offerAdapter = new ApiOfferMineList.Adapter(this, offerItems);
		offerAdapter.setListener(new ApiOfferMineList.Adapter.OnOfferActionListener() {
			@Override
			public void onItemClick(ApiOfferMineList.OfferItem item, int position) {
				Bundle data = new Bundle();
				data.putSerializable("ITEM", item);
				data.putInt("POS", position);

				startActivityForResultWithBundle(AcvOfferMineQnaAgencyList.class, 17, data);

			}

			@Override
			public void onNaverLinkClick(String link) {}

			@Override
			public void onStarClick(ApiOfferMineList.OfferItem item, int position) {}
		});

		list.setAdapter(sellerAdapter);

		list.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerview, int dx, int dy) {
				super.onScrolled(recyclerview, dx, dy);
				int visibleItemCount = recyclerview.getLayoutManager().getChildCount();
				// 리사이클러 뷰 아이템 카운트

				int totalItemCount = recyclerview.getLayoutManager().getItemCount();
				// 총 아이템 카운트

				int firstVisibleItemPosition = ((LinearLayoutManager) recyclerview.getLayoutManager()).findFirstVisibleItemPosition();
				// 맨 위에서 첫번째로 보여지는 아이템 포지션

				if ((visibleItemCount + firstVisibleItemPosition) >= (totalItemCount - 10) && firstVisibleItemPosition >= 0) {
					// Requests the next page within 10 items of the end, once 20 or more are
					// loaded, while page is below totalPages and loadingMore is false. For example, 30
					// items, 8 visible from position 13: 21 >= 20, so page 2 loads if totalPages >= 2.
					if (totalItemCount >= 20) {
						if(page < totalPages && loadingMore == false) {
							page += 1;
							requestList();
							loadingMore = true;
						}
					}
				}
			}
		});

	}

	// 서버에서 아이템 불러오기
	private void requestList() {

		// Only a first-page load shows the progress dialog; later pages append silently.
		if(page == 1) {
			progressDialog.show();
		}

		JSONObject jsonRequest = sellerApi.buildRequestJson(this);
		requestApi("/Customer/appPoCustomerList.php", jsonRequest);
	}

	private String typeName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		drawerEnabled = false;

		// drawerEnabled is set before super.onCreate so it is in place while the base setup runs.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acv_client_seller_list_search);
		
		ButterKnife.bind(this);

		// 인텐트를 통해 넘어온 인스턴트 변수 로딩
		readIntentExtras();

		// Intent extras must be read first: onLoginReady reads sellerApi, typeName and
		// selectedAddr, and fails if the "API" extra is absent.
		onLoginReady();

		setupList();

		setupBottomSheet();
	}

	// 상세 화면에서 정상 복귀하면 목록을 새로 요청
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if(resultCode != RESULT_OK)
			return;

		// Request code 8 is the seller detail opened from the list; results for code 17 do not
		// reload.
		if(requestCode == 8) {
			page = 1;
			requestList();
		}
	}
	
	// 인텐트 입력 변수 처리
	private void readIntentExtras() {
		count = getIntent().getIntExtra("ESTATE_ID", 0);
		typeName = getIntent().getStringExtra("TYPE_NAME");
		selectedAddr = (AddressInfo)getIntent().getSerializableExtra("ADDR");
		sellerApi = (ApiClientSellerList) getIntent().getSerializableExtra("API");
	}
	
	// 네트워크 처리 완료
	@Override
	protected void handleApiResponse(String result, String message) {
		super.handleApiResponse(result, message);
		
		// message is the endpoint path the request was sent to; for the list, page 1 replaces the
		// items and later pages extend them.
		switch (message) {
		case "/Public/appArticleOption.php":
			loadDealTypes(result);
			break;
		case "/Customer/appPoCustomerList.php":
			if(page == 1)
				replaceSellerList(result);
			else
				appendSellerList(result);
			break;
		default:
			break;
		}
	}
	
	// 매물종류 요청 처리
	private void loadDealTypes(String result) {
		ArticleTypeData spinner = new ArticleTypeData();
		spinner.parseJsonArray(result);
		// Overwrites the shared CodeTable.articleTypes for every screen that reads it.
		CodeTable.articleTypes = spinner.getArticleTypeB();
		
		ArrayList<String> string_list = new ArrayList<>();
		string_list.add("전체");
		for(ArticleOption item : CodeTable.articleTypes)
			string_list.add(item.optionString);
		
		spinnerEstateType.setData(string_list);
	}

	private void replaceSellerList(String result) {
		loSwipe.setRefreshing(false);
		
		// An invalid reply keeps the current items, totalPages and initialLoad.
		if (checkResultValid(result) == false)
			return;
		
		// 매물리스트 파싱 회수에 대한 콜백 함수 래치 제어 
		loadingMore = false;
		
		// 네트워크 결과 처리	
		sellerApi.parseJsonObject(result);
		
		// totalPages is the total page count; scroll paging stops once page reaches it.
		totalPages = sellerApi.getTotalPage();
		
		// 아이템 데이터 해석
		sellerItems.clear();
		sellerItems.addAll(sellerApi.parseItems());
		
		// 어댑터 세팅
		list.setAdapter(sellerAdapter);
		sellerAdapter.notifyDataSetChanged();
		
		// From here on, a type pick clears the preset articleTypeB.
		initialLoad = false;
	}
	
	private void appendSellerList(String result) {		
		// 매물 리스트 파싱 회수에 대한 콜백 함수 래치 제어
		loadingMore = false;
		
		// 네트워크 결과 처리
		sellerApi.parseJsonObject(result);
		
		// 아이템 데이터 해석
		int position = sellerItems.size();
		sellerItems.addAll(sellerApi.parseItems());

		// Notifies only the inserted range: with 20 items and 20 new ones, positions 20 to 39.
		sellerAdapter.notifyItemRangeInserted(position, sellerApi.parseItems().size());
	}

}
