/*
 * Parses an area list into display names and code entries, and builds a request identifying the
 * main account, clerk, device and sub flag. After each parse, areaNames holds one more element
 * than areas, because a fixed first name comes ahead of the server's entries.
 */
package com.evbetia.estatepro.data;

import androidx.annotation.NonNull;

import com.evbetia.estatepro.App;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AreaListResponse extends ApiBase {
    public ArrayList<String> areaNames = new ArrayList<>();

    public class AreaEntry {
        public String areaCode;

        public AreaEntry(String areaCode, String areaName) {
            this.areaCode = areaCode;
        }
    }
    public ArrayList<AreaEntry> areas = new ArrayList<>();

    @Override
    public void parseJsonObject(@NonNull String data) {
        super.parseJsonObject(data);



        // Clearing first makes a repeated parse replace both lists rather than append to them.
        areaNames.clear();
        areas.clear();
        // With two server entries, areaNames ends with three items and areas with two, so
        // areaNames index i + 1 matches areas index i.
        areaNames.add("전국");

        try {


            // A missing or non-array List throws here and the exception is swallowed, leaving only
            // the fixed first name.
            JSONArray lists = json.getJSONArray("List");

            for (int i = 0; i < lists.length(); i++) {
                JSONObject item = lists.getJSONObject(i);
                String areaCode = getStringOrEmpty(item, "FindAreaUcode");
                String areaName = getStringOrEmpty(item, "FindAreaName");
                areaNames.add(areaName);
                areas.add(new AreaEntry(areaCode, areaName));
            }

        } catch (Exception e) {
        }
    }
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("MainID", getMainId());
            json.put("ClerkID", getClerkId());
            json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }
}
