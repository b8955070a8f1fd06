/*
 * Adds a fixed gap beneath every RecyclerView item.
 */
package com.evbetia.estatepro.data;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    int bottomGap;

    public ItemSpacingDecoration(Context context) {
        // One dp is converted to pixels once and truncated, so density 3 gives 3 px and density
        // 1.5 gives 1 px.
        bottomGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so the last item gets the gap as well.
        outRect.bottom = bottomGap;
    }
}
