/*
 * Exposes the view pager and its circle indicator as final fields, each set once by the
 * constructor from views the subclass has already located and cast.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class FragmentViewPagerBinding extends ViewDataBinding {
  public final CircleIndicator indicator;
  public final RtlViewPager viewPager;
  protected FragmentViewPagerBinding(DataBindingComponent bindingComponent, View view, int localFieldId,
      CircleIndicator indicator, RtlViewPager viewPager) {
    super(bindingComponent, view, localFieldId);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }
}
