/*
 * Abstract binding that exposes a VideoView, a FrameLayout container and a close image, all found
 * by id. Subclasses must go through the protected constructor. It builds the slot array with
 * mapBindings before the private constructor casts each slot.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jily.find.with.R;
import com.lorvavan.chat.ui.widgets.VideoView;

public abstract class GuideVideoBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.live_container, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
    }

    public final VideoView videoView;
    public final FrameLayout liveContainer;
    public final ImageView ivClose;

    protected GuideVideoBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 matches the three mapped slots plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private GuideVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.videoView = (VideoView) bindings[1];
        // liveContainer is typed as FrameLayout, so callers can add child views to it directly.
        this.liveContainer = (FrameLayout) bindings[2];
        this.ivClose = (ImageView) bindings[3];
    }
}
