/*
 * Click handler for one reference-file text in FragNaverConfirmMain; it hands its full path to
 * openImage, which opens AcvNaverDocImage.
 */
package com.evbetia.estatepro.fragnaver;

import android.view.View;

final class MainRefLinkListener implements View.OnClickListener {
    final String path;
    final FragNaverConfirmMain frag;

    MainRefLinkListener(String path, FragNaverConfirmMain fragNaverConfirmMain) {
        this.path = path;
        this.frag = fragNaverConfirmMain;
    }

    @Override
    public final void onClick(View view) {
        FragNaverConfirmMain.openImage(this.frag, this.path);
    }
}
