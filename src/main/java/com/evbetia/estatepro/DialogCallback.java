/*
 * Receives the DifferDialog answer. A negative answer finishes the activity without calling
 * setResult. A positive answer returns the parsed Bundle as RESULT_OK extras, then finishes.
 */
package com.evbetia.estatepro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evbetia.estatepro.dialog.DifferDialog;

public final class DialogCallback implements DifferDialog.DifferListener {
    final Bundle bundle;
    final ChromeClient chromeClient;

    DialogCallback(Bundle bundle, ChromeClient chromeClient, String title) {
        this.bundle = bundle;
        this.chromeClient = chromeClient;
    }

    @Override
    public void onNegative() {
        // No result is set here, so the caller sees RESULT_CANCELED unless one was set earlier.
        this.chromeClient.area.finish();
    }

    @Override
    public void onPositive() {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // The parsed name/value pairs are returned to the caller as extras.
        chromeClient.area.setResult(Activity.RESULT_OK, intent);
        chromeClient.area.finish();
    }
}
