/*
 * A Switch that remembers its change listener, so setCheckedImmediatelyNoEvent can detach it, set
 * the state without animating, and attach it again. Code calling the listener sees only user-made
 * or ordinary setChecked changes.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** An on/off switch that can also be set without animation and without telling its listener. */
public class SwitchBox extends Switch {
    /**
     * Kept here because CompoundButton offers no getter for the listener it holds.
     */
    private OnCheckedChangeListener listener;

    public SwitchBox(Context context) {
        super(context);
    }

    public SwitchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void setCheckedImmediatelyNoEvent(boolean checked) {
        // Detaching first stops setChecked from calling the listener.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        // Snaps the thumb and track to the new state instead of animating.
        jumpDrawablesToCurrentState();
        super.setOnCheckedChangeListener(listener);
    }
}
