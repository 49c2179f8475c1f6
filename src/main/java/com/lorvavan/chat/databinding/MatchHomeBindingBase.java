/*
 * Base for a match home layout binding that holds a MatchFragment in a protected field; subclasses
 * implement setItem to store it and trigger a rebind.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvavan.chat.module.match.MatchFragment;

public abstract class MatchHomeBindingBase extends ViewDataBinding {
    protected MatchFragment mItem;

    protected MatchHomeBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(MatchFragment item);
}
