/*
 * Binding base that holds two title TextViews as public final fields, assigned once through the
 * protected constructor by TitleBindingImpl from its mapped views.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TitleBindingBase extends ViewDataBinding {
    public final TextView titleOne;
    public final TextView titleTwo;

    protected TitleBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView titleOne, TextView titleTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
    }
}
