/*
 * Builds the search form for the user's own listings, loads cascading location, dong and ho lists
 * from the server, and on search copies every widget value into searchParams before handing it to
 * the registered listener. onViewCreated binds the views and calls initSpinners, which sets up the
 * filters and sends the first location request; logResponse routes that reply to
 * populateLocationSpinner. Choosing a location whose text contains a space calls setDongList,
 * whose reply fills the dong spinner, and choosing a dong calls requestHoList. State is shared
 * both ways with the parent activity: filters are written into searchParams and into
 * parentActivity.listRequest (spare1 to spare3, movingPossibleDay). onResume refills the widgets
 * from parentActivity.searchRequest.
 */
package com.evbetia.estatepro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.AcvOfferMineList;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentEditTextRangeDecimal;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.ApiOfferMineList;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.util.PayloadEncoder;
import com.evbetia.estatepro.util.ViewUtils;
import com.evbetia.estatepro.widget.EasySpinner;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 내매물검색
 */
public class FragOfferMineSearch extends FragBase {
    @BindView(R.id.etAvailDate) public EditText etAvailDate;
    @BindView(R.id.etDeposit) public ComponentEditTextRange etDeposit;
    @BindView(R.id.etLoan) public ComponentEditTextRange etLoan;
    @BindView(R.id.etMonthly) public ComponentEditTextRange etMonthly;
    @BindView(R.id.etSupplyArea) public ComponentEditTextRangeDecimal etSupplyArea;
    @BindView(R.id.etRegDate) public ComponentEditText etRegDate;
    @BindView(R.id.etRoomCount) public ComponentEditText etRoomCount;
    @BindView(R.id.etPriceSell) public ComponentEditTextRange etSalePrice;

    /**
     * Free-text search terms; etSearch2 and etSearch3 are visible only while the search type
     * spinner is at index 0, and onSearch sends an empty string for whichever of them is hidden.
     */
    @BindView(R.id.etSearch) public ComponentEditText etSearch;
    @BindView(R.id.etSearch2) public ComponentEditText etSearch2;
    @BindView(R.id.etSearch3) public ComponentEditText etSearch3;
    /**
     * Position 0 shows spinnerAvailDate with preset periods; position 1 hides it and shows
     * etAvailDate, which is filled from a month picker.
     */
    @BindView(R.id.spinnerAvailDateType) public ComponentSpinner spinnerAvailDateType;
    @BindView(R.id.spinnerAvailDate) public EasySpinner spinnerAvailDate;
    @BindView(R.id.spinnerState) public ComponentSpinner spinnerState;
    @BindView(R.id.spinnerSearchType) public ComponentSpinner spinnerSearchType;
    @BindView(R.id.spinnerTypeLocation) public ComponentSpinner spinnerTypeLocation;
    @BindView(R.id.spinnerTypeDongNo) public ComponentSpinner spinnerTypeDongNo;
    @BindView(R.id.spinnerTypeHoNo) public ComponentSpinner spinnerTypeHoNo;
    @BindView(R.id.spinnerTypeDetail) public ComponentSpinner spinnerTypeDetail;
    @BindView(R.id.spinnerTypeState) public ComponentSpinner spinnerTypeState;

    /**
     * Stays null until setSearchListener is called; while it is null, onSearch does nothing at
     * all.
     */
    private OnSearchListener searchListener;

    // 처음 목록을 받을 때만 이전 선택값을 복원
    public int locationInitialized = 0;
    /**
     * Set to 1 in populateDongSpinner and populateHoSpinner and never set back to 0 in this class,
     * so a fragment instance restores spare2 and spare3 only from the first dong and ho lists it
     * receives.
     */
    public int dongInitialized = 0;
    public int hoInitialized = 0;
    /**
     * Lets the detail spinner's listener skip its first callback, which answers the initial
     * selection made in initSpinners; only later selections reset the location spinner and reload
     * the location list.
     */
    public int detailSpinnerSelected = 0;
    private AcvOfferMineList parentActivity;

    /**
     * The one request object this fragment fills: newInstance seeds its identifying fields, the
     * spinner listeners and onSearch fill the filters, and setDongList and requestHoList serialize
     * it as their request body.
     */
    public ApiOfferMineList searchParams = new ApiOfferMineList();

