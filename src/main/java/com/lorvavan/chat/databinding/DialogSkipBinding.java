/*
 * Looks up a title text and two button texts inside an inflated dialog view and keeps them as
 * final fields. The public constructor builds the lookup array with mapBindings and passes it to
 * the private one, which casts each slot.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class DialogSkipBinding extends SimpleBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; no id here is given
     * slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.left_button, 2);
        sViewsWithIds.put(R.id.right_button, 3);
    }

    public final TextView titleText;
    public final TextView leftButton;
    public final TextView rightButton;

    public DialogSkipBinding(DataBindingComponent bindingComponent, View root) {
        // The size 4 is one past the highest slot used, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogSkipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.titleText = (TextView) bindings[1];
        this.leftButton = (TextView) bindings[2];
        this.rightButton = (TextView) bindings[3];
    }
}
