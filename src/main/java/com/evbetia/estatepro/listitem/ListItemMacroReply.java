/*
 * Custom row of a checkbox and an editable text field, inflated from list_item_macro_reply into
 * this layout. The checkbox label comes from the first attribute of the ListItemMacroReply
 * styleable set in XML. The checked field follows the checkbox through the bound change handler,
 * so it stays false until the box changes.
 */
package com.evbetia.estatepro.listitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.evbetia.estatepro.R;

public class ListItemMacroReply extends RelativeLayout {
    @BindView(R.id.check)
    public CheckBox check;

    @BindView(R.id.text)
    public EditText text;

    public boolean checked = false;

    public ListItemMacroReply(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.list_item_macro_reply, this, true);
        // Binding must come after inflation, because the child views exist only once the layout
        // has been added to this view.
        ButterKnife.bind(this);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ListItemMacroReply, 0, 0);

        check.setText(a.getText(0));
        // The typed array goes back to a shared pool here and must not be read afterwards.
        a.recycle();
    }

    public String getText() {
        return text.getText().toString();
    }

    @OnCheckedChanged
    public void onCheckChanged(boolean checked) {
        this.checked = checked;
    }

    public void setText(String text) {
        this.text.setText(text);
    }
}
