/*
 * Builds the request body for the seller-side client search, parses the paged response into row
 * items, and shows them in a RecyclerView. Search options sit in public fields that the caller
 * sets before building a request. buildRequest reads location and type values from the list
 * screen, and buildSearchRequest reads them from the search screen. getTotalPage and parseItems
 * read the inherited json field, so they only give results once it holds a response. The parsed
 * list goes to Adapter, whose isDongHoMode flag picks a dong/ho line or an address line for each
 * row.
 */
package com.evbetia.estatepro.data;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvClientSellerListAlt;
import com.evbetia.estatepro.AcvClientSellerListSearchAlt;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 고객관리(매도) 검색
 */
public class ApiClientSellerListAlt extends ApiBase implements Serializable {

    /**
     * Both ids are read once, by the field initializers when the object is created, and every
     * later request reuses these values.
     */
    public String mainId = getMainId();
    public String clerkId = getClerkId();

    // 거래형태, "전체"이면 빈 값으로 보냄
    public String tradeClass = "";
    /**
     * Sent unchanged as Join_Kind by both request builders.
     */
    public String joinKind = "";

    // 검색옵션
    public String salePrice1 = "";
    public String salePrice2 = "";
    public String loanPrice1 = "";
    public String loanPrice2 = "";
    public String depositPrice1 = "";
    public String depositPrice2 = "";
    public String monthRentPrice1 = "";
    public String monthRentPrice2 = "";
    public String area1 = "";
    public String area2 = "";
    public String roomCount = "";
    public String movingPossibleDay = "";
    /**
     * Starts as "0" rather than empty, so a request built with no option set still carries "0" for
     * MovingPossibleDayType.
     */
    public String movingPossibleDayType = "0";
    public String uniMadiState = "";
    /**
     * Always sent, including the default 0; neither builder skips it.
     */
    public int searchCode = 0;
    public String searchContent = "";
    public String regDate = "";

    public ApiClientSellerListAlt() {
        new ArrayList<>();
    }

    /**
     * Inner (non-static) class, so each item holds a reference to the enclosing
     * ApiClientSellerListAlt, and serializing an item also serializes that object.
     */
    public class SellerListItem implements Serializable {
        public int pkId;
        public String articleType;    // 물건종류
        public String building;       // 현장명
        public String dealType;      // 거래종류

        // 동호
        public String dong;

        public String ho;

        // 주소
        public String address;


        /**
         * Only seven of the many arguments are kept. From parseItems, articleType receives the
         * ArticleTypeB value (the first string is ArticleType), dealType receives TradeClass, dong
         * receives DongNo, ho receives HoNo through the gu parameter, and address receives Address
         * through the si parameter.
         */
        public SellerListItem(int pkId, String articleTypeCode, String articleType, String measureType,
                              String salePrice, String monthRentPrice, String depositPrice, String building,
                              String dealType, String regDate, String areaName, int area,
                              int pyeong, String regionStr, String content, String movingPossibleDay,
                              String memo, String fileName, int unReadCount, int concern,
                              int contractYn, int recommend, int roomCount, int floor,
                              String dong, String gu, String contractName, String si) {

            this.pkId = pkId;

            this.articleType = articleType;  // 물건종류
            this.building = building; // 건물이름
            this.dealType = dealType; // 거래형태

            // 동호
            this.dong = dong;
            this.ho = gu;
            this.address = si;
        }
    }

    @Override
    public int getTotalPage() {
        // Falls back to 1 when the response has no readable TotalPage, so paging callers see a
        // single page instead of zero.
        int total = 1;
        try { total = json.getInt("TotalPage"); } catch (Exception e) { e.printStackTrace(); }
        return total;
    }

