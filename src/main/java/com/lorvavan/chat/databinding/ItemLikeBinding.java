/*
 * Binds a user card whose views are found by id: an avatar, a long-press overlay, info, country,
 * status and price sections, a free label and a video call icon. Attaching a User stores it and
 * copies the user's name into tvName. Every other view is left for the caller to fill.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.weldania.core.dao.User;
import com.jily.find.with.R;

public class ItemLikeBinding extends SimpleBinding {
    /**
     * Fifteen ids take slots 1 to 15. This order must match the casts in the private constructor,
     * or a view lands in the wrong field or fails its cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.long_press_layer, 2);
        sViewsWithIds.put(R.id.ll_info, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_age, 5);
        sViewsWithIds.put(R.id.ll_country, 6);
        sViewsWithIds.put(R.id.iv_country_flag, 7);
        sViewsWithIds.put(R.id.tv_country, 8);
        sViewsWithIds.put(R.id.ll_status, 9);
        sViewsWithIds.put(R.id.iv_status_dot, 10);
        sViewsWithIds.put(R.id.tv_status, 11);
        sViewsWithIds.put(R.id.ll_price, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
        sViewsWithIds.put(R.id.tv_free, 14);
        sViewsWithIds.put(R.id.iv_video_call, 15);
    }

    public final ImageView ivAvatar;
    public final View longPressLayer;
    public final LinearLayout llInfo;
    public final TextView tvName;
    public final TextView tvAge;
    public final LinearLayout llCountry;
    public final ImageView ivCountryFlag;
    public final TextView tvCountry;
    public final LinearLayout llStatus;
    public final ImageView ivStatusDot;
    public final TextView tvStatus;
    public final LinearLayout llPrice;
    public final TextView tvPrice;
    public final TextView tvFree;
    public final ImageView ivVideoCall;
    private User mUser;

    public ItemLikeBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots put the highest index, 15, in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ItemLikeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivAvatar = (ImageView) bindings[1];
        // The overlay is cast to plain View, so it may be any view type in the layout.
        this.longPressLayer = (View) bindings[2];
        this.llInfo = (LinearLayout) bindings[3];
        this.tvName = (TextView) bindings[4];
        this.tvAge = (TextView) bindings[5];
        this.llCountry = (LinearLayout) bindings[6];
        this.ivCountryFlag = (ImageView) bindings[7];
        this.tvCountry = (TextView) bindings[8];
        this.llStatus = (LinearLayout) bindings[9];
        this.ivStatusDot = (ImageView) bindings[10];
        this.tvStatus = (TextView) bindings[11];
        this.llPrice = (LinearLayout) bindings[12];
        this.tvPrice = (TextView) bindings[13];
        this.tvFree = (TextView) bindings[14];
        this.ivVideoCall = (ImageView) bindings[15];
    }

    public void setUser(User user) {
        this.mUser = user;
        // With a null user the name text becomes empty, and the other views keep their previous
        // content.
        this.tvName.setText(user == null ? null : user.getName());
    }
}
