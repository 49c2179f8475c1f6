/*
 * Holds only the root; every setVariable call is refused by the inherited false return.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class TabStickerBinding extends SimpleBinding {

    public TabStickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
