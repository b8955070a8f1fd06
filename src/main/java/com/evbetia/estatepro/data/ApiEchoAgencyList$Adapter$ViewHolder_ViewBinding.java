package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

/**
 * ButterKnife.bind loads this class by the ViewHolder's binary name plus _ViewBinding. Every id is
 * looked up under the inflated list_item_qna_agency row, and rootView is not set here.
 */
public class ApiEchoAgencyList$Adapter$ViewHolder_ViewBinding implements Unbinder {
    public ApiEchoAgencyList$Adapter$ViewHolder_ViewBinding(ApiEchoAgencyList.Adapter.ViewHolder target, View source) {
        target.img = Utils.e(source, R.id.img, "field 'img'", ImageView.class);
        target.textName = Utils.e(source, R.id.textName, "field 'textName'", TextView.class);
        target.textIsNew = Utils.e(source, R.id.textIsNew, "field 'textIsNew'", TextView.class);
        target.textLastDate = Utils.e(source, R.id.textLastDate, "field 'textLastDate'", TextView.class);
        target.textAddr = Utils.e(source, R.id.textAddr, "field 'textAddr'", TextView.class);
        target.textTel = Utils.e(source, R.id.textTel, "field 'textTel'", TextView.class);
        target.textHP = Utils.e(source, R.id.textHP, "field 'textHP'", TextView.class);
        target.textLastContent = Utils.e(source, R.id.textLastContent, "field 'textLastContent'", TextView.class);
        target.textUnreadCount = Utils.e(source, R.id.textUnreadCount, "field 'textUnreadCount'", TextView.class);
        target.btnDel = Utils.e(source, R.id.btnDel, "field 'btnDel'", ImageButton.class);
    }
}
