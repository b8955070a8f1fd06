/*
 * Settings screen for forwarding SMS. Two checkboxes write their state straight to AppPreferences.
 * A read-only text field shows the stored forward message and opens a dialog to edit or reset it,
 * and a list shows phone numbers fetched from the server. onCreate binds and wires the views,
 * attaches the adapter and requests the numbers, and replies come back through handleApiResponse
 * keyed by path. The dialog's reset button requests agency info, from which onAgencyInfoLoaded
 * rebuilds the message and saves it to both the field and preferences.
 */
package com.evbetia.estatepro;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.data.AgencyOfficeInfo;
import com.evbetia.estatepro.data.AppPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AcvPrefSmsEtcForward extends AcvBase {
    @BindView(R.id.radio32)
    public CheckBox radio32;

    @BindView(R.id.checkImg0)
    public CheckBox checkImg0;

    @BindView(R.id.etSmsForward)
    public EditText etSmsForward;

    @BindView(R.id.list)
    public RecyclerView list;

    /**
     * Filled only by onCallAgencyCheckLoaded and read by the inner Adapter; entries are only
     * appended here, so each successful load adds to what is already in the list.
     */
    private final ArrayList<String> phoneNumbers = new ArrayList<>();

    private final Adapter adapter = new Adapter();

    private void setupRecyclerView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    private void setupViews() {
        // The auto-forward setting is stored as an int, where 1 means checked and any other value
        // means unchecked.
        radio32.setChecked(AppPreferences.getSmsForwardAuto(this) == 1);
        checkImg0.setChecked(AppPreferences.getImageForward(this));

        // The click listeners read isChecked after the box has toggled, so the saved value matches
        // the new state.
        radio32.setOnClickListener(view -> {
            AppPreferences.setSmsForwardAuto(this, radio32.isChecked() ? 1 : 0);
        });
        checkImg0.setOnClickListener(view -> {
            AppPreferences.setImageForward(this, checkImg0.isChecked());
        });

        // Not focusable, so a tap does not open the keyboard; edits go through the dialog set up
        // below.
        etSmsForward.setFocusable(false);
        // While a touch on this field is in progress the parent is told not to intercept it, and
        // ACTION_UP lifts that again. Returning false lets the click listener still fire.
        etSmsForward.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                if (view.getId() == R.id.etSmsForward) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    int action = ev.getAction();
                    switch (action & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });

        // The stored value "-1" marks that there is no message, and in that case the field keeps
        // its layout text.
        String smsForward = AppPreferences.getSmsForward(this);
        if (!smsForward.equals("-1")) {
            etSmsForward.setText(AppPreferences.getSmsForward(this));
        }

        // Each tap builds a fresh dialog with its own EditText, filled with the field's current
        // text.
        etSmsForward.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            final EditText editText = new EditText(this);
            editText.setPadding(40, 40, 40, 40);
            builder.setView(editText);
            editText.setText(etSmsForward.getText().toString());

            // The neutral button does not change the text itself; it requests agency info, and
            // onAgencyInfoLoaded later overwrites both the field and the stored message.
            builder.setNeutralButton("\ucd08\uae30\ud654", (dialog, which) -> {
                requestAgencyInfo();
            }).setPositiveButton("\uc800\uc7a5", (dialog, which) -> {
                AppPreferences.setSmsForward(this, editText.getText().toString());
                etSmsForward.setText(editText.getText().toString());
            }).setNegativeButton("\ub2eb\uae30", null).setCancelable(false);

            // Hides the keyboard opened for the dialog's EditText whenever the dialog closes.
            builder.setOnDismissListener(dialogInterface -> {
                App.hideSoftInput(editText);
            });
            builder.show();
        });
    }

    /**
     * Builds the default message from fixed lines plus the agency name. It adds the address lines
     * only when App.isNotBlankOrZero accepts the address. The result replaces both the field text
     * and the stored message.
     */
    private void onAgencyInfoLoaded(String body) {
        if (checkResultValid(body)) {
            AgencyOfficeInfo api = new AgencyOfficeInfo();
            api.parseJsonObject(body);

            StringBuilder sb = new StringBuilder();
            sb.append("\uc548\ub155\ud558\uc138\uc694. \uc804\ud654\uc8fc\uc154\uc11c \uac10\uc0ac\ud569\ub2c8\ub2e4.\n");
            sb.append(api.agencyName + "\uc785\ub2c8\ub2e4.\n");
            sb.append(".\n");
            sb.append(".\n");
            sb.append(".\n");
            if (App.isNotBlankOrZero(api.address)) {
                sb.append("\ucc3e\uc544\uc624\uc2dc\ub294 \uae38\n");
                sb.append("\uc8fc\uc18c:" + api.address + " " + api.etcAddress);
            }

            etSmsForward.setText(sb.toString());
            AppPreferences.setSmsForward(this, sb.toString());
        }
    }

    private void requestAgencyInfo() {
        try {
            JSONObject json = new JSONObject();
            json.put("MainID", getMainId());
            json.put("ClerkID", getClerkId());
            json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);
            requestApi("/Public/appGetAgencyInfo.php", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An exception while building the JSON skips requestApi and is swallowed, so the number list
     * stays empty.
     */
    private void requestCallAgencyCheck() {
        try {
            JSONObject json = new JSONObject();
            json.put("MainID", getMainId());
            json.put("ClerkID", getClerkId());
            json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);
            requestApi("/Call/CallAgencyChk.php", json);
        } catch (Exception e) {

        }
    }

    /**
     * Reads the List array of the reply and appends each entry's Phone value. A missing key or a
     * malformed body jumps to the empty catch, and any numbers appended before the failure stay in
     * the list without a refresh.
     */
    private void onCallAgencyCheckLoaded(String body) {
        if (checkResultValid(body)) {
            try {
                JSONObject root = new JSONObject(body);
                JSONArray jLI = root.getJSONArray("List");
                for (int i = 0; i < jLI.length(); i++) {
                    JSONObject jP = jLI.getJSONObject(i);
                    phoneNumbers.add(jP.getString("Phone"));
                }

                adapter.notifyDataSetChanged();
            }
            catch (Exception ee) {

            }
        }
    }

    @Override
    protected void handleApiResponse(String body, String path) {
        // Base handling runs first; any other path is ignored here.
        super.handleApiResponse(body, path);

        switch (path) {
            case "/Public/appGetAgencyInfo.php":
                onAgencyInfoLoaded(body);
                break;
            case "/Call/CallAgencyChk.php":
                onCallAgencyCheckLoaded(body);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_pref_sms_etc_forward);
        ButterKnife.bind(this);

        setupViews();
        setupRecyclerView();

        // Requested after the adapter is attached, so the reply's notifyDataSetChanged refreshes a
        // list that is already showing.
        requestCallAgencyCheck();
    }

    /**
     * An inner, non-static class, so it reads the activity's phoneNumbers list directly.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.textNo)
            public TextView textNo;

            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }

        @Override
        public int getItemCount() {
            return phoneNumbers.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Reads the number at the holder's current adapter position rather than at the
            // position argument.
            holder.textNo.setText(phoneNumbers.get(holder.getAdapterPosition()));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with attachToRoot set to false because the RecyclerView attaches the row
            // itself.
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_foward_no, parent, false));
        }
    }
}
