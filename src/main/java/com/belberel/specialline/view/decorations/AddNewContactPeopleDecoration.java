/*
 * RecyclerView calls getItemOffsets for each child. The offset is chosen by comparing the child's
 * adapter position with the item count of the current layout pass.
 */
package com.belberel.specialline.view.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网点联系人卡片之间的间距：除最后一张外，每张下方留 space。
 */
public class AddNewContactPeopleDecoration extends RecyclerView.ItemDecoration {

    private int space;

    /**
     * @param space 间距 px
     */
    public AddNewContactPeopleDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no offset at all.
        if (position == RecyclerView.NO_POSITION) return;
        // With 5 items, positions 0 to 3 get space below them and position 4 gets none, so the
        // list has no trailing gap.
        if (position < state.getItemCount() - 1) {
            outRect.bottom = space;
        }
    }
}
