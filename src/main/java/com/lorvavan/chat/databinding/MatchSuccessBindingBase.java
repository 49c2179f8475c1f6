/*
 * Exposes the views of a match success screen as public final fields: two framed avatars, a
 * floating heart layout, images, rows and texts. It also holds the MatchSuccessView that
 * MatchSuccessBindingImpl uses as the target of its click listeners.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.chat.module.match.MatchSuccessView;
import com.lorvavan.chat.ui.widgets.MatchFloatLayout;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class MatchSuccessBindingBase extends ViewDataBinding {
    public final FrameLayout anchorAvatarFrame;
    public final RoundedImageView anchorAvatar;
    public final ImageView successBadge;
    public final LinearLayout contentLayout;
    public final LinearLayout avatarLayout;
    public final MatchFloatLayout floatHeart;
    public final FrameLayout myAvatarFrame;
    public final RoundedImageView myAvatar;
    public final TextView sayHelloText;
    public final TextView successDesc;
    public final ImageView successLogo;
    /**
     * Target of the click listeners built in MatchSuccessBindingImpl.executeBindings; while it is
     * null, all three clickable views get null listeners.
     */
    protected MatchSuccessView mSuccessView;

    protected MatchSuccessBindingBase(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, FrameLayout anchorAvatarFrame, FrameLayout myAvatarFrame,
            MatchFloatLayout floatHeart, RoundedImageView anchorAvatar, RoundedImageView myAvatar,
            ImageView successBadge, ImageView successLogo, LinearLayout contentLayout,
            LinearLayout avatarLayout, TextView successDesc, TextView sayHelloText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchorAvatarFrame = anchorAvatarFrame;
        this.myAvatarFrame = myAvatarFrame;
        this.floatHeart = floatHeart;
        this.anchorAvatar = anchorAvatar;
        this.myAvatar = myAvatar;
        this.successBadge = successBadge;
        this.successLogo = successLogo;
        this.contentLayout = contentLayout;
        this.avatarLayout = avatarLayout;
        this.successDesc = successDesc;
        this.sayHelloText = sayHelloText;
    }

    /**
     * Implementations store the view and request a rebind so the listeners are rebuilt against it.
     */
    public abstract void setSuccessView(MatchSuccessView successView);
}
