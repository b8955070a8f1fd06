/*
 * Reads the ID value of a response into recordId after the base class has parsed the JSON.
 */
package com.evbetia.estatepro.data;

import androidx.annotation.NonNull;

public class IdResponse extends ApiBase {
    public String recordId;

    @Override
    public void parseJsonObject(@NonNull String data) {
        super.parseJsonObject(data);

        this.recordId = getStringOrEmpty(json, "ID");
        getStringOrEmpty(json, "ReturnValue");
    }
}
