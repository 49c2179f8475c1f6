/*
 * Base binding for the match screen, holding a root RelativeLayout, a SwipeFlingAdapterView and
 * two nested bindings of included layouts. It also holds a MatchFragment that a subclass stores as
 * the view model. MatchBinding forwards that fragment to the action binding when it executes.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvavan.chat.module.match.MatchFragment;
import com.lorvavan.chat.ui.widgets.swipecardview.SwipeFlingAdapterView;

public abstract class AbstractMatchBinding extends ViewDataBinding {
    public final MatchSearchingBindingBase cardBinding;

    public final RelativeLayout rootView;

    public final MatchHomeBindingBase actionBinding;

    public final SwipeFlingAdapterView swipeView;
    protected MatchFragment viewModel;

    protected AbstractMatchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MatchSearchingBindingBase cardBinding, RelativeLayout rootView, MatchHomeBindingBase actionBinding, SwipeFlingAdapterView swipeView) {
        super(bindingComponent, root, localFieldCount);
        this.cardBinding = cardBinding;
        // Both nested bindings are registered as contained, so a rebind request from either is
        // handled through this binding.
        setContainedBinding(this.cardBinding);
        this.rootView = rootView;
        this.actionBinding = actionBinding;
        setContainedBinding(this.actionBinding);
        this.swipeView = swipeView;
    }

    /**
     * MatchBinding's version sets a dirty bit so the fragment reaches actionBinding on the next
     * pass.
     */
    public abstract void setViewModel(MatchFragment fragment);
}
