/*
 * Lets the user choose an address region, a search type and a keyword, fetch matching agencies
 * from the server, check some of them, and post their IDs to be added to the private (비공개) list.
 * Every request goes through postRequest, and logResponse passes each reply to a handler chosen by
 * request path. The member-info reply refills the agencies list that the RecyclerView shows. The
 * add reply shows a toast and calls the AddedListener. The fields ucode, searchCode and
 * searchContent are filled by the click handlers, spinner and text watcher, and requestMemberInfo
 * reads them. ButterKnife binding in onViewCreated has to run before setupListeners and setupList,
 * because both use the bound views.
 */
package com.evbetia.estatepro.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.AcvPrefShareAgency;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiBlockedAgency;
import com.evbetia.estatepro.widget.EasySpinnerToolbar;
import com.evbetia.estatepro.widget.ItemFindAddr;

import java.util.ArrayList;

import org.json.JSONObject;

public class FragPrefBlockedAgencySearch extends FragBase {
    /**
     * Set by newInstance, or taken from the host activity in onViewCreated when the system
     * recreates the fragment. Every toast and request here dereferences it.
     */
    private AcvPrefShareAgency activity;

    /**
     * Bound by ButterKnife in onViewCreated, so these views stay null until then and no method
     * that uses them may run earlier.
     */
    @BindView(R.id.spinnerType) public EasySpinnerToolbar spinnerType;
    @BindView(R.id.etSearch) public EditText etSearch;
    @BindView(R.id.loAddr) public LinearLayout loAddr;
    @BindView(R.id.textAddr) public TextView textAddr;
    @BindView(R.id.list) public RecyclerView list;

    // 주소는 파리미터로 ucode, 회원정보를 불러온다
    private String ucode = "";
    /**
     * Position chosen in spinnerType: 0 for 업체명 (company name), 1 for 연락처 (contact). It is sent as
     * SearchCode and starts at 0.
     */
    private int searchCode = 0;
    /**
     * Kept equal to etSearch's text by the TextWatcher in setupListeners, so requestMemberInfo
     * sends what is typed without reading the view.
     */
    private String searchContent = "";
    /**
     * Last address returned by the picker, handed back to it in onAddr, and cleared by
     * onResetAddr.
     */
    private AddressInfo selectedAddr;

    private ApiBlockedAgency.Adapter adapter;
    /**
     * Handed to the adapter in setupList. handleLoadResult clears and refills it in place instead
     * of assigning a new list, so the adapter keeps working on the same object.
     */
    private ArrayList<ApiBlockedAgency.AgencyItem> agencies = new ArrayList<>();
    /**
     * Called only after the server reply to an add request passes handleInUseError.
     */
    public interface AddedListener { public void onAdded(); }
    private AddedListener listener;



    public FragPrefBlockedAgencySearch() {
    }

    /**
     * Sets activity directly. When the system recreates the fragment through the empty
     * constructor, onViewCreated falls back to the host activity instead.
     */
    public static FragPrefBlockedAgencySearch newInstance(AcvPrefShareAgency acv) {
        FragPrefBlockedAgencySearch frag = new FragPrefBlockedAgencySearch();
        frag.activity = acv;
        return frag;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills activity only when the factory did not and the host is an AcvPrefShareAgency. In
        // any other case it stays null.
        if (activity == null && getActivity() instanceof AcvPrefShareAgency) {
            activity = (AcvPrefShareAgency) getActivity();
        }
        // Must come before setupListeners and setupList, which read spinnerType, etSearch and
        // list.
        ButterKnife.bind(this, view);
        setupListeners();
        setupList();
    }

    @Override
    protected void logResponse(String response, String url) {
        super.logResponse(response, url);
        // Paths match the ones passed to postRequest in addAgencies and requestMemberInfo. Any
        // other path is only logged by the base class.
        switch (url) {
            case "/Public/appNotOpenMemberIns.php":
                handleAddResult(response);
                break;
            case "/Public/appGetMemberInfo.php":
                handleLoadResult(response);
                break;
            default:
                break;
        }
    }

    public void setListener(AddedListener listener) {
        this.listener = listener;
    }

    private void handleAddResult(String response) {
        // When handleInUseError returns false, the reply is dropped with no toast and no callback.
        if (!handleInUseError(response)) return;
        Toast.makeText(activity, "추가되었습니다", Toast.LENGTH_SHORT).show();
        if (listener != null) listener.onAdded();
    }

    private void handleLoadResult(String response) {
        if (!handleInUseError(response)) return;
        ApiBlockedAgency api = new ApiBlockedAgency();
        api.parseJsonObject(response);
        // Old items, together with their checked state, are removed before the parsed members are
        // added.
        agencies.clear();
        agencies.addAll(api.parseMembers());
        adapter.notifyDataSetChanged();
    }

