/*
 * Abstract base activity for client detail screens: a bound input form with save, delete, back and
 * terms handlers, plus a bottom sheet whose single RecyclerView shows one of four paged lists
 * (calls, offers, sellers, buyers). Subclasses supply validation, submission, deletion and some
 * list requests through abstract methods, and API responses come back through handleApiResponse
 * keyed by endpoint path. Each list keeps its own page and page-count pair; a response for page 1
 * replaces the list, and any later page is appended. setupViews must run after view binding and
 * before any tab click or back press, because it creates bottomSheet and all four adapters.
 */
package com.evbetia.estatepro;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextPhone;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.ApiCallList;
import com.evbetia.estatepro.data.ApiClientBuyerList;
import com.evbetia.estatepro.data.ApiClientList;
import com.evbetia.estatepro.data.ApiClientSellerList;
import com.evbetia.estatepro.data.ApiOfferMineList;
import com.evbetia.estatepro.data.WideItemSpacingDecoration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class AcvClientDetailBase extends AcvBase {
    @BindView(R.id.spinnerGroup)
    public ComponentSpinner spinnerGroup;
    @BindView(R.id.checkPrivate)
    public CheckBox checkPrivate;
    @BindView(R.id.spinnerCounselor)
    public ComponentSpinner spinnerCounselor;

    @BindView(R.id.etClientName)
    public ComponentEditText etClientName;
    @BindView(R.id.spinnerAge)
    public ComponentSpinner spinnerAge;
    @BindView(R.id.textLocation)
    public TextView textLocation;

    @BindView(R.id.etHP)
    public ComponentEditTextPhone etHP;
    @BindView(R.id.etCo)
    public ComponentEditTextPhone etCo;
    @BindView(R.id.etTel)
    public ComponentEditTextPhone etTel;
    @BindView(R.id.etTelEtc)
    public ComponentEditTextPhone etTelEtc;

    @BindView(R.id.loAddr)
    public LinearLayout loAddr;
    @BindView(R.id.etAddr)
    public ComponentEditText etAddr;
    @BindView(R.id.etAddrDetail)
    public ComponentEditText etAddrDetail;

    @BindView(R.id.listMemo)
    public RecyclerView listMemo;
    @BindView(R.id.etMemo)
    public EditText etMemo;

    @BindView(R.id.textTitle)
    public TextView textTitle;

    @BindView(R.id.loBottom)
    public RelativeLayout loBottom;
    @BindView(R.id.listBottom)
    public RecyclerView listBottom;

    /**
     * Null until setupViews runs; onBackPressed and expandBottomSheet dereference it.
     */
    protected BottomSheetBehavior bottomSheet;

    /**
     * Read by requestSellerList and requestBuyerList; if it is still null there, the resulting
     * exception is caught and no request is sent.
     */
    protected ApiClientList.Client clientInfo;

    /**
     * One flag shared by all four tabs: set after a next-page request is dispatched and cleared by
     * every set or append handler, which blocks overlapping page requests.
     */
    private boolean loadingMore = false;
    /**
     * 0 = calls, 1 = offers, 2 = sellers, 3 = buyers; selects which page counter the scroll
     * listener advances.
     */
    protected int tabType = 0;
    /**
     * Each page is the last requested 1-based page, and each PageCount is the total taken from the
     * latest page-1 response; another page is requested only while page is less than PageCount.
     */
    protected int callPage = 1;
    protected int callPageCount = 1;
    protected int offerPage = 1;
    protected int offerPageCount = 1;
    protected int buyerPage = 1;
    protected int buyerPageCount = 1;
    protected int sellerPage = 1;
    protected int sellerPageCount = 1;

    /**
     * These lists are handed to the adapters in setupViews, and the set and append methods mutate
     * them in place before notifying the matching adapter.
     */
    private ArrayList<ApiCallList.CallItem> callItems = new ArrayList<>();
    protected ArrayList<ApiOfferMineList.OfferItem> offerItems = new ArrayList<>();
    private ArrayList<ApiClientSellerList.SellerItem> sellerItems = new ArrayList<>();
    private ArrayList<ApiClientBuyerList.BuyerItem> buyerItems = new ArrayList<>();

    private ApiCallList.Adapter callAdapter;
    protected ApiOfferMineList.Adapter offerAdapter;
    private ApiClientSellerList.Adapter sellerAdapter;
    private ApiClientBuyerList.Adapter buyerAdapter;

    protected abstract void onCustomerInfo(String result);

    @Override
    protected void handleApiResponse(String result, String action) {
        super.handleApiResponse(result, action);

        switch (action) {
            case "/Customer/appCustomerInfo.php":
                onCustomerInfo(result);
                break;
            case "/Call/appCallLogList.php":
                if (callPage == 1) {
                    setCallList(result);
                } else {
                    appendCallList(result);
                }
                break;
            case "/MyArticle/appGetArticleAll.php":
                if (offerPage == 1) {
                    setOfferList(result);
                } else {
                    appendOfferList(result);
                }
                break;
            case "/Customer/appPoCustomerList.php":
                if (sellerPage == 1) {
                    setSellerList(result);
                } else {
                    appendSellerList(result);
                }
                break;
            case "/Customer/appCustomerInfoSave.php":
                onCustomerSaved(result);
                break;
            case "/Customer/appBuyCustomerList.php":
                if (buyerPage == 1) {
                    setBuyerList(result);
                } else {
                    appendBuyerList(result);
                }
                break;
            case "/Customer/appDeleteCustomer.php":
                onDeleteResult(result);
                break;
        }
    }

    protected abstract void onCustomerSaved(String result);

    protected abstract void performDelete();

    @OnClick(R.id.btnSave)
    public void onSave() {
        if (!validateInput()) {
            return;
        }

        submit();
    }

    @OnClick(R.id.btnDel)
    public void onDel() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("고객 삭제");
        builder.setMessage("현재 고객 정보를 삭제하시겠습니까?");
        builder.setPositiveButton("삭제", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                performDelete();
            }
        });
        builder.setNegativeButton("취소", null);
        builder.show();
    }

    protected abstract void onDeleteResult(String result);

    @Override
    @OnClick(R.id.btnBack)
    public void onBack() {
        // Sending the back button through onBackPressed gives it the same order: collapse the
        // sheet first, then pop a fragment, then leave.
        onBackPressed();
    }

    @OnClick(R.id.checkTerms)
    @Optional
    public void onTerms() {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 6);
        bundle.putString("TITLE", "개인정보 수집 이용 약관");
        startActivityWithBundleAnim(AcvWebView.class, bundle);
    }

    protected abstract boolean validateInput();

    protected abstract void submit();

    @OnClick({R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4})
    public void onBottom(View view) {
        callPage = 1;
        offerPage = 1;
        sellerPage = 1;
        buyerPage = 1;
        switch (view.getId()) {
            case R.id.radio1:
                tabType = 0;
                listBottom.setAdapter(callAdapter);
                requestCallList();
                break;
            case R.id.radio2:
                tabType = 1;
                listBottom.setAdapter(offerAdapter);
                requestOfferList();
                break;
            case R.id.radio3:
                tabType = 2;
                listBottom.setAdapter(sellerAdapter);
                requestSellerList();
                break;
            case R.id.radio4:
                tabType = 3;
                listBottom.setAdapter(buyerAdapter);
                requestBuyerList();
                break;
            default:
                break;
        }

        expandBottomSheet();
    }

    protected abstract void requestCallList();

    /**
     * Handles a page-1 response: records the total page count, replaces all call items and
     * refreshes the whole adapter.
     */
    protected void setCallList(String json) {
        loadingMore = false;

        ApiCallList temp = new ApiCallList();
        temp.parseJsonObject(json);
        callPageCount = temp.getTotalPage();

        callItems.clear();
        callItems.addAll(temp.getItems());
        callAdapter.notifyDataSetChanged();
    }

    /**
     * Inserts after the existing rows without touching callPageCount: with 20 items and 20 new
     * ones, it notifies a range starting at 20 with a count of 20.
     */
    protected void appendCallList(String json) {
        loadingMore = false;
        ApiCallList temp = new ApiCallList();
        temp.parseJsonObject(json);

        int src = callItems.size();
        callItems.addAll(temp.getItems());
        callAdapter.notifyItemRangeInserted(src, temp.getItems().size());
    }

    protected abstract void requestOfferList();

    protected void expandBottomSheet() {
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Same replace flow as the call list, with the items taken from parseAreaItems.
     */
    private void setOfferList(String json) {
        loadingMore = false;
        ApiOfferMineList temp = new ApiOfferMineList();
        temp.parse(json);
        offerPageCount = temp.getTotalPage();

        offerItems.clear();
        offerItems.addAll(temp.parseAreaItems());
        offerAdapter.notifyDataSetChanged();
    }

    /**
     * The inserted count comes from a second parseAreaItems call, which must return as many items
     * as the first for the notified range to match.
     */
    private void appendOfferList(String json) {
        loadingMore = false;
        ApiOfferMineList temp = new ApiOfferMineList();
        temp.parse(json);

        int src = offerItems.size();
        offerItems.addAll(temp.parseAreaItems());
        offerAdapter.notifyItemRangeInserted(src, temp.parseAreaItems().size());
    }

    /**
     * The body sends the page number together with the client's seller name and cell phone; Ucode
     * and Join_Kind go out empty. Any exception while building it is swallowed, so no request is
     * made.
     */
    private void requestSellerList() {
        try {
            JSONObject json = new JSONObject();

            json.put("MainID", getMainId());
            json.put("Ucode", "");
            json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);
            json.put("Join_Kind", "");
            json.put("PageNum", sellerPage);
            json.put("Customer", clientInfo.seller);
            json.put("PhoneNumber", clientInfo.cellPhone);

            requestApi("/Customer/appPoCustomerList.php", json);
        } catch (Exception e) {

        }
    }

    /**
     * Page-1 seller response: stores the total page count and replaces the items.
     */
    private void setSellerList(String json) {
        loadingMore = false;
        ApiClientSellerList temp = new ApiClientSellerList();
        temp.parseJsonObject(json);
        sellerPageCount = temp.getTotalPage();

        sellerItems.clear();
        sellerItems.addAll(temp.parseItems());
        sellerAdapter.notifyDataSetChanged();
    }

    /**
     * The inserted count is taken from a second parseItems call on the same parsed response.
     */
    private void appendSellerList(String json) {
        loadingMore = false;
        ApiClientSellerList temp = new ApiClientSellerList();
        temp.parseJsonObject(json);

        int src = sellerItems.size();
        sellerItems.addAll(temp.parseItems());
        sellerAdapter.notifyItemRangeInserted(src, temp.parseItems().size());
    }

    /**
     * The body matches the seller request except that the page comes from buyerPage and it is sent
     * to the buyer list endpoint.
     */
    private void requestBuyerList() {
        try {
            JSONObject json = new JSONObject();

            json.put("MainID", getMainId());
            json.put("Ucode", "");
            json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);
            json.put("Join_Kind", "");
            json.put("PageNum", buyerPage);
            json.put("Customer", clientInfo.seller);
            json.put("PhoneNumber", clientInfo.cellPhone);

            requestApi("/Customer/appBuyCustomerList.php", json);
        } catch (Exception e) {
        }
    }

    /**
     * Page-1 buyer response: stores the total page count and replaces the items.
     */
    private void setBuyerList(String json) {
        loadingMore = false;
        ApiClientBuyerList temp = new ApiClientBuyerList();
        temp.parseJsonObject(json);
        buyerPageCount = temp.getTotalPage();

        buyerItems.clear();
        buyerItems.addAll(temp.getItems());
        buyerAdapter.notifyDataSetChanged();
    }

    /**
     * Appends buyer rows starting at the old list size.
     */
    private void appendBuyerList(String json) {
        loadingMore = false;
        ApiClientBuyerList temp = new ApiClientBuyerList();
        temp.parseJsonObject(json);

        int src = buyerItems.size();
        buyerItems.addAll(temp.getItems());
        buyerAdapter.notifyItemRangeInserted(src, temp.getItems().size());
    }

    protected void setupViews() {
        // Depends on loBottom and listBottom already being bound.
        bottomSheet = BottomSheetBehavior.from(loBottom);
        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }
        });

        listBottom.setLayoutManager(new LinearLayoutManager(this));
        listBottom.addItemDecoration(new WideItemSpacingDecoration(this));

        // A call row opens AcvCallDetail with request code 3, passing the item and its position.
        callAdapter = new ApiCallList.Adapter(this, callItems);
        callAdapter.setOnItemClickListener(new ApiCallList.Adapter.CallClickListener() {
            @Override
            public void onItemClick(ApiCallList.CallItem item, int pos) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ITEM", item);
                bundle.putSerializable("POS", pos);
                startActivityForResultWithBundle(AcvCallDetail.class, 3, bundle);
            }
        });

        // Offer, seller and buyer rows all open their detail screens with request code 8.
        offerAdapter = new ApiOfferMineList.Adapter(this, offerItems, false);
        buyerAdapter = new ApiClientBuyerList.Adapter(this, buyerItems);

        offerAdapter.setListener(new ApiOfferMineList.Adapter.OnOfferActionListener() {
            @Override
            public void onStarClick(ApiOfferMineList.OfferItem item, int pos) {
            }

            @Override
            public void onItemClick(ApiOfferMineList.OfferItem item, int pos) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ITEM", item);
                bundle.putInt("PK_ID", item.pkId);
                bundle.putInt("POS", pos);
                startActivityForResultWithBundle(AcvOfferMineDetail.class, 8, bundle);
            }

            @Override
            public void onNaverLinkClick(String naverUrl) {
            }
        });
        sellerAdapter = new ApiClientSellerList.Adapter(this, sellerItems);
        sellerAdapter.setOnItemClickListener(new ApiClientSellerList.Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(ApiClientSellerList.SellerItem item, int pos) {
                Bundle bundle = new Bundle();
                bundle.putInt("POS", pos);
                bundle.putInt("PK_ID", item.id);
                startActivityForResultWithBundle(AcvClientSellerDetail.class, 8, bundle);
            }
        });
        buyerAdapter.setListener(new ApiClientBuyerList.Adapter.BuyerClickListener() {
            @Override
            public void onBuyerClick(ApiClientBuyerList.BuyerItem item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ITEM", item);
                startActivityForResultWithBundle(AcvClientBuyerDetail.class, 8, bundle);
            }
        });

        listBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                super.onScrollStateChanged(recyclerView, i);
            }

            @Override
            public void onScrolled(RecyclerView v, int dx, int dy) {
                super.onScrolled(v, dx, dy);
                int visibleItemCount = v.getLayoutManager().getChildCount();
                int totalItemCount = v.getLayoutManager().getItemCount();
                int firstVisibleItem = ((LinearLayoutManager) v.getLayoutManager()).findFirstVisibleItemPosition();
                // load the next page once the end of the list comes near
                if (visibleItemCount + firstVisibleItem >= totalItemCount - 10 &&
                        firstVisibleItem >= 0 && totalItemCount >= 20) {
                    // The page is incremented before the request so that, when the response
                    // arrives, handleApiResponse sees a page above 1 and appends.
                    if (tabType == 0) {
                        if (callPage >= callPageCount || loadingMore)
                            return;
                        callPage++;
                        requestCallList();
                    } else if (tabType == 1) {
                        if (offerPage >= offerPageCount || loadingMore)
                            return;
                        offerPage++;
                        requestOfferList();
                    } else if (tabType == 2) {
                        if (sellerPage >= sellerPageCount || loadingMore)
                            return;
                        sellerPage++;
                        requestSellerList();
                    } else {
                        // The tabType check keeps any value other than 0 to 3 from paging the
                        // buyer list.
                        if (tabType != 3 || buyerPage >= buyerPageCount || loadingMore)
                            return;
                        buyerPage++;
                        requestBuyerList();
                    }

                    // Reached only after one of the branches sent a request, since every guard
                    // returns early.
                    loadingMore = true;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the sheet is expanded, back only collapses it. The default back handling
        // runs only when neither earlier branch applies.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }
}
