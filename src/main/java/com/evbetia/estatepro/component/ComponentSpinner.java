/*
 * A titled drop-down row built on EasySpinner and configured from the ComponentSpinner styleable
 * attributes during construction. The constructor reads the title, width, default flag, item list,
 * unit label, title visibility, title width and colours, and icEssential visibility from one
 * TypedArray, then recycles it. Selections reach callers as positions through
 * OnSpinnerItemSelectedListener, or through a plain AdapterView listener that displaces the relay.
 * getItemAt and setSelection(String) convert between positions and item text, treating position 0
 * specially when the spinner has no default entry.
 */
package com.evbetia.estatepro.component;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.widget.EasySpinner;

import java.util.ArrayList;

public class ComponentSpinner extends RelativeLayout {
  @BindView(R.id.spinner1)
  public EasySpinner spinner1;
  @BindView(R.id.icEssential)
  public ImageView icEssential;
  @BindView(R.id.textTitle)
  public TextView textTitle;
  @BindView(R.id.textUnit)
  public TextView textUnit;

  /**
   * Receives positions relayed by the item listener installed in the constructor; while null,
   * selections are not reported.
   */
  private ComponentSpinner.OnSpinnerItemSelectedListener listener;

  public ComponentSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Must run first, because every attribute step below writes into the bound views.
    inflateLayout(context);

    Resources.Theme theme = context.getTheme();
    int attr[] = R.styleable.ComponentSpinner;
    TypedArray a = theme.obtainStyledAttributes(attrs, attr, 0, 0);

    // Indexes are positions in R.styleable.ComponentSpinner; an empty or missing title keeps the
    // layout's own text.
    String title = a.getString(9);
    if (!TextUtils.isEmpty(title)) {
      textTitle.setText(title);
    }

    if (a.getBoolean(4, false)) {
      // The existing params object is changed in place, before the view's first layout pass.
      RelativeLayout.LayoutParams layoutParams = (LayoutParams) spinner1.getLayoutParams();
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    spinner1.setHasDefault(a.getBoolean(5, false));

    try {
      // getTextArray returns null when this attribute is unset, and the loop then throws; the
      // catch leaves the spinner without data from XML.
      CharSequence spinnerItems[] = a.getTextArray(0);
      ArrayList<String> arr = new ArrayList();
      for (CharSequence s : spinnerItems) {
        arr.add(s.toString());
      }
      spinner1.setData(arr);
    } catch (Exception ignored) {
    }

    // The unit label is shown only when the attribute holds text; otherwise GONE removes it from
    // the layout.
    String unit = a.getString(11);
    if (!TextUtils.isEmpty(unit)) {
      textUnit.setVisibility(View.VISIBLE);
      textUnit.setText(unit);
    } else {
      textUnit.setVisibility(GONE);
    }

    if (a.getBoolean(7, false)) {
      textTitle.setVisibility(GONE);
    }

    int pixel = getResources().getDimensionPixelSize(R.dimen.componentTitleMinWidth);
    // The width starts at componentTitleMinWidth and is replaced only when attribute 10 is given.
    pixel = a.getDimensionPixelSize(10, pixel);
    textTitle.setWidth(pixel);

    if (a.getBoolean(8, false)) {
      textTitle.setTextColor(getResources().getColor(R.color.textBase));
      textTitle.setBackgroundColor(getResources().getColor(R.color.naverTitleBg));
    }

    // This relays selections to the OnSpinnerItemSelectedListener. setOnItemSelectedListener
    // replaces it, after which onItemSelected no longer fires.
    spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
          listener.onItemSelected(spinner1, position);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    // Read before recycle, since a recycled TypedArray must not be read again.
    boolean showEssentialIcon = a.getBoolean(3, false);
    a.recycle();
    icEssential.setVisibility(showEssentialIcon ? View.VISIBLE : View.GONE);
  }

  private void inflateLayout(Context context) {
    LayoutInflater.from(context).inflate(R.layout.component_spinner, this, true);
    ButterKnife.bind(this);
  }

  // Without a default entry, position 0 stands for "nothing selected".
  public String getItemAt(int position) {
    String result = "";
    // For example, without a default and with items [A, B, C], getItemAt(0) gives "" and
    // getItemAt(2) gives "C"; with a default, position 0 returns the adapter's first item.
    if (spinner1.hasDefault) {
      result = (String) spinner1.getAdapter().getItem(position);
    } else if (position != 0) {
      result = (String) spinner1.getAdapter().getItem(position);
    }
    return result;
  }

  @Override
  public boolean callOnClick() {
    // Forwards to the spinner and reports the click as handled whatever the spinner returns.
    spinner1.callOnClick();
    return true;
  }

  /**
   * -1 when no adapter is attached, so callers can tell it apart from an empty list's 0.
   */
  public int getCount() {
    if (spinner1.getAdapter() == null) {
      return -1;
    }
    return spinner1.getAdapter().getCount();
  }

  public int getSelection() {
    // 0 is returned only while spinner1 is still null, before binding.
    return spinner1 != null ? spinner1.getSelectedItemPosition() : 0;
  }

  /**
   * Changes how getItemAt and setSelection(String) read position 0, without touching the data.
   */
  public void setHasDefault(boolean yn) {
    spinner1.hasDefault = yn;
  }

  public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
    spinner1.setOnItemSelectedListener(listener);
  }

  public void setOnSelectedListener(ComponentSpinner.OnSpinnerItemSelectedListener listener) {
    this.listener = listener;
  }

  public void setSelectable(boolean selectable) {
    spinner1.setEnabled(selectable);
  }

  public void setSelection(int index) {
    // Exceptions from the spinner, such as an index outside the adapter, are printed and
    // swallowed.
    try {
      spinner1.setSelection(index);
    } catch (Exception ignored) {
      ignored.printStackTrace();
    }
  }

  public void setSelection(String s) {
    // Null or empty text returns at once and leaves the selection unchanged.
    if (TextUtils.isEmpty(s)) {
      return;
    }

    int cnt = spinner1.getAdapter().getCount();
    int idx = -1;

    // Matching goes through getItemAt, so a no-default position 0 reads as "" and never matches.
    // With items [Any, 10, 20], no default and s = "20", index 2 is selected, while s = "Any"
    // selects nothing. When items repeat, the first equal one wins.
    for (int i = 0; i < cnt; i++) {
      String item = getItemAt(i);
      if (item.equals(s)) {
        idx = i;
        break;
      }
    }

    // Text not found leaves the current selection in place.
    if (idx >= 0) {
      spinner1.setSelection(idx);
    }
  }

  public void setSpinnerData(ArrayList<String> items) {
    spinner1.setData(items);
  }

  public void setSpinnerData(String[] items) {
    spinner1.setData(items);
  }

  public void setTitle(String title) {
    textTitle.setText(title);
  }

  /**
   * Receives the EasySpinner along with the position, so one listener can serve several spinners.
   */
  public interface OnSpinnerItemSelectedListener {
    void onItemSelected(EasySpinner spinner, int position);
  }
}
