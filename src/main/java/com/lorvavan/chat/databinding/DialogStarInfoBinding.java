/*
 * Collects eight views of an info dialog into final fields and keeps the inflated root as
 * rootView: a close icon, three texts, a pending badge with its label, and two button texts. The
 * public constructor runs mapBindings over the root with the id table, and the private constructor
 * reads slots 1 to 8 out of the result.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class DialogStarInfoBinding extends SimpleBinding {
    /**
     * This table is from view id to slot number; the slot numbers must match the indexes read in
     * the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.user_id_text, 2);
        sViewsWithIds.put(R.id.belong_to_text, 3);
        sViewsWithIds.put(R.id.report_to_text, 4);
        sViewsWithIds.put(R.id.pending_badge, 5);
        sViewsWithIds.put(R.id.pending_label, 6);
        sViewsWithIds.put(R.id.chat_button, 7);
        sViewsWithIds.put(R.id.confirm_button, 8);
    }

    public final View rootView;
    public final ImageView closeButton;
    public final TextView userIdText;
    public final TextView belongToText;
    public final TextView reportToText;
    public final View pendingBadge;
    public final TextView pendingLabel;
    public final TextView chatButton;
    public final TextView confirmButton;

    public DialogStarInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 9 leaves room for slots 0 through 8. A view that is not found keeps a
        // null slot, so its field ends up null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DialogStarInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // rootView is set from the root argument, not from an array slot.
        this.rootView = root;
        this.closeButton = (ImageView) bindings[1];
        this.userIdText = (TextView) bindings[2];
        this.belongToText = (TextView) bindings[3];
        this.reportToText = (TextView) bindings[4];
        // pendingBadge is typed as a plain View, so any view type at that id passes the cast.
        this.pendingBadge = (View) bindings[5];
        this.pendingLabel = (TextView) bindings[6];
        this.chatButton = (TextView) bindings[7];
        this.confirmButton = (TextView) bindings[8];
    }
}
