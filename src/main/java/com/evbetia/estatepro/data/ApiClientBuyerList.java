package com.evbetia.estatepro.data;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvClientBuyerList;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/*
    매수 고객 리스트 Class
    요청 조건(필터)과 응답(List)의 매수 고객 항목을 관리함(getItems)
*/

/**
 * Buyer clients (매수 고객). The public fields are the filters of AcvClientBuyerList and its search
 * form and go out through buildRequest. Each row of the response's List is one buyer record with
 * the keys the buyer form saves (ArticleDetail.toJson), plus RegDate, SendDate and UnReadCount.
 * Serializable, so the filters can be handed to AcvClientBuyerListSearch as an extra.
 */
public class ApiClientBuyerList extends ApiBase implements Serializable {

    /**
     * The spinner labels of AcvClientBuyerBase.spinnerState; ProcessState holds the position.
     */
    public static final String[] STATE_NAMES = new String[]{"대기", "진행중", "보류", "완료"};

    public String mainId = getMainId();
    public String clerkId = getClerkId();

    public String addrCode = "";            // 소재지 코드
    public String articleType = "";         // 매물종류 코드
    public String articleTypeDetail = "";   // 세부 매물종류
    public String dealType = "";            // 거래구분 ("전체"는 빈 값으로 보냄)
    public String stateType = "";           // 진행상태
    public String searchText = "";

    public String salePriceFrom = "";
    public String salePriceTo = "";
    public String depositFrom = "";
    public String depositTo = "";
    public String monthlyFrom = "";
    public String monthlyTo = "";
    public String areaFrom = "";
    public String areaTo = "";
    public String roomCount = "";
    public String expireDate = "";
    public String clientName = "";
    public String phoneNo = "";
    public String content = "";

    /**
     * Builds one BuyerItem per entry of List, in server order. A parse error stops the loop and
     * the items read before it are returned; a missing List gives an empty list.
     */
    public ArrayList<BuyerItem> getItems() {
        ArrayList<BuyerItem> items = new ArrayList<>();
        try {
            JSONArray list = json.getJSONArray("List");
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);

                BuyerItem item = new BuyerItem();
                item.pkId = getIntOrNegative(o, "PK_ID");
                item.articleType = getStringOrEmpty(o, "ArticleType");
                item.estateType = getStringOrEmpty(o, "ArticleTypeB");
                item.tradeClass = getStringOrEmpty(o, "TradeClass");
                item.salePrice = getStringOrEmpty(o, "SalePrice");
                item.salePriceTo = getStringOrEmpty(o, "SalePrice_To");
                item.depositPrice = getStringOrEmpty(o, "DepositPrice");
                item.depositPriceTo = getStringOrEmpty(o, "DepositPrice_To");
                item.monthRentPrice = getStringOrEmpty(o, "MonthRentPrice");
                item.monthRentPriceTo = getStringOrEmpty(o, "MonthRentPrice_To");
                item.clientName = getStringOrEmpty(o, "Seller");
                item.cellPhone = getStringOrEmpty(o, "CellPhone");
                item.content = getStringOrEmpty(o, "ArticleFeature");
                item.availDate = getStringOrEmpty(o, "MovingPossibleDay");
                item.regDate = getStringOrEmpty(o, "RegDate");
                item.sentDate = getStringOrEmpty(o, "SendDate");

                // ProcessState is the state spinner position, e.g. "1" is shown as "진행중".
                int state = App.parseIntOrMinusOne(getStringOrEmpty(o, "ProcessState"));
                item.state = (state >= 0 && state < STATE_NAMES.length) ? STATE_NAMES[state] : "";

                item.unreadCount = -1;
                if (o.has("UnReadCount") && !o.isNull("UnReadCount"))
                    item.unreadCount = o.getInt("UnReadCount");

                // FindAreaCodes and FindAreaNames are comma-joined lists of the same length, as
                // FragClientBuyerLocation hands them out.
                String[] codes = getStringOrEmpty(o, "FindAreaCodes").split(",");
                String[] names = getStringOrEmpty(o, "FindAreaNames").split(",");
                for (int j = 0; j < names.length; j++) {
                    if (names[j].trim().length() == 0) continue;
                    item.regionNames.add(names[j].trim());
                    String code = (j < codes.length) ? codes[j].trim() : "";
                    item.items.add(new AreaOption(code, names[j].trim()));
                }
                item.searchLocation = getStringOrEmpty(o, "FindAreaNames").replaceAll(",", ", ");

                for (String name : item.estateType.split(",")) {
                    if (name.trim().length() > 0) item.propertyTypes.add(new PropertyTypeOption(name.trim()));
                }

                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return items;
    }

