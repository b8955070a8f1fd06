package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

/**
 * Variant that returns a camera capture as PATH: the file the camera wrote into, as its result may
 * carry no intent and no path. Results for other request codes are ignored.
 */
public final class AcvGalleryForSMS extends AcvGalleryBase {
    private HashMap cachedViews;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == this.defaultType) {
                final Bundle bundle = new Bundle();
                // The path is stored before returnResult sends it as PATH and finishes the
                // activity.
                this.setCapturedPath(this.getCurrentPhotoPath());
                bundle.putString("IMG_PATH", this.getCapturedPath());
                final Intent resultIntent = new Intent();
                resultIntent.putExtras(bundle);
                this.setResult(RESULT_OK, resultIntent);
                // Last, so that its PATH and MMS_IDX are the result the caller reads.
                this.returnResult(this.getCapturedPath());
            } else {
                int maxType = this.maxType;
            }
        }

    }

    @Override
    public View getCachedView(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }
        return view;
    }
}
