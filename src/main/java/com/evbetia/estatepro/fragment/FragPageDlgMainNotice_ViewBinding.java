/*
 * Assigns FragPageDlgMainNotice's two image views and its text view from the layout, failing at
 * bind time when any of these ids is absent or of another type.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class FragPageDlgMainNotice_ViewBinding extends FragBase_ViewBinding {
    public FragPageDlgMainNotice_ViewBinding(FragPageDlgMainNotice target, View view) {
        super(target, view);
        target.img1 = Utils.findRequiredViewAsType(view, R.id.img1, "field 'img1'", ImageView.class);
        target.img2 = Utils.findRequiredViewAsType(view, R.id.img2, "field 'img2'", ImageView.class);
        target.textContent = Utils.findRequiredViewAsType(view, R.id.textContent, "field 'textContent'", TextView.class);
    }
}
