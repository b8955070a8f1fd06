/*
 * Binds the chat-list screen's views to fields of its activity, after the base binding has run on
 * the same target and root view. Required views must exist or the lookup fails with a message
 * naming the field or method. imgAgency may be absent and then stays null. Three buttons get
 * debouncing click listeners: btnShowOffer calls onSHowOffer, btnShowMacro calls onMacro and
 * btnChat calls onChat.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class AcvOfferMineQnaChatList_ViewBinding extends AcvBase_ViewBinding {

    public AcvOfferMineQnaChatList_ViewBinding(final AcvOfferMineQnaChatList target, View view) {
        // The superclass constructor runs first, so the fields it binds on this target are set
        // before the lookups below.
        super(target, view);
        target.loSwipe = Utils.findRequiredViewAsType(view, R.id.loSwipe, "field 'loSwipe'", SwipyRefreshLayout.class);
        // One lookup serves both the field and the click wiring, and its description names both,
        // so an error for a missing view mentions each use.
        View viewD = Utils.findRequiredView(view, R.id.btnShowOffer, "field 'btnShowOffer' and method 'onSHowOffer'");
        target.btnShowOffer = Utils.castView(viewD, R.id.btnShowOffer, "field 'btnShowOffer'", Button.class);
        // Debouncing makes rapid repeat taps call onSHowOffer once instead of once per tap.
        viewD.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onSHowOffer();
            }
        });
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        target.etChat = Utils.findRequiredViewAsType(view, R.id.etChat, "field 'etChat'", EditText.class);
        target.textAgency = Utils.findRequiredViewAsType(view, R.id.textAgency, "field 'textAgency'", TextView.class);
        // This lookup is optional: if the layout has no imgAgency view, the field is null, so code
        // that reads it must check for null.
        target.imgAgency = Utils.findOptionalViewAsType(view, R.id.imgAgency, "field 'imgAgency'", ImageView.class);
        target.textAgencyCEO = Utils.findRequiredViewAsType(view, R.id.textAgencyCEO, "field 'textAgencyCEO'", TextView.class);
        target.textAgencyTel = Utils.findRequiredViewAsType(view, R.id.textAgencyTel, "field 'textAgencyTel'", TextView.class);
        target.textAgencyHP = Utils.findRequiredViewAsType(view, R.id.textAgencyHP, "field 'textAgencyHP'", TextView.class);
        target.textAgencyAddr = Utils.findRequiredViewAsType(view, R.id.textAgencyAddr, "field 'textAgencyAddr'", TextView.class);
        // Only the listener is kept for btnShowMacro and btnChat; no field holds these buttons.
        Utils.findRequiredView(view, R.id.btnShowMacro, "method 'onMacro'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onMacro();
            }
        });
        Utils.findRequiredView(view, R.id.btnChat, "method 'onChat'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onChat();
            }
        });
    }
}
