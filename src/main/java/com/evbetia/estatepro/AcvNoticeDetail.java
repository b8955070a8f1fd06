/*
 * Shows one notice passed in as the serialized ITEM extra, as AcvNoticeList sends it. onCreate
 * reads it, then bindNotice fills the title, the content and up to two attachment images; with no
 * notice the views stay as inflated.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.data.ApiNoticeList;

public class AcvNoticeDetail extends AcvBase {
    private ApiNoticeList.Notice notice;
    @BindView(R.id.img1)
    public ImageView img1;
    @BindView(R.id.img2)
    public ImageView img2;
    @BindView(R.id.textContent)
    public TextView textContent;
    @BindView(R.id.textTitle2)
    public TextView textTitle2;

    private void loadNoticeFromIntent() {
        this.notice = (ApiNoticeList.Notice) getIntent().getSerializableExtra("ITEM");
    }

    private void bindNotice() {
        ApiNoticeList.Notice notice2 = this.notice;
        if (notice2 != null) {
            this.textTitle2.setText(notice2.title);
            if (this.notice.attach1.startsWith("http")) {
                this.apiClient.id(this.img1).image(this.notice.attach1);
            } else if (App.isNotBlankOrZero(this.notice.attach1)) {
                this.apiClient.id(this.img1).image("http://" + this.notice.attach1);
            }
            if (this.notice.attach2.startsWith("http")) {
                this.apiClient.id(this.img2).image(this.notice.attach2);
            } else if (App.isNotBlankOrZero(this.notice.attach2)) {
                this.apiClient.id(this.img2).image("http://" + this.notice.attach2);
            }
            this.textContent.setText(this.notice.content);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.acv_notice_detail);
        ButterKnife.bind(this);
        loadNoticeFromIntent();
        bindNotice();
    }
}
