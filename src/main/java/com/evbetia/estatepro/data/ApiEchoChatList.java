/*
 * Parses a chat thread from the inherited json into ChatMessage objects and shows them as
 * two-sided rows. parseItems reads the Chat array and isDeleted reads a separate flag. Adapter
 * picks a layout for each message by comparing its sender with App.getDeviceName().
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

public class ApiEchoChatList extends ApiBase {
    public ArrayList<ChatMessage> parseItems() {
        ArrayList<ChatMessage> result = new ArrayList<>();
        try {
            JSONArray list = json.getJSONArray("Chat");

            for (int i = 0; i < list.length(); i ++) {
                JSONObject item = list.getJSONObject(i);
                String sender = item.getString("MainID");
                String message = item.getString("Content");
                // RegDate is a nested object whose date string is shown as-is. A failure on any
                // entry ends parsing, and the messages read before it are kept.
                String date = item.getJSONObject("RegDate").getString("date");
                result.add(new ChatMessage(sender, message, date));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean isDeleted() {
        boolean isDeleted = false;
        try {
            // True only when IsDeleted is present and exactly "Y". A missing key, any other value
            // such as "y", or a read error all give false.
            if (json.has("IsDeleted") && json.getString("IsDeleted").equals("Y")) {
                isDeleted = true;
            }
        } catch (Exception e) {

        }
        return isDeleted;
    }

    /**
     * An inner, non-static class, so each instance needs an enclosing ApiEchoChatList, which
     * parseItems supplies.
     */
    public class ChatMessage {
        public String senderId;
        public String message;
        public String date;
        public ChatMessage(String sender, String message, String date) {
            this.senderId = sender;
            this.message = message;
            this.date = date;
        }
    }

    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        private ArrayList<ChatMessage> items;
        public Adapter(ArrayList<ChatMessage> items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                // The viewType comes from getItemViewType below, so 0 inflates the layout for
                // messages sent from this device.
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate( R.layout.list_item_chat_mine, parent, false));
            } else {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate( R.layout.list_item_chat_opposit, parent, false));
            }
        }

        @Override
        public int getItemViewType(int position) {
            ChatMessage node = items.get(position);
            // Type 0 means the trimmed sender id equals the device name. Every other sender,
            // including one whose id differs only in case, gets type 1.
            return node.senderId.trim().equals(App.getDeviceName()) ? 0 : 1;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final ChatMessage node = items.get(position);
            // on Android's TextView, <br> => '\n'
            holder.textChat.setText(node.message.replaceAll("<BR>", "\n"));
            holder.textDate.setText(node.date);

            // Only layouts that contain btnCopy get a copy action. Where the optional binding left
            // the field null, this step is skipped.
            if (holder.btnCopy != null) {
                holder.btnCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the text as displayed, after the <BR> replacement, under the clip
                        // label "Echo copied", then confirms with a short toast.
                        cm.setPrimaryClip(ClipData.newPlainText("Echo copied", holder.textChat.getText()));
                        Toast.makeText(view.getContext(), "내용이 클립보드에 복사되었습니다.", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.textChat)
            public TextView textChat;
            @BindView(R.id.textDate)
            public TextView textDate;
            @BindView(R.id.btnCopy)
            public TextView btnCopy;


            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }
    }
}
