/*
 * Holds app-wide option lists in static fields and turns option JSON into string lists for
 * pickers. Each builder reads an array of option objects by key, from optionJson or from
 * App.getOptionsJson(), and copies one field per element in array order. Some builders also keep a
 * parallel model list or a lazily built cache, so the positions of the returned strings line up
 * with those lists. An exception during a read ends it early, and the items gathered so far are
 * returned.
 */
package com.evbetia.estatepro.data;

import com.evbetia.estatepro.App;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CodeTable {
    public static ArrayList<ArticleTypeData.ArticleOption> articleTypes = new ArrayList<ArticleTypeData.ArticleOption>();
    public static ArrayList<ArticleTypeData.ArticleOption> optionItems = new ArrayList<ArticleTypeData.ArticleOption>();

    public static ArrayList<ArticleTypeData.ArticleOption> articleOptions = new ArrayList<ArticleTypeData.ArticleOption>();
    public static ArrayList<ClerkInfo.AssociationItem> associations = new ArrayList<ClerkInfo.AssociationItem>();


    public static JSONObject configJson;
    /**
     * Read by loadArticleOptions and must be assigned before that call; otherwise the call logs
     * the exception and returns only the leading "전체" entry.
     */
    public static JSONObject optionJson;
    public static JSONArray itemsArray;

    public static ArrayList<String> stringCache = new ArrayList<String>();
    public static ArrayList<String> agencyOptions;

    public static ArrayList<ApiClientGroup.GroupItem> clientGroupItems = new ArrayList<ApiClientGroup.GroupItem>();
    public static ArrayList<ClerkListResponse.ClerkEntry> mappedItems = new ArrayList<ClerkListResponse.ClerkEntry>();
    public static ArrayList<String> stringList = new ArrayList<String>();

    // 방향 옵션 캐시
    public static ArrayList<String> directionCache;

    /**
     * Rebuilds articleOptions and the returned labels together, with "전체" placed first in the
     * labels only, so label index i matches articleOptions.get(i - 1). With two options the labels
     * are ["전체", a, b], and index 2 maps to articleOptions.get(1).
     */
    public static ArrayList<String> loadArticleOptions(String quickType) {
        articleOptions.clear();

        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add("전체");

        try {
            JSONArray array = optionJson.getJSONArray(quickType);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String optionString = obj.getString("OptionString");
                String pkId = obj.getString("PK_ID");
                String aType = obj.getString("ArticleType");
                String aTypeB = obj.getString("ArticleTypeB");
                ArticleTypeData.ArticleOption codeEntry = new ArticleTypeData.ArticleOption(optionString, pkId, aType, aTypeB);
                articleOptions.add(codeEntry);
                arrayList.add(optionString);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Labels come in articleTypes order, so position i names articleTypes.get(i) with no offset.
     */
    public static ArrayList<String> articleTypeNames() {
        ArrayList<String> arrayList = new ArrayList<String>();
        for (ArticleTypeData.ArticleOption codeItem : articleTypes) {
            arrayList.add(codeItem.optionString);
        }
        return arrayList;
    }

    /**
     * The leading "전체동호회" shifts positions by one against associations, so label i names
     * associations.get(i - 1).
     */
    public static ArrayList<String> associationNames() {
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add("전체동호회");
        for (ClerkInfo.AssociationItem codeItem : associations) {
            arrayList.add(codeItem.name);
        }
        return arrayList;
    }

    /**
     * Built on the first call and returned as is afterwards, whatever it then holds. "선택" sits at
     * index 0, and the "동서" and "남북" entries are left out.
     */
    public static ArrayList<String> directionOptions() {
        if (directionCache ==null) {
            directionCache = new ArrayList<String>();
            directionCache.add("선택");
            try {
                JSONArray array = App.getOptionsJson().getJSONArray("Direction");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    String name = obj.getString("OptionString");
                    if (name.equals("동서") || name.equals("남북")) continue;
                    directionCache.add(name);
                }
            }
            catch (Exception e) {
            }
        }
        return directionCache;
    }

    /**
     * Returns a new list on each call with no leading entry. For the same key it is index-aligned
     * with optionValues when every element has both fields.
     */
    public static ArrayList<String> optionStrings(String key) {
        ArrayList<String> arrayList = new ArrayList<String>();

        try {
            JSONArray array = App.getOptionsJson().getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);

                String optionString = obj.getString("OptionString");
                arrayList.add(optionString);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    // 옵션값이 추가로 없으면 가져오고 있으면 매개변수값 사용
    public static ArrayList<String> fillOptions(ArrayList<String> list, String key) {
        if (list != null) return list;

        list = new ArrayList<>();
        try {
            JSONArray array = App.getOptionsJson().getJSONArray(key);
            for(int i=0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);

                String optionString = obj.getString("OptionString");
                list.add(optionString);
            }
        } catch (Exception e) {
        }
        return list;
    }

    public static ArrayList<String> optionValues(String key) {
        ArrayList<String> strList = new ArrayList<String>();

        try {
            JSONArray array = App.getOptionsJson().getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);

                String optionValue = obj.getString("OptionValue");
                strList.add(optionValue);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return strList;
    }

    /**
     * Scans all of optionItems comparing articleType, so the last match wins, and no match returns
     * 0, which looks the same as a match at index 0. With articleTypes ["A", "B", "A"], "A" gives
     * 2.
     */
    public static int indexOfOption(String itemName) {
        int index = 0;
        for (int i = 0; i < optionItems.size(); i++) {
            if (optionItems.get(i).articleType.equals(itemName))
                index = i;
        }
        return index;
    }

    public static ArrayList<String> heatFormCache;

    /**
     * Cached on first use like directionOptions, but with no header entry and no entries skipped.
     */
    public static ArrayList<String> heatFormOptions() {
        if (heatFormCache == null) {
            heatFormCache = new ArrayList<String>();
            try {
                JSONArray array = App.getOptionsJson().getJSONArray("HeatForm");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    String name = obj.getString("OptionString");
                    heatFormCache.add(name);
                }
            }
            catch (Exception e) {
            }
        }
        return heatFormCache;
    }

    /**
     * These start null, so passing one of them to fillOptions builds and returns a list.
     */
    public static ArrayList<String> heightOptions;

    public static ArrayList<String> floorOptions;

    public static ArrayList<String> dealTypeOptions;
}
