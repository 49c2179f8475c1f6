/*
 * Finds one text view by id at construction and writes the display time into it whenever
 * setDisplayTime is called.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public abstract class TimeLineBinding extends SimpleBinding {
    /**
     * The single id maps to slot 1; mapBindings is asked for 2 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.time_text, 1);
    }

    public final TextView timeText;
    private String mDisplayTime;

    protected TimeLineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TimeLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.timeText = (TextView) bindings[1];
    }

    /**
     * Writes at once, as no deferred pass runs; a null string shows as empty text in the TextView.
     */
    public void setDisplayTime(String displayTime) {
        this.mDisplayTime = displayTime;
        this.timeText.setText(displayTime);
    }
}
