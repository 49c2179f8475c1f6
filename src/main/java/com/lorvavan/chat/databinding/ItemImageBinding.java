/*
 * Gives typed access to the single ImageView of an image item layout, stored once by the
 * constructor from the view the subclass supplies.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class ItemImageBinding extends ViewDataBinding {
  public final ImageView imageView;
  protected ItemImageBinding(DataBindingComponent bindingComponent, View view, int localFieldId,
      ImageView imageView) {
    super(bindingComponent, view, localFieldId);
    this.imageView = imageView;
  }
}
