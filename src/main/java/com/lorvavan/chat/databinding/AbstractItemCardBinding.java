/*
 * Base type for an item card's binding, with fixed references to its button, image and two text
 * views and a click listener. ItemCardBinding stores that listener through setListener and applies
 * it to the button.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractItemCardBinding extends ViewDataBinding {
    public final Button button;

    public final TextView desc;

    public final ImageView icon;

    public final TextView title;
    protected View.OnClickListener listener;

    protected AbstractItemCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button button, TextView desc, ImageView icon, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.desc = desc;
        this.icon = icon;
        this.title = title;
    }

    /**
     * ItemCardBinding's version stores the listener, sets its dirty bit and requests a rebind that
     * hands it to the button.
     */
    public abstract void setListener(View.OnClickListener listener);
}
