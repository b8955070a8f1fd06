/*
 * A drawer row with an optional icon, a title and a count badge. The constructor inflates the
 * layout, binds the views, then fills the icon and title from XML attributes. Callers then update
 * the badge through setCount.
 */
package com.evbetia.estatepro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

import com.androidquery.AbstractAQuery;
import com.androidquery.AQuery;

public class ItemDrawerCount extends ConstraintLayout {
    @BindView(R.id.img) public ImageView img;
    @BindView(R.id.textCount) public TextView textCount;
    @BindView(R.id.textTitle) public TextView textTitle;

    public ItemDrawerCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated and attached before binding, so that ButterKnife can find img,
        // textCount and textTitle among this view's children.
        LayoutInflater.from(context).inflate(R.layout.item_drawer_count, this, true);
        ButterKnife.bind(this);

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ItemDrawerCount, 0, 0);
        AbstractAQuery<AQuery> iconBinder = new AQuery(this);
        // Index 0 of the ItemDrawerCount styleable holds the icon and index 1 holds the title. A
        // missing icon gives null.
        Drawable image = ta.getDrawable(0);
        if(image != null) {
            iconBinder.id(img);
            ((AQuery) iconBinder).image(image);
        }
        // With no icon the image view is GONE, so it takes no space in the row.
        img.setVisibility(image == null ? View.GONE : View.VISIBLE);
        textTitle.setText(ta.getString(1));
        // Every value has been read at this point, so the TypedArray can be recycled.
        ta.recycle();
    }

    public String getText() {
        return textTitle.getText().toString();
    }

    /**
     * A count of zero or less hides the badge. Its text is still set, so -3 becomes "-3" while
     * hidden.
     */
    public void setCount(int cnt) {
        textCount.setVisibility(cnt > 0 ? View.VISIBLE : View.GONE);
        // The text is capped at two digits: 7 shows "7", 99 shows "99" and 100 or more shows
        // "99+".
        if(cnt < 100) {
            textCount.setText(cnt + "");
        } else {
            textCount.setText("99+");
        }
    }
}
