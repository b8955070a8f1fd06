/*
 * Reads a MyName value and a member list from one response. parseJsonObject stores only MyName.
 * getMembers and getMemberNames walk the Member array in this.json again on each call, so they
 * need a prior parse and return new lists every time.
 */
package com.evbetia.estatepro.data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MemberList extends ApiBase
{
    public String myName;

    @Override
    public void parseJsonObject(String json)
    {
        super.parseJsonObject(json);
        try
        {
            // A missing MyName leaves myName at its previous value, which is null on a new object.
            this.myName = this.json.getString("MyName");
        }
        catch (Exception e)
        {

        }
    }

    public ArrayList<Member> getMembers()
    {
        ArrayList<Member> list = new ArrayList<>();
        try
        {
            JSONArray members = this.json.getJSONArray("Member");

            for (int i = 0; i < members.length(); i++)
            {
                JSONObject member = members.getJSONObject(i);

                int pkId = this.getIntOrNegative(member, "PK_ID");
                String name = this.getStringOrEmpty(member, "Name");
                String useYN = this.getStringOrEmpty(member, "UseYN");
                list.add(new Member(pkId, name, useYN));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return list;
    }

    public ArrayList<String> getMemberNames()
    {
        ArrayList<String> list = new ArrayList<>();
        try
        {
            // Loops over the same array as getMembers, so both lists have matching indexes when
            // every entry parses.
            JSONArray members = this.json.getJSONArray("Member");

            for (int i = 0; i < members.length(); i++)
            {
                JSONObject member = members.getJSONObject(i);
                list.add(this.getStringOrEmpty(member, "Name"));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * This is an inner, not static, class, so a Member can only be created through a MemberList
     * instance.
     */
    public class Member
    {
        public int pkId;
        public String useYn;

        public Member(int pkId, String name, String useYN)
        {
            this.pkId = pkId;
            this.useYn = useYN;
        }

    }
}
