/*
 * Exposes the views of a profile page as final fields: content and items containers, an avatar
 * image, name, id and coins texts, an icon image and an AnchorStatusView. The public constructor
 * runs mapBindings with the id table, and the private constructor casts slots 1 to 8 in table
 * order. Nothing here sets text or listeners, so callers fill the views themselves.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.ui.widgets.AnchorStatusView;

public class FragmentMineBinding extends SimpleBinding {
    /**
     * The slot numbers here are the indexes read below. Adding a view needs a new entry, a new
     * field and a larger array size.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.id_text, 4);
        sViewsWithIds.put(R.id.vip_icon, 5);
        sViewsWithIds.put(R.id.coins_text, 6);
        sViewsWithIds.put(R.id.anchor_status_view, 7);
        sViewsWithIds.put(R.id.items_layout, 8);
    }

    public final LinearLayout contentLayout;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView idText;
    public final ImageView vipIcon;
    public final TextView coinsText;
    public final AnchorStatusView anchorStatusView;
    public final LinearLayout itemsLayout;

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the eight mapped views plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.contentLayout = (LinearLayout) bindings[1];
        this.avatarImage = (ImageView) bindings[2];
        this.nameText = (TextView) bindings[3];
        this.idText = (TextView) bindings[4];
        this.vipIcon = (ImageView) bindings[5];
        this.coinsText = (TextView) bindings[6];
        // This cast needs the view at anchor_status_view to be an AnchorStatusView or a subclass
        // of it.
        this.anchorStatusView = (AnchorStatusView) bindings[7];
        this.itemsLayout = (LinearLayout) bindings[8];
    }
}
