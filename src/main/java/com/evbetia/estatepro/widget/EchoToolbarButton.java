/*
 * Toolbar button that inflates its layout, binds the icon, label and count views, and fills the
 * icon and label from styled attributes. setEnabled swaps between two backgrounds.
 */
package com.evbetia.estatepro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

public class EchoToolbarButton extends RelativeLayout {
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.text)
    public TextView text;
    @BindView(R.id.textCount)
    public TextView textCount;

    public EchoToolbarButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.echo_toolbar_button,
                this, true);
        // Must follow inflation so that img and text exist before the attributes are applied.
        ButterKnife.bind(this);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.EchoToolbarButton, 0, 0);
        // Index 0 of EchoToolbarButton gives the icon and index 1 gives the label.
        com.androidquery.AQuery loader = new com.androidquery.AQuery(this);
        loader.id(img);
        loader.image(a.getDrawable(0));
        text.setText(a.getString(1));
        a.recycle();
    }

    public void setCount(int count) {
        textCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // No cap is applied, so 150 shows "150"; the text is set even when hidden.
        textCount.setText("" + count);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            // Enabled and disabled each get their own drawable, and this replaces any background
            // from the layout.
            setBackground(getResources().getDrawable(R.drawable.bg_btn_appbar_on));
        } else {
            setBackground(getResources().getDrawable(R.drawable.bg_btn_echo_toolbar_disable));
        }
    }
}
