/*
 * Parses lists of buildings and their dong names from server responses and builds the two request
 * objects that ask for them. parseJsonObject rebuilds three parallel lists from the List array.
 * parseDongNames rebuilds dongNames from a second response in the same way, and each method reads
 * this.json after the ApiBase parse. buildArticleTypeJson and buildDanjiJson add ArticleType to
 * the shared MainID, ClerkID, DeviceID and IsSub keys, and the second also adds Danji_PK_ID.
 */
package com.evbetia.estatepro.data;

import com.evbetia.estatepro.App;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuildingList extends ApiBase
{
    /**
     * A plain holder whose fields are set once in the constructor; the name argument is stored in
     * building.
     */
    public static class Building
    {
        public Building(String danjiPkId, String name, String address, String ucode)
        {
            this.danjiPkId = danjiPkId;
            this.building = name;
            this.address = address;
            this.ucode = ucode;
        }

        public String danjiPkId;
        public String building;
        public String address;
        public String ucode;
    }

    public ArrayList<String> buildingNames = new ArrayList<>();
    public ArrayList<String> addresses = new ArrayList<>();
    public ArrayList<Building> buildings = new ArrayList<>();

    @Override
    public void parseJsonObject(String json)
    {
        super.parseJsonObject(json);

        try
        {
            this.buildings.clear();
            this.buildingNames.clear();
            this.addresses.clear();

            // If List is missing, the exception comes after the clears, so all three lists end up
            // empty, without even the label entries.
            JSONArray list = this.json.getJSONArray("List");

            // Only the name and address lists get a leading label. With three buildings, buildings
            // has 3 items and the other two lists have 4, so buildings.get(i) lines up with
            // buildingNames.get(i + 1).
            this.buildingNames.add("건물명");
            this.addresses.add("전체주소");

            // A bad entry stops the loop, and the items added before it stay in all three lists.
            for (int i = 0; i < list.length(); i++)
            {
                JSONObject obj = list.getJSONObject(i);
                String danjiPkId = this.getStringOrEmpty(obj, "Danji_PK_ID");
                String building = this.getStringOrEmpty(obj,"Building");
                String address = this.getStringOrEmpty(obj, "Address");
                String ucode = this.getStringOrEmpty(obj, "Ucode");
                this.buildings.add(new Building(danjiPkId, building, address, ucode));
                this.buildingNames.add(building);
                this.addresses.add(address);
            }
        }
        catch (Exception e)
        {

        }
    }

    public JSONObject buildArticleTypeJson(String articleType)
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put("MainID", this.getMainId());
            object.put("ClerkID", this.getClerkId());
            object.put("DeviceID", App.getMacAddress());
            object.put("IsSub", App.subFlag);
            object.put("ArticleType", articleType);
        }
        catch (Exception ignored) { }
        return object;
    }

    public JSONObject buildDanjiJson(String articleType, String danjiPkId)
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put("MainID", this.getMainId());
            object.put("ClerkID", this.getClerkId());
            object.put("DeviceID", App.getMacAddress());
            object.put("IsSub", App.subFlag);
            object.put("ArticleType", articleType);
            object.put("Danji_PK_ID", danjiPkId);
        }
        catch (Exception ignored) { }

        return object;
    }

    public ArrayList<String> dongNames = new ArrayList<>();

    public void parseDongNames(String json)
    {
        super.parseJsonObject(json);

        try
        {
            this.dongNames.clear();

            JSONArray list = this.json.getJSONArray("List");

            // As in parseJsonObject, the 전체 label takes index 0, so the dong at List index i sits
            // at dongNames index i + 1. A missing List leaves dongNames empty.
            this.dongNames.add("전체");

            for (int i = 0; i < list.length(); i++)
            {
                JSONObject obj = list.getJSONObject(i);
                this.dongNames.add(this.getStringOrEmpty(obj, "DongName"));
            }
        }
        catch (Exception ignored)
        {
        }
    }
}
