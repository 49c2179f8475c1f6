/*
 * Binds a menu row of one icon and one title, each found by id and kept as a final field.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class ItemMineBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    public final ImageView icon;
    public final TextView title;

    public ItemMineBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots hold indexes 0 to 2. A slot stays null when its id is absent from the
        // layout, and a view of another type fails the cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.icon = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
    }
}
