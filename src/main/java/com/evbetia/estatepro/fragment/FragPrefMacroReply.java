/*
 * Shows two sets of twenty reply texts, one for send and one for receive, loads them from the
 * server when the view is created, and saves all forty back on demand. The views send1..send20 and
 * get1..get20 are bound by ButterKnife and gathered in order into sendItems and getItems. They are
 * filled from a MemoRecord on load and copied back into it before saving. mode decides which set
 * is visible and which set onInput reads its checked texts from. Server replies come back through
 * logResponse, chosen by request path, and a ReplyListener is told about a successful save or
 * about text picked for input.
 */
package com.evbetia.estatepro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.AcvBase;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.MemoRecord;
import com.evbetia.estatepro.listitem.ListItemMacroReply;

import java.util.ArrayList;

import org.json.JSONObject;

public class FragPrefMacroReply extends FragBase {
    /**
     * Decides whether btnInput is shown. Only the two-argument factory changes it, so it stays
     * true otherwise.
     */
    private boolean showInput = true;

    @BindView(R.id.btnSend) public TextView btnSend;
    @BindView(R.id.btnGet) public TextView btnGet;
    @BindView(R.id.btnInput) public Button btnInput;

    @BindView(R.id.scrollSend) public ScrollView scrollSend;
    @BindView(R.id.scrollGet) public ScrollView scrollGet;

    // 전송 리스트
    @BindView(R.id.send1) public ListItemMacroReply send1;
    @BindView(R.id.send2) public ListItemMacroReply send2;
    @BindView(R.id.send3) public ListItemMacroReply send3;
    @BindView(R.id.send4) public ListItemMacroReply send4;
    @BindView(R.id.send5) public ListItemMacroReply send5;
    @BindView(R.id.send6) public ListItemMacroReply send6;
    @BindView(R.id.send7) public ListItemMacroReply send7;
    @BindView(R.id.send8) public ListItemMacroReply send8;
    @BindView(R.id.send9) public ListItemMacroReply send9;
    @BindView(R.id.send10) public ListItemMacroReply send10;
    @BindView(R.id.send11) public ListItemMacroReply send11;
    @BindView(R.id.send12) public ListItemMacroReply send12;
    @BindView(R.id.send13) public ListItemMacroReply send13;
    @BindView(R.id.send14) public ListItemMacroReply send14;
    @BindView(R.id.send15) public ListItemMacroReply send15;
    @BindView(R.id.send16) public ListItemMacroReply send16;
    @BindView(R.id.send17) public ListItemMacroReply send17;
    @BindView(R.id.send18) public ListItemMacroReply send18;
    @BindView(R.id.send19) public ListItemMacroReply send19;
    @BindView(R.id.send20) public ListItemMacroReply send20;

    // 수신 리스트
    @BindView(R.id.get1) public ListItemMacroReply get1;
    @BindView(R.id.get2) public ListItemMacroReply get2;
    @BindView(R.id.get3) public ListItemMacroReply get3;
    @BindView(R.id.get4) public ListItemMacroReply get4;
    @BindView(R.id.get5) public ListItemMacroReply get5;
    @BindView(R.id.get6) public ListItemMacroReply get6;
    @BindView(R.id.get7) public ListItemMacroReply get7;
    @BindView(R.id.get8) public ListItemMacroReply get8;
    @BindView(R.id.get9) public ListItemMacroReply get9;
    @BindView(R.id.get10) public ListItemMacroReply get10;
    @BindView(R.id.get11) public ListItemMacroReply get11;
    @BindView(R.id.get12) public ListItemMacroReply get12;
    @BindView(R.id.get13) public ListItemMacroReply get13;
    @BindView(R.id.get14) public ListItemMacroReply get14;
    @BindView(R.id.get15) public ListItemMacroReply get15;
    @BindView(R.id.get16) public ListItemMacroReply get16;
    @BindView(R.id.get17) public ListItemMacroReply get17;
    @BindView(R.id.get18) public ListItemMacroReply get18;
    @BindView(R.id.get19) public ListItemMacroReply get19;
    @BindView(R.id.get20) public ListItemMacroReply get20;

    /**
     * 0 shows the send set and 1 shows the receive set. It also decides which list
     * collectCheckedText reads. setupViews reapplies it when the view is rebuilt.
     */
    private int mode = 0; // 전송 수신
    /**
     * Filled by parseJsonObject in applyLoaded and overwritten field by field in saveReplies, then
     * serialized with toJson for the save request.
     */
    private MemoRecord replyData = new MemoRecord();
    /**
     * Index 0 holds item 1 and index 19 holds item 20. Both lists are rebuilt in setupViews after
     * binding, so they never hold views from an earlier inflation.
     */
    private ArrayList<ListItemMacroReply> sendItems = new ArrayList<>();
    private ArrayList<ListItemMacroReply> getItems = new ArrayList<>();
    private ReplyListener listener;
    /**
     * onSaved follows a successful save. onInputText receives the checked texts of the visible
     * set.
     */
    public interface ReplyListener {
        public void onSaved();
        public void onInputText(String text);
    }