    /**
     * The list request for AcvClientBuyerList (PageNum is its page). Empty filters are sent as
     * empty strings, and the deal type "전체" as an empty TradeClass.
     */
    public JSONObject buildRequest(AcvClientBuyerList acv) {
        JSONObject json = new JSONObject();
        try {
            json.put("MainID", mainId);
            json.put("ClerkID", clerkId);
            json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);
            json.put("Join_Kind", "");
            json.put("PageNum", acv.page);

            json.put("Ucode", addrCode);
            json.put("ArticleType", articleType);
            json.put("ArticleTypeB", articleTypeDetail);
            json.put("TradeClass", dealType.equals("전체") ? "" : dealType);
            json.put("State", stateType);
            json.put("SearchText", searchText);

            json.put("SalePrice1", salePriceFrom);
            json.put("SalePrice2", salePriceTo);
            json.put("DepositPrice1", depositFrom);
            json.put("DepositPrice2", depositTo);
            json.put("MonthRentPrice1", monthlyFrom);
            json.put("MonthRentPrice2", monthlyTo);
            json.put("Area1", areaFrom);
            json.put("Area2", areaTo);
            json.put("RoomCount", roomCount);
            json.put("RentEndDate", expireDate);
            json.put("Customer", clientName);
            json.put("PhoneNumber", phoneNo);
            json.put("Content", content);
        } catch (Exception ignored) {
        }

