/*
 * Reads the Clerk array of a response in two ways. parseJsonObject fills clerks with ClerkEntry
 * objects that carry each ClerkID. getClerkNames rereads the raw JSON on each call and lists the
 * Name values in the same order.
 */
package com.evbetia.estatepro.data;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClerkListResponse extends ApiBase{

    public ArrayList<ClerkEntry> clerks = new ArrayList<>();

    @Override
    public void parseJsonObject(@NonNull String data) {
        super.parseJsonObject(data);
        try {

            // Entries are appended to clerks without clearing it first; an entry missing ClerkID
            // or Name throws, which keeps only the entries added before it.
            JSONArray items = json.getJSONArray("Clerk");

            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                String clerkId = item.getString("ClerkID");
                String name = item.getString("Name");
                clerks.add(new ClerkEntry(clerkId, name));
            }

        } catch (Exception e) {
            e.printStackTrace(); }
    }

    public ArrayList<String> getClerkNames() {
        ArrayList<String> clerks = new ArrayList<>();
        try {
            // If json has not been set by the base parse, or has no Clerk array, the exception is
            // printed and the list comes back empty or partial.
            JSONArray items = json.getJSONArray("Clerk");

            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                item.getString("ClerkID");
                clerks.add(item.getString("Name"));
            }

        } catch (Exception e) {
            e.printStackTrace(); }

        return clerks;
    }

    public class ClerkEntry {
        public String clerkId;

        public ClerkEntry(String clerkId, String name) {
            this.clerkId = clerkId;
        }
    }
}
