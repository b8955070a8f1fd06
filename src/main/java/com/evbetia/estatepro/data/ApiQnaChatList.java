/*
 * Parses a chat thread from the response JSON and shows it as a RecyclerView of message rows.
 * parseChats builds ChatItem objects from the Chat array. Adapter picks one of two row layouts per
 * message by comparing its MainID with App.getDeviceName(). isDeleted reads a separate IsDeleted
 * flag.
 */
package com.evbetia.estatepro.data;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiQnaChatList extends ApiBase {

    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        private ArrayList<ChatItem> items;

        public Adapter(ArrayList<ChatItem> items) {
            super();
            this.items = items;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            ChatItem item = items.get(position);

            // Only the exact uppercase <BR> becomes a newline, so a lowercase <br> is shown as is.
            holder.textChat.setText(item.content.replaceAll("<BR>", "\n"));
            holder.textDate.setText(item.regDate);

            if (holder.btnCopy != null) {
                holder.btnCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copies the text as displayed, with <BR> already turned into newlines,
                        // and confirms with a short toast.
                        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);

                        ClipData clipData = ClipData.newPlainText("Echo copied", holder.textChat.getText());
                        clipboard.setPrimaryClip(clipData);

                        Toast.makeText(view.getContext(), "내용이 클립보드에 복사되었습니다.", Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Returns 0 when the message's trimmed MainID equals App.getDeviceName() and 1 otherwise;
         * onCreateViewHolder maps those values to the mine and opposite layouts.
         */
        @Override
        public int getItemViewType(int position) {
            final ChatItem item = items.get(position);

            if (item.mainId.trim().equals(App.getDeviceName())) {
                // 내 메시지
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType == 0) {
                return new ViewHolder(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.list_item_chat_mine, parent, false));
            } else {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chat_opposit, parent, false));
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.textChat)
            public TextView textChat;

            @BindView(R.id.textDate)
            public TextView textDate;

            @BindView(R.id.btnCopy)
            public TextView btnCopy;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Reads the Chat array in order. One try covers the loop, so an entry missing MainID, Content
     * or RegDate ends parsing, and the earlier messages are still returned.
     */
    public ArrayList<ChatItem> parseChats() {
        ArrayList<ChatItem> items = new ArrayList<>();

        try {
            JSONArray array = json.getJSONArray("Chat");
            ChatItem item;

            for (int i = 0; i < array.length(); ++i) {

                JSONObject objChat = array.getJSONObject(i);

                String mainId = objChat.getString("MainID");
                String content = objChat.getString("Content");
                // RegDate is an object, and only its date string is kept.
                String regDate = objChat.getJSONObject("RegDate").getString("date");

                item = new ChatItem(mainId, content, regDate);
                items.add(item);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return items;
    }

    /**
     * True only when IsDeleted is present and its string value is exactly Y; a missing key, any
     * other value such as y, or a read error gives false.
     */
    public boolean isDeleted() {
        boolean isDeleted = false;
        try {
            if (json.has("IsDeleted")) {
                String jsonValue = json.getString("IsDeleted");
                if (jsonValue.equals("Y")) {
                    isDeleted = true;
                }
            }
        } catch (Exception e) {
            isDeleted = false;
        }
        return isDeleted;
    }

    /**
     * An inner, not static, class, so each ChatItem is tied to the ApiQnaChatList that created it.
     */
    public class ChatItem {
        public String mainId;
        public String content;
        public String regDate;

        public ChatItem(final String mainId, final String content, final String regDate) {
            this.mainId = mainId;
            this.content = content;
            this.regDate = regDate;
        }
    }
}
