/*
 * Exposes a progress dialog's root view, progress text and cancel text; the two texts come from
 * the bindings array by slot.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class DialogProgressBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress_text, 1);
        sViewsWithIds.put(R.id.cancel_view, 2);
    }

    /**
     * Same object as the root argument, stored so callers can reach it directly.
     */
    public final View rootView;
    public final TextView progressText;
    public final TextView cancelView;

    public DialogProgressBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 fits slots 1 and 2; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootView = root;
        this.progressText = (TextView) bindings[1];
        this.cancelView = (TextView) bindings[2];
    }
}
