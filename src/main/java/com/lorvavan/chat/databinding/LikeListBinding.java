/*
 * Holds the views of a list layout: a OneRecyclerView and two empty-state views of different
 * types, each stored once by the constructor. RecyclerEmptyBindingImpl extends this class and
 * supplies the three views after finding them by id.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvavan.chat.ui.widgets.EmptyView;
import com.lorvavan.chat.ui.widgets.LikeShipEmptyView;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;

public abstract class LikeListBinding extends ViewDataBinding {
  public final EmptyView emptyView;
  public final LikeShipEmptyView likeShipEmptyView;
  public final OneRecyclerView recyclerView;
  protected LikeListBinding(DataBindingComponent bindingComponent, View view,
      int localFieldId, EmptyView emptyView, LikeShipEmptyView likeShipEmptyView,
      OneRecyclerView recyclerView) {
    super(bindingComponent, view, localFieldId);
    this.emptyView = emptyView;
    this.likeShipEmptyView = likeShipEmptyView;
    this.recyclerView = recyclerView;
  }
}
