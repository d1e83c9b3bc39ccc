/*
 * Draws thin grid lines between RecyclerView cells in two steps. getItemOffsets reserves room for
 * a line under every cell and shares the width of the vertical lines across the columns. onDraw
 * then paints the lines into that room. Both read the column count from a GridLayoutManager, or
 * use one column otherwise, and work from adapter positions, so each item is taken to fill one
 * span.
 */
package com.belberel.specialline.view.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.belberel.specialline.R;

/**
 * 网格分割线：每个格子右边和下边画一条细线，最后一列不画右线。
 */
public class RecycleGridDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mDividerSize;

    public RecycleGridDivider(Context context) {
        mPaint.setColor(ContextCompat.getColor(context, R.color.line));
        mPaint.setStyle(Paint.Style.FILL);
        // dp2px(0.5f) can round down to 0 on a low-density screen; the floor of 1 px keeps the
        // line visible.
        mDividerSize = Math.max(1, ConvertUtils.dp2px(0.5f));
    }

    /**
     * Any layout manager other than GridLayoutManager counts as one column, so no cell gets a
     * right line.
     */
    private int getSpanCount(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            return ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        return 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int spanCount = getSpanCount(parent);
        int column = position % spanCount;
        // Shared out like the cells' width, so every column stays the same size.
        outRect.left = column * mDividerSize / spanCount;
        // With size 1 and 3 columns, integer division gives lefts 0, 0, 0 and rights 1, 1, 0, so
        // each gap between columns gets exactly the 1 px line.
        outRect.right = mDividerSize - (column + 1) * mDividerSize / spanCount;
        // Every row, the last one included, gets room for its bottom line.
        outRect.bottom = mDividerSize;
    }

    /**
     * Decorations draw before the children, so the lines sit beneath the cells and show only in
     * the reserved offsets.
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children without an adapter position are skipped, matching getItemOffsets.
            if (position == RecyclerView.NO_POSITION) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The margins are included so the lines meet the cell's outer edge rather than its
            // content.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // Bottom line under every cell.
            c.drawRect(left, bottom, right + mDividerSize, bottom + mDividerSize, mPaint);
            // Right line, except for the last column.
            if (position % spanCount != spanCount - 1) {
                // The line runs one size past the cell's bottom so it fills the corner where it
                // meets the bottom line.
                c.drawRect(right, top, right + mDividerSize, bottom + mDividerSize, mPaint);
            }
        }
    }
}
