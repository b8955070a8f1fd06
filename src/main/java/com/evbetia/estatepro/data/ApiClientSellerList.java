/*
 * Requests and displays a client's seller listings. Callers fill the public filter fields and send
 * the body from buildRequestJson, which also takes the page number and deal-type choice from the
 * activity. Once the inherited json holds the reply, getTotalPage reads the page count and
 * parseItems turns each "List" entry into a SellerItem. Adapter renders those items in a
 * RecyclerView through ViewHolder, whose views ButterKnife wires, and forwards row clicks to an
 * OnItemClickListener. SpacingDecoration adds a gap below each row.
 */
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

import com.evbetia.estatepro.AcvClientSellerList;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

import com.androidquery.AQuery;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONObject;

public class ApiClientSellerList extends ApiBase implements Serializable {

    /**
     * mainId and clerkId are read from ApiBase when this object is constructed, not when the
     * request is built.
     */
    public String mainId = getMainId();
    public String clerkId = getClerkId();
    /**
     * The filter fields below are copied unchanged into buildRequestJson, except articleTypeB and
     * tradeClass, which may be sent blank there.
     */
    public String articleType = "";
    public String articleTypeB = "";
    public String tradeClass = "";// 거래구분
    public String ucode = "";
    public String danjiPkId = "";
    public String joinKind = "";
    public String salePrice1 = "";// 매매가
    public String salePrice2 = "";// 매매가
    public String loanPrice1 = "";// 대출금
    public String loanPrice2 = "";// 대출금
    public String depositPrice1 = "";// 보증금
    public String depositPrice2 = "";// 보증금
    public String monthRentPrice1 = "";// 월세
    public String monthRentPrice2 = "";// 월세
    public String area1 = "";
    public String area2 = "";
    public String roomCount = "";// 방수
    public String movingPossibleDay = "";// 입주가능일
    public String movingPossibleDayType = "0";// 입주가능일구분
    public String uniMadiState = "";
    /**
     * searchCode is the only numeric filter and is sent as a JSON number, not a string.
     */
    public int searchCode = 0;
    public String searchContent = "";
    public String regDate = "";

