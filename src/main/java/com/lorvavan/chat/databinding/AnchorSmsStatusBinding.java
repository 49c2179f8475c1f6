package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the SMS status layout included in the anchor chat (layout_anchor_sms_status); the including binding holds it under this type. */
public abstract class AnchorSmsStatusBinding extends SimpleBinding {

    protected AnchorSmsStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
