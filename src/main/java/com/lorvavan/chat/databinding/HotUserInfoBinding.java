/*
 * Abstract binding for a user card. It finds a photo, name and age texts, a bottom row with a
 * country name, and a status layout with a dot and a text. setUser fills in only the name.
 * HotItemUserInfoBinding supplies the public constructor.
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

public abstract class HotUserInfoBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.photo, 1);
        sViewsWithIds.put(R.id.name_view, 2);
        sViewsWithIds.put(R.id.age_view, 3);
        sViewsWithIds.put(R.id.bottom_row, 4);
        sViewsWithIds.put(R.id.country_name, 5);
        sViewsWithIds.put(R.id.status_layout, 6);
        sViewsWithIds.put(R.id.status_dot, 7);
        sViewsWithIds.put(R.id.status_text, 8);
    }

    public final ImageView photo;
    public final TextView nameView;
    public final TextView ageView;
    public final LinearLayout bottomRow;
    public final TextView countryName;
    public final LinearLayout statusLayout;
    public final ImageView statusDot;
    public final TextView statusText;
    /**
     * Holds the last user passed to setUser, which may be null.
     */
    private User mUser;

    protected HotUserInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover the eight mapped views plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private HotUserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.photo = (ImageView) bindings[1];
        this.nameView = (TextView) bindings[2];
        this.ageView = (TextView) bindings[3];
        this.bottomRow = (LinearLayout) bindings[4];
        this.countryName = (TextView) bindings[5];
        this.statusLayout = (LinearLayout) bindings[6];
        this.statusDot = (ImageView) bindings[7];
        this.statusText = (TextView) bindings[8];
    }

    /**
     * Only the name text is set here; the photo, age, country and status views are left for
     * callers. A null user clears the name: setUser(null) passes null to setText, so nameView
     * shows no text.
     */
    public void setUser(User user) {
        this.mUser = user;
        this.nameView.setText(user == null ? null : user.getName());
    }
}
