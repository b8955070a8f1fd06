/*
 * Finds the views of AcvEchoChatListGot by id, casts them to their field types and stores them in
 * its public fields. It also links the four buttons to the activity's click methods. A required
 * view that is missing from the layout makes binding fail straight away. The agency image is the
 * only optional lookup, so its field can be left empty by a layout without it.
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

public class AcvEchoChatListGot_ViewBinding extends AcvBase_ViewBinding {
    public AcvEchoChatListGot_ViewBinding(final AcvEchoChatListGot target, View source) {
        super(target, source);

        View view;
        target.loSwipe = Utils.findRequiredViewAsType(source, R.id.loSwipe, "field 'loSwipe'", SwipyRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btnShowEcho, "field 'btnShowEcho' and method 'onSHowOffer'");
        target.btnShowEcho = Utils.castView(view, R.id.btnShowEcho, "field 'btnShowEcho'", Button.class);
        // Debouncing drops clicks that follow an accepted click too closely, so one tap opens only
        // one detail screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onSHowOffer();
            }
        });
        // The macro button is stored as a field and also opens the reply picker when tapped.
        view = Utils.findRequiredView(source, R.id.btnMacro, "field 'btnMacro' and method 'onMacro'");
        target.btnMacro = Utils.castView(view, R.id.btnMacro, "field 'btnMacro'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onMacro();
            }
        });
        target.textDeleted = Utils.findRequiredViewAsType(source, R.id.textDeleted, "field 'textDeleted'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.etChat = Utils.findRequiredViewAsType(source, R.id.etChat, "field 'etChat'", EditText.class);
        target.textAgency = Utils.findRequiredViewAsType(source, R.id.textAgency, "field 'textAgency'", TextView.class);
        // Optional lookup, so a layout without this id binds without failing.
        target.imgAgency = Utils.findOptionalViewAsType(source, R.id.imgAgency, "field 'imgAgency'", ImageView.class);
        target.textAgencyCEO = Utils.findRequiredViewAsType(source, R.id.textAgencyCEO, "field 'textAgencyCEO'", TextView.class);
        target.textAgencyTel = Utils.findRequiredViewAsType(source, R.id.textAgencyTel, "field 'textAgencyTel'", TextView.class);
        target.textAgencyHP = Utils.findRequiredViewAsType(source, R.id.textAgencyHP, "field 'textAgencyHP'", TextView.class);
        target.textAgencyAddr = Utils.findRequiredViewAsType(source, R.id.textAgencyAddr, "field 'textAgencyAddr'", TextView.class);
        // Back and send get only click handlers and are not stored in fields.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnChat, "method 'onChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Starts the refresh-then-send sequence in the activity.
                target.onChat();
            }
        });
    }
}
