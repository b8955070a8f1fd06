/*
 * Adds a fixed gap below each RecyclerView item by setting only the bottom offset.
 */
package com.evbetia.estatepro.data;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class WideItemSpacingDecoration extends RecyclerView.ItemDecoration {
    int spacing;

    public WideItemSpacingDecoration(Context context) {
        // 2dp is converted to pixels and truncated, so a density of 2.625 gives 5.25, which is
        // stored as 5.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
    }
}
