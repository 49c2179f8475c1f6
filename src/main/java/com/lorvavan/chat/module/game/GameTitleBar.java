/*
 * Builds a horizontal title bar in code: a 48dp square back button that finishes the hosting
 * activity, and a single-line title that takes the remaining width. setTargetName changes the
 * title text after construction.
 */
package com.lorvavan.chat.module.game;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.utility.UIHelper;

/** The game screen's title bar: a back button that closes the screen, and the game's title. */
public class GameTitleBar extends LinearLayout {
    private final TextView titleText;

    public GameTitleBar(Context context) {
        this(context, null);
    }

    public GameTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 48dp converted to pixels for the screen density; for example, density 3 gives 144 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.ic_back);
        back.setScaleType(ImageView.ScaleType.CENTER);
        back.setOnClickListener(v -> {
            // The activity is looked up at click time. If none is found, the click does nothing.
            Activity activity = UIHelper.getActivityFromView(this);
            if (activity != null) {
                activity.finish();
            }
        });
        addView(back, new LayoutParams(size, size));
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setSingleLine(true);
        // Width 0 with weight 1 lets the title fill the space the back button leaves.
        addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTargetName(String name) {
        titleText.setText(name);
    }
}
