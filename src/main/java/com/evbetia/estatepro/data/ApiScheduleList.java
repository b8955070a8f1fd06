/*
 * Parses a schedule response into three static lists (contracts, property articles and to-do
 * entries) and feeds them to a RecyclerView adapter that shows them as rows grouped under headers.
 * parseJsonObject clears and refills the lists from the ContractList, ArticleList and ScheduleList
 * arrays, puts a placeholder first in the to-do list, then appends calendar contracts whose date
 * equals the selected date. Because the lists are static, every Adapter shows whatever the latest
 * parse produced, so the adapter has to be notified after a parse. ContractItem works out its
 * state from this object's day, month and year, so those fields must hold the selected date before
 * parsing.
 */
package com.evbetia.estatepro.data;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvSchedule;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiScheduleList extends ApiBase implements Serializable
{
    /**
     * These three static lists are the adapter's only data; parseJsonObject clears and refills
     * them on every call, so a parse on any instance replaces what every Adapter shows.
     */
    public static ArrayList<ContractItem> contracts = new ArrayList<>();
    public static ArrayList<ArticleItem> articles = new ArrayList<>();
    /**
     * After any parse, index 0 holds the type-0 placeholder, which the adapter shows as the add
     * row.
     */
    public static ArrayList<ScheduleItem> schedules = new ArrayList<>();

    /**
     * Formats Joda date-times as yyyy-MM-dd, both for matching calendar contracts against date and
     * for the contract date shown on state-4 rows.
     */
    private static final org.joda.time.format.DateTimeFormatter dateFormat = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd");
    /**
     * Compared as a string with dateFormat output, so it must be in yyyy-MM-dd form for any
     * calendar contract to match.
     */
    private String date;
    /**
     * day, month and year are read but never written in this class, so the caller has to assign
     * them before parseJsonObject; ContractItem.state is chosen by comparing against them.
     */
    public int day;
    public int month;
    public int year;

    /**
     * Source of the calendar contracts merged in at the end of parseJsonObject through
     * schedule.listData.contracts; it must not be null when parsing.
     */
    public AcvSchedule schedule;

    public ApiScheduleList(AcvSchedule schedule, String date)
    {
        this.schedule = schedule;
        this.date = date;
    }

    /**
     * Reformats a yyyy-MM-dd string to its day part and parses it, so a day part of 07 gives 7;
     * any exception from reformatting or parsing yields 0.
     */
    private int parseDay(String date)
    {
        try
        {
            return Integer.parseInt(App.convertDateFormat(date, "yyyy-MM-dd", "dd"));
        } catch (Exception e)
        {
            return 0;
        }
    }

    /**
     * Same as parseDay for the two-digit month part, with 0 on any failure.
     */
    private int parseMonth(String date)
    {
        try
        {
            return Integer.parseInt(App.convertDateFormat(date, "yyyy-MM-dd", "MM"));
        } catch (Exception e)
        {
            return 0;
        }
    }

    /**
     * Same as parseDay for the four-digit year part, with 0 on any failure.
     */
    private int parseYear(String date)
    {
        try
        {
            return Integer.parseInt(App.convertDateFormat(date, "yyyy-MM-dd", "yyyy"));
        } catch (Exception e)
        {
            return 0;
        }
    }

    /**
     * True only when all three parsed parts equal year, month and day; since a failed parse gives
     * 0 for each part, an unparseable string matches only while the three fields are still 0.
     */
    private boolean isSameDate(String date)
    {
        return (year == parseYear(date) && month == parseMonth(date) && day == parseDay(
            date));
    }

    /**
     * Runs the base parse first, then reads the json field to fill the lists in the order
     * contracts, articles, to-dos; each section has its own try, so a missing array or bad element
     * ends only that section and keeps the entries added before the failure.
     */
    @Override
    public void parseJsonObject(final String jsonStr)
    {
        super.parseJsonObject(jsonStr);

        // Cleared before any reading, so a response without an array leaves that list empty
        // instead of showing rows from an earlier parse; the to-do list still gets its placeholder
        // below.
        contracts.clear();
        articles.clear();
        schedules.clear();

        // 계약리스트 가져오기
        try
        {
            // getJSONArray throws JSONException when ContractList is absent, which the catch below
            // reduces to an empty contract list.
            JSONArray list = json.getJSONArray("ContractList");
            ContractItem item;

            for (int i = 0; i < list.length(); i++)
            {
                JSONObject jo = list.getJSONObject(i);
                int id = getIntOrNegative(jo, "PK_ID");
                int dataType = getIntOrNegative(jo, "DataType");
                String contractDate = getStringOrEmpty(jo, "ContractDate");
                String conDate = getStringOrEmpty(jo, "ConRegDate");
                String middleDate = getStringOrEmpty(jo, "MidMoneyDate");
                String middleDate2 = getStringOrEmpty(jo, "MidMoneyDate2");
                String balanceDate = getStringOrEmpty(jo, "RemainderDate");
                String expireDate = getStringOrEmpty(jo, "EtcDate2");

                String articleName = getStringOrEmpty(jo, "ArticleTypeB");
                String dealType = getStringOrEmpty(jo, "TradeClass");
                String address = getStringOrEmpty(jo, "Address");

                int monthRentPrice = getIntOrNegative(jo, "MonthRentPrice");
                int depositPrice = getIntOrNegative(jo, "DepositPrice");
                int salePrice = getIntOrNegative(jo, "SalePrice");
                int middlePrice = getIntOrNegative(jo, "MidMoney");
                int middlePrice2 = getIntOrNegative(jo, "MidMoney2");
                int balancePrice = getIntOrNegative(jo, "Remainder");
                int conMoney = getIntOrNegative(jo, "ConMoney");

                // L_ keys fill the owner name and phone, and H_ keys the tenant name and phone, in
                // the order the constructor takes them.
                String ownerName = getStringOrEmpty(jo, "L_Name");
                String buyerName = getStringOrEmpty(jo, "H_Name");
                String ownerPhoneName = getStringOrEmpty(jo, "L_Phone");
                String ownerPhoneNumber = getStringOrEmpty(jo, "H_Phone");

                // A row is dropped only when the first middle, second middle, balance and expiry
                // dates all fail App.isNotBlankOrZero; one usable date is enough to keep it.
                if ((!App.isNotBlankOrZero(middleDate) &&
                    !App.isNotBlankOrZero(middleDate2) &&
                    !App.isNotBlankOrZero(balanceDate) &&
                    !App.isNotBlankOrZero(expireDate))) continue;

                // Created as an inner instance of this object, so its constructor compares the
                // dates against this object's day, month and year to set state.
                item = new ContractItem(id, dataType, contractDate, middleDate, middleDate2,
                    balanceDate, expireDate, articleName, dealType, address,
                    monthRentPrice, depositPrice, salePrice, middlePrice, middlePrice2,
                    balancePrice, conMoney, ownerName, buyerName, ownerPhoneName,
                    ownerPhoneNumber);

                contracts.add(item);
            }
        } catch (Exception ex)
        {
            // Prints and swallows the error; contracts added before the failing element stay in
            // the list.
            ex.printStackTrace();
        }

        // 매물리스트 가져오기
        try
        {
            JSONArray list = json.getJSONArray("ArticleList");
            for (int i = 0; i < list.length(); i++)
            {
                JSONObject jo = list.getJSONObject(i);
                int id = getIntOrNegative(jo, "PK_ID");
                int dataType = getIntOrNegative(jo, "DataType");
                String articleName = getStringOrEmpty(jo, "ArticleTypeB");
                String expireDate = getStringOrEmpty(jo, "RentEndDate");
                String address = getStringOrEmpty(jo, "Address");
                String dealType = getStringOrEmpty(jo, "TradeClass");
                int monthRentPrice = getIntOrNegative(jo, "MonthRentPrice");
                int depositPrice = getIntOrNegative(jo, "DepositPrice");
                int salePrice = getIntOrNegative(jo, "SalePrice");

                // RentEndDate becomes endDate, shown after the expiry label; dataType decides the
                // deal-type prefix and which callback a tap fires.
                articles.add(
                    new ArticleItem(id, dataType, articleName, expireDate, address, dealType,
                        monthRentPrice, depositPrice, salePrice));
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // Added outside any try, so it is present even when ScheduleList is missing; the adapter
        // subtracts one header from to-do positions and relies on this entry sitting at index 0.
        schedules.add(new ScheduleItem(0));

        try
        {
            JSONArray list = json.getJSONArray("ScheduleList");
            for (int i = 0; i < list.length(); i++)
            {
                JSONObject jo = list.getJSONObject(i);
                int id = getIntOrNegative(jo, "PK_ID");
                int dataType = getIntOrNegative(jo, "DataType");
                String date = getStringOrEmpty(jo, "FinishDate");
                String name = getStringOrEmpty(jo, "Title");
                String result = getStringOrEmpty(jo, "EventResult");

                // PK_ID is stored as type; the adapter treats only type > 0 as a real entry, so an
                // id of 0 or less renders like the add row.
                schedules.add(new ScheduleItem(id, dataType, date, name, result));
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // 달력의 계약 중 선택한 날짜에 해당하는 것 추가
        for (ApiCalendarList.ContractItem item : schedule.listData.contracts)
        {
            // Each calendar contract whose conRegDate and the selected date are set, and whose
            // contractDay formatted with dateFormat equals date, is appended after the parsed
            // contracts as a state-4 item; the loop sits outside any try, so a null schedule or
            // listData makes the method throw NullPointerException.
            if (App.isNotBlankOrZero(item.conRegDate) && App.isNotBlankOrZero(date)
                && date.equals(item.contractDay.toString(dateFormat)))
            {
                ContractItem contract =
                    new ContractItem(item.pkId, item.salePrice, item.articleType, item.conRegDate,
                        item.address, item.ownerName, item.ownerPhoneName, item.ownerPhone,
                        item.ownerPhoneAlt);

                contracts.add(contract);
            }
        }
    }

    /**
     * Shows the static lists in one RecyclerView: modes 1, 2 and 3 show only contracts, articles
     * or to-dos under a single header, and any other mode shows all three sections with headers.
     * View types are 0 contract, 1 article, 2 to-do, and 3, 4, 5 the matching headers.
     */
    public static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        /**
         * Changing mode changes both the count and every position's type, so the adapter has to be
         * notified afterward.
         */
        public int mode = 0;
        /**
         * May stay null; each click handler checks it before calling.
         */
        private ActionListener listener;

        @Override
        public int getItemCount()
        {
            switch (mode)
            {
                case 1:
                    return 1 + contracts.size();
                case 2:
                    return 1 + articles.size();
                case 3:
                    return 1 + schedules.size();
                // Combined layout example: 3 to-dos (placeholder included), 2 articles and 1
                // contract give 3 + 1 + 2 + 3 = 9 rows.
                default:
                    // 헤더 3개 + 계약 + 오퍼 + 할일
                    return 3 + contracts.size() + articles.size() + schedules.size();
            }
        }

        @Override
        public int getItemViewType(int position)
        {
            switch (mode)
            {
                case 1:
                    // 헤더 + 계약정보
                    if (position == 0) return 3;
                    else return 0;
                case 2:
                    // 헤더 + 오퍼정보
                    if (position == 0) return 4;
                    else return 1;
                case 3:
                    // 헤더 + 할일
                    if (position == 0) return 5;
                    else return 2;
                // With S to-dos and A articles: 0 to-do header, 1 to S to-dos, S+1 article header,
                // S+2 to S+A+1 articles, S+A+2 contract header, the rest contracts; with S = 3 and
                // A = 2, position 0 gives 5, 1 to 3 give 2, 4 gives 4, 5 and 6 give 1, 7 gives 3,
                // and 8 onward give 0.
                default:
                    // 할일 헤더 + 할일 + 오퍼 헤더 + 오퍼정보 + 계약 헤더 + 계약정보
                    if (position == 0) return 5;
                    else if (position > 0 && position <= schedules.size()) return 2;
                    else if (position == schedules.size() + 1) return 4;
                    else if (position > schedules.size() + 1 &&
                        position < schedules.size() + articles.size() + 2) return 1;
                    else if (position == schedules.size() + articles.size() + 2) return 3;
                    else return 0;
            }
        }

        /**
         * Holds a header row that binds no data; the three header layouts are shown exactly as
         * inflated.
         */
        public class HeaderViewHolder extends RecyclerView.ViewHolder
        {
            public HeaderViewHolder(final View headerView)
            {
                super(headerView);
            }
        }

        /**
         * Maps each view type to its layout and holder; getItemViewType only returns 0 to 5, so
         * the trailing null is not reached. Inflating with a null root means the layout root's
         * layout_ attributes from XML are not applied.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type)
        {
            switch (type)
            {
                case 0:
                    return new ViewHolderContract(
                        LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.list_item_schedule_contract, null));

                case 1:
                    return new ViewHolderMine(
                        LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.list_item_schedule_offer, null));

                case 2:
                    return new ViewHolderTodo(
                        LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.list_item_schedule_todo, null));

                case 3:
                    return new HeaderViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.list_item_schedule_contract_header, null));

                case 4:
                    return new HeaderViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.list_item_schedule_mine_header, null));

                case 5:
                    return new HeaderViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.list_item_schedule_todo_header, null));
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            // The type is recomputed from mode and the list sizes, so it always matches the holder
            // class that onCreateViewHolder made for this position and the casts below hold.
            final int type = getItemViewType(position);
            switch (type)
            {
                case 0:
                    ViewHolderContract area = (ViewHolderContract) holder;
                    // In the combined layout contracts come after three headers, S to-dos and A
                    // articles: with S = 3 and A = 2, position 8 gives 8 - 3 - 3 - 2 = 0; mode 1
                    // has one header, so the index is position - 1.
                    int index = area.getAdapterPosition() - 3 - schedules.size() - articles.size();
                    if (mode == 1) index = area.getAdapterPosition() - 1;

                    final ContractItem item = contracts.get(index);

                    // Default price text is the monthly rent plus the deposit when rent is
                    // positive, else the sale price, else empty; the state switch below replaces
                    // it for states 0 to 4, so only state -1 rows keep it.
                    StringBuilder priceText = new StringBuilder();

                    if (item.monthRent > 0)
                    {
                        priceText.append(App.formatInt(item.monthRent) + "만원").append(" ");
                        if (item.deposit > 0)
                            priceText.append("보증금 " + item.deposit + "만원");
                    } else if (item.salePrice > 0)
                    {
                        priceText
                            .append(App.formatInt(item.salePrice) + "만원").append(" ");
                    }

                    area.textPrice.setText(priceText.toString());

                    // Every text, visibility and listener of this holder is set on each bind, so a
                    // recycled holder keeps nothing from its previous row.
                    area.textName.setText(item.name);
                    area.textType.setText(item.type);
                    area.textContractDate.setText("계약 " + item.contractDate);
                    area.textExpireDate.setText("만기 " + item.expireDate);
                    area.textAddr.setText(item.address);

                    area.textBalanceDate.setText("잔금 " + item.balanceDate);
                    area.textMiddleDate1.setText("중도1 " + item.middleDate1);
                    area.textMiddleDate2.setText("중도2 " + item.middleDate2);
                    area.rootView.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if (listener != null)
                                listener.onContractClick(item);
                        }
                    });

                    // state picks the payment shown on the price line: 0 first middle payment, 1
                    // second middle payment, 2 balance, 3 conMoney under the expiry label, 4 sale
                    // price with a fixed type label; -1 matches no case.
                    switch (item.state)
                    {
                        case 0:
                            area.textPrice.setText("중도금 1차 " + App.formatInt(item.middlePrice1) + "만원");
                            break;
                        case 1:
                            area.textPrice.setText("중도금 2차 " + App.formatInt(item.middlePrice2) + "만원");
                            break;
                        case 2:
                            area.textPrice.setText("잔금 " + App.formatInt(item.balancePrice) + "만원");
                            break;
                        case 3:
                            area.textPrice.setText("만기 " + App.formatInt(item.conMoney) + "만원");
                            break;
                        case 4:
                            priceText = new StringBuilder();
                            priceText.append(App.formatInt(item.salePrice) + "만원");
                            area.textType.setText("실거래");
                            area.textPrice.setText(priceText.toString());
                            // Shows the date 60 days before conRegDate; DateTime.parse throws
                            // IllegalArgumentException when conRegDate is not ISO-formatted, and
                            // nothing here catches it.
                            area.textContractDate.setText("계약 " + org.joda.time.DateTime.parse(item.conRegDate).minusDays(60).toString(dateFormat));
                    }

                    // 매매 selects seller and buyer labels; any other type, including the empty
                    // default of state-4 items, selects lessor and lessee labels.
                    area.textOwnerTitle.setText(item.type.equals("매매") ? "매도인 : " : "임대인 : ");
                    area.textTenantTitle.setText(item.type.equals("매매") ? "매수인 : " : "임차인 : ");

                    area.textOwnerName.setText(item.ownerName);
                    area.textTenantName.setText(item.tenantName);

                    // A view set to GONE takes no space and receives no taps, so a row without a
                    // number shows no phone and cannot fire onPhoneClick for it.
                    area.textOwnerPhone.setVisibility(
                        App.isEmptyOrZero(item.ownerPhone) ? View.GONE : View.VISIBLE);
                    area.textTenantPhone.setVisibility(
                        App.isEmptyOrZero(item.tenantPhone) ? View.GONE : View.VISIBLE);

                    area.textOwnerPhone.setText("(" + item.ownerPhone + ")");
                    area.textTenantPhone.setText("(" + item.tenantPhone + ")");

                    // Each tap passes the raw phone string to onPhoneClick; the parentheses exist
                    // only in the displayed text.
                    area.textOwnerPhone.setOnClickListener(v -> {
                        if (listener != null)
                            listener.onPhoneClick(item.ownerPhone);
                    });
                    
                    area.textTenantPhone.setOnClickListener(v -> {
                        if (listener != null)
                            listener.onPhoneClick(item.tenantPhone);
                    });
                    break;

                case 1:
                    ViewHolderMine mine = (ViewHolderMine) holder;
                    // Articles come after the to-do header, S to-dos and the article header: with
                    // S = 3, position 5 gives 5 - 2 - 3 = 0; mode 2 uses position - 1.
                    index = mine.getAdapterPosition() - 2 - schedules.size();
                    if (mode == 2) index = mine.getAdapterPosition() - 1;

                    final ArticleItem article = articles.get(index);
                    // dataType 1 and 2 choose the deal-type prefix here and the callback on tap;
                    // any other value leaves textDealType untouched and makes the row ignore taps.
                    if (article.dataType == 1)
                    {
                        mine.textDealType.setText("만기물건 " + article.tradeClass);
                    } else if (article.dataType == 2)
                    {
                        mine.textDealType.setText("만기고객 " + article.tradeClass);
                    }

                    priceText = new StringBuilder();
                    if (article.monthRent > 0)
                    {
                        priceText.append(App.formatInt(article.monthRent) + "만원").append(" ");
                        if (article.deposit > 0)
                            priceText.append("보증금 " + article.deposit + "만원");
                    } else if (article.salePrice > 0)
                    {
                        priceText.append(App.formatInt(article.salePrice) + "만원").append(" ");
                    }

                    mine.textPrice.setText(priceText.toString());
                    mine.textName.setText(article.articleType);
                    mine.textAddr.setText(article.address);
                    mine.textExpireDate.setText("만기 " + article.endDate);
                    mine.rootView.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if (listener != null)
                            {
                                if (article.dataType == 1)
                                {
                                    listener.onArticleClick(article);
                                } else if (article.dataType == 2)
                                {
                                    listener.onArticleOfferClick(article);
                                }
                            }
                        }
                    });

                    break;
                case 2:
                    ViewHolderTodo todo = (ViewHolderTodo) holder;
                    // Both modes use position - 1, because in mode 3 and in the combined layout
                    // the to-dos follow a single header at position 0, so position 1 maps to the
                    // placeholder at index 0.
                    index = todo.getAdapterPosition() - 1;
                    if (mode == 3) index = todo.getAdapterPosition() - 1;

                    final ScheduleItem schedule = schedules.get(index);
                    // For the type-0 placeholder only textAdd shows; real entries show name, date
                    // and result and hide textAdd. INVISIBLE rather than GONE keeps each view's
                    // space, so both kinds of row keep the same layout.
                    todo.textName.setVisibility(schedule.type > 0 ? View.VISIBLE : View.INVISIBLE);
                    todo.textExpireDate
                        .setVisibility(schedule.type > 0 ? View.VISIBLE : View.INVISIBLE);
                    todo.textResult.setVisibility(schedule.type > 0 ? View.VISIBLE : View.INVISIBLE);
                    todo.textAdd.setVisibility(schedule.type == 0 ? View.VISIBLE : View.INVISIBLE);

                    todo.textName.setText(schedule.title);
                    todo.textExpireDate.setText(schedule.date);
                    todo.textResult.setText(schedule.result);

                    // A tap on a real entry fires onScheduleClick with it; a tap on the
                    // placeholder fires onAddClick.
                    todo.rootView.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if (listener != null)
                            {
                                if (schedule.type > 0)
                                    listener.onScheduleClick(schedule);
                                else
                                    listener.onAddClick();
                            }
                        }
                    });

            }
        }

        /**
         * Replaces any earlier listener; passing null turns off all callbacks.
         */
        public void setListener(ActionListener listener)
        {
            this.listener = listener;
        }

        /**
         * Receives taps from the adapter: contract rows, articles split by dataType, to-do
         * entries, the add row and phone numbers.
         */
        public static interface ActionListener
        {
            void onContractClick(ContractItem item);
            void onArticleClick(ArticleItem article);
            void onArticleOfferClick(ArticleItem article);
            void onScheduleClick(ScheduleItem schedule);
            void onAddClick();
            void onPhoneClick(String phoneNumber);
        }

        /**
         * The annotated fields are filled by ButterKnife.bind through the matching _ViewBinding
         * class; rootView keeps the whole row so the adapter can attach its click listener.
         */
        public class ViewHolderContract extends RecyclerView.ViewHolder
        {
            public View rootView;
            @BindView(R.id.textName)
            public TextView textName;
            @BindView(R.id.textType)
            public TextView textType;
            @BindView(R.id.textContractDate)
            public TextView textContractDate;
            @BindView(R.id.textPrice)
            public TextView textPrice;
            @BindView(R.id.textAddr)
            public TextView textAddr;
            @BindView(R.id.textOwnerTitle)
            public TextView textOwnerTitle;
            @BindView(R.id.textOwnerName)
            public TextView textOwnerName;
            @BindView(R.id.textOwnerPhone)
            public TextView textOwnerPhone;
            @BindView(R.id.textTenantTitle)
            public TextView textTenantTitle;
            @BindView(R.id.textTenantName)
            public TextView textTenantName;
            @BindView(R.id.textTenantPhone)
            public TextView textTenantPhone;

            @BindView(R.id.textExpireDate)
            public TextView textExpireDate;
            @BindView(R.id.textMiddleDate1)
            public TextView textMiddleDate1;
            @BindView(R.id.textMiddleDate2)
            public TextView textMiddleDate2;
            @BindView(R.id.textBalanceDate)
            public TextView textBalanceDate;

            public ViewHolderContract(View view)
            {
                super(view);
                ButterKnife.bind(this, view);
                rootView = view;
            }
        }

        /**
         * Article row; bound the same way as ViewHolderContract, with rootView taking the row
         * click.
         */
        public class ViewHolderMine extends RecyclerView.ViewHolder
        {
            public View rootView;
            @BindView(R.id.textDealType)
            public TextView textDealType;
            @BindView(R.id.textName)
            public TextView textName;
            @BindView(R.id.textExpireDate)
            public TextView textExpireDate;
            @BindView(R.id.textPrice)
            public TextView textPrice;
            @BindView(R.id.textAddr)
            public TextView textAddr;

            public ViewHolderMine(View view)
            {
                super(view);
                ButterKnife.bind(this, view);
                rootView = view;

            }
        }

        /**
         * To-do row; textAdd is visible only for the placeholder entry.
         */
        public class ViewHolderTodo extends RecyclerView.ViewHolder
        {
            public View rootView;

            @BindView(R.id.textName)
            public TextView textName;
            @BindView(R.id.textExpireDate)
            public TextView textExpireDate;
            @BindView(R.id.textResult)
            public TextView textResult;
            @BindView(R.id.textAdd)
            public TextView textAdd;

            public ViewHolderTodo(View view)
            {
                super(view);

                ButterKnife.bind(this, view);
                rootView = view;
            }
        }

        /**
         * Adds a 1dp gap below every row, converted to whole pixels; the int cast truncates, so at
         * a density of 2.75 the gap is 2 px.
         */
        public static class SpacingDecoration extends RecyclerView.ItemDecoration
        {
            int spacing;

            public SpacingDecoration(Context context)
            {
                spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                    context.getResources().getDisplayMetrics());

                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                    context.getResources().getDisplayMetrics());
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                RecyclerView.State state)
            {
                getItemType(parent.getChildAdapterPosition(view));
                outRect.bottom = spacing;
            }

            /**
             * Returns the combined-layout types of getItemViewType for the same positions and
             * ignores mode.
             */
            public int getItemType(int position)
            {
                if (position == 0) return 5;
                else if (position > 0 && position <= schedules.size()) return 2;
                else if (position == schedules.size() + 1) return 4;
                else if (position > schedules.size() + 1 &&
                    position < schedules.size() + articles.size() + 2) return 1;
                else if (position == schedules.size() + articles.size() + 2) return 3;
                else return 0;
            }
        }
    }

    /**
     * A to-do row: type 0 marks the add placeholder, and parsed entries carry their PK_ID in type,
     * which the adapter expects to be positive.
     */
    public static class ScheduleItem implements Serializable
    {
        public int type;
        public int dataType;
        public String date;
        public String title;
        public String result;

        /**
         * Builds the placeholder; date, title and result stay null, which setText shows as empty
         * text, and those views are hidden for type 0 anyway.
         */
        public ScheduleItem(int type)
        {
            this.type = type;
        }

        public ScheduleItem(int type, int dataType, String date, String title, String result)
        {
            this.type = type;
            this.dataType = dataType;
            this.date = date;
            this.title = title;
            this.result = result;
        }
    }

    /**
     * Inner class, so each instance is tied to the ApiScheduleList that created it; dataType 1 and
     * 2 are the two kinds the adapter labels and routes to separate callbacks.
     */
    public class ArticleItem
    {
        public String address;
        public String articleType;
        public String tradeClass;
        public String endDate;
        public int dataType;
        public int deposit;
        public int monthRent;
        public int salePrice;
        public int id;

        public ArticleItem(int id, int dataType, String articleType, String endDate,
            String address,
            String tradeClass, int monthRent, int deposit, int salePrice)
        {
            this.id = id;
            this.dataType = dataType;
            this.articleType = articleType;
            this.endDate = endDate;
            this.address = address;
            this.tradeClass = tradeClass;
            this.monthRent = monthRent;
            this.deposit = deposit;
            this.salePrice = salePrice;
        }
    }

    /**
     * state drives the adapter's price line: -1 by default, 0 to 3 when a payment or expiry date
     * falls on the outer object's day, month and year, and 4 for calendar contracts; as an inner
     * class it reaches those fields through isSameDate.
     */
    public class ContractItem implements Serializable
    {
        public String address;
        public String contractDate;
        public String middleDate1;
        public String middleDate2;
        public String balanceDate;
        public String expireDate;
        public String name;
        public String conRegDate;
        public String type = "";
        public int deposit;
        public int monthRent;
        public int salePrice;
        public int middlePrice1;
        public int middlePrice2;
        public int balancePrice;
        public int conMoney;
        public int id;
        public int state = -1;
        public String ownerName;
        public String tenantName;
        public String ownerPhone;
        public String tenantPhone;

        // 메인 계약리스트
        public ContractItem(int id, int salePrice, String name, String conRegDate, String address,
                            String ownerName, String tenantName, String ownerPhone, String tenantPhone)
        {
            // For calendar contracts: state is fixed at 4, type stays empty and the other date and
            // payment fields stay null or 0, so the adapter takes the price line from salePrice
            // and the contract date from conRegDate.
            this.id = id;
            this.salePrice = salePrice;
            this.state = 4;
            this.name = name;
            this.conRegDate = conRegDate;
            this.address = address;
            this.ownerName = ownerName;
            this.tenantName = tenantName;
            this.ownerPhone = ownerPhone;
            this.tenantPhone = tenantPhone;
        }

        // 계약 상세
        public ContractItem(int id, int dataType, String contractDate, String middleDate,
                            String middleDate2, String balanceDate, String expireDate,
                            String articleName, String dealType, String address,
                            int monthRentPrice, int depositPrice, int salePrice,
                            int middlePrice, int middlePrice2, int balancePrice, int conMoney,
                            String ownerName, String tenantName,
                            String ownerPhone, String tenantPhone)
        {
            // After storing the fields, state takes the first set date, in the order first middle,
            // second middle, balance, expiry, that equals the outer day, month and year, and stays
            // -1 when none does; with both the second middle and balance dates on the selected
            // day, state is 1.
            this.id = id;
            this.contractDate = contractDate;
            this.middleDate1 = middleDate;
            this.middleDate2 = middleDate2;
            this.balanceDate = balanceDate;
            this.expireDate = expireDate;
            this.name = articleName;
            this.type = dealType;
            this.address = address;
            this.monthRent = monthRentPrice;
            this.deposit = depositPrice;
            this.salePrice = salePrice;
            this.middlePrice1 = middlePrice;
            this.middlePrice2 = middlePrice2;
            this.balancePrice = balancePrice;
            this.conMoney = conMoney;
            this.ownerName = ownerName;
            this.tenantName = tenantName;
            this.ownerPhone = ownerPhone;
            this.tenantPhone = tenantPhone;

            // 중도금 1차
            if (App.isNotBlankOrZero(middleDate) && isSameDate(middleDate))
                state = 0;

                // 중도금 2차
            else if (App.isNotBlankOrZero(middleDate2) && isSameDate(middleDate2))
                state = 1;

                // 잔금
            else if (App.isNotBlankOrZero(balanceDate) && isSameDate(balanceDate))
                state = 2;

                // 만기일
            else if (App.isNotBlankOrZero(expireDate) &&
                isSameDate(this.expireDate))
                state = 3;
        }
    }
}
