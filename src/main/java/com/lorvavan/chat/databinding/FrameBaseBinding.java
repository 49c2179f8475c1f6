/*
 * Base for bindings whose root is a FrameLayout container and which carry an image resource, a
 * visibility flag and a size as bound values that subclasses store and apply.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

abstract public class FrameBaseBinding extends ViewDataBinding {
    public final FrameLayout container;
    /**
     * Written directly by the subclass's setVariable, since no abstract setter exists for it.
     */
    protected int imageResource;

    protected boolean visible;

    protected int size;

    protected FrameBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public abstract void setVisible(boolean iconVisible);
    public abstract void setSize(int iconSize);

}
