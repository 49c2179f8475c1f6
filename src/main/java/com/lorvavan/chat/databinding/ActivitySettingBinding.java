/*
 * Finds a back view, a RecyclerView and a logout TextView under the root at construction.
 * setHandler then routes clicks on the first and last of these to a SettingActivity, so it relies
 * on back_button and logout_button being in the layout.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.module.setting.SettingActivity;

public class ActivitySettingBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.logout_button, 3);
    }

    public final View backButton;
    public final RecyclerView recyclerView;
    public final TextView logoutButton;
    private SettingActivity mHandler;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        // Three ids use slots 1 to 3, hence an array of 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.backButton = (View) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.logoutButton = (TextView) bindings[3];
    }

    public void setHandler(SettingActivity handler) {
        this.mHandler = handler;
        // Each lambda captures the argument, not mHandler, and passes the clicked view on; a null
        // handler removes the listener. A missing view means a null field and a
        // NullPointerException here.
        this.backButton.setOnClickListener(handler == null ? null : v -> handler.back(v));
        this.logoutButton.setOnClickListener(handler == null ? null : v -> handler.logOut(v));
    }
}
