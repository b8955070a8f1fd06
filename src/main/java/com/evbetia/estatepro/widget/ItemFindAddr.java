/*
 * A selectable address row that shows one line of text from the item_find_addr layout. Both
 * constructors inflate and bind through initView before touching text. The two-argument
 * constructor also records the row's list position.
 */
package com.evbetia.estatepro.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

public class ItemFindAddr extends ConstraintLayout {
    @BindView(R.id.text) public TextView text;

    /**
     * Stored only by the three-argument constructor. It stays 0 when the one-argument constructor
     * is used.
     */
    public int position;
    /**
     * This public flag is separate from the View's own selected state, and setSelected below does
     * not change it.
     */
    public boolean selected = false;


    public ItemFindAddr(Context context) {
        super(context);
        // initView must run before text is used, because text is null until ButterKnife.bind has
        // run.
        initView(context);
    }

    public ItemFindAddr(Context context, int position, String addr) {
        super(context);
        initView(context);
        this.position = position;
        text.setText(addr);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_find_addr, this, true);
        ButterKnife.bind(this);
    }

    public String getText() {
        return text.getText().toString();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Passing the selected state down lets the text view's selector-based styling follow the
        // row.
        text.setSelected(selected);
    }

    public void setText(String text) {
        this.text.setText(text);
    }
}
