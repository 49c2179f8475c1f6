/*
 * Holds typed references to the views of the video-chat layout, including video containers, gift,
 * sticker, emoji, recharge and input panels and a row of image buttons. The constructor copies
 * each passed view into its field. The subclass casts those views from its located-view array and
 * later receives the fragment through setFragment(), the one variable declared here. Two fields
 * hold included layouts' bindings rather than views, so their pending work is tracked together
 * with this binding's.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.chat.module.chat.content.MessageChatRecycleView;
import com.lorvavan.chat.module.live.fragment.VideoChatFragment;
import com.lorvavan.chat.module.live.view.CountDownView;
import com.lorvavan.chat.module.live.view.EmojisView;
import com.lorvavan.chat.module.live.view.GiftsView;
import com.lorvavan.chat.module.live.view.RechargeView;
import com.lorvavan.chat.module.live.view.SpecialBeautyView;
import com.lorvavan.chat.module.live.view.StickerView;
import com.lorvavan.chat.module.live.view.VideoChatInputView;
import com.lorvavan.chat.ui.widgets.FloatLayout;
import com.lorvavan.chat.ui.widgets.PrivateChatView;
import com.lorvavan.chat.ui.widgets.RippleBackground;
import com.lorvavan.chat.ui.widgets.SwitchBox;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView;

public abstract class FragmentVideoChatBinding extends ViewDataBinding {
  public final FrameLayout animContainer;
  public final ImageView askGiftImageView;
  public final TextView askGiftSendView;
  public final TextView askGiftTextView;
  public final FrameLayout askGiftView;
  /**
   * Holds the fragment given through setFragment() and stays null until one is set. The subclass
   * reads it on each binding pass to decide where status-bar clicks go.
   */
  protected VideoChatFragment mFragment;
  /**
   * Binding of the included fragment_connecting layout, which the subclass fills from slot 14 with
   * a CardBaseBinding cast.
   */
  public final CardBaseBinding connectingLayout;
  public final CountDownView countDownView;
  public final RippleBackground cvAvatar;
  public final EmojisView emojiView;
  public final FrameLayout flGiftAnimator;
  public final FloatLayout floatLayout;
  public final GiftsView giftsView;
  public final VideoChatInputView inputView;
  public final RoundedImageView ivAvatar;
  /**
   * ivCamera, ivChatGift, ivChatSticker, ivChatSticker2, ivMakeupSwitch, ivShare and ivSwitch,
   * along with ivEnd, get a state-list animator on each full rebind in the subclass;
   * ivGiftAnimator does not.
   */
  public final StateAnimatorImageView ivCamera;
  public final StateAnimatorImageView ivChatGift;
  public final StateAnimatorImageView ivChatSticker;
  public final StateAnimatorImageView ivChatSticker2;
  public final ImageView ivEnd;
  public final StateAnimatorImageView ivGiftAnimator;
  public final StateAnimatorImageView ivMakeupSwitch;
  public final StateAnimatorImageView ivShare;
  public final StateAnimatorImageView ivSwitch;
  public final ImageView ivVip;
  /** The in-call recharge control (iv_recharge), set by the implementation. */
  public ImageView ivRecharge;
  /**
   * On each full rebind the subclass sets its height and width through BindingAdapters, using
   * UIHelper values.
   */
  public final LinearLayout llBottom;
  public final RechargeView rechargeView;
  public final MessageChatRecycleView recycleView;
  public final SwitchBox sbBlur;
  public final SpecialBeautyView specialBeautyView;
  public final StickerView stickerView;
  public final TextView tvBlur;
  public final TextView tvBlurHint;
  public final TextView tvCurrentTime;
  /**
   * On each full rebind the subclass sets its maximum width from UIHelper.getScreenHalfWidth().
   */
  public final TextView tvName;
  public final TextView tvReportHint;
  public final View videoBottomMask;
  public final FrameLayout videoFull;
  public final View videoFullMask;
  public final FrameLayout videoWidget;
  public final Space viewSpace;
  /**
   * This is the only view the subclass attaches a click listener to. While a fragment is set, its
   * clicks go to that fragment's onViewClick().
   */
  public final ImageView viewStatusBar;
  public final PrivateChatView vipChatView;
  /**
   * Binding of the included fragment_waiting layout, which the subclass fills from slot 13.
   */
  public final FragmentWaitingBinding waitingLayout;
  public final LinearLayout widgetsContent;
  /**
   * The subclass passes its casts by position, so this parameter order must match its argument
   * order. Swapping two views of the same type would still compile but bind the wrong view to a
   * field.
   */
  protected FragmentVideoChatBinding(DataBindingComponent bindingComponent, View root,
      int localFieldId, FrameLayout animContainer, ImageView askGiftImageView,
      TextView askGiftSendView, TextView askGiftTextView, FrameLayout askGiftView,
      CardBaseBinding connectingLayout, CountDownView countDownView, RippleBackground cvAvatar,
      EmojisView emojiView, FrameLayout flGiftAnimator, FloatLayout floatLayout,
      GiftsView giftsView, VideoChatInputView inputView, RoundedImageView ivAvatar,
      StateAnimatorImageView ivCamera, StateAnimatorImageView ivChatGift,
      StateAnimatorImageView ivChatSticker, StateAnimatorImageView ivChatSticker2,
      ImageView ivEnd, StateAnimatorImageView ivGiftAnimator,
      StateAnimatorImageView ivMakeupSwitch, StateAnimatorImageView ivShare,
      StateAnimatorImageView ivSwitch, ImageView ivVip, LinearLayout llBottom,
      RechargeView rechargeView, MessageChatRecycleView recycleView, SwitchBox sbBlur,
      SpecialBeautyView specialBeautyView, StickerView stickerView, TextView tvBlur,
      TextView tvBlurHint, TextView tvCurrentTime, TextView tvName,
      TextView tvReportHint, View videoBottomMask, FrameLayout videoFull, View videoFullMask,
      FrameLayout videoWidget, Space viewSpace, ImageView viewStatusBar, PrivateChatView vipChatView,
      FragmentWaitingBinding waitingLayout, LinearLayout widgetsContent) {
    super(bindingComponent, root, localFieldId);
    this.animContainer = animContainer;
    this.askGiftImageView = askGiftImageView;
    this.askGiftSendView = askGiftSendView;
    this.askGiftTextView = askGiftTextView;
    this.askGiftView = askGiftView;
    this.connectingLayout = connectingLayout;
    // connectingLayout and waitingLayout are nested bindings rather than views. Each is passed to
    // setContainedBinding() as soon as it is assigned, and these are the only fields handled this
    // way.
    setContainedBinding(this.connectingLayout);
    this.countDownView = countDownView;
    this.cvAvatar = cvAvatar;
    this.emojiView = emojiView;
    this.flGiftAnimator = flGiftAnimator;
    this.floatLayout = floatLayout;
    this.giftsView = giftsView;
    this.inputView = inputView;
    this.ivAvatar = ivAvatar;
    this.ivCamera = ivCamera;
    this.ivChatGift = ivChatGift;
    this.ivChatSticker = ivChatSticker;
    this.ivChatSticker2 = ivChatSticker2;
    this.ivEnd = ivEnd;
    this.ivGiftAnimator = ivGiftAnimator;
    this.ivMakeupSwitch = ivMakeupSwitch;
    this.ivShare = ivShare;
    this.ivSwitch = ivSwitch;
    this.ivVip = ivVip;
    this.llBottom = llBottom;
    this.rechargeView = rechargeView;
    this.recycleView = recycleView;
    this.sbBlur = sbBlur;
    this.specialBeautyView = specialBeautyView;
    this.stickerView = stickerView;
    this.tvBlur = tvBlur;
    this.tvBlurHint = tvBlurHint;
    this.tvCurrentTime = tvCurrentTime;
    this.tvName = tvName;
    this.tvReportHint = tvReportHint;
    this.videoBottomMask = videoBottomMask;
    this.videoFull = videoFull;
    this.videoFullMask = videoFullMask;
    this.videoWidget = videoWidget;
    this.viewSpace = viewSpace;
    this.viewStatusBar = viewStatusBar;
    this.vipChatView = vipChatView;
    this.waitingLayout = waitingLayout;
    setContainedBinding(this.waitingLayout);
    this.widgetsContent = widgetsContent;
  }
  /**
   * The subclass implements this by storing the fragment, setting a dirty bit and requesting a
   * rebind; views are not updated at once.
   */
  public abstract void setFragment(VideoChatFragment Fragment);
}
