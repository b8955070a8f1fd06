/*
 * Binds ListItemPreference's body, img and text fields when ButterKnife.bind runs. ButterKnife
 * finds this class by the target class name with the "_ViewBinding" suffix.
 */
package com.evbetia.estatepro.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ListItemPreference_ViewBinding implements Unbinder {
    public ListItemPreference_ViewBinding(ListItemPreference preference, View view) {
        // Each field needs a view of the exact id and type. A missing view or a wrong type makes
        // findRequiredViewAsType throw.
        preference.body = Utils.findRequiredViewAsType(view, R.id.body, "field 'body'", RelativeLayout.class);
        preference.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        preference.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
    }

    /**
     * unbind is empty, so all three fields keep their views after it is called.
     */
    @Override
    public void unbind() {
    }
}
