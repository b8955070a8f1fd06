/*
 * Image view that measures itself as a square whose side is the smaller of the width and height
 * sizes offered by the parent.
 */
package com.evbetia.estatepro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // For example, specs of 300 by 200 give 200 by 200; only the sizes are used and the spec
        // modes are not consulted.
        int newDimens = Math.min(width, height);

        setMeasuredDimension(newDimens, newDimens);
    }
}
