/*
 * Numbered tab page button. It shows either its number or an add icon, plus a delete button. The
 * page index comes from a styled attribute (default 1), and the number text is set from it once.
 * Both click handlers read the listener and index at click time and report a select or a delete
 * for that index.
 */
package com.evbetia.estatepro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evbetia.estatepro.R;

public final class ButtonTabPage extends ConstraintLayout {
  /**
   * When false, showNumber and showAddButton do nothing; setNum ignores it.
   */
  private boolean editable = true;
  private final TextView textNum;
  private final ImageButton btnDel;
  private final ImageView btnAdd;

  private int idx = 1;
  private ButtonTabPageListener onButtonListener;

  public final boolean getEditable() {
    return editable;
  }

  public final int getIdx() {
    return idx;
  }

  public final ButtonTabPageListener getOnButtonListener() {
    return this.onButtonListener;
  }


  public final void showNumber() {
    if (!editable) return;
    // INVISIBLE keeps the icon's space, so switching views does not shift the layout.
    btnAdd.setVisibility(INVISIBLE);
    textNum.setVisibility(VISIBLE);
  }

  public final void showAddButton() {
    if (!editable) return;
    btnAdd.setVisibility(VISIBLE);
    textNum.setVisibility(INVISIBLE);
  }

  public final void setEditable(boolean flag) {
    this.editable = flag;
  }

  @Override
  public void setEnabled(boolean flag) {
    super.setEnabled(flag);

    // Disabled uses a flat light grey; enabled restores the drawable background.
    if (!flag) {
      super.setBackgroundColor(Color.LTGRAY);
    } else {
      super.setBackgroundResource(R.drawable.bg_btn_tab_page);
    }
  }

  public final void setIdx(int idx) {
    // Does not update textNum, which keeps the index set at construction until setNum is called.
    this.idx = idx;
  }

  public final void setNum(String num) {
    // Also makes the whole button visible and overrides the editable flag.
    setVisibility(VISIBLE);
    btnAdd.setVisibility(INVISIBLE);
    textNum.setVisibility(VISIBLE);
    textNum.setText(num);
  }

  public final void setOnButtonListener(ButtonTabPageListener listener) {
    this.onButtonListener = listener;
  }

  public interface ButtonTabPageListener {
    void onDelete(int idx);

    void onSelect(int idx);
  }

  public ButtonTabPage(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater.from(context).inflate(R.layout.btn_tab_page, this, true);

    View view = findViewById(R.id.textNum);
    this.textNum = (TextView) view;
    view = findViewById(R.id.btnDel);
    this.btnDel = (ImageButton) view;
    view = findViewById(R.id.btnAdd);
    this.btnAdd = (ImageView) view;
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ButtonTabPage, 0, 0);
    // Index 0 of the ButtonTabPage styleable; an absent attribute gives 1.
    this.setIdx(a.getInt(0, 1));
    a.recycle();
    // Runs after setIdx so the text matches the attribute.
    this.textNum.setText(String.valueOf(this.getIdx()));
    this.setOnClickListener((OnClickListener) (new OnClickListener() {
      public final void onClick(View it) {

        ButtonTabPageListener listener = ButtonTabPage.this.getOnButtonListener();
        // A null listener makes the tap do nothing.
        if (listener != null) listener.onSelect(ButtonTabPage.this.getIdx());
      }
    }));
    this.btnDel.setOnClickListener((OnClickListener) (new OnClickListener() {
      public final void onClick(View it) {

        ButtonTabPageListener listener = ButtonTabPage.this.getOnButtonListener();
        if (listener != null) listener.onDelete(ButtonTabPage.this.getIdx());
      }
    }));
  }
}