    /**
     * Copies five identifying fields from the activity's listRequest into searchParams. They are
     * kept only in fields, not in fragment arguments, so an instance built through the default
     * constructor alone starts with them unset and parentActivity null.
     */
    public static FragOfferMineSearch newInstance(AcvOfferMineList activity) {
        FragOfferMineSearch frag = new  FragOfferMineSearch();
        frag.parentActivity = activity;
        frag.searchParams.mainId = activity.listRequest.mainId;
        frag.searchParams.danjiPkId = activity.listRequest.danjiPkId;
        frag.searchParams.articleTypeB = activity.listRequest.articleTypeB;
        frag.searchParams.articleType = activity.listRequest.articleType;
        frag.searchParams.tradeClass = activity.listRequest.tradeClass;
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_offer_search_mine,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before initSpinners, because every listener set up there reads or
        // writes the bound views.
        ButterKnife.bind(this,view);
        // Covers instances not built through newInstance; the rest of the class dereferences
        // parentActivity without checking it again.
        if (parentActivity == null) {
            parentActivity = (AcvOfferMineList) getActivity();
        }

        initSpinners();

    }

    /**
     * Fills the static option lists, attaches the listeners, and sends the first location request.
     * Several listeners write straight into parentActivity, so the activity must be attached
     * before this runs.
     */
    private void initSpinners() {
        ArrayList<String> tmpOptions;

        //입주일 타입
        String types[] = new String[] {"일반", "이내"};
        spinnerAvailDateType.setSpinnerData(types);
        spinnerAvailDateType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 brings back the preset spinner and reselects
                // listRequest.movingPossibleDay when it is non-blank. Position 1 swaps in the text
                // field and opens the month picker right away.
                switch (position) {
                    //일반
                    case 0:
                        etAvailDate.setVisibility(View.GONE);
                        spinnerAvailDate.setVisibility(View.VISIBLE);
                        if (parentActivity.listRequest != null) {
                            if (App.isNotBlankOrZero(parentActivity.listRequest.movingPossibleDay)) {
                                ViewUtils.selectEasySpinnerByValue(spinnerAvailDate,
                                        parentActivity.listRequest.movingPossibleDay);
                            }
                        }
                        break;
                    //이내
                    case 1:
                        // The spinnerAvailDate listener ignores position 0, so this reset leaves
                        // listRequest.movingPossibleDay holding its last value.
                        spinnerAvailDate.setSelection(0);
                        spinnerAvailDate.setVisibility(View.GONE);
                        etAvailDate.setVisibility(View.VISIBLE);
                        parentActivity.showMonthPicker(parentActivity, etAvailDate);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Index 0 of this list is treated as "no choice" by the listener below and by onSearch.
        spinnerAvailDate.setData(CodeTable.optionStrings("MoveDater"));
        spinnerAvailDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Writes the chosen label straight into the activity's listRequest, not into
                // searchParams; onSearch reads the spinner again on its own.
                if(position>0) {
                    parentActivity.listRequest.movingPossibleDay = (String) parent.getItemAtPosition(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Not focusable, so a tap opens the month picker instead of the keyboard; the field is
        // filled only by the picker.
        etAvailDate.setFocusable(false);
        etAvailDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentActivity.showMonthPicker(parentActivity, etAvailDate);
            }
        });
        // Same approach for the registration date, through the component's inner edit view.
        etRegDate.edit.setFocusable(false);
        etRegDate.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentActivity.showMonthPickerComponent(parentActivity, etRegDate);
            }
        });


        //매물타입2

        if(App.isNotBlankOrZero(parentActivity.listRequest.articleType)) {
            // With an articleType, the options come from CodeTable.loadArticleOptions. Without
            // one, the list is built here as an "all" label followed by every
            // CodeTable.articleTypes entry, so position p maps to articleTypes element p - 1.
            tmpOptions = CodeTable.loadArticleOptions(parentActivity.listRequest.articleType);
        } else {
            tmpOptions = new ArrayList<>();
            tmpOptions.add("전체매물");
            for(ArticleTypeData.ArticleOption articleOption : CodeTable.articleTypes) {
                tmpOptions.add(articleOption.optionString);
            }
        }
        spinnerTypeDetail.setSpinnerData(tmpOptions);
        spinnerTypeDetail.setSelection(0);
        spinnerTypeDetail.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position == 0) {
                    // Position 0 is the leading "all listings" entry. It clears the type filter in
                    // both searchParams and the activity's articleTypeB through the chained
                    // assignment.
                    searchParams.articleTypeB = parentActivity.articleTypeB = "";
                } else {
                    // Position p is mapped to element p - 1 of CodeTable.articleOptions or
                    // CodeTable.articleTypes. For example, position 3 with a blank articleType
                    // takes articleTypes.get(2).articleTypeB.
                    if(App.isNotBlankOrZero(parentActivity.listRequest.articleType)) {
                        searchParams.articleTypeB = parentActivity.articleTypeB = CodeTable.articleOptions
                                .get(position - 1).articleTypeB;
                    } else {
                        searchParams.articleTypeB = parentActivity.articleTypeB = CodeTable.articleTypes
                                .get(position - 1).articleTypeB;
                    }
                }

                // With no articleType, this looks for the articleTypes entry whose articleTypeB
                // equals listRequest.articleTypeB and stores its pkId, parsed as an int, in
                // parentActivity.count; if several match, the last one wins. Integer.parseInt
                // throws on a non-numeric pkId.
                if(App.isEmptyOrZero(parentActivity.listRequest.articleType)) {
                    for(ArticleTypeData.ArticleOption articleOption : CodeTable.articleTypes) {
                        if(articleOption.articleTypeB.equals(parentActivity.listRequest.articleTypeB)) {
                            parentActivity.count = Integer.parseInt(articleOption.pkId);
                        }
                    }
                }

                // On every callback after the first, the location spinner goes back to its
                // placeholder and the location list is requested again with the new articleTypeB.
                if(detailSpinnerSelected != 0) {
                    spinnerTypeLocation.setSelection(0);
                    requestArticleSearch();
                    DebugLog.logDebug("Tag","res encryptedfff33 ");

                }
                detailSpinnerSelected = 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        //진행상태
        String state[] = new String[] {"전체", "정상", "급매물", "체결", "보류", "하시", "세안고", "구함", "기타"};

        // Index 0 is "all" and clears searchState; any other index sends its label as searchState.
        // Every callback reloads the location list.
        spinnerTypeState.setSpinnerData(state);
        spinnerTypeState.setSelection(0);
        spinnerTypeState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if(position==0)
                    searchParams.searchState="";
                else
                searchParams.searchState=(String)parent.getItemAtPosition(position);
                requestArticleSearch();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //검색타입
        String searchType[] = new String[] {"공개내용", "고객메모", "고객전화", "고객이름",
                                            "물건지번", "비공개메모", "담당자", "호", "동", "건물명"};
        // Sends the first location request while the form is still being set up; logResponse hands
        // the reply for this path to populateLocationSpinner.
        requestArticleSearch();
        spinnerSearchType.setSpinnerData(searchType);
        spinnerSearchType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Index 0 uses three search terms and retitles the first field to match; any other
                // index uses one term and hides the second and third fields.
                if(position == 0) {
                    etSearch.textTitle.setText("검색어1");
                    etSearch2.setVisibility(View.VISIBLE);
                    etSearch3.setVisibility(View.VISIBLE);

                } else {
                    etSearch.textTitle.setText("검색어");
                    etSearch2.setVisibility(View.GONE);
                    etSearch3.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Pushes the values in parentActivity.searchRequest back into the widgets. It runs from
     * onResume, so it overwrites whatever the widgets held before each resume.
     */
    private void restoreSearchState() {
        spinnerTypeState.setSelection(0);
        spinnerState.setSelection(parentActivity.searchRequest.uniMadiState);
        etSalePrice.setRange(parentActivity.searchRequest.salePrice1,
                parentActivity.searchRequest.salePrice2);
        etLoan.setRange(parentActivity.searchRequest.loanPrice1,
                parentActivity.searchRequest.loanPrice2);
        etDeposit.setRange(parentActivity.searchRequest.depositPrice1,
                parentActivity.searchRequest.depositPrice2);
        etMonthly.setRange(parentActivity.searchRequest.monthRentPrice1,
                parentActivity.searchRequest.monthRentPrice2);
        etSupplyArea.setRange(parentActivity.searchRequest.area1,
                parentActivity.searchRequest.area2);
        etRoomCount.setText(parentActivity.searchRequest.roomCount);

        // A movingPossibleDayType that does not parse as an int is ignored here, and the selection
        // stays as it was.
        try {
            spinnerAvailDateType.setSelection(Integer.parseInt(parentActivity.searchRequest.movingPossibleDayType));
        } catch (Exception e) {}

        // Type "0" selects the matching index through ViewUtils. Any other type puts the stored
        // day text into etAvailDate.
        if(parentActivity.searchRequest.movingPossibleDayType.equals("0")) {
            ViewUtils.selectSpinnerIndex(spinnerAvailDateType,
                    Integer.parseInt(parentActivity.searchRequest.movingPossibleDayType));
        } else {
            etAvailDate.setText(parentActivity.searchRequest.movingPossibleDay);
        }
        if(App.isEmptyOrZero(parentActivity.searchRequest.uniMadiState)) {
            spinnerState.setSelection(0);
        } else {
            spinnerState.setSelection(parentActivity.searchRequest.uniMadiState);
        }

        etRegDate.setText(parentActivity.searchRequest.regDate);
        spinnerSearchType.setSelection(parentActivity.searchRequest.searchCode);
        etSearch.setText(parentActivity.searchRequest.searchContent);
        etSearch2.setText(parentActivity.searchRequest.searchContent2);
        etSearch3.setText(parentActivity.searchRequest.searchContent3);
    }

    /**
     * Calls the base handler first, then dispatches on the request path; only the article search
     * path is handled in this class.
     */
    @Override
    protected void logResponse(String strResponse, String requestUrl) {
        super.logResponse(strResponse, requestUrl);
        switch (requestUrl) {
            case "/MyArticle/appGetArticleSearch.php":
                populateLocationSpinner(strResponse);
                break;
        }
    }


    /**
     * Sends the device identity together with the current articleTypeB and searchState. Any
     * exception during the build or the post is dropped, so a failed request leaves the location
     * spinner as it was.
     */
    public void requestArticleSearch() {

        try {
            JSONObject entity = new JSONObject();
            entity.put("MainID", App.getDeviceName());
            entity.put("ClerkID", App.getDeviceToken());
            entity.put("ArticleTypeB", searchParams.articleTypeB);
            entity.put("DeviceID", App.getMacAddress());
            entity.put("IsSub", App.subFlag);
            entity.put("SearchState", searchParams.searchState);

            postRequest("/MyArticle/appGetArticleSearch.php", entity);
        } catch (Exception ignored) {

        }
    }

    /**
     * Index 0 is always the placeholder. Addresses are added only when handleInUseError returns
     * true and the JSON parses, so on an error response the spinner holds just the placeholder.
     */
    public void populateLocationSpinner(String result) {
        ArrayList<String> arrItem = new ArrayList<>();
        arrItem.add("소재지/단지명");

        if (handleInUseError(result)) {
            try {
                JSONObject response = new JSONObject(result);

                for (int i = 0; i < response.getJSONArray("AreaList").length(); i++) {
                    arrItem.add(response.getJSONArray("AreaList").getJSONObject(i).getString("ShowAddress"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        spinnerTypeLocation.setSpinnerData(arrItem);
        // Only on the first load, this selects the entry equal to listRequest.spare1; the last
        // equal entry wins, and index 0 is used when nothing matches. searchDanji is set to spare1
        // even when it is not in the list.
        if(locationInitialized == 0) {
            int selectedIndex = 0;
            for (int i = 0; i < arrItem.size(); i++) {
                if (arrItem.get(i).toString().equals(parentActivity.listRequest.spare1)) {
                    selectedIndex = i;
                }
            }
            searchParams.searchDanji = parentActivity.listRequest.spare1;
            spinnerTypeLocation.setSelection(selectedIndex);
            locationInitialized = 1;
        }
        DebugLog.logDebug("Tag","res encryptedfff1 ");
        // The listener is attached again every time the list is loaded. Each selection hides the
        // dong and ho spinners, stores the label in searchDanji, and turns the placeholder into an
        // empty string.
        spinnerTypeLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerTypeDongNo.setVisibility(View.GONE);
                spinnerTypeHoNo.setVisibility(View.GONE);
                searchParams.searchDanji = parent.getItemAtPosition(position).toString();
                if (parent.getItemAtPosition(position).toString().equals("소재지/단지명")){
                    searchParams.searchDanji="";
                }
                spinnerTypeDongNo.setVisibility(View.GONE);
                spinnerTypeHoNo.setVisibility(View.GONE);

                // A dong list is requested only for labels that contain a space; the placeholder
                // has none, so choosing it never sends a request.
                if(parent.getItemAtPosition(position).toString().contains(" ")) {
                    setDongList(parent.getItemAtPosition(position).toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }


    /**
     * 동 정보 요청
     */
    @Optional
    public void setDongList(final String danjiname) {

        // searchDtype is 1 here and 2 in requestHoList, and it must be set before toListJson
        // serializes searchParams into the body. The POST sends the encoded JSON as the %entity
        // parameter with a 15 second timeout. Only a 200 response is decoded and passed to
        // populateDongSpinner; any other status leaves the dong spinner unchanged.
        searchParams.searchDtype = 1;
        AjaxCallback<String> callback =
                new AjaxCallback<String>() {

                    @Override
                    public void callback(String url, String body, com.androidquery.callback.AjaxStatus status) {
                        super.callback(url, body, status);


                        if (status.getCode() == 200) {
                            String strResult = PayloadEncoder.decode(body);
                            populateDongSpinner(strResult);
                        }
                    }
                };

        callback.method(AQuery.METHOD_POST);
        callback.url("https://service.example/MyArticle/appGetNaverArea.php");
        callback.type(String.class);
        callback.timeout(15000);
        callback.param("%entity", PayloadEncoder.encode(searchParams.toListJson(parentActivity).toString()));

        imageLoader.ajax(callback);
    }
    /**
     * Builds the dong list as a placeholder followed by each DongNo with the 동 suffix, so "101"
     * becomes "101동". spare2 must include that suffix to match during the first-load restore.
     */
    public void populateDongSpinner(String result) {

        try {
            JSONObject response = new JSONObject(result);

            ArrayList<String> arrItem = new ArrayList<>();
            arrItem.add("동명");
            for (int i = 0; i < response.getJSONArray("AreaList").length(); i++) {
                arrItem.add(response.getJSONArray("AreaList").getJSONObject(i).getString("DongNo") + "동");
            }

            spinnerTypeDongNo.setSpinnerData(arrItem);
            // Starts at the placeholder; on the first load only, the block below moves the
            // selection to the entry equal to spare2.
            spinnerTypeDongNo.setSelection(0);

            if(dongInitialized == 0) {
                int selectedIndex = 0;
                for (int i = 0; i < arrItem.size(); i++) {
                    if (arrItem.get(i).toString().equals(parentActivity.listRequest.spare2)) {
                        selectedIndex = i;
                    }
                }

                searchParams.searchDong = parentActivity.listRequest.spare2;
                spinnerTypeDongNo.setSelection(selectedIndex);
                dongInitialized = 1;
            }

            // The spinner is shown only when the server returned at least one dong; otherwise it
            // stays hidden, and onSearch then sends an empty dong.
            if (arrItem.size() > 1) {
                spinnerTypeDongNo.setVisibility(View.VISIBLE);
            }

            // Any selection, including the placeholder, stores its label in searchDong and
            // requests the ho list; onSearch turns the placeholder into an empty string later.
            spinnerTypeDongNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    spinnerTypeHoNo.setVisibility(View.GONE);
                    searchParams.searchDong = parent.getItemAtPosition(position).toString();

                    requestHoList(parent.getItemAtPosition(position).toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * 호 정보 요청
     */
    public void requestHoList(String dongName) {

        // At this point searchDong holds the chosen label with its 동 suffix, and that value is
        // serialized into the request body. The response is handled the same way as in
        // setDongList.
        searchParams.searchDtype = 2;
        AjaxCallback<String> callback =
                new AjaxCallback<String>() {

                    @Override
                    public void callback(String url, String body, com.androidquery.callback.AjaxStatus status) {
                        super.callback(url, body, status);


                        if (status.getCode() == 200) {
                            String strResult = PayloadEncoder.decode(body);
                            populateHoSpinner(strResult);
                        }
                    }
                };

        callback.method(AQuery.METHOD_POST);
        callback.url("https://service.example/MyArticle/appGetNaverArea.php");
        callback.type(String.class);
        callback.timeout(15000);
        callback.param("%entity", PayloadEncoder.encode(searchParams.toListJson(parentActivity).toString()));

        imageLoader.ajax(callback);
    }
    /**
     * Same pattern as populateDongSpinner, using HoNo with the 호 suffix and restoring from spare3
     * only on the first load. A JSONException leaves the ho spinner unchanged.
     */
    public void populateHoSpinner(String result) {

        try {
            JSONObject response = new JSONObject(result);

            ArrayList<String> arrItem = new ArrayList<>();
            arrItem.add("호명");
            for (int i = 0; i < response.getJSONArray("AreaList").length(); i++) {
                arrItem.add(response.getJSONArray("AreaList").getJSONObject(i).getString("HoNo") + "호");
            }

            spinnerTypeHoNo.setSpinnerData(arrItem);
            spinnerTypeHoNo.setSelection(0);

            if(hoInitialized == 0) {
                int selectedIndex = 0;
                for (int i = 0; i < arrItem.size(); i++) {
                    if (arrItem.get(i).toString().equals(parentActivity.listRequest.spare3)) {
                        selectedIndex = i;
                    }
                }

                searchParams.searchHo = parentActivity.listRequest.spare3;
                spinnerTypeHoNo.setSelection(selectedIndex);
                hoInitialized = 1;
            }

            if (arrItem.size() > 1) {
                spinnerTypeHoNo.setVisibility(View.VISIBLE);
            }


            // Ho is the last level: a selection only records the label and sends no further
            // request.
            spinnerTypeHoNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    searchParams.searchHo = parent.getItemAtPosition(position).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @OnClick
    @Override
    public void onBack() {
        parentActivity.onBackPressed();
    }

    /**
     * Clears every widget plus the location-related fields of searchParams and listRequest. It
     * does not call the listener, so no search runs until onSearch.
     */
    @OnClick
    public void onReset() {
        etSalePrice.setRange("", "");
        etLoan.setRange("", "");
        etDeposit.setRange("", "");
        etMonthly.setRange("", "");
        etSupplyArea.setRange("", "");
        etRoomCount.setText("");
        spinnerAvailDateType.setSelection(0);
        spinnerAvailDate.setSelection(0);
        etAvailDate.setText("");
        etRegDate.setText("");
        spinnerState.setSelection(0);
        etSearch.setText("");
        etSearch2.setText("");
        etSearch3.setText("");

        spinnerTypeLocation.setSelection(0);
        spinnerTypeDongNo.setSelection(0);
        spinnerTypeHoNo.setSelection(0);
        spinnerTypeDongNo.setVisibility(View.GONE);
        spinnerTypeHoNo.setVisibility(View.GONE);
        spinnerTypeDetail.setSelection(0);
        spinnerTypeState.setSelection(0);

        // Only these four fields are cleared directly; the range, date and text fields of
        // searchParams are rewritten from the now-empty widgets on the next onSearch.
        searchParams.articleTypeB = "";
        searchParams.searchDanji = "";
        searchParams.searchDong = "";
        searchParams.searchHo = "";

        parentActivity.listRequest.spare1 = "";
        parentActivity.listRequest.spare2 = "";
        parentActivity.listRequest.spare3 = "";

    }

    /**
     * Copies every visible widget into searchParams. For location, dong and ho, the selected label
     * is used unless it is the placeholder or the spinner is hidden, in which case an empty string
     * is used; the result also goes into listRequest.spare1 to spare3 so the first-load restore
     * can use it.
     */
    @OnClick
    public void onSearch() {
        if(searchListener != null) {

            if (spinnerTypeLocation.getVisibility() != View.GONE) {
                parentActivity.listRequest.spare1 = spinnerTypeLocation.spinner1.getItemAtPosition(spinnerTypeLocation.spinner1.getSelectedItemPosition()).toString();
                if (parentActivity.listRequest.spare1.equals("소재지/단지명")) {
                    parentActivity.listRequest.spare1 = "";
                }
            } else {
                parentActivity.listRequest.spare1 = "";
            }
            searchParams.searchDanji = parentActivity.listRequest.spare1;

            if (spinnerTypeDongNo.getVisibility() != View.GONE) {
                parentActivity.listRequest.spare2 = spinnerTypeDongNo.spinner1.getItemAtPosition(spinnerTypeDongNo.spinner1.getSelectedItemPosition()).toString();
                if (parentActivity.listRequest.spare2.equals("동명")) {
                    parentActivity.listRequest.spare2 = "";
                }
            } else {
                parentActivity.listRequest.spare2 = "";
            }
            searchParams.searchDong = parentActivity.listRequest.spare2;


            // Position 0 of the state spinner already stores an empty string, so both branches
            // give uniMadiState an empty value for it.
            if (!searchParams.searchState.equals("전체")) {
                searchParams.uniMadiState=searchParams.searchState;
            }
            else
                searchParams.uniMadiState="";


            if (spinnerTypeHoNo.getVisibility() != View.GONE) {
                parentActivity.listRequest.spare3 = spinnerTypeHoNo.spinner1.getItemAtPosition(spinnerTypeHoNo.spinner1.getSelectedItemPosition()).toString();
                if (parentActivity.listRequest.spare3.equals("호명")) {
                    parentActivity.listRequest.spare3 = "";
                }
            } else {
                parentActivity.listRequest.spare3 = "";
            }
            searchParams.searchHo = parentActivity.listRequest.spare3;

            //프라이버시
            searchParams.isPrivacy = parentActivity.listRequest.isPrivacy;

            searchParams.salePrice1 = etSalePrice.getFrom();
            searchParams.salePrice2 = etSalePrice.getTo();

            searchParams.loanPrice1 = etLoan.getFrom();
            searchParams.loanPrice2 = etLoan.getTo();

            searchParams.depositPrice1 = etDeposit.getFrom();
            searchParams.depositPrice2 = etDeposit.getTo();

            searchParams.monthRentPrice1 = etMonthly.getFrom();
            searchParams.monthRentPrice2 = etMonthly.getTo();

            searchParams.area1 = etSupplyArea.getFrom();
            searchParams.area2 = etSupplyArea.getTo();

            searchParams.roomCount = etRoomCount.getText();

            //입주일
            searchParams.movingPossibleDayType = spinnerAvailDateType.getSelection() + "";
            if(searchParams.movingPossibleDayType.equals("0")) {
                if(spinnerAvailDate.getSelectedItemPosition() > 0) {
                    searchParams.movingPossibleDay = (String) spinnerAvailDate.getItemAtPosition(spinnerAvailDate.getSelectedItemPosition());
                }
            } else {
                searchParams.movingPossibleDay = etAvailDate.getText().toString();
            }

            searchParams.regDate = etRegDate.getText();
            searchParams.searchCode = spinnerSearchType.getSelection();
            searchParams.searchContent = etSearch.getText();
            searchParams.searchContent2 = etSearch2.getText();
            // Hidden search fields are sent as empty strings, whatever text they still hold.
            if(etSearch2.getVisibility() == View.GONE) {
                searchParams.searchContent2 = "";
            }
            searchParams.searchContent3 = etSearch3.getText();
            if(etSearch3.getVisibility() == View.GONE) {
                searchParams.searchContent3 = "";
            }

            if(searchListener != null) {
                searchListener.onSearch(searchParams);
            }

        }
    }



    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }


    /**
     * Receives the fragment's own searchParams instance, not a copy, so later widget changes keep
     * writing into the same object.
     */
    public interface OnSearchListener {
        void onSearch(ApiOfferMineList apiParam);
    }

    /**
     * Runs after onViewCreated on first display and again on every resume, so searchRequest
     * repopulates the form each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        restoreSearchState();
    }
}
