/*
 * Connects AcvEchoChatListSent's annotated fields and click methods to its layout. The superclass
 * binding runs first, then each field is looked up by id and cast to its declared type. Four
 * buttons forward clicks to the activity's onBack, onSHowOffer, onMacro and onChat through
 * debouncing listeners.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class AcvEchoChatListSent_ViewBinding extends AcvBase_ViewBinding {

    public AcvEchoChatListSent_ViewBinding(final AcvEchoChatListSent target, View view) {
        // Binds the fields and handlers declared in AcvBase before this class's own.
        super(target, view);

        // A required lookup fails with an error naming the field when the id is missing from the
        // layout or the view has another type.
        target.loSwipe = Utils.findRequiredViewAsType(view, R.id.loSwipe, "field 'loSwipe'", SwipyRefreshLayout.class);
        target.textDeleted = Utils.findRequiredViewAsType(view, R.id.textDeleted, "field 'textDeleted'", TextView.class);

        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        target.etChat = Utils.findRequiredViewAsType(view, R.id.etChat, "field 'etChat'", EditText.class);
        target.textAgency = Utils.findRequiredViewAsType(view, R.id.textAgency, "field 'textAgency'", TextView.class);
        // The only optional lookup: a layout without imgAgency leaves the field null instead of
        // failing.
        target.imgAgency = Utils.findOptionalViewAsType(view, R.id.imgAgency, "field 'imgAgency'", ImageView.class);
        target.textAgencyCEO = Utils.findRequiredViewAsType(view, R.id.textAgencyCEO, "field 'textAgencyCEO'", TextView.class);
        target.textAgencyTel = Utils.findRequiredViewAsType(view, R.id.textAgencyTel, "field 'textAgencyTel'", TextView.class);
        target.textAgencyHP = Utils.findRequiredViewAsType(view, R.id.textAgencyHP, "field 'textAgencyHP'", TextView.class);
        target.textAgencyAddr = Utils.findRequiredViewAsType(view, R.id.textAgencyAddr, "field 'textAgencyAddr'", TextView.class);

        View clickView;

        clickView = Utils.findRequiredView(view, R.id.btnBack, "method 'onBack'");
        // A DebouncingOnClickListener drops a click that follows another before the main thread
        // re-enables clicks, so a fast double tap runs the handler once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onBack();
            }
        });

        // The btnShowEcho button is wired to the onSHowOffer method.
        clickView = Utils.findRequiredView(view, R.id.btnShowEcho, "method 'onSHowOffer'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onSHowOffer();
            }
        });

        clickView = Utils.findRequiredView(view, R.id.btnMacro, "method 'onMacro'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onMacro();
            }
        });

        // A single tap on btnChat starts one send chain through onChat.
        clickView = Utils.findRequiredView(view, R.id.btnChat, "method 'onChat'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onChat();
            }
        });
    }
}
