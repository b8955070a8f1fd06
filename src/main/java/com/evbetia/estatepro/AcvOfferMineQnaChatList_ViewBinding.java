package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.b.c_2;
import butterknife.internal.DebouncingOnClickListener;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Binds the chat-list screen's views onto the target's fields and wires its three click handlers.
 * The superclass binding runs first.
 */
public class AcvOfferMineQnaChatList_ViewBinding extends AcvBase_ViewBinding {

    public AcvOfferMineQnaChatList_ViewBinding(final AcvOfferMineQnaChatList target, View view) {
        super(target, view);
        target.loSwipe = c_2.e(view, R.id.loSwipe, "field 'loSwipe'", SwipyRefreshLayout.class);
        // btnShowOffer is both a field and a click target, so the view is looked up once and that
        // same view gets the listener.
        View viewD = c_2.d(view, R.id.btnShowOffer, "field 'btnShowOffer' and method 'onSHowOffer'");
        target.btnShowOffer = c_2.b(viewD, R.id.btnShowOffer, "field 'btnShowOffer'", Button.class);
        viewD.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onSHowOffer();
            }
        });
        target.list = c_2.e(view, R.id.list, "field 'list'", RecyclerView.class);
        target.etChat = c_2.e(view, R.id.etChat, "field 'etChat'", EditText.class);
        target.textAgency = c_2.e(view, R.id.textAgency, "field 'textAgency'", TextView.class);
        target.imgAgency = c_2.c(view, R.id.imgAgency, "field 'imgAgency'", ImageView.class);
        target.textAgencyCEO = c_2.e(view, R.id.textAgencyCEO, "field 'textAgencyCEO'", TextView.class);
        target.textAgencyTel = c_2.e(view, R.id.textAgencyTel, "field 'textAgencyTel'", TextView.class);
        target.textAgencyHP = c_2.e(view, R.id.textAgencyHP, "field 'textAgencyHP'", TextView.class);
        target.textAgencyAddr = c_2.e(view, R.id.textAgencyAddr, "field 'textAgencyAddr'", TextView.class);
        // btnShowMacro and btnChat are bound only for their clicks and are never stored on the
        // target.
        c_2.d(view, R.id.btnShowMacro, "method 'onMacro'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onMacro();
            }
        });
        c_2.d(view, R.id.btnChat, "method 'onChat'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onChat();
            }
        });
    }
}
