/*
 * Base binding for a messages layout that exposes a HeadView, a LinearLayout container and a
 * MessagesViewPager as fixed fields. It declares no variables, nested bindings or abstract
 * methods.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvavan.chat.module.messages.MessagesViewPager;
import com.lorvavan.chat.ui.widgets.HeadView;

public abstract class AbstractMessagesBinding extends ViewDataBinding {
    public final HeadView headView;

    public final LinearLayout container;

    public final MessagesViewPager viewPager;

    /**
     * The three views are stored as given, and the local field count goes straight to
     * ViewDataBinding.
     */
    protected AbstractMessagesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, HeadView headView, LinearLayout container, MessagesViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.headView = headView;
        this.container = container;
        this.viewPager = viewPager;
    }
}
