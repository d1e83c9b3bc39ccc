/*
 * Splits the gap between grid columns into a left and a right offset per column, and adds a top
 * offset to every row except the first. The column count comes from a GridLayoutManager.
 */
package com.belberel.specialline.view.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 标签网格间距：列与列、行与行之间都是 space，两侧不留白，每列一样宽。
 */
public class LablesDecoration extends RecyclerView.ItemDecoration {

    private int space;

    /**
     * @param space 间距 px
     */
    public LablesDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        // Any other layout manager counts as one column, which gives zero side offsets (left 0,
        // right space - space).
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // With space 12 and 3 columns, column 0 gets 0 left and 8 right, column 1 gets 4 and 4,
        // and column 2 gets 8 and 0, so neighbours always add up to 12.
        int column = position % spanCount;
        // Each column gives up the same width in total, so the cells stay equal.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Rows are found from the position alone, which holds when each item fills one span.
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
