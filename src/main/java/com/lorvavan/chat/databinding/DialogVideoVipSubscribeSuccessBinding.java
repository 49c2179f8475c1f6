/*
 * Holds only the root of its layout. The constructor just forwards both arguments to SimpleBinding
 * and exposes no child views.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogVideoVipSubscribeSuccessBinding extends SimpleBinding {

    public DialogVideoVipSubscribeSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
