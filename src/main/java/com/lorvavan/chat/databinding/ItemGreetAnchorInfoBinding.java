/*
 * Binds an anchor info card whose avatar, name, status and country views are found by id. It holds
 * a User and an AnchorItem. Setting the user also writes the user's name into tvName, while the
 * anchor item is only stored. There is no setVariable override here, so callers use the two
 * setters directly.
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
import com.lorvavan.chat.module.discovery.model.AnchorItem;

public class ItemGreetAnchorInfoBinding extends SimpleBinding {
    /**
     * Nine ids fill slots 1 to 9, grouped into info, status and country parts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.info_layout, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.status_layout, 4);
        sViewsWithIds.put(R.id.iv_status, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.country_layout, 7);
        sViewsWithIds.put(R.id.iv_country_flag, 8);
        sViewsWithIds.put(R.id.tv_country, 9);
    }

    public final ImageView ivAvatar;
    public final LinearLayout infoLayout;
    public final TextView tvName;
    public final LinearLayout statusLayout;
    public final ImageView ivStatus;
    public final TextView tvStatus;
    public final LinearLayout countryLayout;
    public final ImageView ivCountryFlag;
    public final TextView tvCountry;
    private User mUser;
    private AnchorItem mAnchorItem;

    public ItemGreetAnchorInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots keep index 9 in range; slot 0 is never read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemGreetAnchorInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivAvatar = (ImageView) bindings[1];
        this.infoLayout = (LinearLayout) bindings[2];
        this.tvName = (TextView) bindings[3];
        this.statusLayout = (LinearLayout) bindings[4];
        this.ivStatus = (ImageView) bindings[5];
        this.tvStatus = (TextView) bindings[6];
        this.countryLayout = (LinearLayout) bindings[7];
        this.ivCountryFlag = (ImageView) bindings[8];
        this.tvCountry = (TextView) bindings[9];
    }

    public void setUser(User user) {
        this.mUser = user;
        // A null user sets the name text to null, which TextView shows as empty, instead of
        // calling getName on null.
        this.tvName.setText(user == null ? null : user.getName());
    }

    public void setAnchorItem(AnchorItem anchorItem) {
        // Only the reference changes; no view shows the anchor item here.
        this.mAnchorItem = anchorItem;
    }
}
