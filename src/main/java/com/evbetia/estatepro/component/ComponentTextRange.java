/*
 * A labelled from/to range view. The title and a single unit come from the ComponentText
 * attributes, the unit is shown after both bounds, and callers fill the two bounds separately.
 */
package com.evbetia.estatepro.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

public class ComponentTextRange extends RelativeLayout {
  @BindView(R.id.textTitle) public TextView textTitle;
  @BindView(R.id.textFrom) public TextView textFrom;
  @BindView(R.id.textUnitFrom) public TextView textUnitFrom;
  @BindView(R.id.textTo) public TextView textTo;
  @BindView(R.id.textUnitTo) public TextView textUnitTo;

  public ComponentTextRange(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateLayout(context);

    // Reuses the ComponentText styleable, reading index 2 as the title and index 3 as the unit.
    // Both values are copied out before recycle().
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ComponentText, 0, 0);
    String title = a.getString(2);
    String unit = a.getString(3);
    a.recycle();

    // An empty or missing unit leaves whatever unit text the layout already holds.
    if (!TextUtils.isEmpty(unit)) {
      textUnitFrom.setText(unit);
      textUnitTo.setText(unit);
    }

    if (!TextUtils.isEmpty(title)) {
      textTitle.setText(title + " ");
    }
  }

  private void inflateLayout(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.component_text_range, this, true);
    ButterKnife.bind(this);
  }

  public void setTextFrom(String text) {
    textFrom.setText(text);
  }

  public void setTextTo(String text) {
    textTo.setText(text);
  }

  /**
   * Updates both unit labels together so the two bounds always show the same unit.
   */
  public void setUnit(String txt) {
    textUnitTo.setText(txt);
    textUnitFrom.setText(txt);
  }

}
