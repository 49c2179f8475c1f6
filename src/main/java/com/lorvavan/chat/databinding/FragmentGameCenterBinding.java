/*
 * Declares typed references to the game-center layout's views: a CacheWebView, a text view, a
 * spacer, an EmptyView and a swipe-refresh container. The constructor stores each one once in a
 * final field, so callers reach the views without looking them up by id.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import com.lorvavan.chat.module.game.WebViewSwipeRefreshLayout;
import com.lorvavan.chat.ui.widgets.EmptyView;

import ren.yale.android.cachewebviewlib.CacheWebView;

public abstract class FragmentGameCenterBinding extends ViewDataBinding {
  public final CacheWebView webView;
  public final TextView textView;
  public final Space spaceView;
  public final EmptyView emptyView;
  public final WebViewSwipeRefreshLayout refreshLayout;
  /**
   * The subclass passes each view already cast, and localFieldId goes unchanged to the base
   * binding.
   */
  protected FragmentGameCenterBinding(DataBindingComponent bindingComponent, View view, int localFieldId,
      CacheWebView webView, TextView textView, Space spaceView, EmptyView emptyView,
      WebViewSwipeRefreshLayout refreshLayout) {
    super(bindingComponent, view, localFieldId);
    this.webView = webView;
    this.textView = textView;
    this.spaceView = spaceView;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
  }
}