    @Override
    public int getTotalPage() {
        // Any failure, such as a missing or non-numeric TotalPage, falls back to one page.
        try {
            return json.getInt("TotalPage");
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return 1;
    }

    public ArrayList<SellerItem> parseItems() {

        // Entries are appended in the order the server sent them, and the list is returned even
        // when parsing stops early.
        ArrayList<SellerItem> purchases = new ArrayList<>();

        // A missing "List" array yields an empty list. If an entry lacks a key read with
        // getString, that call throws and ends the loop: entries before it are kept, and it and
        // all later ones are dropped.
        try {
            // The array is looked up again on every pass and for each entry; every lookup returns
            // the same array.
            for (int i = 0; i < json.getJSONArray("List").length(); i++) {
                JSONObject	json2 = json.getJSONArray("List").getJSONObject(i);

                int id = getIntOrNegative(json2, "PK_ID");

                String articleType = json2.getString("ArticleType");
                String articleTypeB = json2.getString("ArticleTypeB");
                String measureType = json2.getString("MeasureType");
                String salePrice = json2.getString("SalePrice");
                String monthRentPrice = json2.getString("MonthRentPrice");
                String depositPrice = json2.getString("DepositPrice");
                String building = json2.getString("Building");
                String tradeClass = json2.getString("TradeClass");
                // regdate is cut to its date part here, and the adapter later shortens it again to
                // yy-MM-dd.
                String regDate = App.convertDateFormat(json2.getString("regdate"),
                        "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");

                String areaName = getStringOrEmpty(json2, "areaName");
                int area = getIntOrNegative(json2, "Area");
                int pyeong = getIntOrNegative(json2, "Pyeong");
                // SiDo, GuGun and Dong are joined with single spaces. The adapter relies on this
                // to pull out the last part for the row's short address.
                String address = getStringOrEmpty(json2, "SiDo") + " " + getStringOrEmpty(json2, "GuGun")
                        + " " + getStringOrEmpty(json2, "Dong");
                String content = json2.getString("Content");
                String movingPossibleDay = json2.getString("MovingPossibleDay");
                String rentEndDate = json2.getString("RentEndDate");
                String filename = json2.getString("filename");

                // -1 marks a null UnReadCount; the adapter hides the badge for any negative count.
                int unReadCount = -1;
                if (!json2.isNull("UnReadCount"))
                    unReadCount = json2.getInt("UnReadCount");

                int concern = getIntOrNegative(json2, "Concern");

                // A null SalesYN becomes 0. The value is passed on, but SellerItem keeps none of
                // it.
                int salesYN = 0;
                if (!json2.isNull("SalesYN"))
                    salesYN = json2.getInt("SalesYN");

                int recommend = getIntOrNegative(json2, "Recommend");

                int roomCount = getIntOrNegative(json2, "RoomCount");
                int salesFloor = getIntOrNegative(json2, "SalesFloor");
                String dongNo = getStringOrEmpty(json2, "DongNo");
                String hoNo = getStringOrEmpty(json2, "HoNo");
                String state = getStringOrEmpty(json2, "State");

                // Argument order matters here: MovingPossibleDay becomes availableDate,
                // RentEndDate becomes expireDate, and SalesFloor becomes floor.
                purchases.add(new SellerItem(id, articleType, articleTypeB, measureType,
                        salePrice, monthRentPrice, depositPrice, building,
                        tradeClass, regDate, areaName, area, pyeong, address, content, movingPossibleDay,
                        rentEndDate, filename, unReadCount, concern, salesYN, recommend,
                        roomCount, salesFloor, dongNo, hoNo, state));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return purchases;
    }

    /**
     * SellerItem is an inner class, not a static one, so each item keeps a reference to the
     * ApiClientSellerList that parsed it. Serializing an item therefore writes that outer object
     * too.
     */
    public class SellerItem implements Serializable {

        /**
         * The default of -1 is always overwritten by the constructor.
         */
        public int unreadCount = -1;
        public int id;
        public String articleType;
        public String articleTypeB;
        public String salePrice;
        public String monthRentPrice;
        public String depositPrice;
        public String building;
        public String tradeClass;
        public String regDate;
        public String areaName;
        public int area, pyeong;
        public String address, content, availableDate, expireDate, fileName;
        public int concern;
        public int roomCount;
        public int floor;
        public String dongName;
        public String hoNumber;
        public String state;

        // measureType, salesYN and recommend are accepted but not stored
        public SellerItem(int id, String articleType, String articleTypeB,
                          String measureType, String salePrice, String monthRentPrice,
                          String depositPrice, String building, String tradeClass, String regDate,
                          String areaName, int area, int pyeong, String address,
                          String content, String availableDate, String expireDate,
                          String fileName, int unreadCount, int concern, int salesYN, int recommend,
                          int roomCount, int floor, String dongName, String hoName, String state) {

            this.id = id;
            this.articleType = articleType;
            this.articleTypeB = articleTypeB;
            this.salePrice = salePrice;
            this.monthRentPrice = monthRentPrice;
            this.depositPrice = depositPrice;
            this.building = building;
            this.tradeClass = tradeClass;
            this.regDate = regDate;
            this.areaName = areaName;
            this.area = area;
            this.pyeong = pyeong;
            this.address = address;
            this.content = content;
            this.availableDate = availableDate;
            this.expireDate = expireDate;
            this.fileName = fileName;
            this.unreadCount = unreadCount;
            this.concern = concern;
            this.roomCount = roomCount;
            this.floor = floor;
            this.dongName = dongName;
            // The hoName argument is stored as hoNumber.
            this.hoNumber = hoName;
            this.state = state;
        }
    }

    /**
     * Builds the request body for one page. Any exception during a put is swallowed, so the caller
     * may get an object holding only the keys put before the failure.
     */
    public JSONObject buildRequestJson(AcvClientSellerList acvClientSellerList) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("DeviceID", App.getMacAddress());
            jsonObject.put("IsSub", App.subFlag);

            jsonObject.put("MainID", mainId);

            jsonObject.put("ClerkID", clerkId);

            // This check reads the activity's dealType, not this object's tradeClass. When
            // dealType is "전체", TradeClass is sent empty; otherwise tradeClass is sent as it is.
            if (acvClientSellerList.dealType.equals("전체"))
                jsonObject.put("TradeClass", "");
            else
                jsonObject.put("TradeClass", tradeClass);

            jsonObject.put("ArticleType", articleType);
            // An articleTypeB of "전체" is sent as an empty string; any other value goes through
            // unchanged.
            if (articleTypeB.equals("전체"))
                jsonObject.put("ArticleTypeB", "");
            else
                jsonObject.put("ArticleTypeB", articleTypeB);

            jsonObject.put("Ucode", ucode);

            jsonObject.put("Danji_PK_ID", danjiPkId);

            jsonObject.put("Join_Kind", joinKind);

            jsonObject.put("SalePrice1", salePrice1);

            jsonObject.put("SalePrice2", salePrice2);

            jsonObject.put("LoanPrice1", loanPrice1);

            jsonObject.put("LoanPrice2", loanPrice2);

            jsonObject.put("DepositPrice1", depositPrice1);

            jsonObject.put("DepositPrice2", depositPrice2);

            jsonObject.put("MonthRentPrice1", monthRentPrice1);

            jsonObject.put("MonthRentPrice2", monthRentPrice2);

            jsonObject.put("Area1", area1);

            jsonObject.put("Area2", area2);

            jsonObject.put("RoomCount", roomCount);

            jsonObject.put("MovingPossibleDay", movingPossibleDay);

            jsonObject.put("MovingPossibleDayType", movingPossibleDayType);

            jsonObject.put("UniMadiState", uniMadiState);

            jsonObject.put("SearchCode", searchCode);

            jsonObject.put("SearchContent", searchContent);

            jsonObject.put("RegDate", regDate);

            // PageNum comes from the activity, so each page request reuses the same filter fields
            // with a new page number.
            jsonObject.put("PageNum", acvClientSellerList.page);
        } catch (Exception ignored) {
        }

        return jsonObject;
    }

    /**
     * The adapter holds the caller's list by reference. Adding to that list changes getItemCount,
     * but RecyclerView still needs a notify call before it redraws.
     */
    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        private Context context;
        private ArrayList<SellerItem> items;
        private AQuery imageLoader;

        public Adapter(Context context, ArrayList<SellerItem> items) {
            this.context = context;
            // One AQuery is created per adapter and reused for every row's image.
            this.imageLoader = new AQuery(context);
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The item is taken at the holder's current adapter position rather than from the
            // position argument.
            final SellerItem item = items.get(holder.getAdapterPosition());

            // The image path is built from the main id kept in AppPreferences, the item's article
            // type and its file name.
            String uri = "https://image4.example:8443/images/" + AppPreferences.getMainId(context)
                    + "/" + item.articleType + "/" + item.fileName;

            imageLoader.id(holder.img);
            // The two true flags turn on AQuery's memory and file caches, 0 means no target width,
            // and no_image is shown if loading fails.
            imageLoader.image(uri, true, true, 0, R.drawable.no_image);

            // The star shows only for a positive concern value; zero or a negative value hides it.
            holder.imgStar.setVisibility(item.concern > 0 ? View.VISIBLE : View.GONE);

            DecimalFormat decimalFormat = new DecimalFormat("#,###.#");

            // For example, areaName "84A", area 84 and pyeong 25 give "84A 84㎡ / 25평".
            holder.textArea.setText(item.areaName + " " + item.area + "㎡ / " + item.pyeong + "평");
            // A floor of 0 still shows as "0층"; only a negative floor leaves the text blank.
            holder.textFloor.setText(item.floor >= 0 ? item.floor + "층" : "");
            holder.textRoomCount.setText(item.roomCount > 0 ? "방" + item.roomCount : "");
            // The separator shows only when both the floor and the room count are shown. For
            // example, floor 3 with 2 rooms shows "3층", then the separator, then "방2".
            holder.between.setVisibility(item.floor < 0 || item.roomCount <= 0 ? View.GONE : View.VISIBLE);
            String dongName = App.isNotBlankOrZero(item.dongName) ? item.dongName + "동 " : "";
            String hoNo = App.isNotBlankOrZero(item.hoNumber) ? item.hoNumber + "호" : "";

            // With no building name, the row is titled by articleTypeB. Otherwise the title is the
            // building plus the optional dong and ho, for example "Tower 101동 1203호".
            if (App.isEmptyOrZero(item.building.trim()))
                holder.textName.setText(item.articleTypeB);
            else
                holder.textName.setText(item.building + " " + dongName + hoNo);

            // For example, "a,b" shows as "a, b".
            holder.textState.setText(item.state.replaceAll(",", ", "));
            holder.textDealType.setText(item.tradeClass);

            try {
                // Takes the last space-separated token of the joined address, e.g. "서울 강남구 역삼동"
                // shows "(역삼동)". An empty Dong leaves a trailing space, which split drops, so
                // GuGun shows instead. With every part empty there is no token; the exception is
                // swallowed and textAddr is cleared.
                String[] split = item.address.split(" ");
                holder.textAddr.setText("(" + split[split.length - 1] + ")");
            } catch (Exception ignored) {
                holder.textAddr.setText("");
            }

            if (App.isNotBlankOrZero(item.content)) {
                // Each <BR> tag in the server text becomes a single space.
                holder.textDesc.setText(item.content.replaceAll("<BR>", " "));
            } else {
                holder.textDesc.setText("");
            }

            // The availability date is hidden entirely, not just left blank, when it is empty or
            // zero.
            if (App.isEmptyOrZero(item.availableDate)) {
                holder.textAvailDate.setVisibility(View.GONE);
            } else {
                holder.textAvailDate.setVisibility(View.VISIBLE);
                holder.textAvailDate.setText(item.availableDate);
            }

            holder.textRegDate.setText("수정 " + App.convertDateFormat(item.regDate,
                    "yyyy-MM-dd", "yy-MM-dd"));

            if (App.isEmptyOrZero(item.expireDate)) {
                holder.textExpireDate.setVisibility(View.GONE);
            } else {
                holder.textExpireDate.setVisibility(View.VISIBLE);
                holder.textExpireDate.setText("만기 " + item.expireDate);
            }

            // The price text depends on tradeClass. "매매" shows the sale price, "전세" shows the
            // deposit, and any other value shows the deposit plus the monthly rent as "보증금
            // <deposit> / 월 <rent>만원".
            if (item.tradeClass.equals("매매")) {
                holder.textPrice.setText("" + App.formatLong(item.salePrice) + "만원");
            } else if (item.tradeClass.equals("전세")) {
                holder.textPrice.setText("" + App.formatLong(item.depositPrice) + "만원");
            } else {
                holder.textPrice.setText("보증금 " + App.formatLong(item.depositPrice) + " / 월 "
                        + App.formatLong(item.monthRentPrice) + "만원");
            }

            // A count of 0 still shows the badge with "0"; only negative values hide it.
            holder.textUnreadCount.setVisibility(item.unreadCount < 0 ? View.GONE
                    : View.VISIBLE);
            holder.textUnreadCount.setText(item.unreadCount < 0 ? "" : item.unreadCount + "");

            // Each bind replaces the previous listener, so a recycled row always clicks through to
            // the item it was last bound to.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clicks are ignored until setOnItemClickListener is called. The position is
                    // read from holder.getAdapterPosition() at click time, while the item is the one captured at
                    // bind.
                    if (listener != null) {
                        listener.onItemClick(item, holder.getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            // attachToRoot is false because RecyclerView adds the row itself; parent is passed
            // only so the row gets the right layout params.
            View view = inflater.inflate(R.layout.list_item_offer_mine, parent,
                    false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public View rootView;

            @BindView(R.id.img)
            public ImageView img;
            @BindView(R.id.imgStar)
            public ImageView imgStar;
            @BindView(R.id.textName)
            public TextView textName;
            @BindView(R.id.textDealType)
            public TextView textDealType;
            @BindView(R.id.between)
            public TextView between;
            @BindView(R.id.textFloor)
            public TextView textFloor;
            @BindView(R.id.textRoomCount)
            public TextView textRoomCount;
            @BindView(R.id.textArea)
            public TextView textArea;
            @BindView(R.id.textPrice)
            public TextView textPrice;
            @BindView(R.id.textRegDate)
            public TextView textRegDate;
            @BindView(R.id.textExpireDate)
            public TextView textExpireDate;
            @BindView(R.id.textAddr)
            public TextView textAddr;
            @BindView(R.id.textDesc)
            public TextView textDesc;
            @BindView(R.id.textState)
            public TextView textState;
            @BindView(R.id.textAvailDate)
            public TextView textAvailDate;
            @BindView(R.id.textUnreadCount)
            public TextView textUnreadCount;

            public ViewHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);

                // rootView is the whole row and serves as the click target in onBindViewHolder.
                this.rootView = itemView;
            }
        }

        public static class SpacingDecoration extends RecyclerView.ItemDecoration {
            int spacing;

            public SpacingDecoration(Context context) {
                // Converts 1 dp to pixels and truncates the result. For example, density 3.0 gives
                // 3 px and density 1.5 gives 1 px.
                spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                        context.getResources().getDisplayMetrics());
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                // Only the bottom is offset, so each row, including the last, gets the gap below
                // it.
                outRect.bottom = spacing;
            }
        }

        public interface OnItemClickListener {
            void onItemClick(SellerItem item, int position);
        }

        /**
         * The listener can be replaced at any time. Rows bound earlier use the new one, because
         * onClick reads this field at click time.
         */
        private OnItemClickListener listener;

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }
    }
}
