/*
 * A labelled phone number view that takes its title and initial number from the shared
 * ComponentText attributes. When its call button is clicked, it opens the dialer with the shown
 * number filled in.
 */
package com.evbetia.estatepro.component;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.R;

public class ComponentTextPhone extends RelativeLayout {
  @BindView(R.id.title) public TextView textTitle;
  @BindView(R.id.text) public TextView text;
  /**
   * Kept from the constructor so onCall can start the dialer activity.
   */
  private Context context;

  public ComponentTextPhone(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    inflateLayout(context);

    // Only index 2 (the title) and index 0 (the initial number) are read here.
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ComponentText, 0, 0);
    String title = a.getString(2);
    if (!TextUtils.isEmpty(title)) {
      textTitle.setText(title + " ");
    }

    String t = a.getString(0);
    if (!TextUtils.isEmpty(t)) {
      text.setText(t);
    }
    a.recycle();

  }

  private void inflateLayout(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.component_text_phone, this, true);
    ButterKnife.bind(this);
  }

  public void setText(String value) {
    text.setText(value);
  }

  /**
   * Wired to R.id.btnCall by ComponentTextPhone_ViewBinding. With empty text nothing happens, and
   * ACTION_DIAL only prefills the dialer rather than placing the call.
   */
  @OnClick public void onCall() {
    if (text.getText().toString().length() > 0) {
      Uri phoneNumber = Uri.parse("tel:" + text.getText().toString());
      Intent dial = new Intent(Intent.ACTION_DIAL, phoneNumber);
      context.startActivity(dial);
    }
  }

}
