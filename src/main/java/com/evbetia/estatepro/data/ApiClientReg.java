/*
 * Holds the fields of a client registration form, serializes them into an INSERT request, and
 * drives the form's editable memo list. Adapter binds MemoItems to EditText rows. On every bind it
 * swaps in fresh text watchers, so each edit is written back to the bound item's text. Edits to
 * items of type -1 are also passed to the MemoChangeListener.
 */
package com.evbetia.estatepro.data;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class ApiClientReg extends ApiBase {
    public String ucode;
    public int kind;
    public String seller;
    public String groupCode;
    /**
     * The chosen group's label as shown in the spinner; only groupCode is sent.
     */
    public String groupName;
    public String relation;
    /**
     * The phone fields start as empty strings instead of null, so toInsertJson always sends them,
     * even when unset.
     */
    public String homePhone = "";
    public String age;

    public String cellPhone = "";
    public String coPhone = "";
    public String kitaPhone = "";

    public String siDo;
    public String guGun;
    public String bDong;
    public String addr;
    public String detailAddr;

    public String memo;
    public ArrayList<Note> memos = new ArrayList<Note>();
    public String rentEndDate;

    public ArrayList<String> memoTexts = new ArrayList<String>();

    public int status;
    public String clientClerkId;

    /**
     * Builds the INSERT request. Fields left null, such as an unset rentEndDate, are dropped from
     * the JSONObject rather than sent. groupName, kind, detailAddr, status and both memo lists are
     * not written here.
     */
    public JSONObject toInsertJson() {
        JSONObject jo = new JSONObject();

        try {
            jo.put("QryType", "INSERT");
            jo.put("MainID", this.getMainId());
            jo.put("ClerkID", this.getClerkId());
            jo.put("Seller", this.seller);

            jo.put("Age", this.age);
            jo.put("GroupCode", this.groupCode);
            jo.put("ClientClerkID", this.clientClerkId);
            jo.put("Relation", this.relation);
            jo.put("SiDo", this.siDo);
            jo.put("GuGun", this.guGun);
            jo.put("BDong", this.bDong);
            jo.put("Addr", this.addr);

            jo.put("RentEndDate", this.rentEndDate);

            /* Phone */
            jo.put("HomePhone", this.homePhone);
            jo.put("CellPhone", this.cellPhone);
            jo.put("CoPhone", this.coPhone);
            jo.put("KitaPhone", this.kitaPhone);
            jo.put("ucode", this.ucode);

            jo.put("Memo", this.memo);

            // Always marks the record with IsNewProgram "Y", the same key parseClients reads back.
            jo.put("IsNewProgram", "Y");

        } catch (Exception ee) {
            ee.printStackTrace();
        }

        return jo;
    }

    /**
     * Keeps only the text; the second constructor argument is ignored.
     */
    public class Note {
        public String text;

        public Note(String text, String extra) {
            this.text = text;
        }
    }

    /**
     * text is overwritten by the row's edit watcher, while originalText keeps the text given to
     * the constructor. type defaults to -1, and only items of that type forward edits to the
     * adapter's listener.
     */
    public static class MemoItem {
        public String text, originalText;
        public int type = -1;

        public MemoItem(String text, int type, String extra) {
            this.text = text;
            this.originalText = text;
            this.type = type;
        }
    }

    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        public ArrayList<MemoItem> items = new ArrayList<>();

        private MemoChangeListener listener;

        public interface MemoChangeListener {
            void onMemoChanged(String text);
        }

        /**
         * Keeps the caller's list itself, so the watchers' writes to item text are visible through
         * the caller's references.
         */
        public Adapter(ArrayList<MemoItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lo_client_memo, parent, false));
        }

        @Override
        public void onBindViewHolder(final Adapter.ViewHolder holder, int position) {
            final MemoItem memo = this.items.get(holder.getAdapterPosition());
            // A recycled holder still carries watchers bound to its previous item. Removing them
            // first stops the setText below from writing this item's text into that old item or
            // firing the listener.
            if (holder.memoWatcher != null) {
                holder.etMemo.removeTextChangedListener(holder.memoWatcher);
            }
            if (holder.listenerWatcher != null) {
                holder.etMemo.removeTextChangedListener(holder.listenerWatcher);
                holder.listenerWatcher = null;
            }
            // <BR> markers become real line breaks for editing. Once the row is edited, text holds
            // newlines rather than <BR>; unedited items keep their markers.
            holder.etMemo.setText(memo.text.replaceAll("<BR>", "\n"));

            holder.memoWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    memo.text = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            // Added after setText, so loading the text does not count as an edit.
            holder.etMemo.addTextChangedListener(holder.memoWatcher);

            holder.btnDel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clearing the field fires the watchers, so the item's text becomes empty and
                    // a type -1 item reports an empty string to the listener.
                    holder.etMemo.setText("");
                }
            });

            // listenerWatcher was reset to null above, so a holder rebound to an item of another
            // type carries no forwarding watcher.
            if (memo.type == -1) {
                // Forward edits of this memo to the listener
                holder.listenerWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (listener != null) {
                            listener.onMemoChanged(s.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                holder.etMemo.addTextChangedListener(holder.listenerWatcher);
            }
        }

        public void setListener(MemoChangeListener listener) {
            this.listener = listener;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.etMemo)
            public EditText etMemo;
            @BindView(R.id.btnDel)
            public RelativeLayout btnDel;
            public TextWatcher memoWatcher;
            public TextWatcher listenerWatcher;

            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }
    }

}
