/*
 * Exposes the views of a match searching screen as public final fields, filled by
 * MatchSearchingBindingImpl: the user avatar, the ripple background that forms the layout root,
 * and two status texts.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.lorvavan.chat.ui.widgets.RippleBackground;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class MatchSearchingBindingBase extends ViewDataBinding {
    public final RoundedImageView avatar;
    public final TextView expandRangeText;
    public final RippleBackground searchRipple;
    public final TextView searchingText;

    /**
     * The constructor takes the ripple before the two texts, and the subclass's positional
     * arguments must follow that order.
     */
    protected MatchSearchingBindingBase(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, RoundedImageView avatar, RippleBackground searchRipple,
            TextView searchingText, TextView expandRangeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.searchRipple = searchRipple;
        this.searchingText = searchingText;
        this.expandRangeText = expandRangeText;
    }
}
