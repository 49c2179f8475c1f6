package com.lorvavan.chat.support.mvvm.bindingadapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Item decorations shared by the lists. */
public class RecyclerViewHelper {

    /** Equal gaps of {@code space} px between the cells of a grid of {@code spanCount} columns, and at its edges when asked. */
    public static RecyclerView.ItemDecoration gridSpaceDecoration(final int spanCount, final int space,
                                                                  final boolean includeEdge) {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int column = position % spanCount;
                if (includeEdge) {
                    outRect.left = space - column * space / spanCount;
                    outRect.right = (column + 1) * space / spanCount;
                    if (position < spanCount) {
                        outRect.top = space;
                    }
                    outRect.bottom = space;
                } else {
                    outRect.left = column * space / spanCount;
                    outRect.right = space - (column + 1) * space / spanCount;
                    if (position >= spanCount) {
                        outRect.top = space;
                    }
                }
            }
        };
    }
}
