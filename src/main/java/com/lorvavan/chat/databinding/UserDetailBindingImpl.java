/*
 * Fills UserDetailBinding from a 35-slot view mapping and keeps the profile's name, gender, about
 * and talent texts in sync with the views. setProfile registers the profile as observed local
 * field 0, so later property changes reach onFieldChange, which turns each field id into a dirty
 * bit; invalidateAll sets bit 0x40 and a new profile sets 0x1. executeBindings snapshots and
 * clears those bits under the lock, reads only the profile properties whose mask matched, then
 * writes just the affected views. Every mask includes 0x40 and 0x1, so a full invalidation or a
 * replaced profile refreshes everything.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.mine.profile.ExtendedActionListener;

public final class UserDetailBindingImpl extends UserDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts; sViewsWithIds gives id-looked-up views slots 6 to 34, while slots 0
        // to 5 are the root and bound views that mapBindings finds by their binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.osv_detail, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
        sViewsWithIds.put(R.id.fl_banner, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.text_id, 10);
        sViewsWithIds.put(R.id.ll_anchor_online, 11);
        sViewsWithIds.put(R.id.iv_anchor_online, 12);
        sViewsWithIds.put(R.id.tv_anchor_online, 13);
        sViewsWithIds.put(R.id.tv_site, 14);
        sViewsWithIds.put(R.id.tv_like, 15);
        sViewsWithIds.put(R.id.ll_price, 16);
        sViewsWithIds.put(R.id.tv_price, 17);
        sViewsWithIds.put(R.id.freeTv, 18);
        sViewsWithIds.put(R.id.asv_videos_divider, 19);
        sViewsWithIds.put(R.id.asv_videos, 20);
        sViewsWithIds.put(R.id.dgv_gifts_divider, 21);
        sViewsWithIds.put(R.id.dgv_gifts, 22);
        sViewsWithIds.put(R.id.ll_about_divider, 23);
        sViewsWithIds.put(R.id.ll_about, 24);
        sViewsWithIds.put(R.id.ll_talent_divider, 25);
        sViewsWithIds.put(R.id.ll_talent, 26);
        sViewsWithIds.put(R.id.uiv_star_info, 27);
        sViewsWithIds.put(R.id.bottomSpace, 28);
        sViewsWithIds.put(R.id.fl_toolbar, 29);
        sViewsWithIds.put(R.id.toolbar_bg, 30);
        sViewsWithIds.put(R.id.tv_id, 31);
        sViewsWithIds.put(R.id.cbv_chat, 32);
        sViewsWithIds.put(R.id.cdv, 33);
        sViewsWithIds.put(R.id.hollow_layout, 34);
    }

    /**
     * aboutText and talentText are bound but not exposed by the parent, so they are held here.
     */
    private final FrameLayout frameLayout;
    private final TextView aboutText;
    private final TextView talentText;
    /**
     * Bits: 0x1 profile replaced or wholly changed, 0x4 to 0x20 per-field changes, 0x40 full
     * invalidation; -1 starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public UserDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 35 is the highest slot index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private UserDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.lorvavan.chat.ui.widgets.DetailVideoView) bindings[20]
                , (android.view.View) bindings[19]
                , (com.lorvavan.chat.ui.widgets.BannerLayout) bindings[9]
                , (android.support.v4.widget.Space) bindings[28]
                , (com.lorvavan.chat.ui.widgets.ChatBarView) bindings[32]
                , (com.lorvavan.chat.ui.widgets.CountDownView) bindings[33]
                , (android.widget.LinearLayout) bindings[7]
                , (com.lorvavan.chat.ui.widgets.DetailGiftsView) bindings[22]
                , (android.view.View) bindings[21]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[29]
                , (android.widget.TextView) bindings[18]
                , (com.lorvavan.chat.ui.widgets.HollowLayout) bindings[34]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[24]
                , (android.view.View) bindings[23]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[26]
                , (android.view.View) bindings[25]
                , (com.lorvavan.chat.ui.widgets.ObservableScrollView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (com.lorvavan.chat.ui.widgets.DetailToolbar) bindings[5]
                , (android.view.View) bindings[30]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[15]
                , (com.lorvavan.chat.ui.widgets.GradientTextView) bindings[17]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[1]
                , (com.lorvavan.chat.ui.widgets.UserItemView) bindings[27]
        );
        this.frameLayout = (FrameLayout) bindings[0];
        // Tag-found views have their binding tags cleared once mapped; the same is done below for
        // toolbar, genderText and titleText through the parent's fields.
        this.frameLayout.setTag(null);
        this.aboutText = (TextView) bindings[3];
        this.aboutText.setTag(null);
        this.talentText = (TextView) bindings[4];
        this.talentText.setTag(null);
        this.toolbar.setTag(null);
        this.genderText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings with every bound view dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: earlier per-field bits are dropped because 0x40 alone satisfies
            // every mask in executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // presenter is stored without setting a dirty bit or requesting a rebind; the profile id
        // goes through setProfile so its registration and flags are updated.
        if (48 == variableId) {
            this.presenter = (ExtendedActionListener) variable;
        } else if (72 == variableId) {
            setProfile((UserProfile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(UserProfile profile) {
        // Swaps the observed object in local slot 0, dropping the listener on the previous
        // profile; passing null just stops observing.
        updateRegistration(0, profile);
        this.profile = profile;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own property listeners before scheduling the rebind that applies
        // the 0x1 bit.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProfile((UserProfile) object, fieldId);
        }
        return false;
    }

    // Maps a changed profile field to its dirty bit: 0x4 name, 0x8 gender, 0x10 about, 0x20 talent.
    private boolean onChangeProfile(UserProfile profile, int fieldId) {
        // Field id 0 is the whole-object notification; bit 0x1 is in every mask, so all four texts
        // are reread. Unknown ids return false and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset under the lock so a change arriving mid-pass sets new bits and
            // schedules its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every property read below guards on null: with no profile the name and talent stay null,
        // gender stays 0 and about stays null.
        UserProfile profile = this.profile;
        java.lang.String aboutTextProfileAbout = null;
        boolean profileGenderInt2 = false;
        boolean textUtilsIsEmptyProfileAbout = false;
        android.graphics.drawable.Drawable genderTextDrawable = null;
        int profileGender = 0;
        java.lang.String textValue = null;
        java.lang.String profileName = null;

        // 0x7d is the union of the four masks 0x45, 0x49, 0x51 and 0x61, so no property is read
        // when none of their bits is set.
        if ((dirtyFlags & 0x7dL) != 0) {

            if ((dirtyFlags & 0x45L) != 0) {

                    if (profile != null) {
                        // read profile.name
                        profileName = profile.getName();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (profile != null) {
                        // read profile.gender
                        profileGender = profile.getGender();
                    }

                    // Example: gender 2 picks oval10pink; gender 1, 0 or a null profile picks
                    // oval10blue.
                    profileGenderInt2 = (profileGender) == (2);
                if((dirtyFlags & 0x49L) != 0) {
                    if(profileGenderInt2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // gender 2 gets the pink oval, anything else the blue one
                    genderTextDrawable = profileGenderInt2 ? getDrawableFromResource(genderText, R.drawable.oval10pink) : getDrawableFromResource(genderText, R.drawable.oval10blue);
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (profile != null) {
                        // read profile.talent
                        textValue = profile.getTalent();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (profile != null) {
                        // read profile.about
                        aboutTextProfileAbout = profile.getAbout();
                    }

                    // TextUtils.isEmpty is true for null or zero length, so a null profile also
                    // takes the default text below.
                    textUtilsIsEmptyProfileAbout = android.text.TextUtils.isEmpty(aboutTextProfileAbout);
                if((dirtyFlags & 0x51L) != 0) {
                    if(textUtilsIsEmptyProfileAbout) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

            }
        }
        // Example: a profile change that sets only the about bit 0x10 matches 0x51 but not 0x45,
        // 0x49 or 0x61, so only aboutText is rewritten.
        if ((dirtyFlags & 0x51L) != 0) {
            // an empty about text falls back to the default one
            aboutTextProfileAbout = textUtilsIsEmptyProfileAbout ? aboutText.getResources().getString(R.string.default_about) : aboutTextProfileAbout;

            android.databinding.adapters.TextViewBindingAdapter.setText(this.aboutText, aboutTextProfileAbout);
        }
        // talentText gets the talent as read; a null talent is passed straight to setText.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.talentText, textValue);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The name is shown twice, as the toolbar title and in titleText, both from the same
            // read.
            this.toolbar.setTbTitle(profileName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, profileName);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // genderText's background is replaced whenever gender or the whole profile is dirty,
            // even when the chosen drawable is the same as before.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.genderText, genderTextDrawable);
        }
    }
}