    public ArrayList<SellerListItem> parseItems() {
        ArrayList<SellerListItem> list = new ArrayList<>();
        // One try wraps the whole loop. A missing key read with getString throws, which stops
        // parsing and returns only the items added before the failing one.
        try {
            for (int i = 0; i < json.getJSONArray("List").length(); i++) {
                JSONObject item = json.getJSONArray("List").getJSONObject(i);

                int itemId = getIntOrNegative(item, "PK_ID");

                // 물건종류
                String articleType = item.getString("ArticleType");
                String articleTypeB = item.getString("ArticleTypeB");
                // 면적형태
                String measureType = item.getString("MeasureType");
                String salePrice = item.getString("SalePrice");
                String monthRentPrice = item.getString("MonthRentPrice");
                String depositPrice = item.getString("DepositPrice");
                String building = item.getString("Building");
                // 거래형태
                String tradeClass = item.getString("TradeClass");
                // Keeps only the date part: a value in "yyyy-MM-dd HH:mm:ss" form is rewritten to
                // "yyyy-MM-dd".
                String regDate = App.convertDateFormat(item.getString("regdate"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                String area = getStringOrEmpty(item, "areaName");
                int area1 = getIntOrNegative(item, "Area");
                int area2 = getIntOrNegative(item, "Pyeong");
                // Joins the three region parts with single spaces in SiDo, GuGun, Dong order.
                String regionStr = getStringOrEmpty(item, "SiDo") + " "
                        + getStringOrEmpty(item, "GuGun") + " "
                        + getStringOrEmpty(item, "Dong");
                String content = item.getString("Content");
                String movingPossibleDay = item.getString("MovingPossibleDay");
                // The value stored as Memo is read from the RentEndDate key.
                String Memo = item.getString("RentEndDate");
                String fileName = item.getString("filename");
                // A JSON null becomes -1 here, while a null SalesYN below becomes 0.
                int unReadCount = item.isNull("UnReadCount") ? -1 : item.getInt("UnReadCount");
                int concern = getIntOrNegative(item, "Concern");//Concern 여부
                int contractYn = item.isNull("SalesYN") ? 0 : item.getInt("SalesYN");
                int recommend = getIntOrNegative(item, "Recommend");//추천 여부
                int roomCount = getIntOrNegative(item, "RoomCount");
                int floor =  getIntOrNegative(item, "SalesFloor"); // 층수
                String dong =  getStringOrEmpty(item, "DongNo");
                String gu =  getStringOrEmpty(item, "HoNo");
                String contractName =  getStringOrEmpty(item, "State");
                String address =  getStringOrEmpty(item, "Address");
                // Argument order must match the SellerListItem constructor exactly, since most
                // parameters share the String type and a swap would still compile.
                list.add(new SellerListItem(
                        itemId, articleType, articleTypeB, measureType,
                        salePrice, monthRentPrice, depositPrice, building,
                        tradeClass, regDate, area, area1, area2, regionStr,
                        content, movingPossibleDay, Memo, fileName, unReadCount,
                        concern, contractYn, recommend, roomCount, floor, dong,
                        gu, contractName, address
                ));
            }
        } catch (Exception e) { e.printStackTrace(); }
        return list;
    }

    /**
     * Builds the body for the list screen. Location and type keys come from that screen's public
     * fields, and every option comes from this object.
     */
    public JSONObject buildRequest(AcvClientSellerListAlt activity) {
        JSONObject json = new JSONObject();
        try {
            json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);
            json.put("MainID", mainId);
            json.put("ClerkID", clerkId);
            // The "전체" (all) choice is sent as an empty TradeClass, matching the field comment;
            // any other value is sent as is.
            if (tradeClass.equals("전체")) {
                json.put("TradeClass", "");
            } else {
                json.put("TradeClass", tradeClass);
            }
            // Each key takes the screen field written beside it: Ucode from GU, Danji_PK_ID from
            // SI, DongNo from DONG, HoNo from HO_REGEXP, Bunzi from STR_REGEXP, and Building from
            // SGG.
            json.put("ArticleType", activity.mArticleType);
            json.put("ArticleTypeB", "");
            json.put("Ucode", activity.GU);
            json.put("Danji_PK_ID", activity.SI);
            json.put("DongNo", activity.DONG);
            json.put("HoNo", activity.HO_REGEXP);
            json.put("Bunzi", activity.STR_REGEXP);
            json.put("Building", activity.SGG);
            json.put("Join_Kind", joinKind);

            json.put("SalePrice1", salePrice1);
            json.put("SalePrice2", salePrice2);
            json.put("LoanPrice1", loanPrice1);
            json.put("LoanPrice2", loanPrice2);
            json.put("DepositPrice1", depositPrice1);
            json.put("DepositPrice2", depositPrice2);
            json.put("MonthRentPrice1", monthRentPrice1);
            json.put("MonthRentPrice2", monthRentPrice2);
            json.put("Area1", area1);
            json.put("Area2", area2);
            json.put("RoomCount", roomCount);
            json.put("MovingPossibleDay", movingPossibleDay);
            json.put("MovingPossibleDayType", movingPossibleDayType);
            json.put("UniMadiState", uniMadiState);
            json.put("SearchCode", searchCode);
            json.put("SearchContent", searchContent);
            json.put("RegDate", regDate);
            json.put("PageNum", activity.page);
        } catch (Exception ignored){ }
        return json;
    }

    /**
     * Same keys as buildRequest, but values come from the search screen, and the page comes from
     * its page.
     */
    public JSONObject buildSearchRequest(AcvClientSellerListSearchAlt activity) {
        JSONObject json = new JSONObject();
        try {
            json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);
            json.put("MainID", mainId);
            json.put("ClerkID", clerkId);
            if (tradeClass.equals("전체")) {
                json.put("TradeClass", "");
            } else {
                json.put("TradeClass", tradeClass);
            }
            json.put("ArticleType", activity.searchType);// 물건종류
            json.put("ArticleTypeB", "");
            // Key pairing for this screen: Ucode from selectedDongNo, Danji_PK_ID from
            // selectedAddr, DongNo from selectedHoNo, HoNo from searchHo. The option keys below
            // must stay the same as in buildRequest.
            json.put("Ucode", activity.selectedDongNo);
            json.put("Danji_PK_ID", activity.selectedAddr);
            json.put("DongNo", activity.selectedHoNo);
            json.put("HoNo", activity.searchHo);
            json.put("Bunzi", activity.searchBunzi);
            json.put("Building", activity.buildingCode);
            json.put("Join_Kind", joinKind);

            json.put("SalePrice1", salePrice1);
            json.put("SalePrice2", salePrice2);
            json.put("LoanPrice1", loanPrice1);
            json.put("LoanPrice2", loanPrice2);
            json.put("DepositPrice1", depositPrice1);
            json.put("DepositPrice2", depositPrice2);
            json.put("MonthRentPrice1", monthRentPrice1);
            json.put("MonthRentPrice2", monthRentPrice2);
            json.put("Area1", area1);
            json.put("Area2", area2);
            json.put("RoomCount", roomCount);
            json.put("MovingPossibleDay", movingPossibleDay);
            json.put("MovingPossibleDayType", movingPossibleDayType);
            json.put("UniMadiState", uniMadiState);
            json.put("SearchCode", searchCode);
            json.put("SearchContent", searchContent);
            json.put("RegDate", regDate);
            json.put("PageNum", activity.page);
        } catch (Exception ignored){ }
        return json;
    }

