/*
 * Each card is offset from the one above by space, and the final card also gets space below it.
 * This gives equal gaps at the top, between cards and at the end.
 */
package com.belberel.specialline.view.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表卡片间距：每行上方留 space，最后一行下方也留 space，卡片之间不叠加。
 */
public class MyLineDecoration extends RecyclerView.ItemDecoration {

    private int space;

    /**
     * @param space 间距 px
     */
    public MyLineDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        outRect.top = space;
        // With 3 items, position 2 gets space on both sides; a single item gets both offsets at
        // once.
        if (position == state.getItemCount() - 1) {
            outRect.bottom = space;
        }
    }
}
