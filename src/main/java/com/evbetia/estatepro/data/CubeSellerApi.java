/*
 * Turns the "List" array of the inherited json object into CubeSeller records and shows those
 * records as rows in a RecyclerView. parseSellers reads each array entry through the inherited
 * getIntOrNegative and getStringOrEmpty helpers, and gives a record with an empty state the
 * default text. CubeSellerAdapter takes the resulting list and binds each record's state, trade
 * class, article type, price text, last chat and registration date into rows inflated from
 * list_item_cube_seller. When a row is tapped, the adapter hands that row's record to its
 * listener. The adapter keeps the caller's list itself, so later changes to that list show once
 * the adapter is notified.
 */
package com.evbetia.estatepro.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CubeSellerApi extends ApiBase {
    /**
     * Builds a new list on each call, with one record per element of "List" in array order, so an
     * empty array gives an empty list. Any failure is rethrown unchanged through sneakyThrow, such
     * as getJSONArray's JSONException for a missing "List" key or getJSONObject's for an element
     * that is not an object. A caller therefore receives the original checked exception even
     * though this method declares none.
     */
    public final ArrayList<CubeSeller> parseSellers() {
        try {
            ArrayList<CubeSeller> sellers = new ArrayList<>();

            JSONArray arrJson = json.getJSONArray("List");
            JSONObject obj;
            CubeSeller seller;

            // The length is read once at loop entry and bounds the index from 0 to n - 1.
            for(int i=0, n=arrJson.length(); i<n; i++) {
                obj = arrJson.getJSONObject(i);

                seller = new CubeSeller();
                seller.setId(getIntOrNegative(obj, "ID"));
                seller.setReplyId(getIntOrNegative(obj, "Reply_PK_ID"));
                seller.setTileId(getIntOrNegative(obj, "TileID"));
                seller.setPkId(getIntOrNegative(obj, "PK_ID"));
                seller.setClientType(getIntOrNegative(obj, "ClientType"));
                seller.setShowCell(getIntOrNegative(obj, "ShowCell"));
                seller.setClientCell(getStringOrEmpty(obj, "ClientCell"));
                seller.setRegDate(getStringOrEmpty(obj, "RegDate"));
                seller.setTradeClass(getStringOrEmpty(obj, "TradeClass"));
                seller.setArticleType(getStringOrEmpty(obj, "ArticleType"));
                seller.setArea(getStringOrEmpty(obj, "Area"));
                seller.setFloor(getStringOrEmpty(obj, "Floor"));
                seller.setContent(getStringOrEmpty(obj, "Content"));
                seller.setUserName(getStringOrEmpty(obj, "UserName"));
                seller.setDeposit(getStringOrEmpty(obj, "Deposit"));
                seller.setPrice(getStringOrEmpty(obj, "Price"));
                seller.setMonthly(getStringOrEmpty(obj, "Monthly"));
                seller.setLastChat(getStringOrEmpty(obj, "LastChat"));

                // The default is tested on the value stored in the record, so an entry whose
                // CurrState is empty ends up holding "접수중", and the adapter shows that text in the
                // row's state view.
                String currState = getStringOrEmpty(obj, "CurrState");
                seller.setCurrState(currState);

                // 없으면 '접수중'
                if (seller.getCurrState().length() == 0) {
                    seller.setCurrState("접수중");
                }

                sellers.add(seller);
            }

            return sellers;
        } catch (Throwable t) {
            // sneakyThrow never returns normally; the throw keyword only lets the compiler see
            // that this branch ends the method without a return value.
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * One seller entry, held as text fields and two ids. The constructor gives every String field
     * "" and both ids -1, so the getters return non-null values until a setter stores something
     * else. Implementing Serializable lets a record be put into an Intent extra or a Bundle.
     */
    public static final class CubeSeller implements Serializable  {
        /**
         * Boxed, unlike replyId, so setId can store null and getId can return it; unboxing such a
         * value into an int would throw NullPointerException.
         */
        private Integer id;
        private int replyId;
        private String regDate;
        private String memo;
        private String tradeClass;
        private String articleType;
        private String area;
        private String floor;
        private String content;
        private String price;
        private String deposit;
        private String monthly;
        private String lastChat;
        private String currState;

        public CubeSeller() {
            id = -1;
            replyId = -1;
            regDate = "";
            memo = "";
            tradeClass = "";
            articleType = "";
            area = "";
            floor = "";
            content = "";
            price = "";
            deposit = "";
            monthly = "";
            lastChat = "";
            currState = "";
        }

        public final String getArea() {
            return area;
        }

        public final String getArticleType() {
            return articleType;
        }

        public final String getContent() {
            return content;
        }

        public final String getCurrState() {
            return currState;
        }

        public final String getDeposit() {
            return deposit;
        }

        public final String getFloor() {
            return floor;
        }

        public final Integer getId() {
            return id;
        }

        public final String getLastChat() {
            return lastChat;
        }

        public final String getMemo() {
            return memo;
        }

        public final String getMonthly() {
            return monthly;
        }

        public final String getPrice() {
            return price;
        }

        public final String getRegDate() {
            return regDate;
        }

        public final int getReplyId() {
            return replyId;
        }

        public final String getTradeClass() {
            return tradeClass;
        }

        public final void setArea(String area) {
            this.area = area;
        }

        public final void setArticleType(String articleType) {
            this.articleType = articleType;
        }

        public final void setClientCell(String clientCell) {

        }

        public final void setClientType(Integer clientType) {

        }

        public final void setContent(String content) {
            this.content = content;
        }

        public final void setCurrState(String currState) {
            this.currState = currState;
        }

        public final void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public final void setFloor(String floor) {
            this.floor = floor;
        }

        public final void setId(Integer id) {
            this.id = id;
        }

        public final void setLastChat(String lastChat) {
            this.lastChat = lastChat;
        }

        public final void setMonthly(String monthly) {
            this.monthly = monthly;
        }

        public final void setPkId(Integer pk_id) {

        }

        public final void setPrice(String price) {
            this.price = price;
        }

        public final void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public final void setReplyId(int replyId) {
            this.replyId = replyId;
        }

        public final void setShowCell(Integer showCell) {

        }

        public final void setTileId(Integer tileId) {

        }

        public final void setTradeClass(String tradeClass) {
            this.tradeClass = tradeClass;
        }

        public final void setUserName(String userName) {
        }
    }

    /**
     * Lists the given CubeSeller records in list order. The item count is the list's size at the
     * moment of each call, because the list is used directly.
     */
    public static final class CubeSellerAdapter extends RecyclerView.Adapter<CubeSellerAdapter.CubeSellerViewHolder> {
        private final ArrayList<CubeSeller> items;
        /**
         * May be null, in which case row taps are ignored. The click handler reads this field when
         * the tap happens, so calling setListener later also covers rows that are already bound.
         */
        private OnItemClickListener listener;

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final OnItemClickListener getListener() {
            return listener;
        }

        @Override
        public void onBindViewHolder(CubeSellerViewHolder holder, int position) {
            // The record is captured in a final local, so the click handler reports the record
            // bound to this row at bind time.
            final CubeSeller item = items.get(holder.getAdapterPosition());
            holder.getStateView().setText(item.getCurrState());
            holder.getDealView().setText(item.getTradeClass());
            holder.getArticleView().setText(item.getArticleType());
            holder.getAddrView().setText(item.getMemo());

            String tradeClass = item.getTradeClass();
            // Cleared first because holders are reused. Without this, a row whose trade class
            // matches none of the three cases would keep the price text of the record this holder
            // showed before.
            holder.getDepositView().setText("");
            if (tradeClass != null) {
                // The hash comparisons only choose which equals check runs, and the text must
                // still match exactly. Any other value, including empty, leaves the deposit view
                // blank.
                int tradeClassInt = tradeClass.hashCode();
                if (tradeClassInt != 1627364) {
                    if (tradeClassInt != 1522816) {
                        if ((tradeClassInt == 1636788) && tradeClass.equals("전세")) {
                            // Jeonse shows only the deposit; for example, deposit "5000" gives
                            // "보증금 5000만원".
                            holder.getDepositView().setText("보증금 " + item.getDeposit() + "만원");
                        }
                    } else if (tradeClass.equals("매매")) {
                        // A sale shows only the price and ignores the deposit; for example, price
                        // "30000" gives "30000만원".
                        holder.getDepositView().setText(item.getPrice() + "만원");
                    }
                } else if (tradeClass.equals("월세")) {
                    // Monthly rent shows both amounts; for example, deposit "1000" and monthly
                    // "50" give "보증금 1000만원 / 월세 50만원".
                    holder.getDepositView().setText("보증금 " + item.getDeposit() + "만원 / 월세 " + item.getMonthly() + "만원");
                }
            }

            holder.getChatView().setText(item.getLastChat());
            holder.getDateView().setText(item.getRegDate());

            // Each bind sets a new handler on the row, replacing the one from the holder's
            // previous record, so a tap reports only the current record.
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CubeSellerAdapter.OnItemClickListener listener = CubeSellerAdapter.this.getListener();
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        }

        @Override
        public CubeSellerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing false for attachToRoot lets RecyclerView add the row itself; the parent is
            // passed only so that the layout's root params are resolved against it.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cube_seller, parent, false);
            return new CubeSellerViewHolder(v);
        }

        public final void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        /**
         * Keeps the caller's list without copying it; a null list would make getItemCount throw.
         */
        public CubeSellerAdapter(ArrayList<CubeSeller> arrayItem) {
            super();
            this.items = arrayItem;
        }

        public interface OnItemClickListener {
            void onItemClick(CubeSeller item);
        }

        /**
         * Looks up the row's seven TextViews once per holder, so binding a record does no view
         * searches. Each lookup is cast to TextView, so an id that points at another kind of view
         * fails when the holder is created.
         */
        public static final class CubeSellerViewHolder extends RecyclerView.ViewHolder {
            private final TextView addrView;
            private final TextView articleView;
            private final TextView chatView;
            private final TextView dateView;
            private final TextView dealView;
            private final TextView depositView;
            private final View itemView;
            private final TextView stateView;

            public final TextView getAddrView() {
                return addrView;
            }

            public final TextView getArticleView() {
                return articleView;
            }

            public final TextView getChatView() {
                return chatView;
            }

            public final TextView getDateView() {
                return dateView;
            }

            public final TextView getDealView() {
                return dealView;
            }

            public final TextView getDepositView() {
                return depositView;
            }

            public final TextView getStateView() {
                return stateView;
            }

            public final View getItemView() {
                return itemView;
            }

            public CubeSellerViewHolder(View v) {
                super(v);
                this.itemView = v;
                View view = v.findViewById(R.id.textState);
                this.stateView = (TextView) view;
                view = this.itemView.findViewById(R.id.textArticle);
                this.articleView = (TextView) view;
                view = this.itemView.findViewById(R.id.textDeal);
                this.dealView = (TextView) view;
                view = this.itemView.findViewById(R.id.textAddr);
                this.addrView = (TextView) view;
                view = this.itemView.findViewById(R.id.text5);
                this.depositView = (TextView) view;
                view = this.itemView.findViewById(R.id.textChat);
                this.chatView = (TextView) view;
                view = this.itemView.findViewById(R.id.textDate);
                this.dateView = (TextView) view;
            }
        }
    }

}
