/*
 * Holds eighteen views as final fields but does no lookup of its own. A subclass finds the views
 * and passes them to the protected constructor, which stores each one as given. It extends
 * ViewDataBinding directly and passes localFieldCount through to it, unlike the classes here built
 * on SimpleBinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.chat.ui.widgets.SwitchBox;
import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorRoundedImageView;

/**
 * Binding for the connecting card of a video call: the anchor's picture, name, country and talent,
 * the blur switch and the action button.
 */
public abstract class CardBaseBinding extends ViewDataBinding {
  public final LinearLayout clBlur;
  public final ConstraintLayout container;
  /**
   * Typed as plain View, so callers must cast before using anything beyond View methods.
   */
  public final View cvAvatar;
  public final StateAnimatorRoundedImageView roundedImageView;
  public final ImageView ivBg;
  public final ImageView ivCountryFlag;
  public final ImageView ivLogo;
  public final ImageView ivMask;
  public final LinearLayout llCountry;
  public final SwitchBox sbConnectingBlur;
  public final TextView tvAction;
  public final TextView tvAwaiting;
  public final TextView tvConnecting;
  public final TextView tvConnectingBlur;
  public final TextView tvCountry;
  public final TextView tvName;
  public final TextView tvTalent;
  public final TextView tvTalentTitle;
  /**
   * localFieldCount goes to ViewDataBinding, which sizes its table of observed local fields from
   * it; the views are stored without null checks, so a null argument simply becomes a null field.
   */
  protected CardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout clBlur, ConstraintLayout container, View cvAvatar,
      StateAnimatorRoundedImageView roundedImageView, ImageView ivBg, ImageView ivCountryFlag,
      ImageView ivLogo, ImageView ivMask, LinearLayout llCountry, SwitchBox sbConnectingBlur,
      TextView tvAction, TextView tvAwaiting, TextView tvConnecting, TextView tvConnectingBlur,
      TextView tvCountry, TextView tvName, TextView tvTalent, TextView tvTalentTitle) {
    super(bindingComponent, root, localFieldCount);
    this.clBlur = clBlur;
    this.container = container;
    this.cvAvatar = cvAvatar;
    this.roundedImageView = roundedImageView;
    this.ivBg = ivBg;
    this.ivCountryFlag = ivCountryFlag;
    this.ivLogo = ivLogo;
    this.ivMask = ivMask;
    this.llCountry = llCountry;
    this.sbConnectingBlur = sbConnectingBlur;
    this.tvAction = tvAction;
    this.tvAwaiting = tvAwaiting;
    this.tvConnecting = tvConnecting;
    this.tvConnectingBlur = tvConnectingBlur;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
    this.tvTalent = tvTalent;
    this.tvTalentTitle = tvTalentTitle;
  }
}
