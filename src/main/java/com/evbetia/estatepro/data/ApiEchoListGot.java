package com.evbetia.estatepro.data;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoList;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the request of the received echo list (/Echo/appEchoList.php: received, interest and
 * reply tabs) and parses its "List" response into EchoDetailData rows.
 *
 * Its filters are ApiEchoListFilters', with interest and gotMode: two names for the interest (찜)
 * switch, either of them 1 asking for it.
 */
public class ApiEchoListGot extends ApiEchoListFilters {
    /**
     * The tab (AcvEchoList.category) whose response is parsed next: set by the list screen as
     * category and by the search screen as lastCategory.
     */
    public static int category = 1;
    public static int lastCategory = 1;

    /**
     * 1 asks for the interest (찜) list instead of all received echoes.
     */
    public int interest = 0;
    public int gotMode = 0;

    private transient ArrayList<EchoDetailData> items = new ArrayList<>();

    /**
     * The shared filters, and Zzim: 1 for the interest (찜) list.
     */
    @Override
    public JSONObject buildParams(AcvEchoList activity) {
        JSONObject params = super.buildParams(activity);
        try {
            params.put("Zzim", (interest == 1 || gotMode == 1) ? 1 : 0);
        } catch (Exception ignored) {
        }
        return params;
    }

    @Override
    public void parseJsonObject(String jsonString) {
        super.parseJsonObject(jsonString);
        items = parseItems();
    }

    /**
     * The rows of the last parsed response; empty before the first parse.
     */
    public ArrayList<EchoDetailData> getItems() {
        if (items == null)
            items = new ArrayList<>();
        return items;
    }

