/*
 * Base for a tab bar binding that exposes a frame container, an icon and two text tabs, and holds
 * a DiscoverTabFragment as its one bound variable.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvavan.chat.module.match.DiscoverTabFragment;

abstract public class MatchBaseBinding extends ViewDataBinding {
    public final FrameLayout container;

    public final ImageView iconView;

    public final TextView tvCut;

    public final TextView tvHot;

    /**
     * Written by the subclass's setMatch. It may be null, and nothing here checks it.
     */
    protected DiscoverTabFragment match;

    protected MatchBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout container, ImageView iconView, TextView tvCut, TextView tvHot) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.tvCut = tvCut;
        this.tvHot = tvHot;
    }

    /**
     * An implementation stores the fragment, marks it dirty and requests a rebind.
     */
    public abstract void setMatch(DiscoverTabFragment match);

}
