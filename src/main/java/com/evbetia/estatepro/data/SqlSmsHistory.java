/*
 * Binds a list of LabeledItem rows to a RecyclerView: each row shows title as the phone number,
 * value as the contact name, the selected flag as the send mode and subtitle as the time. The
 * adapter holds the caller's list itself, so later changes to that list show once the adapter is
 * notified. Taps go to one OnSmsClickListener, which can be set or replaced at any time.
 */
package com.evbetia.estatepro.data;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

import java.util.ArrayList;

/**
 * The SMS history kept in SmsDbHelper's history table, shown on the settings screen. Rows come
 * from SmsDbHelper.getSmsHistory as LabeledItems.
 */
public class SqlSmsHistory {
    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        public ArrayList<LabeledItem> items = null;

        private OnSmsClickListener listener;

        public Adapter(ArrayList<LabeledItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int pos) {

            // The index comes from holder.getAdapterPosition(), not from the pos argument.
            final LabeledItem item = this.items.get(holder.getAdapterPosition());

            holder.textPhoneNo.setText(item.title);
            holder.textContactName.setText(item.value);
            // Example: selected true shows 자동 발송 (sent automatically), and false shows 수동 발송 (sent
            // manually).
            String temp = item.selected ? "자동 발송" : "수동 발송";
            holder.textContent.setText(temp);
            holder.textTime.setText(item.subtitle);

            // The listener field is read at tap time, so a listener set after binding still gets
            // the taps, and with none set a tap does nothing. The lambda keeps the item bound
            // here.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSmsClicked(item);
                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.list_item_sms_history, parent, false);
            return new ViewHolder(view);
        }

        public void setListener(OnSmsClickListener listener) {
            this.listener = listener;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.textPhoneNo)
            public TextView textPhoneNo;
            @BindView(R.id.textContactName)
            public TextView textContactName;
            @BindView(R.id.textContent)
            public TextView textContent;
            @BindView(R.id.textTime)
            public TextView textTime;

            /**
             * Hides the base class's itemView field; the constructor sets it to the same view that
             * is passed to super.
             */
            public View itemView;

            public ViewHolder(View view) {
                super(view);
                // Must run before textPhoneNo is used below, since ButterKnife is what fills the
                // bound fields.
                ButterKnife.bind(this, view);

                // 전화번호 입력시 자동으로 붙임표 붙이기
                textPhoneNo.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

                this.itemView = view;
            }
        }

        public interface OnSmsClickListener {
            void onSmsClicked(LabeledItem item);
        }

    }
}
