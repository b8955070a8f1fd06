package com.evbetia.estatepro.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the request of the sent echo lists (/Echo/appEchosendlist.php for sent and storage,
 * /Echo/appEchoReplyList.php for sent echoes with replies) and parses the "List" response into
 * EchoItem rows.
 *
 * Its filters are ApiEchoListFilters'; the reply filter is "" for sent and "Keep" for storage.
 */
public class ApiEchoListSent extends ApiEchoListFilters {
    /**
     * The tab (AcvEchoList.category) whose response is parsed next: set by the list screen as
     * category and by the search screen as lastCategory.
     */
    public static int category = 0;
    public static int lastCategory = 0;

    private transient ArrayList<EchoItem> items = new ArrayList<>();

    @Override
    public void parseJsonObject(String jsonString) {
        super.parseJsonObject(jsonString);
        items = parseItems();
    }

    /**
     * The rows of the last parsed response; empty before the first parse.
     */
    public ArrayList<EchoItem> getItems() {
        if (items == null)
            items = new ArrayList<>();
        return items;
    }

    /**
     * A row that fails to parse ends the loop, and the rows before it are kept. A response
     * without "List" gives an empty list.
     */
    private ArrayList<EchoItem> parseItems() {
        ArrayList<EchoItem> result = new ArrayList<>();

        try {
            JSONArray list = json.getJSONArray("List");

            for (int i = 0; i < list.length(); i++) {
                JSONObject row = list.getJSONObject(i);
                EchoItem item = new EchoItem();

                // The sent echo's id, sent as Echo_Send_PK_ID by the reply, client and matching
                // requests.
                item.pkId = getIntOrNegative(row, "Echo_Send_PK_ID");
                item.ownerId = item.pkId;
                // The echo row's id, sent as Echo_PK_ID / ES_SEND_PK_ID by the delete, resend and
                // chat requests.
                item.echoPkId = getIntOrNegative(row, "Echo_PK_ID");
                item.agencyId = item.echoPkId;

                String articleType = getStringOrEmpty(row, "ArticleType");
                item.articleName = ApiEchoListGot.articleTypeName(articleType, getStringOrEmpty(row, "ArticleTypeB"));
                // An echo without an article type carries no conditions to show.
                item.noData = App.isEmptyOrZero(articleType);
                item.tradeClass = getStringOrEmpty(row, "TradeClass");
                item.measureType = getStringOrEmpty(row, "MeasureType");
                item.titleText = getStringOrEmpty(row, "Subject");
                item.content = getStringOrEmpty(row, "Content");
                item.tel = getStringOrEmpty(row, "Phone");
                item.hp = getStringOrEmpty(row, "Phone_2");

                // SendArea and SendAreaName join codes and names with commas, e.g. "11,27".
                item.sendAreaName = getStringOrEmpty(row, "SendAreaName");
                item.areaCodes = new ArrayList<>();
                for (String code : getStringOrEmpty(row, "SendArea").split(",")) {
                    if (App.isNotBlankOrZero(code.trim()))
                        item.areaCodes.add(code.trim());
                }

                item.clients = new ArrayList<>();
                JSONArray clients = row.optJSONArray("Clients");
                if (clients != null) {
                    for (int c = 0; c < clients.length(); c++)
                        item.clients.add(clients.getString(c));
                }

                item.regDate = row.has("RegDate") ? row.getJSONObject("RegDate").getString("date") : "";
                item.sentDate = row.has("SendDate") ? row.getJSONObject("SendDate").getString("date") : item.regDate;
                item.unreadCount = getIntOrZero(row, "NoReadCount");

                item.salePriceMin = getStringOrEmpty(row, "SalePrice");
                item.salePriceMax = getStringOrEmpty(row, "SalePrice_2");
                item.depositMin = getStringOrEmpty(row, "DepositPrice");
                item.depositMax = getStringOrEmpty(row, "DepositPrice_2");
                item.monthlyMin = getStringOrEmpty(row, "MonthRentPrice");
                item.monthlyMax = getStringOrEmpty(row, "MonthRentPrice_2");

                result.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * One sent echo as the list, the detail screen and the bottom tabs use it.
     */
    public static class EchoItem implements Serializable {
        public int pkId;
        public int ownerId;
        public int echoPkId;
        public int agencyId;

        public String articleName;
        public boolean noData;
        public String tradeClass;
        public String measureType;
        public String titleText;
        public String content;
        public String tel;
        public String hp;

        public String sendAreaName;
        public List<String> areaCodes;
        public List<String> clients;

        public String regDate;
        public String sentDate;
        public int unreadCount;

        public String salePriceMin, salePriceMax;
        public String depositMin, depositMax;
        public String monthlyMin, monthlyMax;
    }

    /**
     * Binds EchoItem rows; the unread count shows only when replies are unread.
     */
    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        public interface ItemClickListener {
            void onItemClick(EchoItem item, int position);
        }

        private ItemClickListener listener;
        private ArrayList<EchoItem> items;

        public Adapter(Context context, ArrayList<EchoItem> items) {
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
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_echo_sent, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final EchoItem item = items.get(position);

            holder.textArticleType.setText(item.articleName);
            holder.textDealType.setText(ApiEchoListGot.dealTypeName(item.tradeClass));
            holder.textPrice.setText(ApiEchoListGot.priceText(item.tradeClass, item.salePriceMin, item.salePriceMax,
                    item.depositMin, item.depositMax, item.monthlyMin, item.monthlyMax));
            holder.textAddr.setText(item.sendAreaName);
            holder.textDesc.setText(App.isNotBlankOrZero(item.titleText) ? item.titleText : item.content.replaceAll("<BR>", "\n"));
            holder.textRegDate.setText(item.regDate);
            holder.textSentDate.setText(item.sentDate);

            // Holders are reused, so both the text and the visibility are set on every bind.
            holder.textUnreadCount.setText("" + item.unreadCount);
            holder.textUnreadCount.setVisibility(item.unreadCount > 0 ? View.VISIBLE : View.GONE);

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
            public TextView textSentDate; // 보낸 시간
            @BindView(R.id.textRegDate)
            public TextView textRegDate;
            @BindView(R.id.textUnreadCount)
            public TextView textUnreadCount;

            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }
    }
}
