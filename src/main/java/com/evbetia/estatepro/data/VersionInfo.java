/*
 * Runs the base parse, then reads "Version" and "MinVersion" through getIntOrNegative.
 */
package com.evbetia.estatepro.data;

public class VersionInfo extends ApiBase {

    public int version;
    public int minVersion;

    @Override
    public void parseJsonObject(String res) {
        super.parseJsonObject(res);

        version = getIntOrNegative(json, "Version");
        minVersion = getIntOrNegative(json, "MinVersion");
    }
}
