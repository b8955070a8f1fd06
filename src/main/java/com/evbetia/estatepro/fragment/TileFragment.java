/*
 * Fills up to ten fixed slots with EstateTileView tiles for one page of a grid's filter items, and
 * a tap on a slot calls the parent activity's showEditPopup with that slot's index.
 * Companion.create links the activity, grid and column count; onViewCreated then needs all three
 * to colour the background, choose a tile layout by template type and orientation, and draw page
 * 1. showPage clears the slots before populateTiles rebuilds them. The resulting views are kept in
 * tileViews in slot order for setTileImage, setTileItem and refreshTile.
 */
package com.evbetia.estatepro.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.evbetia.estatepro.AcvTile;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.EstateApp;
import com.evbetia.estatepro.data.GridConfig;
import com.evbetia.estatepro.listitem.ListItemDetail;
import com.evbetia.estatepro.tile.EstateFilter;
import com.evbetia.estatepro.tile.EstateTileView;

import java.util.ArrayList;
import java.util.HashMap;

public final class TileFragment extends Fragment {
    public static final Companion companion = new Companion();

    /**
     * The current 1-based page number, which reload redraws.
     */
    private int page = 1;

    /**
     * Slots kept in tile1 to tile10 order; an id missing from the layout leaves a null entry,
     * which every loop skips.
     */
    private final ArrayList<FrameLayout> tileLayouts = new ArrayList<>();
    /**
     * Views drawn on the current page, indexed by slot; populateTiles empties and rebuilds this
     * list on each call.
     */
    private final ArrayList<EstateTileView> tileViews = new ArrayList<>();

    private GridConfig.GridType tileData;

    /**
     * The layout resource for new tile views. Template type and the seven-column rule may change
     * it, and the change persists across pages.
     */
    private int tileLayoutRes = R.layout.tile_10_1_empty_0;

    /**
     * The number of items per page. It must be ten or fewer, matching the slot count, or slot
     * lookup throws.
     */
    private int columnCount;

    private FrameLayout tile10Layout;
    private FrameLayout tile9Layout;
    private FrameLayout tile8Layout;
    private FrameLayout tile7Layout;
    private FrameLayout tile6Layout;
    private FrameLayout tile5Layout;
    private FrameLayout tile4Layout;
    private FrameLayout tile3Layout;
    private FrameLayout tile2Layout;
    private FrameLayout tile1Layout;

    // link to parent
    private AcvTile acvTile;
    private HashMap viewCache;

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        tile1Layout = v.findViewById(R.id.tile1);
        tile2Layout = v.findViewById(R.id.tile2);
        tile3Layout = v.findViewById(R.id.tile3);
        tile4Layout = v.findViewById(R.id.tile4);
        tile5Layout = v.findViewById(R.id.tile5);
        tile6Layout = v.findViewById(R.id.tile6);
        tile7Layout = v.findViewById(R.id.tile7);
        tile8Layout = v.findViewById(R.id.tile8);
        tile9Layout = v.findViewById(R.id.tile9);
        tile10Layout = v.findViewById(R.id.tile10);

        tileLayouts.add(tile1Layout);
        tileLayouts.add(tile2Layout);
        tileLayouts.add(tile3Layout);
        tileLayouts.add(tile4Layout);
        tileLayouts.add(tile5Layout);
        tileLayouts.add(tile6Layout);
        tileLayouts.add(tile7Layout);
        tileLayouts.add(tile8Layout);
        tileLayouts.add(tile9Layout);
        tileLayouts.add(tile10Layout);

