/*
 * Binds views from a layout root into the fields of an AcvCouponHistory screen and routes button
 * clicks to its methods, after the base binding has done its own binding. Each lookup uses the
 * required-view helpers, which fail with the given description text if an id is missing or has the
 * wrong type. Every click handler is a debouncing listener, so a repeat tap arriving while one
 * click is still being handled is dropped instead of calling the target method twice.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvCouponHistory_ViewBinding extends AcvBase_ViewBinding {
  public AcvCouponHistory_ViewBinding(final AcvCouponHistory target, View source) {
    // The base binding runs first, so fields shared with the base screen exist before the ones
    // below are set.
    super(target, source);

    // One local holds each view that needs both a field and a click listener, and it is reused for
    // each of them in turn.
    View view;
    target.loSwipe = Utils.findRequiredViewAsType(source, R.id.loSwipe, "field 'loSwipe'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // The view is found once and then cast, so the same instance backs both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btnCouponPayed, "field 'btnCouponPayed' and method 'onCouponPayed'");
    target.btnCouponPayed = Utils.castView(view, R.id.btnCouponPayed, "field 'btnCouponPayed'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCouponPayed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCouponUsed, "field 'btnCouponUsed' and method 'onCouponUsed'");
    target.btnCouponUsed = Utils.castView(view, R.id.btnCouponUsed, "field 'btnCouponUsed'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCouponUsed();
      }
    });
    target.textCountNormal = Utils.findRequiredViewAsType(source, R.id.textCountNormal, "field 'textCountNormal'", TextView.class);
    target.textCountNormal2 = Utils.findRequiredViewAsType(source, R.id.textCountNormal2, "field 'textCountNormal2'", TextView.class);
    target.textRemainCount1 = Utils.findRequiredViewAsType(source, R.id.textRemainCount1, "field 'textRemainCount1'", TextView.class);
    target.textRemainCount2 = Utils.findRequiredViewAsType(source, R.id.textRemainCount2, "field 'textRemainCount2'", TextView.class);
    target.textRemainCount3 = Utils.findRequiredViewAsType(source, R.id.textRemainCount3, "field 'textRemainCount3'", TextView.class);
    target.textRemainCount4 = Utils.findRequiredViewAsType(source, R.id.textRemainCount4, "field 'textRemainCount4'", TextView.class);
    target.memberShip = Utils.findRequiredViewAsType(source, R.id.memberShip, "field 'memberShip'", TextView.class);
    // A tap on the membership button calls onCoupon2, so a change to that handler also changes
    // this button.
    view = Utils.findRequiredView(source, R.id.btnMemberShip, "field 'btnMemberShip' and method 'onCoupon2'");
    target.btnMemberShip = Utils.castView(view, R.id.btnMemberShip, "field 'btnMemberShip'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCoupon2();
      }
    });
    target.PointLayout = Utils.findRequiredViewAsType(source, R.id.PointLayout, "field 'PointLayout'", LinearLayout.class);
    // The coupon and date-search buttons are looked up only to attach listeners; the target keeps
    // no field for them.
    view = Utils.findRequiredView(source, R.id.btnCoupon, "method 'onCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearchDate, "method 'onSearchDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchDate();
      }
    });
  }
}
