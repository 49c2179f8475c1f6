/*
 * Adds start spacing and top spacing to every list item except the one at adapter position 0. The
 * start gap goes on the right in a right-to-left layout and on the left otherwise. Item 0 has its
 * start offset set to 0 and its top offset left untouched.
 */
package com.lorvavan.chat.ui.widgets;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvavan.chat.utility.RtlUtils;

public final class ListItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpacing = 0;
    private int topSpacing = 0;

    public ListItemSpacingDecoration(int horizontalSpacing, int topSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.topSpacing = topSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (RtlUtils.isRtl()) {
            if (pos == 0) {
                outRect.right = 0;
                return;
            } else {
                outRect.right = this.horizontalSpacing;
                outRect.top = this.topSpacing;
                return;
            }
        } else if (pos == 0) {
            outRect.left = 0;
            return;
        } else {
            outRect.left = this.horizontalSpacing;
            outRect.top = this.topSpacing;
            return;
        }
    }
}
