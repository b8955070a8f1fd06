/*
 * Shows one selected call as an editable consultation form, with a bottom sheet that pages through
 * three lists tied to the same customer name and phone: the call log, clients and property offers.
 * onCreate copies the call from the intent into callLogForm, builds the main list, then builds the
 * bottom sheet and sends the first call-list request. Every server reply returns through
 * handleApiResponse, which routes by request path and, for the lists, by whether that list's page
 * counter is 1, to a replace handler or an append handler. tabMode chooses which adapter the sheet
 * shows and which page counter the scroll listeners advance, and loadingMore holds back further
 * scroll-triggered requests until a reply handler clears it.
 */
package com.evbetia.estatepro;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.ApiCallList;
import com.evbetia.estatepro.data.ApiClientList;
import com.evbetia.estatepro.data.ApiOfferMineList;
import com.evbetia.estatepro.data.AgencyData;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.listitem.CallDetailAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvCallDetail2 extends AcvBase {
    @BindView(R.id.loBottom) public RelativeLayout loBottom;
    @BindView(R.id.list) public RecyclerView list;

    @BindView(R.id.listBottom) public RecyclerView listBottom;
                /**
                 * Created in setupBottomSheet from loBottom, so the tab handlers and onBackPressed
                 * rely on onCreate having run that first.
                 */
                private BottomSheetBehavior bottomSheet;




    private CallDetailAdapter callListAdapter;  // 메인 상담 정보 아답터
    private ApiCallList.Adapter callAdapter;    // 전화번호 콜 정보 아답터
    /**
     * Adapter over clientItems for tab 1; tapping a row opens a client detail screen with request
     * code 21.
     */
    private ApiClientList.Adapter clientAdapter;
    /**
     * Adapter over offerItems for tab 2; every method of its listener is empty, so taps on offer
     * rows do nothing here.
     */
    private ApiOfferMineList.Adapter offerAdapter;

    // 현재 선택된 콜
    private ApiCallList.CallItem selectedCall;


    // 콜 전화번호 목록 관련
    private int tabMode = 0;
    /**
     * The same list object is given to both callAdapter and callListAdapter, so the call handlers
     * change it in place and notify both adapters.
     */
    private ArrayList<ApiCallList.CallItem> callItems = new ArrayList<>();
    /**
     * callPage is the page most recently requested, and handleApiResponse reads it to choose
     * replace or append; callPageCount is set from a page-1 reply and caps scroll paging.
     */
    private int callPage = 1, callPageCount = 1;
    /**
     * Set after a scroll-triggered request; while true, neither scroll listener starts another
     * page in any tab.
     */
    private boolean loadingMore = false;



    // 선택된 그룹 인덱스
    private int selectedGroupIndex = 0;

    // 콜 진행 폼
    private AgencyData callLogForm = new AgencyData();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_call_detail2);
        ButterKnife.bind(this);

        // Must run before setupCallRecycler, which hands selectedCall, selectedGroupIndex and
        // callLogForm to CallDetailAdapter at construction.
        loadSelectedCall();

        onLoginReady();

        // callListAdapter has to exist before setupBottomSheet sends the first call-list request,
        // because that reply notifies both adapters.
        setupCallRecycler();
        setupBottomSheet();

    }


    /**
     * 진행중인 콜 섹션 초기화
     */
    private void setupCallRecycler() {
        // The adapter receives the same callItems list and the same callLogForm object that
        // requestSaveCall later serializes.
        callListAdapter = new CallDetailAdapter(this, selectedGroupIndex, callItems, selectedCall, callLogForm);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new CallDetailAdapter.SpacingItemDecoration(this));
        list.setAdapter(callListAdapter);

        // This listener checks tabMode rather than the main list's content, so scrolling the main
        // list also loads the next page of whichever tab the sheet shows.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Child count is the number of rows currently attached, roughly the visible ones.
                int itemCount = recyclerView.getLayoutManager().getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int firstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                // Fires when the last visible row is within 10 of the end; for example 20 items,
                // first visible 8 and 5 children give 13 >= 10.
                if ((itemCount + firstVisible) >= totalItemCount-10) {
                    // firstVisible is -1 when nothing is laid out, and with fewer than 20 loaded
                    // rows no further page is ever requested.
                    if ((firstVisible >= 0) && (totalItemCount>=20)) {
                        // Only the branch for the active tab can match; the counter is incremented
                        // before the request because requestCallList sends callPage.
                        if(tabMode == 0 && callPage < callPageCount && !loadingMore) {
                            ++callPage;
                            requestCallList();
                            // Further scroll events cannot trigger another request until a reply
                            // handler resets this flag.
                            loadingMore = true;
                        }
                        if(tabMode == 1 && clientPage < clientPageCount && !loadingMore) {
                            ++clientPage;
                            requestClientList();
                            loadingMore = true;
                        }
                        if(tabMode == 2 && offerPage < offerPageCount && !loadingMore) {
                            ++offerPage;
                            requestOfferList();
                            loadingMore = true;
                        }
                    }
                }
            }
        });
    }
    
    /**
     * Choosing tab 0 resets to page 1 and reloads; choosing it again while active only expands the
     * sheet.
     */
    @OnClick public void onRadio1() {
        if(tabMode != 0) {
            callPage = 1;
            tabMode = 0;
            listBottom.setAdapter(callAdapter);
            requestCallList();
        }
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Same pattern for the client tab: reset, swap adapter, reload only on an actual tab change.
     */
    @OnClick public void onRadio2() {
        if(tabMode != 1) {
            clientPage = 1;
            tabMode = 1;
            listBottom.setAdapter(clientAdapter);
            requestClientList();
        }
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Same pattern for the offer tab.
     */
    @OnClick public void onRadio3() {
        if(tabMode != 2) {
            offerPage = 1;
            tabMode = 2;
            listBottom.setAdapter(offerAdapter);
            requestOfferList();
        }
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // A cancelled return reloads nothing.
            if(resultCode != RESULT_OK) return;

            // 고객 상세 화면에서 돌아오면 고객 목록 다시 읽음
            if(requestCode == 21) {
                clientPage = 1;
                requestClientList();
            }
        }

    /**
     * The delete request is sent only from the positive button; the negative button has no
     * listener and just dismisses the dialog.
     */
    @OnClick public void onDel() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("삭제");
        builder.setMessage("현재 상담 내용을 삭제하시겠습니까?");
        builder.setPositiveButton("삭제", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestDeleteCall();
            }
        });
        builder.setNegativeButton("취소", null);
        builder.show();
    }

    /**
     * The reply is handled by handleSaveResult via handleApiResponse.
     */
    @OnClick public void onSave() {
        requestSaveCall();
    }



    //------------------------------------
    //  서버 요청 및 응답
    //------------------------------------

    @Override
    protected void handleApiResponse(String response, String requestUrl) {
        super.handleApiResponse(response, requestUrl);

        // A path not in the list keeps -1, which no case of the second switch matches, so only the
        // superclass handling applies.
        int typeInt = -1;
        switch(requestUrl) {
            case "/Call/appCallLogSave.php":   typeInt = 0; break;
            case "/Call/appCallLogDel.php":   typeInt = 1; break;
            case "/Call/appCallLogList.php":   typeInt = 2; break;
            case "/Customer/appCustomerList.php":   typeInt = 3; break;
            case "/MyArticle/appGetArticleAll.php":   typeInt = 4; break;
        }

        switch(typeInt) {
            case 0: handleSaveResult(response); break;
            case 1: handleDeleteResult(response); break;
            // The counter checked is the one incremented before the request, so page 1 replaces
            // the list and reads the total, while any later page appends.
            case 2: if(callPage == 1) handleCallListFirstPage(response); else handleCallListNextPage(response); break;
            case 3: if(clientPage == 1) handleClientListFirstPage(response); else handleClientListNextPage(response); break;
            case 4: if(offerPage == 1) handleOfferListFirstPage(response); else handleOfferListNextPage(response); break;
        }
    }



    /**
     * 저장
     */
    private void requestSaveCall() {

        try {
            // The whole form goes out through toJson; an exception while building or sending is
            // caught and nothing is shown.
            requestApi("/Call/appCallLogSave.php", callLogForm.toJson());

        } catch(Exception e) {}
    }

    /**
     *  삭제
     */
    private void requestDeleteCall() {
        try {
            JSONObject body = new JSONObject();
            body.put("MainID", getMainId());
            // selectedCall must be non-null here; its PK_ID identifies the log entry to delete.
            body.put("PK_ID", selectedCall.pkId); // 전화기록 PK_ID
            body.put("DeviceID", App.getMacAddress());
            body.put("IsSub", App.subFlag);
            requestApi("/Call/appCallLogDel.php", body);
        } catch(Exception e) {}
    }

    private void requestCallList() {
        try {
            JSONObject body = new JSONObject();
            body.put("MainID", getMainId());
            // The log is filtered by the selected call's name and phone, and callPage selects
            // which page comes back.
            body.put("PageNum", callPage);
            body.put("Customer", selectedCall.agencyName);
            body.put("DeviceID", App.getMacAddress());
            body.put("IsSub", App.subFlag);
            body.put("PhoneNumber", selectedCall.phone);
            requestApi("/Call/appCallLogList.php", body);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    //=== 매물 목록 ===============================
    private ArrayList<ApiOfferMineList.OfferItem> offerItems = new ArrayList<>();
    /**
     * Page requested and total pages for tab 2, used the same way as the call-list pair.
     */
    private int offerPage = 1, offerPageCount = 1;
    protected void requestOfferList() {
        try {
            JSONObject body = new JSONObject();
            body.put("MainID", getMainId());
            // Only the page number and the selected call's name and phone carry values; the other
            // filter fields are sent as empty strings.
            body.put("TradeClass", "");
            body.put("ArticleTypeB", "");
            body.put("DeviceID", App.getMacAddress());
            body.put("IsSub", App.subFlag);
            body.put("Ucode", "");
            body.put("Join_Kind", "");
            body.put("PageNum", offerPage);
            body.put("Customer", selectedCall.agencyName);
            body.put("PhoneNumber", selectedCall.phone);
            requestApi("/MyArticle/appGetArticleAll.php", body);
        } catch(Exception e) { }
    }

    /**
     * 고객(클라이언트) 목록 요청
     */
    private void requestClientList() {
        try {
            JSONObject body = new JSONObject();
            body.put("MainID", getMainId());
            // clientPage was set to 1 by a tab switch or activity result, or incremented by a
            // scroll listener.
            body.put("PageNum", clientPage);
            body.put("Customer", selectedCall.agencyName);
            body.put("PhoneNumber", selectedCall.phone);
            body.put("DeviceID", App.getMacAddress());
            body.put("IsSub", App.subFlag);

            requestApi("/Customer/appCustomerList.php", body);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * On success the activity returns RESULT_OK and closes, since the shown call was deleted; on
     * failure it stays open.
     */
    private void handleDeleteResult(String response) {
        boolean valid = checkResultValid(response);
        if(valid) {
            Toast.makeText(this, "삭제되었습니다", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, "삭제하지 못했습니다", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 콜 목록 처음..
     */
    private void handleCallListFirstPage(String response) {
        ApiCallList callList = new ApiCallList();
        callList.parseJsonObject(response);
        // The total comes only from page 1, so later pages cannot change the paging limit.
        callPageCount = callList.getTotalPage();

        // Cleared and refilled rather than reassigned, because both adapters keep a reference to
        // this list.
        callItems.clear();
        callItems.addAll(callList.getItems());
        callAdapter.notifyDataSetChanged();
        callListAdapter.notifyDataSetChanged();

    }



    /**
     * 페이징된 다름 콜 목록 추가
     */
    private void handleCallListNextPage(String response) {
        loadingMore = false;
        ApiCallList callList = new ApiCallList();
        callList.parseJsonObject(response);

        // start is the old size: with 20 rows and 20 new ones, positions 20 to 39 are reported
        // inserted in both adapters.
        int start = callItems.size();
        callItems.addAll(callList.getItems());
        callAdapter.notifyItemRangeInserted(start, callList.getItems().size());
        callListAdapter.notifyItemRangeInserted(start, callList.getItems().size());
    }



    /**
     * 클라이언트(고객)목록
     */
    private ArrayList<ApiClientList.Client> clientItems = new ArrayList<>();
    /**
     * Page requested and total pages for tab 1.
     */
    private int clientPage = 1, clientPageCount = 1;

    private void handleClientListFirstPage(String response) {
        loadingMore = false;
        ApiClientList clientList= new ApiClientList();
        clientList.parseJsonObject(response);
        clientPageCount = clientList.getTotalPage();

        // Cleared in place because clientAdapter holds this same list.
        clientItems.clear();
        clientItems.addAll(clientList.parseClients());
        clientAdapter.notifyDataSetChanged();
    }

    private void handleClientListNextPage(String response) {
        loadingMore = false;
        ApiClientList clientList= new ApiClientList();
        clientList.parseJsonObject(response);

        int start = clientItems.size();
        clientItems.addAll(clientList.parseClients());
        // The inserted count is taken from a second parseClients call on the same parsed reply.
        clientAdapter.notifyItemRangeInserted(start, clientList.parseClients().size());
    }


    private void handleOfferListFirstPage(String response) {
        loadingMore = false;
        ApiOfferMineList offerList = new ApiOfferMineList();
        offerList.parseJsonObject(response);
        offerPageCount = offerList.getTotalPage();

        // Cleared in place because offerAdapter holds this same list.
        offerItems.clear();
        offerItems.addAll(offerList.parseAreaItems());
        offerAdapter.notifyDataSetChanged();
    }

    private void handleOfferListNextPage(String response) {
        loadingMore = false;
        ApiOfferMineList offerList = new ApiOfferMineList();
        offerList.parseJsonObject(response);

        int start = offerItems.size();
        offerItems.addAll(offerList.parseAreaItems());
        // Same append pattern as the client list, counting with a second parseAreaItems call.
        offerAdapter.notifyItemRangeInserted(start, offerList.parseAreaItems().size());
    }






    /**
     * Success sets RESULT_OK but does not finish, so the screen stays open after saving.
     */
    private void handleSaveResult(String response) {
        boolean valid = checkResultValid(response);
        if(valid) {
            Toast.makeText(this, "저장되었습니다", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
        } else {
            Toast.makeText(this, "저장하지 못했습니다", Toast.LENGTH_SHORT).show();
        }
    }

    //------------------------------------
    // 콜 디테일 초기화
    //------------------------------------
    /**
     * 선택된 콜 읽음..
     */
    private void loadSelectedCall() {
        // 선택된 콜 가져오기
        if(selectedCall == null) {
            // The intent is read only when no call is set yet; from the bottom-sheet click
            // selectedCall is already assigned, so the intent is skipped.
            selectedCall = (ApiCallList.CallItem) getIntent().getSerializableExtra("ITEM");
        }
        // Without an ITEM extra the form stays empty and selectedGroupIndex keeps its preset
        // value.
        if(selectedCall == null) return;
        selectedCall.selected = true;

        // 콜 폼 초기화
        callLogForm.agencyName = selectedCall.agencyName;
        callLogForm.address = selectedCall.address;
        callLogForm.age = selectedCall.age;
        // agencyId is filled from the call's clerkId.
        callLogForm.agencyId = selectedCall.clerkId;
        callLogForm.groupCode = selectedCall.groupCode;
        callLogForm.memo = selectedCall.memo;
        callLogForm.phone = selectedCall.phone;
        callLogForm.pkId = selectedCall.pkId;

        // 그룹 코드에 해당하는 인덱스 초기화
        for(int i=0; i< CodeTable.clientGroupItems.size(); i++) {
            // groupCode must be non-null here; the index is one past the list position, so a match
            // at position 0 gives 1, and no match leaves the preset value.
            if(selectedCall.groupCode.equals(CodeTable.clientGroupItems.get(i).code)) {
                selectedGroupIndex = i + 1;
                break;
            }
        }

    }


    private void setupBottomSheet() {
        // loBottom must be a child of a CoordinatorLayout for BottomSheetBehavior.from to succeed.
        bottomSheet = BottomSheetBehavior.from(loBottom);

        // 콜
        callAdapter = new ApiCallList.Adapter(this, callItems);
        // The adapter marks rows whose selected flag is set, which the click handler below keeps
        // to one row.
        callAdapter.highlightSelected = true;
        callAdapter.setOnItemClickListener(new ApiCallList.Adapter.CallClickListener() {
            @Override
            public void onItemClick(ApiCallList.CallItem item, int position) {
                // Selecting a call reloads the form from it and collapses the sheet. The earlier
                // item loses its selected flag.
                if(selectedCall != null && selectedCall != item) selectedCall.selected = false;
                item.selected = true;
                selectedCall = item;
                // Reset before loadSelectedCall so a call whose group code matches nothing ends at
                // 0, not at the previous call's index.
                selectedGroupIndex = 0;
                callAdapter.notifyDataSetChanged();
                loadSelectedCall();
                // A new CallDetailAdapter is built because the selected call and group index are
                // passed only at construction.
                callListAdapter = new CallDetailAdapter(AcvCallDetail2.this, selectedGroupIndex, callItems, selectedCall, callLogForm);
                list.setAdapter(callListAdapter);
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // 고객(클라이언트)
        clientAdapter = new ApiClientList.Adapter(this, clientItems);
        clientAdapter.setListener(new ApiClientList.Adapter.ClientListener() {
            @Override
            public void onClientSelected(ApiClientList.Client item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ITEM", item);
                // isNewProgram must be non-null; "Y" opens the new detail screen and any other
                // value the old one, both with code 21 that onActivityResult watches.
                if(item.isNewProgram.equals("Y")) {
                    // 신규프로그램
                    startActivityForResultWithBundle(AcvClientDetailNew.class, 21, bundle);
                } else {
                    // 구 프로그램
                    startActivityForResultWithBundle(AcvClientDetailOld.class, 21, bundle);
                }
            }
            @Override
            public void onClientChecked(ApiClientList.Client item) { }
        });


        // 매물
        offerAdapter = new ApiOfferMineList.Adapter(this, offerItems, false);
        offerAdapter.setListener(new ApiOfferMineList.Adapter.OnOfferActionListener() {
            @Override public void onStarClick(ApiOfferMineList.OfferItem item, int position) { }
            @Override public void onNaverLinkClick(String url) { }
            @Override public void onItemClick(ApiOfferMineList.OfferItem item, int position) { }
        });

        listBottom.setLayoutManager(new LinearLayoutManager(this));
        // One RecyclerView shows all three adapters, so the offer adapter's spacing applies to
        // every tab.
        listBottom.addItemDecoration(new ApiOfferMineList.Adapter.SpacingDecoration(this));
        // The call adapter is shown first, matching tabMode's initial 0.
        listBottom.setAdapter(callAdapter);
        // Same paging rule as the main list's listener, keyed on tabMode.
        listBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int itemCount = recyclerView.getLayoutManager().getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int firstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                if ((itemCount + firstVisible) >= totalItemCount-10) {
                    if ((firstVisible >= 0) && (totalItemCount>=20)) {
                        if(tabMode == 0 && callPage < callPageCount && !loadingMore) {
                            ++callPage;
                            requestCallList();
                            loadingMore = true;
                        }
                        if(tabMode == 1 && clientPage < clientPageCount && !loadingMore) {
                            ++clientPage;
                            requestClientList();
                            loadingMore = true;
                        }
                        if(tabMode == 2 && offerPage < offerPageCount && !loadingMore) {
                            ++offerPage;
                            requestOfferList();
                            loadingMore = true;
                        }
                    }
                }
            }
        });


        // callPage is still 1 here, so the reply goes to handleCallListFirstPage.
        requestCallList();
    }

    @Override
                public void onBackPressed() {
                    // Back first collapses an expanded sheet; only a second press leaves the
                    // screen.
                    if(bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else {

                        super.onBackPressed();
                    }
                }

    /**
     * Only defers to the superclass.
     */
    @Override protected void onLoginReady() {
        super.onLoginReady();
    }


}
