package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding for a dialog card with a title, a message, an upgrade button and a close icon. The root
 * is kept as rootView, the view callers hand to the dialog as its content.
 */
public abstract class DialogVipGiftBinding extends ViewDataBinding {
  public final View rootView;
  public final Button upgradeButton;
  public final ImageView closeButton;
  public final TextView contentText;
  public final TextView titleText;
  protected DialogVipGiftBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      Button upgradeButton, ImageView closeButton, TextView contentText, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.rootView = root;
    this.upgradeButton = upgradeButton;
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }
}
