/*
 * Exposes the cancel and confirm text views of a two-button layout as final fields, each assigned
 * once by the constructor from views the subclass supplies.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ViewCancelConfirmBinding extends ViewDataBinding {
  public final TextView cancelView;
  public final TextView confirmView;
  protected ViewCancelConfirmBinding(DataBindingComponent bindingComponent, View view, int localFieldId,
      TextView cancelView, TextView confirmView) {
    super(bindingComponent, view, localFieldId);
    this.cancelView = cancelView;
    this.confirmView = confirmView;
  }
}
