/*
 * Decodes an encoded chat response into json, turns its "List" array into ChatItem rows, and shows
 * them in ChatAdapter. The adapter uses IsUser as the view type and picks a customer-side or
 * agency-side bubble layout from it. Parse errors are rethrown unwrapped through sneakyThrow.
 */
package com.evbetia.estatepro.data;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.util.PayloadEncoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChatListData extends ApiBase {

    /**
     * Overrides the base parse without calling super: the response is decoded with PayloadEncoder
     * first, and only json is set here. The decoded payload is written to the debug log.
     */
    @Override
    public void parseJsonObject(String res) {
        try {
            String payload = PayloadEncoder.decode(res);
            Log.d("Tag", "chat list " + payload);
            json = new JSONObject(payload);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final ArrayList<ChatItem> parseChats() {
        try {
            ArrayList<ChatItem> chatList = new ArrayList<>();
            JSONArray jsonChats = this.json != null ? this.json.getJSONArray("List") : null;

            int count = jsonChats.length();
            for (int i = 0; i < count; ++i) {
                JSONObject jsonChat = jsonChats.getJSONObject(i);
                ChatItem chat = new ChatItem();
                // This value later serves directly as the RecyclerView view type.
                chat.setIsUser(getIntOrNegative(jsonChat, "IsUser"));
                chat.setContent(getStringOrEmpty(jsonChat, "Content"));
                if (jsonChat.has("RegDate")) {
                    JSONObject jsonRegDate = jsonChat.getJSONObject("RegDate");
                    chat.setRegDate(getStringOrEmpty(jsonRegDate, "date"));
                }
                chatList.add(chat);
            }
            return chatList;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // 검사 예외를 감싸지 않고 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class ChatItem {
        private Integer isUser = 0;
        private String regDate = "";
        private String content = "";

        public final Integer getIsUser() {
            return this.isUser;
        }

        public final void setIsUser(Integer isUser) {
            this.isUser = isUser;
        }

        public final String getRegDate() {
            return this.regDate;
        }

        public final void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public final String getContent() {
            return this.content;
        }

        public final void setContent(String content) {
            this.content = content;
        }
    }

    public static final class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
        private final ArrayList<ChatItem> chats;

        /**
         * The second argument is not stored or used.
         */
        public ChatAdapter(ArrayList<ChatItem> chats, String unused) {
            this.chats = chats;
        }

        @Override
        public ChatViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // View type 1 inflates the customer layout; any other value, including 0 or -1,
            // inflates the agency layout.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(viewType == 1 ? R.layout.list_item_cube_chat_customer : R.layout.list_item_cube_chat_agency, viewGroup, false);
            return new ChatViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(ChatViewHolder chatViewHolder, int position) {
            // Uses the holder's current adapter position rather than the bound position.
            ChatItem chatItem = this.chats.get(chatViewHolder.getAdapterPosition());
            chatViewHolder.getTimeView().setText(chatItem.getRegDate());
            chatViewHolder.getChatView().setText(chatItem.getContent());
        }

        @Override
        public int getItemViewType(int position) {
            // IsUser is unboxed straight into the view type, which onCreateViewHolder then uses to
            // choose a layout.
            return this.chats.get(position).getIsUser();
        }

        @Override
        public int getItemCount() {
            return this.chats.size();
        }

        /**
         * Both row layouts must contain textTime and textChat, because one holder type serves
         * both.
         */
        public static final class ChatViewHolder extends RecyclerView.ViewHolder {
            private final TextView chatView;
            private final View itemView;
            private final TextView timeView;

            public ChatViewHolder(View view) {
                super(view);
                this.itemView = view;
                this.timeView = (TextView) view.findViewById(R.id.textTime);
                this.chatView = (TextView) this.itemView.findViewById(R.id.textChat);
            }

            public final TextView getTimeView() {
                return this.timeView;
            }

            public final TextView getChatView() {
                return this.chatView;
            }
        }
    }
}
