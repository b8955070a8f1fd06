/*
 * Reads the inherited jsonArray in one of two ways: as code items, or as a list of type names for
 * a picker. If any entry lacks "ArticleCode" or "ArticleType", getString throws. Both parsers then
 * return null and drop the items read so far.
 */
package com.evbetia.estatepro.data;

import java.util.ArrayList;

import org.json.JSONObject;

public class ArticleTypeList extends ApiBase {

    public class ArticleItem {
        public String articleCode;

        public ArticleItem(String articleCode, String articleType) {
            this.articleCode = articleCode;
        }
    }

    public ArrayList<ArticleItem> parseArticleItems() {
        ArrayList<ArticleItem> list = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String code = object.getString("ArticleCode");
                String type = object.getString("ArticleType");

                list.add(new ArticleItem(code, type));
            }
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }

        return list;
    }

    public ArrayList<String> parseArticleTypes() {
        ArrayList<String> articleTypeList = new ArrayList<>();

        // "전체매물" always sits at index 0, so each type name lands one position after its index in
        // jsonArray.
        articleTypeList.add("전체매물");
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String type = jsonObject.getString("ArticleType");

                articleTypeList.add(type);
            }
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }

        return articleTypeList;
    }
}
