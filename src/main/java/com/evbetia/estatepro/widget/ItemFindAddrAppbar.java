/*
 * An app-bar address label whose initial text comes from XML. It inflates item_find_addr_appbar,
 * binds text, then reads its value from the ItemFindAddr styleable. It also forwards the selected
 * state and a text color to its text.
 */
package com.evbetia.estatepro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

public class ItemFindAddrAppbar extends ConstraintLayout {
    @BindView(R.id.text) public TextView text;


    public ItemFindAddrAppbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        // It reads the ItemFindAddr styleable, not one of its own. Index 0 supplies the text, and
        // a missing attribute gives null.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ItemFindAddr, 0, 0);
        text.setText(ta.getString(0));
        ta.recycle();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_find_addr_appbar, this, true);
        ButterKnife.bind(this);
    }

    public String getText() {
        return text.getText().toString();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        text.setSelected(selected);
    }

    public void setText(String text) {
        this.text.setText(text);
    }

    /**
     * The color argument is a color resource id, resolved here through Resources. Passing a raw
     * ARGB value would fail the lookup with Resources.NotFoundException.
     */
    public void setTextColor(int color) {
        text.setTextColor(getResources().getColor(color));
    }
}
