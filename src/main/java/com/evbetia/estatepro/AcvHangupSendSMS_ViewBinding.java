/*
 * Connects a view tree to the fields of AcvHangupSendSMS when ButterKnife.bind is called with that
 * activity and a view. textTitle is looked up as optional and stays null when the layout lacks it.
 * Every other view is required, so its absence makes the bind fail. The three image views also get
 * click listeners that pass the tapped view to onImg.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvHangupSendSMS_ViewBinding extends AcvBase_ViewBinding {
    public AcvHangupSendSMS_ViewBinding(final AcvHangupSendSMS target, View view) {
        super(target, view);

        target.textTitle = Utils.findOptionalViewAsType(view, R.id.textTitle, "field 'textTitle'", TextView.class);
        // findRequiredViewAsType throws when the view is missing or has another type, so a layout
        // without loImg stops the bind at this point.
        target.loImg = Utils.findRequiredViewAsType(view, R.id.loImg, "field 'loImg'", LinearLayout.class);

        target.loImg1 = Utils.findRequiredViewAsType(view, R.id.loImg1, "field 'loImg1'", FrameLayout.class);
        target.loImg2 = Utils.findRequiredViewAsType(view, R.id.loImg2, "field 'loImg2'", FrameLayout.class);
        target.loImg3 = Utils.findRequiredViewAsType(view, R.id.loImg3, "field 'loImg3'", FrameLayout.class);

        View img1 = Utils.findRequiredView(view, R.id.img1, "field 'img1'");
        target.img1 = Utils.castView(img1, R.id.img1, "field 'img1'", ImageView.class);
        // DebouncingOnClickListener ignores further taps until the current click has been
        // dispatched, so a quick double tap calls onImg once. castParam turns the clicked View
        // into the ImageView that onImg expects.
        img1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0,
                        ImageView.class));
            }
        });

        View img2 = Utils.findRequiredView(view, R.id.img2, "field 'img2'");
        target.img2 = Utils.castView(img2, R.id.img2, "field 'img2'", ImageView.class);
        img2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0,
                        ImageView.class));
            }
        });

        View img3 = Utils.findRequiredView(view, R.id.img3, "field 'img3'");
        target.img3 = Utils.castView(img3, R.id.img3, "field 'img3'", ImageView.class);
        img3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0,
                        ImageView.class));
            }
        });

        // Kept as plain Views because the activity only changes their visibility.
        target.select1 = Utils.findRequiredView(view, R.id.select1, "field 'select1'");
        target.select2 = Utils.findRequiredView(view, R.id.select2, "field 'select2'");
        target.select3 = Utils.findRequiredView(view, R.id.select3, "field 'select3'");

        target.check1 = Utils.findRequiredViewAsType(view, R.id.check1, "field 'check1'", ImageView.class);
        target.check2 = Utils.findRequiredViewAsType(view, R.id.check2, "field 'check2'", ImageView.class);
        target.check3 = Utils.findRequiredViewAsType(view, R.id.check3, "field 'check3'", ImageView.class);

        target.textMsg = Utils.findRequiredViewAsType(view, R.id.textMsg, "field 'textMsg'", TextView.class);
    }
}