    /**
     * Shows one row per SellerListItem, using the caller's list object as passed in, so changes to
     * that list only appear after the caller notifies the adapter.
     */
    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        /**
         * True shows textNum with dong/ho and hides textAddr. False does the reverse and shows the
         * address.
         */
        public boolean isDongHoMode = true;
        private ArrayList<SellerListItem> items;
        private ItemClickListener listener;
        private Context context;

        public Adapter(Context context, ArrayList<SellerListItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemCount() { return items.size(); }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_client_seller_alt, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // 아이템 찾기
            final SellerListItem item = items.get(holder.getAdapterPosition());

            // The index comes from holder.getAdapterPosition(), not from position. The click handler calls it again
            // when the click happens.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item, holder.getAdapterPosition());
                }
            });

            holder.textArticleType.setText(item.articleType);
            // Strips a trailing "분양권" by deleting the last three characters of the trimmed text.
            // For example, "아파트분양권" becomes "아파트". Otherwise the untrimmed text set just above
            // stays.
            if (item.articleType.trim().endsWith("분양권")) {
                StringBuilder sb = new StringBuilder(item.articleType.trim());
                sb.delete(sb.length()-3, sb.length());
                holder.textArticleType.setText(sb.toString());
            }

            // dealtype 색깔 다르게, 그 외는 검정
            int color = Color.BLACK;
            // color starts as opaque black. It stays black for
            // any dealType other than 매매, 전세 or 월세.
            switch (item.dealType) {
                case "매매":
                    color = context.getResources().getColor(R.color.clientAltDealTypeDeal);
                    break;
                case "전세":
                    color = context.getResources().getColor(R.color.clientAltDealTypeDeposit);
                    break;
                case "월세":
                    color = context.getResources().getColor(R.color.clientAltDealTypeMonthly);
                    break;
            }
            holder.textArticleType.setTextColor(color);

            // The text is set on both branches, so a recycled row never keeps the previous item's
            // building name.
            if (App.isNotBlankOrZero(item.building)) {
                holder.textBuilding.setText(item.building);
            } else {
                holder.textBuilding.setText("");
            }

            StringBuilder dongHoText = null;

            // Dong/ho example: dong "101" with ho "1203" gives "101동 1203호", ho alone gives
            // "1203호", and dong alone gives "101동 " with a trailing space.
            if (isDongHoMode) {
                holder.textNum.setVisibility(View.VISIBLE);
                holder.textAddr.setVisibility(View.GONE);
                if (App.isNotBlankOrZero(item.dong) && App.isNotBlankOrZero(item.ho)) {
                    dongHoText = new StringBuilder(item.dong + "동 " + item.ho + "호");
                } else if (App.isEmptyOrZero(item.dong) && App.isNotBlankOrZero(item.ho)) {
                    dongHoText = new StringBuilder(item.ho + "호");
                } else if (App.isNotBlankOrZero(item.dong) && App.isEmptyOrZero(item.ho)) {
                    dongHoText = new StringBuilder(item.dong + "동 ");
                } else {
                    // If neither dong nor ho is set, textNum is cleared and binding ends here.
                    holder.textNum.setText("");
                    return;
                }
                holder.textNum.setText(dongHoText.toString());
            } else {
                // Address mode drops one trailing hyphen, so "123-" is shown as "123".
                dongHoText = new StringBuilder(item.address);
                if (App.isNotBlankOrZero(item.address) && item.address.endsWith("-")) {
                    dongHoText.deleteCharAt(dongHoText.length() - 1);
                }
                holder.textNum.setVisibility(View.GONE);
                holder.textAddr.setVisibility(View.VISIBLE);
                holder.textAddr.setText(dongHoText.toString());
            }

        }

        public void setOnItemClickListener(ItemClickListener listener) {
            this.listener = listener;
        }

        /**
         * Adds a 1dp gap below every row, including the last. With a density of 2.0 the gap is 2
         * px, and with 1.5 the int cast truncates it to 1 px.
         */
        public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
            int spacing;
            public SpaceItemDecoration(Context context) {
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

        /**
         * The position is read at click time and can be RecyclerView.NO_POSITION (-1) if the
         * holder is no longer bound to an item.
         */
        public interface ItemClickListener {
            void onItemClick(SellerListItem item, int position);
        }

        /**
         * The itemView field hides RecyclerView.ViewHolder.itemView but holds the same view;
         * ButterKnife.bind fills the four TextViews before it is set.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            @BindView(R.id.textArticleType) public TextView textArticleType;
            @BindView(R.id.textBuilding) public TextView textBuilding;
            @BindView(R.id.textAddr) public TextView textAddr;
            @BindView(R.id.textNum) public TextView textNum;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }
        }
    }
}