    private void setupListeners() {
        // The index into this array is what onItemSelected stores in searchCode.
        final String[] type = {"업체명", "연락처"};
        spinnerType.setData(type);
        spinnerType.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                searchCode = position;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so searchContent always matches the field when a button is
                // clicked.
                searchContent = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    private void setupList() {
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        list.setLayoutManager(lm);
        adapter = new ApiBlockedAgency.Adapter(agencies);
        list.setAdapter(adapter);
    }

    @OnClick
    public void onResetAddr() {
        ucode = "";
        selectedAddr = null;
        textAddr.setText("주소 선택");
        textAddr.setVisibility(View.VISIBLE);
        loAddr.removeAllViews();
        requestMemberInfo();
    }

    //region 추가버튼
    @OnClick
    public void onAdd() {
        addAgencies();
    }

    private void addAgencies() {
        // If nothing is checked, the result is empty and the user is asked to select agencies; no
        // request is sent.
        String ids = getCheckedIdsCsv();
        if (ids.length() == 0) {
            Toast.makeText(activity, "비공개 리스트에 추가할 업체를 선택해 주세요", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject param = new JSONObject();
            param.put("MainID", activity.getMainId());
            param.put("ClerkID", activity.getClerkId());
            param.put("DeviceID", App.getMacAddress());
            param.put("PK_ID", ids);
            postRequest("/Public/appNotOpenMemberIns.php", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getCheckedIdsCsv() {
        // Joins the pkId of each checked item with commas. Example: checked IDs 12 and 40 build
        // "12,40,", and removing the last character gives "12,40". With none checked the result is
        // "".
        StringBuilder sb = new StringBuilder();
        for (ApiBlockedAgency.AgencyItem item : agencies) {
            if (item.checked) sb.append(item.pkId + ",");
        }
        if (sb.length() > 1) sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }
    //endregion

    //region 주소선택
    @OnClick
    public void onAddr() {
        // Reloads the list with the current ucode before the picker opens.
        requestMemberInfo();
        FragSelectAddrPrefBlockAgency frag;
        frag = FragSelectAddrPrefBlockAgency.newInstance(activity, selectedAddr);
        frag.setListener(new FragSelectAddrPrefBlockAgency.AddrSelectListener() {
            @Override
            public void onAddrSelected(AddressInfo addr, String params) {
                selectedAddr = addr;
                // Closes the picker that this method pushed onto the back stack.
                activity.getSupportFragmentManager().popBackStack();

                // The picked address code becomes Ucode. onSearch requires it to be at least 6
                // characters long.
                ucode = addr.code;
                // show items
                loAddr.removeAllViewsInLayout();
                if (addr.labels.size() > 0) {
                    // INVISIBLE rather than GONE keeps the placeholder's space in the layout while
                    // the label chips are shown.
                    textAddr.setVisibility(View.INVISIBLE);
                    for (String addrName : addr.labels) {
                        // Labels that App.isNotBlankOrZero rejects get no chip.
                        if (!App.isNotBlankOrZero(addrName)) continue;
                        ItemFindAddr item = new ItemFindAddr(activity);
                        item.setText(addrName);
                        loAddr.addView(item);
                    }
                } else {
                    textAddr.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAddrAdded(AddressInfo addr) {
            }
        });
        FragmentManager fManager = activity.getSupportFragmentManager();
        FragmentTransaction tran = fManager.beginTransaction();
        // The first two animations play when the picker comes in; the last two play when it is
        // popped off the back stack.
        tran.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag,
                R.anim.exit_new_frag, R.anim.exit_old_frag);
        tran.replace(R.id.loFragAddr, frag);
        // The back stack entry is what popBackStack in onAddrSelected removes.
        tran.addToBackStack("");
        tran.commit();
    }
    //endregion

    @OnClick
    public void onSearch() {
        // Requires a code of at least 6 characters; the toast asks the user to pick down to the
        // legal-dong level. Example: an empty ucode after onResetAddr has length 0 and is
        // rejected.
        if (ucode.length() < 6) {
            Toast.makeText(activity, "법정동까지 선택 후 검색해주세요", Toast.LENGTH_SHORT).show();
            return;
        }
        String keyword = etSearch.getText().toString();
        // Checks the field's text directly. The request sends searchContent, which the TextWatcher
        // keeps equal to it.
        if (keyword.length() == 0) {
            Toast.makeText(activity, "검색 키워드를 입력해 주세요", Toast.LENGTH_SHORT).show();
            return;
        }
        requestMemberInfo();
    }

    private void requestMemberInfo() {
        // Any exception thrown while building or posting the parameters is printed, and no request
        // goes out.
        try {
            JSONObject param = new JSONObject();
            param.put("MainID", activity.getMainId());
            param.put("ClerkID", activity.getClerkId());
            param.put("DeviceID", App.getMacAddress());
            param.put("Ucode", ucode);
            param.put("SearchCode", searchCode);
            param.put("SearchContent", searchContent);
            postRequest("/Public/appGetMemberInfo.php", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes attachToRoot false because the fragment manager attaches the returned view
        // itself.
        return inflater.inflate(R.layout.frag_pref_blocked_agency_search, container, false);
    }

    @Override
    @OnClick
    public void onBack() {
        // Hands the back action to the host activity.
        activity.onBackPressed();
    }
}