        return json;
    }

    /**
     * One buyer row. Static, so it serializes without its ApiClientBuyerList (it is passed as the
     * "ITEM" extra to AcvClientBuyerDetail).
     */
    public static class BuyerItem implements Serializable {
        public int pkId;
        public String articleType = "";
        /**
         * The ArticleTypeB name, e.g. "아파트"; AcvClientBuyerDetail maps it to the type code.
         */
        public String estateType = "";
        public String tradeClass = "";
        public String salePrice = "", salePriceTo = "";
        public String depositPrice = "", depositPriceTo = "";
        public String monthRentPrice = "", monthRentPriceTo = "";
        public String clientName = "";
        public String cellPhone = "";
        public String content = "";
        public String availDate = "";
        public String regDate = "";
        public String sentDate = "";
        public String state = "";
        public int unreadCount = -1;
        /**
         * The searched areas as one text, e.g. "A, B".
         */
        public String searchLocation = "";
        public List<String> regionNames = new ArrayList<>();
        public List<PropertyTypeOption> propertyTypes = new ArrayList<>();
        /**
         * The searched areas as checked options, which pre-fill FragClientBuyerLocation.
         */
        public List<AreaOption> items = new ArrayList<>();
    }

    public static class PropertyTypeOption implements Serializable {
        public String name;

        public PropertyTypeOption(String name) {
            this.name = name;
        }
    }

    /**
     * One searched area. cityCode, districtCode and dongCode are the parts of the address code
     * (3, 3 and the rest of its digits, as ApiSendEchoConfig.EchoArea splits it); they stay ""
     * when the code is shorter. A new option is checked, and id is the text shown for it.
     */
    public static class AreaOption implements Serializable {
        public String code;
        public String name;
        public String id;
        public String cityCode = "";
        public String districtCode = "";
        public String dongCode = "";
        public boolean checked = true;

        public AreaOption(String code, String name) {
            this.code = code;
            this.name = name;
            this.id = name;

            if (code != null && code.length() >= 3) cityCode = code.substring(0, 3);
            if (code != null && code.length() >= 6) districtCode = code.substring(3, 6);
            if (code != null && code.length() > 6) dongCode = code.substring(6);
        }
    }

    /**
     * Buyer rows (list_item_client_buyer). Keeps the caller's list, so changes to it show after a
     * notify call.
     */
    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        private Context context;
        private ArrayList<BuyerItem> items;
        private BuyerClickListener listener;

        public Adapter(Context context, ArrayList<BuyerItem> items) {
            this.context = context;
            this.items = items;
        }

        public void setListener(BuyerClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_client_buyer, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final BuyerItem item = items.get(holder.getAdapterPosition());

            holder.textArticleType.setText(item.estateType + " " + item.tradeClass);
            holder.textAddr.setText(item.searchLocation);
            holder.textState.setText(item.state);
            holder.textDesc.setText(item.content.replaceAll("<BR>", " "));

            // Prices are shown in 만원. 매매 uses the sale price, 전세 the deposit, and any other deal
            // deposit and monthly rent together.
            if (item.tradeClass.equals("매매")) {
                holder.textPrice.setText(priceRange(item.salePrice, item.salePriceTo) + "만원");
            } else if (item.tradeClass.equals("전세")) {
                holder.textPrice.setText(priceRange(item.depositPrice, item.depositPriceTo) + "만원");
            } else {
                holder.textPrice.setText("보증금 " + priceRange(item.depositPrice, item.depositPriceTo)
                        + " / 월 " + priceRange(item.monthRentPrice, item.monthRentPriceTo) + "만원");
            }

            if (App.isEmptyOrZero(item.availDate)) {
                holder.textAvailDate.setVisibility(View.GONE);
            } else {
                holder.textAvailDate.setVisibility(View.VISIBLE);
                holder.textAvailDate.setText(item.availDate.replaceAll("CASE", ""));
            }

            holder.textRegDate.setText("등록 " + App.convertDateFormat(item.regDate, "yyyy-MM-dd HH:mm:ss", "yy-MM-dd"));

            if (App.isEmptyOrZero(item.sentDate)) {
                holder.textSentDate.setVisibility(View.GONE);
            } else {
                holder.textSentDate.setVisibility(View.VISIBLE);
                holder.textSentDate.setText("발송 " + App.convertDateFormat(item.sentDate, "yyyy-MM-dd HH:mm:ss", "yy-MM-dd"));
            }

            holder.textUnreadCount.setVisibility(item.unreadCount < 0 ? View.GONE : View.VISIBLE);
            holder.textUnreadCount.setText(item.unreadCount < 0 ? "" : item.unreadCount + "");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onBuyerClick(item);
                }
            });
        }

        /**
         * "a~b" with grouping, "a" alone when there is no upper bound.
         */
        private String priceRange(String from, String to) {
            if (App.isEmptyOrZero(to)) return App.formatLong(from);
            return App.formatLong(from) + "~" + App.formatLong(to);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.textPrice) public TextView textPrice;
            @BindView(R.id.textAddr) public TextView textAddr;
            @BindView(R.id.textDesc) public TextView textDesc;
            @BindView(R.id.textState) public TextView textState;
            @BindView(R.id.textArticleType) public TextView textArticleType;
            @BindView(R.id.textSentDate) public TextView textSentDate;
            @BindView(R.id.textRegDate) public TextView textRegDate;
            @BindView(R.id.textAvailDate) public TextView textAvailDate;
            @BindView(R.id.textUnreadCount) public TextView textUnreadCount;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public interface BuyerClickListener {
            void onBuyerClick(BuyerItem item);
        }

        /**
         * A 1dp gap under every row.
         */
        public static class BuyerItemDecoration extends RecyclerView.ItemDecoration {
            int spacing;

            public BuyerItemDecoration(Context context) {
                spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = spacing;
            }
        }
    }

    /**
     * The searched areas of the buyer form as checkboxes (grid_item_notifier_location), like
     * ApiSendEchoConfig.Adapter for the echo areas.
     */
    public static class AdapterSent extends RecyclerView.Adapter<AdapterSent.ViewHolder> {
        private ArrayList<AreaOption> items;
        private ItemCheckListener listener;

        public AdapterSent(ArrayList<AreaOption> items) {
            this.items = items;
        }

        public void setOnCheckListener(ItemCheckListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_notifier_location, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final AreaOption item = items.get(holder.getAdapterPosition());

            holder.checkBox.setText(item.name);
            holder.checkBox.setChecked(item.checked);
            // The box toggles before onClick runs, so isChecked is already the new state.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    item.checked = holder.checkBox.isChecked();
                    if (listener != null) listener.onItemChecked(item, holder.getAdapterPosition(), item.checked);
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.check) public CheckBox checkBox;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public interface ItemCheckListener {
            void onItemChecked(AreaOption item, int position, boolean checked);
        }
    }
}
