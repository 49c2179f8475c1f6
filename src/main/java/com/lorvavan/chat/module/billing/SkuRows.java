/*
 * Turns a placement's product list into plain buttons inside a given LinearLayout. Each tap hands
 * its own item to the caller's OnPick, which decides how to buy it.
 */
package com.lorvavan.chat.module.billing;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorvavan.chat.module.bi.SkuItem;

import java.util.List;

/** The store screens' product list: one button per product, "title  price", that buys it. */
final class SkuRows {
    interface OnPick {
        void onPick(SkuItem item);
    }

    private SkuRows() {
    }

    static void fill(LinearLayout list, List<SkuItem> items, OnPick onPick) {
        // Old rows go first, so a second fill replaces the rows rather than appending to them; a
        // null list leaves the layout empty.
        list.removeAllViews();
        if (items == null) {
            return;
        }
        for (final SkuItem item : items) {
            Button row = new Button(list.getContext());
            row.setAllCaps(false);
            row.setText(item.getTitle() + "  " + item.price);
            row.setOnClickListener(v -> onPick.onPick(item));
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
