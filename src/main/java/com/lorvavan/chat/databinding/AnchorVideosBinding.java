/*
 * Looks up eleven views of a layout in one pass at construction and keeps them as final fields.
 * Among them are a ViewPager, a cover image, a ProgressBar, avatar, name and like-count views, a
 * VideoPageIndicator, a ChatBarView and a HollowLayout. The class is abstract with a protected
 * constructor, so only a subclass creates one. The shared id table decides where each view lands
 * in the lookup array.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.module.live.view.VideoPageIndicator;
import com.lorvavan.chat.ui.widgets.ChatBarView;
import com.lorvavan.chat.ui.widgets.HollowLayout;

public abstract class AnchorVideosBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.video_cover, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
        sViewsWithIds.put(R.id.top_action_view, 4);
        sViewsWithIds.put(R.id.avatar_image, 5);
        sViewsWithIds.put(R.id.name_text, 6);
        sViewsWithIds.put(R.id.like_count_text, 7);
        sViewsWithIds.put(R.id.indicator, 8);
        sViewsWithIds.put(R.id.action_view, 9);
        sViewsWithIds.put(R.id.follow_view, 10);
        sViewsWithIds.put(R.id.guide_layout, 11);
    }

    public final ViewPager viewPager;
    public final ImageView videoCover;
    public final ProgressBar loadingView;
    public final LinearLayout topActionView;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView likeCountText;
    public final VideoPageIndicator indicator;
    public final LinearLayout actionView;
    public final ChatBarView followView;
    public final HollowLayout guideLayout;

    protected AnchorVideosBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven ids use slots 1 to 11, so the array has 12 entries; an id added with a higher
        // slot needs a larger size here, or the lookup fails with ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private AnchorVideosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast must match the view's real class; an id absent from the layout just yields a
        // null field.
        this.viewPager = (ViewPager) bindings[1];
        this.videoCover = (ImageView) bindings[2];
        this.loadingView = (ProgressBar) bindings[3];
        this.topActionView = (LinearLayout) bindings[4];
        this.avatarImage = (ImageView) bindings[5];
        this.nameText = (TextView) bindings[6];
        this.likeCountText = (TextView) bindings[7];
        this.indicator = (VideoPageIndicator) bindings[8];
        this.actionView = (LinearLayout) bindings[9];
        this.followView = (ChatBarView) bindings[10];
        this.guideLayout = (HollowLayout) bindings[11];
    }
}
