package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.gift.GiftDescriptions;

/** The gifts section of a profile: a title and one line per gift sent or received. */
public class DetailGiftsView extends LinearLayout {
    private final TextView titleText;

    public DetailGiftsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleText = new TextView(context);
        addView(titleText);
    }

    public void setTitleRes(int resId) {
        titleText.setText(resId);
    }

    /** Shows the gifts (VPBProp) and returns whether there were any; the section hides if not. */
    public boolean setGifts(Object[] gifts) {
        removeViews(1, getChildCount() - 1);
        boolean hasGifts = gifts != null && gifts.length > 0;
        if (hasGifts) {
            for (Object gift : gifts) {
                TextView row = new TextView(getContext());
                row.setText(GiftDescriptions.getPropDesc((VCProto.VPBProp) gift));
                addView(row);
            }
        }
        setVisibility(hasGifts ? View.VISIBLE : View.GONE);
        return hasGifts;
    }
}
