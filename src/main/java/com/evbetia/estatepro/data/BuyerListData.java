/*
 * Parses the "List" array of the inherited json into BuyerItem rows. BuyerAdapter then shows those
 * rows with the list_item_cube_buyer layout and reports taps through ItemClickListener. Parsing
 * fails fast: any JSON error is rethrown unwrapped through sneakyThrow, so callers get the
 * exception rather than a partial or empty list. A missing key leaves the item's default in place
 * only where the getOr helpers supply one.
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

public final class BuyerListData extends ApiBase {

    public final ArrayList<BuyerItem> parseBuyers() {
        try {
            ArrayList<BuyerItem> buyerList = new ArrayList<>();
            // getJSONArray throws when "List" is absent or is not an array.
            JSONArray jsonBuyers = json.getJSONArray("List");
            int count = jsonBuyers.length();
            for (int i = 0; i < count; ++i) {
                JSONObject jsonBuyer = jsonBuyers.getJSONObject(i);
                BuyerItem buyer = new BuyerItem();
                buyer.setReplyPkId(getIntOrNegative(jsonBuyer, "Reply_PK_ID"));
                buyer.setTileId(getIntOrNegative(jsonBuyer, "TileID"));
                buyer.setPkId(getIntOrNegative(jsonBuyer, "PK_ID"));
                buyer.setClientType(getIntOrNegative(jsonBuyer, "ClientType"));
                buyer.setShowCell(getIntOrNegative(jsonBuyer, "ShowCell"));
                buyer.setClientCell(getStringOrEmpty(jsonBuyer, "ClientCell"));
                // RegDate is a nested object whose "date" field holds the text. Without it,
                // regDate stays "".
                if (jsonBuyer.has("RegDate")) {
                    JSONObject jsonRegDate = jsonBuyer.getJSONObject("RegDate");
                    buyer.setRegDate(getStringOrEmpty(jsonRegDate, "date"));
                }
                buyer.setLastChat(getStringOrEmpty(jsonBuyer, "LastChat"));
                buyer.setCurrState(getStringOrEmpty(jsonBuyer, "CurrState"));
                buyer.setText1(getStringOrEmpty(jsonBuyer, "Text1"));
                buyer.setText2(getStringOrEmpty(jsonBuyer, "Text2"));
                buyer.setText3(getStringOrEmpty(jsonBuyer, "Text3"));
                buyer.setText4(getStringOrEmpty(jsonBuyer, "Text4"));
                buyer.setText5(getStringOrEmpty(jsonBuyer, "Text5"));
                buyerList.add(buyer);
            }
            return buyerList;
        } catch (Throwable th) {
            // sneakyThrow never returns; its RuntimeException return type only lets this line be
            // written as a throw statement.
            throw sneakyThrow(th);
        }
    }

    // 검사 예외를 감싸지 않고 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime. A checked exception passes out of
        // methods that do not declare it.
        throw (T) thrown;
    }

    /**
     * Serializable row model. The string fields start as "", showCell as 0 and replyPkId as -1, so
     * rows built without parsing still bind without nulls.
     */
    public static final class BuyerItem implements Serializable {
        private String regDate = "";
        private String text1 = "";
        private String text2 = "";
        private String text3 = "";
        private String text4 = "";
        private String text5 = "";
        private String lastChat = "";
        private String clientCell = "";
        private Integer showCell = 0;
        private int replyPkId = -1;

        public final String getRegDate() {
            return this.regDate;
        }

        public final void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public final String getText1() {
            return this.text1;
        }

        public final void setText1(String text1) {
            this.text1 = text1;
        }

        public final String getText2() {
            return this.text2;
        }

        public final void setText2(String text2) {
            this.text2 = text2;
        }

        public final String getText3() {
            return this.text3;
        }

        public final void setText3(String text3) {
            this.text3 = text3;
        }

        public final String getText4() {
            return this.text4;
        }

        public final void setText4(String text4) {
            this.text4 = text4;
        }

        public final String getText5() {
            return this.text5;
        }

        public final void setText5(String text5) {
            this.text5 = text5;
        }

        public final String getLastChat() {
            return this.lastChat;
        }

        public final void setLastChat(String lastChat) {
            this.lastChat = lastChat;
        }

        public final void setTileId(Integer tileId) {
        }

        public final void setPkId(Integer pkId) {
        }

        public final void setClientType(Integer clientType) {
        }

        public final String getClientCell() {
            return this.clientCell;
        }

        public final void setClientCell(String clientCell) {
            this.clientCell = clientCell;
        }

        public final Integer getShowCell() {
            return this.showCell;
        }

        public final void setShowCell(Integer showCell) {
            this.showCell = showCell;
        }

        public final void setCurrState(String currState) {
        }

        public final int getReplyPkId() {
            return this.replyPkId;
        }

        public final void setReplyPkId(int replyPkId) {
            this.replyPkId = replyPkId;
        }
    }

    /**
     * Keeps the list it is given, not a copy. Changes the caller makes to that list show up here
     * once the adapter is notified.
     */
    public static final class BuyerAdapter extends RecyclerView.Adapter<BuyerAdapter.BuyerViewHolder> {
        private final ArrayList<BuyerItem> buyers;
        /**
         * Optional; while it is null, taps on rows do nothing.
         */
        private ItemClickListener listener;

        public interface ItemClickListener {
            void onItemClick(BuyerItem buyerItem);
        }

        public BuyerAdapter(ArrayList<BuyerItem> arrayList) {
            this.buyers = arrayList;
        }

        public final ItemClickListener getListener() {
            return this.listener;
        }

        public final void setListener(ItemClickListener itemClickListener) {
            this.listener = itemClickListener;
        }

        @Override
        public BuyerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_cube_buyer, viewGroup, false);
            return new BuyerViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(BuyerViewHolder buyerViewHolder, int position) {
            // Uses the holder's current adapter position rather than the bound position.
            final BuyerItem buyerItem = this.buyers.get(buyerViewHolder.getAdapterPosition());
            // Only date, last chat and texts 1, 2 and 5 are shown. The other BuyerItem fields are
            // not bound to any view.
            buyerViewHolder.getDateView().setText(buyerItem.getRegDate());
            buyerViewHolder.getChatView().setText(buyerItem.getLastChat());
            buyerViewHolder.getText1View().setText(buyerItem.getText1());
            buyerViewHolder.getText2View().setText(buyerItem.getText2());
            buyerViewHolder.getText5View().setText(buyerItem.getText5());
            // A fresh listener is set on each bind and captures that bind's item. The adapter
            // listener is read at click time, so a setListener call made after binding still takes
            // effect.
            buyerViewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ItemClickListener itemClickListener = BuyerAdapter.this.getListener();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(buyerItem);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return this.buyers.size();
        }

        public static final class BuyerViewHolder extends RecyclerView.ViewHolder {
            private final TextView chatView;
            private final TextView dateView;
            private final View itemView;
            private final TextView text1View;
            private final TextView text2View;
            private final TextView text5View;

            public BuyerViewHolder(View view) {
                super(view);
                this.itemView = view;
                // These ids must exist in list_item_cube_buyer; a null lookup would fail later,
                // when onBindViewHolder calls setText.
                this.dateView = (TextView) view.findViewById(R.id.textDate);
                this.text1View = (TextView) this.itemView.findViewById(R.id.text1);
                this.text2View = (TextView) this.itemView.findViewById(R.id.text2);
                this.text5View = (TextView) this.itemView.findViewById(R.id.text5);
                this.chatView = (TextView) this.itemView.findViewById(R.id.textChat);
            }

            public final TextView getDateView() {
                return this.dateView;
            }

            public final TextView getText1View() {
                return this.text1View;
            }

            public final TextView getText2View() {
                return this.text2View;
            }

            public final TextView getText5View() {
                return this.text5View;
            }

            public final TextView getChatView() {
                return this.chatView;
            }

            public final View getItemView() {
                return this.itemView;
            }
        }
    }
}
