/*
 * Click handler for one reference-file text in FragNaverConfirmMobile; it passes its full path to
 * openImage, which starts AcvNaverDocImage.
 */
package com.evbetia.estatepro.fragnaver;

import android.view.View;

final class MobileRefLinkListener implements View.OnClickListener {
    final String path;
    final FragNaverConfirmMobile frag;

    MobileRefLinkListener(String path, FragNaverConfirmMobile fragNaverConfirmMobile) {
        this.path = path;
        this.frag = fragNaverConfirmMobile;
    }

    @Override
    public final void onClick(View view) {
        FragNaverConfirmMobile.openImage(this.frag, this.path);
    }
}
