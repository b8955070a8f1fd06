/*
 * Turns a client-list search into a JSON request, turns the JSON reply into Client rows, and shows
 * those rows in a RecyclerView. buildQuery gathers the filter fields and the screen's page number,
 * parseClients reads the inherited json reply into a list, and Adapter binds that list to rows.
 * The Adapter's mode decides whether a row tap reports a selection or toggles the Client's checked
 * flag. That flag lives on the model, so rows rebound after recycling show it again.
 */
package com.evbetia.estatepro.data;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvClientList;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiClientList extends ApiBase implements Serializable {
    public String joinKind;
    public String clientName;
    public String sellerQuery;
    public String groupCode;
    public String manager;
    public String cellPhone;
    public String oldCellPhone;
    public String address;
    public String search;
    public String memo;
    public String age;
    public String ucode;
    /**
     * A negative value means no sort order: buildQuery only sends Order when this is zero or more,
     * so the default -1 leaves the key out.
     */
    public int order = -1;

    /**
     * Reads the List array into Clients in array order. The catch sits outside the loop, so the
     * first entry missing a key read with getString, or holding a non-integer PK_ID, ends parsing,
     * and the list keeps only the entries before it. A reply with no List yields an empty list.
     */
    public ArrayList<Client> parseClients() {
        ArrayList<Client> clients = new ArrayList<>();
        try {
            JSONArray arr = json.getJSONArray("List");

            for (int i = 0; i < arr.length(); i++) {
                JSONObject jo = arr.getJSONObject(i);
                int pkId = jo.getInt("PK_ID");
                String seller = jo.getString("Seller");
                // Trims the home phone and deletes every double dash, so " 02--" becomes "02" and
                // a bare "--" becomes empty.
                String homePhone = jo.getString("HomePhone").trim().replaceAll("--", "");
                String cellPhone = jo.getString("CellPhone");
                String address = jo.getString("Address");
                String memo = jo.getString("Memo");
                String editDate = jo.getString("EditDate");
                // Only these two keys go through getStringOrEmpty; the others use getString, which
                // throws when the key is absent.
                String expireDate = getStringOrEmpty(jo, "RentEndDate");
                String group = getStringOrEmpty(jo, "GroupName");
                String isNewProgram = jo.getString("IsNewProgram");

                Client client = new Client(pkId, seller, homePhone, cellPhone,
                        address, memo, editDate, expireDate, group, isNewProgram);
                clients.add(client);
            }
        } catch (Exception ignore) {
        }

        return clients;
    }

    /**
     * Builds the search request from the fields above, identity values from ApiBase and App, and
     * the screen's current page. Android's JSONObject.put drops the key when given a null value,
     * so any filter field left null is omitted rather than sent as null.
     */
    public JSONObject buildQuery(AcvClientList pg) {
        JSONObject jo = new JSONObject();

        try {
            jo.put("MainID", getMainId());                  //메인번호(Main ID)
            jo.put("ClerkID", getClerkId());                //직원번호(Clerk ID)
            jo.put("Ucode", ucode);
            jo.put("Client", clientName);

            jo.put("DeviceID", App.getMacAddress());     //디바이스아이디(Device ID)

            jo.put("IsSub", App.subFlag);

            // Extra values
            jo.put("CellPhone", cellPhone);
            jo.put("Address", address);
            jo.put("ClientMemo", this.memo);
            jo.put("OldCellPhone", oldCellPhone);
            jo.put("Age", age);
            jo.put("Manager", manager);
            jo.put("GroupCode", groupCode);
            jo.put("SellerQuery", sellerQuery);
            jo.put("PageNum", pg.page);
            jo.put("Join_Kind", joinKind);
            jo.put("Search", search);
            if (order >= 0) {
                jo.put("Order", order);
            }
        } catch (Exception ignore) {
        }

        return jo;
    }

    /**
     * One row of the reply. As a non-static inner class, each Client holds a reference to the
     * ApiClientList that created it, so serializing a Client also writes that enclosing object.
     */
    public class Client implements java.io.Serializable {
        public int pkId;
        public String seller;
        public String homePhone;
        public String cellPhone;
        public String address;
        public String memo;
        public String editDate;
        public String rentEndDate;
        public String groupName;
        public String isNewProgram;
        /**
         * Starts false for every parsed client and is changed only by the adapter's mode 1 click
         * handlers.
         */
        public boolean checked = false;

        public Client(int pkId, String seller, String homePhone, String cellPhone,
                      String address, String memo, String editDate,
                      String rentEndDate, String groupName, String isNewProgram) {
            this.pkId = pkId;
            this.seller = seller;
            this.homePhone = homePhone;
            this.cellPhone = cellPhone;
            this.address = address;
            this.memo = memo;
            this.editDate = editDate;
            this.rentEndDate = rentEndDate;
            this.groupName = groupName;
            this.isNewProgram = isNewProgram;
        }

    }

    /**
     * Shows the list it was given without copying it, so later changes to that list need a notify
     * call on this adapter before rows update.
     */
    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        private ArrayList<Client> clients;

        public Adapter(Context context, ArrayList<Client> list) {
            this.clients = list;
        }

        /**
         * Read both at bind time and inside each click handler, so a change affects existing click
         * handlers at once but changes checkSMS visibility only after rows are rebound.
         */
        public int mode = 0; // 0: select,  1: SMS check
        private ClientListener listener;

        public void setListener(ClientListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return clients.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_client, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // In select mode, GONE removes the check view from the row layout; in any other mode
            // the check view is shown.
            holder.checkSMS.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);

            // The click lambdas below capture this Client, so each click acts on the model bound
            // here.
            final Client client = this.clients.get(holder.getAdapterPosition());


            holder.textGroup.setText(client.groupName);
            holder.textName.setText(client.seller);

            /* Memo */
            if (App.isNotBlankOrZero(client.memo)) {
                // Memo text stores line breaks as <BR> markers; they become spaces so the memo
                // reads as one line.
                holder.textMemo.setText(client.memo.replaceAll("<BR>", " "));
            } else {
                holder.textMemo.setText("");
            }

            holder.textAddr.setText(client.address);
            // The edit timestamp is parsed with the full date-time pattern and shown with only its
            // date part after the label.
            holder.textRegDate.setText("수정 " + App.convertDateFormat(client.editDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));

            /* Home Phone */
            holder.textTelNo.setVisibility(App.isEmptyOrZero(client.homePhone) ? View.INVISIBLE : View.VISIBLE);
            /* Cell Phone */
            holder.textPhoneNo.setVisibility(App.isEmptyOrZero(client.cellPhone) ? View.INVISIBLE : View.VISIBLE);

            holder.textTelNo.setText(client.homePhone);
            holder.textPhoneNo.setText(client.cellPhone);

            /* ExpireDate */
            if (App.isNotBlankOrZero(client.rentEndDate)) {
                holder.textExpireDate.setText("임대 만료 " + client.rentEndDate);
            } else {
                holder.textExpireDate.setText("");
            }

            // A body tap does nothing without a listener. In mode 0 it reports a selection; in
            // mode 1 it flips checked, updates the check view and reports the new state.
            holder.body.setOnClickListener(v -> {
                if (ApiClientList.Adapter.this.listener == null) return;

                if (mode == 0) {
                    ApiClientList.Adapter.this.listener.onClientSelected(client);
                } else if (mode == 1) {
                    boolean checked = client.checked = !client.checked;
                    holder.checkSMS.setSelected(checked);
                    ApiClientList.Adapter.this.listener.onClientChecked(client);
                }
            });

            holder.checkSMS.setOnClickListener(v -> {
                if (mode == 1) {
                    // XOR with true flips the flag the same way the body handler's negation does.
                    boolean checked = client.checked ^= true;
                    holder.checkSMS.setSelected(checked);
                    listener.onClientChecked(client);
                }
            });

            // Applies the model's flag after the handlers are set, so a recycled holder never
            // keeps the previous client's check state.
            holder.checkSMS.setSelected(client.checked);

        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.loBody)
            public RelativeLayout body;

            @BindView(R.id.checkSMS)
            public View checkSMS;

            @BindView(R.id.textGroup)
            public TextView textGroup;
            @BindView(R.id.textName)
            public TextView textName;
            @BindView(R.id.textMemo)
            public TextView textMemo;
            @BindView(R.id.textRegDate)
            public TextView textRegDate;
            @BindView(R.id.textAddr)
            public TextView textAddr;
            @BindView(R.id.textTelNo)
            public TextView textTelNo;
            @BindView(R.id.textPhoneNo)
            public TextView textPhoneNo;
            @BindView(R.id.textExpireDate)
            public TextView textExpireDate;

            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }

        /**
         * onClientSelected fires from mode 0 taps; onClientChecked fires from mode 1 taps after
         * checked has already been flipped.
         */
        public interface ClientListener {
            void onClientSelected(ApiClientList.Client client);

            void onClientChecked(ApiClientList.Client client);
        }

        public static class SpacingDecoration extends RecyclerView.ItemDecoration {

            int spacing;

            public SpacingDecoration(Context context) {
                // Converts 1dp to pixels for the current screen; the int cast truncates, so a
                // density of 2.75 gives 2 px.
                this.spacing = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 1,
                        context.getResources().getDisplayMetrics());
            }

            @Override
            public void getItemOffsets(Rect outRect,
                                       View view,
                                       RecyclerView parent,
                                       RecyclerView.State state) {
                // Only the bottom offset is set, so every row, the last one included, gets the gap
                // below it.
                outRect.bottom = spacing;
            }
        }

    }
}
