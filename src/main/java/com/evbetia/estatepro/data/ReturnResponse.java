/*
 * Reads a response's ReturnCode and ErrorMessage into public strings after the base class has
 * parsed the JSON.
 */
package com.evbetia.estatepro.data;

import androidx.annotation.NonNull;

public class ReturnResponse extends ApiBase {
    public String returnCode;
    public String errorMessage;


    @Override
    public void parseJsonObject(@NonNull String data) {
        super.parseJsonObject(data);

        this.returnCode = getStringOrEmpty(json, "ReturnCode");
        this.errorMessage = getStringOrEmpty(json, "ErrorMessage");
    }
}
