/*
 * Binds ten row views into ApiEchoListGot.Adapter.ViewHolder when ButterKnife.bind is called with
 * that holder. They are the imgStar ImageView and nine TextViews: price, address, description,
 * deal type, article type, sent date, unread count, textAgency and textAgencyPhone.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiEchoListGot$Adapter$ViewHolder_ViewBinding implements Unbinder {
    public ApiEchoListGot$Adapter$ViewHolder_ViewBinding(ApiEchoListGot.Adapter.ViewHolder target, View source) {
        // All ten lookups are required, so the inflated row must contain each id with a view of
        // the matching type, or binding throws.
        target.imgStar = Utils.findRequiredViewAsType(source, R.id.imgStar, "field 'imgStar'", ImageView.class);
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
        target.textAddr = Utils.findRequiredViewAsType(source, R.id.textAddr, "field 'textAddr'", TextView.class);
        target.textDesc = Utils.findRequiredViewAsType(source, R.id.textDesc, "field 'textDesc'", TextView.class);
        target.textDealType = Utils.findRequiredViewAsType(source, R.id.textDealType, "field 'textDealType'", TextView.class);
        target.textArticleType = Utils.findRequiredViewAsType(source, R.id.textArticleType, "field 'textArticleType'", TextView.class);
        target.textSentDate = Utils.findRequiredViewAsType(source, R.id.textSentDate, "field 'textSentDate'", TextView.class);
        target.textUnreadCount = Utils.findRequiredViewAsType(source, R.id.textUnreadCount, "field 'textUnreadCount'", TextView.class);
        target.textAgencyPhone = Utils.findRequiredViewAsType(source, R.id.textAgencyPhone, "field 'textAgencyPhone'", TextView.class);
        target.textAgency = Utils.findRequiredViewAsType(source, R.id.textAgency, "field 'textAgency'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
