/*
 * Builds the contract-list search request, parses the paged response into ContractItem rows, and
 * displays them in a RecyclerView. Price, date and search options are public fields set by the
 * caller, while estate type, deal type and page number come from the passed list screen.
 * getTotalPage and parseItems read the inherited json field once it holds a response, and Adapter
 * binds each item's category, deal type, address, memo and dates.
 */
package com.evbetia.estatepro.data;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvContractList;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 고객관리 계약서 리스트
 */

public class ApiContractList extends ApiBase implements Serializable {
    // 검색옵션 가격
    public String conMoney1, conMoney2, loanPrice1, loanPrice2, depositPrice1, depositPrice2;
    /**
     * Fields not assigned stay null, and org.json's put with a null value removes the key, so
     * unset options are left out of the request.
     */
    public String monthRentPrice1, monthRentPrice2, midMoney1, midMoney2, remainder1, remainder2;
    public String contractDate, remainderDate, expireDate;
    // 검색옵션, 음수면 보내지 않음
    public int searchCode = -1;
    public String searchContent;
    public String joinKind;

    /**
     * Like searchCode, any negative value keeps the Order key out of the request; 0 and above are
     * sent.
     */
    public int order = -1;

    public class ContractItem implements Serializable {
        public int pkId;
        // 거래유형
        public String dealType;
        // 부동산유형
        public String category;
        // 주소
        public String addr;
        // 잔금일
        public String remainDate;
        // 계약일
        public String regDate;
        // 만기일
        public String expireDate;
        // 주요내용
        public String memo;
        /**
         * Only eight of the twenty arguments are stored: dealType from TradeClass, category from
         * ArticleType, addr from Address, remainDate from RemainderDate, regDate from
         * ContractDate, expireDate from ExpireDate, and memo from specialMemo. Names, phones and
         * amounts are dropped.
         */
        public ContractItem(int pkId, String tradeClass, String articleType, String address,
                            String remainderDate, String conDate,
                            String expireDate, String ZEROName, String ONEName,
                            String ZEROMobile, String ONEMobile, String depositMoney,
                            String conMoney, String loanMoney, String midMoneyM,
                            String midMoney2, String remainder, String monthRent,
                            String message, String specialMemo) {
            this.pkId = pkId;
            this.dealType = tradeClass;
            this.category = articleType;
            this.addr = address;
            this.remainDate = remainderDate;
            this.regDate = conDate;
            this.expireDate = expireDate;
            this.memo = specialMemo;
        }
    }

    @Override
    public int getTotalPage() {
        // Defaults to 1 page when TotalPage cannot be read.
        int total = 1;
        try { total = json.getInt("TotalPage"); } catch (Exception e) { e.printStackTrace(); }
        return total;
    }

