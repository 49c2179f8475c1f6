/*
 * Abstract binding for a screen with a HomeViewPager, a BottomBar, a FloatingView, a plain
 * editGuideView and a FrameLayout guideLayout, all found by id through mapBindings. Subclasses
 * call the protected constructor. It fills a six-slot array, and the private constructor casts
 * slots 1 to 5 into final fields.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jily.find.with.R;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.ui.widgets.BottomBar;
import com.lorvavan.chat.ui.widgets.FloatingView;

public abstract class HomeActivityBinding extends SimpleBinding {
    /**
     * The order here sets the slot each view lands in, and it must stay in step with the bindings
     * indexes read below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.bottom_bar, 2);
        sViewsWithIds.put(R.id.floating_view, 3);
        sViewsWithIds.put(R.id.edit_guide_view, 4);
        sViewsWithIds.put(R.id.guide_layout, 5);
    }

    public final HomeViewPager viewPager;
    public final BottomBar bottomBar;
    public final FloatingView floatingView;
    public final View editGuideView;
    public final FrameLayout guideLayout;

    protected HomeActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private HomeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.viewPager = (HomeViewPager) bindings[1];
        this.bottomBar = (BottomBar) bindings[2];
        this.floatingView = (FloatingView) bindings[3];
        // This is a cast to a plain View, so any widget type may sit at edit_guide_view.
        this.editGuideView = (View) bindings[4];
        this.guideLayout = (FrameLayout) bindings[5];
    }
}