        // The listener records the slot position, so the same slot reports the same number on
        // every page.
        for (int i = 0, tilesize = tileLayouts.size(); i < tilesize; i++) {
            FrameLayout tile = tileLayouts.get(i);
            if (tile != null) {
                final int position = i;
                tile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A null activity link at tap time makes the tap do nothing.
                        AcvTile activity = getAcvTile();
                        if (activity != null) {
                            activity.showEditPopup(position);
                        }
                    }
                });
            }
        }

        // set background color

        v.setBackgroundColor(Color.parseColor('#' + (tileData != null ? tileData.getColorCode() : null)));

        // A missing template type falls to the default case. Every path ends by showing page 1; only
        // the tile layout differs. Template types without a case, and 5 in the second table, keep the
        // current tileLayoutRes.
        Integer rows = tileData != null ? tileData.getTemplateType() : null;
        // acvTile must be linked before the view is created, since isVertical is called on it
        // directly.
        if (acvTile.isVertical()) {
            // The vertical table: for example, template type 6 picks tile_1_6_m.
            switch (rows != null ? rows : 0) {
                case 1: tileLayoutRes = R.layout.tile_1_3_m;
                    break;
                case 2: tileLayoutRes = R.layout.tile_4_4_m;
                    break;
                case 3: tileLayoutRes = R.layout.tile_9_2_m;
                    break;
                case 4: tileLayoutRes = R.layout.tile_1_4_m;
                    break;
                case 6: tileLayoutRes = R.layout.tile_1_6_m;
                    break;
                case 7: tileLayoutRes = R.layout.tile_6_1_m;
                    break;
                default: showPage(1);
                    return;
            }
            showPage(1);
        }
        else {
            // The other table covers types 1 to 9; for example, type 4 picks tile_4_5_m.
            switch (rows != null ? rows : 0) {
                case 1: tileLayoutRes = R.layout.tile_10_1_m;
                    break;
                case 2: tileLayoutRes = R.layout.tile_7_2_m;
                    break;
                case 3: tileLayoutRes = R.layout.tile_3_3_m;
                    break;
                case 4: tileLayoutRes = R.layout.tile_4_5_m;
                    break;
                case 5: showPage(1);
                    return;
                case 6: tileLayoutRes = R.layout.tile_1_1_m;
                    break;
                case 7: tileLayoutRes = R.layout.tile_10_3_m;
                    break;
                case 8: tileLayoutRes = R.layout.tile_1_2_m;
                    break;
                case 9: tileLayoutRes = R.layout.tile_4_3_m;
                    break;
                default: showPage(1);
                    return;
            }
            showPage(1);
        }
    }

    public AcvTile getAcvTile() {
        return acvTile;
    }

    public void setAcvTile(AcvTile acvTile) {
        this.acvTile = acvTile;
    }

    public void setPosition(int position) {
    }

    public void setTileData(GridConfig.GridType grid) {
        tileData = grid;
    }

    public void setColumnCount(int value) {
        columnCount = value;
    }

    /**
     * Old tile views are detached from each slot before the new page's views are added.
     */
    public void showPage(int page_index) {
        page = page_index;

        for (FrameLayout tile : tileLayouts) {
            if (tile != null) {
                tile.removeAllViews();
            }
        }
        populateTiles();
    }

    /**
     * Rebuilds the page shown from the tiles as they stand.
     */
    public void reload() {
        showPage(page);
    }

    /**
     * The index is a slot on the shown page and must be below tileViews.size(); a short last page
     * builds fewer views.
     */
    public void setTileImage(int tile_index, String path) {
        EstateTileView view = tileViews.get(tile_index);
        view.setImage(path);
    }

    /**
     * Uses the same slot-index rule as setTileImage.
     */
    public void setTileItem(int tile_index, ListItemDetail item) {
        EstateTileView view = tileViews.get(tile_index);
        view.setData(item);
    }

    public void populateTiles() {
        // This dereferences tileData, so the grid must be set before the first page is drawn.
        Log.d("Tag", "data tiles " + tileData.getGridItems().size());

        tileViews.clear();

        // With no items, columnCount empty filters numbered 1 to columnCount are added to the
        // grid's list and shown in the first slots; afterwards the list is non-empty, so paging
        // applies.
        if (tileData.getGridItems().size() == 0) {
            // Empty 데이터
            for (int i = 0; i < columnCount; i++) {
                EstateFilter filter = new EstateFilter();
                filter.empty = true;
                filter.changed = true;
                filter.setPageIndex(i + 1);
                tileData.getGridItems().add(filter);

                EstateTileView tile_view = new EstateTileView(
                        acvTile,
                        tileLayoutRes,
                        filter,
                        tileData,
                        filter.empty);
                tileViews.add(tile_view);

                FrameLayout tile = tileLayouts.get(i);
                if (tile != null) {
                    tile.addView(tile_view);
                }
            }
        } else {
            // Absolute item range for the page: columnCount 5 and page 2 give items 5 to 9.
            int start = (page - 1) * columnCount;
            int end = start + columnCount;

            for (int i = start; i < end; i++) {
                // This works out to i minus start, for example item 7 lands in slot 2.
                int pos = i + columnCount - (columnCount * page);

                // Stops early once the items run out, so later slots stay blank.
                if (i >= tileData.getGridItems().size()) {
                    return;
                }
                FrameLayout tile = tileLayouts.get(pos);

                // 7열일 경우 7번에 한번씩 Big 매물 레이아웃으로 변경
                if (tileData != null && tileData.getColumnCount() == 7) {
                    // For a seven-column grid, every seventh item by absolute index, starting at
                    // 0, gets the big layout; each page begins on a multiple of 7, so its first
                    // slot is big.
                    boolean isBigPicture = i % 7 == 0;
                    if (isBigPicture) {
                        // Big 매물 레이아웃 사용
                        tileLayoutRes = R.layout.tile_7_2_big_m;
                    } else if (!isBigPicture) {
                        // Small 매물 레이아웃 사용 (Default)
                        tileLayoutRes = R.layout.tile_7_2_m;
                    }
                }

                EstateFilter item = tileData.getGridItems().get(i);

                // 페이지 번호가 없거나 이미지가 있는 항목은 위치에 맞게 번호를 매긴다.
                if (item.empty || item.getPageIndex() == 0) {
                    // For example, the item at index 3 becomes page index 4 when it needs
                    // numbering.
                    item.setPageIndex(i + 1);
                }

                // Tile View 객체를 생성한다.
                EstateTileView tile_view
                        = new EstateTileView(
                        acvTile, tileLayoutRes,
                        item, tileData, item.empty);
                // The tileViews index stays equal to the slot index, because views are added in
                // loop order.
                tileViews.add(tile_view);

                if (tile != null) {
                    tile.addView(tile_view);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this instance across configuration changes, so the grid, page and activity link
        // stay while the view is recreated.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated layout must provide FrameLayouts with ids tile1 to tile10 for the slots.
        View rootView = inflater.inflate(
                EstateApp.companion.getTileLayout(), container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Uses the same slot-index rule as setTileImage.
     */
    public void refreshTile(int tile_index) {
        EstateTileView tile_view = tileViews.get(tile_index);
        tile_view.refresh();
    }

    /**
     * False when any item is empty or unnumbered (page index 0), else true; an empty list yields
     * true. Each item must be an EstateFilter for the cast.
     */
    public boolean isAllEmpty() {
        for (Object item : tileData.getGridItems()) {
            EstateFilter filter = (EstateFilter) item;
            if (filter.empty || filter.getPageIndex() == 0) {
                return false;
            }
        }
        return true;
    }

    public void clearViewCache() {
        HashMap hashMap;
        if ((hashMap = this.viewCache) != null) {
            hashMap.clear();
        }
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Reads data.getColumnCount() here, so data must be non-null; position goes to
         * setPosition, which stores nothing.
         */
        public final TileFragment create(AcvTile acvTiles, int position, GridConfig.GridType data) {
            TileFragment fragment = new TileFragment();
            fragment.setAcvTile(acvTiles);
            fragment.setPosition(position);
            fragment.setTileData(data);
            fragment.setColumnCount(data.getColumnCount());
            return fragment;
        }
    }
}
