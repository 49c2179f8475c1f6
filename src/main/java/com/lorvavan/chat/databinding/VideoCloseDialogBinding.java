/*
 * Finds cancel and confirm text views by id once at construction and keeps them as public final
 * fields.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public abstract class VideoCloseDialogBinding extends SimpleBinding {
    /**
     * The two button ids map to slots 1 and 2 of the mapped array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
    }

    public final TextView btnCancel;
    public final TextView btnConfirm;

    protected VideoCloseDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 fits both slots; building the array before super keeps the fields final.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private VideoCloseDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.btnCancel = (TextView) bindings[1];
        this.btnConfirm = (TextView) bindings[2];
    }
}
