package com.melvitra.onlybelievesongbook;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.InsetDrawable;
import android.support.v7.widget.DividerItemDecoration;

/**
 * Draws the theme's list divider between rows, inset from the left by the given margin in pixels.
 */
public class MyDividerItemDecoration extends DividerItemDecoration {

    public MyDividerItemDecoration(Context context, int orientation, int margin) {
        super(context, orientation);
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        setDrawable(new InsetDrawable(attributes.getDrawable(0), margin, 0, 0, 0));
        attributes.recycle();
    }
}
