/*
 * Holds the views of a pager layout for its subclasses, which pass in localFieldCount and the
 * views they have already looked up; each field is final and set once here.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binding for a pager with its circle indicator and an included unlock layout.
 */
public abstract class ViewPagerBindingBase extends ViewDataBinding {
  public final CircleIndicator indicator;
  public final EmojiUnlockViewModel emojiUnlockLayout;
  public final RtlViewPager viewPager;
  protected ViewPagerBindingBase(DataBindingComponent bindingComponent, View view, int localFieldCount,
      CircleIndicator indicator, EmojiUnlockViewModel emojiUnlockLayout, RtlViewPager viewPager) {
    super(bindingComponent, view, localFieldCount);
    this.indicator = indicator;
    this.emojiUnlockLayout = emojiUnlockLayout;
    // Registers the included layout's binding as contained in this one, so its rebind requests go
    // through this binding.
    setContainedBinding(this.emojiUnlockLayout);
    this.viewPager = viewPager;
  }
}
