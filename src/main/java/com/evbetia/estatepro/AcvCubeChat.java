/*
 * Shows the message thread for one reply id and lets the user post to it. loadChats requests the
 * thread and replaces the message list with the parsed result, scrolling to the newest entry.
 * postChat sends the phone number, main id, reply id and typed text, and its callback reloads the
 * thread. A broadcast receiver on the push chat filter also reloads the thread. It is registered
 * in onCreate and unregistered in onDestroy, so it lives only as long as this screen.
 */
package com.evbetia.estatepro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.androidquery.AQuery;

import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.data.ChatListData;
import com.evbetia.estatepro.push.OnPushListenerService;
import com.evbetia.estatepro.util.PayloadEncoder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class AcvCubeChat extends AcvBase {

  private HashMap viewCache;

  /**
   * Taken from the REPLY_PK_ID extra; it is sent as Reply_PK_ID when posting and as ID when
   * loading.
   */
  private int replyPkId;
  private final ArrayList<ChatListData.ChatItem> messages = new ArrayList<>();
  private final ChatListData.ChatAdapter messageAdapter = new ChatListData.ChatAdapter(messages, "");
  private final ChatListData chatStore = new ChatListData();

  private final void postChat() {
    try {
      JSONObject params = new JSONObject();
      params.put("UserCell", App.getPhoneNumber());
      params.put("MainID", AppPreferences.getMainId(this));
      params.put("Reply_PK_ID", replyPkId);
      params.put("IsUser", 0);
      EditText edit = (EditText) this.findCachedView(R.id.etChat);
      // The text is read when the request is built, so edits made after the tap are not included.
      params.put("Content", edit.getText().toString());
      Log.d("Tag", "chat param " + params.toString());
      com.androidquery.callback.AjaxCallback<String> request =
          new com.androidquery.callback.AjaxCallback<String>() {
            @Override
            public void callback(String url, String objects, com.androidquery.callback.AjaxStatus status) {
              super.callback(url, objects, status);
              // After a post, the whole thread is reloaded from the server instead of the new
              // message being added locally. This happens whatever status the request returned.
              refreshChat(AcvCubeChat.this);
            }
          };
          request.method(AQuery.METHOD_POST);
          request.url("https://api.example/qruser/QrQins_reply.php");
          request.type(String.class);
          request.timeout(15000);
          request.param("%entity", PayloadEncoder.encode(params.toString()));
      this.apiClient.ajax(request);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
    }

    public static final void sendChat(AcvCubeChat acv) {
      acv.postChat();
    }

    private final void loadChats() {
    try {
      JSONObject params = new JSONObject();
      params.put("ID", replyPkId);
      params.put("IsUser", 0);
      Log.d("Tag", "list param " + params.toString());
      com.androidquery.callback.AjaxCallback<String> request =
          new com.androidquery.callback.AjaxCallback<String>() {
            @Override
            public void callback(String url, String objects, com.androidquery.callback.AjaxStatus status) {
              super.callback(url, objects, status);
              // Unlike the buyer list, this response is parsed as received, without
              // PayloadEncoder.decode.
              chatStore.parseJsonObject(objects);
              // Each load is a full replacement, so repeated reloads never duplicate rows.
              messages.clear();
              messages.addAll(chatStore.parseChats());
              messageAdapter.notifyDataSetChanged();
              // An empty thread skips the scroll, which would otherwise target position -1.
              if (messages.size() > 0) {
                RecyclerView recycler = (RecyclerView) findCachedView(R.id.list);
                recycler.scrollToPosition(messages.size() - 1);
              }
            }
          };
      request.method(AQuery.METHOD_POST);
      request.url("https://api.example/qruser/QrReply.php");
      request.type(String.class);
      request.timeout(15000);
      request.param("%entity", PayloadEncoder.encode(params.toString()));
      this.apiClient.ajax(request);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
    }

    public View findCachedView(int i) {
        if (this.viewCache == null)
            this.viewCache = new HashMap<>();
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (null == view) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Any chat push broadcast triggers a full reload of the current thread, without checking which
     * thread it was for.
     */
    private final BroadcastReceiver refreshReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    refreshChat(AcvCubeChat.this);
                }
            };

    /**
     * Static entry point shared by the push receiver and the post callback.
     */
    public static final void refreshChat(AcvCubeChat acv) {
      acv.loadChats();
    }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.acv_cube_chat);
    apiClient = new com.androidquery.AQuery(this);
    // The receiver is registered before the first load, so a push that arrives during setup also
    // triggers a reload. onDestroy unregisters it.
    this.registerReceiver(this.refreshReceiver, new IntentFilter(OnPushListenerService.Companion.getChatFilter()));
    // This chained assignment gives both App.activeChatReplyPkId and replyPkId the extra, which is 0 when
    // missing.
    App.activeChatReplyPkId = replyPkId = getIntent().getIntExtra("REPLY_PK_ID", 0);

      RecyclerView recycler = (RecyclerView) this.findCachedView(R.id.list);
      recycler.setLayoutManager(new LinearLayoutManager(this));

      recycler = (RecyclerView) this.findCachedView(R.id.list);
      recycler.setAdapter(this.messageAdapter);

    // The first load runs only after the adapter is attached, so the refresh has a list to draw
    // into.
    loadChats();

    ((Button) findCachedView(R.id.btnSend)).setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            CharSequence text = ((EditText) AcvCubeChat.this.findCachedView(R.id.etChat)).getText();
            // Only empty text is rejected, so whitespace-only text is still sent.
            if ((text.length() == 0)) {
              Toast.makeText(AcvCubeChat.this, "내용을 입력해 주세요", Toast.LENGTH_SHORT).show();
            } else {
              sendChat(AcvCubeChat.this);
            }
          }
        });
  }

  @Override
  protected void onDestroy() {
    // This pairs with the registration in onCreate; leaving it out would leak the receiver along
    // with this screen.
    this.unregisterReceiver(this.refreshReceiver);
    super.onDestroy();
  }

  public final ChatListData.ChatAdapter getMessageAdapter() {
    return messageAdapter;
  }

  public final ChatListData getChatStore() {
    return chatStore;
  }

  public final ArrayList<ChatListData.ChatItem> getMessages() {
    return messages;
  }

  // rethrows checked exceptions (such as JSONException) without wrapping them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased and T is inferred as an unchecked type, so the original checked exception
    // is thrown as is.
    throw (T) thrown;
  }
}
