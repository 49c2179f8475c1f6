/*
 * Base for bindings that expose one LinearLayout as a public container field. It only stores the
 * view the subclass passes in and binds nothing itself.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

abstract public class LinearBaseBinding extends ViewDataBinding {
    public final LinearLayout container;

    protected LinearBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