    public FragPrefMacroReply() {
    }

    public static FragPrefMacroReply newInstance(AcvBase acv) {
        FragPrefMacroReply frag = new FragPrefMacroReply();
        // activity is used for MainID and ClerkID, so this factory has to be used instead of the empty
        // constructor.
        frag.activity = acv;
        return frag;
    }

    /**
     * Same as the one-argument factory, but also chooses whether the input button is shown.
     */
    public static FragPrefMacroReply newInstance(AcvBase acv, boolean showInput) {
        FragPrefMacroReply frag = new FragPrefMacroReply();
        frag.activity = acv;
        frag.showInput = showInput;
        return frag;
    }

    @OnClick
    public void onInput() {
        // Without a listener, the click does nothing.
        if (listener == null) return;
        listener.onInputText(collectCheckedText());
    }

    private String collectCheckedText() {
        // Joins the checked item texts of the current mode's set with newlines and drops the
        // trailing newline. Example: in mode 0 with send2 "A" and send5 "B" checked, the builder
        // holds "A\nB\n", and the result is "A\nB". With nothing checked the result is "".
        StringBuilder sb = new StringBuilder();
        if (mode == 0) {
            for (ListItemMacroReply item : sendItems)
                if (item.checked) sb.append(item.getText() + "\n");
        } else {
            for (ListItemMacroReply item : getItems)
                if (item.checked) sb.append(item.getText() + "\n");
        }
        if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }


    @OnClick
    public void onSend() {
        // Applies the same view state as the mode 0 branch of setupViews, so the visible set and
        // the set onInput reads stay matched.
        mode = 0;
        btnSend.setSelected(true);
        btnGet.setSelected(false);
        scrollSend.setVisibility(View.VISIBLE);
        scrollGet.setVisibility(View.GONE);
    }

