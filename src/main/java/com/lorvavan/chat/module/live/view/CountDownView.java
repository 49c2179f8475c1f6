/*
 * Counts down in whole seconds and calls a listener when time runs out; the view is hidden except
 * while counting.
 */
package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** Shows the seconds left before the call ends for lack of coins. */
public class CountDownView extends TextView {
    private CountDownTimer timer;
    private OnCountDownListener listener;

    public interface OnCountDownListener {
        void onCountDownFinished();
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void setCountDownListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    public void start(long millis) {
        // Cancelling first makes a restart replace the running timer, instead of leaving two
        // timers writing the text.
        cancel();
        setVisibility(View.VISIBLE);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 59,400 ms left shows 59.
                setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                setVisibility(View.GONE);
                // The timer is cleared so a later cancel has nothing to stop; the listener fires
                // only when the countdown finishes on its own, never on cancel.
                timer = null;
                if (listener != null) {
                    listener.onCountDownFinished();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setVisibility(View.GONE);
    }
}
