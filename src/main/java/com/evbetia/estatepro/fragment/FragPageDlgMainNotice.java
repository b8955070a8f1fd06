/*
 * Shows one notice page: up to two attached images and the notice text, all taken from the Notice
 * given to newInstance. A fragment recreated without newInstance has no notice and leaves its
 * views as the layout defines them.
 */
package com.evbetia.estatepro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.ApiNoticeList;

public class FragPageDlgMainNotice extends FragBase {
    @BindView(R.id.img1)  public ImageView img1;
    @BindView(R.id.img2)  public ImageView img2;
    @BindView(R.id.textContent)  public TextView textContent;
    private ApiNoticeList.Notice notice;

    /**
     * The notice is held only in a field, so it is lost if the system recreates the fragment;
     * onViewCreated then returns early.
     */
    public static FragPageDlgMainNotice newInstance(ApiNoticeList.Notice notice) {
        FragPageDlgMainNotice ret = new FragPageDlgMainNotice();
        ret.notice = notice;
        return ret;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no container supplies layout params for the root view.
        return inflater.inflate(R.layout.frag_page_dlg_main_notice, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (notice == null) return;

        // Addresses without a scheme are loaded over http
        if (App.isNotBlankOrZero(notice.attach1) && notice.attach1.startsWith("http"))
            imageLoader.id(img1).image(notice.attach1);
        else if (App.isNotBlankOrZero(notice.attach1))
            imageLoader.id(img1).image("http://" + notice.attach1);
        // The second image follows the same scheme rule; a blank or zero attach value leaves that
        // ImageView unchanged.
        if (App.isNotBlankOrZero(notice.attach2) && notice.attach2.startsWith("http"))
            imageLoader.id(img2).image(notice.attach2);
        else if (App.isNotBlankOrZero(notice.attach2))
            imageLoader.id(img2).image("http://" + notice.attach2);
        textContent.setText(notice.content);

    }
}