    public ArrayList<ContractItem> parseItems() {
        ArrayList<ContractItem> list = new ArrayList<>();
        // The array is fetched once before the loop, and one try wraps it, so any exception
        // returns only the items parsed before it.
        try {
            JSONArray items = json.getJSONArray("List");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                int itemId = getIntOrNegative(item, "PK_ID");
                String tradeClass = getStringOrEmpty(item, "TradeClass");
                String articleType = getStringOrEmpty(item, "ArticleType");
                String address = getStringOrEmpty(item, "Address");
                String remainderDate = getStringOrEmpty(item ,"RemainderDate");
                String conDate = getStringOrEmpty(item ,"ContractDate");
                String expireDate = getStringOrEmpty(item ,"ExpireDate");
                // Names and phone numbers are trimmed before being passed, though the constructor
                // does not keep them.
                String ZEROName = getStringOrEmpty(item ,"L_Name").trim();
                String ONEName = getStringOrEmpty(item ,"H_Name").trim();
                String ZEROMobile = getStringOrEmpty(item ,"l_Phone").trim();
                String ONEMobile = getStringOrEmpty(item ,"h_Phone").trim();
                String depositMoney = getStringOrEmpty(item ,"deposit");
                String conMoney = getStringOrEmpty(item ,"conMoney");
                String loanMoney = getStringOrEmpty(item ,"loanMoney");
                String midMoneyM = getStringOrEmpty(item ,"midMoney");
                String midMoney2 = getStringOrEmpty(item ,"midMoney2");
                String remainder = getStringOrEmpty(item ,"remainder");
                String monthRent = getStringOrEmpty(item ,"monthRent");
                String message = getStringOrEmpty(item ,"EtcDate2");
                String specialMemo = getStringOrEmpty(item ,"specialMemo");

                list.add(new ContractItem(itemId, tradeClass, articleType, address,
                        remainderDate, conDate, expireDate, ZEROName, ONEName,
                        ZEROMobile, ONEMobile, depositMoney, conMoney, loanMoney,
                        midMoneyM, midMoney2, remainder, monthRent, message, specialMemo));
            }
        } catch (Exception e) { e.printStackTrace(); }
        return list;
    }

    public JSONObject buildRequest(AcvContractList activity) {
        JSONObject json = new JSONObject();
        try {
            // mainId and clerkId are fetched when the request is built, not stored on this object.
            json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);
            json.put("MainID", getMainId());
            json.put("ClerkID", getClerkId());
            json.put("ArticleCode", activity.estateType);
            json.put("TradeClass", activity.dealType);
            json.put("ConMoney1", conMoney1);
            json.put("ConMoney2", conMoney2);
            json.put("LoanPrice1", loanPrice1);
            json.put("LoanPrice2", loanPrice2);
            json.put("DepositPrice1", depositPrice1);
            json.put("DepositPrice2", depositPrice2);
            json.put("MonthRentPrice1", monthRentPrice1);
            json.put("MonthRentPrice2", monthRentPrice2);
            json.put("MidMoney1", midMoney1);
            json.put("MidMoney2", midMoney2);
            json.put("Remainder1", remainder1);
            json.put("Remainder2", remainder2);
            json.put("ContractDate", contractDate);
            json.put("RemainderDate", remainderDate);
            json.put("ExpireDate", expireDate);

            if(this.searchCode >= 0) {
                json.put("SearchCode", searchCode);
            }
            json.put("SearchContent", searchContent);
            json.put("PageNum", activity.pageNum);
            json.put("Join_Kind", joinKind);
            // Order is added last and only when zero or positive; the default -1 omits it.
            if(this.order >= 0) {
                json.put("Order", order);
            }
        } catch (Exception ignored) { }
        return json;
    }

    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        private ArrayList<ContractItem> items;
        private ContractClickListener listener;

        /**
         * Keeps the caller's list object, so later changes to it show only after the caller
         * notifies the adapter.
         */
        public Adapter(ArrayList<ContractItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() { return items.size(); }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_contract, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final ContractItem item = items.get(holder.getAdapterPosition());
            holder.textCategory.setText(item.category);
            holder.textDealType.setText(item.dealType);
            holder.textAddr.setText(item.addr);
            holder.textMemo.setText(item.memo);
            // The contract date line is always shown, even when regDate is empty.
            holder.textRegDate.setText("계약일 " + item.regDate);
            // Remainder and expiry lines are hidden when their date is empty or zero, but their
            // text is still set. For example, an empty remainDate leaves a hidden "잔금일 ".
            holder.textRemainDate.setVisibility(App.isEmptyOrZero(item.remainDate) ? View.GONE : View.VISIBLE);
            holder.textRemainDate.setText("잔금일 " + item.remainDate);
            holder.textExpireDate.setVisibility(App.isEmptyOrZero(item.expireDate) ? View.GONE : View.VISIBLE);
            holder.textExpireDate.setText("만기일 " + item.expireDate);

            // The click passes the item captured at bind time and no position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        }

        public void setOnItemClickListener(ContractClickListener listener) {
            this.listener = listener;
        }

        /**
         * Gives each row a 1dp bottom gap converted to pixels and truncated by the int cast, so a
         * density of 1.5 yields 1 px.
         */
        public static class ContractSpaceDecoration extends RecyclerView.ItemDecoration {
            int spacing;
            public ContractSpaceDecoration(Context context) {
                Resources r = context.getResources();
                spacing = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 1, r.getDisplayMetrics()
                );
            }
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = spacing;
            }
        }

        public interface ContractClickListener {
            void onItemClick(ContractItem item);
        }

        /**
         * itemView here hides the superclass field but refers to the same row view;
         * ButterKnife.bind fills the seven TextViews first.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            @BindView(R.id.textCategory) public TextView textCategory;
            @BindView(R.id.textDealType) public TextView textDealType;
            @BindView(R.id.textRegDate) public TextView textRegDate;
            @BindView(R.id.textAddr) public TextView textAddr;
            @BindView(R.id.textMemo) public TextView textMemo;
            @BindView(R.id.textRemainDate) public TextView textRemainDate;
            @BindView(R.id.textExpireDate) public TextView textExpireDate;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }
        }
    }
}
