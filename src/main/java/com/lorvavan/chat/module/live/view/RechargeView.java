/*
 * Shows the coin balance, an optional "+N" line of coins still needed and one clickable row per
 * SKU, all built as FeatureView rows. The constructor adds the two fixed rows first, and
 * reloadData keeps them and rebuilds everything after them. showView and hidePanel tell the vision
 * listener only when the panel really changed state. showView also hides any earlier need line, so
 * callers set it again after showing.
 */
package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lorvavan.chat.module.bi.SkuItem;
import com.lorvavan.chat.module.live.OnVisionChangeListener;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/** The in-call coin store: balance, the coins still needed and one row per coin SKU. */
public class RechargeView extends FeatureView {
    private final TextView coinsText;
    private final TextView needText;
    private final List<SkuItem> items = new ArrayList<>();
    private OnItemClickListener<SkuItem> itemClickListener;
    private OnVisionChangeListener visionChangeListener;

    public RechargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coinsText = addRow("", null);
        needText = addRow("", null);
        // The need row stays hidden until setNeedCoins gets a positive amount.
        needText.setVisibility(View.GONE);
    }

    public boolean showView(ResponseCallback callback) {
        needText.setVisibility(View.GONE);
        boolean shown = showPanel(callback);
        if (shown && visionChangeListener != null) {
            visionChangeListener.onVisionChanged(true, false, 0);
        }
        return shown;
    }

    @Override
    public boolean hidePanel(boolean animate, ResponseCallback callback) {
        boolean hidden = super.hidePanel(animate, callback);
        if (hidden && visionChangeListener != null) {
            visionChangeListener.onVisionChanged(false, true, 0);
        }
        return hidden;
    }

    public void setNeedCoins(long coins) {
        needText.setText("+" + coins);
        // Zero or less hides the row; 30 shows "+30".
        needText.setVisibility(coins > 0 ? View.VISIBLE : View.GONE);
    }

    public void setOnItemClickListener(OnItemClickListener<SkuItem> listener) {
        itemClickListener = listener;
    }

    public void setOnVisionChangeListener(OnVisionChangeListener listener) {
        visionChangeListener = listener;
    }

    public void updateCoins(long coins, boolean animate) {
        coinsText.setText(String.valueOf(coins));
    }

    public void reloadData(List<SkuItem> skuItems) {
        // Drops every child from index 2 on, leaving the two rows the constructor added, so
        // repeated reloads don't stack SKU rows.
        removeViews(2, getChildCount() - 2);
        items.clear();
        items.addAll(skuItems);
        for (SkuItem item : items) {
            // Each lambda keeps its own item, and the listener is read at click time, so a
            // listener set after reloadData still gets the tapped SKU.
            addRow(item.getTitle(), v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            });
        }
    }
}
