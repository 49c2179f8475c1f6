/*
 * Finds the about screen's views through the id table, in which each id is matched with a slot in
 * a five-slot array, and the private constructor casts slots 1 to 4 into typed fields. setHandler
 * routes back-button clicks to the given screen.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.module.setting.about.AboutUsActivity;

public class ActivityAboutUsBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the array slot the constructor reads for that id, so a change here must
        // be matched in the casts below.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.app_icon, 2);
        sViewsWithIds.put(R.id.version_text, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public final View backButton;
    public final ImageView appIcon;
    public final TextView versionText;
    public final RecyclerView recyclerView;
    private AboutUsActivity mHandler;

    public ActivityAboutUsBinding(DataBindingComponent bindingComponent, View root) {
        // Five is one more than the highest slot used, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityAboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.backButton = (View) bindings[1];
        this.appIcon = (ImageView) bindings[2];
        this.versionText = (TextView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
    }

    public void setHandler(AboutUsActivity handler) {
        this.mHandler = handler;
        // A null handler clears the listener; otherwise each click calls back on the handler with
        // the clicked view.
        this.backButton.setOnClickListener(handler == null ? null : v -> handler.back(v));
    }
}
