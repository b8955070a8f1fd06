/*
 * Shows a coupon and point summary taken from intent extras, plus a paged history list of point
 * records from the server. The list can be switched between two states (1 and 2) and narrowed to a
 * date range. Every filter change resets pageNum to 1 and reloads. The value of pageNum when a
 * reply arrives decides whether it replaces or extends the list. Both purchase buttons open
 * payment screens for a result, and an OK result closes this screen.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.ApiCouponHistory;
import com.evbetia.estatepro.dialog.DlgNaverSendDate;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONObject;

public class AcvCouponHistory extends AcvBase {
	@BindView(R.id.textCountNormal) public TextView textCountNormal;
	@BindView(R.id.textCountNormal2) public TextView textCountNormal2;
	@BindView(R.id.memberShip) public TextView memberShip;
	@BindView(R.id.textRemainCount1) public TextView textRemainCount1;
	@BindView(R.id.textRemainCount2) public TextView textRemainCount2;
	@BindView(R.id.textRemainCount3) public TextView textRemainCount3;
	@BindView(R.id.textRemainCount4) public TextView textRemainCount4;
	@BindView(R.id.btnMemberShip) public Button btnMemberShip;
	@BindView(R.id.PointLayout) public LinearLayout PointLayout;
	@BindView(R.id.list) public RecyclerView list;
	@BindView(R.id.loSwipe) public SwipeRefreshLayout loSwipe;
	@BindView(R.id.btnCouponPayed) public Button btnCouponPayed;
	@BindView(R.id.btnCouponUsed) public Button btnCouponUsed;

	/**
	 * Reused to parse every history reply.
	 */
	private ApiCouponHistory api = new ApiCouponHistory();
	private ArrayList<ApiCouponHistory.CouponHistoryItem> items = new ArrayList<>();
	/**
	 * Created over items at field setup, so items must only be changed in place.
	 */
	private ApiCouponHistory.Adapter adapter = new ApiCouponHistory.Adapter(items);
	private int pageNum = 1;
	protected boolean loadingMore = false;
	protected int totalPage = 1;
	/**
	 * 1 selects the list behind btnCouponPayed and 2 the list behind btnCouponUsed; sent as
	 * NaverStateSW.
	 */
	private int naverState = 1;
	/**
	 * Empty until the date dialog returns a range; sent as they are.
	 */
	private String dateFrom = "", dateTo = "";

	/**
	 * Missing int extras read as 0. Note the order: N_Count fills count 1, N_SCount count 2,
	 * N_FCount count 3 and N_ECount count 4.
	 */
	private void bindSummary() {
		Intent intent = getIntent();
		int countNormal = intent.getIntExtra("CouponTotalCount",0);
		int countNaver = intent.getIntExtra("NaverPoint",0);
		int remain1 = intent.getIntExtra("N_Count",0);
		int remain4 = intent.getIntExtra("N_ECount",0);
		int remain2 = intent.getIntExtra("N_SCount",0);
		int remain3 = intent.getIntExtra("N_FCount",0);
		int freeMember = intent.getIntExtra("FreeMember",0);
		String member = intent.getStringExtra("MemberShip");

		// FreeMember 1 shows the passed MemberShip text. Otherwise, "플러스 회원" is shown with the
		// membership button hidden when deviceType is not 1, and "스페셜 회원" when it is.
		if (freeMember == 1)
			memberShip.setText(member);
		else if (App.deviceType != 1) {
			memberShip.setText("플러스 회원");
			btnMemberShip.setVisibility(View.GONE);
		}
		else
			memberShip.setText("스페셜 회원");

		textCountNormal.setText(countNormal+"장");
		// Groups thousands, so 12345 shows as "12,345원".
		DecimalFormat df = new DecimalFormat("#,##0");
		textCountNormal2.setText(df.format(countNaver) + "원");
		textRemainCount1.setText(remain1+"장");
		textRemainCount2.setText(remain2+"장");
		textRemainCount3.setText(remain3+"장");
		textRemainCount4.setText(remain4+"장");
	}

	private void setupList() {
		// Unlike the scroll path, a refresh is not blocked while a next page is loading.
		loSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override public void onRefresh() {
				pageNum = 1;
				requestHistory();
				loSwipe.setRefreshing(false);
			}
		});
		list.setLayoutManager(new LinearLayoutManager(this));
		list.addItemDecoration(new ApiCouponHistory.BottomSpaceDecoration(this));
		list.setAdapter(adapter);
		list.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}
			@Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				int visible = recyclerView.getLayoutManager().getChildCount();
				int total = recyclerView.getLayoutManager().getItemCount();
				int past = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
				// Same rule as the contract list: fetch within ten rows of the end, once at least
				// 20 rows are loaded.
				if ((visible + past < total - 10) || past < 0 || total < 20) return;
				if (pageNum < totalPage && !loadingMore) {
					pageNum++;
					requestHistory();
					loadingMore = true;
				}
			}
		});
	}

	private void applyFirstPage(String result) {
		// An invalid reply leaves the list untouched. A valid one clears loadingMore, so paging
		// reopens even after a refresh overtook a pending append.
		if (!checkResultValid(result)) return;
		loadingMore = false;
		api.parseJsonObject(result);
		totalPage = api.getTotalPage();
		items.clear();
		items.addAll(api.parseItems());
		adapter.notifyDataSetChanged();
	}

	private void appendPage(String result) {
		// Cleared before the validity check, so even a failed page lets scrolling try again, with
		// pageNum stepped back to the same page.
		loadingMore = false;
		if (!checkResultValid(result)) { pageNum--; return; }
		api.parseJsonObject(result);
		int old = items.size();
		items.addAll(api.parseItems());
		adapter.notifyItemRangeInserted(old, api.parseItems().size());
	}

	private void requestHistory() {
		try {
			JSONObject oj = new JSONObject();
			oj.put("MainID",getMainId());
			oj.put("DeviceID",App.getMacAddress());
			oj.put("ClerkID",getClerkId());
			// Sends every current filter along with the page; if building the body throws, the
			// trace is printed and nothing is sent.
			oj.put("NaverStateSW",naverState);
			oj.put("DateFrom",dateFrom);
			oj.put("DateTo",dateTo);
			oj.put("PageNum",pageNum);
			requestApi("/MyArticle/appNaverPointList.php",oj);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override protected void handleApiResponse(String result, String jobNet) {
		super.handleApiResponse(result, jobNet);
		switch (jobNet) {
			case "/MyArticle/appNaverPointList.php": {
				if (pageNum == 1)
					applyFirstPage(result);
				else
					appendPage(result);
			} break;
		}
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both purchase screens use request code 0; a successful result closes this history
		// screen.
		if (resultCode != RESULT_OK) return;
		switch (requestCode) {
		case 0:
			finish();
			break;
		}
	}

	///////////////////////////////////////////////////////////////////////////
	//
	// Click
	//
	///////////////////////////////////////////////////////////////////////////
	@OnClick public void onCoupon() { startActivityForResultWithAnim(AcvKCP.class,0); }
	@OnClick public void onCoupon2() { startActivityForResultWithAnim(AcvKCPM.class,0); }
	/**
	 * Disables the button of the active state so it cannot be picked again, then reloads page one.
	 */
	@OnClick public void onCouponPayed() {
		pageNum = 1;
		naverState = 1;
		btnCouponUsed.setEnabled(true);
		btnCouponPayed.setEnabled(false);
		requestHistory();
	}
	@OnClick public void onCouponUsed() {
		pageNum = 1;
		naverState = 2;
		btnCouponUsed.setEnabled(false);
		btnCouponPayed.setEnabled(true);
		requestHistory();
	}
	@OnClick public void onSearchDate() {
		// The dialog opens prefilled with the current range.
		DlgNaverSendDate dlg = DlgNaverSendDate.newInstanceWithDates(this, dateFrom, dateTo);
		dlg.show(getSupportFragmentManager(),"");
	}
	/** The dates dialog gets its listener here, also when the system rebuilds it with the screen. */
	@Override public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		// Stores the chosen range and reloads from page one.
		if (fragment instanceof DlgNaverSendDate) ((DlgNaverSendDate) fragment).setListener((days, day2) -> {
			dateFrom = days; dateTo = day2;
			pageNum = 1;
			requestHistory();
		});
	}

	///////////////////////////////////////////////////////////////////////////
	//
	// Common
	//
	///////////////////////////////////////////////////////////////////////////

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acv_coupon_history);
		ButterKnife.bind(this);
		bindSummary();
		setupList();
		// Matches the default naverState of 1, so the paid button starts out disabled.
		btnCouponPayed.setEnabled(false);
		requestHistory();
	}
}
