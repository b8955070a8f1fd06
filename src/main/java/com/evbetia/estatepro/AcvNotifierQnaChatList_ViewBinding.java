/*
 * Finds each view of the chat screen in the inflated layout, stores it in the matching field of
 * the activity, and wires the three buttons to onSHowOffer, onChat and onMacro. Each required
 * lookup throws if its id is absent, naming the field or method in the message. imgAgency alone is
 * looked up as optional and may be left null.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class AcvNotifierQnaChatList_ViewBinding extends AcvBase_ViewBinding {
  public AcvNotifierQnaChatList_ViewBinding(AcvNotifierQnaChatList target, View source) {
    super(target, source);

    target.loSwipe = Utils.findRequiredViewAsType(source, R.id.loSwipe, "field 'loSwipe'", SwipyRefreshLayout.class);
    View view;
    // The view is fetched once, then cast for the field and given its click listener.
    view = Utils.findRequiredView(source, R.id.btnShowOffer, "field 'btnShowOffer' and method 'onSHowOffer'");
    target.btnShowOffer = Utils.castView(view, R.id.btnShowOffer, "field 'btnShowOffer'", Button.class);
    // The debouncing listener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSHowOffer();
      }
    });
    target.textDeleted = Utils.findRequiredViewAsType(source, R.id.textDeleted, "field 'textDeleted'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.etChat = Utils.findRequiredViewAsType(source, R.id.etChat, "field 'etChat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnChat, "field 'btnChat' and method 'onChat'");
    target.btnChat = Utils.castView(view, R.id.btnChat, "field 'btnChat'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChat();
      }
    });
    target.textAgency = Utils.findRequiredViewAsType(source, R.id.textAgency, "field 'textAgency'", TextView.class);
    // Optional lookup: when the layout has no imgAgency, the field is set to null instead of
    // failing.
    target.imgAgency = Utils.findOptionalViewAsType(source, R.id.imgAgency, "field 'imgAgency'", ImageView.class);
    target.textAgencyCEO = Utils.findRequiredViewAsType(source, R.id.textAgencyCEO, "field 'textAgencyCEO'", TextView.class);
    target.textAgencyTel = Utils.findRequiredViewAsType(source, R.id.textAgencyTel, "field 'textAgencyTel'", TextView.class);
    target.textAgencyHP = Utils.findRequiredViewAsType(source, R.id.textAgencyHP, "field 'textAgencyHP'", TextView.class);
    target.textAgencyAddr = Utils.findRequiredViewAsType(source, R.id.textAgencyAddr, "field 'textAgencyAddr'", TextView.class);
    // btnShowMacro has no field, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.btnShowMacro, "method 'onMacro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMacro();
      }
    });
  }
}
