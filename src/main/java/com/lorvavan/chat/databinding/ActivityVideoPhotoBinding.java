/*
 * Locates a ViewPager and a close ImageView under a root view once, during construction, and holds
 * them as final fields.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jily.find.with.R;

public class ActivityVideoPhotoBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.close, 2);
    }

    public final ViewPager viewPager;
    public final ImageView close;

    public ActivityVideoPhotoBinding(DataBindingComponent bindingComponent, View root) {
        // view_pager and close take slots 1 and 2, so 3 entries are needed; slot 0 is not set from
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityVideoPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.viewPager = (ViewPager) bindings[1];
        // A close view that is not an ImageView fails this cast with ClassCastException.
        this.close = (ImageView) bindings[2];
    }
}
