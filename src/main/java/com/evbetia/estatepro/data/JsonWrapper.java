package com.evbetia.estatepro.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a JSONObject parsed from a string.
 */
public class JsonWrapper {
    private JSONObject json;

    protected final JSONObject getJson() {
        return json;
    }

    public void parseJson(String data) throws JSONException {
        json = new JSONObject(data);
    }
}
