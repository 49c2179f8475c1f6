/*
 * Spaces the items of a grid with spanCount columns by splitting spacing between neighbouring
 * cells, so every column keeps the same width; left and right are mirrored under a right-to-left
 * layout. The column is the adapter position modulo spanCount. With includeEdge, the outer edges
 * get spacing too and every row gets edgeSpacing below it, with the first row also getting it
 * above. Without includeEdge, only rows after the first get edgeSpacing above.
 */
package com.lorvavan.chat.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvavan.chat.utility.RtlUtils;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int edgeSpacing;
    private boolean includeEdge;
    private int spacing;
    private int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, spacing, includeEdge);
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, int edgeSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % this.spanCount;
        // For example, with 3 columns and spacing 30, columns 0, 1 and 2 get left/right 30/10,
        // 20/20 and 10/30. Each cell then loses 40, and every gap between cells is 30.
        if (includeEdge) {
            if (RtlUtils.isRtl()) {
                outRect.right = this.spacing - ((this.spacing * column) / this.spanCount);
                outRect.left = ((column + 1) * this.spacing) / this.spanCount;
            } else {
                outRect.left = this.spacing - ((this.spacing * column) / this.spanCount);
                outRect.right = ((column + 1) * this.spacing) / this.spanCount;
            }
            if (position < this.spanCount) {
                outRect.top = this.edgeSpacing;
            }
            outRect.bottom = this.edgeSpacing;
            return;
        }
        // Without edges, the same 3-column case with spacing 30 gives 0/20, 10/10 and 20/0, which
        // leaves the outer edges flush and the inner gaps at 30.
        if (RtlUtils.isRtl()) {
            outRect.right = (this.spacing * column) / this.spanCount;
            outRect.left = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
        } else {
            outRect.left = (this.spacing * column) / this.spanCount;
            outRect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
        }
        if (position >= this.spanCount) {
            outRect.top = this.edgeSpacing;
        }
    }

    /**
     * Only calls super, so this decoration draws nothing.
     */
    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
