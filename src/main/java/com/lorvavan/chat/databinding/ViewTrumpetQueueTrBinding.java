/*
 * Inherits ViewTrumpetQueueBinding's id table and view fields unchanged, so its layout needs the
 * same ids and view types.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ViewTrumpetQueueTrBinding extends ViewTrumpetQueueBinding {

    public ViewTrumpetQueueTrBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
