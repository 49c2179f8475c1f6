/*
 * Draws dividers between the children of a RecyclerView whose layout manager is a
 * LinearLayoutManager, and optionally before the first and after the last. getItemOffsets opens a
 * gap before every item except the first, one divider thick: the intrinsic height in a vertical
 * list, the intrinsic width in a horizontal one. onDrawOver then paints the divider into that gap
 * on top of the children, and drawBackground fills the strips beside it with dividerColor. Both
 * passes read the orientation through getOrientation, which throws for any other layout manager.
 * setPadding insets the divider at both ends in a vertical list.
 */
package com.lorvavan.chat.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * {@link RecyclerView.ItemDecoration} that applies a divider to each element in a {@link RecyclerView}
 * laid out by a {@link LinearLayoutManager}.
 */
public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The first item's divider is drawn just above its top edge only when this is set. getItemOffsets
     * never reserves room for it.
     */
    private boolean drawFirstDivider = false;
    /**
     * When set, one extra divider is drawn just past the last attached child; like the first
     * divider, it gets no reserved space.
     */
    private boolean drawLastDivider = false;

    /**
     * Start inset of a vertical list's divider; in a horizontal list it is added to the divider's
     * x position instead. Unlike rightInset, it is public and can be set on its own.
     */
    public int leftOffset = 0;
    private int rightInset = 0;

    private Drawable divider;
    /**
     * Private and never reassigned in this class, so the strips drawBackground paints are always
     * white.
     */
    private int dividerColor = Color.WHITE;

    /**
     * A null divider turns the decoration off: no offsets are added and nothing is drawn.
     */
    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    public DividerItemDecoration(Drawable divider, boolean drawFirstDivider, boolean drawLastDivider) {
        this(divider);
        this.drawFirstDivider = drawFirstDivider;
        this.drawLastDivider = drawLastDivider;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, recyclerView, state);

        if (divider == null) {
            return;
        }

        // Adapter position 0 gets no gap, and neither does a view with no position (-1), so gaps
        // appear only between items.
        if (recyclerView.getChildPosition(view) <= 0) {
            return;
        }

        // A vertical list opens the gap above the item and a horizontal list opens it to the
        // item's left, each exactly one divider thick.
        if (getOrientation(recyclerView) == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        } else {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        if (divider == null) {
            super.onDrawOver(canvas, recyclerView, state);
            return;
        }

        // Initialization needed to avoid compiler error
        int left = 0, right = 0, top = 0, bottom = 0, size;
        int orientation = getOrientation(recyclerView);
        int childCount = recyclerView.getChildCount();

        // The cross-axis bounds stay fixed for the whole pass. For example, a 1080-wide list with
        // 16 padding on each side and setPadding(40) gives left 56 and right 1024; the main-axis
        // bounds are set per child below.
        if (orientation == LinearLayoutManager.VERTICAL) {
            size = divider.getIntrinsicHeight();
            left = recyclerView.getPaddingLeft() + leftOffset;
            right = recyclerView.getWidth() - recyclerView.getPaddingRight() - rightInset;
        } else { //horizontal
            size = divider.getIntrinsicWidth();
            top = recyclerView.getPaddingTop();
            bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
        }

        // Children from index 1 onward each get a divider ending at their top (or left) margin
        // edge, filling the gap that getItemOffsets reserved; index 0 is included only when
        // drawFirstDivider is set. These indices count attached views, not adapter positions.
        for (int i = drawFirstDivider ? 0 : 1; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                // For example, a child top of 300, a top margin of 8 and a 2px divider give bottom
                // 292 and top 290.
                bottom = child.getTop() - params.topMargin;
                top = bottom - size;
            } else { //horizontal
                // In a horizontal list the divider is shifted right by leftOffset, while top and
                // bottom keep the padded list height.
                right = child.getLeft() - params.leftMargin + leftOffset;
                left = right - size;
            }

            drawBackground(canvas, recyclerView, left, right, top, bottom);

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }

        // Optionally draw divider after last item.
        if (drawLastDivider && childCount > 0) {
            // The extra divider sits just after the last attached child's bottom (or right) margin
            // edge and is one divider thick.
            View child = recyclerView.getChildAt(childCount - 1);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + size;
            } else { //horizontal
                left = child.getRight() + params.rightMargin;
                right = left + size;
            }

            drawBackground(canvas, recyclerView, left, right, top, bottom);

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * Paints the strips at both ends of the divider in dividerColor, so inset areas are filled
     * rather than showing through: left and right of a vertical list's divider, the right strip
     * running to the full list width; above and below a horizontal list's divider.
     */
    private void drawBackground(Canvas canvas, RecyclerView recyclerView, int left, int right, int top, int bottom) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(dividerColor);
        // For example, a vertical list with left 56 and right 1024 in a 1080-wide view paints 0–56
        // and 1024–1080 across the divider's height.
        if (getOrientation(recyclerView) == LinearLayoutManager.VERTICAL) {
            canvas.drawRect(0, top, left, bottom, paint);
            canvas.drawRect(right, top, recyclerView.getWidth(), bottom, paint);
        } else {
            canvas.drawRect(left, 0, right, top, paint);
            canvas.drawRect(left, bottom, right, recyclerView.getHeight(), paint);
        }
    }

    /**
     * The orientation is read on every call, so the current layout manager decides it. Any manager
     * that is not a LinearLayoutManager, including none, throws IllegalStateException.
     */
    private static int getOrientation(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            return layoutManager.getOrientation();
        } else {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
    }

    /**
     * Sets the same inset at both ends and returns this for chaining; for example, setPadding(40)
     * shortens each vertical divider by 40 on each side.
     */
    public final DividerItemDecoration setPadding(int padding) {
        this.leftOffset = padding;
        this.rightInset = padding;
        return this;
    }
}
