/*
 * Shared base for the conversation list row binders: each is a data-binding item binder that also
 * handles clicks and long clicks and reports to a host listener.
 */
package com.lorvavan.chat.module.messages.converstions.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvavan.chat.module.messages.listener.ConversationClickListener;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingItemBinder;

public abstract class BaseConversationItem<T, VDB extends ViewDataBinding> extends BindingItemBinder<T, VDB>
    implements View.OnClickListener, View.OnLongClickListener {

  /**
   * Set once by the constructor; ConversationItem checks it for null before each call.
   */
  protected ConversationClickListener host;

  public BaseConversationItem(ConversationClickListener host) {
    this.host = host;
  }
}
