/*
 * Holds the EchoAgree, AlrimAgree and AlrimType integers, read from a server response and sent
 * back in request JSON. parseJsonObject lets ApiBase parse the text first and then reads the three
 * values from this.json. Each of the three builders starts from the same MainID, ClerkID, DeviceID
 * and IsSub keys and adds only the values that one request needs.
 */
package com.evbetia.estatepro.data;

import com.evbetia.estatepro.App;

import org.json.JSONObject;

public class AgreeSettings extends ApiBase
{
    /**
     * Each of these ints stays 0 until parseJsonObject runs. After that it holds whatever
     * getIntOrNegative yields for its key.
     */
    public int echoAgree = 0;
    public int alrimAgree = 0;
    public int alrimType = 0;

    @Override
    public void parseJsonObject(String json)
    {
        super.parseJsonObject(json);

        this.echoAgree = this.getIntOrNegative(this.json, "EchoAgree");
        this.alrimAgree = this.getIntOrNegative(this.json, "AlrimAgree");
        this.alrimType = this.getIntOrNegative(this.json, "AlrimType");
    }

    public JSONObject toBaseJson()
    {
        JSONObject object = new JSONObject();
        // If any put throws, the keys after it are skipped and the partly filled object is still
        // returned; the other two builders behave the same way.
        try
        {
            object.put("MainID", this.getMainId());
            object.put("ClerkID", this.getClerkId());
            object.put("DeviceID", App.getMacAddress());
            object.put("IsSub", App.subFlag);
        }
        catch (Exception ignored) { }

        return object;
    }

    public JSONObject toEchoAgreeJson()
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put("MainID", this.getMainId());
            object.put("ClerkID", this.getClerkId());
            object.put("DeviceID", App.getMacAddress());
            object.put("IsSub", App.subFlag);
            object.put("EchoAgree", this.echoAgree);
        }
        catch (Exception ignored) { }

        return object;
    }

    public JSONObject toAlrimJson()
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put("MainID", this.getMainId());
            object.put("ClerkID", this.getClerkId());
            object.put("DeviceID", App.getMacAddress());
            object.put("IsSub", App.subFlag);
            object.put("AlrimAgree", this.alrimAgree);
            object.put("AlrimType", this.alrimType);
        }
        catch (Exception ignored) { }

        return object;
    }

}
