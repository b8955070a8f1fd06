/*
 * Connects the chat screen to its layout. Each view field of the target is looked up in source by
 * id and cast, and the two buttons get click listeners that call the target's handlers. The
 * required lookups throw if a view is missing or has the wrong type. imgAgency uses the optional
 * lookup instead and stays null when the layout lacks it. The listeners are debounced, so a rapid
 * second tap is ignored.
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

public class AcvOfferPublicQnaChatList_ViewBinding extends AcvBase_ViewBinding {
  public AcvOfferPublicQnaChatList_ViewBinding(final AcvOfferPublicQnaChatList target,
      View source) {
    // The base binding runs first so that views declared on the parent activity are bound too.
    super(target, source);

    target.loSwipe = Utils.findRequiredViewAsType(source, R.id.loSwipe, "field 'loSwipe'", SwipyRefreshLayout.class);
    View view;
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btnShowOffer, "field 'btnShowOffer' and method 'onSHowOffer'");
    target.btnShowOffer = Utils.castView(view, R.id.btnShowOffer, "field 'btnShowOffer'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSHowOffer();
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.etChat = Utils.findRequiredViewAsType(source, R.id.etChat, "field 'etChat'", EditText.class);
    target.textAgency = Utils.findRequiredViewAsType(source, R.id.textAgency, "field 'textAgency'", TextView.class);
    target.imgAgency = Utils.findOptionalViewAsType(source, R.id.imgAgency, "field 'imgAgency'", ImageView.class);
    target.textAgencyCEO = Utils.findRequiredViewAsType(source, R.id.textAgencyCEO, "field 'textAgencyCEO'", TextView.class);
    target.textAgencyTel = Utils.findRequiredViewAsType(source, R.id.textAgencyTel, "field 'textAgencyTel'", TextView.class);
    target.textAgencyHP = Utils.findRequiredViewAsType(source, R.id.textAgencyHP, "field 'textAgencyHP'", TextView.class);
    target.textAgencyAddr = Utils.findRequiredViewAsType(source, R.id.textAgencyAddr, "field 'textAgencyAddr'", TextView.class);
    // btnChat has no field; only its click handler is attached.
    view = Utils.findRequiredView(source, R.id.btnChat, "method 'onChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChat();
      }
    });
  }
}
