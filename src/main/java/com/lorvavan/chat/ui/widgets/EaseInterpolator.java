package com.lorvavan.chat.ui.widgets;

import android.animation.TimeInterpolator;

/**
 * Ease-in-out: slow at both ends, fastest in the middle (cubic).
 */
public class EaseInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
        if (input < 0.5f) {
            return 4 * input * input * input;
        }
        float t = 2 * input - 2;
        return 0.5f * t * t * t + 1;
    }
}
