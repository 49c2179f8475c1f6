/*
 * Abstract binding for a user detail screen, holding typed final references to its scroll view,
 * banner, toolbar, chat bar, countdown, video and gift sections, about, talent and price rows, and
 * the text views shown in them. UserDetailBindingImpl builds it by mapping 35 view slots from the
 * layout and passing them here in parameter order. That subclass writes the profile's name into
 * toolbar and titleText and a gender background into genderText, while the about and talent texts
 * it fills are kept private to it. The profile and presenter fields are the data a subclass binds
 * against, with setProfile left abstract.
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

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.mine.profile.ExtendedActionListener;
import com.lorvavan.chat.ui.widgets.BannerLayout;
import com.lorvavan.chat.ui.widgets.ChatBarView;
import com.lorvavan.chat.ui.widgets.CountDownView;
import com.lorvavan.chat.ui.widgets.DetailGiftsView;
import com.lorvavan.chat.ui.widgets.DetailToolbar;
import com.lorvavan.chat.ui.widgets.DetailVideoView;
import com.lorvavan.chat.ui.widgets.GradientTextView;
import com.lorvavan.chat.ui.widgets.HollowLayout;
import com.lorvavan.chat.ui.widgets.ObservableScrollView;
import com.lorvavan.chat.ui.widgets.UserItemView;

public abstract class UserDetailBinding extends ViewDataBinding {

    /**
     * profile is replaced by the subclass's setProfile and read on each executeBindings pass;
     * presenter is assigned through setVariable in the implementation.
     */
    protected UserProfile profile;
    protected ExtendedActionListener presenter;

    /**
     * Views are public so callers can reach them directly; only toolbar, genderText and titleText
     * receive bound values in UserDetailBindingImpl, the rest are plain references.
     */
    public final DetailVideoView detailVideo;
    public final View videoDivider;
    public final BannerLayout bannerLayout;
    public final Space bottomSpace;
    public final ChatBarView chatBar;
    public final CountDownView countDownView;
    public final LinearLayout contentLayout;
    public final DetailGiftsView giftsView;
    public final View giftsDivider;
    public final FrameLayout bannerFrame;
    public final FrameLayout toolbarFrame;
    public final TextView freeText;
    public final HollowLayout hollowLayout;
    public final ImageView onlineIcon;
    public final LinearLayout aboutLayout;
    public final View aboutDivider;
    public final LinearLayout onlineLayout;
    public final LinearLayout priceLayout;
    public final LinearLayout talentLayout;
    public final View talentDivider;
    public final ObservableScrollView scrollView;
    /**
     * textId and idText are separate TextViews, mapped from different ids by the implementation;
     * they are not aliases.
     */
    public final TextView textId;
    public final DetailToolbar toolbar;
    public final View toolbarBackground;
    public final TextView genderText;
    public final TextView anchorOnlineText;
    public final TextView idText;
    public final TextView likeText;
    public final GradientTextView priceText;
    public final TextView siteText;
    public final TextView titleText;
    public final UserItemView starInfoView;

    /**
     * Arguments are positional and many share a type (eight TextViews and several Views,
     * LinearLayouts and FrameLayouts), so a slot passed in the wrong position still compiles and
     * casts but wires the wrong view.
     */
    protected UserDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , DetailVideoView detailVideo
            , View videoDivider
            , BannerLayout bannerLayout
            , Space bottomSpace
            , ChatBarView chatBar
            , CountDownView countDownView
            , LinearLayout contentLayout
            , DetailGiftsView giftsView
            , View giftsDivider
            , FrameLayout bannerFrame
            , FrameLayout toolbarFrame
            , TextView freeText
            , HollowLayout hollowLayout
            , ImageView onlineIcon
            , LinearLayout aboutLayout
            , View aboutDivider
            , LinearLayout onlineLayout
            , LinearLayout priceLayout
            , LinearLayout talentLayout
            , View talentDivider
            , ObservableScrollView scrollView
            , TextView textId
            , DetailToolbar toolbar
            , View toolbarBackground
            , TextView genderText
            , TextView anchorOnlineText
            , TextView idText
            , TextView likeText
            , GradientTextView priceText
            , TextView siteText
            , TextView titleText
            , UserItemView starInfoView
    ) {
        // The implementation passes 1 here, covering the profile it registers as local field 0.
        super(bindingComponent, root, localFieldCount);
        this.detailVideo = detailVideo;
        this.videoDivider = videoDivider;
        this.bannerLayout = bannerLayout;
        this.bottomSpace = bottomSpace;
        this.chatBar = chatBar;
        this.countDownView = countDownView;
        this.contentLayout = contentLayout;
        this.giftsView = giftsView;
        this.giftsDivider = giftsDivider;
        this.bannerFrame = bannerFrame;
        this.toolbarFrame = toolbarFrame;
        this.freeText = freeText;
        this.hollowLayout = hollowLayout;
        this.onlineIcon = onlineIcon;
        this.aboutLayout = aboutLayout;
        this.aboutDivider = aboutDivider;
        this.onlineLayout = onlineLayout;
        this.priceLayout = priceLayout;
        this.talentLayout = talentLayout;
        this.talentDivider = talentDivider;
        this.scrollView = scrollView;
        this.textId = textId;
        this.toolbar = toolbar;
        this.toolbarBackground = toolbarBackground;
        this.genderText = genderText;
        this.anchorOnlineText = anchorOnlineText;
        this.idText = idText;
        this.likeText = likeText;
        this.priceText = priceText;
        this.siteText = siteText;
        this.titleText = titleText;
        this.starInfoView = starInfoView;
    }

    public abstract void setProfile(UserProfile profile);

}
