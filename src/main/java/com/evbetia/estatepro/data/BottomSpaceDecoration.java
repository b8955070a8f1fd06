/*
 * Adds a gap of about one density-independent pixel under every RecyclerView item.
 */
package com.evbetia.estatepro.data;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomSpaceDecoration extends RecyclerView.ItemDecoration {
    int bottomSpacing;

    public BottomSpaceDecoration(Context context) {
        // Converts 1 dp to pixels for this display; the int cast truncates, e.g. 2.625 px becomes
        // 2.
        bottomSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set; the other sides of outRect stay as passed in.
        outRect.bottom = bottomSpacing;
    }
}
