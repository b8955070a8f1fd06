/*
 * Parses the article-type response. Parsing copies the ArticleType array and the Detail object
 * into static CodeTable fields, which any code reading CodeTable shares. The two getters turn the
 * ArticleType or ArticleTypeB array of the same inherited json into lists of ArticleOption, so
 * they reflect the most recent parse.
 */
package com.evbetia.estatepro.data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArticleTypeData extends ApiBase {

    @Override
    public void parseJsonObject(String data) {
        // The base parse runs before the reads below, which go through the inherited json field.
        super.parseJsonObject(data);

        try {
            // itemsArray is assigned before optionJson, so if Detail is missing the array has
            // already been replaced while optionJson keeps its previous value.
            CodeTable.itemsArray = json.getJSONArray("ArticleType");
            CodeTable.optionJson = json.getJSONObject("Detail");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public ArrayList<ArticleOption> getArticleTypeB() {
        ArrayList<ArticleOption> res = new ArrayList<>();
        // Any missing key or non-object element stops the loop and returns null rather than a
        // partial list, so callers must null-check.
        try {
            JSONArray items = json.getJSONArray("ArticleTypeB");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);

                String optionString = item.getString("OptionString");
                String pkId = item.getString("PK_ID");
                String articleType = item.getString("ArticleType");
                String articleTypeB = item.getString("ArticleTypeB");

                res.add(new ArticleOption(optionString, pkId, articleType, articleTypeB));
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = null;
        }

        return res;
    }

    public ArrayList<ArticleOption> getArticleTypes() {
        ArrayList<ArticleOption> res = new ArrayList<>();
        // Same parsing as getArticleTypeB but over the ArticleType array; a failure on any item
        // also gives null.
        try {
            JSONArray items = json.getJSONArray("ArticleType");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);

                String optionString = item.getString("OptionString");
                String pkId = item.getString("PK_ID");
                String articleType = item.getString("ArticleType");
                String articleTypeB = item.getString("ArticleTypeB");

                res.add(new ArticleOption(optionString, pkId, articleType, articleTypeB));
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = null;
        }

        return res;
    }

    public static class ArticleOption {
        public String optionString;
        public String pkId;
        public String articleType;
        public String articleTypeB;

        /**
         * articleTypeB is trimmed, and a value that is blank afterwards, such as two spaces,
         * becomes 재개발; the other three values are kept as given.
         */
        public ArticleOption(String optionString, String pkId, String articleType, String articleTypeB) {
            this.optionString = optionString;
            this.pkId = pkId;
            this.articleType = articleType;
            this.articleTypeB = articleTypeB.trim();
            if (this.articleTypeB.length() == 0) this.articleTypeB = "재개발";
        }
    }
}