    /**
     * A row that fails to parse ends the loop, and the rows before it are kept. A response
     * without "List" gives an empty list.
     */
    private ArrayList<EchoDetailData> parseItems() {
        ArrayList<EchoDetailData> result = new ArrayList<>();

        try {
            JSONArray list = json.getJSONArray("List");

            for (int i = 0; i < list.length(); i++) {
                JSONObject row = list.getJSONObject(i);
                EchoDetailData item = new EchoDetailData();

                item.pkId = getIntOrNegative(row, "Echo_PK_ID");
                item.echoSendId = getIntOrNegative(row, "Echo_Send_PK_ID");
                item.rowMainId = getStringOrEmpty(row, "RowMainID");

                item.agencyId = getStringOrEmpty(row, "AgencyID").trim();
                item.agencyName = getStringOrEmpty(row, "AgencyName");
                item.agencyAddr = getStringOrEmpty(row, "AgencyAddr");
                item.agencyTel = getStringOrEmpty(row, "Phone");
                item.agencyHp = getStringOrEmpty(row, "Phone_2");
                item.agencyImage = getStringOrEmpty(row, "Photo").trim();

                item.typeName = articleTypeName(getStringOrEmpty(row, "ArticleType"), getStringOrEmpty(row, "ArticleTypeB"));
                item.dealType = getStringOrEmpty(row, "TradeClass");
                item.favor = getIntOrZero(row, "Zzim");
                item.unreadCount = getIntOrZero(row, "NoReadCount");
                item.regDate = row.has("RegDate") ? row.getJSONObject("RegDate").getString("date") : "";

                item.titleText = getStringOrEmpty(row, "Subject");
                // Line breaks are stored as <BR>.
                item.detail = getStringOrEmpty(row, "Content").replaceAll("<BR>", "\n");
                item.areaUnit = getStringOrEmpty(row, "MeasureType");

                // SendAreaName joins the area names with commas, e.g. "A,B".
                item.location = getStringOrEmpty(row, "SendAreaName");
                item.locations = new ArrayList<>();
                for (String name : item.location.split(",")) {
                    if (App.isNotBlankOrZero(name.trim()))
                        item.locations.add(name.trim());
                }
                item.matchInfo = new MatchInfo(item.locations, getStringOrEmpty(row, "MatchAreaName"));

                item.salePriceMin = getStringOrEmpty(row, "SalePrice");
                item.salePriceMax = getStringOrEmpty(row, "SalePrice_2");
                item.depositMin = getStringOrEmpty(row, "DepositPrice");
                item.depositMax = getStringOrEmpty(row, "DepositPrice_2");
                item.monthlyMin = getStringOrEmpty(row, "MonthRentPrice");
                item.monthlyMax = getStringOrEmpty(row, "MonthRentPrice_2");
                item.premiumMin = getStringOrEmpty(row, "PremiumPrice");
                item.premiumMax = getStringOrEmpty(row, "PremiumPrice_2");
                item.bunyangPriceMin = getStringOrEmpty(row, "BunYangPrice");
                item.bunyangPriceMax = getStringOrEmpty(row, "BunYangPrice_2");
                item.investMin = getStringOrEmpty(row, "ActualInvestmentPrice");
                item.investMax = getStringOrEmpty(row, "ActualInvestmentPrice_2");

                item.supplyAreaMin = getStringOrEmpty(row, "Area");
                item.supplyAreaMax = getStringOrEmpty(row, "Area_2");
                item.buildingAreaMin = getStringOrEmpty(row, "BuildArea");
                item.buildingAreaMax = getStringOrEmpty(row, "BuildArea_2");
                item.groundAreaMin = getStringOrEmpty(row, "GroundArea");
                item.groundAreaMax = getStringOrEmpty(row, "GroundArea_2");

                item.floorMin = getStringOrEmpty(row, "SalesFloor");
                item.floorMax = getStringOrEmpty(row, "SalesFloor_2");
                item.totalFloorMin = getStringOrEmpty(row, "GroundFloor");
                item.totalFloorMax = getStringOrEmpty(row, "GroundFloor_2");
                item.roomCountMin = getStringOrEmpty(row, "RoomCount");
                item.roomCountMax = getStringOrEmpty(row, "RoomCount_2");
                item.bathroomCountMin = getStringOrEmpty(row, "BathCount");
                item.bathroomCountMax = getStringOrEmpty(row, "BathCount_2");
                item.familyCountMin = getStringOrEmpty(row, "TotalHomeCount");
                item.familyCountMax = getStringOrEmpty(row, "TotalHomeCount_2");
                item.floorHeightMin = getStringOrEmpty(row, "LayerHeigh");
                item.floorHeightMax = getStringOrEmpty(row, "LayerHeigh_2");
                item.elecUsageMin = getStringOrEmpty(row, "UsingElectricity");
                item.elecUsageMax = getStringOrEmpty(row, "UsingElectricity_2");

                item.busiExpect = getStringOrEmpty(row, "RecommendationBusiness");
                item.jimok = getStringOrEmpty(row, "ZoneJiMok");
                item.zone = getStringOrEmpty(row, "ZonePurpose");
                item.currUsage = getStringOrEmpty(row, "CurrentPurpose");

                result.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * The option text of the cached article type with these codes, so screens can match it
     * against CodeTable.articleTypes. Without a match the raw ArticleTypeB is returned.
     */
    static String articleTypeName(String articleType, String articleTypeB) {
        if (CodeTable.articleTypes != null) {
            for (ArticleTypeData.ArticleOption option : CodeTable.articleTypes) {
                if (option.articleTypeB.equals(articleTypeB.trim())
                        && (App.isEmptyOrZero(articleType) || option.articleType.equals(articleType))) {
                    return option.optionString;
                }
            }
        }
        return articleTypeB;
    }

    /**
     * "min ~ max" with thousands separators. One missing end leaves its side empty, e.g. "100 ~",
     * and two missing ends give "".
     */
    static String rangeText(String min, String max) {
        boolean hasMin = App.isNotBlankOrZero(min);
        boolean hasMax = App.isNotBlankOrZero(max);
        if (!hasMin && !hasMax)
            return "";
        return (hasMin ? App.formatLong(min) + " " : "") + "~" + (hasMax ? " " + App.formatLong(max) : "");
    }

    /**
     * Price summary of one deal type: the sale range for "Deal", the deposit for "ARent" and
     * deposit / monthly rent for "MRent".
     */
    static String priceText(String dealType, String saleMin, String saleMax, String depositMin,
                            String depositMax, String monthlyMin, String monthlyMax) {
        switch (dealType) {
            case "ARent":
                return rangeText(depositMin, depositMax);
            case "MRent":
                return rangeText(depositMin, depositMax) + " / " + rangeText(monthlyMin, monthlyMax);
            default:
                return rangeText(saleMin, saleMax);
        }
    }

    static String dealTypeName(String dealType) {
        switch (dealType) {
            case "ARent": return "전세";
            case "MRent": return "월세";
            default: return "매매";
        }
    }

    /**
     * The areas of the echo that lie in this agency's receive areas come first in keyword, and
     * matchCount is the length of that leading part, so the screen can mark it.
     */
    public static class MatchInfo implements Serializable {
        public String keyword;
        public int matchCount;

        public MatchInfo(List<String> locations, String matchAreaNames) {
            ArrayList<String> matched = new ArrayList<>();
            ArrayList<String> others = new ArrayList<>();
            ArrayList<String> matchNames = new ArrayList<>();
            if (App.isNotBlankOrZero(matchAreaNames)) {
                for (String matchName : matchAreaNames.split(","))
                    matchNames.add(matchName.trim());
            }
            for (String name : locations) {
                if (matchNames.contains(name))
                    matched.add(name);
                else
                    others.add(name);
            }

            String matchedText = android.text.TextUtils.join(", ", matched);
            String othersText = android.text.TextUtils.join(", ", others);
            matchCount = matchedText.length();
            if (matched.isEmpty())
                keyword = othersText;
            else if (others.isEmpty())
                keyword = matchedText;
            else
                keyword = matchedText + ", " + othersText;
        }
    }

    /**
     * One received echo: who sent it, what it asks for and the ranges of each condition. Range
     * ends the sender left empty are "".
     */
    public static class EchoDetailData implements Serializable {
        public int pkId;
        public int echoSendId;
        public String rowMainId;

        public String agencyId;
        public String agencyName;
        public String agencyAddr;
        public String agencyTel;
        public String agencyHp;
        public String agencyImage;

        public String typeName;
        public String dealType;
        public int favor;
        public int unreadCount;
        public String regDate;

        public String titleText;
        public String detail;
        public String areaUnit;
        public String location;
        public List<String> locations;
        public MatchInfo matchInfo;

        public String salePriceMin, salePriceMax;
        public String depositMin, depositMax;
        public String monthlyMin, monthlyMax;
        public String premiumMin, premiumMax;
        public String bunyangPriceMin, bunyangPriceMax;
        public String investMin, investMax;

        public String supplyAreaMin, supplyAreaMax;
        public String buildingAreaMin, buildingAreaMax;
        public String groundAreaMin, groundAreaMax;

        public String floorMin, floorMax;
        public String totalFloorMin, totalFloorMax;
        public String roomCountMin, roomCountMax;
        public String bathroomCountMin, bathroomCountMax;
        public String familyCountMin, familyCountMax;
        public String floorHeightMin, floorHeightMax;
        public String elecUsageMin, elecUsageMax;

        public String busiExpect;
        public String jimok;
        public String zone;
        public String currUsage;
    }

    /**
     * Binds EchoDetailData rows. In reply mode each row shows its unread reply count.
     */
    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        public interface ItemClickListener {
            void onItemClick(EchoDetailData item, int position);
        }

        /**
         * The list screen sets replyMode and the search screen showReply; either one turns reply
         * mode on.
         */
        public boolean replyMode = false;
        public boolean showReply = false;

        private ItemClickListener listener;
        private ArrayList<EchoDetailData> items;

        public Adapter(Context context, ArrayList<EchoDetailData> items) {
            this.items = items;
        }

        public void setOnItemClickListener(ItemClickListener listener) {
            this.listener = listener;
        }

        public void setItemClickListener(ItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_echo_got, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final EchoDetailData item = items.get(position);

            holder.textArticleType.setText(item.typeName);
            holder.textDealType.setText(dealTypeName(item.dealType));
            holder.textPrice.setText(priceText(item.dealType, item.salePriceMin, item.salePriceMax,
                    item.depositMin, item.depositMax, item.monthlyMin, item.monthlyMax));
            holder.textAddr.setText(item.location);
            holder.textDesc.setText(App.isNotBlankOrZero(item.titleText) ? item.titleText : item.detail);
            holder.textSentDate.setText(item.regDate);
            holder.textAgency.setText(item.agencyName);
            holder.textAgencyPhone.setText(App.isNotBlankOrZero(item.agencyHp) ? item.agencyHp : item.agencyTel);

            holder.imgStar.setImageResource(item.favor > 0 ? R.drawable.ic_star_on : R.drawable.ic_star_off);

            // Holders are reused, so both the text and the visibility are set on every bind.
            boolean showCount = (replyMode || showReply) && item.unreadCount > 0;
            holder.textUnreadCount.setText("" + item.unreadCount);
            holder.textUnreadCount.setVisibility(showCount ? View.VISIBLE : View.GONE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(item, holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.imgStar)
            public ImageView imgStar;
            @BindView(R.id.textPrice)
            public TextView textPrice;
            @BindView(R.id.textAddr)
            public TextView textAddr;
            @BindView(R.id.textDesc)
            public TextView textDesc;
            @BindView(R.id.textDealType)
            public TextView textDealType;
            @BindView(R.id.textArticleType)
            public TextView textArticleType;
            @BindView(R.id.textSentDate)
            public TextView textSentDate;
            @BindView(R.id.textUnreadCount)
            public TextView textUnreadCount;
            @BindView(R.id.textAgencyPhone)
            public TextView textAgencyPhone;
            @BindView(R.id.textAgency)
            public TextView textAgency;

            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }

        /**
         * Leaves a 1dp gap under every row, so the list background shows as a divider line.
         */
        public static class ListDivider extends RecyclerView.ItemDecoration {
            int bottomSpacing = 0;

            public ListDivider(Context c) {
                bottomSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, c.getResources().getDisplayMetrics());
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = bottomSpacing;
            }
        }
    }
}
