/*
 * Gives typed access to a logout reminder dialog's body text and its no and yes texts, each looked
 * up by id and cast at construction.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class DialogLogoutReminderBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot order body, no, yes matches the casts below.
        sViewsWithIds.put(R.id.body, 1);
        sViewsWithIds.put(R.id.no, 2);
        sViewsWithIds.put(R.id.yes, 3);
    }

    public final TextView body;
    public final TextView no;
    public final TextView yes;

    public DialogLogoutReminderBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 fits slots 1 to 3 from the map above; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogLogoutReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.body = (TextView) bindings[1];
        this.no = (TextView) bindings[2];
        this.yes = (TextView) bindings[3];
    }
}