    @OnClick
    public void onGet() {
        // Same state as the mode 1 branch of setupViews.
        mode = 1;
        btnSend.setSelected(false);
        btnGet.setSelected(true);
        scrollSend.setVisibility(View.GONE);
        scrollGet.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void onSave() {
        saveReplies();
    }

    private void setupViews() {
        // Reads the bound views, so it can run only after ButterKnife.bind.
        btnInput.setVisibility(showInput ? View.VISIBLE : View.GONE);
        if (mode == 0) {
            btnSend.setSelected(true);
            btnGet.setSelected(false);
            scrollSend.setVisibility(View.VISIBLE);
            scrollGet.setVisibility(View.GONE);
        } else {
            btnSend.setSelected(false);
            btnGet.setSelected(true);
            scrollSend.setVisibility(View.GONE);
            scrollGet.setVisibility(View.VISIBLE);
        }

        // Clearing first matters when the view is created again for the same fragment instance:
        // without it, the old views would stay in the lists next to the new ones.
        sendItems.clear();
        getItems.clear();
        sendItems.add(send1);
        sendItems.add(send2);
        sendItems.add(send3);
        sendItems.add(send4);
        sendItems.add(send5);
        sendItems.add(send6);
        sendItems.add(send7);
        sendItems.add(send8);
        sendItems.add(send9);
        sendItems.add(send10);
        sendItems.add(send11);
        sendItems.add(send12);
        sendItems.add(send13);
        sendItems.add(send14);
        sendItems.add(send15);
        sendItems.add(send16);
        sendItems.add(send17);
        sendItems.add(send18);
        sendItems.add(send19);
        sendItems.add(send20);

        getItems.add(get1);
        getItems.add(get2);
        getItems.add(get3);
        getItems.add(get4);
        getItems.add(get5);
        getItems.add(get6);
        getItems.add(get7);
        getItems.add(get8);
        getItems.add(get9);
        getItems.add(get10);
        getItems.add(get11);
        getItems.add(get12);
        getItems.add(get13);
        getItems.add(get14);
        getItems.add(get15);
        getItems.add(get16);
        getItems.add(get17);
        getItems.add(get18);
        getItems.add(get19);
        getItems.add(get20);
    }

    private void applyLoaded(String response) {
        // When handleInUseError returns false, the loaded texts are not applied and the views keep
        // their current text.
        if (!handleInUseError(response)) return;
        replyData.parseJsonObject(response);

        // Field sendMemoN goes to view sendN and receiveMemoN goes to view getN. saveReplies
        // reverses this same mapping.
        send1.setText(replyData.sendMemo1);
        send2.setText(replyData.sendMemo2);
        send3.setText(replyData.sendMemo3);
        send4.setText(replyData.sendMemo4);
        send5.setText(replyData.sendMemo5);
        send6.setText(replyData.sendMemo6);
        send7.setText(replyData.sendMemo7);
        send8.setText(replyData.sendMemo8);
        send9.setText(replyData.sendMemo9);
        send10.setText(replyData.sendMemo10);
        send11.setText(replyData.sendMemo11);
        send12.setText(replyData.sendMemo12);
        send13.setText(replyData.sendMemo13);
        send14.setText(replyData.sendMemo14);
        send15.setText(replyData.sendMemo15);
        send16.setText(replyData.sendMemo16);
        send17.setText(replyData.sendMemo17);
        send18.setText(replyData.sendMemo18);
        send19.setText(replyData.sendMemo19);
        send20.setText(replyData.sendMemo20);

        get1.setText(replyData.receiveMemo1);
        get2.setText(replyData.receiveMemo2);
        get3.setText(replyData.receiveMemo3);
        get4.setText(replyData.receiveMemo4);
        get5.setText(replyData.receiveMemo5);
        get6.setText(replyData.receiveMemo6);
        get7.setText(replyData.receiveMemo7);
        get8.setText(replyData.receiveMemo8);
        get9.setText(replyData.receiveMemo9);
        get10.setText(replyData.receiveMemo10);
        get11.setText(replyData.receiveMemo11);
        get12.setText(replyData.receiveMemo12);
        get13.setText(replyData.receiveMemo13);
        get14.setText(replyData.receiveMemo14);
        get15.setText(replyData.receiveMemo15);
        get16.setText(replyData.receiveMemo16);
        get17.setText(replyData.receiveMemo17);
        get18.setText(replyData.receiveMemo18);
        get19.setText(replyData.receiveMemo19);
        get20.setText(replyData.receiveMemo20);
    }

    private void handleSaveResult(String response) {
        if (!handleInUseError(response)) return;
        // Uses getContext rather than activity for the toast.
        Toast.makeText(getContext(), "저장됐습니다", Toast.LENGTH_SHORT).show();
        if (listener != null) listener.onSaved();
    }

    private void requestReplies() {
        try {
            // Only the identity fields are sent. The reply carries all forty texts, which
            // applyLoaded maps onto the views.
            JSONObject param = new JSONObject();
            param.put("MainID", activity.getMainId());
            param.put("ClerkID", activity.getClerkId());
            param.put("DeviceID", App.getMacAddress());
            postRequest("/Public/appgetReplyMessage.php", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveReplies() {
        // Copies the current text of all forty views, checked or not, so the save sends the full
        // set and not only the checked items.
        replyData.sendMemo1 = send1.getText();
        replyData.sendMemo2 = send2.getText();
        replyData.sendMemo3 = send3.getText();
        replyData.sendMemo4 = send4.getText();
        replyData.sendMemo5 = send5.getText();
        replyData.sendMemo6 = send6.getText();
        replyData.sendMemo7 = send7.getText();
        replyData.sendMemo8 = send8.getText();
        replyData.sendMemo9 = send9.getText();
        replyData.sendMemo10 = send10.getText();
        replyData.sendMemo11 = send11.getText();
        replyData.sendMemo12 = send12.getText();
        replyData.sendMemo13 = send13.getText();
        replyData.sendMemo14 = send14.getText();
        replyData.sendMemo15 = send15.getText();
        replyData.sendMemo16 = send16.getText();
        replyData.sendMemo17 = send17.getText();
        replyData.sendMemo18 = send18.getText();
        replyData.sendMemo19 = send19.getText();
        replyData.sendMemo20 = send20.getText();

        replyData.receiveMemo1 = get1.getText();
        replyData.receiveMemo2 = get2.getText();
        replyData.receiveMemo3 = get3.getText();
        replyData.receiveMemo4 = get4.getText();
        replyData.receiveMemo5 = get5.getText();
        replyData.receiveMemo6 = get6.getText();
        replyData.receiveMemo7 = get7.getText();
        replyData.receiveMemo8 = get8.getText();
        replyData.receiveMemo9 = get9.getText();
        replyData.receiveMemo10 = get10.getText();
        replyData.receiveMemo11 = get11.getText();
        replyData.receiveMemo12 = get12.getText();
        replyData.receiveMemo13 = get13.getText();
        replyData.receiveMemo14 = get14.getText();
        replyData.receiveMemo15 = get15.getText();
        replyData.receiveMemo16 = get16.getText();
        replyData.receiveMemo17 = get17.getText();
        replyData.receiveMemo18 = get18.getText();
        replyData.receiveMemo19 = get19.getText();
        replyData.receiveMemo20 = get20.getText();

        // No validation is done before posting; the reply is handled in handleSaveResult through
        // logResponse.
        postRequest("/Public/appReplyMessageINS.php", replyData.toJson());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates without a parent view; the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.frag_pref_macro_reply, null);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding, then list setup, then the load request. applyLoaded writes into the bound
        // views, so the request has to follow the binding.
        ButterKnife.bind(this, view);
        setupViews();
        requestReplies();
    }

    @Override
    protected void logResponse(String response, String path) {
        super.logResponse(response, path);
        // Paths match those passed to postRequest in requestReplies and saveReplies. Other paths
        // are only logged by the base class.
        switch (path) {
            case "/Public/appgetReplyMessage.php":
                applyLoaded(response);
                break;
            case "/Public/appReplyMessageINS.php":
                handleSaveResult(response);
                break;
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns off both callbacks and the input button's
     * effect.
     */
    public void setListener(ReplyListener listener) {
        this.listener = listener;
    }
}
