/*
 * Exposes an exit confirmation dialog's root view, title text and cancel and confirm texts, the
 * last three looked up by id and cast once.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class DialogEditExitBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.cancel_button, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
    }

    /**
     * Holds the root passed to the constructor itself, not an entry of the bindings array.
     */
    public final View rootView;
    public final TextView titleText;
    public final TextView cancelButton;
    public final TextView confirmButton;

    public DialogEditExitBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 fits slots 1 to 3; the root is read from the argument, not from slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogEditExitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootView = root;
        this.titleText = (TextView) bindings[1];
        this.cancelButton = (TextView) bindings[2];
        this.confirmButton = (TextView) bindings[3];
    }
}
