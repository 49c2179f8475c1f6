/*
 * Maps a background image, a VideoView, an avatar image and a tips text from the inflated root
 * into final fields. The public constructor collects them with mapBindings, and the private
 * constructor casts each slot.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.ui.widgets.VideoView;

public class FragmentWaitingBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_blur_bg, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.waiting_tips, 4);
    }

    public final ImageView ivBlurBg;
    public final VideoView videoView;
    public final ImageView ivAvatar;
    public final TextView waitingTips;

    public FragmentWaitingBinding(DataBindingComponent bindingComponent, View root) {
        // The array has five slots for four views, because slot 0 is not read. An id missing from
        // the layout leaves its field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentWaitingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivBlurBg = (ImageView) bindings[1];
        // VideoView here is the app's own widget class, so the view at video_view must be of that
        // class or a subclass of it.
        this.videoView = (VideoView) bindings[2];
        this.ivAvatar = (ImageView) bindings[3];
        this.waitingTips = (TextView) bindings[4];
    }
}
