/*
 * Lists the agencies that replied to one sent echo and deletes one on request. onViewCreated
 * attaches the adapter over replies, then posts the list request; logResponse routes each response
 * by URL to loadReplies or onReplyDeleted. A delete starts in ReplyActionListener, passes through
 * the confirm dialog, and ends in deleteReply.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoSendBase;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.ApiEchoAgencyList;
import com.evbetia.estatepro.fragment.FragBase;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 에코 답장 중개업소 목록
 */
public class FragEchoBottomReply extends FragBase {

    AcvEchoSendBase sendActivity;
    private ApiEchoAgencyList.Adapter adapter;

    @BindView(R.id.list)
    public RecyclerView list;
    /**
     * Handed to the adapter in setupList. Later updates change this list in place and then notify
     * the adapter, rather than passing it a new list.
     */
    private ArrayList<ApiEchoAgencyList.AgencyListItem> replies = new ArrayList<>();

    /**
     * Sets sendActivity, which every request and both listener classes read; a recreated instance
     * takes it from its host in onViewCreated.
     */
    public static FragEchoBottomReply newInstance(AcvEchoSendBase sendActivity) {
        FragEchoBottomReply dialog = new FragEchoBottomReply();
        dialog.sendActivity = sendActivity;
        return dialog;
    }

    private void setupList() {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ApiEchoAgencyList.Adapter(sendActivity, replies);
        // Gives the listener this fragment, so its callbacks can reach sendActivity and
        // deleteReply.
        adapter.setListener(new ReplyActionListener(this));
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void onReplyDeleted(String json) {

        int ret = getReturnValue(json);
        // Only a return value of 1 counts as success; any other value changes nothing and shows no
        // message.
        if (ret == 1) {
            Toast.makeText(sendActivity, "삭제되었습니다", Toast.LENGTH_SHORT).show();

            // With one row left, the delete empties the list, so the sheet is hidden and the row
            // is removed locally without a new request. With, say, three rows, the list is fetched
            // again.
            if (replies.size() == 1) {
                sendActivity.hideBottomSheet();
                replies.remove(0);
                adapter.notifyItemRemoved(0);
            } else {
                requestReplies();
            }
        }
    }

    private void loadReplies(String json) {
        // The rows are replaced only when handleInUseError returns true; otherwise the old rows
        // stay.
        if (handleInUseError(json)) {
            ApiEchoAgencyList api = new ApiEchoAgencyList();
            api.parseJsonObject(json);

            replies.clear();
            replies.addAll(api.parseItems());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called by DeleteConfirmClickListener. RowMainID picks the agency to remove, and the reply
     * comes back through logResponse to onReplyDeleted.
     */
    final void deleteReply(ApiEchoAgencyList.AgencyListItem item) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("MainID", sendActivity.getMainId());
            obj.put("Echo_Send_PK_ID", sendActivity.echoListItem.pkId);
            obj.put("RowMainID", item.agencyId);
            postRequest("/Echo/appEchoReplyMemberDelete.php", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestReplies() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("MainID", sendActivity.getMainId());
            obj.put("Echo_Send_PK_ID", sendActivity.echoListItem.pkId);
            postRequest("/Echo/appEchoReplyMember.php", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        ButterKnife.bind(this, view);
        if (sendActivity == null && getActivity() instanceof AcvEchoSendBase) {
            sendActivity = (AcvEchoSendBase) getActivity();
        }

        // The adapter must exist before the request, because loadReplies notifies it.
        setupList();
        requestReplies();
    }

    @Override
    protected void logResponse(String json, String url) {
        super.logResponse(json, url);
        // The cases must equal the paths posted above exactly; responses for any other URL are
        // ignored here.
        switch (url) {
            case "/Echo/appEchoReplyMember.php":
                loadReplies(json);
                break;

            case "/Echo/appEchoReplyMemberDelete.php":
                onReplyDeleted(json);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_echo_bottom_reply, null);
    }
}
