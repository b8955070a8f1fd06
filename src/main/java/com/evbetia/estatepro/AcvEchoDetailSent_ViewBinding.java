/*
 * Binds AcvEchoDetailSent's views after the base binding has bound the shared ones, looking up
 * each id in the given root view. btnDel and btnChat are both stored in fields and given click
 * listeners that call onCDel and onChat. The other three views are only stored. ButterKnife's
 * Utils throws if a required view is missing or has the wrong type, and the description text names
 * the field in that error.
 */
package com.evbetia.estatepro;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentText;

public class AcvEchoDetailSent_ViewBinding extends AcvEchoSendBase_ViewBinding {

    public AcvEchoDetailSent_ViewBinding(final AcvEchoDetailSent target, final View view) {
        super(target, view);

        View view1 = Utils.findRequiredView(view, R.id.btnDel, "field 'btnDel' and method 'onCDel'");
        target.btnDel = Utils.castView(view1, R.id.btnDel, "field 'btnDel'", AppCompatButton.class);
        // DebouncingOnClickListener ignores a second click that lands right after the first, which
        // keeps one tap from opening two delete dialogs.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCDel();
            }
        });


        View view2 = Utils.findRequiredView(view, R.id.btnChat, "field 'btnChat' and method 'onChat'");
        target.btnChat = Utils.castView(view2, R.id.btnChat, "field 'btnChat'", AppCompatButton.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChat();
            }
        });


        target.textArticleType = Utils.findRequiredViewAsType(view, R.id.textArticleType, "field 'textArticleType'", ComponentText.class);

        target.loData = Utils.findRequiredViewAsType(view, R.id.loData, "field 'loData'", CardView.class);
        target.loNoData = Utils.findRequiredViewAsType(view, R.id.loNoData, "field 'loNoData'", CardView.class);

    }

}
