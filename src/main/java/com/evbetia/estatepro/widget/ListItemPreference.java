/*
 * A settings list row with a background color, an icon and a label, all taken from XML attributes.
 * The constructor inflates list_item_preference, binds body, img and text, then reads the
 * ListItemPreference styleable. After that only the label changes, through setText.
 */
package com.evbetia.estatepro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

import com.androidquery.AbstractAQuery;
import com.androidquery.AQuery;

public class ListItemPreference extends RelativeLayout {

    @BindView(R.id.body) public RelativeLayout body;
    @BindView(R.id.img) public ImageView img;
    @BindView(R.id.text) public TextView text;

    public ListItemPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.list_item_preference, this, true);
        ButterKnife.bind(this);

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ListItemPreference, 0, 0);
        // Styleable index 2 gives the label, index 1 the icon resource and index 0 the background
        // color.
        text.setText(ta.getText(2));
        AbstractAQuery<AQuery> img_loader = new AQuery(context);
        // An absent icon attribute yields 0, and that 0 is still passed to AQuery.
        int res = ta.getResourceId(1, 0);
        img_loader.id(img);
        ((AQuery) img_loader).image(res);

        // With no color attribute the body falls back to opaque white, 0xFFFFFFFF.
        int body_bkg = ta.getColor(0, 0xFFFFFFFF);
        // The color is already held in body_bkg, so recycling before applying it is fine.
        ta.recycle();
        body.setBackgroundColor(body_bkg);
    }

    public void setText(String text) {
        this.text.setText(text);
    }
}
