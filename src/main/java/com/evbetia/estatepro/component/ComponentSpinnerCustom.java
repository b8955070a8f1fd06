/*
 * A titled value field that shows the chosen text in a TextView and, when that text is tapped,
 * opens a DlgSpinnerCustom dialog listing arrayItem. The dialog opens only after
 * setListenerAndManager has supplied a FragmentManager and the item list is non-empty. A pick is
 * passed to the OnValueSelectedListener and then stored through setVal, which keeps value and the
 * shown text in step; setSelection does the same from code by index. Attributes come from the
 * shared ComponentSpinner styleable.
 */
package com.evbetia.estatepro.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.dialog.DlgSpinnerCustom;

import java.util.ArrayList;
import java.util.Arrays;

public final class ComponentSpinnerCustom extends ConstraintLayout {
  private ImageView icEssential;
  private TextView textTitle;
  private TextView text;
  private OnValueSelectedListener listener;

  /**
   * Needed to show the dialog; while null, taps on the text do nothing.
   */
  private FragmentManager manager;
  /**
   * Starts with the prompt entry when setData ran with hasSelect on, so indexes into it count that
   * entry.
   */
  private ArrayList<String> arrayItem = new ArrayList();
  private String value = "";
  /**
   * Written only by setSelection and setSelectIdx; picks made in the dialog do not change it.
   */
  private int selectIdx;

  // When set, a "select" prompt entry is put in front of the items.
  private boolean hasSelect;

  public ComponentSpinnerCustom(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.initView(context);
    int[] attr = R.styleable.ComponentSpinner;
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, attr, 0, 0);
    a.getString(9);
    textTitle.setText(a.getString(9));
    // Affects only setData calls made after this point; changing it later does not rewrite the
    // current list.
    this.hasSelect = a.getBoolean(6, false);
    // getString returns null when index 12 is unset, so getValue() can be null until a value is set.
    this.setVal(a.getString(12));
    if (icEssential != null) {
      // INVISIBLE hides the icon but keeps its space, unlike ComponentSpinner, which uses GONE.
      icEssential.setVisibility(a.getBoolean(3, false) ? View.VISIBLE : View.INVISIBLE);
    }

    if (a.getBoolean(8, false)) {
      textTitle.setTextColor(this.getResources().getColor(R.color.textBase));
      textTitle.setBackgroundColor(this.getResources().getColor(R.color.naverTitleBg));
    }
    a.recycle();
  }

  /**
   * The click handler reads manager, listener and arrayItem when it fires, so setting them after
   * construction still takes effect.
   */
  private final void initView(final Context context) {
    LayoutInflater.from(context).inflate(R.layout.component_spinner_custom, this, true);
    this.icEssential = (ImageView) this.findViewById(R.id.icEssential);
    this.textTitle = (TextView) this.findViewById(R.id.textTitle);
    this.text = (TextView) this.findViewById(R.id.text);
    if (this.text != null) {
      this.text.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
          // An empty list, such as a fresh one with hasSelect off, opens no dialog.
          if (manager != null && getArrayItem().size() != 0) {
            DlgSpinnerCustom dlg = DlgSpinnerCustom.newInstance(context, getArrayItem());
            dlg.setListener(new DlgSpinnerCustom.SelectListener() {
              @Override
              public final void onItemSelected(String name, int idx) {
                // The listener is told before setVal runs, so getValue() inside it still returns the
                // previous value.
                if (listener != null) {
                  listener.onValueSelected(name, idx);
                }

                setVal(name);
              }
            });
            dlg.show(manager, "");
          }
        }
      });
    }
  }

  public final ArrayList<String> getArrayItem() {
    return this.arrayItem;
  }

  public final int getCount() {
    // Leaves out the prompt entry: with hasSelect on, [prompt, A, B] gives 2, and an empty list
    // gives -1.
    return this.hasSelect ? this.arrayItem.size() - 1 : this.arrayItem.size();
  }

  public final boolean getHasSelect() {
    return this.hasSelect;
  }

  public final ImageView getIcEssential() {
    return this.icEssential;
  }

  public final int getSelectIdx() {
    return this.selectIdx;
  }

  public final TextView getText() {
    return this.text;
  }

  public final TextView getTextTitle() {
    return this.textTitle;
  }

  public final String getValue() {
    return this.value;
  }

  /**
   * Empties the list in place and blanks the shown value; the prompt entry is gone as well until
   * setData runs again.
   */
  public final void clear() {
    this.arrayItem.clear();
    this.setVal("");
  }

  /**
   * Searches the whole list, so with hasSelect on the first real item is at index 1; a null v
   * throws.
   */
  public final int indexOfItem(String v) {
    int idx = 0;

    for (int size = this.arrayItem.size(); idx < size; ++idx) {
      if (v.equals(this.arrayItem.get(idx))) {
        return idx;
      }
    }

    return -1;
  }

  /**
   * Replaces the list object itself without adding the prompt entry, so later clear or setData
   * calls change the caller's list.
   */
  public final void setArrayItem(ArrayList<String> arrayItem) {
    this.arrayItem = arrayItem;
  }

  /**
   * Clears first, so repeated calls replace rather than append; with hasSelect on, [A, B] becomes
   * [prompt, A, B].
   */
  public final void setData(ArrayList<String> arrayItem) {
    this.arrayItem.clear();
    if (this.hasSelect) {
      this.arrayItem.add("\uc120\ud0dd");
    }

    this.arrayItem.addAll(arrayItem);
  }

  public final void setData(String[] arrayItem) {
    this.arrayItem.clear();
    if (this.hasSelect) {
      this.arrayItem.add("\uc120\ud0dd");
    }

    // The array is copied into a new list before adding, so later changes to the caller's array do
    // not reach arrayItem.
    ArrayList<String> items = new ArrayList<>(Arrays.asList(Arrays.copyOf(arrayItem, arrayItem.length)));
    this.arrayItem.addAll(items);
  }

  public final void setHasSelect(boolean hasSelect) {
    this.hasSelect = hasSelect;
  }

  public final void setIcEssential(ImageView icEssential) {
    this.icEssential = icEssential;
  }

  public final void setSelectIdx(int selectIdx) {
    this.selectIdx = selectIdx;
  }

  public final void setSelection(int idx) {
    // idx counts the prompt entry when hasSelect is on. An index outside the list is printed and
    // ignored, but selectIdx has already been set to it.
    this.selectIdx = idx;

    try {
      this.setVal(this.arrayItem.get(idx));
      if (this.listener != null) {
        // The listener receives the text just shown, which equals arrayItem.get(idx).
        this.listener.onValueSelected(this.text.getText().toString(), idx);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void setText(TextView text) {
    this.text = text;
  }

  public final void setTextTitle(TextView textTitle) {
    this.textTitle = textTitle;
  }

  public final void setValue(String value) {
    this.value = value;
  }

  /**
   * Unlike setValue, this also updates the shown text; text must not be null here.
   */
  public final void setVal(String s) {
    this.value = s;
    this.text.setText(s);
  }

  /**
   * Runs the same handler as a tap, so it likewise needs a manager and a non-empty list.
   */
  public final void performTextClick() {
    if (this.text != null) {
      this.text.callOnClick();
    }
  }

  /**
   * Both are read at tap time, and a null manager keeps the dialog from opening.
   */
  public final void setListenerAndManager(OnValueSelectedListener onItemSelectedListener, FragmentManager manager) {
    this.listener = onItemSelectedListener;
    this.manager = manager;
  }

  public interface OnValueSelectedListener {
    void onValueSelected(String name, int index);
  }
}
