/*
 * Finds a title, a description and two button text views by id once at construction and exposes
 * them as final fields.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public abstract class RechargeCoinsDialogBinding extends SimpleBinding {
    /**
     * Slots 1 to 4 of the mapped array receive these views in this order; slot 0 is never read.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }

    public final TextView tvTitle;
    public final TextView tvDesc;
    public final TextView btnCancel;
    public final TextView btnConfirm;

    protected RechargeCoinsDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 is one past the highest slot, 4; the array is built before super so the fields
        // can stay final.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RechargeCoinsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvTitle = (TextView) bindings[1];
        this.tvDesc = (TextView) bindings[2];
        this.btnCancel = (TextView) bindings[3];
        this.btnConfirm = (TextView) bindings[4];
    }
}
