/*
 * Resolves six views of a root layout, a close ImageView, a VideoView and four TextViews, into
 * final fields once, when the binding is built.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.ui.widgets.VideoView;

public class ActivityLoginBinding extends SimpleBinding {
    /**
     * Shared by every instance and filled when the class loads, before any constructor reads it;
     * each id maps to the array slot its view will take.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.btn_facebook, 3);
        sViewsWithIds.put(R.id.btn_google, 4);
        sViewsWithIds.put(R.id.btn_account, 5);
        sViewsWithIds.put(R.id.btn_visitor, 6);
    }

    public final ImageView btnClose;
    public final VideoView videoView;
    public final TextView btnFacebook;
    public final TextView btnGoogle;
    public final TextView btnAccount;
    public final TextView btnVisitor;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The lookup array has 7 slots because the ids use 1 to 6 and slot 0 is not keyed by the
        // table; null means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // A missing id leaves its slot, and so the field, null; a view of another type throws
        // ClassCastException here.
        this.btnClose = (ImageView) bindings[1];
        this.videoView = (VideoView) bindings[2];
        this.btnFacebook = (TextView) bindings[3];
        this.btnGoogle = (TextView) bindings[4];
        this.btnAccount = (TextView) bindings[5];
        this.btnVisitor = (TextView) bindings[6];
    }
}
