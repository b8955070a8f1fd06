/*
 * Menu button view that inflates its own layout and shows a count badge, hidden when there is
 * nothing to count.
 */
package com.evbetia.estatepro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

public class BtnMenuWithCount extends RelativeLayout {
    @BindView(R.id.textCount)
    public TextView textCount;

    public BtnMenuWithCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        // Must run after inflation, because binding looks the badge view up among the inflated
        // children.
        ButterKnife.bind(this);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.btn_menu_with_count, this, true);
    }


    public void setCount(int count) {
        // Zero and negative counts hide the badge; its text is still set below.
        textCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        if (count < 100) {
            textCount.setText("" + count);
        } else {
            textCount.setText("99+");
        }
    }

}
