/*
 * Looks up a frame container and a close image by id into a three-slot array, and the private
 * constructor casts slots 1 and 2 into fields.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jily.find.with.R;

public class ActivityBaseFragmentBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot given to each id must match the constructor: container is read from slot 1 and
        // close from slot 2.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.close, 2);
    }

    public final FrameLayout container;
    public final ImageView close;

    public ActivityBaseFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityBaseFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.container = (FrameLayout) bindings[1];
        this.close = (ImageView) bindings[2];
    }
}
