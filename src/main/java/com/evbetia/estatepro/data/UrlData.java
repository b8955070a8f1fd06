/*
 * Runs the base parse, then reads "URL" through getStringOrEmpty.
 */
package com.evbetia.estatepro.data;

public class UrlData extends ApiBase {
    public String url;

    @Override
    public void parseJsonObject(String res) {
        super.parseJsonObject(res);

        url = getStringOrEmpty(json, "URL");
    }
}
