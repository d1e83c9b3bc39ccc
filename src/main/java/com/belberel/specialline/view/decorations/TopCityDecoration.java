/*
 * Every grid cell gets the same offset of space on all four sides, whatever its position. Cells at
 * the edges of the list are inset by space as well.
 */
package com.belberel.specialline.view.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 城市选择网格：每个格子四周留 space，相邻格子之间就是 2 倍 space。
 */
public class TopCityDecoration extends RecyclerView.ItemDecoration {

    private int space;

    /**
     * @param space 每边间距 px
     */
    public TopCityDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // No position is checked, so even views without an adapter position get the offsets.
        outRect.set(space, space, space, space);
    }
}
