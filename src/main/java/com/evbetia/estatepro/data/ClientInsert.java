/*
 * Reads a client's name, group, address and phone data plus a clerk list from a response, and
 * builds the insert request for a client. parseJsonObject runs ApiClientReg's parse first. It then
 * fills the inherited fields in one try block and the clerk lists in a second, so a failure in the
 * first part does not stop the clerk list from being read. toInsertJson sends the fields with
 * IsNewProgram set to N and with kind under PK_ID.
 */
package com.evbetia.estatepro.data;

import com.evbetia.estatepro.App;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClientInsert extends ApiClientReg
{
    public class ClerkEntry
    {
        public ClerkEntry(String clerkId, String name)
        {
        }
    }

    public ArrayList<ClerkEntry> clerkEntries = new ArrayList<>();
    public ArrayList<String> clerkNames = new ArrayList<>();

    @Override
    public void parseJsonObject(String json)
    {
        super.parseJsonObject(json);

        try
        {
            // Any exception in this block skips the assignments after it, including the memo
            // below.
            this.seller = this.getStringOrEmpty(this.json, "Seller").trim();
            this.groupCode = this.getStringOrEmpty(this.json, "GroupCode").trim();
            this.siDo = this.getStringOrEmpty(this.json, "SiDo").trim();
            this.guGun = this.getStringOrEmpty(this.json, "GuGun").trim();
            this.bDong = this.getStringOrEmpty(this.json, "Bdong").trim();
            this.addr = this.getStringOrEmpty(this.json, "addr").trim();
            this.detailAddr = this.getStringOrEmpty(this.json, "ClerkID").trim();
            this.homePhone = this.getStringOrEmpty(this.json, "HomePhone").trim();
            this.coPhone = this.getStringOrEmpty(this.json, "CoPhone").trim();
            this.cellPhone = this.getStringOrEmpty(this.json, "CellPhone").trim();
            this.kitaPhone = this.getStringOrEmpty(this.json, "KitaPhone").trim();

            JSONArray array = this.json.getJSONArray("Memo");
            // Only the first Memo element is used, and its <BR> marks become real line breaks, so
            // "a<BR>b" turns into two lines.
            if (array.length() > 0)
            {
                JSONObject memoObj = array.getJSONObject(0);
                this.memo = memoObj.getString("Memo").replaceAll("<BR>", "\n");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            this.clerkEntries.clear();
            // Both lists are cleared before reading, so a missing Clerk array leaves them empty
            // rather than holding entries from an earlier parse.
            this.clerkNames.clear();

            JSONArray list = this.json.getJSONArray("Clerk");

            for (int i = 0; i < list.length(); i++)
            {
                JSONObject clerk = list.getJSONObject(i);

                // getString throws if ClerkID or Name is missing, which ends the loop with the
                // entries read so far. Both lists grow together, so index i refers to the same
                // clerk in each.
                String clientClerkID = clerk.getString("ClerkID");
                String name = clerk.getString("Name");

                this.clerkEntries.add(new ClerkEntry(clientClerkID,name));
                this.clerkNames.add(name);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject toInsertJson()
    {
        JSONObject obj = new JSONObject();
        try
        {
            obj.put("MainID", this.getMainId());
            obj.put("PK_ID", this.kind);
            obj.put("ClerkID", this.getClerkId());
            obj.put("Seller", this.seller);
            obj.put("Age", this.age);
            obj.put("GroupCode", this.groupCode);
            obj.put("DeviceID", App.getMacAddress());
            obj.put("IsSub", App.subFlag);
            obj.put("Addr", this.addr);
            obj.put("HomePhone", this.homePhone);
            obj.put("CellPhone", this.cellPhone);
            obj.put("CoPhone", this.coPhone);
            obj.put("KitaPhone", this.kitaPhone);
            obj.put("Memo", this.memo);
            obj.put("IsNewProgram", "N");
        }
        catch (Exception ignored)
        {

        }
        return obj;
    }

}
