/*
 * A titled pair of EasySpinner drop-downs for a lower and an upper bound, configured from the
 * ComponentSpinner styleable attributes. The constructor sets the title, shows one unit label
 * beside both spinners, and loads separate item lists for the from and to sides from attributes 1
 * and 2. setSpinnerData later puts one list into both spinners. Item lookups follow the
 * ComponentSpinner.getItemAt rule, where position 0 reads as "" when that spinner has no default
 * entry.
 */
package com.evbetia.estatepro.component;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.widget.EasySpinner;

import java.util.ArrayList;

public class ComponentSpinnerRange extends RelativeLayout {
  @BindView(R.id.spinnerFrom)
  public EasySpinner spinnerFrom;
  @BindView(R.id.spinnerTo)
  public EasySpinner spinnerTo;
  @BindView(R.id.textTitle)
  public TextView textTitle;
  @BindView(R.id.textUnitFrom)
  public TextView textUnitFrom;
  @BindView(R.id.textUnitTo)
  public TextView textUnitTo;

  public ComponentSpinnerRange(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateLayout(context);

    Resources.Theme theme = context.getTheme();
    int attr[] = R.styleable.ComponentSpinner;
    TypedArray a = theme.obtainStyledAttributes(attrs, attr, 0, 0);

    String title = a.getString(9);
    if (!TextUtils.isEmpty(title)) {
      // A trailing space is appended to the title text.
      textTitle.setText(title + " ");
    }

    String unit = a.getString(11);
    // Without a unit, both labels keep the visibility set in the layout.
    if (!TextUtils.isEmpty(unit)) {
      textUnitFrom.setVisibility(VISIBLE);
      textUnitTo.setVisibility(VISIBLE);
      textUnitFrom.setText(unit);
      textUnitTo.setText(unit);
    }

    // Only spinnerFrom receives the default flag; spinnerTo keeps its own hasDefault, which the
    // to-side lookups read.
    spinnerFrom.setHasDefault(a.getBoolean(5, false));

    try {
      // getTextArray returns null for an unset attribute and the loop then throws; the catch
      // leaves that spinner without XML data, and the to side is still tried.
      CharSequence spinnerItems[] = a.getTextArray(1);
      ArrayList<String> arr = new ArrayList();
      for (CharSequence sc : spinnerItems) {
        arr.add(sc.toString());
      }
      spinnerFrom.setData(arr);
    } catch (Exception ignored) {
    }

    try {
      CharSequence spinnerItems[] = a.getTextArray(2);
      ArrayList<String> arr = new ArrayList();
      for (CharSequence sc : spinnerItems) {
        arr.add(sc.toString());
      }
      spinnerTo.setData(arr);
    } catch (Exception ignored) {
    }
    a.recycle();
  }

  private void inflateLayout(Context context) {
    LayoutInflater.from(context).inflate(R.layout.component_spinner_range, this, true);
    ButterKnife.bind(this);
  }

  /**
   * For from items [Min, 1, 2] without a default, position 0 gives "" and position 2 gives "2";
   * with a default, position 0 gives "Min".
   */
  public String getFromItem(int position) {
    String result = "";
    if (spinnerFrom.hasDefault) {
      result = (String) spinnerFrom.getAdapter().getItem(position);
    } else if (position != 0) {
      result = (String) spinnerFrom.getAdapter().getItem(position);
    }
    return result;
  }

  public String getFromItemText(int position) {
    String result = "";
    if (spinnerFrom.hasDefault) {
      result = (String) spinnerFrom.getAdapter().getItem(position);
    } else if (position != 0) {
      result = (String) spinnerFrom.getAdapter().getItem(position);
    }
    return result;
  }

  /**
   * Reads spinnerTo's own hasDefault flag, which the constructor does not set.
   */
  public String getToItem(int position) {
    String result = "";
    if (spinnerTo.hasDefault) {
      result = (String) spinnerTo.getAdapter().getItem(position);
    } else if (position != 0) {
      result = (String) spinnerTo.getAdapter().getItem(position);
    }
    return result;
  }

  public String getToItemText(int position) {
    String result = "";
    if (spinnerTo.hasDefault) {
      result = (String) spinnerTo.getAdapter().getItem(position);
    } else if (position != 0) {
      result = (String) spinnerTo.getAdapter().getItem(position);
    }
    return result;
  }

  /**
   * Each side gets its own listener, so a handler knows which bound changed without inspecting the
   * AdapterView.
   */
  public void setOnItemSelectedListeners(AdapterView.OnItemSelectedListener fromListener, AdapterView.OnItemSelectedListener toListener) {
    spinnerFrom.setOnItemSelectedListener(fromListener);
    spinnerTo.setOnItemSelectedListener(toListener);
  }

  /**
   * From is set first, then to; each position is applied as given to its own adapter.
   */
  public void setSelections(int fromPosition, int toPosition) {
    spinnerFrom.setSelection(fromPosition);
    spinnerTo.setSelection(toPosition);
  }

  public int getCountFrom() {
    // -1 when spinnerFrom has no adapter, distinct from an empty list's 0.
    if (spinnerFrom.getAdapter() == null) {
      return -1;
    }
    return spinnerFrom.getAdapter().getCount();
  }

  public int getCountTo() {
    // -1 when spinnerTo has no adapter, distinct from an empty list's 0.
    if (spinnerTo.getAdapter() == null) {
      return -1;
    }
    return spinnerTo.getAdapter().getCount();
  }

  public void setSelectionFrom(int position) {
    spinnerFrom.setSelection(position);
  }

  public void setSelectionTo(int position) {
    spinnerTo.setSelection(position);
  }

  /**
   * Both spinners get the same items, replacing the per-side lists loaded from attributes.
   */
  public void setSpinnerData(ArrayList<String> items) {
    spinnerFrom.setData(items);
    spinnerTo.setData(items);
  }

  public void setSpinnerData(String[] items) {
    spinnerFrom.setData(items);
    spinnerTo.setData(items);
  }
}
