/*
 * Looks up twelve views by id once, when a subclass constructs it, and exposes each as a public
 * final field. setUser stores the User and writes its name into nameView; the other eleven views
 * are left to callers, because no binding pass runs.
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

public abstract class UserInfoBinding extends SimpleBinding {
    /**
     * Ids map to slots 1 through 12 in this order, matching the casts in the private constructor;
     * slot 0 is never read.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.photo, 1);
        sViewsWithIds.put(R.id.review_tag, 2);
        sViewsWithIds.put(R.id.long_press_hint, 3);
        sViewsWithIds.put(R.id.title_layout, 4);
        sViewsWithIds.put(R.id.name_view, 5);
        sViewsWithIds.put(R.id.age_view, 6);
        sViewsWithIds.put(R.id.bottom_row, 7);
        sViewsWithIds.put(R.id.country_flag, 8);
        sViewsWithIds.put(R.id.country_name, 9);
        sViewsWithIds.put(R.id.status_layout, 10);
        sViewsWithIds.put(R.id.status_dot, 11);
        sViewsWithIds.put(R.id.status_text, 12);
    }

    public final ImageView photo;
    public final TextView reviewTag;
    public final TextView longPressHint;
    public final LinearLayout titleLayout;
    public final TextView nameView;
    public final TextView ageView;
    public final LinearLayout bottomRow;
    public final ImageView countryFlag;
    public final TextView countryName;
    public final LinearLayout statusLayout;
    public final ImageView statusDot;
    public final TextView statusText;
    private User mUser;

    protected UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Size 13 is one past the highest slot, 12; adding an id means raising this size and
        // adding a cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    /**
     * Each slot is cast to the type of its field; a layout view of another type would throw
     * ClassCastException here.
     */
    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.photo = (ImageView) bindings[1];
        this.reviewTag = (TextView) bindings[2];
        this.longPressHint = (TextView) bindings[3];
        this.titleLayout = (LinearLayout) bindings[4];
        this.nameView = (TextView) bindings[5];
        this.ageView = (TextView) bindings[6];
        this.bottomRow = (LinearLayout) bindings[7];
        this.countryFlag = (ImageView) bindings[8];
        this.countryName = (TextView) bindings[9];
        this.statusLayout = (LinearLayout) bindings[10];
        this.statusDot = (ImageView) bindings[11];
        this.statusText = (TextView) bindings[12];
    }

    /**
     * A null user clears the name, since null is passed to setText; otherwise the result of
     * getName is shown.
     */
    public void setUser(User user) {
        this.mUser = user;
        this.nameView.setText(user == null ? null : user.getName());
    }
}
