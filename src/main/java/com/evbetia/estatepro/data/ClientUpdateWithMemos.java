/*
 * Parses a client record for editing, with its clerk list and memo history, and builds the UPDATE
 * request that saves it. parseJsonObject runs ApiClientReg's parse, then fills client fields in
 * one try block and rebuilds memos and memoTexts from the Clerk array in another. getMemos reads
 * the Memo array again on each call. toInsertJson sends the edited fields with QryType UPDATE and
 * IsNewProgram set to Y.
 */
package com.evbetia.estatepro.data;

import com.evbetia.estatepro.App;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClientUpdateWithMemos extends ApiClientReg
{
    public String memoList;
    public String memoPkId;

    @Override
    public void parseJsonObject(String json)
    {
        super.parseJsonObject(json);

        try
        {
            // getString throws when a key is missing. So a response without Seller, for example,
            // leaves every later field in this block unchanged, kind included.
            this.seller = this.json.getString("Seller").trim();
            this.age = this.json.getString("Age").trim();
            this.groupCode = this.json.getString("GroupCode").trim();
            this.siDo = this.json.getString("SiDo").trim();
            this.guGun = this.json.getString("GuGun").trim();
            this.bDong = this.json.getString("BDong").trim();

            // Prefers Addr and falls back to lowercase addr. With neither key present, getString
            // throws and the rest of the block is skipped.
            this.addr = this.json.has("Addr")
                ? this.getStringOrEmpty(this.json, "Addr").trim()
                : this.json.getString("addr").trim();

            this.rentEndDate = this.getStringOrEmpty(this.json, "RentEndDate");

            this.ucode = this.getStringOrEmpty(this.json, "ucode");
            this.clientClerkId = this.getStringOrEmpty(this.json, "ClientClerkID").trim();
            this.homePhone = this.json.getString("HomePhone").trim();
            this.cellPhone = this.json.getString("CellPhone").trim();
            this.coPhone = this.json.getString("CoPhone").trim();
            this.kitaPhone = this.json.getString("KitaPhone").trim();
            this.kind = this.getIntOrNegative(this.json, "PK_ID");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            this.memos.clear();
            this.memoTexts.clear();

            JSONArray list = this.json.getJSONArray("Clerk");

            for (int i = 0; i < list.length(); i++)
            {
                JSONObject obj = list.getJSONObject(i);
                // The Clerk array fills memos with entries built from ClientClerkID and Name, and
                // fills memoTexts with the names, index for index. A missing key ends the loop
                // early.
                String clientClerkId = obj.getString("ClientClerkID");
                String name = obj.getString("Name");
                memos.add(new Note(clientClerkId, name));
                memoTexts.add(name);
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
            obj.put("QryType", "UPDATE");
            obj.put("MainID", this.getMainId());
            obj.put("PK_ID", this.kind);
            obj.put("Seller", this.seller);
            obj.put("Age", this.age);
            obj.put("GroupCode", this.groupCode);
            obj.put("DeviceID", App.getMacAddress());
            obj.put("IsSub", App.subFlag);
            obj.put("Relation", this.relation);
            obj.put("SiDo", this.siDo);
            obj.put("GuGun", this.guGun);
            obj.put("BDong", this.bDong);
            // The address goes out under both Addr and addr, matching the two keys that parsing
            // accepts.
            obj.put("Addr", this.addr);
            obj.put("addr", this.addr);
            obj.put("RentEndDate", this.rentEndDate);
            obj.put("ClerkID", this.getClerkId());
            obj.put("ClientClerkID", this.clientClerkId);
            obj.put("HomePhone", this.homePhone);
            obj.put("CellPhone", this.cellPhone);
            obj.put("CoPhone", this.coPhone);
            obj.put("KitaPhone", this.kitaPhone);
            obj.put("ucode", this.ucode);
            obj.put("Memo", this.memo);
            obj.put("IsNewProgram", "Y");
            // org.json's put removes the key for a null value, so a memoList or memoPkId left null
            // adds no MemoList or MemoPK_ID key.
            obj.put("MemoList", this.memoList);
            obj.put("MemoPK_ID", this.memoPkId);
            obj.put("Echo_Send_PK_ID", this.status);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Returns a new list on each call, built from this.json, so it reflects the last parse. An
     * entry missing Memo, MemoPK_ID or MemoRegDate, or a MemoPK_ID that cannot be read as an int,
     * ends the loop, and the items gathered so far are returned.
     */
    public ArrayList<MemoItem> getMemos()
    {
        ArrayList<MemoItem> memos = new ArrayList<>();

        try
        {
            JSONArray list = this.json.getJSONArray("Memo");

            for (int i = 0; i < list.length(); i++)
            {
                JSONObject obj = list.getJSONObject(i);

                String memo = obj.getString("Memo");
                int memoPkId = obj.getInt("MemoPK_ID");
                String memoRegDate = obj.getString("MemoRegDate");

                // Entries whose text App.isNotBlankOrZero rejects are skipped, so the result can
                // be shorter than the Memo array.
                if (App.isNotBlankOrZero(memo))
                {
                    memos.add(new MemoItem(memo, memoPkId, memoRegDate));
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return memos;
    }

}
