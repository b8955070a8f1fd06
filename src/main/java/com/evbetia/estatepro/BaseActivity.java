package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.androidquery.AQuery;

/**
 * Base of the office display board screens (manager list, tile editors, offer pickers): the
 * request queue they post their plain JSON through, the option-update endpoint, the MQTT broker of
 * the board and the fragment manager that hosts the spinner dialogs.
 */
public class BaseActivity extends AppCompatActivity {

    /** Takes every board option change: Phone, Code, the value under the Code name, TemplateID. */
    private static final String OPTION_UPDATE_URL = "https://api.example/disp/optionupdate.php";

    /** The board and the manager exchange "refresh" messages on the topic named by the serial. */
    private static final String BROKER_URL = "tcp://mqtt.example:1883";

    /** Created by each screen in onCreate, before its first request. */
    private AQuery requestQueue;

    public AQuery getRequestQueue() {
        return requestQueue;
    }

    public void setRequestQueue(AQuery requestQueue) {
        this.requestQueue = requestQueue;
    }

    public String getOptionUpdateUrl() {
        return OPTION_UPDATE_URL;
    }

    public String getBrokerUrl() {
        return BROKER_URL;
    }

    /** The fragment manager the SpinnerCustom dialogs are shown in. */
    public FragmentManager getSpinnerHost() {
        return getSupportFragmentManager();
    }

    /** Starts cls for a result with the extras of bundle. */
    public void startActivityWithExtras(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void startActivityWithResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }
}
