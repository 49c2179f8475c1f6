package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jily.find.with.R;

/**
 * The empty state of a like list: "I like" says nobody is liked yet; "liked me" says nobody likes
 * you yet to a VIP, and invites others to become VIP to see who does.
 */
public class LikeShipEmptyView extends FrameLayout {
    private boolean iLike;
    private boolean vip;
    private final TextView textView;

    public LikeShipEmptyView(Context context) {
        this(context, null);
    }

    public LikeShipEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFF666666);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void setILike(boolean iLike) {
        this.iLike = iLike;
    }

    public void setVIP(boolean vip) {
        this.vip = vip;
    }

    public void showEmptyData() {
        textView.setText(iLike ? R.string.likeship_empty_i_like
                : vip ? R.string.likeship_empty_like_me : R.string.likeship_empty_vip);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
