/*
 * Shows one call-log consultation as an editable form, with a bottom sheet below it that lists
 * calls, clients and articles for the same customer name and phone. The form is filled from the
 * selected call item, and edits flow through listeners into one shared AgencyData object. Saving
 * posts that object, and deleting posts the call's pkId. Every server reply comes back through
 * handleApiResponse, which routes it by API path. For the three lists, the list's current page
 * counter decides whether a reply replaces the list or is appended to it.
 */
package com.evbetia.estatepro;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentTextPhone;
import com.evbetia.estatepro.data.ApiCallList;
import com.evbetia.estatepro.data.ApiClientList;
import com.evbetia.estatepro.data.ApiOfferMineList;
import com.evbetia.estatepro.data.AgencyData;
import com.evbetia.estatepro.data.CodeTable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvCallDetail extends AcvBase {
  @BindView(R.id.textClientPhone) public ComponentTextPhone textClientPhone;
  @BindView(R.id.etClientName) public ComponentEditText etClientName;
  @BindView(R.id.spinnerGroup) public ComponentSpinner spinnerGroup;
  @BindView(R.id.spinnerAge) public ComponentSpinner spinnerAge;
  @BindView(R.id.etAddr) public ComponentEditText etAddr;
  @BindView(R.id.spinnerCounselor) public ComponentSpinner spinnerCounselor;
  @BindView(R.id.etMemo) public EditText etMemo;
  @BindView(R.id.textTitle) public TextView textTitle;
  @BindView(R.id.loBottom) public RelativeLayout loBottom;
  @BindView(R.id.listBottom) public RecyclerView listBottom;

  private BottomSheetBehavior bottomSheet;

  // 통화목록
  private ApiCallList.Adapter callAdapter;
  /**
   * Selects which list the bottom sheet shows and pages: 0 is calls, 1 is clients and 2 is
   * articles.
   */
  private int tabMode = 0;
  /**
   * Source of the form data and of the customer name and phone sent with every list request, so it
   * must be non-null before any request builder runs.
   */
  private ApiCallList.CallItem selectedCall;

  private ArrayList<ApiCallList.CallItem> callItems = new ArrayList<>();
  /**
   * 1-based page of the call list. A value of 1 when a reply arrives makes the reply replace the
   * list; any higher value makes it append.
   */
  private int callPage = 1;
  private int callPageCount = 1;
  /**
   * Set once a next-page request is sent and cleared by the reply handlers, so repeated scroll
   * events cannot request the same page twice.
   */
  private boolean loadingMore = false;

  // 고객목록
  private ApiClientList.Adapter clientAdapter;
  private ArrayList<ApiClientList.Client> clientItems = new ArrayList<>();
  private int clientPage = 1;
  private int clientPageCount = 1;

  // 게시글 목록
  private ApiOfferMineList.Adapter offerAdapter;
  private ArrayList<ApiOfferMineList.OfferItem> offerItems = new ArrayList<>();
  private int offerPage = 1;
  private int offerPageCount = 1;

  /**
   * Single request body for the save call, filled from the selected call and then kept current by
   * the form listeners.
   */
  private AgencyData saveRequest = new AgencyData();

  /**
   * Copies the selected call into both saveRequest and the form widgets. It runs again whenever a
   * call is picked from the bottom list.
   */
  private void fillFormFromCall() {
    if (selectedCall == null) {
      // 전화건을 선택하지 않고 들어온 경우 인텐트로 받은 항목을 쓴다
      selectedCall = (ApiCallList.CallItem) getIntent().getSerializableExtra("ITEM");
    }

    if (selectedCall == null) return;

    // Marks the item so the call adapter, with highlightSelected on, can show it as the current
    // one.
    selectedCall.selected = true;

    saveRequest.agencyName = selectedCall.agencyName;
    saveRequest.address = selectedCall.address;
    saveRequest.age = selectedCall.age;
    saveRequest.agencyId = selectedCall.clerkId;
    saveRequest.groupCode = selectedCall.groupCode;
    saveRequest.memo = selectedCall.memo;
    saveRequest.phone = selectedCall.phone;
    saveRequest.pkId = selectedCall.pkId;

    textClientPhone.setText(saveRequest.phone);
    etClientName.setText(selectedCall.agencyName);
    spinnerGroup.setSpinnerData(CodeTable.stringCache);
    // Group spinner position 0 is the empty choice, so a match at list index i maps to position i
    // + 1. For example, a match at index 2 selects position 3, and no match leaves position 0.
    int gIndex = 0;
    for (int i = 0; i < CodeTable.clientGroupItems.size(); i++) {
      if (selectedCall.groupCode.equals(CodeTable.clientGroupItems.get(i).code)) {
        gIndex = i + 1;
        break;
      }
    }

    spinnerGroup.setSelection(gIndex);

    spinnerAge.setSpinnerData(getResources().getStringArray(R.array.client_ages));
    // Ages map to decades: "35" gives 35 / 10 = 3, which selects entry 3 of client_ages. The age
    // must be a numeric string, or parseInt throws.
    if (!TextUtils.isEmpty(selectedCall.age)) {
      int y = Integer.parseInt(selectedCall.age) / 10;
      spinnerAge.setSelection(y);
    }

    spinnerCounselor.setSpinnerData(CodeTable.stringList);
    int sIndex = 0;
    // Unlike the group spinner, counselor positions map one-to-one to mappedItems with no empty
    // entry. An unmatched clerkId falls back to position 0, the first counselor.
    for (int i = 0; i < CodeTable.mappedItems.size(); i++) {
      if (selectedCall.clerkId.equals(CodeTable.mappedItems.get(i).clerkId)) {
        sIndex = i;
        break;
      }
    }

    spinnerCounselor.setSelection(sIndex);

    etAddr.setText(selectedCall.address);
    // The memo is stored with <BR> as its line separator and shown with real newlines.
    etMemo.setText(selectedCall.memo.replaceAll("<BR>", "\n"));
  }

  /**
   * Keeps saveRequest in step with the form. onCreate attaches these listeners after the first
   * fillFormFromCall, so the first fill writes saveRequest directly. Later refills from the call
   * list go through these listeners too.
   */
  private void bindFormListeners() {
    etClientName.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        saveRequest.agencyName = s.toString();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    spinnerGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the empty group and clears the code. Other positions are shifted back by
        // one into clientGroupItems, mirroring the i + 1 used when filling the form.
        if (position == 0) {
          saveRequest.groupCode = "";
        } else {
          saveRequest.groupCode = CodeTable.clientGroupItems.get(position - 1).code;
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    spinnerAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 leaves the previous age untouched. Any other position stores its decade, so
        // position 3 stores "30" even if the loaded age was "35".
        if (position > 0) {
          saveRequest.age = position * 10 + "";
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    etAddr.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        saveRequest.address = s.toString();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    spinnerCounselor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Direct index into mappedItems, matching the unshifted selection made in
        // fillFormFromCall.
        saveRequest.agencyId = CodeTable.mappedItems.get(position).clerkId;
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    etMemo.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        saveRequest.memo = s.toString();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  /**
   * "/Call/appCallLogDel.php"
   */
  private void handleDeleteResult(String response) {
    // A successful delete returns RESULT_OK to the caller and closes the screen, because the
    // record no longer exists.
    if (checkResultValid(response)) {
      Toast.makeText(this, "삭제되었습니다", Toast.LENGTH_SHORT).show();
      setResult(RESULT_OK);
      finish();
    } else {
      Toast.makeText(this, "삭제하지 못했습니다", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * "/Call/appCallLogList.php"
   */
  private void handleCallFirstPage(String response) {
    // Handles page 1 of the call list. It records the total page count that bounds scroll paging,
    // then replaces the whole list.
    ApiCallList r = new ApiCallList();
    r.parseJsonObject(response);
    callPageCount = r.getTotalPage();

    callItems.clear();
    callItems.addAll(r.getItems());

    callAdapter.notifyDataSetChanged();
  }

  private void handleCallNextPage(String response) {
    loadingMore = false;

    ApiCallList r = new ApiCallList();
    r.parseJsonObject(response);

    // The new rows are appended after the existing ones. For example, with 20 rows loaded and 20
    // received, rows 20 to 39 are reported as inserted.
    int idx = callItems.size();
    callItems.addAll(r.getItems());
    callAdapter.notifyItemRangeInserted(idx, r.getItems().size());
  }

  /**
   * "/Customer/appCustomerList.php"
   */
  private void handleClientFirstPage(String response) {
    loadingMore = false;

    ApiClientList r = new ApiClientList();
    r.parseJsonObject(response);
    // clientPageCount bounds how far scrolling may page the client list.
    clientPageCount = r.getTotalPage();

    clientItems.clear();
    clientItems.addAll(r.parseClients());

    clientAdapter.notifyDataSetChanged();
  }

  private void handleClientNextPage(String response) {
    loadingMore = false;

    ApiClientList r = new ApiClientList();
    r.parseJsonObject(response);

    int idx = clientItems.size();
    clientItems.addAll(r.parseClients());
    clientAdapter.notifyItemRangeInserted(idx, r.parseClients().size());
  }

  /**
   * "/MyArticle/appGetArticleAll.php"
   */
  private void handleOfferFirstPage(String response) {
    loadingMore = false;

    ApiOfferMineList r = new ApiOfferMineList();
    r.parseJsonObject(response);

    // offerPageCount bounds how far scrolling may page the article list.
    offerPageCount = r.getTotalPage();
    offerItems.clear();
    offerItems.addAll(r.parseAreaItems());
    offerAdapter.notifyDataSetChanged();
  }

  private void handleOfferNextPage(String response) {
    loadingMore = false;

    ApiOfferMineList r = new ApiOfferMineList();
    r.parseJsonObject(response);

    int idx = offerItems.size();
    offerItems.addAll(r.parseAreaItems());
    offerAdapter.notifyItemRangeInserted(idx, r.parseAreaItems().size());
  }

  /**
   * "/Call/appCallLogSave.php"
   */
  private void handleSaveResult(String response) {
    // Unlike delete, a successful save marks the result OK but keeps the screen open for further
    // edits.
    if (checkResultValid(response)) {
      Toast.makeText(this, "저장되었습니다", Toast.LENGTH_SHORT).show();
      setResult(RESULT_OK);
    } else {
      Toast.makeText(this, "저장하지 못했습니다", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  protected void handleApiResponse(String response, String api) {
    super.handleApiResponse(response, api);

    // Each list request and its reply share the same page counter. Because the counter is set
    // before the request is sent, its value at reply time says which page the reply belongs to.
    switch (api) {
      case "/Call/appCallLogSave.php": handleSaveResult(response); break;
      case "/Call/appCallLogDel.php": handleDeleteResult(response); break;
      case "/Call/appCallLogList.php":
        if (callPage == 1) {
          handleCallFirstPage(response);
        } else {
          handleCallNextPage(response);
        }
        break;
      case "/Customer/appCustomerList.php":
        if (clientPage == 1) {
          handleClientFirstPage(response);
        } else {
          handleClientNextPage(response);
        }
        break;
      case "/MyArticle/appGetArticleAll.php":
        if (offerPage == 1) {
          handleOfferFirstPage(response);
        } else {
          handleOfferNextPage(response);
        }
        break;
    }
  }

  @Override protected void onActivityResult(int reqCode, int resultCode, Intent data) {
    super.onActivityResult(reqCode, resultCode, data);

    // Request code 21 is the one used when a client detail screen is opened from the client list.
    // A returned OK reloads that list from page 1 so it reflects any changes.
    if (resultCode != RESULT_OK) return;

    if (reqCode == 21) {
      clientPage = 1;
      requestCustomerList();
    }
  }

  @Override protected void onLoginReady() {
    super.onLoginReady();
  }

  /**
   * Views must be bound before fillFormFromCall writes to them. setupBottomSheetLists comes last
   * because it sends the first call-list request, which needs selectedCall.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.acv_call_detail);
    ButterKnife.bind(this);
    fillFormFromCall();
    onLoginReady();
    bindFormListeners();
    setupBottomSheetLists();
  }

  /**
   * Asks for confirmation first; only the positive button sends the delete request.
   */
  @OnClick public void onDel() {
    AlertDialog.Builder b = new AlertDialog.Builder(this);
    b.setTitle("삭제");
    b.setMessage("현재 상담 내용을 삭제하시겠습니까?");
    b.setPositiveButton("삭제", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        requestCallDelete();
      }
    });

    b.setNegativeButton("취소", null);
    b.show();
  }

  /**
   * "appCallLogDel.php"
   */
  private void requestCallDelete() {
    // Identifies the record by the selected call's pkId. A JSON failure ends the method without
    // sending anything.
    try {
      JSONObject p = new JSONObject();

      p.put("MainID", getMainId());
      p.put("PK_ID", selectedCall.pkId);
      p.put("DeviceID", App.getMacAddress());
      p.put("IsSub", App.subFlag);

      requestApi("/Call/appCallLogDel.php", p);
    } catch (Exception e) {
    }
  }

  /**
   * "/Call/appCallLogList.php"
   */
  private void requestCallLog() {
    // Filters the call history by the selected call's customer name and phone, at the page in
    // callPage.
    try {
      JSONObject p = new JSONObject();

      p.put("MainID", getMainId());
      p.put("PageNum", callPage);
      p.put("Customer", selectedCall.agencyName);
      p.put("DeviceID", App.getMacAddress());
      p.put("IsSub", App.subFlag);
      p.put("PhoneNumber", selectedCall.phone);

      requestApi("/Call/appCallLogList.php", p);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * "/Customer/appCustomerList.php"
   */
  private void requestCustomerList() {
    // Same customer filter as the call list, paged by clientPage.
    try {
      JSONObject p = new JSONObject();

      p.put("MainID", getMainId());
      p.put("PageNum", clientPage);
      p.put("Customer", selectedCall.agencyName);
      p.put("PhoneNumber", selectedCall.phone);
      p.put("DeviceID", App.getMacAddress());
      p.put("IsSub", App.subFlag);

      requestApi("/Customer/appCustomerList.php", p);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  protected void requestArticleList() {
    try {
      JSONObject p = new JSONObject();

      // The type, class and code filters are sent empty, so only the customer name, phone and page
      // number narrow the article list.
      p.put("MainID", getMainId());
      p.put("TradeClass", "");
      p.put("ArticleTypeB", "");
      p.put("DeviceID", App.getMacAddress());
      p.put("IsSub", App.subFlag);
      p.put("Ucode", "");
      p.put("Join_Kind", "");
      p.put("PageNum", offerPage);
      p.put("Customer", selectedCall.agencyName);
      p.put("PhoneNumber", selectedCall.phone);

      requestApi("/MyArticle/appGetArticleAll.php", p);
    } catch (Exception e) {
    }
  }

  /**
   * "/Call/appCallLogSave.php"
   */
  private void requestCallSave() {
    try {
      // Sends whatever saveRequest holds at this moment, including any edits made since the form
      // was filled.
      JSONObject p = saveRequest.toJson();
      requestApi("/Call/appCallLogSave.php", p);
    } catch (Exception e) {
    }
  }

  /**
   * Builds one adapter per tab over its own item list, with all three sharing listBottom. The call
   * list is shown first, and its first page is requested at the end of this method.
   */
  private void setupBottomSheetLists() {
    bottomSheet = BottomSheetBehavior.from(loBottom);

    // 통화항목 어댑터
    callAdapter = new ApiCallList.Adapter(this, callItems);
    callAdapter.highlightSelected = true;
    callAdapter.setOnItemClickListener(new ApiCallList.Adapter.CallClickListener() {
      // Picking a call makes it the form's source, refills the form and collapses the sheet so the
      // form is visible again.
      @Override public void onItemClick(ApiCallList.CallItem item, int index) {
        item.selected = true;
        selectedCall = item;
        callAdapter.notifyItemChanged(index);
        fillFormFromCall();
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
      }
    });

    // 고객항목 어댑터
    clientAdapter = new ApiClientList.Adapter(this, clientItems);
    clientAdapter.setListener(new ApiClientList.Adapter.ClientListener() {
      // The client's isNewProgram flag chooses which detail screen opens. Both are started with
      // request code 21 so that onActivityResult can refresh the client list.
      @Override public void onClientSelected(ApiClientList.Client item) {
        Bundle b = new Bundle();
        b.putSerializable("ITEM", item);
        if (item.isNewProgram.equals("Y")) {
          startActivityForResultWithBundle(AcvClientDetailNew.class, 21, b);
        } else {
          startActivityForResultWithBundle(AcvClientDetailOld.class, 21, b);
        }
      }

      @Override public void onClientChecked(ApiClientList.Client item) {

      }
    });

    // 게시글항목 어댑터
    offerAdapter = new ApiOfferMineList.Adapter(this, offerItems, false);
    offerAdapter.setListener(new ApiOfferMineList.Adapter.OnOfferActionListener() {
      @Override public void onItemClick(ApiOfferMineList.OfferItem content, int index) {
      }

      @Override public void onStarClick(ApiOfferMineList.OfferItem content, int index) {
      }

      @Override public void onNaverLinkClick(String aid) {
      }
    });

    listBottom.setLayoutManager(new LinearLayoutManager(this));
    listBottom.addItemDecoration(new ApiOfferMineList.Adapter.SpacingDecoration(this));
    listBottom.setAdapter(callAdapter);
    listBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        // Uses the child count as a visible-row count. Paging starts when that count plus the
        // first visible position reaches ten rows from the end. For example, with 20 rows, 8
        // visible and the first at 2, 10 >= 10 triggers a load.
        int lastVisibleItemPosition = view.getLayoutManager().getChildCount();
        int itemTotalCount = view.getLayoutManager().getItemCount();
        // 조건에 맞으면 리스트를 불러온다.
        int firstVisibleItemPosition = ((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
        // firstVisibleItemPosition is -1 on an empty list, and requiring at least 20 rows keeps
        // lists shorter than that from ever paging.
        if (lastVisibleItemPosition + firstVisibleItemPosition >= itemTotalCount - 10
          && firstVisibleItemPosition >= 0
          && itemTotalCount >= 20) {
          // 통화 목록이 현재 페이지번호보다 페이지 수가 많은 경우 리스트를 불러온다.
          if (tabMode == 0
            && callPage < callPageCount
            && !loadingMore) {
            // The page is incremented before the request so that the reply is treated as a next
            // page. loadingMore is shared by all three tabs, so one pending load blocks the others
            // until a handler clears it.
            callPage++;
            requestCallLog();
            loadingMore = true;
          }
          // 고객 목록이 현재 페이지번호보다 페이지 수가 많은 경우 리스트를 불러온다.
          if (tabMode == 1
            && clientPage < clientPageCount
            && !loadingMore) {
            clientPage++;
            requestCustomerList();
            loadingMore = true;
          }
          // 게시글 목록이 현재 페이지번호보다 페이지 수가 많은 경우 리스트를 불러온다.
          if (tabMode == 2
            && offerPage < offerPageCount
            && !loadingMore) {
            offerPage++;
            requestArticleList();
            loadingMore = true;
          }
        }
      }
    });

    requestCallLog();
  }

  @Override public void onBackPressed() {
    // While the sheet is expanded, back only collapses it; otherwise the screen closes as usual.
    if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
      bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
      return;
    }
    super.onBackPressed();
  }

  @OnClick public void onSave() {
    requestCallSave();
  }

  /**
   * Switching tabs resets that tab's page to 1, so the reply replaces its list. Tapping the tab
   * already shown sends no request and only expands the sheet. onRadio2 and onRadio3 follow the
   * same pattern for clients and articles.
   */
  @OnClick public void onRadio1() {
    if (tabMode != 0) {
      callPage = 1;

      tabMode = 0;
      listBottom.setAdapter(callAdapter);

      requestCallLog();
    }

    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
  }

  @OnClick public void onRadio2() {
    if (tabMode != 1) {
      clientPage = 1;

      tabMode = 1;
      listBottom.setAdapter(clientAdapter);

      requestCustomerList();
    }

    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
  }

  @OnClick public void onRadio3() {
    if (tabMode != 2) {
      offerPage = 1;

      tabMode = 2;
      listBottom.setAdapter(offerAdapter);

      requestArticleList();
    }

    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
  }
}
