/*
 * Factory methods for RecyclerView layout managers: a grid with one fixed span size for every
 * item, and linear managers in either orientation.
 */
package com.selvaren.ts.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagers {


    /**
     * Every position takes spanSize spans, so each row holds spanCount / spanSize items. For
     * example, spanCount 4 and spanSize 2 gives two items per row.
     */
    public static RecyclerView.LayoutManager createGridLayoutManager(Context context, int spanCount, int spanSize) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanSize;
            }
        });
        return gridLayoutManager;
    }

    public static RecyclerView.LayoutManager createVerticalLinearLayoutManager(Context context) {
        return createLinearLayoutManager(context, true);
    }

    /**
     * LinearLayoutManager is vertical by default, so only the horizontal case needs an explicit
     * orientation.
     */
    public static RecyclerView.LayoutManager createLinearLayoutManager(Context context, boolean vertical) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        if (!vertical) {
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        }
        return linearLayoutManager;
    }
}
