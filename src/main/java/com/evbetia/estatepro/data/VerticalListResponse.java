/*
 * Parses a screen layout response and turns its Datas array into ListRowState rows for display.
 * parseJson must run first, because it sets the orientation flag and Serial. buildItems then reads
 * the wrapped JSON and uses that flag both to mark rows vertical and to pick each row's title and
 * sample drawable by TemplateType, from either a landscape or a portrait table. Every key it reads
 * is required, and any failure is rethrown unchecked to the caller.
 */
package com.evbetia.estatepro.data;

import androidx.annotation.NonNull;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.listitem.ListRowState;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VerticalListResponse extends JsonWrapper {

    /**
     * Stays empty until parseJson reads Serial.
     */
    private @NonNull String serial = "";
    private boolean portrait;

    public final boolean isPortrait() {
        return portrait;
    }

    public final @NonNull String getSerial() {
        return serial;
    }

    @Override
    public void parseJson(@NonNull String data) {
        try {
            super.parseJson(data);

            // any VerticalType other than "1" is treated as portrait
            JSONObject json = getJson();
            portrait = !"1".equals(json != null ? json.getString("VerticalType") : null);

            // Serial is required; if it is missing, getString throws and the exception reaches the
            // caller, with portrait already updated.
            serial = getJson().getString("Serial");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds a fresh list from the stored JSON on each call, keeping the rows in Datas order.
     */
    public final @NonNull ArrayList<ListRowState> buildItems() {
        try {
            ArrayList<ListRowState> items = new ArrayList<>();

            // One bad entry aborts the whole build: any missing key or wrong type throws, and no
            // partial list is returned.
            JSONArray objects = getJson().getJSONArray("Datas");

            for (int i = 0, rowCount = objects.length(); i < rowCount; i++) {
                JSONObject json = objects.getJSONObject(i);

                // Count becomes the row's tile count, and it also picks the landscape image for
                // type 5.
                int height = json.getInt("Count");
                String colorCode = json.getString("ColorCode");

                ListRowState item = new ListRowState();

                int duration = json.getInt("Dur");
                int templateAnim = json.getInt("Anim");
                int sort = json.getInt("TileAnim");

                item.setTemplateId(json.getInt("TemplateID")); //템플릿
                // Rows are vertical only in portrait layout.
                item.setVertical(portrait);
                item.setExposed(json.getInt("Expose") == 1);
                item.setDuration(duration);
                // A hash is prefixed, so ColorCode FF8800 becomes #FF8800.
                item.setColorCode("#" + colorCode);
                item.setTileCount(height);
                // server values are 1-based; anything not positive becomes 0
                item.setTemplateAnim(templateAnim > 0 ? templateAnim - 1 : 0);
                // For example, Anim 3 gives 2, and a TileAnim of 0 or -1 gives 0.
                item.setTileAnim(sort > 0 ? sort - 1 : 0);
                // json holds the whole raw entry as JSON text.
                item.setJson(json.toString());

                // These defaults remain when TemplateType has no case in the table being used, so
                // an unknown type gets an empty title and land_temp_1, even in portrait.
                String title = "";
                int sampleImage = R.drawable.land_temp_1;
                item.setTemplateType(json.getInt("TemplateType"));

                // The landscape table covers types 1 to 9 and the portrait table types 1 to 7;
                // landscape type 1 keeps the default image.
                if (!portrait) {
                    switch (item.getTemplateType()) {
                        case 1:
                            title = "10단 텍스트";
                            break;
                        case 2:
                            title = "7단 텍스트";
                            sampleImage = R.drawable.land_temp_2;
                            break;
                        case 3:
                            title = "3단 텍스트";
                            sampleImage = R.drawable.land_temp_3;
                            break;
                        case 4:
                            title = "4단 이미지+텍스트";
                            sampleImage = R.drawable.land_temp_4;
                            break;
                        case 5:
                            title = "네이버노출";
                            // For type 5 in landscape, a count of exactly 3 gives land_temp_5_3,
                            // and any other count gives land_temp_5_10.
                            sampleImage = height == 3 ? R.drawable.land_temp_5_3 : R.drawable.land_temp_5_10;
                            break;
                        case 6:
                            title = "분양홍보 텍스트";
                            sampleImage = R.drawable.land_temp_6;
                            break;
                        case 7:
                            title = "10단 텍스트";
                            sampleImage = R.drawable.land_temp_7;
                            break;
                        case 8:
                            title = "이미지+텍스트";
                            sampleImage = R.drawable.land_temp_8;
                            break;
                        case 9:
                            title = "4단 텍스트";
                            sampleImage = R.drawable.land_temp_9;
                            break;
                    }
                } else {
                    switch (item.getTemplateType()) {
                        case 1:
                            title = "1단 텍스트";
                            sampleImage = R.drawable.port_temp_1;
                            break;
                        case 2:
                            title = "4단 텍스트";
                            sampleImage = R.drawable.port_temp_2;
                            break;
                        case 3:
                            title = "9단 텍스트";
                            sampleImage = R.drawable.port_temp_3;
                            break;
                        case 4:
                            title = "이미지+텍스트";
                            sampleImage = R.drawable.port_temp_4;
                            break;
                        case 5:
                            title = "네이버 노출매물";
                            sampleImage = R.drawable.port_temp_5;
                            break;
                        case 6:
                            title = "이미지+텍스트";
                            sampleImage = R.drawable.port_temp_6;
                            break;
                        case 7:
                            title = "6단 텍스트";
                            sampleImage = R.drawable.port_temp_7;
                            break;
                    }
                }

                item.setTitle(title);
                item.setSampleImage(sampleImage);

                items.add(item);
            }

            return items;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the cast is erased, the caught throwable leaves unchanged; the declared return
        // type exists only so callers can write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
