/*
 * Sets spacing around grid cells: every cell gets left and bottom space, and cells whose layout
 * position is below the span count also get top space. Cells at odd positions additionally get
 * right space. Example with two spans: position 1 gets all four sides, position 2 only left and
 * bottom.
 */
package com.galtatra.doctor.view.commons;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public GridLayoutItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildLayoutPosition(view);
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        if (layoutManager != null && parent.getChildLayoutPosition(view) < layoutManager.getSpanCount()) {
            outRect.top = space;
        }
        if (column % 2 != 0) {
            outRect.right = space;
        }

        outRect.left = space;
        outRect.bottom = space;
    }
}
