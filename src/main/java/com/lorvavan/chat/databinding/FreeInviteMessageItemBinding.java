/*
 * Holds a message text and an action text from an item layout, both looked up by id through
 * mapBindings.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class FreeInviteMessageItemBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.message_text, 1);
        sViewsWithIds.put(R.id.action_button, 2);
    }

    public final TextView messageText;
    public final TextView actionButton;

    public FreeInviteMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 3 is the highest slot, 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FreeInviteMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Both slots are cast to TextView. A Button at action_button would also pass, because
        // Button extends TextView.
        this.messageText = (TextView) bindings[1];
        this.actionButton = (TextView) bindings[2];
    }
}
