/*
 * Rebuilds the gift panel on every opening, so the coin balance and the prop list are read fresh
 * each time. The panel holds a balance row, shown only to accounts that are not anchors, followed
 * by one tappable text row per prop from LiveConfig. A tap on a prop row hands that prop to the
 * listener the footer sets.
 */
package com.lorvavan.chat.module.chat.footer.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.module.live.LiveConfig;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.gift.GiftDescriptions;

/** Gift panel of the chat screen: a user's coin balance, then one row per gift of the main info. */
public class MessageGiftsView extends LinearLayout {
    /**
     * While null, taps on gift rows do nothing.
     */
    private OnItemClickListener<VCProto.VPBProp> itemClickListener;

    public MessageGiftsView(Context context) {
        this(context, null);
    }

    public MessageGiftsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFAFAFA);
    }

    public void setOnItemClickListener(OnItemClickListener<VCProto.VPBProp> listener) {
        itemClickListener = listener;
    }

    /** Shows the panel, or hides it when it was showing. */
    public void toggle() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            return;
        }
        removeAllViews();
        if (!AccountManager.isAnchor()) {
            // The balance row gets a null listener, so tapping it does nothing.
            addRow(getContext().getString(R.string.chat_coins, CoinWallet.getCoins()), null);
        }
        for (VCProto.VPBProp prop : LiveConfig.getProps()) {
            // Each lambda captures its own prop, so a row always reports the gift it shows.
            addRow(GiftDescriptions.getPropDesc(prop), v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(prop);
                }
            });
        }
        setVisibility(VISIBLE);
    }

    private void addRow(CharSequence text, View.OnClickListener listener) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextSize(16);
        // Padding values are raw pixels.
        row.setPadding(32, 20, 32, 20);
        row.setOnClickListener(listener);
        addView(row);
    }
}
