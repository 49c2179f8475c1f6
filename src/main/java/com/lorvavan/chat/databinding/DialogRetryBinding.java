/*
 * Gives typed access to a retry dialog's cancel and confirm texts, found by view id and cast once
 * at construction.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class DialogRetryBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is cancel and slot 2 confirm, matching the casts below.
        sViewsWithIds.put(R.id.cancel_button, 1);
        sViewsWithIds.put(R.id.confirm_button, 2);
    }

    public final TextView cancelButton;
    public final TextView confirmButton;

    public DialogRetryBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 fits slots 1 and 2 from the map; slot 0 stays unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogRetryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.cancelButton = (TextView) bindings[1];
        this.confirmButton = (TextView) bindings[2];
    }
}
