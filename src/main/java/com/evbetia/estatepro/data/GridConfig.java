/*
 * Holds the result of reading a board answer, namely the agency name and the number of templates
 * listed in Datas. GridType is a settable holder for one grid template's column count, template
 * type and id, colour code and filter items. parse must run first; until then getName returns
 * null.
 */
package com.evbetia.estatepro.data;

import com.evbetia.estatepro.tile.EstateFilter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GridConfig {

    private String name;

    /**
     * Only the number of Datas entries is kept, not the entries themselves.
     */
    private int total;

    public final String getName() {
        return this.name;
    }

    public final int getTotal() {
        return this.total;
    }

    /**
     * Reads the board answer (getinfo_admin): the agency name and the number of templates in
     * Datas. Missing keys leave an empty name and a total of 0.
     */
    public final void parse(JSONObject json) {
        this.name = json.optString("AgencyName", "");
        // optJSONArray returns null both for a missing key and for a value that is not an array,
        // so either case gives a total of 0.
        JSONArray datas = json.optJSONArray("Datas");
        this.total = datas != null ? datas.length() : 0;
    }

    /**
     * Defaults to 4 columns, template type 4, template id 0 and a null colour code.
     */
    public static final class GridType {

        private int templateId;

        private String colorCode;

        private int columnCount = 4;

        private int templateType = 4;

        /**
         * getGridItems returns this list itself, so changes made through the getter affect this
         * holder.
         */
        private ArrayList<EstateFilter> gridItems = new ArrayList<>();

        public final ArrayList<EstateFilter> getGridItems() {
            return this.gridItems;
        }

        public final String getColorCode() {
            return this.colorCode;
        }

        public final int getColumnCount() {
            return this.columnCount;
        }

        public final int getTemplateId() {
            return this.templateId;
        }

        public final int getTemplateType() {
            return this.templateType;
        }

        public final void setCellWidth(int value) {
        }

        public final void setColorCode(String colorCode) {
            this.colorCode = colorCode;
        }

        public final void setColumnCount(int columnCount) {
            this.columnCount = columnCount;
        }

        public final void setCellHeight(int value) {
        }

        public final void setTemplateId(int templateId) {
            this.templateId = templateId;
        }

        public final void setTemplateType(int templateType) {
            this.templateType = templateType;
        }

        public final void setCellSpacing(int value) {
        }
    }
}
