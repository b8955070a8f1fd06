/*
 * Fills the four view fields of AcvNoticeDetail from its layout: the title text, the two
 * attachment images and the content text. The lookups are required, so bindNotice can use each
 * field without a null check.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

public class AcvNoticeDetail_ViewBinding extends AcvBase_ViewBinding {
    public AcvNoticeDetail_ViewBinding(AcvNoticeDetail acvNoticeDetail, View view) {
        super(acvNoticeDetail, view);
        acvNoticeDetail.textTitle2 = Utils.findRequiredViewAsType(view, R.id.textTitle2, "field 'textTitle2'", TextView.class);
        acvNoticeDetail.img1 = Utils.findRequiredViewAsType(view, R.id.img1, "field 'img1'", ImageView.class);
        acvNoticeDetail.img2 = Utils.findRequiredViewAsType(view, R.id.img2, "field 'img2'", ImageView.class);
        acvNoticeDetail.textContent = Utils.findRequiredViewAsType(view, R.id.textContent, "field 'textContent'", TextView.class);
    }
}
