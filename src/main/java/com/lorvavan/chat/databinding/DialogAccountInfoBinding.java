/*
 * Gives typed access to an account info dialog's close icon, id and password texts and their two
 * copy views, looked up by view id in one pass.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class DialogAccountInfoBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the indexes cast in the private constructor; swapping two
        // entries would cast the wrong view or throw ClassCastException.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.tv_uid, 2);
        sViewsWithIds.put(R.id.view_copy_id, 3);
        sViewsWithIds.put(R.id.tv_password, 4);
        sViewsWithIds.put(R.id.view_copy_password, 5);
    }

    public final ImageView close;
    public final TextView tvUid;
    public final TextView viewCopyId;
    public final TextView tvPassword;
    public final TextView viewCopyPassword;

    public DialogAccountInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 is the top slot, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogAccountInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.close = (ImageView) bindings[1];
        this.tvUid = (TextView) bindings[2];
        this.viewCopyId = (TextView) bindings[3];
        this.tvPassword = (TextView) bindings[4];
        this.viewCopyPassword = (TextView) bindings[5];
    }
}
