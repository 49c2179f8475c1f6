/*
 * Abstract binding for a profile-editing layout: it holds final references to the album views,
 * avatar, gender group, toolbar, age and birthday texts and seven info item rows, all received
 * from a subclass constructor that maps them out of the inflated view tree. The profile, handler
 * and birthday fields are the binding's data; setProfile and setHandler are left abstract so a
 * subclass decides how a new value marks views for rebinding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.mine.profile.ItemActionListener;
import com.lorvavan.chat.ui.widgets.AlbumPublicVideoView;
import com.lorvavan.chat.ui.widgets.AlbumVideoView;
import com.lorvavan.chat.ui.widgets.AlbumView;
import com.lorvavan.chat.ui.widgets.ProfileRadioGroup;
import com.lorvavan.chat.ui.widgets.Toolbar;
import com.lorvavan.chat.ui.widgets.UserItemView;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class ProfileEditBinding extends ViewDataBinding {

    /**
     * profile and handler are assigned through the abstract setters below; birthday is only
     * declared here.
     */
    protected UserProfile profile;
    protected ItemActionListener handler;
    protected UserProfile.Birthday birthday;

    public final AlbumView albumView;
    public final RoundedImageView avatarImage;
    public final LinearLayout footerLayout;
    public final ProfileRadioGroup genderGroup;
    public final AlbumVideoView albumVideo;
    public final AlbumPublicVideoView publicAlbumVideo;
    public final Toolbar toolbar;
    public final TextView ageText;
    public final TextView birthdayText;
    public final UserItemView infoItem1;
    public final UserItemView infoItem2;
    public final UserItemView infoItem3;
    public final UserItemView infoItem4;
    public final UserItemView infoItem5;
    public final UserItemView infoItem6;
    public final UserItemView infoItem7;

    /**
     * Parameters are positional: the seven UserItemView rows and the two TextViews share types, so
     * a subclass passing them in the wrong order compiles and runs but wires the wrong rows.
     */
    protected ProfileEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AlbumView albumView
            , RoundedImageView avatarImage
            , LinearLayout footerLayout
            , ProfileRadioGroup genderGroup
            , AlbumVideoView albumVideo
            , AlbumPublicVideoView publicAlbumVideo
            , Toolbar toolbar
            , TextView ageText
            , TextView birthdayText
            , UserItemView infoItem1
            , UserItemView infoItem2
            , UserItemView infoItem3
            , UserItemView infoItem4
            , UserItemView infoItem5
            , UserItemView infoItem6
            , UserItemView infoItem7
    ) {
        // localFieldCount sizes the parent's table of observed objects, one entry per observable
        // field a subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.albumView = albumView;
        this.avatarImage = avatarImage;
        this.footerLayout = footerLayout;
        this.genderGroup = genderGroup;
        this.albumVideo = albumVideo;
        this.publicAlbumVideo = publicAlbumVideo;
        this.toolbar = toolbar;
        this.ageText = ageText;
        this.birthdayText = birthdayText;
        this.infoItem1 = infoItem1;
        this.infoItem2 = infoItem2;
        this.infoItem3 = infoItem3;
        this.infoItem4 = infoItem4;
        this.infoItem5 = infoItem5;
        this.infoItem6 = infoItem6;
        this.infoItem7 = infoItem7;
    }

    public abstract void setProfile(UserProfile profile);

    public abstract void setHandler(ItemActionListener handler);

}
