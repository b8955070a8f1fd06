package com.evbetia.estatepro;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.evbetia.estatepro.data.GridConfig;
import com.evbetia.estatepro.tile.EstateFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the tile editors: holds the template being edited (one "Datas" entry of getinfo_admin),
 * the page state of the tabs, and turns the template into the tileupdate entity and back.
 */
public class TemplateSyncActivity extends BaseActivity {

    private static final int PERMISSION_REQUEST_CODE = 100;

    /** Tile images are posted here with the agency phone; the answer names the stored file. */
    private static final String UPLOAD_URL = "https://service.example/disp/tileupload.php";

    /** The template being edited: rows = TemplateType, columns = tiles per page (Count). */
    private GridConfig.GridType managerMainData;

    /** Number of pages (tabs) the template has. */
    private int pageCount;

    /** The page shown, 1-based. */
    private int currentPage = 1;

    /** True for a vertical (portrait) board. */
    private boolean vertical;

    public GridConfig.GridType getManagerMainData() {
        return managerMainData;
    }

    public void setManagerMainData(GridConfig.GridType managerMainData) {
        this.managerMainData = managerMainData;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public boolean isVertical() {
        return vertical;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    public int getPermissionRequestCode() {
        return PERMISSION_REQUEST_CODE;
    }

    /**
     * Reads one template: TemplateID, TemplateType, Count, ColorCode and its Tiles (TileID, Idx,
     * IsEmpty, Text1 to Text5, ImageUrl[].Url). Returns null when a template key is missing.
     */
    public GridConfig.GridType parseTemplate(JSONObject json) {
        try {
            GridConfig.GridType grid = new GridConfig.GridType();
            grid.setTemplateId(json.getInt("TemplateID"));
            grid.setTemplateType(json.getInt("TemplateType"));
            grid.setColumnCount(json.getInt("Count"));
            grid.setColorCode(json.getString("ColorCode"));

            JSONArray tiles = json.optJSONArray("Tiles");
            if (tiles != null) {
                for (int i = 0; i < tiles.length(); i++) {
                    JSONObject tile = tiles.getJSONObject(i);
                    EstateFilter item = new EstateFilter();
                    item.tileId = tile.optInt("TileID");
                    item.setPageIndex(tile.optInt("Idx"));
                    // An empty tile shows the agency name and phone on the board.
                    item.empty = tile.has("IsEmpty");
                    item.region = tile.optString("Text1", "");
                    item.dealType = tile.optString("Text2", "");
                    item.city = tile.optString("Text3", "");
                    item.district = tile.optString("Text4", "");
                    item.street = tile.optString("Text5", "");
                    JSONArray images = tile.optJSONArray("ImageUrl");
                    if (images != null) {
                        for (int im = 0; im < images.length(); im++) {
                            item.getSelectedTags().add(images.getJSONObject(im).getString("Url"));
                        }
                    }
                    grid.getGridItems().add(item);
                }
            }
            return grid;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The tileupdate entity: Phone, the template keys and every tile in list order. Page is the
     * page whose tiles were just cleared, 0 when none; Changed marks tiles edited since the last
     * save.
     */
    public String buildUpdateJson(int pageNo) {
        JSONObject entity = new JSONObject();
        try {
            entity.put("Phone", AppPrefs.getPhone(this));
            entity.put("TemplateID", managerMainData.getTemplateId());
            entity.put("TemplateType", managerMainData.getTemplateType());
            entity.put("Count", managerMainData.getColumnCount());
            entity.put("Page", pageNo);

            JSONArray tiles = new JSONArray();
            ArrayList<EstateFilter> items = managerMainData.getGridItems();
            for (int i = 0; i < items.size(); i++) {
                EstateFilter item = items.get(i);
                JSONObject tile = new JSONObject();
                tile.put("TileID", item.tileId);
                tile.put("Idx", i + 1);
                if (item.empty) {
                    tile.put("IsEmpty", 1);
                }
                tile.put("Changed", item.changed ? 1 : 0);
                tile.put("Text1", item.region);
                tile.put("Text2", item.dealType);
                tile.put("Text3", item.city);
                tile.put("Text4", item.district);
                tile.put("Text5", item.street);
                JSONArray images = new JSONArray();
                for (String url : item.getSelectedTags()) {
                    images.put(new JSONObject().put("Url", url));
                }
                tile.put("ImageUrl", images);
                tiles.put(tile);
            }
            entity.put("Tiles", tiles);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entity.toString();
    }

    /** Camera and photo access; asks for what is missing and returns false until both are granted. */
    public boolean checkPermissions() {
        String media = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        String[] permissions = new String[]{Manifest.permission.CAMERA, media};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
                return false;
            }
        }
        return true;
    }

    /** Posts the file as a multipart upload; a 200 answer ({ImageName}) goes to onUploadResult. */
    public void uploadImage(File file) {
        Map<String, Object> params = new HashMap<>();
        params.put("Phone", AppPrefs.getPhone(this));
        params.put("Folder", "tile");
        params.put("file", file);
        getRequestQueue().ajax(UPLOAD_URL, params, String.class, new AjaxCallback<String>() {
            @Override
            public void callback(String url, String body, AjaxStatus status) {
                if (status.getCode() == 200 && body != null) {
                    onUploadResult(body);
                }
            }
        });
    }

    protected void onUploadResult(String jsonResult) {
    }

    /** Index of colorCode ("#rrggbb") in R.array.color_code, 0 when it is not there. */
    public int findColorIndex(String colorCode) {
        String[] codes = getResources().getStringArray(R.array.color_code);
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(colorCode)) {
                return i;
            }
        }
        return 0;
    }
}
