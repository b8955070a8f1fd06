/*
 * An address row for offers, built only with a position and an address string. The constructor
 * inflates item_find_addr_for_offer and binds text through initView, then sets both values.
 * getText, setText and setSelected act on that bound text view.
 */
package com.evbetia.estatepro.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

public class ItemFindAddrForOffer extends ConstraintLayout {
    @BindView(R.id.text) public TextView text;

    public int position;

    public ItemFindAddrForOffer(Context context, int position, String addr) {
        super(context);
        // initView comes first, because text stays null until ButterKnife.bind has run on the
        // attached layout.
        initView(context);
        this.position = position;
        text.setText(addr);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_find_addr_for_offer, this, true);
        ButterKnife.bind(this);
    }

    public String getText() {
        return text.getText().toString();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The text view gets the same selected state, so its selector-based styling follows the
        // row.
        text.setSelected(selected);
    }

    public void setText(String text) {
        this.text.setText(text);
    }
}
