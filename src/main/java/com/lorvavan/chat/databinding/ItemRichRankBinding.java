/*
 * Holds the rank, avatar, name and value views of a rank row. Each is looked up once by id when
 * the binding is built and kept as a final field.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jily.find.with.R;

public class ItemRichRankBinding extends SimpleBinding {
    /**
     * Maps each view id to its slot. Slots 1 to 4 must match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_rank, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_value, 4);
    }

    public final TextView tvRank;
    public final ImageView ivAvatar;
    public final TextView tvName;
    public final TextView tvValue;

    public ItemRichRankBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 5 slots so that index 4, the highest in the table, is in range. A view missing
        // from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemRichRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvRank = (TextView) bindings[1];
        this.ivAvatar = (ImageView) bindings[2];
        this.tvName = (TextView) bindings[3];
        this.tvValue = (TextView) bindings[4];
    }
}
