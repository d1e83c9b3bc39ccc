/*
 * Every row gets the same top offset, so the first row is pushed down by space and each later row
 * sits space below the one above.
 */
package com.belberel.specialline.view.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通话记录/浏览记录列表：行与行之间留 space，第一行上方也留 space。
 */
public class CallRecordsDecoration extends RecyclerView.ItemDecoration {

    private int space;

    /**
     * @param space 间距 px
     */
    public CallRecordsDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) return;
        // No bottom offset is set, so the last row ends flush with the end of the list.
        outRect.top = space;
    }
}
