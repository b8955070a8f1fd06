/*
 * Turns the Area array of a JSON answer into AreaEntry code/name pairs and builds a name list
 * whose first row is a fixed label. Each parse clears areas and rebuilds it from json.
 */
package com.evbetia.estatepro.data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AreaList extends ApiBase {

    public ArrayList<AreaEntry> areas = new ArrayList<>();

    /**
     * A missing Area array or a bad entry stops the loop; entries read before that point are kept.
     */
    private void parseAreas() {
        this.areas.clear();
        try {
            JSONArray area = json.getJSONArray("Area");
            for (int i = 0; i < area.length(); i++) {
                JSONObject obj = area.getJSONObject(i);
                String code = getStringOrEmpty(obj, "AreaCode");
                String name = getStringOrEmpty(obj, "AreaName");
                areas.add(new AreaEntry(code, name));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void parseJsonArray(String jsonString) {
        super.parseJsonArray(jsonString);
        parseAreas();
    }

    @Override
    public void parseJsonObject(String jsonString) {
        super.parseJsonObject(jsonString);
        parseAreas();
    }

    /**
     * Position 0 holds the fixed label, so index i+1 in the returned names matches index i in
     * areas.
     */
    public ArrayList<String> getAreaNames() {
        ArrayList<String> names = new ArrayList<>();
        names.add("전체 지역");
        for (AreaEntry e : this.areas) {
            names.add(e.shortName);
        }
        return names;
    }

    public class AreaEntry {
        public String code;
        public String name;
        public String shortName;

        public AreaEntry(String code, String name) {
            this.code = code;
            this.name = name;
            try {
                // Strips one trailing dash, then keeps the last dash-separated part: "A-B-C-"
                // gives shortName "C", and an empty name gives "".
                name = name.replaceAll("-$", "");
                String[] nameTokens = name.split("-");
                this.shortName = nameTokens[nameTokens.length - 1];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
