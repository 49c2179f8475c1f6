/*
 * Builds a profile toolbar row in code: a back button, a title that takes the spare width, a VIP
 * badge and an action button, with the badge and the action hidden until set. The icons are 48 dp
 * square and the badge is half that size.
 */
package com.lorvavan.chat.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

/** The profile page's toolbar: back, the name with a VIP badge, and one action icon. */
public class DetailToolbar extends LinearLayout {
    private final TextView titleText;
    private final ImageView vipIcon;
    private final ImageView confirmButton;

    public DetailToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(v -> {
            // Back is forwarded only when the view's context is itself an Activity; otherwise the
            // tap does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        addView(back, new LayoutParams(size, size));
        titleText = new TextView(context);
        // Width 0 with weight 1 lets the title fill the space left, pushing the badge and the
        // action to the end.
        addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        vipIcon = new ImageView(context);
        vipIcon.setImageResource(R.drawable.mine_vip);
        vipIcon.setVisibility(View.GONE);
        addView(vipIcon, new LayoutParams(size / 2, size / 2));
        confirmButton = new ImageView(context);
        // The id lets code outside this class find the action button.
        confirmButton.setId(R.id.toolbar_confirm);
        confirmButton.setVisibility(View.GONE);
        addView(confirmButton, new LayoutParams(size, size));
    }

    public void setTbTitle(String title) {
        titleText.setText(title);
    }

    public void setVip(boolean vip) {
        vipIcon.setVisibility(vip ? View.VISIBLE : View.GONE);
    }

    /** 0 hides the action. */
    public void setConfirmResource(int resId) {
        // A resource id of 0 clears the image as well as hiding the button; any other id shows it.
        confirmButton.setImageResource(resId);
        confirmButton.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
    }

    public void setOnConfirmClickListener(OnClickListener listener) {
        // The listener goes on the button itself, so it gets taps only while the button is
        // visible.
        confirmButton.setOnClickListener(listener);
    }
}
