/*
 * Counts down whole seconds in its text with a CountDownTimer and clears the text on finish. start
 * cancels any running timer first, so only one timer drives the text.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/** A seconds countdown on a profile; removeRegister() stops it when the page goes. */
public class CountDownView extends TextView {
    private CountDownTimer timer;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millis) {
        removeRegister();
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                // Shows whole seconds left, truncated: 2999 ms shows 2.
                setText(String.valueOf(left / 1000));
            }

            @Override
            public void onFinish() {
                setText("");
            }
        }.start();
    }

    public void removeRegister() {
        // Does nothing when no timer is running.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
