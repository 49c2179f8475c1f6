/*
 * Gift panel whose first row shows the coin balance and passes taps to the recharge callback with
 * a null value; the gift rows below it are rebuilt from LiveConfig's props each time the panel
 * opens.
 */
package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorvavan.chat.module.live.LiveConfig;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.ResponseCallback;
import com.lorvavan.chat.utility.gift.GiftDescriptions;

/** The gift panel: the coin balance with a recharge entry, then one row per gift. */
public class GiftsView extends FeatureView {
    private final TextView coinsText;
    private ResponseCallback rechargeListener;
    private OnItemClickListener<VCProto.VPBProp> itemClickListener;

    public GiftsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coinsText = addRow("", v -> {
            if (rechargeListener != null) {
                rechargeListener.onResponse(null);
            }
        });
    }

    @Override
    public boolean showPanel(ResponseCallback callback) {
        // Row 0 is the balance row and stays. With no gift rows yet the count is 0 and nothing is
        // removed, so reopening never duplicates gifts.
        removeViews(1, getChildCount() - 1);
        for (VCProto.VPBProp prop : LiveConfig.getProps()) {
            addRow(GiftDescriptions.getPropDesc(prop), v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(prop);
                }
            });
        }
        return super.showPanel(callback);
    }

    public void setOnRechargeClickListener(ResponseCallback listener) {
        rechargeListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener<VCProto.VPBProp> listener) {
        itemClickListener = listener;
    }

    /**
     * Same as hidePanel with the arguments swapped; it returns false and skips the callback when
     * the panel was already hidden.
     */
    public boolean hideView(ResponseCallback callback, boolean animate) {
        return hidePanel(animate, callback);
    }

    public void hideView() {
        hidePanel(false, null);
    }

    /**
     * Writes the plain number into the balance row kept from the constructor.
     */
    public void updateCoins(long coins, boolean animate) {
        coinsText.setText(String.valueOf(coins));
    }
}
